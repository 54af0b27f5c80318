/*
 * Builds one row per LevelObject, showing its title, its description, a tappable check badge, five
 * stars and the number of uses. The badge's circle drawable follows the theme name stored in the
 * default SharedPreferences, which setIconCheck reads again on every bind. The badge icon shows
 * lock, unlock or check from the item's two flags. Tapping the badge sends the row position to
 * ActivityLevel.selectLevel, which leaves the handling of the choice to the activity that owns the
 * list.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterLevel extends BaseAdapter {

    private ArrayList<LevelObject> mData;
    private Context mContext;
    /**
     * The activity that receives badge taps; the adapter only passes it the tapped position.
     */
    private ActivityLevel mActivityLevel;
    public CustomAdapterLevel(Context context, ArrayList<LevelObject> data,ActivityLevel activityLevel){
        this.mData = data;
        this.mContext = context;
        this.mActivityLevel = activityLevel;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(view==null){
            view = inflater.inflate(R.layout.custom_listview_item_4, null);
        }
        TextView tvTittle = (TextView) view.findViewById(R.id.tv1);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv2);
        ImageView imvCheck = (ImageView) view.findViewById(R.id.img_check);
        LinearLayout llCheck = (LinearLayout)view.findViewById(R.id.ll_check);
        ImageButton ibStar1=(ImageButton)view.findViewById(R.id.customListItem_ibStar1);
        ImageButton ibStar2=(ImageButton)view.findViewById(R.id.customListItem_ibStar2);
        ImageButton ibStar3=(ImageButton)view.findViewById(R.id.customListItem_ibStar3);
        ImageButton ibStar4=(ImageButton)view.findViewById(R.id.customListItem_ibStar4);
        ImageButton ibStar5=(ImageButton)view.findViewById(R.id.customListItem_ibStar5);
        TextView tvUse = (TextView)view.findViewById(R.id.customListItem_tv_numberOfUse);
        LevelObject item = mData.get(position);
        tvTittle.setText(mData.get(position).mTittle);
        tvInfo.setText(mData.get(position).mDescription);
        setIconCheck(llCheck,imvCheck,mData.get(position).isCheck(),mData.get(position).isUnLock());
        // A new listener replaces the old one on every bind, so a recycled row always reports its
        // current position and never the one it was first built for.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivityLevel.selectLevel(position);
            }
        });
        // All five stars are set visible on each bind so that a reused row shows them whatever
        // state it had before.
        ibStar1.setVisibility(View.VISIBLE);
        ibStar2.setVisibility(View.VISIBLE);
        ibStar3.setVisibility(View.VISIBLE);
        ibStar4.setVisibility(View.VISIBLE);
        ibStar5.setVisibility(View.VISIBLE);
        // Each star lights at five more uses and is gray below that, also on a reused row. For
        // example, 12 uses lights two stars, and 25 or more lights all five.
        ibStar1.setBackgroundDrawable(mContext.getResources().getDrawable(item.getUse()>=5 ? R.drawable.is_star_gold_100 : R.drawable.ic_star_gray));
        ibStar2.setBackgroundDrawable(mContext.getResources().getDrawable(item.getUse()>=10 ? R.drawable.is_star_gold_100 : R.drawable.ic_star_gray));
        ibStar3.setBackgroundDrawable(mContext.getResources().getDrawable(item.getUse()>=15 ? R.drawable.is_star_gold_100 : R.drawable.ic_star_gray));
        ibStar4.setBackgroundDrawable(mContext.getResources().getDrawable(item.getUse()>=20 ? R.drawable.is_star_gold_100 : R.drawable.ic_star_gray));
        ibStar5.setBackgroundDrawable(mContext.getResources().getDrawable(item.getUse()>=25 ? R.drawable.is_star_gold_100 : R.drawable.ic_star_gray));
        // The empty-string concatenation turns the int into text, since setText with an int would
        // treat it as a string resource id.
        tvUse.setText(""+item.getUse());
        return view;
    }

    /**
     * b is the item's checked state and isUnLock its unlocked state. The circle background depends
     * on the theme and b, and the icon depends on both flags.
     */
    private void setIconCheck(LinearLayout l,ImageView img, boolean b, boolean isUnLock){
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // If no theme has been saved, the purple theme name is used as the default value.
        String strTheme = mPreferences.getString(mContext.getResources().getString(R.string.PREFERENCE_KEY_THEME),mContext.getResources().getString(R.string.THEME_PURPLE));
        String purple = mContext.getResources().getString(R.string.THEME_PURPLE);
        String deepBlue = mContext.getResources().getString(R.string.THEME_DEEPBLUE);
        String chocolate = mContext.getResources().getString(R.string.THEME_CHOCOLATE);
        String deepGreen = mContext.getResources().getString(R.string.THEME_DEEPGREEN);
        String white = mContext.getResources().getString(R.string.THEME_WHITE);

        // The ifs are independent rather than else-if, so if two theme names were equal ignoring
        // case, the last match would win. The stored value must match one of the five names,
        // because the switch below needs a non-null mTheme.
        THEME mTheme = null;

        if(strTheme.equalsIgnoreCase(purple)){
            mTheme = THEME.PURPLE;
        }
        if(strTheme.equalsIgnoreCase(deepBlue)){
            mTheme = THEME.DEEPBLUE;
        }
        if (strTheme.equalsIgnoreCase(chocolate)){
            mTheme = THEME.CHOCOLATE;
        }
        if(strTheme.equalsIgnoreCase(deepGreen)){
            mTheme = THEME.DEEPGREEN;
        }
        if(strTheme.equalsIgnoreCase(white)){
            mTheme = THEME.WHITE;
        }

        // In each theme, the icon_1 drawable is used when b is true and icon_2 otherwise; the
        // WHITE theme uses the drawables without a colour suffix.
        switch (mTheme){
            case WHITE: l.setBackgroundDrawable(b?mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1):mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2));break;
            case PURPLE:  l.setBackgroundDrawable(b?mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_purple):mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_purple)); break;
            case DEEPBLUE:  l.setBackgroundDrawable(b?mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepblue):mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepblue));break;
            case DEEPGREEN:  l.setBackgroundDrawable(b?mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepgreen):mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepgreen));break;
            case CHOCOLATE:  l.setBackgroundDrawable(b?mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_chocolate):mContext.getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_chocolate));break;
        }

        // A locked level always shows the lock, whatever b is. An unlocked level shows the unlock
        // icon, which is replaced by the check when b is true. For example, unlocked and checked
        // gives the check.
        if(isUnLock){
            img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_unlock));
            if(b)img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_check));
        }else {
            img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_lock));
        }
    }
}
