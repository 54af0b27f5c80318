/*
 * Shows a toast, long when longDelay is true and short otherwise.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void toast(String mess, boolean 
                             longDelay , Context context) {
        // A Toast must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, mess, longDelay?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
    }
}
