package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.billingclient.api.BillingTestAccess;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: each starts as a fresh process would, with the app's singletons
 * cleared, and drives the main looper while background tasks finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        setStatic(Data.class, "sData", null);
        setStatic(ActivityQuickPractise.class, "sAc", null);
        setStatic(ActivityFlashCardSound.class, "mCurr", 0);
        ActivityHome.sActivityHome = null;
        Speaker.sSpeaker = null;
        BillingTestAccess.reset();
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while background tasks go on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets posted and delayed work run for the given time. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts the launcher activity as a launcher does and waits until its lessons are listed. */
    static ActivityHome startHome() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final ActivityHome home = (ActivityHome) Robolectric.buildActivity(ActivityHome.class, launch).setup().get();
        waitFor(() -> lessonList(home).getAdapter() != null && !Data.get(home).isCheckAndInsertData());
        return home;
    }

    /** Clicks the item of the popup menu that was shown last. */
    static void clickPopupItem(int itemId) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(window.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Starts Home, then the screen that the item of its settings popup opens. */
    static <T extends Activity> T openFromHomeMenu(int itemId, Class<T> cls) throws InterruptedException {
        ActivityHome home = startHome();
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(itemId);
        return startNext(home, cls);
    }

    /** Lets the speech engine finish its start, as a device's does. */
    static TextToSpeech speechReady() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    static RecyclerView lessonList(ActivityHome home) {
        return (RecyclerView) home.findViewById(R.id.item_list);
    }

    /** Starts the activity that the given one asked for, with Home alive underneath. */
    static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(cls.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
