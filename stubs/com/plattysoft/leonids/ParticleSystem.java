package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Small replacement for Leonids' ParticleSystem, which no registry here serves: oneShot throws
 * copies of one drawable out of the middle of a view, each flying off in a random direction at a
 * speed from the range and fading out over its last part of life. Only the members that the app
 * calls.
 */
public class ParticleSystem {
    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableRedId;
    private final long mTimeToLive;
    private long mFadeOut;
    private float mSpeedMin;
    private float mSpeedMax;
    private final Random mRandom = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mDrawableRedId = drawableRedId;
        mTimeToLive = timeToLive;
    }

    public ParticleSystem setFadeOut(long milliseconds) {
        mFadeOut = milliseconds;
        return this;
    }

    /** Particles here fly in straight lines, so the acceleration is taken and not applied. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    /** Speeds are in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float speedMinimum, float speedMaximum) {
        mSpeedMin = Math.min(speedMinimum, speedMaximum);
        mSpeedMax = Math.max(speedMinimum, speedMaximum);
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = (ViewGroup) mActivity.findViewById(android.R.id.content);
        int[] parentPos = new int[2];
        int[] emitterPos = new int[2];
        parent.getLocationInWindow(parentPos);
        emitter.getLocationInWindow(emitterPos);
        float x = emitterPos[0] - parentPos[0] + emitter.getWidth() / 2f;
        float y = emitterPos[1] - parentPos[1] + emitter.getHeight() / 2f;
        for (int i = 0; i < Math.min(numParticles, mMaxParticles); i++) {
            final ImageView particle = new ImageView(mActivity);
            particle.setImageResource(mDrawableRedId);
            parent.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(x);
            particle.setY(y);
            double angle = mRandom.nextDouble() * 2 * Math.PI;
            float distance = (mSpeedMin + mRandom.nextFloat() * (mSpeedMax - mSpeedMin)) * mTimeToLive;
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .setDuration(mTimeToLive)
                    .start();
            particle.animate()
                    .alpha(0f)
                    .setStartDelay(mTimeToLive - mFadeOut)
                    .setDuration(mFadeOut)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(particle);
                        }
                    })
                    .start();
        }
    }
}
