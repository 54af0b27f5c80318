/*
 * A TextView whose measured height is forced to its measured width, so it always occupies a
 * square. Its fields hold a word's identifiers and text for callers to read, getStt cycles a
 * counter through 0..size-1, and context menus receive the view itself in ButtonContextMenuInfo.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

public class SquaryTextView_WidthRule extends TextView {
	private final String TAG = SquaryTextView_WidthRule.class.getSimpleName();

    private Timer mTimer;
	SquaryTextView_WidthRule mThis_button;
	boolean mEditable;
	int mWwordId;
	int mPackcode;
	String mPackname;
	int mCountnumber;
	int mPosition;
	int mPosition_content_in_original_list;
	String mContent;
	int mID;
	int mWordID;

	int size = 0;	// Kích thước list
	int stt = 0; // Stt

	/**
	 * Returns the next value of a wrapping counter. The test stt ≤ size-2 means stt never exceeds
	 * size-1 after a call, and size 0 or 1 always yields 0.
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

	public SquaryTextView_WidthRule(Context context) {
		super(context);
		mThis_button = (SquaryTextView_WidthRule) this;
	}

	public SquaryTextView_WidthRule(Context context, AttributeSet attrs) {
		super(context, attrs);
		mThis_button = (SquaryTextView_WidthRule) this;
	}

	public SquaryTextView_WidthRule(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mThis_button = (SquaryTextView_WidthRule) this;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width comes from the normal TextView measure, including its text; only the height is
		// overridden, so 150×40 becomes 150×150.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int n = getMeasuredWidth();
        setMeasuredDimension(n, n);
	}

	public void setEdiable(boolean ediable) {
		mEditable = ediable;
	}

	/**
	 * The cast in the constructor requires targetView to be an instance of this class.
	 */
	static class ButtonContextMenuInfo implements ContextMenu.ContextMenuInfo {
		public SquaryTextView_WidthRule targetView;

		public ButtonContextMenuInfo(View targetView) {
			this.targetView = (SquaryTextView_WidthRule) targetView;
		}
	}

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
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}
}
