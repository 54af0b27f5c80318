package com.telviza.atflashcard200phrasalverb.utils;

import java.util.Random;

class RandomUtils {
    /**
     * Returns a pseudo-random number between min and max, inclusive.
     * The difference between min and max can be at most
     * <code>Integer.MAX_VALUE - 1</code>.
     *
     * @param min Minimum value
     * @param max Maximum value.  Must be greater than min.
     * @return Integer between min and max, inclusive.
     * @see java.util.Random#nextInt(int)
     */
    public static int randInt(int min, int max) {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        Random rand = new Random();
        // Example: randInt(0, 2) calls nextInt(3) and gives 0, 1 or 2. max == min always returns
        // min, and max < min throws IllegalArgumentException.
        return rand.nextInt((max - min) + 1) + min;
    }

    public static boolean randBoolean() {
        // A new Random is created on each call.
        Random rand = new Random();
        return rand.nextBoolean();
    }
}
