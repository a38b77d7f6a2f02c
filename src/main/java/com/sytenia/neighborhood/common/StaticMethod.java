/*
 * Static helpers that start screens, dialogs and services from an Activity, and build views from
 * reply and image data. Most entry points take the caller's Activity or Context and do one of
 * three things: start an Intent, open a dialog, or pass a built URL to WebViewActivity.start.
 * Dialog buttons call back into other helpers here, as callPhone does into dialPhone and dialPhone
 * into startActivity. Both image helpers create their ImageViews through getImageView, which loads
 * the bitmap with Glide and resizes the view once the bitmap arrives. User checks compare ids
 * against the current user held by NeighborApplication, and the list lookup relies on
 * isSameUserId's ZS prefix rule.
 */
package com.sytenia.neighborhood.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.community.MyReplyDetailActivity;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.neighbor.NearbyHelpChildReply;
import com.sytenia.neighborhood.model.neighbor.NearbyhelpReply;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseInfo;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.redpacket.DetectRedPacketService;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.Base64UrlHelper;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.forum.adapter.ForumImageAdapter;
import com.elmemex.mvvm.ui.forum.ui.ShowImageFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity跳转的静态方法类
 */
public class StaticMethod {
    /**
     * types: 0 正式版, 1 测试版, 2 体验版
     */
    public static void toMiniProgram(Context context, String welfareShoplId, String welfareShopPath, int types) {
        String appId = "YOUR_WECHAT_APP_ID"; // 填appId
        String originId = welfareShoplId;
        // 填小程序原始id
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Both checks return before any dialog is shown, so nothing is sent when WeChat is missing
        // or reports a supported API level below the fixed threshold.
        if (!api.isWXAppInstalled()) {
            //提醒用户没有按照微信
            ToastUtil.showShortToast(context, "请先安装微信");
            return;
        }
        if (api.getWXAppSupportAPI() < 620757000) {
            ToastUtil.showShortToast(context, "请您升级到最新的微信版本,当前版本不支持打开小程序");
            return;
        }
        // The dialog cannot be closed by back or an outside touch, so the user must pick a button.
        // Only the positive button builds and sends the launch request; the neutral button just
        // closes the dialog.
        new MaterialDialog.Builder(context)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .content("是否同意跳转到微信小程序")
                .positiveText("同意")
                .positiveColor(ContextCompat.getColor(context, R.color.custom_color_main_theme))
                .neutralText(R.string.text_splash_permission_disagree)
                .neutralColor(ContextCompat.getColor(context, R.color.color_999999))
                .onPositive((dialog1, which) -> {
                    // The request is built inside the callback from originId and welfareShopPath
                    // as captured when toMiniProgram was called; originId is simply the
                    // welfareShoplId argument.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = originId; // 填小程序原始id
                    req.path = welfareShopPath;                  //拉起小程序页面的可带参路径，不填默认拉起首页
                    // Each accepted types value is copied unchanged into miniprogramType, e.g.
                    // types 2 sets miniprogramType 2; any other value shows a long toast.
                    if (types == 0) {
                        req.miniprogramType = 0;
                    } else if (types == 1) {
                        req.miniprogramType = 1;
                    } else if (types == 2) {
                        req.miniprogramType = 2;
                    } else {
                        ToastUtil.showLongToast(context, "传入的类型有误!");
                    }
                    api.sendReq(req);

                }).show();
    }

    public static void startActivity(@NonNull Activity mAct, @Nullable Intent intent) {
        // A null intent is ignored silently, so callers such as dialPhone can pass what they built
        // without their own check.
        if (intent == null) {
            return;
        }
        mAct.startActivity(intent);
    }

    /**
     * 动画进入的，用于view
     *
     * @param mAct
     * @param intent
     */
    public static void scaleInActivity(@NonNull Activity mAct, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        mAct.startActivity(intent);
        // overridePendingTransition must come right after startActivity to replace the default
        // animation of that launch with the scale-in and scale-out resources.
        mAct.overridePendingTransition(R.anim.pic_scale_in, R.anim.pic_scale_out);
    }

    /**
     * 需要跳转就返回结果的
     *
     * @param mAct
     * @param intent
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull Activity mAct, @NonNull Intent intent, int requestCode) {
        // Unlike startActivity there is no null guard; the result comes back to mAct's
        // onActivityResult with requestCode.
        mAct.startActivityForResult(intent, requestCode);
    }

    /**
     * 开始红包检测服务
     *
     * @param activity 调用页面
     * @param isDelay  是否是从红包发送界面发过来的
     */
    public static void startDetectRPService(@NonNull Activity activity, boolean isDelay, @Nullable String type) {
        Intent intent = new Intent(activity, DetectRedPacketService.class);
        // The extras are stored under the keys delay and type; a null type is stored as a null
        // extra.
        intent.putExtra("delay", isDelay);
        intent.putExtra("type", type);
        activity.startService(intent);
    }


