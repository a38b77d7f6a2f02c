// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members this project calls.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class CircleDialog {

    public interface OnCreateBodyViewListener {
        /** Called with the inflated body, to find its views and wire them. */
        void onCreateBodyView(View view);
    }

    private CircleDialog() {
    }

    public static class Builder {
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int bodyLayout;
        OnCreateBodyViewListener bodyListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** The dialog's content layout, handed to the listener once inflated. */
        public Builder setBodyView(int layoutRes, OnCreateBodyViewListener listener) {
            bodyLayout = layoutRes;
            bodyListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newInstance(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
