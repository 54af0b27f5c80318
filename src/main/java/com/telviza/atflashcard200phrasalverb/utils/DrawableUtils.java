/*
 * Animates view backgrounds by cross-fading two drawables through a TransitionDrawable, and picks
 * two-color gradient pairs from color resources. animateBackgroundGradient draws the old gradient
 * in the caller's orientation and the new one in a random orientation. It returns the new colors
 * and orientation in a CustomInfo1, which match what a following call takes as its old side.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;

import com.telviza.atflashcard200phrasalverb.R;

public class DrawableUtils {
    private static GradientDrawable.Orientation getRandomGradientOrientation() {
        GradientDrawable.Orientation[] orientations = new GradientDrawable.Orientation[]{
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BR_TL
        };
        return orientations[RandomUtils.randInt(0, orientations.length - 1)];
    }

    /**
     * Holder for the colors and orientation of the gradient just animated to. It stores the array
     * reference exactly as it was passed.
     */
    public static class CustomInfo1{
        private final int[] nextColor;
        private final GradientDrawable.Orientation orient;
        public int[] getColor(){
            return nextColor;
        }
        public GradientDrawable.Orientation getOrient(){
            return orient;
        }

        CustomInfo1(int[] nextColor, GradientDrawable.Orientation orient) {
            this.nextColor = nextColor;
            this.orient = orient;
        }
    }

    /**
     * Animator 2 basckground
     */
    public static Drawable animateBackground(View v1, int duration, Drawable oldDrawable, Drawable nextDrawable) {
        Drawable[] drawables = new Drawable[]{oldDrawable, nextDrawable};
        // The cast on the next line works because the background was just set to this
        // TransitionDrawable.
        v1.setBackgroundDrawable(new TransitionDrawable(drawables));
        ((TransitionDrawable) v1.getBackground()).startTransition(duration);
        // Returns nextDrawable, which is what the view shows once the transition finishes.
        return nextDrawable;
    }

    /**
     * Animator 2 gradient background.
     */
    public static CustomInfo1 animateBackgroundGradient(
            View v1,
            int[] oldColours, int[] nextColours, int duration, GradientDrawable.Orientation orientation) {
        // Only the first two entries of each color array are used, so an array shorter than two
        // throws ArrayIndexOutOfBoundsException.
        Drawable oldD, nextD;
        // Previous color
        oldD = CustomDrawableUtils.createGradientDrawable(new int[]{oldColours[0],
                oldColours[1]}, orientation);
        // The new orientation is drawn independently of the old one, so it can repeat it.
        GradientDrawable.Orientation newOrientation = getRandomGradientOrientation();
        // New color
        nextD = CustomDrawableUtils.createGradientDrawable(new int[]{nextColours[0],
                nextColours[1]}, newOrientation);
        Drawable[] arrd = new Drawable[]{oldD, nextD};
        TransitionDrawable trans = new TransitionDrawable(arrd);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v1.setBackground(trans);
        }
        ((TransitionDrawable) v1.getBackground()).startTransition(duration == 0 ? 3000 : duration);
        return new CustomInfo1(nextColours, newOrientation);
    }

    /**
     * Đổi màu nền
     * @param context context
     * @param currentSubTheme current sub theme
     * @param forceUseDefault is get first item
     * @return gradient background info couple color
     */
    public static int[] getRandomBackgroundFlatGradientCoupleColor(Context context, int currentSubTheme,
                                                                   boolean forceUseDefault) {
        // Delegates to the variant below, passing only the context and forceUseDefault.
        return getRandomBackgroundFlatGradientCoupleColor0(context, forceUseDefault);
    }
    public static int[] getRandomBackgroundFlatGradientCoupleColor0(Context context, boolean forceUsedDefault){
        // Both pairs hold the same two colors in opposite order, so a random pick only reverses
        // which color the gradient starts with.
        int[][] colors = new int[][]{
                {context.getResources().getColor(R.color.gradient_color_combo_1),
                        context.getResources().getColor(R.color.gradient_color_combo_1s)},

                {context.getResources().getColor(R.color.gradient_color_combo_1s),
                        context.getResources().getColor(R.color.gradient_color_combo_1)}
        };
        // With forceUsedDefault the result is always the first pair; otherwise each pair has an
        // equal chance.
        if(forceUsedDefault){
            return colors[0];
        }
        return colors[RandomUtils.randInt(0 , colors.length - 1)];
    }
}
