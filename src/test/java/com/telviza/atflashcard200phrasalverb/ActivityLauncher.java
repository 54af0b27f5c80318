package com.telviza.atflashcard200phrasalverb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start. Starts the app's launcher activity under Robolectric as a launcher
 * does, lets its background work finish and prints each visible text with its view id.
 * Its name matches none of Surefire's default includes, so plain {@code mvn test} skips it.
 * Run: mvn -B -q test -Dtest=ActivityLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncher {

    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        System.out.println("Started " + activity.getClass().getName() + " title=" + activity.getTitle());
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
