package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Holds the unlock state of each rank medal plus a few progress counters, persisted in the default
 * SharedPreferences. Each flag is stored under the exact title string that getMedals uses for the
 * same rank, so titles and preference keys must stay identical.
 */
public class AccomplishmentsOutbox {
    /**
     * One flag per entry in the titles array of getMedals, in the same order. All start locked
     * (false) until loadLocal reads stored values.
     */
    boolean mPrivate = false,
            mPrivate_1star = false,
            mPrivate_2star = false,
            mPrivate_3star = false,
            mLanceCorporal = false,
            mLanceCorporal_1star = false,
            mLanceCorporal_2star = false,
            mLanceCorporal_3star = false,
            mCorporal = false,
            mCorporal_1star = false,
            mCorporal_2star = false,
            mCorporal_3star = false,
            mSergeant = false,
            mSergeant_1star = false,
            mSergeant_2star = false,
            mSergeant_3star = false,
            mStaff_sergeant = false,
            mStaff_sergeant_1star = false,
            mStaff_sergeant_2star = false,
            mGunnery_sergeant = false,
            mGunnery_sergeant_1star = false,
            mGunnery_sergeant_2star = false,
            mMaster_sergeant = false,
            mMaster_sergeant_1star = false,
            mMaster_sergeant_2star = false,
            mFirst_sergeant = false,
            mFirst_sergeant_1star = false,
            mFirst_sergeant_2star = false,
            mSergeant_major = false,
            mSergeant_major_1star = false,
            mSergeant_major_2star = false,
            Sergeant_mastery_of_marine_corp = false,
            Sergeant_mastery_of_marine_corp_1star = false,
            Sergeant_mastery_of_marine_corp_2star = false,
            mSpecial_soldier5 = false,
            mSpecial_soldier4 = false,
            mSpecial_soldier3 = false,
            mSpecial_soldier2 = false,
            mSpecial_soldier1 = false,
            lieutenant = false,
            captain = false,
            major = false,
            lieutenant_colonel = false,
            colonel_3rd_rank = false,
            colonel_2rd_rank = false,
            colonel_1rd_rank = false,
            brigadier_colonel_2 = false,
            brigadier_colonel_1 = false,
            major_general_2 = false,
            major_general_1 = false,
            lieutenant_general = false,
            silver_general = false,
            golden_general = false
    ;
    /**
     * mVocabulary uses 0 as "nothing yet". The other two use -1 as "no value", and isEmpty counts
     * any value of 0 or more as progress.
     */
    int mVocabulary = 0,
        m1Star_Vocabulary = -1,
        mHardModeScore = -1;

