/*
 * Shows medal rows, each with its image and two texts written in upper case. A cover image is
 * placed over every medal whose rank is above the current rank passed to the constructor. Rows are
 * reused, so the cover's visibility is set again on every bind.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterMedalBoard extends BaseAdapter {

    private Context mContext;
    private ArrayList<MedalObj> mData;
    /**
     * The rank reached so far; it is compared against each medal's rank to decide whether that
     * medal is still covered.
     */
    private final int mCurrent;

    public CustomAdapterMedalBoard(int current,ArrayList<MedalObj> mData,Context context){
        this.mData = mData;
        this.mContext = context;
        this.mCurrent = current;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MedalObj getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView==null){
            convertView = inflater.inflate(R.layout.custom_listview_item_medal, null);
        }
        ImageView imvMedal = (ImageView) convertView.findViewById(R.id.imv_medal);
        ImageView imvUncover = (ImageView) convertView.findViewById(R.id.imv_uncover);
        TextView tvText1 = (TextView) convertView.findViewById(R.id.tv1);
        TextView tvText2 = (TextView) convertView.findViewById(R.id.tv2);
        // For example, with mCurrent 3, a medal of rank 4 is covered and medals of rank 3 or lower
        // are shown. GONE removes the cover from the layout entirely.
        if(mCurrent < mData.get(i).getRank()){
            imvUncover.setVisibility(View.VISIBLE);
        }else {
            imvUncover.setVisibility(View.GONE);
        }
        tvText1.setTypeface(FontUtil.robotoLight(mContext));
        tvText2.setTypeface(FontUtil.robotoLight(mContext));
        // toUpperCase with no arguments follows the device's default locale, so the result can
        // differ between languages.
        tvText1.setText(mData.get(i).getText1().toUpperCase());
        tvText2.setText(mData.get(i).getText2().toUpperCase());
        // getImage supplies a drawable resource id, which is set as the view background rather
        // than as its image source.
        imvMedal.setBackgroundResource(mData.get(i).getImage());
        return convertView;
    }

}
