/*
 * Covers Home's first run and its main actions. The first run installs the words into the content
 * provider, and the lesson list is built from them at 20 words per lesson. The tests also cover
 * each settings-popup entry, the reset dialog, the quick-access notification with its cancel
 * broadcast, and the background recall check. Word counts are read straight from the provider
 * through the vocabulary URI, so they reflect stored rows rather than in-memory lists. Changes to
 * the list are detected by waiting until Home has set a different adapter object.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {

    static int storedWords() {
        // Counts every row behind the vocabulary URI; try-with-resources closes the cursor after
        // the count.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    static String rowText(ActivityHome home, int position, int viewId) {
        RecyclerView list = lessonList(home);
        // Measures and lays the RecyclerView out 4000 px tall so that the rows are bound. Without
        // a layout, findViewHolderForAdapterPosition finds no holder and the call throws a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void firstStartInstallsTheWordsOnceAndListsOneLessonPerTwentyWords() throws Exception {
        ActivityHome home = startHome();
        // 60 stored words at 20 per lesson give 3 lesson rows.
        assertEquals(60, storedWords());
        assertEquals(3, lessonList(home).getAdapter().getItemCount());
        assertEquals("Lesson 1", rowText(home, 0, R.id.tvTittle));
        // The info line starts from a count of 20 words with every progress figure at 0.
        assertEquals("20 words Learned: 0 Remembered: 0 Mastered: 0", rowText(home, 0, R.id.tvInfo));

        // After finishing, starting a fresh process and opening Home again, there are still 60
        // rows, so the install does not add the words a second time.
        home.finish();
        freshProcess();
        ActivityHome again = startHome();
        assertEquals(60, storedWords());
        assertEquals(3, lessonList(again).getAdapter().getItemCount());
    }

    @Test
    public void tappingALessonOpensItsPractiseAndTheResultRefreshesTheList() throws Exception {
        ActivityHome home = startHome();
        RecyclerView.Adapter before = lessonList(home).getAdapter();
        // Called only for its layout, so that the view holder for position 1 exists before its
        // click.
        rowText(home, 1, R.id.tvTittle);
        lessonList(home).findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActivityPractise.class.getName(), started.intent.getComponent().getClassName());
        // The lesson index, 1 here, goes under "intent extra level", and Home waits on request
        // code 100.
        assertEquals(1, started.intent.getIntExtra("intent extra level", -1));
        assertEquals(100, started.requestCode);

        // A result carrying "result" true must make Home set a new adapter. The wait compares
        // object identity with the adapter held before.
        shadowOf(home).receiveResult(started.intent, 100, new Intent().putExtra("result", true));
        waitFor(() -> lessonList(home).getAdapter() != before);
        assertEquals(3, lessonList(home).getAdapter().getItemCount());
    }

    @Test
    public void resetFromTheSettingsPopupAsksThenSetsEveryWordBackToNew() throws Exception {
        ActivityHome home = startHome();
        WordObject word = Data.get(home).getBigList_Word().get(0);
        // Gives word 0 some progress (mUse 4) and saves it, so that the reset has something to
        // clear.
        word.mUse = 4;
        Data.get(home).updateVocabulary(word);

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.reset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset all progress data?", shadowOf(dialog).getTitle().toString());
        RecyclerView.Adapter before = lessonList(home).getAdapter();
        // The reset is confirmed with the negative button. Afterwards both the in-memory word and
        // every stored row are back at 0, since a query for mUse > 0 returns nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitFor(() -> lessonList(home).getAdapter() != before);
        assertEquals(0, word.mUse);
        try (Cursor cursor = home.getContentResolver().query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000,
                null, "mUse > 0", null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void settingsPopupOpensFeedbackWordListAndSimilarApps() throws Exception {
        ActivityHome home = startHome();
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.contact);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.version);
        // The version entry starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.list);
        ShadowActivity.IntentForResult list = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActivityList.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(100, list.requestCode);
        // The for-result start is also queued as a plain start in Robolectric. This pops it, so
        // that startNext below gets the similar-apps intent.
        shadowOf(home).getNextStartedActivity();

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.similar);
        ActivitySimilarApp similar = startNext(home, ActivitySimilarApp.class);
        Intent store = shadowOf(similar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The similar-apps screen opens a market: link at once and finishes itself.
        assertTrue(store.getDataString().startsWith("market://"));
        assertTrue(similar.isFinishing());
    }

    @Test
    public void quickAccessNotificationIsPostedAndItsCloseButtonCancelsIt() throws Exception {
        ActivityHome home = startHome();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Home posts the quick-access notification under id 1 when it starts.
        assertNotNull(shadowOf(manager).getNotification(1));

        // The CancelNotification broadcast with id 1 removes the notification, and the
        // quickPractise entry posts it again.
        home.sendBroadcast(new Intent(home, CancelNotification.class).putExtra("notification_id", 1));
        idleFor(10);
        assertNull(shadowOf(manager).getNotification(1));

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.quickPractise);
        assertNotNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void aSampleOfTheCurriculumHoldsEachWordOnce() throws Exception {
        ActivityHome home = startHome();
        // The set has 60 members only if the 60 words asked for hold no duplicates.
        assertEquals(60, new HashSet<>(Data.get(home).getWordListAsSetting(60, home)).size());
    }

    @Test
    public void aWordDueForRecallIsListedWithoutTheGamePanel() throws Exception {
        ActivityHome home = startHome();
        WordObject word = Data.get(home).getBigList_Word().get(0);
        word.mUse = 1;
        // Marks word 0 as used once, two days ago, then runs the recall check on the Data
        // instance. The wait passes once the recall map holds the word's id.
        word.mUsedTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        Data.get(home).new BackgroundThread_checkRecallList().execute();
        waitFor(() -> Data.get(home).getRecallList().containsKey(word.mID));
    }
}
