/*
 * Declares five constants, YC_0LEN1 through YC_4LEN5, with ordinals 0 to 4.
 */
package com.telviza.atflashcard200phrasalverb;

public enum YEUCAU {
    YC_0LEN1, YC_1LEN2, YC_2LEN3, YC_3LEN4, YC_4LEN5
}
