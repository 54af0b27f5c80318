/*
 * A Button that always lays out as a square whose side is the height it measured, carrying
 * per-word fields that other code fills in. getStt steps a cyclic counter through 0..size-1, and
 * the context-menu hook hands the button itself to the menu handler.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;

import java.util.Timer;

/*
 * Trường hợp đặc biệt của chữ nhật: Lấy chiều cao là chiều dài của cạnh
 */
public class SquaryButton_HeightRule extends Button {
	private final String TAG = SquaryButton_HeightRule.class.getSimpleName();

    private Timer mTimer;
	SquaryButton_HeightRule mThis_button;
	boolean mEditable;
	int mWwordId;
	int mPackcode;
	String mPackname;
	int mCountnumber;
	int mPosition;
	int mPosition_content_in_original_list;
	String mContent;

	int size = 0;	// Kích thước list
	int stt = 0; // Stt

	/**
	 * Advances stt and returns it, wrapping to 0 once stt has reached size-1. With size 3,
	 * successive calls return 1, 2, 0, 1 and so on. With size 0 or 1, every call returns 0.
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

	public SquaryButton_HeightRule(Context context) {
		super(context);
		mThis_button = (SquaryButton_HeightRule) this;
	}

	public SquaryButton_HeightRule(Context context, AttributeSet attrs) {
		super(context, attrs);
		mThis_button = (SquaryButton_HeightRule) this;
	}

	public SquaryButton_HeightRule(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mThis_button = (SquaryButton_HeightRule) this;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure must run first so getMeasuredHeight holds this pass's height. The width
		// is then replaced by it, so a 120×48 result becomes 48×48.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int n = getMeasuredHeight();
        setMeasuredDimension(n, n);
	}

	public void setEdiable(boolean ediable) {
		mEditable = ediable;
	}

	/**
	 * Lets a context-menu handler reach the button that opened the menu. The cast in the
	 * constructor means only an instance of this class may be passed.
	 */
	static class ButtonContextMenuInfo implements ContextMenu.ContextMenuInfo {
		public SquaryButton_HeightRule targetView;

		public ButtonContextMenuInfo(View targetView) {
			this.targetView = (SquaryButton_HeightRule) targetView;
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
