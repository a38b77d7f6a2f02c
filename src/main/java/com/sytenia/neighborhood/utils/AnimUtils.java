/*
 * Static factories for view animations. Most of them inflate a slide or pop-scale XML resource,
 * and each call returns a new Animation instance from AnimationUtils. buildAnimBoxClick instead
 * builds a short tap effect in code from scale and fade animations that share one interpolator.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.galvivik.xinghe.R;

public class AnimUtils {
    private static final String TAG = "AnimUtils";

    public static Animation buildAnimSlideInRight(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
    }

    public static Animation buildAnimSlideInLeft(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
    }

    public static Animation buildAnimSlideOutRight(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_right);
    }

    public static Animation buildAnimSlideOutLeft(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
    }

    public static Animation buildAnimSlideInUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
    }

    public static Animation buildAnimSlideInDown(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_in_down);
    }

    public static Animation buildAnimSlideOutUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_up);
    }

    public static Animation buildAnimSlideOutDown(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
    }

    public static Animation buildAnimScaleInUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.pop_scale_up_in);
    }

    public static Animation buildAnimScaleOutUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.pop_scale_down_out);
    }

    /**
     * Grows the view from half size to 1.3 times its size about its center while fading from half
     * to full opacity. The duration of 100 ms is set on the set, which applies it to both
     * children.
     */
    public static AnimationSet buildAnimBoxClick(Context context) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.3F, 0.5F,
                1.3F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5F, 1.0F);
        // Passing true makes the scale and alpha animations share the set's interpolator.
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(scaleAnimation);
        animation.addAnimation(alphaAnimation);
        animation.setDuration(100);
        return animation;
    }
}
