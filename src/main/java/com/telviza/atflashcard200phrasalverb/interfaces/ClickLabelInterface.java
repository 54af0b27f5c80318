/*
 * Label-click callback given the TextView and its WordObject, returning an int.
 */
package com.telviza.atflashcard200phrasalverb.interfaces;

import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.WordObject;

public interface ClickLabelInterface {
    int click(TextView textView, WordObject pos);
}