    // 拨号
    public static void callPhone(Activity context, String treePhoneNumber) {
        AlertDialog.Builder builder;
        AlertDialog dialoga;
        // Builds a bottom-anchored dialog from dialog_call_phone, with the number shown as the
        // text of btn_phone_call.
        builder = new AlertDialog.Builder(context, R.style.MyDialogStyle1);
        View v_call_phone = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        builder.setView(v_call_phone);
        builder.setCancelable(true);
        dialoga = builder.create();
        AlertDialog finalDialoga = dialoga;
        v_call_phone.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialoga.dismiss();
            }
        });
        TextView tvBtnPhoneCall = v_call_phone.findViewById(R.id.btn_phone_call);
        tvBtnPhoneCall.setText(treePhoneNumber);
        // The dialog is dismissed before dialing so it is gone when the dialer opens; the label
        // keeps the number as given, while dialPhone strips hyphens.
        v_call_phone.findViewById(R.id.btn_phone_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialoga.dismiss();
                dialPhone(context, treePhoneNumber);
            }
        });

        Window win = dialoga.getWindow();
        // The dialog is shown only when it has a window. Its width is set to the display width in
        // pixels, and the decor padding is cleared so the content reaches the screen edges.
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            // 宽度充满全屏，高度包裹内容
            win.setLayout(win.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 显示在底部
            win.setGravity(Gravity.BOTTOM);
            dialoga.show();
        }
    }

    public static void dialPhone(Activity context, String phoneNumber) {
        try {
            // Hyphens are removed before building the tel: URI, e.g. 123-456 becomes 123456.
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call. A null number or any exception from the launch is caught and only
            // printed.
            phoneNumber = phoneNumber.replaceAll("-", "");
            Intent intent =
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setImageToView(@NotNull Activity context, @NonNull List<UserImage> mlists, @NotNull LinearLayout ivIdCardContainer) {
        // Clearing first makes repeated calls replace the images instead of appending them; images
        // are added in list order, each with its own Glide load.
        ivIdCardContainer.removeAllViews();
        for (UserImage m : mlists) {
            ivIdCardContainer.addView(getImageView(context, m.getPath()));
        }
    }

    /**
     * 设置图片在页面上
     *
     * @param context
     * @param listp
     * @param LiOivIdCardContainer
     */
    public static void setImageToView(@NotNull Activity context, @NonNull LinearLayout LiOivIdCardContainer, @NonNull List<PropertyImageBean> listp) {
        // Cleared first like the UserImage overload; here each image also gets a click listener
        // that opens the whole list in EditPicListActivity.
        LiOivIdCardContainer.removeAllViews();
        for (PropertyImageBean p : listp) {
            ImageView imageView = getImageView(context, p.getUrl());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The UserImage list is rebuilt from listp on every click, so it reflects the
                    // contents of listp at click time.
                    List<UserImage> licps = new ArrayList<>();
                    for (PropertyImageBean propertyImageBean : listp) {
                        UserImage userImage = new UserImage();
                        userImage.setPath(propertyImageBean.getUrl());
                        licps.add(userImage);
                    }
                    // indexOf uses equals, so when two beans are equal, the first one's index
                    // becomes the start item.
                    int startItem = listp.indexOf(p);
                    EditPicListActivity.start(context, startItem, licps, false);
                }
            });
            LiOivIdCardContainer.addView(imageView);
        }
    }

    @NotNull
    public static ImageView getImageView(@NonNull Context context, @NonNull String url) {
        ImageView imageView = new ImageView(context);
        // Starts at full width and wrap-content height; the real height is set once the bitmap
        // loads. The bottom margin spaces images stacked in a LinearLayout.
        LinearLayout.LayoutParams linearparas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearparas.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dimen_size_20));
        imageView.setLayoutParams(linearparas);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The load is asynchronous into a CustomTarget, so the returned ImageView stays empty
        // until onResourceReady runs.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 按图片宽高比设置控件高度
                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    // The flag guards against setting the height more than once from this
                    // listener.
                    boolean hasMeasured = false;

                    @Override
                    public boolean onPreDraw() {
                        if (!hasMeasured) {
                            hasMeasured = true;
                            ViewGroup.LayoutParams para1 = imageView.getLayoutParams();
                            int width = imageView.getWidth();
                            // Height keeps the bitmap's aspect ratio against the laid-out width,
                            // using integer division: a 1080 px wide view and an 800 x 600 bitmap
                            // give 1080 * 600 / 800 = 810 px. Waiting for pre-draw means getWidth
                            // returns the measured width.
                            para1.height = width * resource.getHeight() / resource.getWidth();
                            imageView.setLayoutParams(para1);
                        }
                        // Removing the listener after the first pass stops later frames from
                        // recomputing the height; returning true lets this frame draw.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                imageView.setImageBitmap(resource);
            }

            // Left empty, so the view keeps showing the last bitmap when the load is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        return imageView;
    }

    public static View getChildCommentView(MyReplyDetailActivity mContext, LayoutInflater inflater, Handler handler,
                                           NearbyHelpChildReply childReply, int positon, FrameLayout fragmentContainer) {
        String REPLY_FORMAT = null;
        View view = inflater.inflate(R.layout.item_sub_comment, null);
        TextView subCommentContent = (TextView) view.findViewById(R.id.sub_comment_content);
        RecyclerView rv = view.findViewById(R.id.ry_reply);
        // Images are shown only when the reply has a photo list; each URL becomes a LocalMedia
        // with both its real path and its path set to that URL.
        if (childReply.getPhotoList() != null) {
            List<LocalMedia> list = new LinkedList<>();
            for (String picUrl : childReply.getPhotoList()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(picUrl);
                localMedia.setPath(picUrl);
                list.add(localMedia);
            }
            ForumImageAdapter showImageAdapter = null;
            // An adapter already on rv is reused. Otherwise a new one is created without delete
            // buttons, wired to open the viewer, and placed in a horizontal list.
            if (rv.getAdapter() != null) {
                showImageAdapter = (ForumImageAdapter) rv.getAdapter();
            } else {
                showImageAdapter = new ForumImageAdapter();
                showImageAdapter.setShowDelete(false);
                ForumImageAdapter
                        finalShowImageAdapter = showImageAdapter;
                showImageAdapter.setOnImageClick(new ForumImageAdapter.OnImageClick() {
                    @Override
                    public void onClick(int count) {
                        // The viewer fragment is added only when none with its tag exists, so
                        // repeated taps do not stack viewers. It gets the tapped index and a copy
                        // of the adapter's media list, and it goes on the back stack so pressing
                        // back removes it.
                        if (ActivityCompatHelper.checkFragmentNonExits(mContext, ShowImageFragment.getTAG())) {
                            fragmentContainer.setVisibility(View.VISIBLE);
                            ShowImageFragment showImageFragment = (ShowImageFragment) ARouter.getInstance().build("/showimage/frg")
                                    .withInt("count", count)
                                    .withParcelableArrayList("data", new ArrayList<>(finalShowImageAdapter.getMediaList()))
                                    .navigation();
                            // Back clicks go through the activity's onBackPressed, which pops the
                            // fragment from the back stack; doAnim shows the white bar opposite to
                            // in.
                            showImageFragment.setOnCallBack(new ShowImageFragment.OnCallBack() {
                                @Override
                                public void onBackClick() {
                                    mContext.onBackPressed();
                                }

                                @Override
                                public void doAnim(boolean in) {
                                    mContext.showWhiteBar(!in);
                                }
                            });
                            mContext.showWhiteBar(false);
                            mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, showImageFragment,
                                    ShowImageFragment.getTAG()).addToBackStack(ShowImageFragment.getTAG())
                                    .commitAllowingStateLoss();

                        }
                    }

                    @Override
                    public void onDelete(int position) {

                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                rv.setLayoutManager(manager);
                rv.setAdapter(showImageAdapter);
                rv.setVisibility(View.VISIBLE);
            }

            // Set after setup on both paths, so a reused adapter also receives the new list.
            showImageAdapter.setMediaList(list);

        }

        SpannableStringBuilder spannableString;
        String toName = null;
        String fromName;
        // A missing name falls back to the no_name_int string built from the id. This applies to
        // the sender and, when toId is not 0, to the receiver.
        if (TextUtils.isEmpty(childReply.getFromName())) {
            fromName = mContext.getString(R.string.no_name_int, childReply.getFromId());
        } else {
            fromName = childReply.getFromName();
        }
        if (childReply.getToId() != 0) {
            if (TextUtils.isEmpty(childReply.getToName())) {
                toName = mContext.getString(R.string.no_name_int, childReply.getToId());
            } else {
                toName = childReply.getToName();
            }
        }
        // toName stays null when toId is 0, which picks the single-name format over the reply-to
        // format; a null matter becomes an empty string in both.
        if (toName == null) {
            REPLY_FORMAT = mContext.getString(R.string.colon_comment_single, fromName, childReply.getMatter() == null ? "" : childReply.getMatter());
        } else {
            REPLY_FORMAT = mContext.getString(R.string.colon_comment_to_user, fromName, toName, childReply.getMatter() == null ? "" : childReply.getMatter());
        }
        spannableString = new SpannableStringBuilder(REPLY_FORMAT);

        int start = 0;
        // The first span covers 0 to fromName's length, which assumes both formats begin with
        // fromName.
        int end = fromName.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6e96cc));
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (toName != null) {
            foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6e96cc));
            // The second span starts two characters after fromName, which assumes
            // colon_comment_to_user puts exactly two characters between the names. For example,
            // fromName Ann (length 3) and toName Bob give a span from 5 to 8.
            spannableString.setSpan(foregroundColorSpan, end + 2, end + 2 + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        subCommentContent.setText(spannableString);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复的回复的回复
                NearbyhelpReply nearbyhelpReply = new NearbyhelpReply();
                // The child reply is packed into a NearbyhelpReply and sent to the handler as
                // message what 3. The id field carries the parent id pId, and positon carries the
                // item position.
                nearbyhelpReply.setId(String.valueOf(childReply.getpId()));
                nearbyhelpReply.setUserid(String.valueOf(childReply.getFromId()));
                nearbyhelpReply.setNickname(childReply.getFromName());
                nearbyhelpReply.setPoisiton(positon);
                nearbyhelpReply.setExpand(true);
                nearbyhelpReply.setThreeComment(true);
                Message message = new Message();
                message.what = 3;
                message.obj = nearbyhelpReply;
                handler.sendMessage(message);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the normal click does not also fire.
                DialogUtils.showPopupCopyWindow(mContext, inflater, v, childReply.getMatter() == null ? "" : childReply.getMatter());
                return true;
            }
        });

        return view;
    }


    public static boolean isCurrentUserId(@NonNull String userId) {
        // Compares the given id with the current user id held by NeighborApplication; equals is
        // called on the application's value.
        return NeighborApplication.getInstance().getUserId_2().equals(userId);
    }

    public static UserBaseInfo getUserInfo2PropertyUserId4ZSUserList(@NonNull String userId,
                                                                     List<UserBaseInfo> list) {
        // Returns the first entry whose id matches under isSameUserId, or null when the list is
        // null or nothing matches.
        if (list == null) {
            return null;
        }
        for (UserBaseInfo baseInfo : list) {
            if (isSameUserId(userId, baseInfo.getId())) {
                return baseInfo;
            }
        }
        return null;
    }

    /**
     * 根据业主信息匹配
     *
     * @param userId
     * @param baseInfo
     * @return
     */
    public static boolean isSameUserId(@NonNull String userId, @NonNull String baseInfo) {
        // userId must be the base id with ZS in front: base id 123 matches ZS123 but not 123.
        return ("ZS" + baseInfo).equals(userId);
    }


    /**
     * 跳转到商城
     *
     * @param act
     * @param shopOrder
     */
    public static void startMarketActivity(@NotNull Activity act, boolean shopOrder) {
        User user = NeighborApplication.getInstance().getUser_2();
        // Profile fields are joined into a query string, with both mobile and name taken from the
        // username. The string is then encoded by Base64UrlHelper with a fixed key and sent as the
        // str parameter.
        String ciphertext = "m_head_img=" + NeighborApplication.getInstance().getUser_2().getIcon() + "&m_mobile=" + user.getUsername() + "&m_name="
                + user.getUsername() + "&m_nickname=" + user.getNickname() + "&m_org_id=" + NeighborApplication.getInstance().getOrgid();
        String str = Base64UrlHelper.encryptAccount(ciphertext, "ElmeMex");
        String newMarketUrl;
        // shopOrder only appends page=order; the rest of the URL is the same.
        if (shopOrder) {
            newMarketUrl = HttpConstants.MARKET_URL + "act=login&op=fromneighbour&platform=android&str=" + str + "&page=order";
        } else {
            newMarketUrl = HttpConstants.MARKET_URL + "act=login&op=fromneighbour&platform=android&str=" + str;
        }
        WebViewActivity.start(act, newMarketUrl, "", "0", "社区商城", false);
    }

    /**
     * 跳转到好房详情
     *
     * @param activity
     * @param houseId
     * @param phone
     * @param sharePicUrl
     */
    public static void startHouseRefDetailActivity(@NotNull Activity activity, @NonNull String url, @NonNull String houseId, @NonNull String phone,
                                                   @NonNull String sharePicUrl, @NonNull String houseName, @NotNull String street_village, @NotNull String description) {
        // forlove carries the current time in milliseconds, so the URL differs on every call; the
        // query starts with ?& and the app user id is appended last.
        WebViewActivity.start(activity, url + "?&phone=" + phone + "&houseId=" + houseId + "&forlove=" + System.currentTimeMillis() +
                        "&appUserId=" + NeighborApplication.getInstance().getUserId_2(), sharePicUrl, "0",
                activity.getString(R.string.text_good_house_detail), houseId, phone, houseName, true, street_village, description);
    }


    public static void startBuyHousePolicyActivity(@NotNull Activity activity, @NonNull String url) {
        WebViewActivity.start(activity, url);
    }
}
