/*
 * Thin facade over MyHouseCustomDialog: the nested Builder forwards each call to a
 * MyHouseCustomDialog.Builder, and create wraps the dialog it builds, so callers only reach show,
 * dismiss, isShowing and setCanceledOnTouchOutside through this type.
 */
package com.sytenia.neighborhood.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog;

/**
 * The OLD screens' confirm dialog (title, message or custom view, two buttons). It is the same
 * dialog as MyHouseCustomDialog, which does the work; this keeps the OLD names.
 */
public class CustomDialog {
    private final MyHouseCustomDialog dialog;

    /**
     * Private, so instances come only from Builder.create or Builder.show.
     */
    private CustomDialog(MyHouseCustomDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public static class Builder {
        /**
         * Every setter passes its arguments on unchanged to the matching int or String overload of
         * this builder and returns this, so calls can be chained.
         */
        private final MyHouseCustomDialog.Builder builder;

        public Builder(Context context) {
            builder = new MyHouseCustomDialog.Builder(context);
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /** Shown only when no message is set. */
        public Builder setContextView(View view) {
            builder.setContextView(view);
            return this;
        }

        public Builder setPositionButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositionButton(text, listener);
            return this;
        }

        public Builder setPositionButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositionButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Wraps whatever the inner builder produces; each setter must be called before this point
         * to take effect in the returned dialog.
         */
        public CustomDialog create() {
            return new CustomDialog(builder.create());
        }

        /**
         * Creates and shows in one step, and returns the dialog so the caller can keep it and
         * dismiss it later.
         */
        public CustomDialog show() {
            CustomDialog d = create();
            d.show();
            return d;
        }
    }
}
