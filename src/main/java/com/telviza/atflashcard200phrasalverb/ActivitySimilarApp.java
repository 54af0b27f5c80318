package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Takes the user to the maker's other apps: the app store where it is installed, else its web
 * page; then finishes.
 */
public class ActivitySimilarApp extends Activity {

    private static final String DEVELOPER = "Example Studio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(DEVELOPER))));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(DEVELOPER))));
        }
        finish();
    }
}
