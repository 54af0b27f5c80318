/*
 * Callback that takes an int position as its only argument.
 */
package com.telviza.atflashcard200phrasalverb.interfaces;

public interface CustomListener {
    void takeAction(int position);
}
