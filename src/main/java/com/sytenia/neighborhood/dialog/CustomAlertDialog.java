/*
 * Wraps an AppCompat AlertDialog built from a custom layout with a title, message, progress bar
 * and up to two buttons. The constructor builds and shows the dialog at once, with both buttons,
 * their divider and the title line hidden. Later setters reveal and fill those parts. The order of
 * the button setters matters, because the divider between the buttons appears only when the
 * negative button is set after the positive one. dismiss releases the inner dialog, so calls after
 * it that touch the dialog need a new instance.
 */
package com.sytenia.neighborhood.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvivik.xinghe.R;

public class CustomAlertDialog {

	TextView titleView;
	TextView messageView;
	View titleLine;
	ProgressBar progress;
	Button positive;
	Button negative;
	View verticalLine;
	AlertDialog ad;
	Context context;

	/**
	 * The dialog is visible as soon as this returns; setters called afterwards update it in place.
	 */
	public CustomAlertDialog(Context context) {
		this.context=context;
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.alert_dialog_style);
		View adView = LayoutInflater.from(context).inflate(
				R.layout.custom_alertdialog, null, false);

		// The title and message views are looked up with ids from com.lihang.R rather than the
		// app's own R.
		titleView = (TextView) adView.findViewById(com.lihang.R.id.title);
		messageView = (TextView) adView.findViewById(com.lihang.R.id.message);
		progress = (ProgressBar) adView.findViewById(R.id.progress);
		positive = (Button) adView.findViewById(R.id.btn_positive);
		negative = (Button) adView.findViewById(R.id.btn_negative);
		verticalLine = adView.findViewById(R.id.view_vertical_line);
		titleLine= adView.findViewById(R.id.title_view_line);
		positive.setVisibility(View.GONE);
		negative.setVisibility(View.GONE);
		verticalLine.setVisibility(View.GONE);
		titleLine.setVisibility(View.GONE);
		builder.setView(adView);
		ad = builder.create();
		ad.show();
	}

	/**
	 * Unlike the String overload, this neither shows nor hides the title or its line.
	 */
	public void setTitle(int text) {
		titleView.setText(text);
	}

	/**
	 * Null or empty text hides both the title and its line. Otherwise both become visible and the
	 * text is rendered as HTML.
	 */
	public void setTitle(String text) {
		if(!TextUtils.isEmpty(text)) {
			titleView.setVisibility(View.VISIBLE);
			titleLine.setVisibility(View.VISIBLE);
			titleView.setText(Html.fromHtml(text));
		}else{
			titleView.setVisibility(View.GONE);
			titleLine.setVisibility(View.GONE);
		}
	}

	public void setMessage(int text) {
		messageView.setText(text);
	}
    public void setCenterContent(){
	    if(messageView!=null){
            messageView.setGravity(Gravity.CENTER);
        }
    }
	/**
	 * Parsed as HTML, so markup such as <br> is rendered instead of shown literally.
	 */
	public void setMessage(String text) {
		messageView.setText(Html.fromHtml(text));
	}

	public ProgressBar getProgress() {
		return progress;
	}

	/**
	 * Accepts any int and leaves range handling to ProgressBar; it does nothing if the view was
	 * not found.
	 */
	public void setProgress(int progres) {
	    if(progress==null){
	        return;
        }
		progress.setProgress(progres);
	}

	public void setProgressVisible(boolean visible) {
		if (visible) {
			progress.setVisibility(View.VISIBLE);
		} else {
			progress.setVisibility(View.GONE);
		}
	}

	public void setPositiveButton(String text,
			View.OnClickListener listener) {
		positive.setText(text);
		positive.setVisibility(View.VISIBLE);
		positive.setOnClickListener(listener);
	}

	/**
	 * The divider depends on the current positive state. For example, calling setPositiveButton
	 * then setNegativeButton shows two buttons with a divider; calling them in the reverse order
	 * leaves the divider hidden.
	 */
	public void setNegativeButton(String text,
			View.OnClickListener listener) {
		negative.setText(text);
		negative.setVisibility(View.VISIBLE);
		negative.setOnClickListener(listener);
		if (positive.getVisibility()==View.VISIBLE) {
			verticalLine.setVisibility(View.VISIBLE);
		} else {
			positive.setVisibility(View.GONE);
			verticalLine.setVisibility(View.GONE);
		}
	}

	public void setOnCancelListener(
			DialogInterface.OnCancelListener listener) {
		ad.setOnCancelListener(listener);
	}

	/**
	 * Sets whether Alert Dialog can be cancelled
	 */
	public void setCancelable(boolean cancelable) {
		ad.setCancelable(cancelable);
	}

	public boolean isShowing() {
		return ad.isShowing();
	}

	/**
	 * Sets ad to null afterwards. Later calls to isShowing, setCancelable, setOnCancelListener or
	 * dismiss would then throw NullPointerException, and show does nothing.
	 */
	public void dismiss() {
		ad.dismiss();
		ad=null;
	}

	/**
	 * Does nothing for a null context, a destroyed or finishing Activity, a released dialog, or
	 * one already on screen. Otherwise it shows the dialog again.
	 */
	public void show() {
	    if(context!=null){
            if(context instanceof  Activity){
                Activity acctivity=(Activity) context;
                if(acctivity.isDestroyed()||acctivity.isFinishing()){
                    return;
                }
            }
            if(ad!=null) {
                if (!ad.isShowing()) {
                    ad.show();
                }
            }
        }
	}
}
