/*
 * Runs the marketplace posting screen, which collects a description, a price, an optional phone
 * number and up to six images or GIF stickers. On submit, checkParams validates the fields and
 * splits the GIF stickers out of the image list. If real photos remain, it uploads them first, and
 * MarketHandler calls postMarket once the upload succeeds; with no photos it calls postMarket
 * directly. The post-result message either closes the host activity and broadcasts a list refresh,
 * or shows a toast. Alongside this, the fragment fetches the posting rules at start and switches
 * between the soft keyboard and a sticker panel, using a global layout listener to detect the
 * keyboard.
 */
package com.sytenia.neighborhood.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.community.emotion.EmotionPagerAdapter;
import com.sytenia.neighborhood.community.model.RefreshCommListBean;
import com.sytenia.neighborhood.community.model.RulesBean;
import com.sytenia.neighborhood.community.model.RulesInfo;
import com.sytenia.neighborhood.community.model.Sticker;
import com.sytenia.neighborhood.dialog.PostRulesDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.StatUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布集市
 */

public class PostMarketFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by casting the host in onCreateView, so this fragment only works inside
     * PostRevisionActivity; it supplies the request queue, the HTTP thread start/stop, the
     * progress dialog and finish().
     */
    private PostRevisionActivity activity;

    private EditText mPostEt;
    private EditText mMoneyEt;
    private EditText mPhoneEt;
    private TextView mInputCountTv;
    private TextView mRulesIv;

    //Gif表情
    /**
     * 选择表情界面
     */
    private View mChooseEmotionLayout;

    private ImageView mEmotionBtn;

    /**
     * GIF选择界面
     */
    private View mGifEmotionLayout;
    /** 表情布局ViewPager */
    private ViewPager emotion_viewpager;
    private ImageView indicator1;
    private ImageView indicator2;
    //判断软键盘是否弹起的高度阈值(dp)
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;
    /** 用户是否打开了表情键盘 */
    private boolean emotionWasOpened = false;

    /**
     * Holds picked photos and selected stickers in a single list; sticker entries are flagged
     * isGif and carry only a drawable resource id.
     */
    private PropertyUpLoadImageView mPropertyUpLoadImageView;

    /**
     * Captured trimmed by checkParams and read later by postMarket, which may run only after the
     * image upload finishes, so the request sends the values that were validated.
     */
    private String content,money,phone;

    /**
     * Receives the upload, post and rules replies; hideSoftInput also uses it to delay the switch
     * to the sticker panel.
     */
    private MarketHandler mHandler;
    /**
     * Kept so that a repeated submit stops the previous post request before it starts a new one.
     */
    private JsonThread mPostCommThread;

    /**
     * Stays null until a successful rules reply carries data; showPostRulesDialog refuses to open
     * while it is null.
     */
    private RulesInfo mRulesInfo;

    //从图片列表中分离出的GIF表情列表，随帖子一起提交
    private List<Sticker> mEmotionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_market, container, false);
        // Must be assigned before initView, because the text watcher and the emotion adapter both
        // take this activity.
        activity = (PostRevisionActivity) getActivity();
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        mPostEt = (EditText) view.findViewById(R.id.et_posted_content);
        mPropertyUpLoadImageView = (PropertyUpLoadImageView) view.findViewById(R.id.gv_uploadimage);
        // Caps the picker at six entries; processEmotionSelect checks the same limit before adding
        // a sticker.
        mPropertyUpLoadImageView.setImg_nu(6);
        mMoneyEt = (EditText) view.findViewById(R.id.money_et);
        mPhoneEt = (EditText) view.findViewById(R.id.phone_et);
        mInputCountTv = (TextView) view.findViewById(R.id.tv_input_count);
        StatUtil.addTwoTextChangeWatcher(activity, mPostEt, mInputCountTv);

        mRulesIv = (TextView) view.findViewById(R.id.iv_post_rules);
        mRulesIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPostRulesDialog();
            }
        });

        mChooseEmotionLayout = view.findViewById(R.id.layout_choose_emotion);
        mEmotionBtn = (ImageView) view.findViewById(R.id.btn_emotion);
        mGifEmotionLayout = view.findViewById(R.id.layout_gif);
        emotion_viewpager = view.findViewById(R.id.vp_emotion);
        indicator1 = view.findViewById(R.id.iv_indicator1);
        indicator2 = view.findViewById(R.id.iv_indicator2);
        mEmotionBtn.setOnClickListener(this);

        EmotionPagerAdapter adapter = new EmotionPagerAdapter(activity);
        adapter.setEmotionSelectListener(new EmotionPagerAdapter.OnEmotionSelectListener() {
            @Override
            public void onEmotionSelected(int resourceId) {
                processEmotionSelect(resourceId);
            }
        });
        emotion_viewpager.setAdapter(adapter);
        emotion_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only two indicator dots exist, so page 0 lights the first dot and any other page
                // lights the second.
                if (i == 0) {
                    indicator1.setImageResource(R.drawable.icon_point_focused);
                    indicator2.setImageResource(R.drawable.icon_point_normal);
                } else {
                    indicator1.setImageResource(R.drawable.icon_point_normal);
                    indicator2.setImageResource(R.drawable.icon_point_focused);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initData() {
        // Created before getPostRules so the rules reply has a handler to reach; hideSoftInput
        // also needs it before the emotion button is used.
        mHandler = new MarketHandler(this);
        getPostRules();
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            final Activity activity = getActivity();
            View view = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    view = window.getDecorView();
                }
            }
            if (null == view) {
                return;
            }
            final View activityRoot = view;
            ViewTreeObserver.OnGlobalLayoutListener mEmotionListener = new ViewTreeObserver.OnGlobalLayoutListener(){
                private final Rect r = new Rect();
                // The 100 dp threshold converted to pixels; for example, on a screen with density
                // 3 it becomes 300 px.
                private final int visibleThreshold = Math.round(DensityUtil.dip2px(activity, KEYBOARD_VISIBLE_THRESHOLD_DP));
                @Override
                public void onGlobalLayout() {
                    activityRoot.getWindowVisibleDisplayFrame(r);
                    // The root height minus the visible frame height is the space covered by the
                    // keyboard; for example, 2340 − 1500 = 840 px, which is above a 300 px
                    // threshold, so the keyboard counts as shown.
                    int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                    boolean show_emotion = heightDiff > visibleThreshold;
                    // When the keyboard closes because the user opened the sticker panel,
                    // emotionWasOpened keeps the choose bar visible; it is hidden only when the
                    // keyboard closes for another reason.
                    if (show_emotion) {
                        //软键盘弹起时，显示表情选择栏
                        mChooseEmotionLayout.setVisibility(View.VISIBLE);
                    } else {
                        //软键盘收回时
                        if (!emotionWasOpened) {
                            //用户非打开表情，隐藏表情键盘
                            mChooseEmotionLayout.setVisibility(View.GONE);
                        }
                    }
                }
            };
            activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(mEmotionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postMarket() {
        // Filters the list again, which also refills mEmotionList, so the stickers sent match the
        // image list at posting time.
        List<UserImage> imagelist = filterUserImage(mPropertyUpLoadImageView.getImagelist());
        //图片id
        String imageid = "";
        if (imagelist != null) {
            // Joins the ids with commas and no trailing comma; for example, ids 11, 12 and 13 give
            // "11,12,13". With no images the string stays empty.
            for (int i = 0; i < imagelist.size(); i++) {
                UserImage userImage = imagelist.get(i);
                if (i == imagelist.size() - 1) {
                    imageid = imageid + userImage.getId();
                } else {
                    imageid = imageid + userImage.getId() + ",";
                }
            }
        }

        //表情String
        String s = null;
        // The stickers go out as a JSON array; when there are none, null is passed instead.
        if (!mEmotionList.isEmpty()) {
            s = JSON.toJSONString(mEmotionList);
        }

        activity.stopHttpThread(mPostCommThread);
        mPostCommThread = JsonThreadFactory.postMarket(activity.getRequestQueue(),mHandler,3,content,imageid,money,phone,s);
        //开启线程
        activity.startHttpThread(mPostCommThread);
    }

    public void checkParams() {
        // Skips the call while the fragment is detached or its views have not been created yet.
        if (this.isAdded()) {
            if (mPostEt == null) {
                return;
            }
            content = mPostEt.getText().toString().trim();
            money = mMoneyEt.getText().toString().trim();
            phone = mPhoneEt.getText().toString().trim();
            // The checks run in order and stop at the first failure: description, then amount
            // present, then amount positive, then phone.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast(activity, "请输入描述！");
                return;
            } else if (TextUtils.isEmpty(money)) {
                ToastUtil.showShortToast(activity, "请输入金额！");
                return;
            } else if (parseMoney(money) < 0 || parseMoney(money) == 0) {
                ToastUtil.showShortToast(activity, "输入金额必须大于0");
                return;
            } else {
                // The phone number is optional and is checked only when the user typed one;
                // phoneCheck shows its own toast on failure.
                if (!TextUtils.isEmpty(phone) && !phoneCheck(phone)) {
                    return;
                }
            }

            // This must run before the upload decision. It refills mEmotionList and returns a copy
            // of the list without the GIF items.
            List<UserImage> realImageList = filterUserImage(mPropertyUpLoadImageView.getImagelist());

            // Every path from here ends with a handler message that hides this dialog: an upload
            // failure, or the reply to the post request.
            activity.showProgressDialog();
            // Only the real photos are uploaded; the upload-success message then calls postMarket.
            if (realImageList != null && realImageList.size() > 0) {
                BatchUploadImagesBean batchUploadImagesBean = new BatchUploadImagesBean(realImageList, false);
                UploadPictureManager.uploadingImages(activity.getRequestQueue(), mHandler, batchUploadImagesBean);
            } else {
                //没有需要上传的图片，直接发帖
                postMarket();
            }
        }
    }

    private static double parseMoney(String value) {
        try {
            // Parses any Java double literal, so values such as "1e3" are accepted as 1000.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 过滤条目中的GIF图片
     *
     * @param originList
     * @return
     */
    private List<UserImage> filterUserImage(List<UserImage> originList) {
        // Returns null before touching mEmotionList, so stickers collected by an earlier call are
        // left as they were.
        if (originList == null || originList.isEmpty()) {
            return null;
        }
        // Works on a copy so that removing stickers does not change the list held by the upload
        // view.
        originList = new ArrayList<>(originList);
        mEmotionList.clear();
        // The index counts every entry, stickers included, so a sticker's index is its position in
        // the original list; for example, [photo, gif, photo, gif] gives stickers at indexes 1 and
        // 3, and the returned list holds the two photos.
        int index = 0;
        for (Iterator<UserImage> iterator = originList.iterator(); iterator.hasNext(); ) {
            UserImage userImage = iterator.next();
            if (userImage.isGif()) {
                //是GIF资源,需要保存起来
                Sticker sticker = new Sticker();
                sticker.setIndex(index);
                sticker.setName(StringUtil.getEmotionStringById(userImage.getResourceId()));
                mEmotionList.add(sticker);
                //删除该元素
                iterator.remove();
            }
            index++;
        }
        return originList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes picker results to the upload view, which manages the selected images.
        if (mPropertyUpLoadImageView != null) {
            mPropertyUpLoadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static class MarketHandler extends StaticHandler<PostMarketFragment> {

        public MarketHandler(PostMarketFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, PostMarketFragment fragment) {
            switch (msg.what) {
                //图片上传成功
                case 125:
                    // 跳转到下一个发稿步骤
                    fragment.postMarket();
                    break;
                //图片上传失败
                case 126:
                    // An upload failure only dismisses the dialog and shows a toast; the post
                    // request is never sent.
                    fragment.activity.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;
                //发布集市
                case 10002004:
                    fragment.activity.hideProgressDialog();
                    HttpReturnData messageData = ( HttpReturnData) msg.obj;
                    // Both the transport result and the server's result flag must succeed before
                    // the community list is told to refresh over EventBus and the host screen
                    // closes; a server refusal shows the server's message.
                    if (messageData.isSuccess()) {
                        PropertyBaseBean baseBean = (PropertyBaseBean)messageData.getObg();
                        if (baseBean.isResult()) {
                            EventBus.getDefault().post(new RefreshCommListBean());
                            fragment.activity.finish();
                        }else{
                            ToastUtil.showShortToast(fragment.activity, baseBean.getMessage());
                        }
                    }else {
                        ToastUtil.showShortToast(fragment.activity, "发帖失败");
                    }
                    break;
                //发帖规则
                case 1070010:
                    // Hides the rules entry if the request fails, if the result flag is false, or
                    // if no data came back; in each of these cases mRulesInfo stays null.
                    HttpReturnData pReturnData = (HttpReturnData) msg.obj;
                    if (pReturnData.isSuccess()) {
                        RulesBean content = (RulesBean)pReturnData.getObg();
                        if (content.isResult()) {
                            fragment.mRulesInfo = content.getData();
                            if (fragment.mRulesInfo == null) {
                                fragment.mRulesIv.setVisibility(View.GONE);
                            }
                        }else {
                            fragment.mRulesIv.setVisibility(View.GONE);
                        }
                    }else {
                        fragment.mRulesIv.setVisibility(View.GONE);
                    }
            }
        }
    }

    private void getPostRules() {
        // The reply comes back to mHandler, which stores the rules or hides the rules entry.
        JsonThread postRulesThread = JsonThreadFactory.getPostRules(activity.getRequestQueue(),mHandler,3);
        //开启线程
        activity.startHttpThread(postRulesThread);
    }

    private void showPostRulesDialog() {
        if (mRulesInfo == null) {
            ToastUtil.showShortToast(activity, "获取发帖规则失败，请稍后重试");
            return;
        }
        PostRulesDialog mPostRulesDialog = new PostRulesDialog();
        mPostRulesDialog.setInfo(mRulesInfo);
        // Shows the dialog only while a fragment manager is available, so the call does nothing
        // once the fragment is detached.
        if (getFragmentManager() != null) {
            mPostRulesDialog.show(getFragmentManager(), "rules");
        }
    }

    public boolean phoneCheck(String phoneStr) {
        // Only the emptiness test uses the trimmed text; the mobile-number check gets the string
        // as passed, which checkParams has already trimmed.
        if (StringUtil.isEmpty(phoneStr.trim())) {
            ToastUtil.showShortToast(activity, R.string.round_empty_phone);
            return false;
        } else if (!StringUtil.isMobileNO(phoneStr)) {
            ToastUtil.showShortToast(activity, R.string.round_illegal_phone);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                checkParams();
                break;
            //表情按钮
            case R.id.btn_emotion:
                toggleEmotionLayout();
                break;

        }
    }

    /**
     * 显示/隐藏表情布局
     */
    private void toggleEmotionLayout() {
        // The sticker panel's visibility serves as the toggle state: if it is gone, the panel
        // opens; otherwise it closes and the keyboard returns.
        if (mGifEmotionLayout.getVisibility() == View.GONE) {
            //点击显示表情布局
            //标志表情布局被打开
            emotionWasOpened = true;
            //隐藏软键盘，显示表情布局
            hideSoftInput();
            // The button shows a keyboard icon while the panel is open, so the next tap goes back
            // to typing.
            mEmotionBtn.setImageResource(R.drawable.keyboard);

        } else {
            //表情布局之前被开启过，现在关闭，说明用户的意图是要焦点到输入框
            emotionWasOpened = false;
            //点击隐藏表情布局
            mGifEmotionLayout.setVisibility(View.GONE);
            //显示软键盘
            mEmotionBtn.setImageResource(R.drawable.biaoqing);
            // Focuses the description field so the keyboard opens on it; the layout listener then
            // shows the choose bar again.
            showSoftInput();
        }

    }

    /**
     * 选择了某个GIF表情动画
     *
     * @param resourceId 资源Id
     */
    private void processEmotionSelect(final int resourceId) {
        UserImage gifUserImage = new UserImage();
        gifUserImage.setGif(true);
        gifUserImage.setResourceId(resourceId);
        // A sticker takes one of the six image slots, so it is silently dropped when the list is
        // full.
        if (mPropertyUpLoadImageView != null&&mPropertyUpLoadImageView.size()<6) {
            //向当前已选择图片列表尾端添加新的UserImage, 以资源Id的形式
            mPropertyUpLoadImageView.addSingle(gifUserImage);
        }
        //如果选择了某张表情,就关闭表情选择按钮
        emotionWasOpened = false;
        // Clearing emotionWasOpened first means that later keyboard changes hide the choose bar
        // again as usual.
        mGifEmotionLayout.setVisibility(View.GONE);
        mChooseEmotionLayout.setVisibility(View.GONE);
        mEmotionBtn.setImageResource(R.drawable.biaoqing);
    }

    /**
     * 显示软键盘
     */
    private void showSoftInput() {
        mPostEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mPostEt, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘,并显示自定义表情选择页面
     */
    private void hideSoftInput() {
        // The panel is shown and the keyboard hidden 100 ms after the tap. emotionWasOpened is
        // already true by then, so the keyboard-closed layout pass leaves the choose bar visible.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGifEmotionLayout.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mPostEt.getWindowToken(), 0);
            }
        }, 100);
    }

}
