package com.obridex.sam.Utilities.Transformations;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Squeezes each page toward the edge it shares with its neighbour; pages more than one position
 * away collapse to zero width.
 */
public class AccordionTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(0);

        } else if (position < 0) { // [-1,0)
            // Shrink towards the right edge while moving to the left
            page.setPivotX(pageWidth);
            // At -0.25 the width scale is 0.75.
            page.setScaleX(position + 1);

        } else if (position < 1) { // [0,1)
            // Shrink towards the left edge while moving to the right
            page.setPivotX(0);
            page.setScaleX(1 - position);

        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(0);
        }
    }
}
