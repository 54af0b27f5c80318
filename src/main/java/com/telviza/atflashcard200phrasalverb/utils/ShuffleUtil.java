/*
 * Shuffles a word list in place, so the caller keeps the same list reference.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import com.telviza.atflashcard200phrasalverb.WordObject;

import java.util.ArrayList;
import java.util.Collections;

public class ShuffleUtil {
    public static void shuffle1(ArrayList<WordObject> initList){
        // Shuffling a copy and then refilling the original keeps the same list object, so
        // references held elsewhere see the new order.
        ArrayList<WordObject> listTemp = new ArrayList<>(initList);
        Collections.shuffle(listTemp);
        initList.clear();
        initList.addAll(listTemp);
    }
}
