/*
 * Stores one of two themes, dark or white, in a string preference and maps it to a background
 * drawable and a text color. A missing or unknown value reads as dark in both getters. switchTheme
 * flips between dark and white but leaves any other stored value as it is.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.telviza.atflashcard200phrasalverb.R;
import com.telviza.atflashcard200phrasalverb.SharedPreferencesUtils;

public class ThemeUtils {
    private static final String DARK = "dark";
    private static final String WHITE = "white";
    private static final String PREF_KEY_THEME = "pref key theme";
    public static Drawable getBackground(Context context) {
        // A missing preference falls back to DARK, so with nothing stored the result is gradient1
        // with white text.
        String currentTheme = SharedPreferencesUtils.getStringPref(PREF_KEY_THEME, context, DARK);
        switch (currentTheme){
            case DARK:
                return context.getResources().getDrawable(R.drawable.gradient1);
            case WHITE:
                return context.getResources().getDrawable(R.drawable.background_white);
            default:
                return context.getResources().getDrawable(R.drawable.gradient1);
        }
    }
    public static int getTextColor(Context context) {
        String currentTheme = SharedPreferencesUtils.getStringPref(PREF_KEY_THEME, context, DARK);
        switch (currentTheme){
            case DARK:
                return context.getResources().getColor(R.color.white);
            case WHITE:
                return context.getResources().getColor(R.color.tvColorDark);
            default:
                return context.getResources().getColor(R.color.white);
        }
    }
    public static void switchTheme(Context context) {
        String currentTheme = SharedPreferencesUtils.getStringPref(PREF_KEY_THEME, context, DARK);
        // A value other than dark or white matches no case and stays stored, while the getters
        // still treat it as dark.
        switch (currentTheme){
            case DARK:
                SharedPreferencesUtils.setStringPref(PREF_KEY_THEME, context, WHITE);
                break;
            case WHITE:
                SharedPreferencesUtils.setStringPref(PREF_KEY_THEME, context, DARK);
                break;
        }
    }
}
