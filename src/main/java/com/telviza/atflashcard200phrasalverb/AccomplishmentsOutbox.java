/*
 * Keeps a player's medal state as one boolean per medal plus a vocabulary counter, and moves that
 * state between memory and Android SharedPreferences. saveLocal writes every flag under its
 * ConstantUtil key and the counter under a string-resource key, and loadLocal reads the same keys
 * back, so the two methods must list the same field-and-key pairs. getMedals is static and does
 * not touch instance state: it builds 53 MedalObj entries whose titles are the same ConstantUtil
 * keys and whose descriptions come from ActivityHome.pass. isEmpty reports whether any of a chosen
 * subset of progress values is set, and it treats -1 in two int fields as unset.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * A new instance starts with every flag false and the counter at 0. Fields are package-private, so
 * callers in this package can set them directly as well as through loadLocal.
 */
public class AccomplishmentsOutbox {
    /**
     * There are 53 flags, one per medal, in the same order as the titles array in getMedals and
     * the calls in saveLocal and loadLocal. Adding a medal needs a field here, a matching line in
     * both saveLocal and loadLocal, a title entry, and a larger total in getMedals.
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
     * mVocabulary is the only int that gets persisted, with a default of 0. m1Star_Vocabulary and
     * mHardModeScore use -1 to mean unset, and isEmpty counts any value of 0 or more as progress.
     * Neither saveLocal nor loadLocal reads or writes them, so they exist only in memory.
     */
    int mVocabulary = 0,
        m1Star_Vocabulary = -1,
        mHardModeScore = -1;

    /**
     * Updates the in-memory count and writes it at once under the achievement_vocabulary resource
     * key, so the value is stored even if saveLocal is never called afterwards. apply() commits in
     * the background and reports no failure to the caller.
     */
    void updateVocabularyAchivement(int vocabulary, Context context){
        mVocabulary = vocabulary;
        // Uses the app's default preferences file, which is also where saveLocal writes the
        // counter and loadLocal reads it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getResources().getString(R.string.achievement_vocabulary), mVocabulary).apply();
    }

    // Add new title, and description here
    static ArrayList<MedalObj> getMedals(Context context){
        // A new list is built on every call, so callers can change the returned list without
        // affecting later calls.
        ArrayList<MedalObj> medals = new ArrayList<>();
        // Position i holds the title for medal number i + 1. The same constants serve as
        // preference keys in saveLocal and loadLocal, so this order also follows the field order.
        String[] titles = {
                ConstantUtil.PRIVATE,
                ConstantUtil.PRIVATE_1STAR,
                ConstantUtil.PRIVATE_2STAR,
                ConstantUtil.PRIVATE_3STAR,
                ConstantUtil.LANCE_CORPORAL,
                ConstantUtil.LANCE_CORPORAL_1STAR,
                ConstantUtil.LANCE_CORPORAL_2STAR,
                ConstantUtil.LANCE_CORPORAL_3STAR,
                ConstantUtil.CORPORAL,
                ConstantUtil.CORPORAL_1STAR,
                ConstantUtil.CORPORAL_2STAR,
                ConstantUtil.CORPORAL_3STAR,
                ConstantUtil.SERGEANT,
                ConstantUtil.SERGEANT_1STAR,
                ConstantUtil.SERGEANT_2STAR,
                ConstantUtil.SERGEANT_3STAR,
                ConstantUtil.STAFF_SERGEANT,
                ConstantUtil.STAFF_SERGEANT_1STAR,
                ConstantUtil.STAFF_SERGEANT_2STAR,
                ConstantUtil.GUNNERY_SERGEANT,
                ConstantUtil.GUNNERY_SERGEANT_1STAR,
                ConstantUtil.GUNNERY_SERGEANT_2STAR,
                ConstantUtil.MASTER_SERGEANT,
                ConstantUtil.MASTER_SERGEANT_1STAR,
                ConstantUtil.MASTER_SERGEANT_2STAR,
                ConstantUtil.FIRST_SERGEANT,
                ConstantUtil.FIRST_SERGEANT_1STAR,
                ConstantUtil.FIRST_SERGEANT_2STAR,
                ConstantUtil.SERGEANT_MAJOR,
                ConstantUtil.SERGEANT_MAJOR_1STAR,
                ConstantUtil.SERGEANT_MAJOR_2STAR,
                ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP,
                ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_1STAR,
                ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_2STAR,
                ConstantUtil.SPECIAL_SOLDIER5,
                ConstantUtil.SPECIAL_SOLDIER4,
                ConstantUtil.SPECIAL_SOLDIER3,
                ConstantUtil.SPECIAL_SOLDIER2,
                ConstantUtil.SPECIAL_SOLDIER1,
                ConstantUtil.LIEUTENANT,
                ConstantUtil.CAPTAIN,
                ConstantUtil.MAJOR,
                ConstantUtil.LIEUTENANT_COLONEL,
                ConstantUtil.COLONEL_3,
                ConstantUtil.COLONEL_2,
                ConstantUtil.COLONEL_1,
                ConstantUtil.BRIGADIER_COLONEL_2,
                ConstantUtil.BRIGADIER_COLONEL_1,
                ConstantUtil.MAJOR_GENERAL_2,
                ConstantUtil.MAJOR_GENERAL_1,
                ConstantUtil.LIEUTENANT_GENERAL,
                ConstantUtil.SIVER_GENERAL,
                ConstantUtil.GOLDEN_GENERAL
        };
        // Hard-coded to the 53 entries in titles. A larger value throws
        // ArrayIndexOutOfBoundsException: with 54, index 54 reads titles[53]. A smaller value
        // silently drops the last medals from the list.
        int total = 53;
        // Medal numbers are 1-based because MedalObj and ActivityHome.pass receive the number
        // itself, while titles is 0-based, which is why the array is read at index - 1.
        for(int index=1; index<=total; index++){
            // A new UseData is created for every medal and passed with its number. For example,
            // index 1 pairs ConstantUtil.PRIVATE with the description returned for 1, and index 53
            // pairs GOLDEN_GENERAL with the description returned for 53.
            MedalObj medalObj = new MedalObj(titles[index - 1], ActivityHome.pass(new UseData(), index).getDescription(), index);
            medals.add(medalObj);
        }
        // The list always holds exactly total entries, in medal-number order.
        return medals;
    }


