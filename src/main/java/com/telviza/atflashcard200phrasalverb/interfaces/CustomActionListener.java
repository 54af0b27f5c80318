/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.telviza.atflashcard200phrasalverb.interfaces;

public interface CustomActionListener {
    void takeAction();
}
