/*
 * Holds the display data for one lesson row. The constructor turns a level number and a word count
 * into title and description strings and records the checked, unlocked and average-use values. The
 * three progress counters start at zero until their setters fill them in, and the list adapter
 * reads them back when it binds a row.
 */
package com.telviza.atflashcard200phrasalverb;

public class LevelObject
{
    /**
     * For example, level 3 with number 20 gives the title "Lesson 3" and the description "20
     * words". The raw level and count are not kept as fields.
     */
    public LevelObject(int level, boolean isChekced, int number, double avgUse, boolean isUnlocked){
        mTittle = "Lesson "+level ;
        mIsChecked = isChekced;
        mDescription = number +" words";
        mAvgUse = avgUse;
        mIsUnlocked = isUnlocked;
    }

    private boolean mIsChecked;

    public boolean isCheck()
    {
        return  mIsChecked;
    }

    private boolean mIsUnlocked;
    private double mAvgUse;
    public double getUse()
    {
        return  mAvgUse;
    }

    public boolean isUnLock()
    {
        return  mIsUnlocked;
    }

    private int mLearnProgress;
    private int mRememberProgress;
    private int mMasterProgress;
    public String mTittle;
    public String mDescription;
    public void setmLearnProgress(int mLearnProgress) {
        this.mLearnProgress = mLearnProgress;
    }

    public void setmRememberProgress(int mRememberProgress) {
        this.mRememberProgress = mRememberProgress;
    }

    public void setmMasterProgress(int mMasterProgress) {
        this.mMasterProgress = mMasterProgress;
    }

    public int getmLearnProgress() {
        return mLearnProgress;
    }

    public int getmRememberProgress() {
        return mRememberProgress;
    }

    public int getmMasterProgress() {
        return mMasterProgress;
    }
}
