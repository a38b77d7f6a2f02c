// Stand-in for ActionBarEx (per.goweii.actionbarex), which no registry serves: only the members this project calls.
package per.goweii.actionbarex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A title bar container. Its bar is the layout named by the XML attribute {@code app:ab_titleBarLayout}
 * (inflated into this view), or the bar a subclass builds.
 */
public class ActionBarEx extends FrameLayout {
    protected static final String NS = "http://schemas.android.com/apk/res-auto";

    private View titleBar;

    public ActionBarEx(Context context) {
        this(context, null);
    }

    public ActionBarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "ab_titleBarLayout", 0);
        View bar = layout != 0 ? LayoutInflater.from(context).inflate(layout, this, false) : createTitleBar(attrs);
        if (bar != null) {
            addView(bar);
            titleBar = bar;
        }
    }

    /** The bar to show when no layout is given; none here. */
    protected View createTitleBar(AttributeSet attrs) {
        return null;
    }

    public View getTitleBar() {
        return titleBar;
    }
}
