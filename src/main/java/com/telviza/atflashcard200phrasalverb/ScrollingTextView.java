/*
 * A TextView that always reports itself as focused and passes only focus gains to its superclass.
 * A marquee ellipsis, if the layout sets one, therefore keeps scrolling while another view holds
 * focus. A long press hands the context menu a ButtonContextMenuInfo that carries this view, so a
 * menu handler can reach the exact view that was pressed.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

public class ScrollingTextView extends TextView {

    private final String TAG = ScrollingTextView.class.getSimpleName();
    public ScrollingTextView(Context context) {
        super(context);
    }
    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    int size = 0 ;
    int mID;
    ScrollingTextView mThis_button = this;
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
    /**
     * Always returns true, whatever the actual focus, so every check the framework makes on this
     * view's focus passes.
     */
    public boolean isFocused() {
        return true;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {

        // A new info object is built on each request and holds this view, so a handler that casts
        // the menu info can read targetView.
        ButtonContextMenuInfo my = new ButtonContextMenuInfo(this);
        return my;
    }

    /* Create a new class for ContextMenu Information
     * contains a reference to this view*/

    static class ButtonContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public ButtonContextMenuInfo(View targetView) {
            // The cast requires a ScrollingTextView; any other view type throws ClassCastException
            // here.
            this.targetView = (ScrollingTextView) targetView;
        }
        public ScrollingTextView targetView;

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

    }

}
