package com.telviza.atflashcard200phrasalverb.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a text to the Google Translate app, or to its web page where that app is not there.
 */
public class GoogleTranslateUtils {

    private static final String TRANSLATE_PACKAGE = "com.google.android.apps.translate";

    public static void actionSendLessonText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(TRANSLATE_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://translate.google.com/?sl=en&op=translate&text=" + Uri.encode(text))));
        }
    }
}
