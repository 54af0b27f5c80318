package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Small replacement for JazzyListView's JazzyGridView, which no registry here serves: a GridView
 * that keeps the transition effect it is given. Only the members that the app calls.
 */
public class JazzyGridView extends GridView {
    private int mTransitionEffect;

    public JazzyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(int transitionEffect) {
        mTransitionEffect = transitionEffect;
    }
}
