/*
 * Lists language names in one text colour given by the caller. The row whose name matches the
 * initial value, ignoring case, gets a light-gray background, and every other row has its
 * background removed. Rows are inflated against the parent without being attached and are then
 * reused.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterLanguage extends BaseAdapter {
        private ArrayList<String> mData;
        private Context mContext;
        private final int mColor;
        /**
         * Must not be null, because equalsIgnoreCase is called on it for every row.
         */
        private String mInitialValue;

        public CustomAdapterLanguage(Context context, ArrayList<String> data, int color, String initialValue) {
            this.mContext = context;
            this.mData = data;
            this.mColor = color;
            this.mInitialValue = initialValue;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                // Passing the parent with false applies the parent's layout parameters to the row,
                // while leaving the list to attach the row itself.
                convertView = inflater.inflate(R.layout.custom_listview_item_language, parent, false);
            }

            LinearLayout llBackground = (LinearLayout)convertView.findViewById(R.id.ll);
            // For example, an initial value of "english" highlights the row "English". The else
            // branch clears the highlight from a recycled row that had it before.
            if(mInitialValue.equalsIgnoreCase(mData.get(i))){
                llBackground.setBackgroundColor(Color.parseColor("#eeeeee"));
            } else {
                llBackground.setBackgroundDrawable(null);
            }
            TextView textView = (TextView)convertView.findViewById(R.id.tv);
            textView.setText(mData.get(i));
            textView.setTextColor(mColor);
            return convertView;
        }
    }
