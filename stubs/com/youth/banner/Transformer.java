// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: only the members this project calls.
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Page animations for {@link Banner#setBannerAnimation}. */
public final class Transformer {
    /** The plain slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    }
}
