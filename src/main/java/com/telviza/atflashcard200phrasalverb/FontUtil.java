package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's two typefaces: a light sans-serif for text and a serif for the quiz options.
 */
public class FontUtil {

    public static Typeface robotoLight(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface bookerReg(Context context) {
        return Typeface.create(Typeface.SERIF, Typeface.NORMAL);
    }
}
