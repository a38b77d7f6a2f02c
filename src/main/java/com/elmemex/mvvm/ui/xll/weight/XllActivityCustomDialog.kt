/*
 * Builds a dialog with an optional title, either a text message or a custom content view, and at
 * most one positive button. The setters only store values. create() inflates the activity dialog
 * layout into a MyHouseCustomDialog with the Dialog style, so the builder never returns an
 * XllActivityCustomDialog. Configure the builder first, then call create or show.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog

class XllActivityCustomDialog : Dialog {
    /**
     * Both constructors only forward to Dialog. A null context throws at the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, theme: Int) : super(context!!, theme)

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: SpannableStringBuilder? = null
        private var positiveButtonText: String? = null
        private var contentView: View? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null

        fun setMessage(message: String?): Builder {
            this.message = SpannableStringBuilder(message)
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = SpannableStringBuilder(context.getText(message) as String)
            return this
        }

        // Keeps the caller's builder as given, so its spans reach the message view intact.
        fun setMessage(message: SpannableStringBuilder): Builder {
            this.message = message
            return this
        }

        fun setTitle(title: Int): Builder {
            this.title = context.getText(title) as String
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContextView(v: View?): Builder {
            contentView = v
            return this
        }

        fun setContextView(resid: Int): Builder {
            // With a null parent, the inflated view gets no layout params from the layout;
            // create() supplies match-parent width and wrap-content height when adding it.
            contentView = LayoutInflater.from(context).inflate(resid, null)
            return this
        }

        fun setPositionButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener?): Builder {
            this.positiveButtonText = context.getText(positiveButtonText) as String
            positiveButtonClickListener = listener
            return this
        }

        fun setPositionButton(
            positiveButtonText: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = positiveButtonText
            positiveButtonClickListener = listener
            return this
        }

        // Each call inflates a fresh layout and a fresh dialog. Views the builder does not
        // configure keep their layout defaults.
        fun create(): MyHouseCustomDialog {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog =
                MyHouseCustomDialog(context, R.style.Dialog)
            val layout = inflater.inflate(
                R.layout.view_dialog_xll_activity,
                null
            )
            dialog.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            (layout.findViewById<View>(R.id.title) as TextView).visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            (layout.findViewById<View>(R.id.title) as TextView).text = title
            // With no button text, the button is hidden and any stored listener is ignored.
            if (positiveButtonText != null) {
                (layout.findViewById<View>(R.id.positiveButton) as Button).text = positiveButtonText
                (layout.findViewById<View>(R.id.positiveButton) as Button).visibility =
                    View.VISIBLE
                // Without a listener the button is visible but has no click handler here. With
                // one, the listener runs first and the dialog is then cancelled.
                if (positiveButtonClickListener != null) {
                    (layout.findViewById<View>(R.id.positiveButton) as Button)
                        .setOnClickListener {
                            positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                            dialog.cancel()
                        }
                }
            } else {
                (layout.findViewById<View>(R.id.positiveButton) as Button).visibility =
                    View.GONE
            }
            // A message takes precedence over a content view. If neither is set, the content
            // container is hidden.
            if (message != null) {
                (layout.findViewById<View>(R.id.message) as TextView).text = message
            } else if (contentView != null) {
                (layout.findViewById<View>(R.id.content) as LinearLayout).removeAllViews()
                (layout.findViewById<View>(R.id.content) as LinearLayout).addView(
                    contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            } else {
                (layout.findViewById<View>(R.id.content) as LinearLayout).visibility = View.GONE
            }
            dialog.setContentView(layout)
            return dialog
        }

        // Builds a new dialog on every call, and does not return it, so the caller cannot dismiss
        // it later.
        fun show() {
            create().show()
        }
    }
}
