package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds the picture of a word: a drawable named after its title, lower case, with every other
 * character than a letter or digit as "_" ("take off" is drawable take_off).
 */
public class ImageUtils {

    /**
     * @return the drawable's id, 0 if there is none
     */
    public static int getDrawableIdByName(Context context, String name) {
        String resName = name.trim().toLowerCase().replaceAll("[^a-z0-9]", "_");
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    /**
     * @return the drawable, null if there is none
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = getDrawableIdByName(context, name);
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
