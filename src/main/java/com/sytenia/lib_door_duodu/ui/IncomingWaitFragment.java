/*
 * Incoming-call waiting screen: shows the caller's avatar, and offers answer and hang-up buttons.
 * The avatar download works by callback and is wrapped in a Flowable. Its result is delivered on
 * the main thread into the ImageView, and the subscription is kept so onDestroy can cancel it.
 * Answering runs a pre-call step with a 10-second limit under a loading dialog, and answers only
 * when that step succeeds.
 */
package com.sytenia.lib_door_duodu.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.IJalnelixMediaApi;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.CallActivity;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.lib_door_duodu.ui.dialog.LoadingDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class IncomingWaitFragment extends DemoBaseFragment {

    /**
     * Saved in onSubscribe and cancelled in onDestroy, so a late download result is not delivered
     * after the fragment is destroyed.
     */
    Subscription mSubscription;
    private ImageView mIvAvarta;
    private LoadingDialog mLoadingDialog;//提示弹框

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm","------HuHuTonWaitFragment-------");

        mIvAvarta = view.findViewById(R.id.iv_avatar);
        // Downloads the image for the static incoming-avatar value held by CallActivity, so that
        // value must be set before this view is created.
        Flowable.create((FlowableOnSubscribe<Bitmap>) emitter -> {
            JalnelixSdkHelper.getInstance().getJalnelixAPIManager().dowloadImage(CallActivity.sIncomeAvatar, new JalnelixAPICallBack<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    Log.e("hqm","------HuHuTonWaitFragment-------dowloadImage success.");
                    // Scales to 150x150 pixels with filtering before emitting; exactly one item is
                    // sent, and then the stream completes.
                    emitter.onNext(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
                    emitter.onComplete();
                }
                @Override
                public void onFailure(CustomerThrowable error) {
                    Log.e("hqm","------HuHuTonWaitFragment-------dowloadImage error.");
                    emitter.onError(error);
                    emitter.onComplete();
                }
            });
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Bitmap>() {

                    @Override
                    public void onSubscribe(Subscription mSubscription) {
                        // Requests a single item, which matches the single bitmap the source
                        // emits, so the ERROR backpressure strategy is not triggered.
                        mSubscription.request(1);
                        IncomingWaitFragment.this.mSubscription = mSubscription;
                    }

                    @Override
                    public void onNext(Bitmap bitmapUtils) {
                        mIvAvarta.setImageBitmap(bitmapUtils);
                    }

                    // Download errors are dropped here, so the avatar view keeps whatever the
                    // layout shows.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        view.findViewById(R.id.huhu_accept_call)//接听视频，底部按钮
                .setOnClickListener(v -> answerCall());
        view.findViewById(R.id.huhu_hangup_call)//挂断视频，底部按钮
                .setOnClickListener(v -> {
                //点击电话按钮，结束对话
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                getActivity().finish();
            });
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.huhu_wait_call_activity;
    }


    /**
     * Does nothing unless the API is ready. The dialog is shown first; each of the three outcomes
     * hides it, and only onProceed actually answers the call. The final argument, 10*1000, is a
     * 10000 ms timeout.
     */
    void answerCall() {
        if (mMediaApi.isReady()) {
            showLoading();
            mMediaApi.preCall(getActivity().getApplicationContext()
                    , new IJalnelixMediaApi.OnPreCallListener() {
                @Override
                public void onProceed() {
                    hideLoading();
                    mMediaApi.answerCall();
                }

                @Override
                public void onFailure() {
                    hideLoading();
                    //接听失败
                    if(isAdded()){
                        Toast.makeText(getActivity(),"网络问题视频失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onTimeout() {
                    hideLoading();
                    //接听超时
                    if(isAdded()){
                        Toast.makeText(getActivity(),"视频引擎注册超时", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 10*1000);
        }
    }



    /**
     * Skipped when there is no activity or it is finishing. The dialog is created once and reused,
     * and repeated calls while it is showing do not show it again.
     */
    public void showLoading() {
        if ( getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing() ) {
            mLoadingDialog.show();
        }

    }


    /**
     * 隐藏等待弹框
     */
    public void hideLoading() {
        if ( mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when subscription never happened; cancelling stops delivery of the avatar to a dead
        // view.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }
}
