/*
 * Tests the screens that Home opens for a result and how their choices reach the other screens.
 * Those screens are the custom word list, the level choice and the language, and their choices
 * must show up in the flash cards, play list, word list, practise and quick search. openForResult
 * sets the shared home field to a new Home each time. Helpers that read Data or click Home's popup
 * use whatever home was set last. back returns a screen's result to that Home by hand. Checked
 * words are counted in the provider as rows with mIsChecked = 1.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class LanguageChooseWordTest extends AppTest {

    private ActivityHome home;

    private <T extends Activity> T openForResult(int itemId, Class<T> cls, int requestCode) throws Exception {
        // Replaces home on every call, so a test that calls this twice works on the second Home
        // from then on.
        home = startHome();
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(itemId);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Fails unless Home started the screen with the expected request code.
        assertEquals(requestCode, started.requestCode);
        return startNext(home, cls);
    }

    private static String status(ActivityChooseWord choose) {
        return ((TextView) choose.findViewById(R.id.acChooseWord_tv)).getText().toString();
    }

    private static int checked(ActivityChooseWord choose) {
        // Counts provider rows whose mIsChecked is 1, which is how the custom list is stored.
        return choose.getContentResolver().query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000,
                null, "mIsChecked = 1", null, null).getCount();
    }

    /** Goes back from a screen that Home started for a result, as a device hands the result to Home. */
    private void back(Activity screen) {
        screen.onBackPressed();
        // onBackPressed sets the screen's result. Robolectric does not deliver it to Home, so the
        // code and intent are handed to Home's onActivityResult through receiveResult.
        shadowOf(home).receiveResult(new Intent(home, screen.getClass()), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The titles that the flash cards and the play list take, checked on both screens. */
    private Set<String> wordsOfCardsAndPlayList() {
        // Collects the current list's titles. The first flash card's title must be one of them,
        // and the play list must have one row per title. The set is returned for the caller to
        // compare.
        Set<String> titles = new HashSet<>();
        for (WordObject word : Data.get(home).getCurrentList()) {
            titles.add(word.mTittle);
        }
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.flashCard);
        ActivityFlashCard cards = startNext(home, ActivityFlashCard.class);
        assertTrue(titles.contains(((TextView) cards.findViewById(R.id.acFlashCard_tv1)).getText().toString()));
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.playList);
        ActivityPlayList playList = startNext(home, ActivityPlayList.class);
        assertEquals(titles.size(), ((ListView) playList.findViewById(R.id.activityPlayList_lv)).getAdapter().getCount());
        return titles;
    }

    @Test
    public void theCustomListAndTheChosenLevelDecideTheWordsOfCardsAndPlayList() throws Exception {
        ActivityChooseWord choose = openForResult(R.id.chooseWord, ActivityChooseWord.class, ConstantUtil.REQUEST_CODE_SET_CUSTOM_LIST);
        ListView list = (ListView) choose.findViewById(R.id.acChooseWord_lv);
        shadowOf(list).populateItems();
        Set<String> chosen = new HashSet<>();
        // Taps rows 0, 4 and 9 and records their titles. After going back, the cards and the play
        // list must take exactly these three words.
        for (int i : new int[]{0, 4, 9}) {
            shadowOf(list).performItemClick(i);
            chosen.add(((WordObject) list.getAdapter().getItem(i)).mTittle);
        }
        back(choose);
        assertEquals(chosen, wordsOfCardsAndPlayList());

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.level);
        ActivityLevel levels = startNext(home, ActivityLevel.class);
        ListView rows = (ListView) levels.findViewById(R.id.acLevel_lv);
        // Taps the check of level row 1 and confirms the dialog. The words must then be lesson 2's
        // 20, which are index 1 of getListOfListAsLevel.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_check).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        back(levels);
        Set<String> lesson2 = new HashSet<>();
        for (WordObject word : Data.get(home).getListOfListAsLevel().get(1)) {
            lesson2.add(word.mTittle);
        }
        assertEquals(20, lesson2.size());
        assertEquals(lesson2, wordsOfCardsAndPlayList());

        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.chooseWord);
        choose = startNext(home, ActivityChooseWord.class);
        list = (ListView) choose.findViewById(R.id.acChooseWord_lv);
        shadowOf(list).populateItems();
        // Tapping the same three rows again unchecks them and empties the custom list. With the
        // list empty, the cards and the play list take all 60 words, not lesson 2's 20.
        for (int i : new int[]{0, 4, 9}) {
            shadowOf(list).performItemClick(i);
        }
        back(choose);
        assertEquals(60, wordsOfCardsAndPlayList().size());
    }

    @Test
    public void choosingALanguageSavesItAndReturnsItToHome() throws Exception {
        ActivityLanguage language = openForResult(R.id.language, ActivityLanguage.class, ConstantUtil.REQUEST_CODE_SET_LANGUAGE);
        ListView list = (ListView) language.findViewById(R.id.listView);
        // The list has 29 rows. Row 0, VIETNAMESE, is the current choice and gets a 0xffeeeeee
        // background.
        assertEquals(29, list.getAdapter().getCount());
        View current = list.getAdapter().getView(0, null, list);
        assertEquals("VIETNAMESE", ((TextView) current.findViewById(R.id.tv)).getText().toString());
        assertEquals(0xffeeeeee, ((ColorDrawable) current.findViewById(R.id.ll).getBackground()).getColor());
        assertNull(list.getAdapter().getView(1, null, list).findViewById(R.id.ll).getBackground());
        // Other rows have no background, even when bound into the current row's recycled view, so
        // the highlight is cleared on reuse.
        assertNull(list.getAdapter().getView(1, current, list).findViewById(R.id.ll).getBackground());

        // Tapping row 1 saves FRENCH under the language key, returns it as extra "language" with
        // RESULT_OK, and finishes the screen.
        shadowOf(list).performItemClick(1);
        assertEquals("FRENCH", SharedPreferencesUtils.getStringPref(language.getString(R.string.PREFERENCE_KEY_LANGUAGE), language, ""));
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        assertEquals("FRENCH", shadowOf(language).getResultIntent().getStringExtra("language"));
        assertTrue(language.isFinishing());
    }

    /** The first word's meaning in the chosen language shows in the word list, a lesson's practise and the quick search. */
    private void assertMeaningShown(String meaning) throws Exception {
        WordObject first = Data.get(home).getBigList_Word().get(0);
        // The expected meaning must come from getNativeLanguage and must also appear in the word
        // list's grid row 0, in the practise answers and in the quick search.
        assertEquals(meaning, first.getNativeLanguage(home));
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.list);
        GridView grid = (GridView) startNext(home, ActivityList.class).findViewById(android.R.id.list);
        assertEquals(meaning, ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.customListItem_tv2)).getText().toString());

        // Lays the lesson list out so that row 0 has a view holder to click.
        lessonList(home).measure(0, 0);
        lessonList(home).layout(0, 0, 480, 4000);
        lessonList(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityPractise practise = startNext(home, ActivityPractise.class);
        String asked = ((TextView) practise.findViewById(R.id.acPractise_tvWord)).getText().toString();
        String right = null;
        // Finds the asked word's meaning in lesson 1. One of the three answer options must match
        // it, ignoring case. If the title is not found, right stays null, equalsIgnoreCase(null)
        // is false, and the assertion fails with the asked word as its message.
        for (WordObject word : Data.get(home).getListOfListAsLevel().get(0)) {
            right = word.mTittle.equals(asked) ? word.getNativeLanguage(home) : right;
        }
        boolean shown = false;
        for (int id : new int[]{R.id.acPractise_tvQuestion1, R.id.acPractise_tvQuestion2, R.id.acPractise_tvQuestion3}) {
            shown |= ((TextView) practise.findViewById(id)).getText().toString().equalsIgnoreCase(right);
        }
        assertTrue(asked, shown);

        View notification = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1).contentView.apply(home, new FrameLayout(home));
        notification.findViewById(R.id.status_bar_search).performClick();
        ActivityQuickPractise quick = startNext(home, ActivityQuickPractise.class);
        RecyclerView words = (RecyclerView) quick.findViewById(R.id.item_list);
        // Waits for the word list's adapter before typing. Searching the first word's title must
        // then put that word in row 0 with the expected meaning.
        waitFor(() -> words.getAdapter() != null);
        ((EditText) quick.findViewById(R.id.edtSearch)).setText(first.mTittle);
        words.measure(0, 0);
        words.layout(0, 0, 480, 2000);
        View row = words.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(meaning, ((TextView) row.findViewById(R.id.customListItem_tv2)).getText().toString());
    }

    @Test
    public void everyWordHasAMeaningInEveryLanguageAndTheChosenOneShows() throws Exception {
        ActivityLanguage language = openForResult(R.id.language, ActivityLanguage.class, ConstantUtil.REQUEST_CODE_SET_LANGUAGE);
        ListView list = (ListView) language.findViewById(R.id.listView);
        String key = language.getString(R.string.PREFERENCE_KEY_LANGUAGE);
        // Stores each language except the last directly in the preference and requires every word
        // to have a non-empty meaning. The last row, index 28, opens an email chooser, as
        // requestingALanguageOpensAnEmailChooser shows.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            SharedPreferencesUtils.setStringPref((String) list.getAdapter().getItem(i), home, key);
            for (WordObject word : Data.get(home).getBigList_Word()) {
                assertTrue(list.getAdapter().getItem(i) + " " + word.mTittle, word.getNativeLanguage(home).length() > 0);
            }
        }

        // Picks row 1 through the screen itself, which replaces the preference the loop left
        // behind.
        shadowOf(list).performItemClick(1);
        assertMeaningShown("inviter qqn à un rendez-vous");
        String[] meanings = {"デートに誘う", "invite sby on a date"};
        int[] positions = {11, 0};
        // Each round opens a new Home and a new language screen, picks row 11 and then row 0, and
        // checks that the word's meaning in that language shows everywhere.
        for (int i = 0; i < 2; i++) {
            list = (ListView) openForResult(R.id.language, ActivityLanguage.class, ConstantUtil.REQUEST_CODE_SET_LANGUAGE).findViewById(R.id.listView);
            shadowOf(list).populateItems();
            shadowOf(list).performItemClick(positions[i]);
            assertMeaningShown(meanings[i]);
        }
    }

    @Test
    public void requestingALanguageOpensAnEmailChooser() throws Exception {
        ActivityLanguage language = openForResult(R.id.language, ActivityLanguage.class, ConstantUtil.REQUEST_CODE_SET_LANGUAGE);
        ListView list = (ListView) language.findViewById(R.id.listView);
        // Row 28, the last of the 29, does not choose a language but starts a chooser.
        shadowOf(list).performItemClick(28);
        Intent chooser = shadowOf(language).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void tappingAWordTogglesItInTheCustomListAndSavesIt() throws Exception {
        ActivityChooseWord choose = openForResult(R.id.chooseWord, ActivityChooseWord.class, ConstantUtil.REQUEST_CODE_SET_CUSTOM_LIST);
        ListView list = (ListView) choose.findViewById(R.id.acChooseWord_lv);
        assertEquals(60, list.getAdapter().getCount());
        // The status line gives the count and then the titles in parentheses, each title followed
        // by ", ".
        assertEquals("0 word in custom list.\n()", status(choose));

        shadowOf(list).populateItems();
        // Tapping row 0 adds "ask out", stores it as checked and shows its check mark. A second
        // tap removes it from the provider.
        shadowOf(list).performItemClick(0);
        assertEquals("1 word in custom list.\n(ask out, )", status(choose));
        assertEquals(1, checked(choose));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_check).getVisibility());

        shadowOf(list).performItemClick(0);
        assertEquals(0, checked(choose));
    }

    @Test
    public void selectAllChecksThenUnchecksTheWordsShownAndTheMenuFilters() throws Exception {
        ActivityChooseWord choose = openForResult(R.id.chooseWord, ActivityChooseWord.class, ConstantUtil.REQUEST_CODE_SET_CUSTOM_LIST);
        choose.findViewById(R.id.acChooseWord_ll_btnSelectAll).performClick();
        // Select-all shows the progress bar while it works and hides it (INVISIBLE) when done. All
        // 60 words are then checked, and the status lists the first three titles followed by
        // "...".
        assertEquals(View.VISIBLE, choose.findViewById(R.id.progressBar1).getVisibility());
        waitFor(() -> choose.findViewById(R.id.progressBar1).getVisibility() == View.INVISIBLE);
        assertEquals(60, checked(choose));
        assertEquals("60 words in custom list.\n(ask out, back up, blow up,... )", status(choose));

        // Menu item 19 filters the list to 6 words. Select-all now unchecks only the words shown,
        // leaving 60 - 6 = 54 checked.
        shadowOf(choose).clickMenuItem(19);
        ListView list = (ListView) choose.findViewById(R.id.acChooseWord_lv);
        assertEquals(6, list.getAdapter().getCount());
        choose.findViewById(R.id.acChooseWord_ll_btnSelectAll).performClick();
        waitFor(() -> choose.findViewById(R.id.progressBar1).getVisibility() == View.INVISIBLE);
        assertEquals(54, checked(choose));

        // Menu item 27 shows all 60 rows and menu item 28 shows none.
        shadowOf(choose).clickMenuItem(27);
        assertEquals(60, ((ListView) choose.findViewById(R.id.acChooseWord_lv)).getAdapter().getCount());
        shadowOf(choose).clickMenuItem(28);
        assertEquals(0, ((ListView) choose.findViewById(R.id.acChooseWord_lv)).getAdapter().getCount());
    }
}
