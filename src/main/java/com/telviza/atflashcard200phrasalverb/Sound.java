/*
 * Plays one of five bundled sound clips through a single MediaPlayer that the object owns. play
 * always stops and releases the previous player before creating the next, so at most one clip from
 * this object sounds at a time. stop releases the player and clears the field, so a second stop
 * does nothing.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class Sound {

    private String TAG = Sound.class.getSimpleName();
    private MediaPlayer mPlayer;

    Sound(Context context) {
        Log.d(TAG, "AlarmRingtone()");
    }

    public void stop() {
        Log.d(TAG, "stopCount");
        if (mPlayer != null) {
            Log.d(TAG, "stopCount!");
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void play(Context context, int soundType, final boolean repeat) {
        stop();

        mPlayer = createAudio(context, soundType);

        if (mPlayer != null) {
            Log.d(TAG, "play");
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d(TAG, "complete!");
                    // With repeat set, the finished player is restarted from the completion
                    // callback, so the clip loops until stop is called.
                    if (repeat)
                        mPlayer.start();
                }
            });
        }
    }

    /**
     * Types 1 to 5 each select a raw resource. Any other value leaves player null, as does a
     * MediaPlayer.create that fails, and play then starts nothing.
     */
    private MediaPlayer createAudio(Context context, int soundType) {

        Log.d(TAG, "createAudio");
        MediaPlayer player = null;

        if(soundType == 1)
            player = MediaPlayer.create(context, R.raw.pop);

        if(soundType == 2)
            player = MediaPlayer.create(context, R.raw.baby_elephan_walk);

        if(soundType == 3)
            player = MediaPlayer.create(context, R.raw.poc);

        if(soundType == 4)
            player = MediaPlayer.create(context, R.raw.correct);

        if(soundType == 5)
            player = MediaPlayer.create(context, R.raw.wrong);

        Log.d(TAG, "player: "+player);
        return player;
    }
}
