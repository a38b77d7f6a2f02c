/*
 * Builds a two-button message dialog. The nested Builder gathers a title, either a message or a
 * custom content view, and each button's label and listener through chained setters, then create()
 * inflates one fixed layout and wires these values into it. The setters only store values, so
 * their order does not matter, and nothing is read until create() or show(). The outer class only
 * forwards its constructors, and create() hands back a MyHouseCustomDialog rather than an instance
 * of it.
 */
package com.elmemex.mvvm.ui.car.weight

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog

class CarManagerCustomDialog : Dialog {
    /**
     * A null context fails right here because of the non-null assertion, before the superclass
     * sees it.
     */
    constructor(context: Context?, theme: Int) : super(context!!, theme)
    constructor(context: Context?) : super(context!!)

    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        // Only used when message is null, because create() gives a message priority over this
        // view.
        private var contentView: View? = null

        public fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        public fun setMessage(message: Int): Builder {
            this.message = context.getText(message) as String
            return this
        }

        public fun setTitle(title: Int): Builder {
            this.title = context.getText(title) as String
            return this
        }

        public fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        public fun setContextView(v: View?): Builder {
            contentView = v
            return this
        }

        public fun setContextView(resid: Int): Builder {
            // Inflated with no parent, so the root's own layout params are dropped and create()
            // supplies full width and wrapped height when it adds the view.
            contentView = LayoutInflater.from(context).inflate(resid, null)
            return this
        }

        // A non-null label is the only thing that makes create() show the positive button; the
        // listener alone has no effect.
        public fun setPositionButton(
            positiveButtonText: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = context.getText(positiveButtonText) as String
            this.positiveButtonClickListener = listener
            return this
        }

        public fun setPositionButton(
            positiveButtonText: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        public fun setNegativeButton(
            negativeButtonText: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = context.getText(negativeButtonText) as String
            this.negativeButtonClickListener = listener
            return this
        }

        public fun setNegativeButton(
            negativeButtonText: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        public fun create(): MyHouseCustomDialog {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = MyHouseCustomDialog(context, R.style.Dialog)
            // Each create() call inflates a new copy of this layout, so every call to show()
            // produces a separate dialog.
            val layout: View = inflater.inflate(R.layout.dialog_my_house, null)
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            );
            val tvTitle: TextView = layout.findViewById(com.lihang.R.id.title)
            val tvMessage: TextView = layout.findViewById(com.lihang.R.id.message)
            val btnYes: Button = layout.findViewById(R.id.positiveButton)
            val btnNo: Button = layout.findViewById(R.id.negativeButton)
            val contentLayout: LinearLayout = layout.findViewById(com.lihang.R.id.content)
            // A null or empty title hides the title view completely instead of leaving an empty
            // row.
            tvTitle.setVisibility(if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
            tvTitle.setText(title)
            // Only null hides the button, so an empty string still shows an empty button.
            if (positiveButtonText != null) {
                btnYes.text = positiveButtonText
                btnYes.visibility = View.VISIBLE
                // positive按钮被点击之后调用对应按钮的回调事件
                if (positiveButtonClickListener != null) {
                    btnYes.setOnClickListener {
                        positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        // cancel() runs after the callback, so the listener still sees the dialog
                        // open when it is called.
                        dialog.cancel()
                    }
                }
            } else {
                // 消失positive按钮
                btnYes.visibility = View.GONE
                // 调整圆角, 设置成全圆
                btnNo.setBackgroundResource(R.drawable.dialog_circle_bottom_bg)
            }

            if (negativeButtonText != null) {
                // 设置nagative按钮的文字并设置回调事件
                btnNo.text = negativeButtonText
                btnNo.visibility = View.VISIBLE
                // Unlike the positive button, the negative button always cancels the dialog,
                // whether or not a listener was given.
                btnNo.setOnClickListener {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener!!.onClick(
                            dialog,
                            DialogInterface.BUTTON_NEGATIVE
                        )
                    }
                    dialog.cancel()
                }
            } else {
                btnNo.visibility = View.GONE
                // With only one button left, it takes the same full bottom-rounded background that
                // the negative button gets when the positive one is hidden.
                btnYes.setBackgroundResource(R.drawable.dialog_circle_bottom_bg)
            }
            // A non-null message wins and contentView is ignored. The message is parsed as HTML,
            // so markup such as bold tags renders styled.
            if (message != null) {
                // 设置message的信息内容
                tvMessage.text = Html.fromHtml(message)
            } else if (contentView != null) {
                // Clears any children the inflated content container already holds, so only the
                // caller's view is shown there.
                contentLayout.removeAllViews()
                contentLayout.addView(
                    contentView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            } else {
                // With neither a message nor a view, the whole content area is collapsed.
                contentLayout.visibility = View.GONE
            }
            dialog.setContentView(layout)
            return dialog
        }

        public fun show() {
            // The dialog is not returned, so a caller that needs to dismiss it later must call
            // create() and keep the result.
            create().show()
        }
    }
}
