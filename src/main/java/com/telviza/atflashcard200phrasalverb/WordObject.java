/*
 * Models one word card: an id, a title, one translation field per supported language, a sentence,
 * a comma-separated kind string, a package name, and study state made of a use count, a last-used
 * timestamp and a checked flag. getNativeLanguage and setNativeLanguage read the language saved in
 * the default SharedPreferences on every call, defaulting to Vietnamese, and read or write only
 * that language's field. updateUse bumps the count and stamps the current time. reset zeroes the
 * count and pushes the time into the far future, which getTimeString then shows as a placeholder
 * because it formats only past times.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WordObject {
    public int mID;
    public String mTittle;
    String mVietnamese;
    String mBangla;
    String mGermany;
    String mFrench;
    String mIndonesian;
    String mJapanese;
    String mKorean;
    String mMalay;
    String mPortuguese;
    String mSpanish;
    String mChineseSimple;
    String mChineseTraditional;
    String mTurkish;
    String mArabic;
    String mFarsi;

    String mHindi;
    String mPolish;
    String mUrdu;

    String mTamil;
    String mTelugu;

    String mHebrew;
    String mThai;
    String mRussian;
    String mUkrainian;
    String mCzech;
    String mGreek;

    String mKurdish;
    String mItalian;

    String mSentence;
    String mKind;

    String mPackage;

    String TAG = WordObject.class.getSimpleName();
    /**
     * Returns a relative age while the last use is between one minute and one year old, and
     * otherwise the absolute time. For example, 90 minutes ago gives 90 minutes and 1 hour, so the
     * minute rule fails (90 is not below 60) and the result is "1 hour ago".
     */
    String getTimeString(){
        //-------------USED TIME
        String 打印输出 = "--:--:--";
        Calendar calNow = Calendar.getInstance();
        // A timestamp in the future, as set by reset, skips formatting and keeps the "--:--:--"
        // placeholder.
        if (mUsedTime <calNow.getTimeInMillis() ){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm, dd-MM-yyyy");
            打印输出 = sdf.format(new Date(mUsedTime));
        }


        //----------------RELATIVE TIME
        String source = "";
        long Δtime = 0;
        // Future timestamps leave the difference at 0, so no relative text is built for them.
        if (mUsedTime <calNow.getTimeInMillis()    ){
            Δtime = (calNow.getTimeInMillis()  -    mUsedTime);
        }

        // Integer division truncates, so 59,999 ms becomes 0 minutes and produces no relative
        // text.
        Δtime = Δtime / 60000;   // milliseconds to minutes

        long minute = Δtime ;
        long hours = Δtime / 60;
        long days = hours / 24;

        // At most one of these three rules matches, because minutes below 60 imply 0 hours and
        // hours below 24 imply 0 days. For example, 30 hours gives 1800 minutes, 30 hours and 1
        // day, so the result is "1 day ago".
        if (minute >0 && minute <60){ source = minute   +  (minute>1?" minutes":" minute")   + " ago"; }
        if (hours >0 && hours <24){ source = hours   +  (hours>1?" hours":" hour")   + " ago"; }
        if (days >0 && days <365){ source = days   +  (days>1?" days":" day")   + " ago"; }

       // Source stays empty for ages under one minute, for 365 days or more, and for future times,
       // so those fall back to the absolute string.
       if (source.equalsIgnoreCase("")) return 打印输出;
        else{     return source;     }
    }

    int mUse = 0;
    /**
     * Each use bumps the count and stamps the current time.
     */
    public void updateUse(){
        mUse ++;
        updateUsedTime();
    }

    //--------------USED TIME-----------------
    long mUsedTime;
    /**
     * A zero timestamp means the card was never stamped, so the current time is reported instead,
     * making it look just used. The field itself stays 0.
     */
    public long getUsedTime(){
        if (mUsedTime ==0 ){ return (new Date().getTime());     }

        return mUsedTime;
    }

    /**
     * Sets the time unconditionally, whatever the current value, to a fixed far-future moment in
     * the default time zone. Calendar.set leaves the millisecond field at the current instant's
     * value.
     */
    void updateUsedTimeIfZero(){
        Calendar 日历年月日 = Calendar.getInstance();
        日历年月日.set(3000, Calendar.FEBRUARY,   1, 0, 0, 0);
        mUsedTime = (日历年月日.getTimeInMillis());
    }

    void updateUsedTime(){
        // Milliseconds since the epoch, the same scale that getTimeString compares against.
        mUsedTime = (new Date().getTime());
    }

    @Override
    public String toString() {
        // getNativeLanguage uses this text only for logging.
        return "mTittle: " + mTittle;
    }

    /**
     * After this call getTimeString shows the placeholder, and getUsedTime returns the far-future
     * value because the field is no longer 0.
     */
    public void reset(){
        mUse = 0;
        updateUsedTimeIfZero();
    }



    /**
     * Looks up the saved language under the key stored in the PREFERENCE_KEY_LANGUAGE resource,
     * defaulting to Vietnamese, and returns that language's field. A field that was never filled
     * comes back as null.
     */
    public String getNativeLanguage(Context context) {
        String value = "";
        String content = toString();

        Log.d("xxx", "context: " + context);
        Log.d("xxx", "content: " + content);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        value = sharedPref.getString( context.getResources().getString(R.string.PREFERENCE_KEY_LANGUAGE), ConstantUtil.LANGUAGE_VIETNAMESE );

        Log.d("xxx", "language: " + value);

        switch (value){
            case ConstantUtil.LANGUAGE_VIETNAMESE: return mVietnamese;
            case ConstantUtil.LANGUAGE_FRENCH: return mFrench;
            case ConstantUtil.LANGUAGE_PORTUGUESE: return mPortuguese;
            case ConstantUtil.LANGUAGE_SPANISH: return mSpanish;
            case ConstantUtil.LANGUAGE_GERMANY: return mGermany;
            case ConstantUtil.LANGUAGE_MALAY: return mMalay;
            case ConstantUtil.LANGUAGE_INDONESIAN: return mIndonesian;
            case ConstantUtil.LANGUAGE_ARABIC: return mArabic;
            case ConstantUtil.LANGUAGE_CHINESE_SIMPLE: return mChineseSimple;
            case ConstantUtil.LANGUAGE_CHINESE_TRADITIONAL: return mChineseTraditional;
            case ConstantUtil.LANGUAGE_KOREAN: return mKorean;
            case ConstantUtil.LANGUAGE_JAPANESE: return mJapanese;
            case ConstantUtil.LANGUAGE_BANGLA: return mBangla;
            case ConstantUtil.LANGUAGE_FARSI: return mFarsi;
            case ConstantUtil.LANGUAGE_TURKISH: return mTurkish;
            case ConstantUtil.LANGUAGE_POLISH: return mPolish;
            case ConstantUtil.LANGUAGE_URDU: return mUrdu;
            case ConstantUtil.LANGUAGE_HINDI: return mHindi;
            case ConstantUtil.LANGUAGE_TAMIL: return mTamil;
            case ConstantUtil.LANGUAGE_HEBREW: return mHebrew;
            case ConstantUtil.LANGUAGE_THAI: return mThai;
            case ConstantUtil.LANGUAGE_RUSSIAN: return mRussian;
            case ConstantUtil.LANGUAGE_UKRAINIAN: return mUkrainian;
            case ConstantUtil.LANGUAGE_CZECH: return mCzech;
            case ConstantUtil.LANGUAGE_GREEK: return mGreek;
            case ConstantUtil.LANGUAGE_TELUGU: return mTelugu;
            case ConstantUtil.LANGUAGE_ITALIAN: return mItalian;
            case ConstantUtil.LANGUAGE_KURDISH: return mKurdish;
        }


        // Reached only when the stored value matches no case above; French is returned in that
        // case.
        return mFrench;
    }
    /**
     * Writes the text into the field of the currently saved language only. A stored value that
     * matches no case leaves every field unchanged.
     */
    public void setNativeLanguage(String nativeLanguage, Context context) {
        String value = "";

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        value = sharedPref.getString( context.getResources().getString(R.string.PREFERENCE_KEY_LANGUAGE), ConstantUtil.LANGUAGE_VIETNAMESE );

        switch (value) {
            case ConstantUtil.LANGUAGE_VIETNAMESE:  mVietnamese= nativeLanguage;  return;
            case ConstantUtil.LANGUAGE_FRENCH:
                mFrench = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_PORTUGUESE:
                mPortuguese = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_SPANISH:
                mSpanish = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_GERMANY:
                mGermany = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_MALAY:
                mMalay = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_INDONESIAN:
                mIndonesian = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_ARABIC:
                mArabic = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_CHINESE_SIMPLE:
                mChineseSimple = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_CHINESE_TRADITIONAL:
                mChineseTraditional = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_KOREAN:
                mKorean = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_JAPANESE:
                mJapanese = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_BANGLA:
                mBangla = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_FARSI:
                mFarsi = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_TURKISH:
                mTurkish = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_POLISH:
                mPolish = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_URDU:
                mUrdu = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_HINDI:
                mHindi = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_TAMIL:
                mTamil = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_HEBREW:
                mHebrew = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_THAI:
                mThai = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_RUSSIAN:
                mRussian = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_UKRAINIAN:
                mUkrainian = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_CZECH:
                mCzech = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_GREEK:
                mGreek = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_TELUGU:
                mTelugu = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_ITALIAN:
                mItalian = nativeLanguage;
                return;
            case ConstantUtil.LANGUAGE_KURDISH:
                mKurdish = nativeLanguage;
                return;
        }


    }

   /**
    * True only when every translation except Vietnamese, plus kind and sentence, is non-null and
    * non-empty. The check stops at the first field that is missing.
    */
   public boolean haveUpdatedFields(){
               if (
                    mFrench!=null && !mFrench.isEmpty() &&
                               mGermany!=null && !mGermany.isEmpty() &&
                               mSpanish!=null && !mSpanish.isEmpty() &&
                               mPortuguese!=null && !mPortuguese.isEmpty() &&
                               mIndonesian!=null && !mIndonesian.isEmpty() &&
                               mMalay!=null && !mMalay.isEmpty() &&
                               mArabic !=null && !mArabic .isEmpty() &&
                               mChineseSimple!=null && !mChineseSimple.isEmpty() &&
                               mChineseTraditional!=null && !mChineseTraditional.isEmpty() &&
                               mKorean!=null && !mKorean.isEmpty() &&
                               mJapanese!=null && !mJapanese.isEmpty() &&
                               mBangla!=null && !mBangla.isEmpty() &&
                               mFarsi !=null && !mFarsi .isEmpty() &&
                               mTurkish!=null && !mTurkish.isEmpty() &&
                               mPolish!=null && !mPolish.isEmpty() &&
                               mUrdu!=null && !mUrdu.isEmpty() &&
                               mHindi !=null && !mHindi .isEmpty() &&
                               mTamil!=null && !mTamil.isEmpty() &&

                               mHebrew!=null && !mHebrew.isEmpty() &&
                               mThai!=null && !mThai.isEmpty() &&
                               mRussian!=null && !mRussian.isEmpty() &&
                               mUkrainian!=null && !mUkrainian.isEmpty() &&
                               mCzech!=null && !mCzech.isEmpty() &&
                               mGreek!=null && !mGreek.isEmpty() &&
                               mTelugu!=null && !mTelugu.isEmpty() &&
                               mItalian!=null && !mItalian.isEmpty() &&
                               mKurdish!=null && !mKurdish.isEmpty() &&

                       mKind!=null && !mKind.isEmpty() &&
                       mSentence!=null && !mSentence.isEmpty()

                ){

                   return true;
               }
                return false;
    }

    /**
     * The value 1 means checked, and any other value reads as unchecked.
     */
    int mIsChecked = 0;
    public boolean isCheck(){
        if (mIsChecked == 1 ){ return true; }
        return false;
    }
    public void switchIsChecked(){
        // Toggles through isCheck. For example, a stray value of 2 reads as unchecked and becomes
        // 1.
        mIsChecked = !isCheck() ? 1 : 0;
    }


    /**
     * A null or empty package falls back to the PACKAGE_3000_VOCABULARY constant.
     */
    public String getPackage(){
        if (mPackage==null || mPackage.isEmpty()){
            return ConstantUtil.PACKAGE_3000_VOCABULARY;
        }

        return mPackage;
    }

    /**
     * Copies the same text into every translation field, Vietnamese included, so getNativeLanguage
     * returns it for any saved language. With non-empty text, haveUpdatedFields then depends only
     * on kind and sentence.
     */
    public void setNativeLanguageInCaseOfUserCreateWord(String nativeLanguage) {
        mVietnamese= nativeLanguage;
        mFrench = nativeLanguage;
        mGermany = nativeLanguage;
        mPortuguese = nativeLanguage;
        mSpanish = nativeLanguage;
        mKorean = nativeLanguage;
        mChineseSimple = nativeLanguage;
        mChineseTraditional = nativeLanguage;
        mJapanese = nativeLanguage;
        mTurkish = nativeLanguage;
        mBangla = nativeLanguage;
        mFarsi = nativeLanguage;
        mArabic = nativeLanguage;
        mMalay = nativeLanguage;
        mIndonesian = nativeLanguage;
        mPolish = nativeLanguage;
        mUrdu = nativeLanguage;
        mHindi = nativeLanguage;
        mTamil = nativeLanguage;
        mHebrew = nativeLanguage;
        mThai = nativeLanguage;
        mRussian = nativeLanguage;
        mUkrainian = nativeLanguage;
        mCzech = nativeLanguage;
        mGreek = nativeLanguage;
        mTelugu = nativeLanguage;
        mItalian = nativeLanguage;
        mKurdish = nativeLanguage;
    }

    /**
     * Splits on commas without trimming, so "VERB, NOUN" yields "VERB" and " NOUN". String.split
     * drops trailing empty parts, so "VERB," yields one item. A null or empty kind gives an empty
     * list.
     */
    public ArrayList<String> getKind(){
        ArrayList<String> list = new ArrayList<>();
        if (mKind == null ) return list;
        if (mKind.isEmpty()) return list;

        String [] ss = mKind.split(",");
        for (String s: ss){
            list.add(s);
        }
        return list;
    }

    public String getKindString(){
        // The raw value is returned and may be null, unlike getSentence.
        return mKind;
    }

    public String getSentence(){
        // Null becomes an empty string, so callers never receive null.
        return    (mSentence!=null) ? mSentence : "";
    }


}
