/*
 * checkRecallList takes the whole word list, skips words with no uses and compares each word's
 * last-use time with five cutoffs of one to five days. Each cutoff is paired with a usage ceiling
 * of 5 to 25. A word goes into the result when any pair matches. Words used more than 25 times are
 * never returned, and an empty list gives an empty map.
 */
package com.telviza.atflashcard200phrasalverb;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CheckData {
    private static final String TAG = CheckData.class.getSimpleName();


    private static final int RECALL_INTERVAL=1;
    public CheckData(){
    }


    //collect the studied words whose last use is older than the recall delay of their usage level
    public HashMap<Integer,WordObject> checkRecallList(ArrayList<WordObject> bigList){
        Log.d(TAG, "checkRecallList..bigList size: " + bigList.size());

        //get current time
        Calendar c = Calendar.getInstance();
        long timeInMiliseconds = c.getTimeInMillis();

        // One day is 86,400,000 ms; multiplying the long DAY keeps the five-day cutoff in long
        // arithmetic.
        long DAY = 24 * 60 * 60 * 1000;

        long oneDay = timeInMiliseconds - DAY; //day in milliseconds
        long twoDays = timeInMiliseconds - (DAY * 2);
        long threeDays = timeInMiliseconds - (DAY * 3);
        long fourDays = timeInMiliseconds - (DAY * 4);
        long fiveDays = timeInMiliseconds - (DAY * 5);



        // Keyed by mID, so a word that passes several checks is stored once, e.g. mUse 12 last
        // used 3.5 days ago fails the 5 and 10 checks but passes the 15 and 20 checks.
        HashMap<Integer, WordObject> recallList = new HashMap<>();

        //check if word needed to recall or not
        for (int i = 0; i < bigList.size(); i++) {

            // Words that have never been used (mUse 0) are left out.
            if (bigList.get(i).mUse != 0) {

                WordObject wordObj = bigList.get(i);

                if (wordObj.mUse <= 5 && wordObj.getUsedTime() <= oneDay) {
                    recallList.put(wordObj.mID, wordObj);
                }

                if (wordObj.mUse <= 10 && wordObj.getUsedTime() <= twoDays) {
                    recallList.put(wordObj.mID, wordObj);
                }
                if (wordObj.mUse <= 15 && wordObj.getUsedTime() <= threeDays) {
                    recallList.put(wordObj.mID, wordObj);
                }
                if (wordObj.mUse <= 20 && wordObj.getUsedTime() <= fourDays) {
                    recallList.put(wordObj.mID, wordObj);
                }
                if (wordObj.mUse <= 25 && wordObj.getUsedTime() <= fiveDays) {
                    recallList.put(wordObj.mID, wordObj);
                }

            }
        }

        Log.d(TAG, "recallList.." + recallList);
        return recallList;
    }


}
