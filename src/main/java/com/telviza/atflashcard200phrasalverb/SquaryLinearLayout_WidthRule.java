/*
 * A LinearLayout kept square by its width: after the normal measure pass, its own height is forced
 * to its measured width. It carries the same word fields as the square button views, along with a
 * wrapping getStt counter and context-menu info that returns the layout itself.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;

public class SquaryLinearLayout_WidthRule extends LinearLayout {
    private final String TAG = SquaryLinearLayout_WidthRule.class.getSimpleName();

    private Timer mTimer;

    SquaryLinearLayout_WidthRule mThis_button;
    boolean mEditable;
    int mWwordId;
    int mPackcode;
    String mPackname;
    int mCountnumber;
    int mPosition;
    int mPosition_content_in_original_list;
    String mContent;
    int mID;
    int mColorCode;

    int size = 0;	// Kích thước list
    int stt = 0; // Stt

    /**
     * Counter over size entries: while stt ≤ size-2 it stores and returns stt+1, otherwise it
     * stores and returns 0. With size 4, the sequence from 0 is 1, 2, 3, 0.
     */
    int getStt(){
        Log.d(TAG, "getStt() size: " + size +  "stt: " + stt);
        if(stt <= (size - 2)){
            Log.d(TAG, "getStt() a stt: " + (stt+1));
            return (++stt);
        }else{
            Log.d(TAG, "getStt() b stt: 0");
            return (stt = 0);
        }
    }

    public SquaryLinearLayout_WidthRule(Context context) {
        super(context);
        mThis_button = (SquaryLinearLayout_WidthRule) this;
    }

    public SquaryLinearLayout_WidthRule(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThis_button = (SquaryLinearLayout_WidthRule) this;
    }

    public SquaryLinearLayout_WidthRule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mThis_button = (SquaryLinearLayout_WidthRule) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children against the original height spec.
        // setMeasuredDimension then changes only this layout's own size and does not re-measure
        // them, so the children keep the heights they got before the square was applied. For
        // example, width 300 with a wrapped height of 80 makes the layout 300×300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int n = getMeasuredWidth();
        setMeasuredDimension(n, n);
    }

    public void setEdiable(boolean ediable) {
        mEditable = ediable;
    }

    static class ButtonContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public SquaryLinearLayout_WidthRule targetView;

        public ButtonContextMenuInfo(View targetView) {
            this.targetView = (SquaryLinearLayout_WidthRule) targetView;
        }
    }

    /**
     * Supplies the menu info for context menus opened on this layout, with the layout itself as
     * targetView.
     */
    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return new ButtonContextMenuInfo(this);
    }

    class item{
        int stt_goc;
        String content;

        @Override
        public String toString() {
            return ""+content;
        }
    }
}
