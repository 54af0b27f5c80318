/*
 * Feeds a ListView with word cards. Each row shows a word's title, native-language text and
 * example sentence with the current search text in bold, plus a usage label, five usage stars, a
 * delete icon for user-created words and, in the image style, a picture looked up by title. The
 * adapter keeps two lists. One is the visible list, which filter rebuilds. The other is a fixed
 * copy of every word, taken at construction and extended by addData, so filtering can always start
 * again from the full set. Clicks on a label or a delete icon are handed back through the two
 * callback interfaces.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.interfaces.ClickIconDeleteInterface;
import com.telviza.atflashcard200phrasalverb.interfaces.ClickLabelInterface;
import com.telviza.atflashcard200phrasalverb.utils.TextUtil;

import java.util.ArrayList;

public class CustomAdapterWordList extends BaseAdapter{
    final String TAG = CustomAdapterWordList.class.getSimpleName();

    /**
     * Chosen once at construction; it decides which row layout getView inflates.
     */
    private final ListItemStyle mItemType;
    Context mContext;
    /**
     * The caller's own list, not a copy: filter clears and refills it in place, so the caller sees
     * the filtered contents too.
     */
    ArrayList<WordObject> mDataSet;
    /**
     * Shallow copy of the full word set; filter only reads from it and never clears it, so an
     * empty search restores every word.
     */
    private ArrayList<WordObject> wordObjectsCopy;
    private final ClickIconDeleteInterface mXInterface;
    private ClickLabelInterface mClickLabelInterface = null;
    private THEME mTheme;
    /**
     * Search text stored by filter and bolded in each row on the next bind; it is null until the
     * first filter call.
     */
    private String textToHighLight;

    CustomAdapterWordList(Context mContext, ClickIconDeleteInterface mXInterface, ArrayList<WordObject> mDataSet, ListItemStyle itemType) {
        this.mContext = mContext;
        this.mDataSet = mDataSet;
        this.mItemType = itemType;
        this.mXInterface = mXInterface;
        this.wordObjectsCopy = new ArrayList<WordObject>(mDataSet);
    }

    /**
     * Appends to both lists so the word survives later filtering; it shows at once even if it does
     * not match the current search text.
     */
    public void addData(WordObject wordObject){
        mDataSet.add(wordObject);

        wordObjectsCopy.add(wordObject);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the word's own mID, so ids follow the word rather than its position in a filtered
        // list.
        return mDataSet.get(position).mID;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d(TAG, "convertView: " + convertView);
        // A recycled row is reused as it is, so every field below must be set on each call or it
        // keeps a previous word's values.
        if(convertView == null) {
            if (mItemType == ListItemStyle.NORMAL) {
                convertView = inflater.inflate(R.layout.custom_listview_item, null);
            }

            if (mItemType == ListItemStyle.SHOW_IMAGE) {
                convertView = inflater.inflate(R.layout.custom_listview_item_2, null);
            }
            Log.d(TAG, "convertView: " + convertView);

        }
        LinearLayout mLinearLayout = (LinearLayout) convertView.findViewById(R.id.customListItem_ll);
        LinearLayout mLinearLayoutDeleteIcon = (LinearLayout) convertView.findViewById(R.id.customListItem_ll_iconClose);
        TextView mTextView1 = (TextView) convertView.findViewById(R.id.customListItem_tv1);
        TextView mTextView2 = (TextView) convertView.findViewById(R.id.customListItem_tv2);
        TextView mTextView3 = (TextView) convertView.findViewById(R.id.customListItem_tv3);
        ImageButton mIbStar1 = (ImageButton) convertView.findViewById(R.id.customListItem_ibStar1);
        ImageButton mIbStar2 = (ImageButton) convertView.findViewById(R.id.customListItem_ibStar2);
        ImageButton mIbStar3 = (ImageButton) convertView.findViewById(R.id.customListItem_ibStar3);
        ImageButton mIbStar4 = (ImageButton) convertView.findViewById(R.id.customListItem_ibStar4);
        ImageButton mIbStar5 = (ImageButton) convertView.findViewById(R.id.customListItem_ibStar5);
        TextView mTextView_numberOfUse = (TextView) convertView.findViewById(R.id.customListItem_tv_numberOfUse);
        final TextView tvLabel = (TextView) convertView.findViewById(R.id.tvLabel);
        // Label text and colours follow the use count; see getStatusLabel.
        getStatusLabel(tvLabel, mDataSet.get(position).mUse);
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLabelInterface.click(tvLabel, mDataSet.get(position));
            }
        });
        TextView mImageView1 = (TextView) convertView.findViewById(R.id.customListItem_imv);

        final WordObject item = mDataSet.get(position);
        mTextView1.setText(TextUtil.makeSectionOfTextBold(item.mTittle, textToHighLight));
        String nativeLan = item.getNativeLanguage(mContext);
        String sentence = item.getSentence();
        mTextView2.setText(TextUtil.makeSectionOfTextBold(nativeLan, textToHighLight));
        mTextView3.setText(TextUtil.makeSectionOfTextBold(sentence, textToHighLight));
        mTextView_numberOfUse.setText(String.valueOf(item.mUse));

        // Both branches set visibility because a recycled row may come from a word of the other
        // kind.
        if(item.getPackage().equalsIgnoreCase(ConstantUtil.PACKAGE_USER_CREATE)) {
            //Only enable DEL button for user collection
            if(mLinearLayoutDeleteIcon != null) {
                mLinearLayoutDeleteIcon.setVisibility(View.VISIBLE);
            }
        }
        else {
            if(mLinearLayoutDeleteIcon != null) {
                mLinearLayoutDeleteIcon.setVisibility(View.INVISIBLE);
            }
        }

        // The null checks allow layouts without the delete icon; the listener is set again on each
        // bind so it captures this row's item, not the recycled row's.
        if(mLinearLayoutDeleteIcon != null) {
            mLinearLayoutDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXInterface.clickCloseIcon(item);
                }
            });
        }

        if(mItemType == ListItemStyle.SHOW_IMAGE) {
            // A drawable id of 0 is taken to mean no image is named after the title, so a plain
            // white rounded background with the text No image is shown instead.
            boolean isImageExisted = ImageUtils.getDrawableIdByName(mContext, item.mTittle) != 0;
            if(isImageExisted){
                mImageView1.setBackgroundDrawable(ImageUtils.getDrawableByName(mContext, item.mTittle));
                mImageView1.setText("");
            }
            else {
                mImageView1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_button_big_radius_white_brandcolor));
                mImageView1.setText("No image");
            }
        }

        //Init
        mIbStar1.setVisibility(View.VISIBLE);
        mIbStar2.setVisibility(View.VISIBLE);
        mIbStar3.setVisibility(View.VISIBLE);
        mIbStar4.setVisibility(View.VISIBLE);
        mIbStar5.setVisibility(View.VISIBLE);

        // All five stars are reset to gray first so a recycled row never keeps gold stars from a
        // word with more uses.
        mIbStar1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_gray));
        mIbStar2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_gray));
        mIbStar3.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_gray));
        mIbStar4.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_gray));
        mIbStar5.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_star_gray));
        // One gold star per five uses, filled from the first star: mUse 12 passes the 5 and 10
        // checks, giving two gold and three gray stars; 25 or more fills all five.
        if(item.mUse >= 5) {
            mIbStar1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(item.mUse >= 10) {
            mIbStar2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(item.mUse >= 15) {
            mIbStar3.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(item.mUse >= 20) {
            mIbStar4.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(item.mUse >= 25) {
            mIbStar5.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.is_star_gold_100));
        }

        return convertView;
    }
    // Filters the list by title or native language text
    void filter(String charText, Context context) {
        // Stored even when empty, so rows bind with the current search text.
        setTextToHighLight(charText);
        // Cleared first because the result is rebuilt from wordObjectsCopy rather than narrowed
        // from the current list.
        mDataSet.clear();
        if (charText.isEmpty()) {
            mDataSet.addAll(wordObjectsCopy);
        }
        else {
            // Lowercased once here and compared with lowercased fields, making the match
            // case-insensitive: LOOK matches a title look up.
            charText = charText.toLowerCase();
            for (WordObject wordObject : wordObjectsCopy) {
                // A word is kept if either its title or its native-language text contains the
                // search text; the sentence is not searched even though it is highlighted.
                if (wordObject.mTittle.toLowerCase().contains(charText) || wordObject.getNativeLanguage(context).toLowerCase().contains(charText)) {
                    mDataSet.add(wordObject);
                }
            }
        }
        // Redraws the list so rows show the new subset and highlight.
        notifyDataSetChanged();
    }

    private void setTextToHighLight(String charText) {
        textToHighLight = charText;
    }

    /**
     * Reads the saved theme preference, defaulting to the purple theme string, maps it onto a
     * THEME value and colours the view's text with that theme's colour.
     */
    private void setColor(TextView targetView){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        final String defaultTheme = mContext.getResources().getString(R.string.THEME_PURPLE);
        String theme = preferences.getString(mContext.getResources().getString(R.string.PREFERENCE_KEY_THEME), defaultTheme);

        String THEME_PURPLE = mContext.getResources().getString(R.string.THEME_PURPLE);
        String THEME_DEEPBLUE = mContext.getResources().getString(R.string.THEME_DEEPBLUE);
        String THEME_CHOCOLATE = mContext.getResources().getString(R.string.THEME_CHOCOLATE);
        String THEME_DEEPGREEN = mContext.getResources().getString(R.string.THEME_DEEPGREEN);
        String THEME_WHITE = mContext.getResources().getString(R.string.THEME_WHITE);

        mTheme = null;
        if (theme.equalsIgnoreCase(THEME_PURPLE)) {
            mTheme = THEME.PURPLE;
        }

        if (theme.equalsIgnoreCase(THEME_DEEPBLUE)) {
            mTheme = THEME.DEEPBLUE;
        }

        if (theme.equalsIgnoreCase(THEME_CHOCOLATE)) {
            mTheme = THEME.CHOCOLATE;
        }
        if (theme.equalsIgnoreCase(THEME_DEEPGREEN)) {
            mTheme = THEME.DEEPGREEN;
        }

        if (theme.equalsIgnoreCase(THEME_WHITE)) {
            mTheme = THEME.WHITE;
        }


        // Each theme maps to its branding colour, except the white theme, which uses black text.
        switch (this.mTheme) {
            case PURPLE: {
                targetView.setTextColor(this.mContext.getResources().getColor(R.color.brandingColor_purple));
                break;
            }
            case WHITE: {
                targetView.setTextColor(this.mContext.getResources().getColor(R.color.Black));
                break;
            }
            case DEEPBLUE: {
                targetView.setTextColor(this.mContext.getResources().getColor(R.color.brandingColor_deepBlue));
                break;
            }
            case CHOCOLATE: {
                targetView.setTextColor(this.mContext.getResources().getColor(R.color.brandingColor_chocolate));
                break;
            }
            case DEEPGREEN: {
                targetView.setTextColor(this.mContext.getResources().getColor(R.color.brandingColor_deepGreen));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same as getCount: the number of words currently shown, after any filter.
     */
    public int getSize() {
        return mDataSet.size();
    }

    /**
     * Sets text, text colour and background by use count in four bands: below 2 is new, 2 to 3
     * learned, 4 to 5 remember, 6 and up master. A count of 3 falls in the learned band, and
     * negative counts fall in the first band.
     */
    private void getStatusLabel(TextView targetTextView, int numberOfUse){
        //New
        if(numberOfUse < 2){
            targetTextView.setText(mContext.getResources().getString(R.string.tittle_new_word));
            targetTextView.setTextColor(mContext.getResources().getColor(R.color.tvLabelGray));
            targetTextView.setBackgroundColor(mContext.getResources().getColor(R.color.tvLabelBkGray));
        }
        //Learned
        else if(numberOfUse >=2 & numberOfUse < 4){
            targetTextView.setText(mContext.getResources().getString(R.string.tittle_learned));
            targetTextView.setTextColor(mContext.getResources().getColor(R.color.tvLabelYellow));
            targetTextView.setBackgroundColor(mContext.getResources().getColor(R.color.tvLabelBkYellow));
        }
        //Remember
        else if(numberOfUse >=4 & numberOfUse < 6){
            targetTextView.setText(mContext.getResources().getString(R.string.tittle_remember));
            targetTextView.setTextColor(mContext.getResources().getColor(R.color.tvLabelRed));
            targetTextView.setBackgroundColor(mContext.getResources().getColor(R.color.tvLabelBkRed));
        }
        //Master
        else if(numberOfUse >= 6){
            targetTextView.setText(mContext.getResources().getString(R.string.tittle_master));
            targetTextView.setTextColor(mContext.getResources().getColor(R.color.tvLabelBlue));
            targetTextView.setBackgroundColor(mContext.getResources().getColor(R.color.tvLabelBkBlue));
        }
    }
    /**
     * Must be set before any row label is clicked, because the field starts as null.
     */
    public void setClickLabelInterface(ClickLabelInterface clickLabelInterface) {
        mClickLabelInterface = clickLabelInterface;
    }
}
