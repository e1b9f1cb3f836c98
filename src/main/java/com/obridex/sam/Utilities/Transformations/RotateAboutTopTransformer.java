package com.obridex.sam.Utilities.Transformations;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class RotateAboutTopTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

        // Rotate about the top middle (y=0) of each element
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(0f);

        // Position 1 tilts the page -20 degrees; position -1 tilts it +20 degrees.
        page.setRotation(position * -20f);

    }
}
