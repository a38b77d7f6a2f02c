/*
 * Loads one view animation resource at construction, can switch it to a linear interpolator
 * (returning this for chaining), and starts that same Animation instance on any view passed in.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

public class AnimationUtil {
    private final Animation animation;

    public AnimationUtil(Context context, int animResId) {
        animation = AnimationUtils.loadAnimation(context, animResId);
    }

    public AnimationUtil setLinearInterpolator() {
        animation.setInterpolator(new LinearInterpolator());
        return this;
    }

    /**
     * Each view started here shares the single Animation instance, including its interpolator.
     */
    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}
