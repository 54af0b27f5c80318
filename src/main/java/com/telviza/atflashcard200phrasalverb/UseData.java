/*
 * Bundles six pairs of lists, each pair holding WordObject entries and a list of strings. The
 * getters return the stored lists themselves, and each getUseN method reports only the size of the
 * WordObject list in its pair. Nothing here keeps the two lists of a pair the same length or ties
 * their entries together.
 */
package com.telviza.atflashcard200phrasalverb;

import java.util.ArrayList;

public class UseData {
    private ArrayList<WordObject> mUseList1 = new ArrayList<>();
    private ArrayList<String> mUseList1_string = new ArrayList<>();
    private ArrayList<WordObject> mUseList5 = new ArrayList<>();
    private ArrayList<String> mUseList5_string = new ArrayList<>();
    private ArrayList<WordObject> mUseList10 = new ArrayList<>();
    private ArrayList<String> mUseList10_string = new ArrayList<>();
    private ArrayList<WordObject> mUseList15 = new ArrayList<>();
    private ArrayList<String> mUseList15_string = new ArrayList<>();
    private ArrayList<WordObject> mUseList20 = new ArrayList<>();
    private ArrayList<String> mUseList20_string = new ArrayList<>();
    private ArrayList<WordObject> mUseList25 = new ArrayList<>();
    private ArrayList<String> mUseList25_string = new ArrayList<>();

    /**
     * All twelve lists start as empty ArrayLists, so every getUseN returns 0 here instead of
     * failing on null.
     */
    public UseData(){

    }

    /**
     * Stores the caller's lists by reference without copying, so later changes the caller makes
     * show through the getters. A null argument makes the matching getUseN throw
     * NullPointerException.
     */
    public UseData(ArrayList<WordObject> mUseList1, ArrayList<String> mUseList1_string, ArrayList<WordObject> mUseList5, ArrayList<String> mUseList5_string, ArrayList<WordObject> mUseList10, ArrayList<String> mUseList10_string, ArrayList<WordObject> mUseList15, ArrayList<String> mUseList15_string, ArrayList<WordObject> mUseList20, ArrayList<String> mUseList20_string, ArrayList<WordObject> mUseList25, ArrayList<String> mUseList25_string) {
        this.mUseList1 = mUseList1;
        this.mUseList1_string = mUseList1_string;
        this.mUseList5 = mUseList5;
        this.mUseList5_string = mUseList5_string;
        this.mUseList10 = mUseList10;
        this.mUseList10_string = mUseList10_string;
        this.mUseList15 = mUseList15;
        this.mUseList15_string = mUseList15_string;
        this.mUseList20 = mUseList20;
        this.mUseList20_string = mUseList20_string;
        this.mUseList25 = mUseList25;
        this.mUseList25_string = mUseList25_string;
    }

    /**
     * Counts only the WordObject list. For example, three words alongside five strings gives 3.
     */
    public int getUse1() {    return mUseList1.size();    }

    public int getUse5() {    return mUseList5.size();    }

    public int getUse10() {    return mUseList10.size();    }

    public int getUse15() {    return mUseList15.size();    }

    public int getUse20() {    return mUseList20.size();    }

    public int getUse25() {    return mUseList25.size();    }

    /**
     * Returns the live list, so adding to it also changes what getUse1 reports.
     */
    public ArrayList<WordObject> getmUseList1() {
        return mUseList1;
    }

    public ArrayList<String> getmUseList1_string() {
        return mUseList1_string;
    }

    public ArrayList<WordObject> getmUseList5() {
        return mUseList5;
    }

    public ArrayList<String> getmUseList5_string() {
        return mUseList5_string;
    }

    public ArrayList<WordObject> getmUseList10() {
        return mUseList10;
    }

    public ArrayList<String> getmUseList10_string() {
        return mUseList10_string;
    }

    public ArrayList<WordObject> getmUseList15() {
        return mUseList15;
    }

    public ArrayList<String> getmUseList15_string() {
        return mUseList15_string;
    }

    public ArrayList<WordObject> getmUseList20() {
        return mUseList20;
    }

    public ArrayList<String> getmUseList20_string() {
        return mUseList20_string;
    }

    public ArrayList<WordObject> getmUseList25() {
        return mUseList25;
    }

    public ArrayList<String> getmUseList25_string() {
        return mUseList25_string;
    }
}
