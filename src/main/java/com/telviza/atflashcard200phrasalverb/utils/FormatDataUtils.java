/*
 * Converts lists of integer word IDs to and from JSON array text with Gson; for example, a list of
 * 3 and 7 becomes [3,7] and parses back to the same list.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class FormatDataUtils {
    public static String changeListWordIdToString(ArrayList<Integer> arr){
        Gson gson = new Gson();
        return gson.toJson(arr);
    }

    public static ArrayList<Integer> changeStringWordIDToListWordID(String str){
        if(str == null){
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Integer[] arrWordID = gson.fromJson(str, Integer[].class);
        // A null parse result becomes an empty list, so callers never receive null. Malformed JSON
        // still throws from Gson.
        if(arrWordID == null){
            return new ArrayList<>();
        }
        ArrayList<Integer> list = new ArrayList<>();
        Collections.addAll(list, arrWordID);
        return list;
    }
}
