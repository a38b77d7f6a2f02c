// Stand-in for the KunMinX architecture library (com.kunminx.architecture), which no registry serves: only the
// members this project calls.
package com.kunminx.architecture.ui.page;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A data-binding page: onCreate runs initViewModel, then sets the content from getDataBindingConfig and binds it. */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding binding;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        binding = DataBindingUtil.setContentView(this, config.layout);
        binding.setLifecycleOwner(this);
        DataBindingConfig.bind(binding, config);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
        binding = null;
    }

    /** The binding of the content view (null after onDestroy). */
    protected ViewDataBinding getBinding() {
        return binding;
    }

    /** Whether the app is debuggable. */
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
