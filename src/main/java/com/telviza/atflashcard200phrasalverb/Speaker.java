/*
 * Wraps Android's TextToSpeech engine behind a shared instance that getSpeaker creates on first
 * use. Engine setup is asynchronous: the constructor starts it, and the speaker is marked ready
 * only when onInit reports success. On success the language comes from the saved pronunciation
 * preference. speak queues text only when the speaker is both ready and allowed, so text requested
 * before that is dropped without notice. destroy shuts the engine down but leaves the shared
 * instance in place.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

public class Speaker implements TextToSpeech.OnInitListener {

    static String TAG = "Speaker";
    protected static Speaker sSpeaker;
    private final Context mContext;
    private TextToSpeech mTextToSpeech;
    private boolean mReady = false;
    private boolean mAllowed = false;

    public Speaker(Context context) {
        mContext = context;
        mTextToSpeech = new TextToSpeech(context, this);
    }

    /**
     * The context from the first call is the one kept. Later calls ignore their argument and
     * return the same speaker.
     */
    protected static Speaker getSpeaker(Context appContext) {
        if (sSpeaker == null) {
            sSpeaker = new Speaker(appContext);
            return sSpeaker;
        } else {
            return sSpeaker;
        }
    }

    @Override
    public void onInit(int status) {
        Log.d(TAG, "onIni");
        if (status == TextToSpeech.SUCCESS) {

            //set value to pronunciation when create
            String pronunciation = SharedPreferencesUtils.getStringPref(ConstantUtil.PREF_KEY_PRONUNCIATION_SETTING, mContext, ConstantUtil.AMERICAN_ENGLISH);

            //US
            if (pronunciation.equalsIgnoreCase(ConstantUtil.AMERICAN_ENGLISH))
                mTextToSpeech.setLanguage(Locale.US);
            //UK
            if (pronunciation.equalsIgnoreCase(ConstantUtil.UNITED_KINGDOM_ENGLISH))
                mTextToSpeech.setLanguage(Locale.UK);

            // A pronunciation value other than the two known ones leaves the engine's default
            // language in place, and the speaker is still marked ready.
            mReady = true;
        } else
            mReady = false;
    }

    public void speak(String text) {
        Log.d(TAG, "speak");
        if (mReady && mAllowed) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(
                    TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            // QUEUE_ADD appends to what is already queued, so successive calls play in order
            // instead of cutting each other off. Output goes to the music stream.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, params);
        }
    }

    public boolean isAllowed() {
        return mAllowed;
    }

    public void allow(boolean allowed) {
        mAllowed = allowed;
    }

    public void setLanguage(Locale loc) {
        mTextToSpeech.setLanguage(loc);
    }

    /**
     * The duration is milliseconds of silence, queued like speech so that it separates the
     * utterances on either side.
     */
    public void pause(int duration) {

        ///workaround pause for tts
        Log.d(TAG, "pause");
        mTextToSpeech.playSilence(duration, TextToSpeech.QUEUE_ADD, null);
    }

    public void destroy() {
        Log.d(TAG, "destroy");
        mTextToSpeech.shutdown();
    }

    public static boolean isActivityCallable(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        ResolveInfo info = pm.resolveActivity(checkIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Returns whether any activity can handle the install-TTS-data action, without launching
        // it.
        return (info != null);
    }

    public boolean isLanguageAvailable(Locale language) {
        // Only the exact LANG_COUNTRY_AVAILABLE result counts. LANG_AVAILABLE and
        // LANG_COUNTRY_VAR_AVAILABLE both give false.
        return mTextToSpeech.isLanguageAvailable(language) == TextToSpeech.LANG_COUNTRY_AVAILABLE;
    }

}
