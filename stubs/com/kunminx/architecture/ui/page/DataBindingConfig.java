// Stand-in for the KunMinX architecture library (com.kunminx.architecture), which no registry serves: only the
// members this project calls.
package com.kunminx.architecture.ui.page;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/** What a page binds: its layout, the state view model (as variable vmVariableId) and further variables. */
public class DataBindingConfig {
    final int layout;
    private final int vmVariableId;
    private final ViewModel stateViewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(int layout, int vmVariableId, ViewModel stateViewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.stateViewModel = stateViewModel;
    }

    /** Variable id to value; each is set on the binding after the view model. */
    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    static void bind(androidx.databinding.ViewDataBinding binding, DataBindingConfig config) {
        binding.setVariable(config.vmVariableId, config.stateViewModel);
        for (int i = 0; i < config.bindingParams.size(); i++) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i));
        }
    }
}
