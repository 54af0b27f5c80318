/*
 * Binds the list of LevelObject entries to home-menu rows. Each row shows the level title and its
 * description, followed by learned, remembered and mastered counts that are looked up in the Data
 * store by row position. Three progress bars show the item's learn, remember and master progress
 * in blue, red and green. A ViewHolder stored in the row's tag holds the child views, so a reused
 * row skips the findViewById lookups and only has its values set again.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterHomeMenu extends BaseAdapter {
    private ArrayList<LevelObject> mData;
    private Context mContext;
    public CustomAdapterHomeMenu(Context context, ArrayList<LevelObject> data){
        this.mContext = context;
        this.mData = data;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LevelObject getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater layoutinflater = (LayoutInflater)mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // The holder is built and tagged only for a newly inflated row. The getTag cast in the
        // other branch depends on every recycled row having come from this adapter.
        if(convertView==null){
            convertView = layoutinflater.inflate(R.layout.custom_listview_item_home_menu,null);
            holder = new ViewHolder();
            holder.tvTittle = (TextView)convertView.findViewById(R.id.tvTittle);
            holder.tvInfo = (TextView)convertView.findViewById(R.id.tvInfo);
            holder.tvStart = (TextView)convertView.findViewById(R.id.tvStartLearn);
            holder.progressBarBlue = (ProgressBar)convertView.findViewById(R.id.progressBar3);
            holder.progressBarRed = (ProgressBar)convertView.findViewById(R.id.progressBar2);
            holder.progressBarGreen = (ProgressBar)convertView.findViewById(R.id.progressBar1);
            convertView.setTag(holder);
        }else {
            holder =(ViewHolder)convertView.getTag();
        }
        // Typefaces and progress drawables are set again on every bind, whether the row is new or
        // reused.
        holder.tvTittle.setTypeface(FontUtil.robotoLight(mContext));
        holder.tvInfo.setTypeface(FontUtil.robotoLight(mContext));
        holder.tvStart.setTypeface(FontUtil.robotoLight(mContext));
        holder.progressBarGreen.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));
        holder.progressBarRed.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
        holder.progressBarBlue.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_blue));
        LevelObject item = mData.get(i);
        holder.tvTittle.setText(item.mTittle);
        // The counts are fetched with the list position i, so the order of mData must match the
        // level numbering that Data uses. For example, row 0 shows the counts for level 0.
        holder.tvInfo.setText(item.mDescription+" "+"Learned: "+Data.get(mContext).getLearnNumberOfLevel(i)+" Remembered: "+Data.get(mContext).getRememberNumberOfLevel(i)+
                " Mastered: "+Data.get(mContext).getMasterNumberOfLevel(i));
        holder.progressBarBlue.setProgress(0);
        holder.progressBarRed.setProgress(0);
        holder.progressBarGreen.setProgress(0);
        // The bar values come from the LevelObject's own getters, while the counts in the text
        // above come from Data, so the two can only agree if both sources are kept in step.
        int progressBlue = mData.get(i).getmLearnProgress();
        holder.progressBarBlue.setProgress(progressBlue);
        int progressRed = mData.get(i).getmRememberProgress();
        holder.progressBarRed.setProgress(progressRed);
        int progressGreen = mData.get(i).getmMasterProgress();
        holder.progressBarGreen.setProgress(progressGreen);
        return convertView;
    }

    /**
     * Caches one row's child views so that a recycled row can be filled without searching its
     * layout again.
     */
    private class ViewHolder{
        public TextView tvTittle;
        public TextView tvInfo;
        public TextView tvStart;
        public ProgressBar progressBarGreen,progressBarRed,progressBarBlue;
    }
}
