package com.telviza.atflashcard200phrasalverb;

/**
 * The app's log calls, handed on to android.util.Log.
 */
class Log {

    static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }

    static int i(String tag, String msg) {
        return android.util.Log.i(tag, msg);
    }

    static int v(String tag, String msg) {
        return android.util.Log.v(tag, msg);
    }
}
