/*
 * Shows a modal dialog for entering a new name, with the current name shown above the input field.
 * The label part and the name part of that line get different colour spans. The public setters
 * return the dialog, so calls can chain, as in setName(old).onSubmitClick { ... }.show(). Cancel
 * only dismisses. Submit has no listener until onSubmitClick is called.
 */
package com.elmemex.mvvm.ui.widght

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvivik.xinghe.R

class DoorRenameDialog(val mContext: Context) : Dialog(mContext) {
    private val tvName: TextView
    private val edRename: EditText
    private val btCancel: TextView
    private val btSubmit: TextView
    /**
     * Both spans are built once in init and reused on every setName call, since each call builds a
     * fresh SpannableStringBuilder.
     */
    private val fcs1: ForegroundColorSpan
    private val fcs2: ForegroundColorSpan

    init {
        // The layout must be set before the findViewById calls, or the lookups would find no views
        // for these non-null fields.
        setContentView(R.layout.dialog_door_rename)
        tvName = findViewById(R.id.tv_rename_name)
        edRename = findViewById(R.id.ed_rename)
        btCancel = findViewById(R.id.bt_rename_cancel)
        btSubmit = findViewById(R.id.bt_rename_submit)
        btCancel.setOnClickListener { dismiss() }
        fcs1 = ForegroundColorSpan(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
        fcs2 = ForegroundColorSpan(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.black))
    }

    /**
     * The formatted string must be at least four characters long, or setSpan throws. For a
     * 10-character result, fcs1 covers 0 to 4 and fcs2 covers 4 to 10.
     */
    fun setName(text: String?): DoorRenameDialog {
        val span: SpannableStringBuilder =
            SpannableStringBuilder(mContext.getString(R.string.text_rename_name, text))
        // The first four characters are the label, the rest is the name itself
        span.setSpan(fcs1, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(fcs2, 4, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvName.text = span
        return this
    }

    /**
     * Each call replaces the previous submit listener. The callback gets the raw typed text, which
     * may be empty, and the dialog closes after the callback returns.
     */
    fun onSubmitClick(onSubmitClick: OnSubmitClick): DoorRenameDialog {
        btSubmit.setOnClickListener {
            onSubmitClick.onClick(edRename.editableText.toString())
            dismiss()
        }
        return this
    }

    fun interface OnSubmitClick {
        fun onClick(text: String)
    }
}
