/*
 * Three duration levels, LONG, MEDIUM and SHORT, with no fields or methods.
 */
package com.telviza.atflashcard200phrasalverb;

public enum BlockDurationLevel
{
    LONG,

    MEDIUM,

    SHORT;

}
