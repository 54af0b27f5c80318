/*
 * Lays out each screen, dialog and notification at the size of a phone and walks its view tree. A
 * test fails when a visible view that is tapped or shows text has no size or is clipped. The
 * recursive check carries a scrolls flag down the tree. Inside a list, a scroll view or a
 * RecyclerView, views may lie off the window, and only their full width is checked there. Each
 * test sets the home field before fromMenu uses it. Icons are compared by the resource id their
 * drawable was created from.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every screen laid out at a phone's size, 480 x 800 px: each control a user taps, and each label, has room. */
@Config(qualifiers = "w320dp-h533dp-port-hdpi")
public class LayoutTest extends AppTest {

    /**
     * Set by each test before fromMenu runs, since fromMenu opens Home's popup.
     */
    private ActivityHome home;

    /** Lets the screen's animations end, then checks its window. */
    private static <T extends Activity> T assertRoomy(T screen) {
        idleFor(3000);
        View window = screen.getWindow().getDecorView();
        // The qualifiers give 320 dp at hdpi's 1.5 scale, so the decor view must be 480 px wide.
        assertEquals(480, window.getWidth());
        // The walk starts with scrolls false, so top-level views must lie whole on the window.
        assertRoomy(window, false);
        return screen;
    }

    /** Lays a notification's views out as the status bar does, then checks them. */
    private static void assertRoomy(android.widget.RemoteViews views, int heightDp) {
        Context app = RuntimeEnvironment.getApplication();
        View shown = views.apply(app, new FrameLayout(app));
        // The width is exactly 480 px and the height is at most heightDp × 1.5 px, the hdpi scale.
        // So 64 dp gives 96 px and 256 dp gives 384 px.
        shown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightDp * 3 / 2, View.MeasureSpec.AT_MOST));
        shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
        assertRoomy(shown, false);
    }

    /**
     * A visible view that is tapped (a click listener, or a row of a list with an item listener) or
     * that shows text has a size and lies whole inside its parents and the window; inside a list or
     * a scroll view, only its width counts, as the rest scrolls into view.
     */
    private static void assertRoomy(View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as tapped if it has a click listener or is a direct child of an
        // AdapterView that has an item listener. It counts as a label if it is a TextView with
        // non-empty text.
        boolean tapped = view.hasOnClickListeners() || (view.getParent() instanceof AdapterView
                && ((AdapterView<?>) view.getParent()).getOnItemClickListener() != null);
        boolean label = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (tapped || label) {
            // Names the view by its resource entry when it has an id, and by toString otherwise,
            // for the failure messages.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " has no room", view.getWidth() > 0 && view.getHeight() > 0);
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when no part of the view shows on the window.
            // That is allowed only inside a scrolling container.
            boolean onScreen = view.getGlobalVisibleRect(shown);
            assertTrue(name + " is off the window", onScreen || scrolls);
            if (onScreen) {
                // The full width must be visible even inside a list, so a 200 px row clipped to
                // 150 px fails there too. Height is checked only outside scrolling containers.
                assertEquals(name + " is cut off", view.getWidth(), shown.width());
                assertTrue(name + " is cut off", scrolls || view.getHeight() == shown.height());
            }
        }
        if (view instanceof ViewGroup) {
            // Once set, the flag stays true for the whole subtree below that container.
            boolean inner = scrolls || view instanceof AdapterView || view instanceof ScrollView || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertRoomy(((ViewGroup) view).getChildAt(i), inner);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(View view, int id) {
        ImageView image = (ImageView) view.findViewById(id);
        // Uses the image's own drawable when it has one and falls back to its background.
        return shadowOf(image.getDrawable() != null ? image.getDrawable() : image.getBackground()).getCreatedFromResId();
    }

    private <T extends Activity> T fromMenu(int itemId, Class<T> cls) {
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(itemId);
        return assertRoomy(startNext(home, cls));
    }

    @Test
    public void homeShowsItsLessonsAndItsNotificationAndALessonsPractiseHasRoom() throws Exception {
        home = assertRoomy(startHome());
        View firstLesson = lessonList(home).getChildAt(0);
        // At least part of the first lesson row must be visible on the window.
        assertTrue("no lesson row on screen", firstLesson != null && firstLesson.getGlobalVisibleRect(new Rect()));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertRoomy(shadowOf(manager).getNotification(1).contentView, 64);

        firstLesson.performClick();
        assertRoomy(startNext(home, ActivityPractise.class));
    }

    @Test
    public void theWordListFlashCardsAndListeningQuizHaveRoom() throws Exception {
        home = startHome();
        fromMenu(R.id.list, ActivityList.class);
        ActivityFlashCard cards = fromMenu(R.id.flashCard, ActivityFlashCard.class);
        // Opens the flash cards' settings dialog and checks the screen again with the dialog
        // showing. Its title and three options must have text.
        cards.findViewById(R.id.acFlashcard_ll_ibSetting).performClick();
        assertRoomy(cards);
        for (int id : new int[]{R.id.customDialog_tvTittle, R.id.customDialog_tvOption1, R.id.customDialog_tvOption2, R.id.customDialog_tvOption3}) {
            assertTrue(text(cards, id).length() > 0);
        }

        ActivityFlashCardSound quiz = fromMenu(R.id.flashCardSound, ActivityFlashCardSound.class);
        quiz.findViewById(R.id.ll_setting).performClick();
        clickPopupItem(R.id.item_list);
        assertRoomy(startNext(quiz, ActivitySoundFlashCardWordList.class));
    }

    @Test
    public void thePlayListAndItsNotificationHaveRoomAndStartWithTheirStates() throws Exception {
        home = startHome();
        ActivityPlayList playList = fromMenu(R.id.playList, ActivityPlayList.class);
        // The play list starts with shuffle shown in its gray icon.
        assertEquals(R.drawable.ic_shuffle_gray, icon(playList.getWindow().getDecorView(), R.id.acPlayList_imv_btnShuffle));
        // Builds the service that the play list started, runs one start command, and checks both
        // of its foreground notification views: compact at 64 dp and expanded at 256 dp.
        TTSService service = Robolectric.buildService(TTSService.class, shadowOf(playList).getNextStartedService()).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertRoomy(notification.contentView, 64);
        assertRoomy(notification.bigContentView, 256);
        Context app = RuntimeEnvironment.getApplication();
        View small = notification.contentView.apply(app, new FrameLayout(app));
        View big = notification.bigContentView.apply(app, new FrameLayout(app));
        for (View shown : new View[]{small, big}) {
            // Both views start with the ic_noti_bar_repeat_2 icon and a "Prev" label; only the
            // expanded view shows the speed, "2'".
            assertEquals(R.drawable.ic_noti_bar_repeat_2, icon(shown, R.id.status_bar_repeat));
            assertEquals("Prev", ((TextView) shown.findViewById(R.id.status_bar_prev)).getText().toString());
        }
        assertEquals("2'", ((TextView) big.findViewById(R.id.status_bar_speed)).getText().toString());
        service.onStartCommand(new Intent(ConstantUtil.ACTION.STOPFOREGROUND_ACTION), 0, 9);
    }

    @Test
    public void medalsLevelsLanguageAndTheCustomListHaveRoom() throws Exception {
        home = startHome();
        ActivityMedalBoard board = fromMenu(R.id.medalBoard, ActivityMedalBoard.class);
        assertTrue(text(board, R.id.trophy_tv_achievement).length() > 0);
        // Taps medal row 0 and then checks the board again with whatever that tap shows.
        shadowOf((ListView) board.findViewById(R.id.acMedal_listView)).performItemClick(0);
        assertRoomy(board);

        ActivityLevel levels = fromMenu(R.id.level, ActivityLevel.class);
        // Tapping level row 1 opens that level's word list.
        shadowOf((ListView) levels.findViewById(R.id.acLevel_lv)).performItemClick(1);
        assertRoomy(startNext(levels, ActivityLevelWordList.class));
        fromMenu(R.id.language, ActivityLanguage.class);
        fromMenu(R.id.chooseWord, ActivityChooseWord.class);
    }

    @Test
    public void quickPractiseSearchAndTheWordPageHaveRoom() throws Exception {
        home = startHome();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Inflates the first active notification's content view. Its add and search buttons each
        // start a quick practise screen, and the started intent is read from the application's
        // queue.
        View notification = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()[0]
                .getNotification().contentView.apply(app, new FrameLayout(app));
        for (int button : new int[]{R.id.status_bar_add, R.id.status_bar_search}) {
            notification.findViewById(button).performClick();
            assertRoomy(Robolectric.buildActivity(ActivityQuickPractise.class, shadowOf(app).getNextStartedActivity()).setup().get());
        }

        // A search for "take" opens the results screen, and its row 0 opens a vocabulary page,
        // which is checked as well.
        ActivitySearchResult result = assertRoomy(Robolectric.buildActivity(ActivitySearchResult.class,
                new Intent(Intent.ACTION_SEARCH).setClass(home, ActivitySearchResult.class).putExtra(SearchManager.QUERY, "take")).setup().get());
        shadowOf(result.getListView()).performItemClick(0);
        assertRoomy(startNext(result, ActivityVocabularyPage.class));
    }
}
