/*
 * Builds a flat two-color GradientDrawable with square corners. When no orientation is given, one
 * of three orientations is picked at random through RandomUtils.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

class CustomDrawableUtils {
    public static Drawable createGradientDrawable(int[] backgroundFlatGradientCoupleColor, GradientDrawable.Orientation mOrientation){
        GradientDrawable gd = new GradientDrawable();
        // Modify the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gd.setColors(backgroundFlatGradientCoupleColor);
        }
        // Modify the orientation
        GradientDrawable.Orientation[] orientations = new GradientDrawable.Orientation[]{
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BR_TL
        };
        // A null orientation picks TOP_BOTTOM, BL_TR or BR_TL with equal chance, because
        // randInt(0, 2) includes both ends.
        if (mOrientation == null) {
            mOrientation = (orientations[RandomUtils.randInt(0, orientations.length - 1)]);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gd.setOrientation(mOrientation);
        }
        gd.setGradientRadius(0f);
        gd.setCornerRadius(0f);
        return gd;
    }
}
