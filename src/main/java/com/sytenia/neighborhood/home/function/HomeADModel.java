/*
 * Drives the home-screen ad carousel. getData requests the community's ad list, and mHandler
 * receives the reply on the main thread. initAdData then copies the ads into infos and hands one
 * image URL per ad to the banner, so banner positions line up with indexes in infos. A banner tap
 * reads infos at that position and opens one of four targets: a mini program, an in-app route, a
 * parking or bill screen, or a web page. It then records a tracking event and uploads the click.
 * The host activity must be a BaseFragmentActivity, because every request is started through it.
 */
package com.sytenia.neighborhood.home.function;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.RouteHelper;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.HomeFragment;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.adv.PropertyADBean;
import com.sytenia.neighborhood.model.adv.PropertyADsBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeADModel {
    /**
     * Host fragment, used for navigation, for ending its pull-to-refresh and for reaching the
     * activity that runs requests.
     */
    private final HomeFragment mFragment;
    private final Banner banner;
    private JsonThread getAdListThread;
    /**
     * Ads shown in the banner, in display order; the click listener indexes into it by banner
     * position, so it is replaced only together with a banner update.
     */
    private final List<PropertyADBean> infos = new ArrayList<>();
    private JsonThread bannerClickThread;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message, whether it matched a case or not, ends by calling resetRefreshing on
            // the fragment.
            super.handleMessage(msg);
            switch (msg.what) {
                // community ad list
                case 1000301:
                    // The reply object is read without a null check, so each request posting these
                    // codes must attach an HttpReturnData.
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyADsBean PropertyADs = (PropertyADsBean) data.getObg();
                        List<PropertyADBean> adsArray = PropertyADs.getData();
                        // Both a failed transport and a false result flag only log; the banner
                        // keeps its previous pages.
                        if (PropertyADs.isResult()) {
                            initAdData(adsArray);
                        } else {
                            Logger.d("HomeADModel", "广告获取失败");
                        }
                    } else {
                        Logger.d("HomeADModel", "广告获取失败");
                    }
                    break;
                // banner click upload
                case 10060016:
                    HttpReturnData data2 = (HttpReturnData) msg.obj;
                    if (data2.isSuccess()) {
                        Logger.d("HomeADModel", "广告点击信息上传成功");
                    } else {
                        Logger.d("HomeADModel", "广告点击信息上传失败");
                    }
                    break;
            }
            mFragment.resetRefreshing();
        }
    };

    public HomeADModel(final HomeFragment fragment, View view) {
        mFragment = fragment;
        banner = view.findViewById(R.id.property_ad_pager_new);
        // The height is fixed before images load, so the banner does not resize when they arrive.
        setHeight(banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        // Positions outside infos are ignored. This covers the placeholder page shown when there
        // are no ads, since infos is empty then.
        banner.setOnBannerListener(position -> {
            if (position < 0 || position >= infos.size()) return;
            PropertyADBean bean = infos.get(position);
            if(bean == null) return;
            if(bean.getType() == null) return;
            String type = bean.getType().getVal();

            // Type "8" with content opens a mini program: content and url are passed through, and
            // the title is parsed as an int app type. A title such as "abc" fails parsing and
            // leaves appType at 0. This branch returns before tracking and click upload.
            if ("8".equals(type)&&!TextUtils.isEmpty(bean.getContent())) {
                int appType = 0;
                try {
                    appType = Integer.parseInt(bean.getTitle());
                }catch (Exception e){
                    e.printStackTrace();
                }
                StaticMethod.toMiniProgram(mFragment.getContext(), bean.getContent(), bean.getUrl(),appType);
                return;
            }

            String adUrl;
            // For type "1" the link is the content field; for every other type it is the url
            // field.
            if (TextUtils.equals("1", type)) {
                adUrl = bean.getContent();
            } else {
                adUrl = bean.getUrl();
            }
            // The display title falls back from title to name to an empty string, and the same
            // value is sent to tracking.
            String title = "";
            if(!TextUtils.isEmpty(bean.getTitle())){
                title = bean.getTitle();
            }else if(!TextUtils.isEmpty(bean.getName())){
                title = bean.getName();
            }
            // An ad without a link stops here, so nothing is tracked or uploaded for it.
            if (TextUtils.isEmpty(adUrl)) return;
            // App-scheme links are routed by URI path: "/parking" and "/propertybill" have fixed
            // fragment handlers, and any other path goes to RouteHelper with its query parameters.
            if (adUrl.startsWith("chngalaxyzlyj")){
                Uri uri = Uri.parse(adUrl);
                if (TextUtils.equals(uri.getPath(), "/parking")) {
                    //车辆缴费
                    mFragment.bannerToParking();
                } else if (TextUtils.equals(uri.getPath(), "/propertybill")) {
                    //物业账单
                    mFragment.startBillActivity();
                } else {
                    RouteHelper.openAppPage(mFragment.getActivity(), RouteHelper.getPath(uri), RouteHelper.getParams(uri));
                }
            } else if (ListUtils.isNotEmpty(bean.getFileList())) {
                WebViewActivity.start(mFragment.getActivity(), adUrl,
                        bean.getFileList().get(0).getUrl(), bean.getType().getVal(), title, true);
            } else {
                ToastUtil.showShortToast(mFragment.getActivity(), "图片为空");
            }

            // Reached for route, web and no-image outcomes alike, so a click that only showed the
            // toast is still tracked and uploaded.
            UBC.trackUserEvent(mFragment.getActivity(), "banner_click", "banner_title", title,
                    "trigger_time", DateUtil.getTimestamp(),
                    "communityId", NeighborApplication.getInstance().getOrgid(),
                    "communityName", NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityName());

            uploadBannerClick(bean.getId(), NeighborApplication.getInstance().getOrgid());
        });
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    private void setHeight(View view) {
        Context mContext = NeighborApplication.getInstance().getApplicationContext();
        // Banner width is the screen width minus 20dp of margin; the height keeps a ratio of about
        // 4.226:1, rounded to the nearest pixel by +0.5. Example: width 1080px with 20dp equal to
        // 60px gives 1020, and 1020 / 4.226 = 241.4, so the height is 241.
        int wid = DensityUtil.getDeviceWidth(mContext) - DensityUtil.dip2px(mContext, 20f);
        int height_ad = (int) (wid / 4.226 + 0.5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height_ad);
        view.setLayoutParams(params);
        view.requestLayout();
    }

    private void initAdData(List<PropertyADBean> adList) {
        List<String> mDataResult = new ArrayList<>();
        // A null list is handled as empty, which is how clearADView resets the banner.
        if (adList == null) adList = new ArrayList<>();
        infos.clear();
        infos.addAll(adList);
        for (PropertyADBean info : adList) {
            // Ads without images still get a page, using the base URL as the image source, so each
            // ad keeps its index.
            mDataResult.add(info.getFileList() != null && !info.getFileList().isEmpty()
                    ? info.getFileList().get(0).getUrl() : HttpConstants.getBaseUrl());
        }
        // The banner always receives at least one entry: with no ads it gets a single base-URL
        // page that the click listener ignores.
        if (ListUtils.isEmpty(mDataResult)) {
            mDataResult.add(HttpConstants.getBaseUrl());
        }
        banner.update(mDataResult);
    }

    private void uploadBannerClick(String id, String orgId) {
        ((BaseFragmentActivity) mFragment.getActivity()).stopHttpThread(bannerClickThread);
        bannerClickThread = JsonThreadFactory.uploadBannerClickInfo(((BaseFragmentActivity) mFragment.getActivity()).getRequestQueue(), mHandler, id, orgId);
        ((BaseFragmentActivity) mFragment.getActivity()).startHttpThread(bannerClickThread);
    }

    public void release() {
    }

    public void clearADView() {
        initAdData(null);
    }

    public void getData(String orgId) {

        ((BaseFragmentActivity) mFragment.getActivity()).stopHttpThread(getAdListThread);
        getAdListThread = JsonThreadFactory.createGetCommunityADList(((BaseFragmentActivity) mFragment.getActivity()).getRequestQueue(), mHandler, orgId);
        ((BaseFragmentActivity) mFragment.getActivity()).startHttpThread(getAdListThread);
    }
}
