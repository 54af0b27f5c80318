/*
 * Robolectric tests for the play list screen and the speech service it starts. The service is not
 * run by the framework: openPlayList takes the start intent the screen sends and drives TTSService
 * through a ServiceController. Taps on notification buttons are replayed the same way, by handing
 * the resulting intent back to the controller. Spoken words are read from the shadow of the
 * TextToSpeech engine and compared with the titles of the current list. Rows are marked as the
 * service moves, and the icons on the screen and in the notification follow play, repeat and
 * shuffle.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PlayListTest extends AppTest {

    private ActivityPlayList screen;
    private ServiceController<TTSService> service;

    private void openPlayList() throws Exception {
        screen = openFromHomeMenu(R.id.playList, ActivityPlayList.class);
        Intent start = shadowOf(screen).getNextStartedService();
        assertEquals(TTSService.class.getName(), start.getComponent().getClassName());
        // The screen only asks for the service to start, so the test creates it and delivers that
        // intent itself.
        service = Robolectric.buildService(TTSService.class, start).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        // A service still running at the end of a test is sent the stop-foreground action, so a
        // later test does not inherit it.
        if (TTSService.get() != null) {
            service.withIntent(new Intent(ConstantUtil.ACTION.STOPFOREGROUND_ACTION)).startCommand(0, 9);
        }
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.activityPlayList_lv);
    }

    /**
     * Returns the first row whose ll marker is visible, which is the word the service is on, or -1
     * if no row is marked.
     */
    private int markedRow() {
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            if (list().getAdapter().getView(i, null, list()).findViewById(R.id.ll).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a button of the service's notification and hands the service the intent it sends. */
    private void tapNotification(boolean expanded, int buttonId) {
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // RemoteViews.apply inflates the notification layout as real views, so its buttons can be
        // clicked.
        View shown = (expanded ? notification.bigContentView : notification.contentView).apply(screen, new FrameLayout(screen));
        shown.findViewById(buttonId).performClick();
        // The click is recorded as a service start on the application; replaying that intent lets
        // the service handle the button.
        service.withIntent(shadowOf(screen.getApplication()).getNextStartedService()).startCommand(0, 2);
        idleFor(10);
    }

    private int icon(int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theServiceSpeaksTheWordsInTurnAndTheListFollows() throws Exception {
        openPlayList();
        TextToSpeech tts = speechReady();
        waitFor(() -> shadowOf(tts).getSpokenTextList().size() >= 2);
        String second = Data.get(screen).getCurrentList().get(1).mTittle;
        // The second spoken text is the title of the second word in the current list, so speech
        // starts at index 0 and goes in order.
        assertEquals(second, shadowOf(tts).getSpokenTextList().get(1));
        // The list's marker moves to row 1 as the service reaches that word.
        waitFor(() -> markedRow() == 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        View shown = notification.contentView.apply(screen, new FrameLayout(screen));
        assertTrue(((TextView) shown.findViewById(R.id.status_bar_track_name)).getText().length() > 0);
    }

    /** Waits for the service to speak the given number of further words; gives their list positions. */
    private int[] spokenNext(TextToSpeech tts, int count) throws Exception {
        int from = shadowOf(tts).getSpokenTextList().size();
        // Counts only texts spoken after this call, so words spoken earlier in the test are
        // ignored.
        waitFor(() -> shadowOf(tts).getSpokenTextList().size() >= from + count);
        java.util.List<String> spoken = shadowOf(tts).getSpokenTextList();
        int[] rows = new int[count];
        for (int i = 0; i < count; i++) {
            // indexOf gives the first row with that title, or -1 if the spoken text is not a
            // title.
            rows[i] = titles().indexOf(spoken.get(from + i));
        }
        return rows;
    }

    private java.util.List<String> titles() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (WordObject word : Data.get(screen).getCurrentList()) {
            titles.add(word.mTittle);
        }
        return titles;
    }

    @Test
    public void shuffleAndATappedRowDecideTheNextWordsTheServiceSpeaks() throws Exception {
        openPlayList();
        TextToSpeech tts = speechReady();
        // Taps the speed control in the expanded notification twice before the timed waits below.
        tapNotification(true, R.id.status_bar_speed_ll);
        tapNotification(true, R.id.status_bar_speed_ll);
        int size = titles().size();

        screen.findViewById(R.id.acPlayList_ll_btnShuffle).performClick();
        int[] shuffled = spokenNext(tts, 5);
        // Shuffled order is shown if at least one of the three later pairs is not two neighbouring
        // rows; the pair of the first two words is not checked.
        assertTrue(shuffled[2] != shuffled[1] + 1 || shuffled[3] != shuffled[2] + 1 || shuffled[4] != shuffled[3] + 1);
        screen.findViewById(R.id.acPlayList_ll_btnShuffle).performClick();
        int[] inOrder = spokenNext(tts, 3);
        // In order, each word follows the one before and wraps at the end. For example, with 20
        // words, index 19 is followed by 0.
        assertEquals((inOrder[1] + 1) % size, inOrder[2]);

        // Pauses, waits briefly, picks row 5 and resumes; the next word spoken must be row 5, and
        // the marker follows it.
        screen.findViewById(R.id.acPlayList_ll_btnPlay).performClick();
        Thread.sleep(100);
        shadowOf(list()).performItemClick(5);
        screen.findViewById(R.id.acPlayList_ll_btnPlay).performClick();
        assertEquals(5, spokenNext(tts, 1)[0]);
        waitFor(() -> markedRow() == 5);
    }

    @Test
    public void playPauseAndRepeatChangeTheServiceAndTheIcons() throws Exception {
        openPlayList();
        screen.findViewById(R.id.acPlayList_ll_btnPlay).performClick();
        idleFor(10);
        // The first tap pauses, so the button shows the play icon; the second tap resumes, and it
        // shows the pause icon again.
        assertEquals(R.drawable.icon_play, icon(R.id.acPlayList_imv_btnPlay));
        screen.findViewById(R.id.acPlayList_ll_btnPlay).performClick();
        idleFor(10);
        assertEquals(R.drawable.icon_pause, icon(R.id.acPlayList_imv_btnPlay));

        screen.findViewById(R.id.acPlayList_ll_btnRepeat).performClick();
        idleFor(10);
        // Tapping repeat grays its icon; turning shuffle on then restores the repeat icon, both on
        // the screen and in the notification.
        assertEquals(R.drawable.ic_repeat_gray, icon(R.id.acPlayList_imv_btnRepeat));

        screen.findViewById(R.id.acPlayList_ll_btnShuffle).performClick();
        idleFor(10);
        assertEquals(R.drawable.icon_repeat, icon(R.id.acPlayList_imv_btnRepeat));
        View shown = shadowOf(service.get()).getLastForegroundNotification().contentView.apply(screen, new FrameLayout(screen));
        assertEquals(R.drawable.ic_noti_bar_repeat_2,
                shadowOf(((ImageView) shown.findViewById(R.id.status_bar_repeat)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noWordIsSpokenOnceTheServiceIsDestroyed() throws Exception {
        openPlayList();
        TextToSpeech tts = speechReady();
        waitFor(() -> shadowOf(tts).getSpokenTextList().size() >= 1);
        service.destroy();
        int spoken = shadowOf(tts).getSpokenTextList().size();
        // Waits 2.5 seconds after destroy and expects the spoken count to stay the same, so
        // nothing the service scheduled still speaks.
        Thread.sleep(2500);
        assertEquals(spoken, shadowOf(tts).getSpokenTextList().size());
    }

    @Test
    public void theNotificationButtonsDriveTheService() throws Exception {
        openPlayList();
        tapNotification(false, R.id.status_bar_play);
        assertEquals(R.drawable.icon_play, icon(R.id.acPlayList_imv_btnPlay));
        tapNotification(false, R.id.status_bar_repeat);
        assertEquals(R.drawable.ic_repeat_gray, icon(R.id.acPlayList_imv_btnRepeat));

        tapNotification(true, R.id.status_bar_speed_ll);
        View expanded = shadowOf(service.get()).getLastForegroundNotification().bigContentView.apply(screen, new FrameLayout(screen));
        // One tap on the speed control sets the label shown in the expanded notification to "3'".
        assertEquals("3'", ((TextView) expanded.findViewById(R.id.status_bar_speed)).getText().toString());
        // A null intent goes straight to onStartCommand, and the test goes on, so the service must
        // handle it without throwing.
        service.get().onStartCommand(null, 0, 3);

        tapNotification(false, R.id.status_bar_collapse);
        // Collapse clears the service's static instance, stops the service and takes it out of the
        // foreground.
        assertNull(TTSService.get());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
