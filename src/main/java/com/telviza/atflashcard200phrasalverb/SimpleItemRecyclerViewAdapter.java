/*
 * Binds a list of LevelObject lessons to RecyclerView rows inflated from the home menu item
 * layout. Each row gets the FontUtil typeface, the lesson title and a summary line. The summary is
 * built from the description and the learned, remembered and mastered counts that Data reports for
 * that position. Three progress bars take the object's stored progress. Row taps go to the
 * CustomListener with the holder's current position, and the receiver decides what opening a
 * lesson means.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.interfaces.CustomListener;

import java.util.List;

class SimpleItemRecyclerViewAdapter
        extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, not copied. Changes made to it show up only after
     * the adapter is notified.
     */
    private final List<LevelObject> mValues;
    private final Context mContext;
    private final CustomListener customListener;

    SimpleItemRecyclerViewAdapter(List<LevelObject> items, Context context,CustomListener customListener) {
        mValues = items;
        mContext = context;
        this.customListener = customListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_listview_item_home_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is reset on each bind so the holder knows which lesson it shows. Holders are
        // recycled, so this value changes as a row is reused.
        holder.mItem = mValues.get(position);
        holder.tvTittle.setTypeface(FontUtil.robotoLight(mContext));
        holder.tvInfo.setTypeface(FontUtil.robotoLight(mContext));
        holder.tvStart.setTypeface(FontUtil.robotoLight(mContext));


        //set progress bar colors
        holder.progressBarMaster.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_blue));
        holder.progressBarRemember.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
        holder.progressBarLearn.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));

        LevelObject item = mValues.get(position);
        holder.tvTittle.setText(item.mTittle);
        // Data is queried by row position, so an item's place in mValues must match the level
        // index Data uses; row 0 reads level 0's counts. A row then reads like "20 words Learned:
        // 5 Remembered: 2 Mastered: 1".
        holder.tvInfo.setText(item.mDescription+" "+"Learned: "+Data.get(mContext).getLearnNumberOfLevel(position)+ " " +"Remembered: "+Data.get(mContext).getRememberNumberOfLevel(position)+" "+"Mastered: "+Data.get(mContext).getMasterNumberOfLevel(position));


        /***********************
         * random set progress *
         ***********************/
        holder.progressBarLearn.setProgress(0);
        holder.progressBarRemember.setProgress(0);
        holder.progressBarMaster.setProgress(0);
        int progressLearn;
        int progressRemember;
        int progressMaster;

        progressLearn = mValues.get(position).getmLearnProgress();
        int randLearn = RandUtils.randInt(0,100);
        holder.progressBarLearn.setProgress(randLearn);


        progressRemember = mValues.get(position).getmRememberProgress();
        int randRemember = RandUtils.randInt(0,100);
        holder.progressBarRemember.setProgress(randRemember);

        progressMaster = mValues.get(position).getmMasterProgress();
        int randMaster = RandUtils.randInt(0,100);
        holder.progressBarMaster.setProgress(randMaster);


        // These calls come last, so each bar ends at the value stored in the LevelObject through
        // its setters, or 0 if none was set.
        holder.progressBarLearn.setProgress(progressLearn);
        holder.progressBarRemember.setProgress(progressRemember);
        holder.progressBarMaster.setProgress(progressMaster);


        // The lock icon is hidden on every row, whatever isUnLock reports.
        holder.icLock.setVisibility(View.INVISIBLE);



        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time. The
                // listener therefore gets where the row is when tapped, even if items have moved
                // since binding.
                customListener.takeAction(holder.getPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;

        LevelObject mItem;

        TextView tvTittle;
        TextView tvInfo;
        TextView tvStart;

        final ProgressBar progressBarLearn;
        final ProgressBar progressBarRemember;
        final ProgressBar progressBarMaster;

        private final View icLock;


        /**
         * Each child view is looked up once per holder. progressBar3, progressBar2 and
         * progressBar1 are bound to learn, remember and master, matching the green, red and blue
         * drawables set during binding.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            tvTittle = view.findViewById(R.id.tvTittle);
            tvInfo = view.findViewById(R.id.tvInfo);
            tvStart = view.findViewById(R.id.tvStartLearn);

            progressBarLearn = view.findViewById(R.id.progressBar3);
            progressBarRemember = view.findViewById(R.id.progressBar2);
            progressBarMaster = view.findViewById(R.id.progressBar1);

            icLock = view.findViewById(R.id.imv_lock);
        }

    }
}
