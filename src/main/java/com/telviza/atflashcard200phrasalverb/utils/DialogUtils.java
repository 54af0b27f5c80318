/*
 * Shows a cancelable AlertDialog whose title, message and each button are optional.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    public static void showMessageDialog(Context context,
                                         String title,
                                         String message,
                                         String positiveBtnTitle,
                                         String negativeBtnTitle,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener){
        AlertDialog.Builder bd = new AlertDialog.Builder(context);
        bd.setCancelable(true);
        if(title != null){
            bd.setTitle(title);
        }
        if(message != null){
            bd.setMessage(message);
        }
        // A button is added only when its listener is non-null, so a button title passed without a
        // listener is ignored.
        if(positiveListener != null){
            bd.setPositiveButton(positiveBtnTitle, positiveListener);
        }

        if(negativeListener != null){
            bd.setNegativeButton(negativeBtnTitle, negativeListener);
        }
        // The dialog is created and shown at once, so the context must be one that can display a
        // window.
        bd.create().show();
    }
}
