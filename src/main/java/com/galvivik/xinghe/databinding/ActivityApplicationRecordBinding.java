/*
 * Declares the typed view holder for the application-record layout. Public final fields expose the
 * refresh layout, the list and the title bar, and the constructor fills them once. The static
 * inflate and bind methods all funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_application_record, using the default DataBindingComponent when none is
 * passed, and cast the result to this type.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

@SuppressWarnings("unchecked")
public abstract class ActivityApplicationRecordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final PageRefreshLayout refresh;
    @NonNull
    public final RecyclerView ry;
    @NonNull
    public final ActionBarCommon vTitleBar;
    protected ActivityApplicationRecordBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull PageRefreshLayout refresh, @NonNull RecyclerView ry, @NonNull ActionBarCommon vTitleBar) {
        // _localFieldCount is the number of observable fields the concrete binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.ry = ry;
        this.vTitleBar = vTitleBar;
    }
    @NonNull
    public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingUtil holds as the default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, though root can still
        // supply layout parameters.
        return (ActivityApplicationRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_application_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add getRoot() to a view tree
        // itself.
        return (ActivityApplicationRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_application_record, null, false, component);
    }
    public static ActivityApplicationRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplicationRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from activity_application_record, since that layout id
        // selects the binding returned here.
        return (ActivityApplicationRecordBinding)bind(component, view, R.layout.activity_application_record);
    }
}
