/*
 * Fills a list with word rows showing each WordObject's title, its meaning in the native language
 * and its example sentence, if it has one. Only the row at the index given as current shows its
 * round marker. The marker's background is picked by a use-case code that is fixed when the
 * adapter is built. Rows are inflated once and then reused, so every field is set again on each
 * bind.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterForSoundFlashCardWordList extends BaseAdapter{
    private Context mContext;
    private ArrayList<WordObject> mData;
    /**
     * Index of the single row whose marker is visible; it has no setter, so moving the highlight
     * means building a new adapter.
     */
    private int mCurrent;
    /**
     * 1 selects the green correct circle and 2 the orange circle; any other value leaves the
     * layout's own background on the marker.
     */
    private final int mUseCase;

    public  CustomAdapterForSoundFlashCardWordList(ArrayList<WordObject> mData,int current, Context mContext,int use_case){
        this.mContext = mContext;
        this.mCurrent = current;
        this.mData = mData;
        this.mUseCase = use_case;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public WordObject getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(view==null){
            view = layoutInflater.inflate(R.layout.list_item, null);
        }
        TextView tvTittle = (TextView) view.findViewById(R.id.tv);
        TextView tvMeaning = (TextView) view.findViewById(R.id.tv2);
        TextView tvSentence = (TextView) view.findViewById(R.id.tv3);
        LinearLayout llMark = (LinearLayout) view.findViewById(R.id.ll);
        ImageView imvMark = (ImageView) view.findViewById(R.id.img_check);

        tvTittle.setText(mData.get(i).mTittle);
        tvMeaning.setText(mData.get(i).getNativeLanguage(mContext));
        // A null sentence is written as empty text so that a recycled row does not keep the
        // previous word's sentence.
        if(mData.get(i).mSentence!=null) tvSentence.setText(mData.get(i).mSentence); else tvSentence.setText("");

        if(mUseCase==1){
            llMark.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_button_correct));
        }
        if(mUseCase==2){
            llMark.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_button_orange));
        }
        // Both branches set visibility because rows are reused; with mCurrent 3, only row 3 shows
        // the marker, and INVISIBLE keeps the space in the other rows so their text stays aligned.
        if(i==mCurrent){
            llMark.setVisibility(View.VISIBLE);
        }else {
            llMark.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public int size() {
        return mData.size();
    }
}
