// Stand-in for the KunMinX architecture library (com.kunminx.architecture), which no registry serves: only the
// members this project calls.
package com.kunminx.architecture.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** A data-binding fragment: onCreate runs initViewModel; the view is inflated and bound from getDataBindingConfig. */
public abstract class BaseFragment extends Fragment {
    /** The hosting activity, set in onAttach. */
    protected AppCompatActivity mActivity;
    /** The binding of the fragment's view (null when it has none). */
    protected ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DataBindingConfig config = getDataBindingConfig();
        mBinding = DataBindingUtil.inflate(inflater, config.layout, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        DataBindingConfig.bind(mBinding, config);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
    }

    /** The binding of the fragment's view (null when it has none). */
    protected ViewDataBinding getBinding() {
        return mBinding;
    }
}
