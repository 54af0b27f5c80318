/*
 * Drives the flash-card screen and the listening quiz through Robolectric. Each test opens its
 * screen from Home's settings popup, then clicks views and advances the main looper with the
 * inherited idle and wait helpers. Expected titles, sentences and meanings are read back from
 * Data's current list, so the checks follow whatever words that list holds. Speech is checked on
 * the shadow of the TextToSpeech that speechReady returns. The auto-play timer is tested both
 * while the screen lives and after it has been destroyed.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class FlashCardTest extends AppTest {

    /**
     * Reads a view's text by id. The view must be a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nextShowsTheMeaningThenTheNextCardAndPronounceSpeaksIt() throws Exception {
        ActivityFlashCard cards = openFromHomeMenu(R.id.flashCard, ActivityFlashCard.class);
        ArrayList<WordObject> words = Data.get(cards).getCurrentList();
        // A new card first shows word 0's title in tv1 and its sentence in tv3, with the meaning
        // not yet shown.
        assertEquals(words.get(0).mTittle, text(cards, R.id.acFlashCard_tv1));
        assertEquals(words.get(0).mSentence, text(cards, R.id.acFlashCard_tv3));

        // The first Next press only reveals word 0's meaning in tv2. The second press moves on, so
        // two presses are needed to reach words.get(1).
        cards.findViewById(R.id.acFlashcard_ll_ibNext).performClick();
        // Runs the looper ahead by one second so that posted or delayed UI work has been applied
        // before the checks.
        idleFor(1000);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.acFlashCard_tv2).getVisibility());
        assertEquals(words.get(0).getNativeLanguage(cards), text(cards, R.id.acFlashCard_tv2));

        cards.findViewById(R.id.acFlashcard_ll_ibNext).performClick();
        idleFor(1000);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.acFlashCard_ll1).getVisibility());
        assertEquals(words.get(1).mTittle, text(cards, R.id.acFlashCard_tv1));

        // This first pronounce press comes before the engine is ready. The spoken text is checked
        // only after the second press, once speechReady has returned.
        cards.findViewById(R.id.acFlashcard_ll_ibPronun).performClick();
        TextToSpeech tts = speechReady();
        cards.findViewById(R.id.acFlashcard_ll_ibPronun).performClick();
        assertEquals(words.get(1).mTittle, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void autoPlaysTheCardsOnATimerWhoseSpeedCycles() throws Exception {
        ActivityFlashCard cards = openFromHomeMenu(R.id.flashCard, ActivityFlashCard.class);
        cards.findViewById(R.id.acFlashcard_ll_ibAuto).performClick();
        // Auto mode is read from the icon, as the resource id its background drawable was created
        // from: ic_repeat while playing, ic_repeat_off when stopped.
        assertEquals(R.drawable.ic_repeat, shadowOf(cards.findViewById(R.id.imv_auto).getBackground()).getCreatedFromResId());
        // Passes once the timer has revealed a meaning with no further clicks, which shows that
        // auto-play advances on its own.
        waitFor(() -> cards.findViewById(R.id.acFlashCard_tv2).getVisibility() == View.VISIBLE);

        // The speed starts at 2 seconds. Each tap adds 2, and after 10 it wraps back to 2, so five
        // taps give 4, 6, 8, 10 and then 2.
        assertEquals("2\"", text(cards, R.id.tv_speed));
        for (String speed : new String[]{"4\"", "6\"", "8\"", "10\"", "2\""}) {
            cards.findViewById(R.id.acFlashcard_ll_Speed).performClick();
            assertEquals(speed, text(cards, R.id.tv_speed));
        }
        // A second tap on auto turns playing off again.
        cards.findViewById(R.id.acFlashcard_ll_ibAuto).performClick();
        assertEquals(R.drawable.ic_repeat_off, shadowOf(cards.findViewById(R.id.imv_auto).getBackground()).getCreatedFromResId());
    }

    /** Starts Home and the screen that the item of its settings popup opens, keeping its controller. */
    private static <T extends android.app.Activity> ActivityController<T> fromHomeMenu(int itemId, Class<T> cls) throws Exception {
        ActivityHome home = startHome();
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(itemId);
        // Unlike openFromHomeMenu, this keeps the ActivityController so that a test can drive
        // pause, stop and destroy itself. The intent Home started is replayed into a new build of
        // cls.
        return Robolectric.buildActivity(cls, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void autoStopsWhenTheScreenCloses() throws Exception {
        ActivityController<ActivityFlashCard> controller = fromHomeMenu(R.id.flashCard, ActivityFlashCard.class);
        controller.get().findViewById(R.id.acFlashcard_ll_ibAuto).performClick();
        // Destroys the screen while auto-play is running.
        controller.pause().stop().destroy();
        // Real sleeps and looper idles together let both wall-clock and looper-scheduled work
        // fire. The card row's visibility is sampled after the first wait and must stay the same
        // across a further 2.2 s. That is longer than the 2-second default speed, so a tick still
        // running after destroy would show up as a change.
        Thread.sleep(300);
        idleFor(2000);
        int shown = controller.get().findViewById(R.id.acFlashCard_ll1).getVisibility();
        Thread.sleep(2200);
        idleFor(2000);
        assertEquals(shown, controller.get().findViewById(R.id.acFlashCard_ll1).getVisibility());
    }

    @Test
    public void theSettingsDialogAppliesItsChoices() throws Exception {
        ActivityFlashCard cards = openFromHomeMenu(R.id.flashCard, ActivityFlashCard.class);
        cards.findViewById(R.id.acFlashcard_ll_ibSetting).performClick();
        idleFor(1500);
        // The settings dialog opens with checkBox1 unchecked and checkBox2 checked.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.customDialogView_llDialog).getVisibility());
        CheckBox auto = (CheckBox) cards.findViewById(R.id.checkBox1);
        assertTrue(!auto.isChecked() && ((CheckBox) cards.findViewById(R.id.checkBox2)).isChecked());

        // Checking checkBox1 and confirming must hide the dialog view and start auto-play, as the
        // ic_repeat icon shows.
        auto.setChecked(true);
        cards.findViewById(R.id.customDialog_llCheck).performClick();
        idleFor(2000);
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.customDialogView).getVisibility());
        assertEquals(R.drawable.ic_repeat, shadowOf(cards.findViewById(R.id.imv_auto).getBackground()).getCreatedFromResId());
        // A tap on auto turns playing off, as the earlier test shows, so the timer started by the
        // dialog is not left running.
        cards.findViewById(R.id.acFlashcard_ll_ibAuto).performClick();
    }

    @Test
    public void theListeningQuizSpeaksAWordAndMarksTheChosenTitle() throws Exception {
        ActivityFlashCardSound quiz = openFromHomeMenu(R.id.flashCardSound, ActivityFlashCardSound.class);
        TextToSpeech tts = speechReady();
        idleFor(2000);
        int[] options = {R.id.acFlashCardSound_tv1, R.id.acFlashCardSound_tv2, R.id.acFlashCardSound_tv3};
        int[] marks = {R.id.acFlashCard_ll_iv1, R.id.acFlashCard_ll_iv2, R.id.acFlashCard_ll_iv3};
        quiz.findViewById(R.id.centerImage).performClick();
        String spoken = shadowOf(tts).getLastSpokenText();
        ArrayList<WordObject> words = Data.get(quiz).getCurrentList();
        // The first centre tap is expected to speak words.get(1), not the first word of the list.
        assertEquals(words.get(1).mTittle, spoken);
        int right = -1;
        // Finds which of the three options shows the spoken title. If none does, right stays -1
        // and the next assertion fails.
        for (int i = 0; i < 3; i++) {
            if (text(quiz, options[i]).equals(spoken)) {
                right = i;
            }
        }
        assertTrue(right >= 0);

        // Taps the right option and then a wrong one, (right + 1) % 3, so right = 2 gives option
        // 0. The right option's mark must still show the correct circle, so the second tap does
        // not replace the first answer.
        quiz.findViewById(options[right]).performClick();
        quiz.findViewById(options[(right + 1) % 3]).performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, quiz.findViewById(marks[right]).getVisibility());
        assertEquals(R.drawable.circle_button_correct, shadowOf(quiz.findViewById(marks[right]).getBackground()).getCreatedFromResId());
        // About 1.5 s after an answer the quiz moves on and speaks words.get(2).
        idleFor(1500);
        assertEquals(words.get(2).mTittle, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void theWordListMarksTheCurrentWordAndALongPressMakesAnotherOneCurrent() throws Exception {
        ActivityController<ActivityFlashCardSound> controller = fromHomeMenu(R.id.flashCardSound, ActivityFlashCardSound.class);
        ActivityFlashCardSound quiz = controller.get();
        TextToSpeech tts = speechReady();
        quiz.findViewById(R.id.ll_setting).performClick();
        clickPopupItem(R.id.item_list);
        Intent open = shadowOf(quiz).getNextStartedActivity();
        // The quiz passes its current index under "current word". The default of -1 would make the
        // getView calls below fail.
        int current = open.getIntExtra("current word", -1);
        ActivitySoundFlashCardWordList list = Robolectric.buildActivity(ActivitySoundFlashCardWordList.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv);
        // Only the current word's row shows its ll marker; the row after it has the marker
        // INVISIBLE.
        assertEquals(View.VISIBLE, rows.getAdapter().getView(current, null, rows).findViewById(R.id.ll).getVisibility());
        assertEquals(View.INVISIBLE, rows.getAdapter().getView(current + 1, null, rows).findViewById(R.id.ll).getVisibility());
        // Sets the next word's sentence to null, then binds that row into the current row's view
        // as a recycled view. tv3 must come out empty, so a null sentence clears the old text
        // instead of leaving it in place.
        Data.get(quiz).getCurrentList().get(current + 1).mSentence = null;
        View reused = rows.getAdapter().getView(current + 1, rows.getAdapter().getView(current, null, rows), rows);
        assertEquals("", ((TextView) reused.findViewById(R.id.tv3)).getText().toString());

        // Populates the rows, then long-presses position 7 with id 7 to make word 7 the current
        // word.
        shadowOf(rows).populateItems();
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 7, 7);
        ListView marked = (ListView) list.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, marked.getAdapter().getView(7, null, marked).findViewById(R.id.ll).getVisibility());

        // After the list closes, a pause and resume of the quiz speaks word 7, so the choice made
        // in the list carries over to the quiz.
        list.finish();
        controller.pause().resume();
        assertEquals(Data.get(quiz).getCurrentList().get(7).mTittle, shadowOf(tts).getLastSpokenText());
    }
}
