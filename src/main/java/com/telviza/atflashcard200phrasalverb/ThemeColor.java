/*
 * Picks one set of theme colours and drawables from app resources. The constructor resolves four
 * candidates each for colour, background and round-button drawable, then keeps index 3 of each in
 * the fields.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class ThemeColor {
	private final Context context;
	public int color;
	Drawable bk;
	Drawable roundBt;

	public ThemeColor(Context context, boolean isInit, int id) {
		int colorList[];
        Drawable bkList[];
        Drawable roundBtList[];
		
		this.context = context;
		colorList = new int[]{
                context.getResources().getColor(R.color.circleButtonColor1),
                context.getResources().getColor(R.color.circleButtonColor2),
                context.getResources().getColor(R.color.circleButtonColor3),
                context.getResources().getColor(R.color.circleButtonColor4)
        };
		bkList = new Drawable[]{
				context.getResources().getDrawable(R.drawable.background_white_1),
				context.getResources().getDrawable(R.drawable.background_white_2),
				context.getResources().getDrawable(R.drawable.background_white_3),
                context.getResources().getDrawable(R.drawable.background_white_4)
			};
		roundBtList = new Drawable[]{
				context.getResources().getDrawable(R.drawable.round_button_big_radius_white_theme_1),
				context.getResources().getDrawable(R.drawable.round_button_big_radius_white_theme_2),
				context.getResources().getDrawable(R.drawable.round_button_big_radius_white_theme_3),
                context.getResources().getDrawable(R.drawable.round_button_big_radius_white_theme_4)
			};

        // Index 3 is the last of the four entries, so the colour, background and button drawable
        // always come from the same fourth set.
        color = colorList[3];
        bk = bkList[3];

        roundBt = roundBtList[3];
	}

    /**
     * Returns a value from min to max inclusive, because nextInt(n) yields 0..n-1; for example,
     * min 2 and max 5 give nextInt(4) + 2, a result in 2..5. If max is below min, the bound is
     * zero or negative and nextInt throws IllegalArgumentException. Each call creates a new
     * Random.
     */
    int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }
}
