/*
 * Enumerates the five options from which a study mode is chosen.
 */
package com.telviza.atflashcard200phrasalverb;

/**
 * chế độ học
 */
public enum OPTION_CHILD {
    OPTION_1000,OPTION_500,OPTION_100,OPTION_CUSTOM_LIST,OPTION_LEARN_AS_LEVEL
}
