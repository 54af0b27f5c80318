/*
 * Builds Android view animations, either in code (scale, alpha, translate) or from anim resources,
 * and hands each one to run. run posts the animation on the view after the delay and attaches an
 * end listener. An appearing view is set VISIBLE only when the post fires, so a view left
 * INVISIBLE stays hidden through the delay. A disappearing view is set INVISIBLE at the end,
 * because a view animation changes neither visibility nor layout by itself. The Activity is used
 * only to load resource animations.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.telviza.atflashcard200phrasalverb.interfaces.CustomAnimationListener;

/**
 * The screens' view animations. Each starts after its delay; a view that appears is made visible
 * then, and one that goes away is hidden when its animation ends.
 */
public class AnimationObject {

    /**
     * Durations in milliseconds, as Animation.setDuration takes them.
     */
    private static final int FAST = 300;
    private static final int NORMAL = 500;
    private static final int SLOW = 1000;

    private final Activity mActivity;

    public AnimationObject(Activity activity) {
        mActivity = activity;
    }

    /**
     * Runs the anim resource on the view, shown or hidden at the end, then calls the listener.
     */
    public void animation(boolean show, View view, int animRes, int delay, int duration, CustomAnimationListener listener) {
        // setDuration is called after loading, so the passed duration replaces whatever the
        // resource declares.
        Animation animation = AnimationUtils.loadAnimation(mActivity, animRes);
        animation.setDuration(duration);
        run(view, animation, delay, show, listener);
    }

    public void animateView_appearFromHellLikeDotsGame(View view, int delay) {
        // Scales from nothing to full size about the view's centre, with pivots at 0.5 of its own
        // width and height. The overshoot interpolator passes full size before settling, which
        // gives a pop.
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(NORMAL);
        run(view, animation, delay, true, null);
    }

    public void animateView_appear_stretchOut(View view) {
        // Grows only the width from 0 to full about the centre; the height stays unchanged
        // throughout.
        run(view, stretch(0f, 1f), 0, true, null);
    }

    public void animateView_disappear_stretchIn(View view) {
        run(view, stretch(1f, 0f), 0, false, null);
    }

    public void animateView_fadeInSlow(View view) {
        animateView_fadeInSlow(view, 0);
    }

    public void animateView_fadeInSlow(View view, int delay) {
        run(view, fade(0f, 1f, SLOW), delay, true, null);
    }

    public void animateView_fadeOut(View view, int delay) {
        run(view, fade(1f, 0f, FAST), delay, false, null);
    }

    public void animateView_fadeOutSlow(View view) {
        run(view, fade(1f, 0f, SLOW), 0, false, null);
    }

    public void animateView_slideInFromBottomVibrate(View view, int delay) {
        // Starts one full view height below its place and rises to it; the overshoot carries it a
        // little past before it settles.
        Animation animation = slide(0f, 0f, 1f, 0f, NORMAL);
        animation.setInterpolator(new OvershootInterpolator());
        run(view, animation, delay, true, null);
    }

    public void animateView_slideInFromLeftVibrateFast(View view, int delay) {
        run(view, AnimationUtils.loadAnimation(mActivity, R.anim.appear_from_left_vibrate_fast), delay, true, null);
    }

    public void animateView_slideInFromTopVibrate(View view, int delay) {
        run(view, AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_top_vibrate), delay, true, null);
    }

    public void animateView_slideOutToBottomFast(View view, int delay) {
        // Moves down by one full view height, and is then hidden by run.
        run(view, slide(0f, 0f, 0f, 1f, FAST), delay, false, null);
    }

    public void animateView_slideOutToLeftCrazy(View view) {
        run(view, AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_to_left_crazy), 0, false, null);
    }

    public void animateView_slideOutToTopCrazy(View view, int delay) {
        // Moves up by one view height; the overshoot goes beyond that before settling, and run
        // then hides the view.
        Animation animation = slide(0f, 0f, 0f, -1f, FAST);
        animation.setInterpolator(new OvershootInterpolator());
        run(view, animation, delay, false, null);
    }

    public void slideInFromRightVibrate(View view) {
        run(view, AnimationUtils.loadAnimation(mActivity, R.anim.appear_from_right_vibrate_fast), 0, true, null);
    }

    public void slideOutToRightVibrate(View view) {
        run(view, AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_to_right_crazy), 0, false, null);
    }

    /** A short shake from side to side. */
    public void animateView_vibrate(Context context, View view) {
        run(view, shake(3, FAST), 0, true, null);
    }

    /** A shake of five swings. */
    public void animateView_vibrate5(View view) {
        run(view, shake(5, NORMAL), 0, true, null);
    }

    /**
     * Scales X only (Y fixed at 1), pivoting on the view's centre, so the view opens or closes
     * from the middle outwards.
     */
    private static Animation stretch(float fromX, float toX) {
        Animation animation = new ScaleAnimation(fromX, toX, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(NORMAL);
        return animation;
    }

    private static Animation fade(float from, float to, int duration) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Offsets are fractions of the view's own size. For example, fromY 1 starts one view height
     * below the laid-out position, and toY -1 ends one height above it.
     */
    private static Animation slide(float fromX, float toX, float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * The translate target is 5% of the view's width. CycleInterpolator outputs sin(2π·swings·t),
     * which swings between +1 and -1, so the view moves ±5% of its width. For example, shake(3,
     * 300) makes three full swings of 100 ms each and ends back in place.
     */
    private static Animation shake(int swings, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.05f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setInterpolator(new CycleInterpolator(swings));
        animation.setDuration(duration);
        return animation;
    }

    /**
     * The listener is attached before the post, so the end callback is in place by the time
     * startAnimation runs.
     */
    private void run(final View view, final Animation animation, int delay, final boolean show,
                     final CustomAnimationListener listener) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // INVISIBLE keeps the view's layout space, so surrounding views do not shift when
                // it goes.
                if (!show) {
                    view.setVisibility(View.INVISIBLE);
                }
                // Only animation() passes a listener; every other entry point passes null.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Visibility is switched inside the delayed runnable rather than before it, so the
                // view does not show in its final state during the delay.
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
                view.startAnimation(animation);
            }
        }, delay);
    }
}
