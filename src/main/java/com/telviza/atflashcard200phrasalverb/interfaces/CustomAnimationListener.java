/*
 * Single no-argument callback, named for the moment an animation ends.
 */
package com.telviza.atflashcard200phrasalverb.interfaces;

public interface CustomAnimationListener {
    void onAnimationEnd();
}