    /**
     * Updates the counter and writes it straight away, under the same resource key that saveLocal
     * writes and loadLocal reads. apply() updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    void updateVocabularyAchivement(int vocabulary, Context context){
        mVocabulary = vocabulary;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getResources().getString(R.string.achievement_vocabulary), mVocabulary).apply();
    }

    // Add new title, and description here
    static ArrayList<MedalObj> getMedals(Context context){
        ArrayList<MedalObj> medals = new ArrayList<>();
        // The position in this array is the medal's identity. Entry i (0-based) is shown with the
        // description for index i + 1 and is also the preference key used in saveLocal and
        // loadLocal. Reordering or renaming an entry, including changes of case or spelling,
        // detaches it from flags already stored on the device.
        String[] titles = {
                "PRIVATE",
                "PRIVATE 1 star",
                "PRIVATE 2 star",
                "PRIVATE 3 star",
                "LANCE CORPORAL",
                "LANCE CORPORAL 1 star",
                "LANCE CORPORAL 2 star",
                "LANCE CORPORAL 3 star",
                "CORPORAL",
                "CORPORAL 1 star",
                "CORPORAL 2 star",
                "CORPORAL 3 star",
                "sergeant",
                "sergeant 1 star",
                "sergeant 2 star",
                "sergeant 3 star",
                "STAFF sergeant",
                "STAFF sergeant 1 star",
                "STAFF sergeant 2 star",
                "gunnery sergeant",
                "gunnery sergeant 1 star",
                "gunnery sergeant 2 star",
                "master sergeant",
                "master sergeant 1 star",
                "master sergeant 2 star",
                "FIRST SERGEANT",
                "FIRST SERGEANT 1 STAR",
                "FIRST SERGEANT 2 STAR",
                "SERGEANT MAJOR",
                "SERGEANT MAJOR 1STAR",
                "SERGEANT MAJOR 2STAR",
                "SERGEANT MASTERY OF MARINE CORP",
                "SERGEANT MASTERY OF MARINE CORP 1 STAR",
                "SERGEANT MASTERY OF MARINE CORP 2 STAR",
                "SPECIAL SOLDIER 5",
                "SPECIAL SOLDIER 4",
                "SPECIAL SOLDIER 3",
                "SPECIAL SOLDIER 2",
                "SPECIAL SOLDIER 1",
                "LIEUTENANT",
                "CAPTAIN",
                "MAJOR",
                "LIEUTENANT COLONEL",
                "3RD RANKED COLONEL",
                "2ND RANKED COLONEL",
                "1ST RANKED COLONEL",
                "2ND RANKED BRIGADIER COLONEL",
                "1ND RANKED BRIGADIER COLONEL",
                "2ND RANKED MAJOR GENERAL",
                "1ST RANKED MAJOR GENERAL",
                "LIEUTENANT GENERAL",
                "SILVER GENERAL",
                "GOLDEN GENERAL"
        };
        // Must equal titles.length, which is 53. A larger value throws
        // ArrayIndexOutOfBoundsException at titles[index - 1]. A smaller one silently drops the
        // last ranks from the list.
        int total = 53;
        // Medal indexes are 1-based (1..53), so the title lookup subtracts one. The same index is
        // passed on as the medal's number.
        for(int index=1; index<=total; index++){
            // A new UseData is created for every medal. The description depends only on the index
            // passed to ActivityHome.pass.
            MedalObj medalObj = new MedalObj(titles[index - 1], ActivityHome.pass(new UseData(), index).getDescription(), index);
            medals.add(medalObj);
        }
        return medals;
    }


    /**
     * True only when none of the four PRIVATE-tier flags is set and all three counters are at
     * their unset values. Higher rank flags are not consulted, so an outbox with only a later rank
     * set still counts as empty.
     */
    boolean isEmpty(){
        return !(mPrivate || mPrivate_1star || mPrivate_2star || mPrivate_3star ||
                mVocabulary != 0 || m1Star_Vocabulary >=0 || mHardModeScore >= 0)
                ;
    }
    /**
     * Writes every rank flag under its title key through SharedPreferencesUtils. Only the
     * vocabulary count goes through the local editor.
     */
    public void saveLocal(Context context){
        // This editor is used only for the vocabulary int. The boolean writes below go through
        // SharedPreferencesUtils.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Keys here must match both the titles in getMedals and the keys read in loadLocal,
        // character for character.
        SharedPreferencesUtils.setBooleanPref(context, "PRIVATE", mPrivate);
        SharedPreferencesUtils.setBooleanPref(context, "PRIVATE 1 star", mPrivate_1star);
        SharedPreferencesUtils.setBooleanPref(context, "PRIVATE 2 star", mPrivate_2star);
        SharedPreferencesUtils.setBooleanPref(context, "PRIVATE 3 star", mPrivate_3star);
        SharedPreferencesUtils.setBooleanPref(context, "LANCE CORPORAL", mLanceCorporal);
        SharedPreferencesUtils.setBooleanPref(context, "LANCE CORPORAL 1 star", mLanceCorporal_1star);
        SharedPreferencesUtils.setBooleanPref(context, "LANCE CORPORAL 2 star", mLanceCorporal_2star);
        SharedPreferencesUtils.setBooleanPref(context, "LANCE CORPORAL 3 star", mLanceCorporal_3star);
        SharedPreferencesUtils.setBooleanPref(context, "CORPORAL", mCorporal);
        SharedPreferencesUtils.setBooleanPref(context, "CORPORAL 1 star", mCorporal_1star);
        SharedPreferencesUtils.setBooleanPref(context, "CORPORAL 2 star", mCorporal_2star);
        SharedPreferencesUtils.setBooleanPref(context, "CORPORAL 3 star", mCorporal_3star);
        SharedPreferencesUtils.setBooleanPref(context, "sergeant", mSergeant);
        SharedPreferencesUtils.setBooleanPref(context, "sergeant 1 star", mSergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, "sergeant 2 star", mSergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, "sergeant 3 star", mSergeant_3star);
        SharedPreferencesUtils.setBooleanPref(context, "STAFF sergeant", mStaff_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, "STAFF sergeant 1 star", mStaff_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, "STAFF sergeant 2 star", mStaff_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, "gunnery sergeant", mGunnery_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, "gunnery sergeant 1 star", mGunnery_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, "gunnery sergeant 2 star", mGunnery_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, "master sergeant", mMaster_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, "master sergeant 1 star", mMaster_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, "master sergeant 2 star", mMaster_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, "FIRST SERGEANT", mFirst_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, "FIRST SERGEANT 1 STAR", mFirst_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, "FIRST SERGEANT 2 STAR", mFirst_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MAJOR", mSergeant_major);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MAJOR 1STAR", mSergeant_major_1star);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MAJOR 2STAR", mSergeant_major_2star);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP", Sergeant_mastery_of_marine_corp);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP 1 STAR", Sergeant_mastery_of_marine_corp_1star);
        SharedPreferencesUtils.setBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP 2 STAR", Sergeant_mastery_of_marine_corp_2star);
        SharedPreferencesUtils.setBooleanPref(context, "SPECIAL SOLDIER 5", mSpecial_soldier5);
        SharedPreferencesUtils.setBooleanPref(context, "SPECIAL SOLDIER 4", mSpecial_soldier4);
        SharedPreferencesUtils.setBooleanPref(context, "SPECIAL SOLDIER 3", mSpecial_soldier3);
        SharedPreferencesUtils.setBooleanPref(context, "SPECIAL SOLDIER 2", mSpecial_soldier2);
        SharedPreferencesUtils.setBooleanPref(context, "SPECIAL SOLDIER 1", mSpecial_soldier1);
        SharedPreferencesUtils.setBooleanPref(context, "LIEUTENANT", lieutenant);
        SharedPreferencesUtils.setBooleanPref(context, "CAPTAIN", captain);
        SharedPreferencesUtils.setBooleanPref(context, "MAJOR", major);
        SharedPreferencesUtils.setBooleanPref(context, "LIEUTENANT COLONEL", lieutenant_colonel);
        SharedPreferencesUtils.setBooleanPref(context, "3RD RANKED COLONEL", colonel_3rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, "2ND RANKED COLONEL", colonel_2rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, "1ST RANKED COLONEL", colonel_1rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, "2ND RANKED BRIGADIER COLONEL", brigadier_colonel_2);
        // The key is spelled exactly as the matching title and as the key read in loadLocal, so
        // all three must change together.
        SharedPreferencesUtils.setBooleanPref(context, "1ND RANKED BRIGADIER COLONEL", brigadier_colonel_1);
        SharedPreferencesUtils.setBooleanPref(context, "2ND RANKED MAJOR GENERAL", major_general_2);
        SharedPreferencesUtils.setBooleanPref(context, "1ST RANKED MAJOR GENERAL", major_general_1);
        SharedPreferencesUtils.setBooleanPref(context, "LIEUTENANT GENERAL", lieutenant_general);
        SharedPreferencesUtils.setBooleanPref(context, "SILVER GENERAL", silver_general);
        SharedPreferencesUtils.setBooleanPref(context, "GOLDEN GENERAL", golden_general);
        // Same resource key as updateVocabularyAchivement and loadLocal. The value is written
        // unconditionally, so a 0 here overwrites any stored count.
        editor.putInt(context.getResources().getString(R.string.achievement_vocabulary), mVocabulary).apply();

