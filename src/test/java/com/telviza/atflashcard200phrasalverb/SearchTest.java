/*
 * Covers search around the vocabulary content provider. It checks the suggestion authority and
 * selection in the searchable XML, and how ActivitySearchResult handles ACTION_VIEW and
 * ACTION_SEARCH intents. ActivityVocabularyPage is then tested for showing, editing and speaking a
 * word. Each test starts the home first so the word data exists. word(title) looks words up by
 * title, while search and page build their activity from an intent aimed at that class.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SearchTest extends AppTest {

    /**
     * Set by each test from startHome before word, search or page are called, since all three read
     * it.
     */
    private ActivityHome home;

    /**
     * Scans the big list for an exact, case-sensitive title and fails the test with the title as
     * message when none matches.
     */
    private WordObject word(String title) {
        for (WordObject word : Data.get(home).getBigList_Word()) {
            if (word.mTittle.equals(title)) {
                return word;
            }
        }
        throw new AssertionError(title);
    }

    private ActivitySearchResult search(Intent intent) {
        ActivitySearchResult result = Robolectric.buildActivity(ActivitySearchResult.class,
                intent.setClass(home, ActivitySearchResult.class)).setup().get();
        idleFor(100);
        return result;
    }

    private ActivityVocabularyPage page(int id) {
        ActivityVocabularyPage page = Robolectric.buildActivity(ActivityVocabularyPage.class,
                new Intent(home, ActivityVocabularyPage.class).putExtra(ActivityVocabularyPage.VOCABULARY_ID, id)).setup().get();
        idleFor(2000);
        return page;
    }

    private static String text(ActivityVocabularyPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theSearchableConfigurationGetsSuggestionsFromTheProvider() throws Exception {
        home = startHome();
        XmlResourceParser xml = home.getResources().getXml(R.xml.searchable);
        // Skips parser events up to the searchable start tag; getName is null on text and document
        // events, hence the null check before equals.
        while (xml.getName() == null || !xml.getName().equals("searchable")) {
            xml.next();
        }
        String ns = "http://schemas.android.com/apk/res/android";
        String authority = xml.getAttributeValue(ns, "searchSuggestAuthority");
        String selection = xml.getAttributeValue(ns, "searchSuggestSelection");
        Uri uri = new Uri.Builder().scheme("content").authority(authority)
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath("call").build();
        // "call" goes both in the path and as the selection argument; 2 rows must come back with
        // "call back" first, and try-with-resources closes the cursor.
        try (Cursor cursor = home.getContentResolver().query(uri, null, selection, new String[]{"call"}, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("call back", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        }
    }

    @Test
    public void aPickedSuggestionOpensTheWordsPage() throws Exception {
        home = startHome();
        int id = word("give up").mID;
        // An ACTION_VIEW intent carrying a word's row URI, as a picked suggestion sends, must open
        // that word's page and finish the result activity.
        ActivitySearchResult result = search(new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, id)));
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(ActivityVocabularyPage.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra(ActivityVocabularyPage.VOCABULARY_ID, -1));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aSearchListsTheMatchingTitlesAndATapOpensOne() throws Exception {
        home = startHome();
        ActivitySearchResult result = search(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "take"));
        ListView list = result.getListView();
        assertEquals(3, list.getAdapter().getCount());
        // populateItems creates the list's child views, so getChildAt(0) exists without a real
        // layout pass.
        shadowOf(list).populateItems();
        assertEquals("take after", ((TextView) list.getChildAt(0).findViewById(R.id.custom_listviewitem_xx_tv_Vocabulary)).getText().toString());

        // Item 1 of the 3 "take" matches is "take off".
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(word("take off").mID, next.getIntExtra(ActivityVocabularyPage.VOCABULARY_ID, -1));
        Data.get(home).deleteWord(word("take off"));
        // After the delete, the open list must drop from 3 to 2 on its own, without a new search.
        waitFor(() -> list.getAdapter().getCount() == 2);

        ActivitySearchResult none = search(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "xyz"));
        // A query matching nothing must still set an adapter, since getCount is called on it.
        assertEquals(0, none.getListView().getAdapter().getCount());
    }

    @Test
    public void theWordPageShowsTheWordAndSavesAnEditedMeaning() throws Exception {
        home = startHome();
        WordObject word = word("call off");
        // mUse is changed only in memory before the page opens, and the page must show it as "11".
        word.mUse = 11;
        ActivityVocabularyPage page = page(word.mID);
        assertEquals("call off", text(page, R.id.activity_vocaPage_tv_vocabulary));
        assertEquals("11", text(page, R.id.activity_vocaPage_tv_info1));
        assertEquals(word.mSentence, text(page, R.id.activity_vocaPage_tv_pronunciation));
        assertEquals("cancel", text(page, R.id.activity_vocaPage_squaryBtDefinition));
        // getCreatedFromResId reveals which drawable the star background was made from.
        assertEquals(R.drawable.is_star_gold_100, shadowOf(page.findViewById(R.id.activity_vocaPage_ibStar2).getBackground()).getCreatedFromResId());

        page.findViewById(R.id.activity_vocaPage_ll_ibEditMeaning).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.custom_dialog_1_edittext);
        // The edit dialog starts from the current meaning.
        assertEquals("cancel", edit.getText().toString());
        edit.setText("stop a planned event");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        // rl_ok is pressed after the positive button and a short idle, and it must finish the
        // page.
        page.findViewById(R.id.activity_vocaPage_rl_ok).performClick();
        assertTrue(page.isFinishing());

        Uri row = ContentUris.withAppendedId(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, word.mID);
        // The edit is read back through the provider's row URI, from the mVietnamese column, so it
        // must be stored and not just shown.
        try (Cursor cursor = page.getContentResolver().query(row, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("stop a planned event", cursor.getString(cursor.getColumnIndexOrThrow("mVietnamese")));
        }
    }

    @Test
    public void pronounceSpeaksTheWord() throws Exception {
        home = startHome();
        ActivityVocabularyPage page = page(word("look up").mID);
        page.findViewById(R.id.activity_vocaPage_ll_ibPronun).performClick();
        TextToSpeech tts = speechReady();
        // The first tap comes before speechReady returns the engine and the second after it; only
        // the text of the later tap is asserted.
        page.findViewById(R.id.activity_vocaPage_ll_ibPronun).performClick();
        assertEquals("look up", shadowOf(tts).getLastSpokenText());
    }
}
