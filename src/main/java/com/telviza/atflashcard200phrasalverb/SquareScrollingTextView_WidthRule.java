/*
 * A TextView that keeps itself square by copying its measured width into its height. Like the
 * plain scrolling text view, it always claims to be focused and ignores focus losses. A long press
 * hands the context menu a ButtonContextMenuInfo that carries this view, so a menu handler can
 * reach the pressed view and read its fields.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

public class SquareScrollingTextView_WidthRule extends TextView {

    private final String TAG = SquareScrollingTextView_WidthRule.class.getSimpleName();
    public SquareScrollingTextView_WidthRule(Context context) {
        super(context);
    }
    public SquareScrollingTextView_WidthRule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SquareScrollingTextView_WidthRule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    int size = 0 ;
    int mID;
    int mWordID;
    SquareScrollingTextView_WidthRule mThis_button = this;
    class item {
        String content ;
        int stt_goc;

        @Override
        public String toString() {
            return  "" + content ;
        }
    }
    // only focus gains are passed on, so the text keeps its focused state
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    /**
     * Window focus follows the same rule as view focus: only gains reach the superclass.
     */
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure must run first so that getMeasuredWidth holds this pass's width. For
        // example, a width of 120 px yields a 120 by 120 view, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // keep the view square, using the measured width as height
     setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }


    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {

        ButtonContextMenuInfo my = new ButtonContextMenuInfo(this);
        return my;
    }

    /* Create a new class for ContextMenu Information
     * contains a reference to this view*/

    static class ButtonContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public ButtonContextMenuInfo(View targetView) {
            // The cast requires a SquareScrollingTextView_WidthRule; any other view type throws
            // ClassCastException here.
            this.targetView = (SquareScrollingTextView_WidthRule) targetView;
        }
        public SquareScrollingTextView_WidthRule targetView;

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

    }

    /**
     * Always returns true, so checks on this view's focus pass regardless of where focus really
     * is.
     */
    public boolean isFocused() {
        return true;
    }
}
