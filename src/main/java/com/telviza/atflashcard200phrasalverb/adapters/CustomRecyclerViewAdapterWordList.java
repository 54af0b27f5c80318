/*
 * Backs a RecyclerView with a word list. The constructor copies the given words into a full list
 * and a shown list. filter rebuilds the shown list from the full one, and binding and counting
 * read only the shown list, so adapter positions refer to the filtered words. A tap on a row's
 * translate icon passes that row's word to the AdapterClient.
 */
package com.telviza.atflashcard200phrasalverb.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.R;
import com.telviza.atflashcard200phrasalverb.WordObject;

import java.util.ArrayList;

/**
 * Word rows (title, meaning, translate icon) that a typed text filters.
 */
public class CustomRecyclerViewAdapterWordList extends RecyclerView.Adapter<CustomRecyclerViewAdapterWordList.ViewHolder> {

    public interface AdapterClient {
        void actionClickIconTranslate(WordObject word);
    }

    private final ArrayList<WordObject> mAllWords;
    private final ArrayList<WordObject> mShownWords;
    private final Activity mActivity;
    private final AdapterClient mClient;

    public CustomRecyclerViewAdapterWordList(ArrayList<WordObject> words, Activity activity, AdapterClient client) {
        // Two separate copies: the full list is never cleared, so any filter can be undone, while
        // the shown list is rebuilt in place.
        mAllWords = new ArrayList<>(words);
        mShownWords = new ArrayList<>(words);
        mActivity = activity;
        mClient = client;
    }

    /**
     * Keeps the words whose title or meaning holds the text, ignoring case; an empty text keeps all.
     */
    public void filter(String text, Context context) {
        String query = text.toLowerCase();
        mShownWords.clear();
        // Matching always starts again from the full list, so a shorter query widens the result.
        // For example, "take o" then "ta" brings back words that the first query removed. An empty
        // query keeps every word, since contains("") is true.
        for (WordObject word : mAllWords) {
            if (word.mTittle.toLowerCase().contains(query)
                    || word.getNativeLanguage(context).toLowerCase().contains(query)) {
                mShownWords.add(word);
            }
        }
        // The whole list is rebound because no per-item changes are tracked.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_recyclerview_item_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WordObject word = mShownWords.get(position);
        holder.tvTittle.setText(word.mTittle);
        holder.tvMeaning.setText(word.getNativeLanguage(mActivity));
        // A new listener is set on each bind because holders are reused for other positions. The
        // captured word is the one bound at this position.
        holder.iconTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClient.actionClickIconTranslate(word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShownWords.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTittle;
        final TextView tvMeaning;
        final View iconTranslate;

        ViewHolder(View view) {
            super(view);
            tvTittle = (TextView) view.findViewById(R.id.customListItem_tv1);
            tvMeaning = (TextView) view.findViewById(R.id.customListItem_tv2);
            iconTranslate = view.findViewById(R.id.iconTranslate);
        }
    }
}
