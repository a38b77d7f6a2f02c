/*
 * Dialog where the user types a coupon code and confirms it. The code is checked on the server.
 * The OK button trims the input and, if it is not empty, shows the host activity's progress dialog
 * and starts an HTTP request whose result is posted to CodeHandler. The handler hides the
 * progress, then either hands the found CouponItem to the listener and closes, or shows a toast
 * explaining the failure. The host activity must be a BaseActivity, because the request and the
 * progress dialog go through it.
 */
package com.sytenia.neighborhood.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.CodeDetailBean;
import com.sytenia.neighborhood.model.bill.CouponItem;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

public class CouponCodeInputDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Created in onCreate; it must exist before OK can be tapped, because it is passed to the
     * request as the result target.
     */
    private CodeHandler mHandler;
    private EditText mCodeEt;

    /**
     * If no listener is set, a successful lookup neither reports the coupon nor closes the dialog.
     */
    private CodeInputListener listener;

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new CodeHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be called before the content view is attached, so it runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.coupon_code_input_dialog, container, false);
        mCodeEt = (EditText) view.findViewById(R.id.et_code);
        Button okBtn = (Button) view.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(this);
        return view;
    }

    /**
     * Sets the window to 350dp wide with wrapped height once the dialog window exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dip2px(getActivity(), 350f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            verifyAndSubmitCode();
        }
    }

    private void verifyAndSubmitCode() {
        // Trimming means input of only spaces counts as empty and triggers the prompt instead of a
        // request.
        String code = mCodeEt.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showShortToast(getActivity(), "请输入优惠券码");
        } else {
            // 根据优惠券码去查询详情，如果有提供回调接口出去，没有缺少提示表示失败。
            getCouponDetailByCode(code);
        }
    }


    /**
     * Assumes the host activity is a BaseActivity; any other host throws ClassCastException.
     */
    private void hideProgressDialog(){
        ((BaseActivity)getActivity()).hideProgressDialog();
    }


    private void getCouponDetailByCode(String code) {
        BaseActivity activity = ((BaseActivity) getActivity());
        // Progress is shown before the request starts; every result branch of the handler hides it
        // again.
        activity.showProgressDialog();
        activity.startHttpThread(JsonThreadFactory.getCouponDetailByCode(activity.getRequestQueue(), mHandler, code));
    }


    /**
     * Receives the request result on the handler and gets the dialog instance as a parameter
     * instead of holding a direct field.
     */
    private static class CodeHandler extends StaticHandler<CouponCodeInputDialog> {
        CodeHandler(CouponCodeInputDialog dialog) {
            super(dialog);
        }

        @Override
        protected void handleMessage(Message msg, CouponCodeInputDialog dialog) {
            // Only what 1070002 is handled; any other message passes through with no effect.
            switch (msg.what){
                // 优惠券码详情请求返回
                case 1070002: {
                    dialog.hideProgressDialog();
                    HttpReturnData httpData = (HttpReturnData) msg.obj;
                    // There are four outcomes. A transport failure shows a network toast. A result
                    // flag of false shows the server message. A true flag with null data shows a
                    // not-found toast. A found coupon goes to the listener and the dialog closes.
                    if(httpData.isSuccess()){
                        CodeDetailBean bean = (CodeDetailBean) httpData.getObg();
                        if(bean.isResult()){
                            CouponItem item = bean.getData();
                            if(item!=null){
                                if(dialog.listener!=null){
                                    dialog.listener.onCodeInput(item);
                                    dialog.dismiss();
                                }

                            }else{
                                String info = "没有查到该优惠券";
                                ToastUtil.showShortToast(dialog.getActivity(), info);
                            }

                        } else {
                            // Shows the server-supplied message text.
                            String info = bean.getMessage();
                            ToastUtil.showShortToast(dialog.getActivity(), info);
                        }
                    } else {
                        String info = "连接失败，请检查网络";
                        ToastUtil.showShortToast(dialog.getActivity(), info);
                    }
                    break;
                }

            }
        }
    }


    public interface CodeInputListener{
        void onCodeInput(CouponItem couponItem);
    }




}
