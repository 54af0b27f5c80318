/*
 * Declares four word-kind constants: VERB, ADJ, ADV and NOUN.
 */
package com.telviza.atflashcard200phrasalverb;

public enum WORD_KIND {    VERB, ADJ, ADV, NOUN  }
