package com.telviza.atflashcard200phrasalverb;

import java.util.Random;

public class RandUtils {

    /**
     * The result includes both ends; nextInt throws if max is below min.
     */
    static int randInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
