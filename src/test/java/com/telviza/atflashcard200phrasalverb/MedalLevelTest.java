/*
 * Robolectric tests for two screens reached from home's settings menu: the medal board, where
 * ranks unlock as words are learned, and the level list, where levels can be locked.
 * boardAfterLearning marks words as used through the content provider and restarts the app. It
 * resets the current-rank preference to -1 so the test can wait until home has worked the rank out
 * again, and only then opens the board. The level tests check lock icons, the confirmation dialog
 * and the two level preferences. They also check stars on a recycled row and the word list a level
 * row opens, whose label taps are saved.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class MedalLevelTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int background(View view, int id) {
        // Returns the drawable resource a view's background was created from, so tests can compare
        // it with R.drawable ids.
        return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int pref(String key) {
        // Falls back to 1 when the key has never been written.
        return SharedPreferencesUtils.getIntPref(key, RuntimeEnvironment.getApplication(), 1);
    }

    /** Marks the words with the first ids as used once, starts the app again and opens the board. */
    private ActivityMedalBoard boardAfterLearning(int words) throws Exception {
        startHome();
        ContentValues used = new ContentValues();
        used.put("mUse", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, used, "id <= " + words, null);
        freshProcess();
        // -1 is a marker: the wait below ends only once home has written a real rank over it.
        SharedPreferencesUtils.setIntPref(-1, RuntimeEnvironment.getApplication(), ConstantUtil.PREF_KEY_CURRENT_RANK);
        ActivityHome home = startHome();
        waitFor(() -> pref(ConstantUtil.PREF_KEY_CURRENT_RANK) != -1);
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.medalBoard);
        ActivityMedalBoard board = startNext(home, ActivityMedalBoard.class);
        // Gives the board two seconds of looper time, and the later idleFor(2000) calls do the
        // same after clicks, before any views are read.
        idleFor(2000);
        return board;
    }

    private static int cover(ActivityMedalBoard board, int position) {
        ListView medals = (ListView) board.findViewById(R.id.acMedal_listView);
        // The cover image is VISIBLE while a rank is still locked and GONE once it is reached.
        return medals.getAdapter().getView(position, null, medals).findViewById(R.id.imv_uncover).getVisibility();
    }

    @Test
    public void wordsLearnedBeforeAStartUncoverTheRanksTheyReach() throws Exception {
        // With no learned words, even the first rank stays covered.
        assertEquals(View.VISIBLE, cover(boardAfterLearning(0), 0));

        // Five learned words uncover rank 0 but not rank 1; ten uncover rank 1, and twenty uncover
        // rank 2 in the next test.
        ActivityMedalBoard board = boardAfterLearning(5);
        assertEquals(View.GONE, cover(board, 0));
        assertEquals(View.VISIBLE, cover(board, 1));
        ListView medals = (ListView) board.findViewById(R.id.acMedal_listView);
        shadowOf(medals).performItemClick(0);
        idleFor(2000);
        // Clicking an uncovered rank shows that rank's own medal image in the detail panel.
        assertEquals(((MedalObj) medals.getAdapter().getItem(0)).getImage(),
                background(board.getWindow().getDecorView(), R.id.trophy_imv_achievementScore));

        board = boardAfterLearning(10);
        assertEquals(View.GONE, cover(board, 1));
        assertEquals(View.VISIBLE, cover(board, 2));
    }

    @Test
    public void theMedalBoardCoversRanksAboveTheCurrentOneAndOpensADetailPanel() throws Exception {
        ActivityMedalBoard board = boardAfterLearning(20);
        ListView medals = (ListView) board.findViewById(R.id.acMedal_listView);
        assertEquals(View.VISIBLE, medals.getVisibility());
        // The board lists 53 ranks. Row index 2 is "PRIVATE 2 STAR" at 20 words, reached here,
        // while row 3 is still covered.
        assertEquals(53, medals.getAdapter().getCount());
        View third = medals.getAdapter().getView(2, null, medals);
        assertEquals("PRIVATE 2 STAR", text(third, R.id.tv1));
        assertEquals("LEARNED 20 WORDS", text(third, R.id.tv2));
        assertEquals(R.drawable.medal03_private_2star, background(third, R.id.imv_medal));
        assertEquals(View.GONE, third.findViewById(R.id.imv_uncover).getVisibility());
        assertEquals(View.VISIBLE, medals.getAdapter().getView(3, null, medals).findViewById(R.id.imv_uncover).getVisibility());

        // Rank 9 needs 250 words and has not been reached, so its detail panel shows the uncover
        // image in place of the medal.
        shadowOf(medals).performItemClick(9);
        idleFor(2000);
        assertEquals(View.VISIBLE, board.findViewById(R.id.trophy_rl_detail2).getVisibility());
        assertEquals("CORPORAL 1 STAR", text(board.getWindow().getDecorView(), R.id.trophy_tv_achievementScore2));
        assertEquals("Learned 250 words", text(board.getWindow().getDecorView(), R.id.trophy_tv_achievementScoreDescription2));
        assertEquals(R.drawable.uncover, background(board.getWindow().getDecorView(), R.id.trophy_imv_achievementScore));

        // The first back only hides the detail panel and leaves the list showing; the second back
        // finishes the activity.
        board.onBackPressed();
        idleFor(2000);
        assertEquals(View.INVISIBLE, board.findViewById(R.id.trophy_rl_detail2).getVisibility());
        assertEquals(View.VISIBLE, medals.getVisibility());
        board.onBackPressed();
        idleFor(1000);
        assertTrue(board.isFinishing());
    }

    /**
     * The share chooser follows once the media store has taken the picture; Robolectric's
     * graphics cannot decode it back for the media store, so the test stops at the written file.
     */
    @Test
    public void shareWritesTheScreenshot() throws Exception {
        ActivityMedalBoard board = openFromHomeMenu(R.id.medalBoard, ActivityMedalBoard.class);
        idleFor(2000);
        board.findViewById(R.id.trophy_tv_achievementSave2).performClick();
        // Only .jpg files in external storage are counted, and exactly one must have been written.
        File[] shots = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, shots.length);
        // The file name is a timestamp of the form yyyy-MM-dd_HH-mm-ss.jpg.
        assertTrue(shots[0].getName(), shots[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(shots[0])) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds an encoded JPEG.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
    }

    @Test
    public void levelsShowTheirLockAndAHigherLevelAsksBeforeItIsSelected() throws Exception {
        ActivityLevel levels = openFromHomeMenu(R.id.level, ActivityLevel.class);
        ListView list = (ListView) levels.findViewById(R.id.acLevel_lv);
        // There are three levels: level 1 is shown as selected with a check and level 3 is shown
        // locked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Lesson 1", text(list.getAdapter().getView(0, null, list), R.id.tv1));
        assertEquals(R.drawable.ic_check, background(list.getAdapter().getView(0, null, list), R.id.img_check));
        assertEquals(R.drawable.ic_lock, background(list.getAdapter().getView(2, null, list), R.id.img_check));

        // Choosing the locked level asks first; confirming sets both the selected level and the
        // highest unlocked level to 3.
        list.getAdapter().getView(2, null, list).findViewById(R.id.ll_check).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change level", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals(3, pref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL));
        assertEquals(3, pref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL));

        // The dialog record is cleared, so the null check below proves that no new dialog
        // appeared.
        ShadowAlertDialog.reset();
        ListView again = (ListView) levels.findViewById(R.id.acLevel_lv);
        // Level 2 now lies below the unlocked level 3, so it is selected without a dialog and the
        // unlocked level stays 3.
        again.getAdapter().getView(1, null, again).findViewById(R.id.ll_check).performClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, pref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL));
        assertEquals(3, pref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL));
    }

    @Test
    public void aReusedLevelRowShowsItsOwnStars() throws Exception {
        ActivityHome home = startHome();
        for (WordObject word : Data.get(home).getListOfListAsLevel().get(0)) {
            // Gives every word of the first level mUse 5 in memory, so that level's row shows a
            // gold star.
            word.mUse = 5;
        }
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.level);
        ListView list = (ListView) startNext(home, ActivityLevel.class).findViewById(R.id.acLevel_lv);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(R.drawable.is_star_gold_100, background(first, R.id.customListItem_ibStar1));
        // Passing the first row in as convertView for row 1 checks that a recycled view is reset
        // to a gray star and keeps no star from level 1.
        assertEquals(R.drawable.ic_star_gray, background(list.getAdapter().getView(1, first, list), R.id.customListItem_ibStar1));
    }

    @Test
    public void aLevelRowOpensItsWordsWhoseLabelsCycleAndSave() throws Exception {
        ActivityLevel levels = openFromHomeMenu(R.id.level, ActivityLevel.class);
        ListView list = (ListView) levels.findViewById(R.id.acLevel_lv);
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(levels).getNextStartedActivity();
        // The extra counts levels from 1, so list position 1 opens level 2.
        assertEquals(2, open.getIntExtra("intent extra level", -1));
        // The started intent is not launched on its own, so the word list activity is built from
        // it by hand.
        ActivityLevelWordList words = Robolectric.buildActivity(ActivityLevelWordList.class, open).setup().get();
        ListView rows = (ListView) words.findViewById(R.id.acLevelWordList);
        assertEquals(20, rows.getAdapter().getCount());
        WordObject word = Data.get(words).getListOfListAsLevel().get(1).get(0);
        assertEquals(word.mTittle, text(rows.getAdapter().getView(0, null, rows), R.id.customListItem_tv1));

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvLabel).performClick();
        // A label tap on a new word sets mUse 2, shows "Learned" and saves it, just as on the full
        // list screen.
        assertEquals(2, word.mUse);
        assertEquals("Learned", text(rows.getAdapter().getView(0, null, rows), R.id.tvLabel));
        assertEquals(1, words.getContentResolver().query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000,
                null, "mUse = 2", null, null).getCount());
    }
}
