/*
 * Keeps the favorite word IDs as a JSON integer array in a single string preference, converted
 * through FormatDataUtils. Every call reads the whole list, and switchFavoriteState also writes
 * the whole list back. switchFavoriteState toggles one word's membership and shows a toast when
 * something changes. isFavorite and getFavoriteIDList read the same key.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.app.Activity;
import android.content.Context;

import com.telviza.atflashcard200phrasalverb.SharedPreferencesUtils;
import com.telviza.atflashcard200phrasalverb.WordObject;

import java.util.ArrayList;

public class FavoriteHelper {
    private static final String PREF_KEY_FAVORITE_LIST = "pref key favorite list";

    /**
     * isFavorite is the state before the toggle: true removes the ID and false adds it. Either
     * branch does nothing when the list is already in that state, yet the list is saved again
     * regardless.
     */
    public static void switchFavoriteState(Activity context, boolean isFavorite, WordObject word) {
        ArrayList<Integer> currersEdFavList = FormatDataUtils.changeStringWordIDToListWordID(SharedPreferencesUtils.getStringPref(
                PREF_KEY_FAVORITE_LIST, context, ""
        ));
        if(isFavorite){
            if(currersEdFavList.contains(word.mID)){
                // Removes by index rather than by value, because remove(int) on a list of Integer
                // would treat the ID as a position.
                currersEdFavList.remove(currersEdFavList.indexOf(Integer.valueOf(word.mID)));
                ToastUtil.toast("Removed from favorite list", false, context);
            }
        }else {
            if(!currersEdFavList.contains(word.mID)){
                currersEdFavList.add(Integer.valueOf(word.mID));
                ToastUtil.toast("Added to favorite list", false, context);
            }
        }
        SharedPreferencesUtils.setStringPref(
                FormatDataUtils.changeListWordIdToString(currersEdFavList),
                context,
                PREF_KEY_FAVORITE_LIST
        );
    }

    public static boolean isFavorite(Activity context, WordObject word) {
        ArrayList<Integer> currersEdFavList = FormatDataUtils.changeStringWordIDToListWordID(SharedPreferencesUtils.getStringPref(
                PREF_KEY_FAVORITE_LIST, context, ""
        ));
        return currersEdFavList.contains(word.mID);
    }

    public static ArrayList<Integer> getFavoriteIDList(Context context) {
        return FormatDataUtils.changeStringWordIDToListWordID(SharedPreferencesUtils.getStringPref(
                PREF_KEY_FAVORITE_LIST, context, ""
        ));
    }
}
