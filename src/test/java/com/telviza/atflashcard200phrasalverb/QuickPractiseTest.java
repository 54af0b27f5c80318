/*
 * Drives ActivityQuickPractise as it opens from a button of the notification that the home screen
 * posts with id 1. openFromNotification installs the words through a first home, keeps that
 * notification, then finishes the home and starts a fresh process. It then inflates the
 * notification's views, taps one button and builds the activity from the intent that tap fires.
 * status_bar_add leads to the quiz tests, and status_bar_search to the word list and its filters.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.utils.FavoriteHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuickPractiseTest extends AppTest {

    /** Installs the words, closes the app, then taps a button of the notification it left. */
    private ActivityQuickPractise openFromNotification(int buttonId) throws Exception {
        // The application context is still valid for inflating the notification after the home is
        // finished.
        Context app = RuntimeEnvironment.getApplication();
        ActivityHome home = startHome();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Read while the home that posted it is still alive, before finish and freshProcess.
        Notification notification = shadowOf(manager).getNotification(1);
        home.finish();
        freshProcess();

        // apply inflates the notification's RemoteViews into real views, so the click fires the
        // button's pending intent and shadowOf(application) records the activity it starts.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        shown.findViewById(buttonId).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ActivityQuickPractise quick = Robolectric.buildActivity(ActivityQuickPractise.class, intent).setup().get();
        // The tests below index the word list, so all 60 words must be loaded before the activity
        // is returned.
        waitFor(() -> Data.get(quick).getBigList_Word().size() == 60);
        return quick;
    }

    private static String text(ActivityQuickPractise quick, int id) {
        return ((TextView) quick.findViewById(id)).getText().toString();
    }

    private static int rightOption(ActivityQuickPractise quick, WordObject word) {
        // Returns 0 when option 1 shows the word's native-language meaning, otherwise 1; any other
        // text on option 1 therefore counts option 2 as right.
        return text(quick, R.id.acQuickTest_tvOption1).equals(word.getNativeLanguage(quick)) ? 0 : 1;
    }

    private static RecyclerView list(ActivityQuickPractise quick) {
        return (RecyclerView) quick.findViewById(R.id.item_list);
    }

    /**
     * The tests read item counts straight after this call with no idle step, so setting the text
     * must refilter at once.
     */
    private static void type(ActivityQuickPractise quick, String text) {
        ((EditText) quick.findViewById(R.id.edtSearch)).setText(text);
    }

    @Test
    public void startAsksTheSavedLessonsLeastPractisedWordAndARightAnswerMovesOn() throws Exception {
        ActivityQuickPractise quick = openFromNotification(R.id.status_bar_add);
        // The question title is filled after start, so the test waits for it to be non-empty.
        waitFor(() -> !text(quick, R.id.acAlert_tvTittle).isEmpty());
        // The test expects the first word of level list 0: lesson 0 is the saved lesson by
        // default, and its least practised word is expected first.
        WordObject word = Data.get(quick).getListOfListAsLevel().get(0).get(0);
        assertEquals(word.mTittle, text(quick, R.id.acAlert_tvTittle));
        assertEquals(word.mSentence, text(quick, R.id.acAlert_tvSentence));
        int right = rightOption(quick, word);
        // rows[right] is the right option and rows[1 - right] the wrong one; right = 1, for
        // example, makes llOption1 the wrong row.
        int[] rows = {R.id.acQuickTest_llOption1, R.id.acQuickTest_llOption2};

        // A wrong tap must mark its row with a TransitionDrawable background and show its icon,
        // while leaving mUse at 0.
        quick.findViewById(rows[1 - right]).performClick();
        assertTrue(quick.findViewById(rows[1 - right]).getBackground() instanceof TransitionDrawable);
        assertEquals(View.VISIBLE, quick.findViewById(new int[]{R.id.acQuickTest_imvOption1, R.id.acQuickTest_imvOption2}[1 - right]).getVisibility());
        assertEquals(0, word.mUse);

        // A right tap raises mUse to 1 at once, but the next word appears only after the 1100 ms
        // idle.
        quick.findViewById(rows[right]).performClick();
        assertEquals(1, word.mUse);
        idleFor(1100);
        assertNotEquals(word.mTittle, text(quick, R.id.acAlert_tvTittle));

        quick.findViewById(R.id.btnClose).performClick();
        // Idling lets any delayed finish run before isFinishing is checked.
        idleFor(600);
        assertTrue(quick.isFinishing());
    }

    @Test
    public void theLessonPickerSavesTheLessonAndAsksFromIt() throws Exception {
        ActivityQuickPractise quick = openFromNotification(R.id.status_bar_add);
        waitFor(() -> !text(quick, R.id.acAlert_tvTittle).isEmpty());
        quick.findViewById(R.id.acQuickTest_llIconSetting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView lessons = (ListView) dialog.findViewById(R.id.custom_dialog_2_listview);
        assertEquals(3, lessons.getAdapter().getCount());
        // getView(2, null, ...) builds the third row directly, so no list layout is needed to
        // reach it.
        View row = lessons.getAdapter().getView(2, null, lessons);
        assertEquals("Lesson 3", ((TextView) row.findViewById(R.id.custom_listviewitem_textview_collection)).getText().toString());

        row.findViewById(R.id.custom_listviewitem_textview_collection).performClick();
        // The picker saves both the 0-based index 2 and the label "Lesson 3", and the next
        // question is drawn straight from level list 2.
        assertEquals(2, SharedPreferencesUtils.getIntPref("pref key current lesson int", quick, 0));
        assertEquals("Lesson 3", SharedPreferencesUtils.getStringPref("pref key current lesson", quick, ""));
        assertEquals(Data.get(quick).getListOfListAsLevel().get(2).get(0).mTittle, text(quick, R.id.acAlert_tvTittle));
    }

    @Test
    public void searchListsEveryWordAndTheTypedTextFiltersIt() throws Exception {
        ActivityQuickPractise quick = openFromNotification(R.id.status_bar_search);
        waitFor(() -> list(quick).getAdapter() != null);
        assertEquals(60, list(quick).getAdapter().getItemCount());

        type(quick, "TURN");
        // The filter ignores case, since upper-case "TURN" finds lower-case titles.
        assertEquals(4, list(quick).getAdapter().getItemCount()); // turn down, turn up; "return" in two meanings
        // The filter also matches meanings: "cancel" finds the title "call off", as the row check
        // below confirms.
        type(quick, "cancel");
        assertEquals(1, list(quick).getAdapter().getItemCount());

        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // in a 480×2000 box before findViewHolderForAdapterPosition can return row 0.
        list(quick).measure(0, 0);
        list(quick).layout(0, 0, 480, 2000);
        View row = list(quick).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("call off", ((TextView) row.findViewById(R.id.customListItem_tv1)).getText().toString());
        row.findViewById(R.id.iconTranslate).performClick();
        Intent send = shadowOf(quick).getNextStartedActivity();
        // The shared text is the meaning, a newline, then the example sentence.
        assertEquals("cancel\nThe match was called off because of the rain.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTextThatMatchesNothingEmptiesTheListAndClearingItBringsAllBack() throws Exception {
        ActivityQuickPractise quick = openFromNotification(R.id.status_bar_search);
        waitFor(() -> list(quick).getAdapter() != null);
        type(quick, "zzz");
        assertEquals(0, list(quick).getAdapter().getItemCount());
        // An empty text brings back all 60 words rather than keeping the zero that "zzz" left.
        type(quick, "");
        assertEquals(60, list(quick).getAdapter().getItemCount());
    }

    @Test
    public void theFavouriteListSwitchShowsOnlyFavourites() throws Exception {
        ActivityQuickPractise quick = openFromNotification(R.id.status_bar_search);
        waitFor(() -> list(quick).getAdapter() != null);
        // Word 5 is marked through FavoriteHelper, leaving exactly one favourite for the switch to
        // show.
        FavoriteHelper.switchFavoriteState(quick, false, Data.get(quick).getBigList_Word().get(5));

        quick.findViewById(R.id.iconFavoriteList).performClick();
        assertEquals(1, list(quick).getAdapter().getItemCount());
        // The icon toggles: the first tap shows the 1 favourite, and the second returns to all 60
        // words.
        quick.findViewById(R.id.iconFavoriteList).performClick();
        assertEquals(60, list(quick).getAdapter().getItemCount());
    }
}