    /**
     * Returns true only when the first four Private flags are all false, mVocabulary is 0, and
     * both sentinel ints are still below 0. No other rank flag is consulted, so an instance with
     * only mCorporal true still reports empty.
     */
    boolean isEmpty(){
        // Worked case: a fresh instance evaluates !(false || ... || 0 != 0 || -1 >= 0 || -1 >= 0),
        // which is true. After updateVocabularyAchivement(5, ctx), the term 5 != 0 makes it false,
        // and the same happens when mHardModeScore is set to 0.
        return !(mPrivate || mPrivate_1star || mPrivate_2star || mPrivate_3star ||
                mVocabulary != 0 || m1Star_Vocabulary >=0 || mHardModeScore >= 0)
                ;
    }
    /**
     * Writes all 53 flags, each through SharedPreferencesUtils under its ConstantUtil key, and
     * then writes the vocabulary counter through the editor created here. m1Star_Vocabulary and
     * mHardModeScore are not written.
     */
    public void saveLocal(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This editor is used only for the counter; the boolean writes go through the helper, not
        // through this editor.
        SharedPreferences.Editor editor = preferences.edit();
        // Each key here must be the same one loadLocal reads into the same field; otherwise a
        // saved true value would reload as false.
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.PRIVATE, mPrivate);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.PRIVATE_1STAR, mPrivate_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.PRIVATE_2STAR, mPrivate_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.PRIVATE_3STAR, mPrivate_3star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LANCE_CORPORAL, mLanceCorporal);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LANCE_CORPORAL_1STAR, mLanceCorporal_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LANCE_CORPORAL_2STAR, mLanceCorporal_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LANCE_CORPORAL_3STAR, mLanceCorporal_3star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.CORPORAL, mCorporal);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.CORPORAL_1STAR, mCorporal_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.CORPORAL_2STAR, mCorporal_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.CORPORAL_3STAR, mCorporal_3star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT, mSergeant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_1STAR, mSergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_2STAR, mSergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_3STAR, mSergeant_3star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.STAFF_SERGEANT, mStaff_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.STAFF_SERGEANT_1STAR, mStaff_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.STAFF_SERGEANT_2STAR, mStaff_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT, mGunnery_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT_1STAR, mGunnery_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT_2STAR, mGunnery_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MASTER_SERGEANT, mMaster_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MASTER_SERGEANT_1STAR, mMaster_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MASTER_SERGEANT_2STAR, mMaster_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.FIRST_SERGEANT, mFirst_sergeant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.FIRST_SERGEANT_1STAR, mFirst_sergeant_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.FIRST_SERGEANT_2STAR, mFirst_sergeant_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MAJOR, mSergeant_major);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MAJOR_1STAR, mSergeant_major_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MAJOR_2STAR, mSergeant_major_2star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP, Sergeant_mastery_of_marine_corp);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_1STAR, Sergeant_mastery_of_marine_corp_1star);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_2STAR, Sergeant_mastery_of_marine_corp_2star);
        // The special-soldier flags are saved from 5 down to 1, matching the order of the titles
        // array and of loadLocal.
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER5, mSpecial_soldier5);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER4, mSpecial_soldier4);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER3, mSpecial_soldier3);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER2, mSpecial_soldier2);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER1, mSpecial_soldier1);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LIEUTENANT, lieutenant);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.CAPTAIN, captain);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MAJOR, major);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LIEUTENANT_COLONEL, lieutenant_colonel);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.COLONEL_3, colonel_3rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.COLONEL_2, colonel_2rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.COLONEL_1, colonel_1rd_rank);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.BRIGADIER_COLONEL_2, brigadier_colonel_2);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.BRIGADIER_COLONEL_1, brigadier_colonel_1);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MAJOR_GENERAL_2, major_general_2);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.MAJOR_GENERAL_1, major_general_1);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.LIEUTENANT_GENERAL, lieutenant_general);
        // Pairs silver_general with ConstantUtil.SIVER_GENERAL. Switching to a different constant
        // here and in loadLocal would leave values saved earlier under the old key, and they would
        // no longer be read.
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.SIVER_GENERAL, silver_general);
        SharedPreferencesUtils.setBooleanPref(context, ConstantUtil.GOLDEN_GENERAL, golden_general);
        // Uses the same key and write path as updateVocabularyAchivement, so a save stores the
        // current in-memory counter over whatever that method last wrote.
        editor.putInt(context.getResources().getString(R.string.achievement_vocabulary), mVocabulary).apply();

        // if you add more achievenent progress, put it here.

        editor.apply();
    }
    /**
     * Overwrites every flag and mVocabulary from storage. A missing key gives false or 0, so on a
     * first run the instance ends up in the same state as a new one. m1Star_Vocabulary and
     * mHardModeScore are not read and keep whatever values they already had.
     */
    public void loadLocal(Context context){
        // Fetched only for the integer counter at the end; the boolean reads go through
        // SharedPreferencesUtils.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With a default of false, a key that was never saved, or whose constant has changed,
        // reads as not earned and raises no error.
        mPrivate = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.PRIVATE, false);
        mPrivate_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.PRIVATE_1STAR, false);
        mPrivate_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.PRIVATE_2STAR,false);
        mPrivate_3star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.PRIVATE_3STAR, false);
        mLanceCorporal = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LANCE_CORPORAL, false);
        mLanceCorporal_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LANCE_CORPORAL_1STAR, false);
        mLanceCorporal_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LANCE_CORPORAL_2STAR,false);
        mLanceCorporal_3star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LANCE_CORPORAL_3STAR, false);
        mCorporal = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.CORPORAL, false);
        mCorporal_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.CORPORAL_1STAR, false);
        mCorporal_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.CORPORAL_2STAR,false);
        mCorporal_3star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.CORPORAL_3STAR, false);
        mSergeant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT, false);
        mSergeant_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_1STAR, false);
        mSergeant_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_2STAR,false);
        mSergeant_3star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_3STAR, false);
        mStaff_sergeant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.STAFF_SERGEANT, false);
        mStaff_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.STAFF_SERGEANT_1STAR, false);
        mStaff_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.STAFF_SERGEANT_2STAR,false);
        mGunnery_sergeant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT, false);
        mGunnery_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT_1STAR, false);
        mGunnery_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.GUNNERY_SERGEANT_2STAR,false);
        mMaster_sergeant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MASTER_SERGEANT, false);
        mMaster_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MASTER_SERGEANT_1STAR, false);
        mMaster_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MASTER_SERGEANT_2STAR,false);
        mFirst_sergeant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.FIRST_SERGEANT, false);
        mFirst_sergeant_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.FIRST_SERGEANT_1STAR, false);
        mFirst_sergeant_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.FIRST_SERGEANT_2STAR,false);
        mSergeant_major = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MAJOR, false);
        mSergeant_major_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MAJOR_1STAR, false);
        mSergeant_major_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MAJOR_2STAR,false);
        Sergeant_mastery_of_marine_corp = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP, false);
        Sergeant_mastery_of_marine_corp_1star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_1STAR, false);
        Sergeant_mastery_of_marine_corp_2star = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SERGEANT_MASTERY_OF_MARINE_CORP_2STAR,false);
        // Read in the same 5-to-1 order used by saveLocal and the titles array, which keeps the
        // three lists easy to compare line by line.
        mSpecial_soldier5 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER5, false);
        mSpecial_soldier4 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER4, false);
        mSpecial_soldier3 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER3,false);
        mSpecial_soldier2 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER2, false);
        mSpecial_soldier1 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SPECIAL_SOLDIER1,false);
        lieutenant = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LIEUTENANT, false);
        captain = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.CAPTAIN, false);
        major = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MAJOR,false);
        lieutenant_colonel = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LIEUTENANT_COLONEL, false);
        colonel_3rd_rank = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.COLONEL_3,false);
        colonel_2rd_rank = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.COLONEL_2, false);
        colonel_1rd_rank = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.COLONEL_1, false);
        brigadier_colonel_2 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.BRIGADIER_COLONEL_2,false);
        brigadier_colonel_1 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.BRIGADIER_COLONEL_1, false);
        major_general_2 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MAJOR_GENERAL_2, false);
        major_general_1 = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.MAJOR_GENERAL_1, false);
        lieutenant_general = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.LIEUTENANT_GENERAL, false);
        // This must use the same SIVER_GENERAL constant that saveLocal writes with, or the stored
        // value will not be found.
        silver_general = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.SIVER_GENERAL, false);
        golden_general = SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.GOLDEN_GENERAL, false);

        // Reads from the default preferences obtained above, where both updateVocabularyAchivement
        // and saveLocal write this key. If nothing is stored, it falls back to 0, which isEmpty
        // treats as no vocabulary progress.
        mVocabulary = preferences.getInt(context.getResources().getString(R.string.achievement_vocabulary), 0);

        // if you add more ahievement progress, put it here
    }
}
