/*
 * Shows a one-shot burst of tiny star particles at a view after a delay, posting it through a
 * Handler on the calling thread's looper.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.plattysoft.leonids.ParticleSystem;

public class EffectUtils {

    public static void explosionEffect1(final View showPlace, final Activity activity, final boolean doPlaySound, int delay){

        new Sound(activity);
        final int[] iconsFirework = {R.drawable.icon_star_tiny};
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Up to 100 particles, each living 1000 ms; oneShot emits 50 from showPlace, and
                // they fade out over 700 ms.
                ParticleSystem particleSystem = new ParticleSystem(activity, 100, iconsFirework[RandUtils.randInt(0, iconsFirework.length - 1)], 1000);
                particleSystem.setFadeOut(700)
                        .setAcceleration(0f, 0)
                        .setSpeedRange(0.2f, 0.1f)
                        .oneShot(showPlace, 50);
            }
        }, delay);
    }
}
