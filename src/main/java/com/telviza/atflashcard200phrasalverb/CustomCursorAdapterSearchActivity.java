package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * Shows one TextView per cursor row, filled from the "mTittle" column. CursorAdapter also needs an
 * "_id" column in the cursor.
 */
public class CustomCursorAdapterSearchActivity extends CursorAdapter {
    private final LayoutInflater cursorInflater;

    public CustomCursorAdapterSearchActivity(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        cursorInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CustomCursorAdapterSearchActivity(Context context, Cursor c, int flags) {
        super(context, c, flags);
        cursorInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CustomCursorAdapterSearchActivity(Context context, Cursor c) {
        super(context, c);
        cursorInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the row itself. Passing parent still lets
        // the XML layout params apply.
        return cursorInflater.inflate(R.layout.custom_listview_item_xx_search_result, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Find fields to populate in inflated template
        TextView tvBody = (TextView) view.findViewById(R.id.custom_listviewitem_xx_tv_Vocabulary);
        // Extract properties from cursor
        String tittle = cursor.getString(cursor.getColumnIndex("mTittle"));
        // Populate fields with extracted properties
        tvBody.setText(tittle);
    }
}
