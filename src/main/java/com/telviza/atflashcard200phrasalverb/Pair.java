/*
 * Groups the views of one on-screen choice so they can be passed around together. The
 * four-argument constructor fills the square text view and two layouts. The three-argument
 * constructor fills a plain button and one layout, so each instance leaves the other kind of
 * control null.
 */
package com.telviza.atflashcard200phrasalverb;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Pair {
    SquareScrollingTextView_WidthRule button1;
    Button button2;
    TextView textView;
    RelativeLayout relativeLayout,relativeLayout2;
    public Pair(RelativeLayout relativeLayout2,RelativeLayout relativeLayout, SquareScrollingTextView_WidthRule button1, TextView textView) {
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout = relativeLayout;
        this.button1 = button1;

        this.textView = textView;
    }

    public Pair(RelativeLayout relativeLayout,Button button2, TextView textView) {
        this.relativeLayout = relativeLayout;
        this.button2 = button2;
        this.textView = textView;
    }
}
