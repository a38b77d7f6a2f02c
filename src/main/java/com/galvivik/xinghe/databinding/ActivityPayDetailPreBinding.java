/*
 * Holds direct references to the views of the activity_pay_detail_pre layout and to the binding of
 * its included top section. It offers static inflate and bind entry points that all resolve to
 * R.layout.activity_pay_detail_pre. No bindable variable is declared, so it only gives typed
 * access to views, and the constructor just stores the views it is given.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class ActivityPayDetailPreBinding extends ViewDataBinding {

    /**
     * Final fields, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoom;
    @NonNull
    public final android.widget.LinearLayout llMonth;
    @NonNull
    public final android.widget.LinearLayout llPayAmount;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvMonthTitle;
    @NonNull
    public final android.widget.TextView tvPayAmount;
    @NonNull
    public final android.widget.TextView tvPayAmountTitle;
    @NonNull
    public final android.widget.TextView tvRealAmount;
    @NonNull
    public final android.widget.TextView tvRealAmountTitle;
    @NonNull
    public final android.widget.TextView tvRoomInfo;
    @NonNull
    public final android.widget.TextView tvRoomInfoTitle;
    @NonNull
    public final per.goweii.actionbarex.common.ActionBarCommon vTitleBar;
    /**
     * The included top section, exposed as its own binding object; its views are reached through
     * it.
     */
    @NonNull
    public final com.galvivik.xinghe.databinding.ViewPayDetailTopBinding viewTop;
    /**
     * _localFieldCount goes to the superclass, which sizes its table of observed fields from it.
     */
    protected ActivityPayDetailPreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoom
        , android.widget.LinearLayout llMonth
        , android.widget.LinearLayout llPayAmount
        , android.widget.TextView tvMonth
        , android.widget.TextView tvMonthTitle
        , android.widget.TextView tvPayAmount
        , android.widget.TextView tvPayAmountTitle
        , android.widget.TextView tvRealAmount
        , android.widget.TextView tvRealAmountTitle
        , android.widget.TextView tvRoomInfo
        , android.widget.TextView tvRoomInfoTitle
        , per.goweii.actionbarex.common.ActionBarCommon vTitleBar
        , com.galvivik.xinghe.databinding.ViewPayDetailTopBinding viewTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoom = clRoom;
        this.llMonth = llMonth;
        this.llPayAmount = llPayAmount;
        this.tvMonth = tvMonth;
        this.tvMonthTitle = tvMonthTitle;
        this.tvPayAmount = tvPayAmount;
        this.tvPayAmountTitle = tvPayAmountTitle;
        this.tvRealAmount = tvRealAmount;
        this.tvRealAmountTitle = tvRealAmountTitle;
        this.tvRoomInfo = tvRoomInfo;
        this.tvRoomInfoTitle = tvRoomInfoTitle;
        this.vTitleBar = vTitleBar;
        this.viewTop = viewTop;
    }
    @NonNull
    public static ActivityPayDetailPreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDetailPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayDetailPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, with the layout id naming the layout to inflate.
        return (ActivityPayDetailPreBinding)inflateInternal(inflater, R.layout.activity_pay_detail_pre, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPayDetailPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with no parent and attachToRoot false.
        return (ActivityPayDetailPreBinding)inflateInternal(inflater, R.layout.activity_pay_detail_pre, null, false, component);
    }
    /**
     * For a view already inflated from activity_pay_detail_pre; uses the default component.
     */
    public static ActivityPayDetailPreBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayDetailPreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityPayDetailPreBinding)bind(component, view, R.layout.activity_pay_detail_pre);
    }
}
