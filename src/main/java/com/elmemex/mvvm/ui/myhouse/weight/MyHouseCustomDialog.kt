/*
 * Builds a dialog from the dialog_my_house layout with an optional title, up to two buttons, and
 * either a text message or a custom content view. Builder setters only record values and return
 * the builder for chaining. No view is touched until create(), which inflates the layout, hides
 * the parts whose values were never set and wires the button clicks.
 */
package com.elmemex.mvvm.ui.myhouse.weight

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

class MyHouseCustomDialog : Dialog {

    /**
     * Both constructors force-unwrap the context, so a null context throws NullPointerException.
     */
    constructor(
        context: Context?,
        theme: Int
    ) : super(context!!, theme)

    constructor(
        context: Context?
    ) : super(context!!)

    /**
     * Every field stays null until its setter runs, and the fields are read only in create().
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: SpannableStringBuilder? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var contentView: View? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        fun setMessage(message: String?) :Builder {
            this.message = SpannableStringBuilder(message)
            return this
        }

        // The resource text is cast to String, so it must be plain text for the cast to succeed.
        // The other Int overloads have the same rule.
        fun setMessage(message: Int) :Builder {
            this.message = SpannableStringBuilder(context.getText(message) as String)
            return this
        }

        fun setMessage(message: SpannableStringBuilder) :Builder {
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
            this.contentView = v
            return this
        }

        fun setContextView(resid: Int): Builder {
            // The view is inflated with no parent, so its root layout params are dropped. create()
            // attaches it with MATCH_PARENT width and WRAP_CONTENT height instead.
            this.contentView = LayoutInflater.from(context).inflate(resid,null)
            return this
        }

        fun setPositionButton(
            positiveButtonText: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = context.getText(positiveButtonText) as String
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositionButton(
            positiveButtonText: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(
            negativeButtonText: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = context.getText(negativeButtonText) as String
            this.negativeButtonClickListener = listener
            return this
        }

        // The listener defaults to null, and the negative button still closes the dialog when
        // clicked.
        fun setNegativeButton(
            negativeButtonText: String?,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        fun create(): MyHouseCustomDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = MyHouseCustomDialog(context, R.style.Dialog)
            val layout: View = inflater.inflate(R.layout.dialog_my_house, null)
            // The same layout is set again as the content view at the end of create(), after all
            // of its views are configured.
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val titleTv = layout.findViewById<TextView>(com.lihang.R.id.title)
            val messageTv = layout.findViewById<TextView>(com.lihang.R.id.message)
            val positiveButton = layout.findViewById<Button>(R.id.positiveButton)
            val negativeButton = layout.findViewById<Button>(R.id.negativeButton)
            val contentLayout = layout.findViewById<LinearLayout>(com.lihang.R.id.content)
            // The title is collapsed to GONE when it is null or empty, so no blank row is left.
            titleTv.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            titleTv.text = title

            // 当positive的值为null时
            if (positiveButtonText != null) {
                positiveButton.text = positiveButtonText
                positiveButton.visibility = View.VISIBLE
                // Without a listener, the positive button gets no click handler, so tapping it
                // neither runs code nor closes the dialog.
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener {
                        positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        // cancel() runs after the listener, so the listener sees the dialog still
                        // showing. cancel() then dismisses it.
                        dialog.cancel()
                    }
                }
            } else {
                // 如果positiveButton被隐藏了,那么negativeButton的背景要变成全部圆角
                positiveButton.visibility = View.GONE
                // With only the negative button left, it takes the fully rounded bottom
                // background. If both button texts are null, both buttons end up hidden.
                negativeButton.setBackgroundResource(R.drawable.dialog_circle_bottom_bg)
            }
            // 当negative的值为null时
            if (negativeButtonText != null) {
                negativeButton.text = negativeButtonText
                negativeButton.visibility = View.VISIBLE
                // Unlike the positive button, this button always gets a handler, so it closes the
                // dialog with or without a listener.
                negativeButton.setOnClickListener {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        dialog.cancel()
                    } else {
                        dialog.cancel()
                    }
                }
            } else {
                // 如果negativeButton被隐藏了,那么positiveButton的背景要变成全部圆角
                negativeButton.visibility = View.GONE
                positiveButton.setBackgroundResource(R.drawable.dialog_circle_bottom_bg)
            }
            // 当message内容为null时，可以设置一个自定义的contentView
            if (message != null) {
                // A message takes precedence over a content view: when both are set, contentView
                // is ignored.
                messageTv.text = message
            } else if (contentView != null) {
                contentLayout.run {
                    // The container's children are cleared before the custom view is added. A View
                    // can have only one parent, so this contentView cannot be added to a second
                    // dialog from this builder while it is still attached.
                    removeAllViews()
                    addView(
                        contentView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            } else {
                contentLayout.visibility = View.GONE
            }
            dialog.setContentView(layout)
            return dialog
        }

        // Each call builds a new dialog, so calling show() twice shows two separate dialogs.
        fun show(){
            create().show()
        }
    }
}
