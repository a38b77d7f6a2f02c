// Stand-in for ActionBarEx (per.goweii.actionbarex), which no registry serves: only the members this project calls.
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import per.goweii.actionbarex.ActionBarEx;

/**
 * The common bar: a back button on the left (icon and/or text), a centred title and a text on the
 * right. XML attributes (app namespace): abc_leftText, abc_leftIconRes, abc_titleText,
 * abc_titleTextColor, abc_rightText, abc_rightTextColor, abc_rightIconRes,
 * abc_leftIconClickToFinish (default true: the left button acts as the back key of its activity).
 */
public class ActionBarCommon extends ActionBarEx {
    private TextView leftTextView;
    private TextView titleTextView;
    private TextView rightTextView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTitleBar(AttributeSet attrs) {
        Context c = getContext();
        FrameLayout bar = new FrameLayout(c);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        leftTextView = newText(c, Gravity.START | Gravity.CENTER_VERTICAL);
        int leftIcon = resource(attrs, "abc_leftIconRes");
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(
                leftIcon != 0 ? leftIcon : androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0);
        leftTextView.setText(text(attrs, "abc_leftText"));
        boolean finish = attrs == null || attrs.getAttributeBooleanValue(NS, "abc_leftIconClickToFinish", true);
        if (finish) {
            leftTextView.setOnClickListener(v -> {
                Activity activity = activity(getContext());
                if (activity != null) activity.onBackPressed();
            });
        }

        titleTextView = newText(c, Gravity.CENTER);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(color(attrs, "abc_titleTextColor", Color.BLACK));
        titleTextView.setText(text(attrs, "abc_titleText"));

        rightTextView = newText(c, Gravity.END | Gravity.CENTER_VERTICAL);
        rightTextView.setTextColor(color(attrs, "abc_rightTextColor", Color.DKGRAY));
        rightTextView.setText(text(attrs, "abc_rightText"));
        int rightIcon = resource(attrs, "abc_rightIconRes");
        if (rightIcon != 0) rightTextView.setCompoundDrawablesWithIntrinsicBounds(rightIcon, 0, 0, 0);

        bar.addView(leftTextView);
        bar.addView(titleTextView);
        bar.addView(rightTextView);
        return bar;
    }

    private TextView newText(Context c, int gravity) {
        TextView tv = new TextView(c);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setSingleLine(true);
        tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setOnRightTextClickListener(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static int resource(AttributeSet attrs, String name) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(NS, name, 0);
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int res = resource(attrs, name);
        if (res != 0) return getContext().getText(res);
        return attrs == null ? null : attrs.getAttributeValue(NS, name);
    }

    private int color(AttributeSet attrs, String name, int def) {
        int res = resource(attrs, name);
        if (res != 0) return getContext().getColor(res);
        return attrs == null ? def : attrs.getAttributeIntValue(NS, name, def);
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
