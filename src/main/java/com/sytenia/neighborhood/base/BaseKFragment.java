/*
 * Base fragment that mirrors the activity template: onCreateView inflates getLayoutId without
 * attaching it, and onViewCreated then runs initView followed by initData. httpHandler passes
 * messages whose obj is an HttpReturnData to the abstract dispatchHttpMessage, with msg.what as
 * the action id. The progress-dialog helpers delegate to the host only when it is a BaseKActivity
 * and otherwise do nothing.
 */
package com.sytenia.neighborhood.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.neighborhood.model.HttpReturnData;

public abstract class BaseKFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;

    protected HttpHandler httpHandler = new HttpHandler(this);

    protected abstract void dispatchHttpMessage(int actionId, HttpReturnData data);

    private static class HttpHandler extends StaticHandler<BaseKFragment> {

        public HttpHandler(BaseKFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, BaseKFragment mFragment) {
            super.handleMessage(msg, mFragment);
            // Messages carrying any other obj type are dropped after the base handler has run.
            if (msg.obj instanceof HttpReturnData) {
                HttpReturnData data = (HttpReturnData) msg.obj;
                mFragment.dispatchHttpMessage(msg.what, data);
            }
        }
    }

    public abstract int getLayoutId();

    protected void initView(View view, Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    protected void showProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseKActivity) {
            ((BaseKActivity) activity).showProgressDialog();
        }
    }

    protected void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseKActivity) {
            ((BaseKActivity) activity).hideProgressDialog();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
