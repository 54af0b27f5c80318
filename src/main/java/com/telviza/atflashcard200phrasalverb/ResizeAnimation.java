/*
 * Animates a view's layout width and height together between a start size and an end size.
 * setParams must be called before the animation runs, since it fills the start sizes and deltas
 * that applyTransformation reads on each frame. If it is never called, they stay zero.
 */
package com.telviza.atflashcard200phrasalverb;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private View mView;
    private int mDeltaWidth;
    private int mDeltaHeight;
    private int mStartWidth;
    private int mStartHeight;

    public ResizeAnimation(View v){
        mView = v;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t){
        // Each size is interpolated linearly. For example, a start of 100 and an end of 300 gives
        // 100 + 200 * 0.5 = 200 at the midpoint. The float is truncated to an int when written to
        // the layout params.
        float height = mStartHeight + ( mDeltaHeight * interpolatedTime);
        float width = mStartWidth + (mDeltaWidth * interpolatedTime);
        mView.getLayoutParams().height = (int) height;
        mView.getLayoutParams().width = (int) width;
        mView.requestLayout();

    }

    public void setParams(int startHeight, int endHeight, int startWidth, int endWidth) {
        mStartHeight = startHeight;
        mStartWidth = startWidth;
        mDeltaHeight = endHeight - mStartHeight;
        mDeltaWidth = endWidth - mStartWidth;
    }

    @Override
    public void setDuration(long millis){
        super.setDuration(millis);
    }

    @Override
    public boolean willChangeBounds(){
        return true;
    }
}
