/*
 * Displays a drawable through an image matrix so it can be pinch-zoomed, dragged and
 * double-tapped. The zoom is kept as a factor relative to the scale that fits the whole image in
 * the view, and setZoom rebuilds the matrix from that factor and a focus point. Pinches and double
 * taps scale the matrix incrementally around the finger, drags translate it, and after each change
 * fixTranslation pulls the image back so it is centred or fills the view edge to edge. A zoom
 * requested before the view has a size is saved and replayed in onSizeChanged.
 * canScrollHorizontally reports whether the image can still pan, which lets a surrounding
 * ViewPager page only at the edges.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先适应 View 居中显示（缩放 1），双指缩放、拖动平移、双击放大/还原；
 * 单击、长按交给 OnClickListener / OnLongClickListener。放大时左右拖动先移动图片，到边缘后才交给 ViewPager 翻页。
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * 1 means fitted; the effective matrix scale is fitScale times this value.
     */
    private float mZoom = 1f;
    private float mMinZoom = 1f;
    // Zoom asked for before the view had a size; applied on the next layout.
    private float[] mPendingZoom;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass setter is called directly because this view draws only through mMatrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so successive calls multiply
                // into mZoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                mMatrix.postTranslate(-dx, -dy);
                fixTranslation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With mMinZoom 1: at zoom 1 the target is min(4, 2) = 2; at any zoom above 1 the
                // target is back to 1.
                float target = mZoom > mMinZoom ? mMinZoom : Math.min(MAX_ZOOM, mMinZoom * 2);
                zoomBy(target / mZoom, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set the src drawable before this class's fields exist.
        if (mMatrix != null) resetMatrix();
    }

    /** Minimum zoom (1 = the image fits the view). */
    public void setMinZoom(float min) {
        mMinZoom = min;
        // The image centre is used as the focus when raising the zoom to the new minimum.
        if (mZoom < min) setZoom(min, 0.5f, 0.5f);
    }

    /** Zooms to scale (1 = fit) with the image point (focusX, focusY), as fractions of its size, centred where the edges allow. */
    public void setZoom(float scale, float focusX, float focusY) {
        Drawable d = getDrawable();
        // Without a size, drawable or intrinsic width the fit scale cannot be computed, so the
        // request is stored and replayed by onSizeChanged.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            mPendingZoom = new float[]{scale, focusX, focusY};
            return;
        }
        mPendingZoom = null;
        // Example: a 1080x1920 view and a 2160x1080 image give min(0.5, 1.78) = 0.5, so the whole
        // image fits its width.
        float base = fitScale(d);
        mZoom = scale;
        float s = base * scale;
        mMatrix.setScale(s, s);
        // Places the image point at the given fractions of its size in the view centre;
        // fixTranslation then corrects it where that would expose empty space.
        mMatrix.postTranslate(getWidth() / 2f - focusX * d.getIntrinsicWidth() * s,
                getHeight() / 2f - focusY * d.getIntrinsicHeight() * s);
        fixTranslation();
    }

    private float fitScale(Drawable d) {
        return Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
    }

    private void resetMatrix() {
        mZoom = 1f;
        // A new drawable starts at fit, and the minimum is lowered to 1 if needed so the reset
        // zoom is allowed.
        mMinZoom = Math.min(mMinZoom, 1f);
        setZoom(1f, 0.5f, 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stored request wins; otherwise the current zoom is reapplied to the new size around
        // the image centre, which drops any panning.
        if (mPendingZoom != null) setZoom(mPendingZoom[0], mPendingZoom[1], mPendingZoom[2]);
        else setZoom(mZoom, 0.5f, 0.5f);
    }

    private void zoomBy(float factor, float px, float py) {
        // Clamped to [mMinZoom, 4]; e.g. at zoom 3.5 a pinch factor of 1.5 would give 5.25, so the
        // target becomes 4 and the applied factor 4/3.5, about 1.14.
        float target = Math.max(mMinZoom, Math.min(MAX_ZOOM, mZoom * factor));
        factor = target / mZoom;
        mZoom = target;
        mMatrix.postScale(factor, factor, px, py);
        fixTranslation();
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        // Maps the drawable bounds through the matrix to get where the image lies on screen.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the image on screen: centred along an axis where it is smaller than the view, edge to edge otherwise. */
    private void fixTranslation() {
        if (getDrawable() == null) return;
        RectF r = imageRect();
        // Example: a view 1000 wide, image 800 wide with left 50 gives dx = 100 - 50 = 50 to
        // centre it; an image 1500 wide with left 20 gives dx = -20 to close the gap.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2f - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2f - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null) return false;
        RectF r = imageRect();
        // The one-pixel margin ignores float rounding at the edges, so a panned-to-edge image lets
        // the pager take over.
        return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        // A pager decides by canScrollHorizontally; only a pinch is kept from it.
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming keeps later events of the gesture coming to both detectors.
        return true;
    }
}
