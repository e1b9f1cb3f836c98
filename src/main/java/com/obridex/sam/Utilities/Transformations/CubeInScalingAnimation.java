package com.obridex.sam.Utilities.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pages like the faces of a cube seen from inside, shrinking each page as it turns away.
 */
public class CubeInScalingAnimation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setCameraDistance(20000);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Turn about the right edge while moving to the left
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(90 * Math.abs(position));

        } else if (position <= 1) { // (0,1]
            // Turn about the left edge while moving to the right
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }

        if (Math.abs(position) <= 1) {
            // Shrink the height with the turn: at 0.5 the page is scaled to 0.75.
            page.setScaleY(1 - Math.abs(position) / 2);
        }
    }
}
