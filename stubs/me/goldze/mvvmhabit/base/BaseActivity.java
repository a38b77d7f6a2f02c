// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A data-binding activity with a view model. onCreate runs initParam, then sets the content view from
 * initContentView, creates the view model (initViewModel, else by its class from the type argument), sets it as
 * binding variable initVariableId, then runs initData and initViewObservable and registers the view model's bus.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.removeRxBus();
        if (binding != null) binding.unbind();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class<?> modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vm instanceof Class) modelClass = (Class<?>) vm;
            }
            viewModel = (VM) new ViewModelProvider(this).get((Class<BaseViewModel>) modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    @SuppressWarnings("unchecked")
    private void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(this, this::showDialog);
        uc.dismissDialogEvent.observe(this, v -> dismissDialog());
        uc.startActivityEvent.observe(this, params -> {
            Intent intent = new Intent(this, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) intent.putExtras(bundle);
            startActivity(intent);
        });
        uc.finishEvent.observe(this, v -> finish());
    }

    public void showDialog(String title) {
        if (dialog == null) dialog = new ProgressDialog(this);
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** The layout to set as content (a data-binding layout). */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id (BR.x) the view model is set to. */
    public abstract int initVariableId();

    /** The view model; null lets it be created from the VM type argument. */
    public VM initViewModel() {
        return null;
    }

    /** Runs first in onCreate, before the content view is set. */
    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
