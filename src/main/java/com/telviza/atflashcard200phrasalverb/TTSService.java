/*
 * A started foreground service that steps through the current word list on a timer, speaking each
 * word's title through Speaker and showing it in a custom notification whose buttons send intents
 * back to this service. onCreate publishes the instance in a static field and loads the list from
 * Data. onStartCommand then dispatches on the intent action, and the start action builds the
 * notification before starting the timer. The play, repeat and speed handlers write to views built
 * by showNotification, so they rely on a start action having come first. sendResult broadcasts the
 * current index and the play and repeat flags to the UI after each change.
 */
package com.telviza.atflashcard200phrasalverb;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TTSService extends Service {
    private static final String TAG = TTSService.class.getSimpleName();

    private NotificationCompat.Builder mBuilder;

    /**
     * Starts true because the start action begins speaking at once and shows the pause icon, so
     * the first play click pauses.
     */
    private boolean isPlaying = true;
    /**
     * Read by the timer at the end of the list: when true, playback wraps to index 0; when false,
     * the timer stops.
     */
    private boolean isRepeat = true;
    /**
     * Seconds between spoken words. The timer period is speed*1000 ms, and the speed action cycles
     * this value through 1, 2 and 3.
     */
    private int speed = 2;

    // Singleton
    private static TTSService sService;

    /**
     * Returns the running instance, or null before onCreate has run or after a stop has cleared
     * it.
     */
    public static TTSService get() {
        return sService;
    }

    /**
     * Index into mData of the next word the timer speaks. It is written by setNextIndex on the
     * caller's thread and by the timer task on the Timer's background thread.
     */
    private int mStt;
    private String str;
    private TextToSpeech mTts;
    private Timer mTimer;
    private boolean mIsRepeat;
    private boolean mIsShuffle;

    // Notification
    private Notification notification;
    private RemoteViews views, bigViews;

    // Broadcaster that sends results to the UI (Activity/Fragment)
    private LocalBroadcastManager mBroadcaster;
    private ArrayList<WordObject> mData;
    @Override
    public IBinder onBind(Intent intent) {
        Log.v(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        sService = this;
        Log.v(TAG, "onCreate_service");

        str = "turn left please ";
        mBroadcaster = LocalBroadcastManager.getInstance(this);
        mData =  Data.get(getApplicationContext()).getCurrentList();

        // mStt is still 0 here, so the UI learns the starting index and the initial play and
        // repeat flags as soon as the service exists.
        sendResult(mStt);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        // No tick may speak or repost the notification once the service is gone.
        destroyTimer();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.v(TAG, "onStart_service");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so there is no action.
        if (intent == null) return START_STICKY;
        if (intent.getAction().equals(
                ConstantUtil.ACTION.STARTFOREGROUND_ACTION)) {
            showNotification();
            // The timer writes into the notification's views, so it starts once they exist.
            startTimer(speed*1000);
            Toast.makeText(this, "Service Started", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(ConstantUtil.ACTION.PREV_ACTION)) {
            Toast.makeText(this, "Clicked Previous", Toast.LENGTH_SHORT)
                    .show();
            Log.i(TAG, "Clicked Previous");
        } else if (intent.getAction().equals(ConstantUtil.ACTION.PLAY_ACTION)) {
            Log.i(TAG, "Clicked Play");
            switchPlayState();
        } else if (intent.getAction().equals(ConstantUtil.ACTION.REPEAT_ACTION)) {
            Log.i(TAG, "Clicked Repeat");
            switchRepeatState();
        } else if (intent.getAction().equals(ConstantUtil.ACTION.SPEED_ACTION)) {
            Log.i(TAG, "Clicked Speed");
            String str = "1\'";
            // The cycle is 1→2 labelled 2', 2→3 labelled 3', and 3→1 labelled 1'. The label and the
            // toast show the new seconds value.
            switch ((speed)) {
                case 1:
                    speed = 2;
                    str = "2'";
                    break;
                case 2:
                    speed = 3;
                    str = "3'";
                    break;
                case 3:
                    speed = 1;
                    str = "1'";
                    break;
            }
            Toast.makeText(this, "Play speed: " + speed +" seconds", Toast.LENGTH_SHORT)
                    .show();
            // A java.util.Timer's period is fixed when the task is scheduled, so the timer is
            // rebuilt to apply the new speed; its first tick comes 100 ms later.
            startTimer(speed*1000);
            bigViews.setTextViewText(R.id.status_bar_speed, str);
            // Posting again under the same id makes the system redraw the notification with the
            // updated RemoteViews. Every handler that changes views ends this way.
            startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        } else if (intent.getAction().equals(
                ConstantUtil.ACTION.STOPFOREGROUND_ACTION)) {
            Log.i(TAG, "Received Stop Foreground Intent");
            // The timer is cancelled before stopForeground so that no later tick can call
            // startForeground and bring the notification back. isPlaying is cleared before the
            // broadcast so the UI receives the stopped state.
            destroyTimer();
            isPlaying = false;
            sendResult(mStt);
            Toast.makeText(this, "Canceled!", Toast.LENGTH_SHORT).show();
            stopForeground(true);
            stopSelf();
            // Clearing the static instance makes get() return null to callers once the service is
            // stopping.
            sService = null;
        }
        return START_STICKY;
    }

    /**
     * Flips the repeat flag, swaps the repeat icon in both layouts, reposts the notification and
     * broadcasts the new state. Only the timer's end-of-list check reads the flag.
     */
    protected void switchRepeatState() {
        isRepeat = !isRepeat; // ROTATE STATE

        if (isRepeat) {
            views.setImageViewResource(R.id.status_bar_repeat, R.drawable.ic_noti_bar_repeat_2);
            bigViews.setImageViewResource(R.id.status_bar_repeat, R.drawable.ic_noti_bar_repeat_2);
        } else{
            views.setImageViewResource(R.id.status_bar_repeat, R.drawable.ic_noti_bar_repeat_off);
            bigViews.setImageViewResource(R.id.status_bar_repeat, R.drawable.ic_noti_bar_repeat_off);
        }

        Toast.makeText(this, isRepeat ? "Repeat on" : "Repeat off", Toast.LENGTH_SHORT).show();
        startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        sendResult(mStt);
    }

    /**
     * Pausing cancels the timer but keeps mStt, so resuming restarts the timer from the same word
     * after 100 ms. Returns the new playing state.
     */
    protected boolean switchPlayState() {
        isPlaying = !isPlaying; // ROTATE STATE

        if (!isPlaying) {
            destroyTimer();
            views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_noti_bar_play);
            bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.ic_noti_bar_play);
        } else{
            startTimer(speed * 1000);
            views.setImageViewResource(R.id.status_bar_play, R.drawable.icon_pause);
            bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.icon_pause);
        }

        Toast.makeText(this, isPlaying ? "Continue" : "Pause", Toast.LENGTH_SHORT).show();
        startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
        sendResult(mStt);
        return isPlaying;
    }

    protected void setShuffle(boolean isShuffle) {
        mIsShuffle = isShuffle;
    }

    /**
     * The word at this index is the next one the timer speaks.
     */
    protected void setNextIndex(int stt) {
        // Callers must pass a value in 0..mData.size()-1, because the timer reads mData.get(mStt)
        // without a bounds check.
        mStt = stt;
    }

    /**
     * Builds the collapsed and expanded layouts and wires each button to a PendingIntent aimed at
     * this service. All of them use request code 0, but their actions differ, so
     * Intent.filterEquals treats them as distinct and each button gets its own PendingIntent.
     */
    private void showNotification() {
        views = new RemoteViews(getPackageName(), R.layout.status_bar);
        bigViews = new RemoteViews(getPackageName(), R.layout.status_bar_expanded);

        Intent notificationIntent = new Intent(this, ActivityPlayList.class);
        notificationIntent.setAction(ConstantUtil.ACTION.MAIN_ACTION);
        // Tapping the notification opens ActivityPlayList in a fresh task, clearing any task the
        // app already had.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        Intent previousIntent = new Intent(this, TTSService.class);
        previousIntent.setAction(ConstantUtil.ACTION.PREV_ACTION);
        PendingIntent ppreviousIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent playIntent = new Intent(this, TTSService.class);
        playIntent.setAction(ConstantUtil.ACTION.PLAY_ACTION);
        PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                playIntent, 0);

        Intent repeatIntent = new Intent(this, TTSService.class);
        repeatIntent.setAction(ConstantUtil.ACTION.REPEAT_ACTION);
        PendingIntent prepeatIntent = PendingIntent.getService(this, 0,
                repeatIntent, 0);

        Intent closeIntent = new Intent(this, TTSService.class);
        closeIntent.setAction(ConstantUtil.ACTION.STOPFOREGROUND_ACTION);
        PendingIntent pcloseIntent = PendingIntent.getService(this, 0,
                closeIntent, 0);

        Intent speedIntent = new Intent(this, TTSService.class);
        speedIntent.setAction(ConstantUtil.ACTION.SPEED_ACTION);
        PendingIntent pspeedIntent = PendingIntent.getService(this, 0,
                speedIntent, 0);

        views.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);

        views.setOnClickPendingIntent(R.id.status_bar_repeat, prepeatIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_repeat, prepeatIntent);

        views.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);

        views.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

        // The speed control exists only in the expanded layout.
        bigViews.setOnClickPendingIntent(R.id.status_bar_speed_ll, pspeedIntent);

        views.setImageViewResource(R.id.status_bar_play, R.drawable.icon_pause);
        bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.icon_pause);

        // These texts show until the first timer tick writes the current word's fields, about 100
        // ms after startTimer.
        views.setTextViewText(R.id.status_bar_track_name, "Song Title");
        views.setTextViewText(R.id.status_bar_artist_name, "Artist Name");
        bigViews.setTextViewText(R.id.status_bar_track_name, "Song Title");
        bigViews.setTextViewText(R.id.status_bar_artist_name, "Artist Name");
        bigViews.setTextViewText(R.id.status_bar_album_name, "Album Name");

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = new Notification.Builder(this).build();
        }
        notification.contentView = views;
        // bigContentView exists from API 16, so the expanded layout is attached only on those
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = bigViews;
        }
        // Assignment replaces any flags set by the builder; FLAG_ONGOING_EVENT keeps the
        // notification from being swiped away.
        notification.flags =  Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.mipmap.logo;
        notification.contentIntent = pendingIntent;
        startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
    }

    //------------------------------------receiver handling----------------------------
    // Broadcasts the current position and the play/repeat state to the UI

    public void sendResult(int msg) {
        // LocalBroadcastManager delivers this intent only to receivers registered in this app's
        // process. The index goes under STT_STATE and the two flags under PLAY_STATE and
        // REPEAT_STATE.
        Intent intent = new Intent(ConstantUtil.COPA_RESULT);

        intent.putExtra(ConstantUtil.STT_STATE, msg);
        intent.putExtra(ConstantUtil.PLAY_STATE, isPlaying);
        intent.putExtra(ConstantUtil.REPEAT_STATE, isRepeat);
        mBroadcaster.sendBroadcast(intent);
    }

    public void stopItSelf(){
        // Acts on the static instance rather than this; onDestroy then cancels the timer.
        sService.stopSelf();
        sService = null;
    }

    /**
     * Cancels any earlier timer first, so only one task ever speaks. The first run is 100 ms after
     * scheduling and later runs follow every delay ms; with speed 2, ticks fall at 100, 2100, 4100
     * ms and so on.
     */
    private void startTimer(int delay) {
        destroyTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                Log.d(TAG, "timer");

                // Runs on the Timer's thread, not the main thread, and reads the index left by the
                // previous tick or by setNextIndex.
                WordObject word = mData.get(mStt);

                views.setTextViewText(R.id.status_bar_track_name, "" + word.mTittle);
                views.setTextViewText(R.id.status_bar_artist_name, "" + word.getNativeLanguage(TTSService.this));
                bigViews.setTextViewText(R.id.status_bar_track_name, "" + word.mTittle);
                bigViews.setTextViewText(R.id.status_bar_artist_name, "" + word.getNativeLanguage(TTSService.this));
                bigViews.setTextViewText(R.id.status_bar_album_name, "" + word.getSentence());

                startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);

                Speaker.getSpeaker(getApplicationContext()).allow(true);
                Speaker.getSpeaker(getApplicationContext()).speak(word.mTittle);
                // Broadcasts the index just spoken, before it advances to the next one.
                sendResult(mStt);

                // Sequential mode steps by one. Shuffle mode takes a new index from RandUtils over
                // the range 0..size-1.
                if(!mIsShuffle){
                    mStt++;
                }else{
                    // Random
                    mStt = RandUtils.randInt(0, mData.size() - 1);
                }

                // In sequential mode with 5 words, speaking index 4 leaves mStt at 5, which resets
                // to 0. With repeat on, the next tick speaks index 0; with repeat off, the timer
                // stops and the play icon returns.
                if (mStt >= mData.size()) {
                    // CHECK REPEAT
                    mStt = 0;
                    if (!isRepeat) {
                        destroyTimer();
                        isPlaying = false;
                        views.setImageViewResource(R.id.status_bar_play, R.drawable.ic_noti_bar_play);
                        bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.ic_noti_bar_play);
                        startForeground(ConstantUtil.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
                    }
                }
            }
        }, 100, delay);
    }

    /**
     * Safe to call repeatedly because the field is nulled after cancel. Timer.cancel does not
     * interrupt a task that is already running.
     */
    private void destroyTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void sendNotification() {
        // Posts a plain notification under id 1 whose tap opens ActivityHome. It is separate from
        // the foreground notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_logo_3000voca_50x50)
                .setContentTitle("My notification")
                .setContentText("Hello World!");
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, ActivityHome.class), 0x08000000));
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }

    @SuppressLint("NewApi")
    public void setNotification(String songName) {
        // Builds another notification from the notification_mediacontroller layout and posts it
        // under id 1, so it replaces whatever sendNotification posted under that id. Its play
        // button sends a broadcast with ConstantUtil.ACTION_PLAY rather than an intent to this
        // service.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.ic_logo_3000voca_50x50, null, System.currentTimeMillis());
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_mediacontroller);


        Intent notificationIntent = new Intent(this, ActivityHome.class);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0, notificationIntent,0);

        notification.contentView = remoteViews;
        notification.contentIntent = pendingNotificationIntent;
        // The |= keeps any flags already set and adds FLAG_NO_CLEAR, so clearing all notifications
        // leaves this one in place.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        Intent playIntent = new Intent(ConstantUtil.ACTION_PLAY);
        PendingIntent pendingPlayIntent = PendingIntent.getBroadcast(this, 100, playIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_play_pause_in_notification, pendingPlayIntent);

        notificationManager.notify(1, notification);
    }
}
