package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.utils.FavoriteHelper;

import org.junit.Test;

public class PractiseTest extends AppTest {

    private ActivityHome home;

    private ActivityPractise startLesson(int lesson) throws Exception {
        home = startHome();
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // given a tall size before a row is looked up.
        lessonList(home).measure(0, 0);
        lessonList(home).layout(0, 0, 480, 4000);
        lessonList(home).findViewHolderForAdapterPosition(lesson).itemView.performClick();
        return startNext(home, ActivityPractise.class);
    }

    private static String text(ActivityPractise practise, int id) {
        return ((TextView) practise.findViewById(id)).getText().toString();
    }

    private static int optionId(int index) {
        return new int[]{R.id.acPractise_tvQuestion1, R.id.acPractise_tvQuestion2, R.id.acPractise_tvQuestion3}[index];
    }

    /**
     * Finds the option whose text equals the word's meaning and throws if none matches, so a
     * missing right answer fails the test.
     */
    private static int rightOption(ActivityPractise practise, WordObject word) {
        for (int i = 0; i < 3; i++) {
            if (text(practise, optionId(i)).equals(word.getNativeLanguage(practise))) {
                return i;
            }
        }
        throw new AssertionError("no right option");
    }

    private static int storedUse(ActivityPractise practise, WordObject word) {
        // Appending the word's id to the content URI selects that one stored row.
        Uri row = Uri.withAppendedPath(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, String.valueOf(word.mID));
        try (Cursor cursor = practise.getContentResolver().query(row, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndexOrThrow("mUse"));
        }
    }

    @Test
    public void aRightAnswerRaisesAndSavesTheWordThenShowsItsMeaning() throws Exception {
        ActivityPractise practise = startLesson(1);
        WordObject word = Data.get(practise).getListOfListAsLevel().get(1).get(0);
        assertEquals(word.mTittle, text(practise, R.id.acPractise_tvWord));
        int right = rightOption(practise, word);
        for (int i = 0; i < 3; i++) {
            if (i != right) {
                // The wrong options may not equal the lowercased meaning either.
                assertNotEquals(word.getNativeLanguage(practise).toLowerCase(), text(practise, optionId(i)));
            }
        }

        // Takes the next option, wrapping around: if the right one is 2, the wrong one is 0.
        int wrong = (right + 1) % 3;
        practise.findViewById(optionId(wrong)).performClick();
        View wrongRow = practise.findViewById(new int[]{R.id.ll1, R.id.ll2, R.id.ll3}[wrong]);
        // A wrong answer gives its row a transition background and leaves mUse at 0.
        assertTrue(wrongRow.getBackground() instanceof TransitionDrawable);
        assertEquals(0, word.mUse);

        practise.findViewById(optionId(right)).performClick();
        // The right answer is tapped twice but mUse rises only to 1, so a repeated tap is not
        // counted again.
        practise.findViewById(optionId(right)).performClick();
        assertEquals(1, word.mUse);
        assertEquals(1, storedUse(practise, word));
        // The meaning panel appears after a delay, so the looper runs for 1.5 seconds first.
        idleFor(1500);
        assertEquals(View.VISIBLE, practise.findViewById(R.id.acPractise_explainCombo).getVisibility());
        assertEquals(word.mTittle, text(practise, R.id.acPractise_tvWordSmall));

        practise.findViewById(R.id.acPractise_tv_Next).performClick();
        assertEquals(View.VISIBLE, practise.findViewById(R.id.acPractise_answerOptionCombo).getVisibility());
        assertNotEquals(word.mTittle, text(practise, R.id.acPractise_tvWord));
    }

    @Test
    public void iKnowThisWordRaisesItToTheNextStandardAndTheBarsFollow() throws Exception {
        ActivityPractise practise = startLesson(0);
        WordObject word = Data.get(practise).getListOfListAsLevel().get(0).get(0);
        assertEquals("I know this word", text(practise, R.id.acPractise_tv_IKnowThisWord));

        practise.findViewById(R.id.acPractise_tv_IKnowThisWord).performClick();
        assertEquals(2, word.mUse);
        assertEquals(2, storedUse(practise, word));
        assertEquals("Learned", text(practise, R.id.acPractise_tvStatusLabel));
        assertEquals("You learned: 1", text(practise, R.id.progressText1));
        assertEquals(5, ((android.widget.ProgressBar) practise.findViewById(R.id.acPracise_progressBar1)).getProgress());

        practise.findViewById(R.id.acPractise_tv_IKnowThisWord).performClick();
        practise.findViewById(R.id.acPractise_tv_IKnowThisWord).performClick();
        assertEquals(6, word.mUse);
        practise.findViewById(R.id.acPractise_tv_IKnowThisWord).performClick();
        // Two more taps reach 6, and a further tap keeps it at 6, so 6 is the top state.
        assertEquals(6, word.mUse);
    }

    @Test
    public void theHeartTogglesTheWordInTheFavouriteList() throws Exception {
        ActivityPractise practise = startLesson(0);
        WordObject word = Data.get(practise).getListOfListAsLevel().get(0).get(0);
        practise.findViewById(R.id.iconFavorite).performClick();
        // The heart adds the word to the favourites and turns red; a second tap removes it.
        assertTrue(FavoriteHelper.isFavorite(practise, word));
        assertEquals(R.drawable.ic_heart_red_96,
                shadowOf(practise.findViewById(R.id.iconFavoriteImg).getBackground()).getCreatedFromResId());
        practise.findViewById(R.id.iconFavorite).performClick();
        assertFalse(FavoriteHelper.isFavorite(practise, word));
    }

    @Test
    public void translateHandsTheMeaningAndSentenceToTheTranslateApp() throws Exception {
        ActivityPractise practise = startLesson(0);
        WordObject word = Data.get(practise).getListOfListAsLevel().get(0).get(0);
        practise.findViewById(R.id.iconTranslate).performClick();
        Intent send = shadowOf(practise).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.google.android.apps.translate", send.getPackage());
        // The shared text is the meaning, with "sby" written out as "somebody", then a newline and
        // the example sentence.
        assertEquals(word.getNativeLanguage(practise).replace("sby", "somebody") + "\n" + word.getSentence(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translateFallsBackToTheWebPageWithoutTheApp() throws Exception {
        ActivityPractise practise = startLesson(0);
        // With activity checking on, a started intent that no installed activity can handle fails;
        // only the registered browser can open https links.
        shadowOf(practise.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(practise.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(practise.getPackageManager()).addIntentFilterForActivity(browser, web);
        practise.findViewById(R.id.iconTranslate).performClick();
        Intent page = shadowOf(practise).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // With no translate app able to take the send intent, the screen opens the translate web
        // page in the browser.
        assertTrue(page.getDataString().startsWith("https://translate.google.com/"));
    }

    @Test
    public void backReturnsResult100AndHomeRefreshesItsList() throws Exception {
        ActivityPractise practise = startLesson(0);
        Object before = lessonList(home).getAdapter();
        practise.onBackPressed();
        assertTrue(practise.isFinishing());
        assertEquals(100, shadowOf(practise).getResultCode());
        // Delivers the practice result to home by hand, since Robolectric does not pass it on by
        // itself.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 100, shadowOf(practise).getResultIntent());
        // Home rebuilds its lesson list after the result, so its adapter becomes a new object.
        waitFor(() -> lessonList(home).getAdapter() != before);
        assertSame(home, ActivityHome.get());
    }
}
