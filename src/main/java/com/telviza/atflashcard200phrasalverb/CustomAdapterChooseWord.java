/*
 * Binds a list of WordObject items to list rows, each showing the title with its kind in
 * parentheses, the translation for the user's language, and a check mark. For every row bound, the
 * check background is chosen from the theme saved in the default SharedPreferences, so a theme
 * change appears on the next redraw. The list given to the constructor is kept by reference and
 * returned by getData, so a caller that changes items or their checked state has to call
 * notifyDataSetChanged for the rows to redraw.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterChooseWord extends BaseAdapter {

    /**
     * Same list object the caller passed in; no copy is made.
     */
    private ArrayList<WordObject> mData;
    private final Context mContext;

    public CustomAdapterChooseWord(Context context, ArrayList<WordObject> data) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public WordObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
        // A recycled row is reused as is; inflating happens only when the list has none to offer,
        // and passing a null parent drops the root layout parameters from the XML.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.custom_listview_item_3, null);

        // Views are looked up on every bind because no holder is cached on the row.
        TextView tv1 = convertView.findViewById(R.id.tv1);
        TextView tv2 = convertView.findViewById(R.id.tv2);
        ImageView imgCheck = convertView.findViewById(R.id.img_check);
        LinearLayout parentCheck = convertView.findViewById(R.id.ll_check);

        // Shows the title followed by the kind text in parentheses, in the form title (kind).
        tv1.setText(mData.get(position).mTittle + " (" + mData.get(position).getKindString() + ")");
        tv2.setText(mData.get(position).getNativeLanguage(mContext));

        // Must run on every bind, because a recycled row still carries the background and check
        // visibility of the word it showed before.
        setIconCheck(parentCheck, imgCheck, mData.get(position).isCheck());

        return convertView;
    }

    /**
     * Reads the saved theme name, falling back to the purple theme string when none is stored, and
     * compares it case-insensitively with each theme resource string. Each theme has its own pair
     * of backgrounds: the icon_1 drawable for a checked word and icon_2 for an unchecked one.
     */
    private void setIconCheck(LinearLayout parentCheck, ImageView imgCheck, boolean isCheck) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        String themePurple = mContext.getResources().getString(R.string.THEME_PURPLE);
        String themeDeepBlue = mContext.getResources().getString(R.string.THEME_DEEPBLUE);
        String themeChocolate = mContext.getResources().getString(R.string.THEME_CHOCOLATE);
        String themeDeepGreen = mContext.getResources().getString(R.string.THEME_DEEPGREEN);
        String themeWhite = mContext.getResources().getString(R.string.THEME_WHITE);
        String theme = sharedPreferences.getString(mContext.getResources().getString(R.string.PREFERENCE_KEY_THEME), mContext.getResources().getString(R.string.THEME_PURPLE));

        // The checks are independent ifs, so if two theme strings were equal the later one would
        // decide.
        THEME themeEnum = null;
        if(theme.equalsIgnoreCase(themePurple))
            themeEnum = THEME.PURPLE;
        if(theme.equalsIgnoreCase(themeDeepBlue))
            themeEnum = THEME.DEEPBLUE;
        if(theme.equalsIgnoreCase(themeChocolate))
            themeEnum = THEME.CHOCOLATE;
        if(theme.equalsIgnoreCase(themeDeepGreen))
            themeEnum = THEME.DEEPGREEN;
        if(theme.equalsIgnoreCase(themeWhite))
            themeEnum = THEME.WHITE;
        switch (themeEnum){
            case PURPLE:
                if (isCheck)
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_purple));
                else
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_purple));
                break;
            case WHITE:
                if (isCheck)
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1));
                else
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2));
                break;
            case DEEPBLUE:
                if (isCheck)
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepblue));
                else
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepblue));
                break;
            case CHOCOLATE:
                if (isCheck)
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_chocolate));
                else
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_chocolate));
                break;
            case DEEPGREEN:
                if (isCheck)
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepgreen));
                else
                    parentCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepgreen));
                break;
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout whether
        // or not the word is checked.
        if (isCheck) {
            imgCheck.setVisibility(View.VISIBLE);
            imgCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_check));
        } else {
            imgCheck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the live list, so changes made through it show in the adapter after
     * notifyDataSetChanged.
     */
    public ArrayList<WordObject> getData() {
        return mData;
    }
}
