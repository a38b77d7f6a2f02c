/*
 * Gives subclasses a template activity: onCreate inflates the layout from getLayoutId, sets it as
 * content, and then calls initView and initData in that order. Messages sent to httpHandler whose
 * obj is an HttpReturnData are passed to dispatchHttpMessage, with msg.what as the action id; that
 * method does nothing unless overridden.
 */
package com.sytenia.neighborhood.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.HttpReturnData;

public abstract class BaseKActivity extends BaseActivity {

    protected HttpHandler httpHandler = new HttpHandler(this);

    /**
     * Static nested, so it holds no implicit reference to the outer activity; the activity is
     * handed to the StaticHandler base instead.
     */
    private static class HttpHandler<T extends BaseKActivity> extends StaticHandler<T> {

        public HttpHandler(T activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, T mActivity) {
            super.handleMessage(msg, mActivity);
            mActivity.handleHttpMessage(msg);
        }
    }

    protected void handleHttpMessage(Message msg) {
        if (msg.obj instanceof HttpReturnData) {
            HttpReturnData data = (HttpReturnData) msg.obj;
            dispatchHttpMessage(this, msg.what, data);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Wires btn_back to onBackPressed and sets tv_title from getTitleId when those views exist.
     * The default title id of -1 leaves the title untouched.
     */
    protected void initView(View view, Bundle savedInstanceState) {
        View btnBack = view.findViewById(R.id.btn_back);
        if (null != btnBack)
            btnBack.setOnClickListener(v -> onBackPressed());
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (null != tvTitle && getTitleId() > 0)
            tvTitle.setText(getTitleId());
    }

    protected int getTitleId() {
        return -1;
    }

    protected void initData() {

    }

    protected void dispatchHttpMessage(BaseKActivity activity, int actionId, HttpReturnData data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(view);

        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != httpHandler) {
            httpHandler = null;
        }
    }
}
