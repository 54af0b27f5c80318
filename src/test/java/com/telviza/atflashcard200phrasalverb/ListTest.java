/*
 * Robolectric tests for the word list screen, which is opened from home's settings popup. They
 * check the row count, the title, search filtering with a bold match, the lesson picker, the
 * image-style switch, and label taps that cycle a word's state and save it. Each row is built
 * fresh from the grid's adapter, so every check sees the current data. Home is kept in a field
 * because the last test queries the saved words through its content resolver.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class ListTest extends AppTest {

    private ActivityHome home;

    /**
     * Opens the list the way a user does, through the settings icon and popup menu on home, and
     * keeps home for later provider queries.
     */
    private ActivityList openList() throws Exception {
        home = startHome();
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.list);
        shadowOf(home).getNextStartedActivityForResult();
        return startNext(home, ActivityList.class);
    }

    private static GridView grid(ActivityList list) {
        return (GridView) list.findViewById(android.R.id.list);
    }

    private static View row(ActivityList list, int position) {
        // A null convertView makes the adapter inflate a new row on each call, so a later call
        // shows state changed by an earlier click.
        return grid(list).getAdapter().getView(position, null, grid(list));
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    @Test
    public void allWordsAreShownWithTheirCountInTheTitle() throws Exception {
        ActivityList list = openList();
        assertEquals(60, grid(list).getAdapter().getCount());
        // Straight after opening, the title reads "All words (60)"; after picking from the lesson
        // menu it reads "All words (60 words)".
        assertEquals("All words (60)", list.getTitle().toString());
        View first = row(list, 0);
        WordObject word = Data.get(list).getBigList_Word().get(0);
        assertEquals(word.mTittle, text(first, R.id.customListItem_tv1).toString());
        assertEquals(word.getNativeLanguage(list), text(first, R.id.customListItem_tv2).toString());
        assertEquals(word.mSentence, text(first, R.id.customListItem_tv3).toString());
        assertEquals("0", text(first, R.id.customListItem_tv_numberOfUse).toString());
        assertEquals("New", text(first, R.id.tvLabel).toString());
    }

    @Test
    public void searchFiltersByTitleOrMeaningAndBoldsTheMatch() throws Exception {
        ActivityList list = openList();
        ((TextView) list.findViewById(R.id.edtSearch)).setText("give");
        // The count is read straight after setText, so the filter must take effect at once; "give"
        // leaves one row, "give up".
        assertEquals(1, grid(list).getAdapter().getCount());
        Spanned title = (Spanned) text(row(list, 0), R.id.customListItem_tv1);
        assertEquals("give up", title.toString());
        StyleSpan bold = title.getSpans(0, title.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(0, title.getSpanStart(bold));
        // The bold span covers just the match: "give" starts at 0 and has 4 characters, so the
        // span runs from 0 to 4.
        assertEquals(4, title.getSpanEnd(bold));

        ((TextView) list.findViewById(R.id.edtSearch)).setText("nothing like this");
        assertEquals(0, grid(list).getAdapter().getCount());
    }

    @Test
    public void theLessonPickerShowsOneLessonOrAllWords() throws Exception {
        ActivityList list = openList();
        list.findViewById(R.id.acList_llSetting).performClick();
        // Popup item 1 selects the second lesson; with 20 words per lesson its first row is word
        // index 20.
        clickPopupItem(1);
        assertEquals("Lesson 2", list.getTitle().toString());
        assertEquals(20, grid(list).getAdapter().getCount());
        assertEquals(Data.get(list).getBigList_Word().get(20).mTittle, text(row(list, 0), R.id.customListItem_tv1).toString());

        list.findViewById(R.id.acList_llSetting).performClick();
        clickPopupItem(R.id.item1_all3000);
        assertEquals("All words (60 words)", list.getTitle().toString());
        assertEquals(60, grid(list).getAdapter().getCount());
    }

    @Test
    public void theStyleSwitchShowsImageRowsWithNoImageForWordsWithoutAPicture() throws Exception {
        ActivityList list = openList();
        list.findViewById(R.id.acList_llSwitch).performClick();
        View imageRow = row(list, 0);
        assertEquals("No image", text(imageRow, R.id.customListItem_imv).toString());
        list.findViewById(R.id.acList_llSwitch).performClick();
        // After a second tap on the switch, the rows use a layout with no customListItem_imv view,
        // so findViewById returns null.
        assertTrue(row(list, 0).findViewById(R.id.customListItem_imv) == null);
    }

    @Test
    public void tappingALabelCyclesTheWordsStateAndBackReturnsResult100() throws Exception {
        ActivityList list = openList();
        WordObject word = Data.get(list).getBigList_Word().get(0);
        // Each tap moves mUse one step: 0 to 2, then 4, then 6, then back to 0. The fifth tap
        // below lands on 2 again, shown as "Learned".
        int[] expected = {2, 4, 6, 0};
        for (int use : expected) {
            row(list, 0).findViewById(R.id.tvLabel).performClick();
            assertEquals(use, word.mUse);
        }
        row(list, 0).findViewById(R.id.tvLabel).performClick();
        assertEquals("Learned", text(row(list, 0), R.id.tvLabel).toString());
        // The provider holds exactly one row with mUse 2, which matches the word just set to
        // Learned.
        assertEquals(1, home.getContentResolver().query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000,
                null, "mUse = 2", null, null).getCount());

        list.onBackPressed();
        // Leaving with back gives home result code 100.
        assertEquals(100, shadowOf(list).getResultCode());
    }
}
