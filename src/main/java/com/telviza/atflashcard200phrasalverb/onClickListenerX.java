/*
 * Captures a layout, a button, a text view, a check icon and a color when built, then passes all
 * five to FragmentGame.get().click1x2Button on each click.
 */
package com.telviza.atflashcard200phrasalverb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class onClickListenerX implements View.OnClickListener {
    RelativeLayout rl;
    SquaryButton_WidthRule bt;
    TextView tv;
    View checkIcon;
    int correctColor;

    public onClickListenerX(RelativeLayout rl, SquaryButton_WidthRule bt, TextView text, View checkIcon, int correctColor) {
        this.rl = rl;
        this.bt = bt;
        this.tv = text;
        this.checkIcon = checkIcon;
        this.correctColor = correctColor;
    }

    @Override
    public void onClick(View view) {
        FragmentGame.get().click1x2Button(rl, bt, tv, checkIcon, correctColor);
    }
}
