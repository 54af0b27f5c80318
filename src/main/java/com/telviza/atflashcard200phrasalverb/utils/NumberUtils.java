/*
 * Empty package-private class with no members.
 */
package com.telviza.atflashcard200phrasalverb.utils;

class NumberUtils {
}