        // if you add more achievenent progress, put it here.

        editor.apply();
    }
    /**
     * Restores state written by saveLocal. Any key never written reads as false or 0, so a fresh
     * install yields an all-locked outbox with no vocabulary progress.
     */
    public void loadLocal(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default false matches the field initializers, so a missing key leaves the flag in
        // its initial locked state.
        mPrivate = SharedPreferencesUtils.getBooleanPref(context, "PRIVATE", false);
        mPrivate_1star = SharedPreferencesUtils.getBooleanPref(context, "PRIVATE 1 star", false);
        mPrivate_2star = SharedPreferencesUtils.getBooleanPref(context, "PRIVATE 2 star",false);
        mPrivate_3star = SharedPreferencesUtils.getBooleanPref(context, "PRIVATE 3 star", false);
        mLanceCorporal = SharedPreferencesUtils.getBooleanPref(context, "LANCE CORPORAL", false);
        mLanceCorporal_1star = SharedPreferencesUtils.getBooleanPref(context, "LANCE CORPORAL 1 star", false);
        mLanceCorporal_2star = SharedPreferencesUtils.getBooleanPref(context, "LANCE CORPORAL 2 star",false);
        mLanceCorporal_3star = SharedPreferencesUtils.getBooleanPref(context, "LANCE CORPORAL 3 star", false);
        mCorporal = SharedPreferencesUtils.getBooleanPref(context, "CORPORAL", false);
        mCorporal_1star = SharedPreferencesUtils.getBooleanPref(context, "CORPORAL 1 star", false);
        mCorporal_2star = SharedPreferencesUtils.getBooleanPref(context, "CORPORAL 2 star",false);
        mCorporal_3star = SharedPreferencesUtils.getBooleanPref(context, "CORPORAL 3 star", false);
        mSergeant = SharedPreferencesUtils.getBooleanPref(context, "sergeant", false);
        mSergeant_1star = SharedPreferencesUtils.getBooleanPref(context, "sergeant 1 star", false);
        mSergeant_2star = SharedPreferencesUtils.getBooleanPref(context, "sergeant 2 star",false);
        mSergeant_3star = SharedPreferencesUtils.getBooleanPref(context, "sergeant 3 star", false);
        mStaff_sergeant = SharedPreferencesUtils.getBooleanPref(context, "STAFF sergeant", false);
        mStaff_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, "STAFF sergeant 1 star", false);
        mStaff_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, "STAFF sergeant 2 star",false);
        mGunnery_sergeant = SharedPreferencesUtils.getBooleanPref(context, "gunnery sergeant", false);
        mGunnery_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, "gunnery sergeant 1 star", false);
        mGunnery_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, "gunnery sergeant 2 star",false);
        mMaster_sergeant = SharedPreferencesUtils.getBooleanPref(context, "master sergeant", false);
        mMaster_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, "master sergeant 1 star", false);
        mMaster_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, "master sergeant 2 star",false);
        mFirst_sergeant = SharedPreferencesUtils.getBooleanPref(context, "FIRST SERGEANT", false);
        mFirst_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, "FIRST SERGEANT 1 STAR", false);
        mFirst_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, "FIRST SERGEANT 2 STAR",false);
        mSergeant_major = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MAJOR", false);
        mSergeant_major_1star = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MAJOR 1STAR", false);
        mSergeant_major_2star = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MAJOR 2STAR",false);
        Sergeant_mastery_of_marine_corp = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP", false);
        Sergeant_mastery_of_marine_corp_1star = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP 1 STAR", false);
        Sergeant_mastery_of_marine_corp_2star = SharedPreferencesUtils.getBooleanPref(context, "SERGEANT MASTERY OF MARINE CORP 2 STAR",false);
        mSpecial_soldier5 = SharedPreferencesUtils.getBooleanPref(context, "SPECIAL SOLDIER 5", false);
        mSpecial_soldier4 = SharedPreferencesUtils.getBooleanPref(context, "SPECIAL SOLDIER 4", false);
        mSpecial_soldier3 = SharedPreferencesUtils.getBooleanPref(context, "SPECIAL SOLDIER 3",false);
        mSpecial_soldier2 = SharedPreferencesUtils.getBooleanPref(context, "SPECIAL SOLDIER 2", false);
        mSpecial_soldier1 = SharedPreferencesUtils.getBooleanPref(context, "SPECIAL SOLDIER 1",false);
        lieutenant = SharedPreferencesUtils.getBooleanPref(context, "LIEUTENANT", false);
        captain = SharedPreferencesUtils.getBooleanPref(context, "CAPTAIN", false);
        major = SharedPreferencesUtils.getBooleanPref(context, "MAJOR",false);
        lieutenant_colonel = SharedPreferencesUtils.getBooleanPref(context, "LIEUTENANT COLONEL", false);
        colonel_3rd_rank = SharedPreferencesUtils.getBooleanPref(context, "3RD RANKED COLONEL",false);
        colonel_2rd_rank = SharedPreferencesUtils.getBooleanPref(context, "2ND RANKED COLONEL", false);
        colonel_1rd_rank = SharedPreferencesUtils.getBooleanPref(context, "1ST RANKED COLONEL", false);
        brigadier_colonel_2 = SharedPreferencesUtils.getBooleanPref(context, "2ND RANKED BRIGADIER COLONEL",false);
        brigadier_colonel_1 = SharedPreferencesUtils.getBooleanPref(context, "1ND RANKED BRIGADIER COLONEL", false);
        major_general_2 = SharedPreferencesUtils.getBooleanPref(context, "2ND RANKED MAJOR GENERAL", false);
        major_general_1 = SharedPreferencesUtils.getBooleanPref(context, "1ST RANKED MAJOR GENERAL", false);
        lieutenant_general = SharedPreferencesUtils.getBooleanPref(context, "LIEUTENANT GENERAL", false);
        silver_general = SharedPreferencesUtils.getBooleanPref(context, "SILVER GENERAL", false);
        golden_general = SharedPreferencesUtils.getBooleanPref(context, "GOLDEN GENERAL", false);

        // The default 0 matches the field initializer and the "unset" value that isEmpty checks
        // for mVocabulary.
        mVocabulary = preferences.getInt(context.getResources().getString(R.string.achievement_vocabulary), 0);

        // if you add more ahievement progress, put it here
    }
}
