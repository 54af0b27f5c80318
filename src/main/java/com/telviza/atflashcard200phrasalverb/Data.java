/*
 * Keeps one shared in-memory copy of the vocabulary table and builds every word list the screens
 * ask for. A loader delivers a cursor over all rows, and a background task copies each row into a
 * word object held both in a list and in a map keyed by row id. When that load finishes it starts
 * a second task, which inserts words found in the parsed XML list but not in the table, then
 * refreshes translations on rows that need them. The usage buckets and the stored rank are built
 * only after that merge completes. Writes go through the content provider and keep the map and the
 * list in step, while the selection methods slice the list by position, by block of 20, by use
 * count or by preference and draw distinct random entries.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.telviza.atflashcard200phrasalverb.interfaces.CustomActionListener;
import com.telviza.atflashcard200phrasalverb.interfaces.CustomListener;
import com.telviza.atflashcard200phrasalverb.utils.ShuffleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Implements the framework loader callbacks so the cursor of all vocabulary rows arrives in
 * onLoadFinished; one instance is shared through the static get methods.
 */
public class Data implements LoaderManager.LoaderCallbacks {
    // load dữ liệu từ database lên ------------------------------------
    // kiểm tra dữ liệu mới và chèn vào database
    // xây dựng các danh sách từ đã dùng theo mUse
    // xây dựng ds cho chức năng ôn tập
    // xuất ra danh sách từ khi được yêu cầu

    protected static String TAG = "Data";

    /**
     * The single shared instance, created on the first get call; nothing in this class replaces it
     * afterwards.
     */
    private static Data sData;
    /**
     * The context from the most recent get call; the loader, deletes and updates use it, so it
     * changes whenever any caller passes a different context.
     */
    private static Context sContext;

    /**
     * Run once the database rows have been loaded; null when the instance was made through
     * get(Context).
     */
    private CustomActionListener customActionListener;

    // cần 2 luồng
    // luồng load dữ liệu từ database sau đó tạo đối tượng và bung dữ liệu vào
    // luồng kiểm tra và bổ sung dữ liệu mới nếu có, go from xml to database
    private AsyncTask<Void, Void, Void> mBkThr_loadDataFromDB;
    /**
     * These task references double as running flags: each is set when its task starts and cleared
     * when it finishes (or, for the merge, when it is cancelled), and isLoadingData,
     * isCheckAndInsertData and the start guards test them.
     */
    private AsyncTask<Void, Integer, Void> mBkTh_checkAndInsert;

    /**
     * Every row of the table as a word object, at first in cursor order; after any insert or
     * delete it is rebuilt from the map's values and follows the map's iteration order instead.
     */
    private ArrayList<WordObject> mLoadedFromDBWordList = new ArrayList<>();
    /**
     * Holds the same objects as the list, keyed by row id, so a change made through one is seen
     * through the other; getWordObject, getVocabularyCompleteObject and updateVocabulary look
     * words up here.
     */
    private HashMap<Integer, WordObject> mLoadedFromDBWordMap = new HashMap<>();
    /**
     * Words due for recall, keyed by id; the recall check task replaces the whole map.
     */
    private HashMap<Integer, WordObject> mRecallList = new HashMap<>();

    /**
     * Returned by getListWithUse for use counts 1 to 5 when boSungThemChoDu pads a short list.
     */
    private ArrayList mList1 = new ArrayList<>();
    private ArrayList mList2 = new ArrayList<>();
    private ArrayList mList3 = new ArrayList<>();
    private ArrayList mList4 = new ArrayList<>();
    private ArrayList mList5 = new ArrayList<>();

    /**
     * Set only when the merge task reaches onPostExecute; while it is false, cancel and resume may
     * act.
     */
    private boolean mFinishCheckAndInsert = false;

    /**
     * Usage buckets by mUse. The _1 list holds every word with mUse of at least 1, and the others
     * hold the bands 5 to 9, 10 to 14, 15 to 19, 20 to 24 and 25 and above. A word with mUse 12
     * sits in _1 and _10; one with mUse 3 sits only in _1.
     */
    ArrayList<WordObject> mUsedList_1 = new ArrayList<>();
    private ArrayList<WordObject> mUsedList_5 = new ArrayList<>();
    private ArrayList<WordObject> mUsedList_10 = new ArrayList<>();
    private ArrayList<WordObject> mUsedList_15 = new ArrayList<>();
    private ArrayList<WordObject> mUsedList_20 = new ArrayList<>();
    private ArrayList<WordObject> mUsedList_25 = new ArrayList<>();

    /**
     * Titles kept parallel to the bucket lists above; both are appended in the same step, so index
     * i of a title list matches index i of its word list.
     */
    private ArrayList<String> mUsedList_1_string = new ArrayList<>();
    private ArrayList<String> mUsedList_5_string = new ArrayList<>();
    private ArrayList<String> mUsedList_10_string = new ArrayList<>();
    private ArrayList<String> mUsedList_15_string = new ArrayList<>();
    private ArrayList<String> mUsedList_20_string = new ArrayList<>();
    private ArrayList<String> mUsedList_25_string = new ArrayList<>();

    /**
     * Set when the background load from the cursor completes; checkAndInsertNewData returns early
     * until it is set.
     */
    private boolean mFinishLoadingDataFromDatabase = false;

    /**
     * Constructing starts the asynchronous load at once; the lists stay empty until the loader
     * delivers and the load task finishes.
     */
    public Data(CustomActionListener customActionListener) {

        loadData(customActionListener);
    }

    /**
     * Returns the current map object; a later replacement by the recall task is seen only by
     * calling again.
     */
    HashMap<Integer, WordObject> getRecallList() {
        return mRecallList;
    }

    /**
     * Takes the first soLuong ids in HashMap iteration order. When soLuong is at least the map
     * size, it returns the field's own map rather than a new one: soLuong 10 on 6 entries gives
     * back mRecallList, while soLuong 2 gives a fresh map of two entries.
     */
    HashMap<Integer, WordObject> getRecallList(int soLuong) {
        ArrayList<Integer> mIds = new ArrayList<>(mRecallList.keySet());
        HashMap<Integer, WordObject> hashMap = new HashMap<>();
        if (soLuong >= mRecallList.size()) return mRecallList;
        else {
            for (int j = 0; j < soLuong; j++) {
                hashMap.put(mIds.get(j), mRecallList.get(mIds.get(j)));
            }
        }
        return hashMap;
    }


    ArrayList<WordObject> getBigList_Word() {
        return mLoadedFromDBWordList;
    }


    /**
     * Looks the word up by row id in the map; for a missing id it shows a toast on the home screen
     * and returns null, so callers must handle null.
     */
    WordObject getWordObject(int soThuTu) {
        if (!mLoadedFromDBWordMap.containsKey(soThuTu)) {
            Toast.makeText(ActivityHome.get(), "Something wrong!", Toast.LENGTH_SHORT).show();
            return null;
        }
        return mLoadedFromDBWordMap.get(soThuTu);
    }

    /**
     * Passing 0 as the count makes getWordListAsSetting return the whole window chosen by the
     * curriculum preferences, in list order, rather than a random draw.
     */
    ArrayList<WordObject> getCurrentList() {
        return getWordListAsSetting(0, ActivityHome.get());
    }

    /**
     * True from the moment the loader delivers and the load task is started until that task's
     * onPostExecute clears the reference.
     */
    boolean isLoadingData() {
        return mBkThr_loadDataFromDB != null;
    }

    boolean isCheckAndInsertData() {
        return mBkTh_checkAndInsert != null;
    }

    /**
     * Creates the shared instance on first use, with no listener; every call, first or not,
     * overwrites the stored context.
     */
    static Data get(Context context) {
        sContext = context;
        if (sData == null) {
            sData = new Data(null);
        }
        return sData;
    }

    /**
     * On the first call the listener is stored and runs after the load finishes. On later calls it
     * runs at once, so it must not be null then, and it runs even if a load is still in progress.
     */
    static Data get(Context context, CustomActionListener customActionListener) {
        sContext = context;
        if (sData == null) {
            sData = new Data(customActionListener);
        } else {
            customActionListener.takeAction();
        }
        return sData;
    }

    /**
     * Registers this object with the loader manager of whichever of the two activities currently
     * exists, both under id 1; if neither exists, no load starts and the lists stay empty.
     */
    private void loadData(CustomActionListener customActionListener) {
        Log.d(TAG, "loadData");
        this.customActionListener = customActionListener;
        if (ActivityHome.get() != null) {
            ActivityHome.get().getLoaderManager().initLoader(1, null, this);  //khởi tạo quản lý cursor
        }
        if (ActivityQuickPractise.get() != null) {
            ActivityQuickPractise.get().getLoaderManager().initLoader(1, null, this);  //khởi tạo quản lý cursor
        }
    }

    /**
     * Handles only id 1, building a cursor loader over the vocabulary content URI with every
     * column, no filter and the default order; any other id returns null.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Log.d(TAG, "onCreateLoader");
        switch (id) {
            case 1:
                Uri baseUri = ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000;
                CursorLoader cursorLoader = new CursorLoader(sContext, baseUri, null, null, null, null);
                return cursorLoader;
        }
        return null;
    }

    /**
     * Hands the delivered cursor to a background task that turns rows into word objects; each
     * delivery starts a new task, and that task replaces the list and the map.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Log.d(TAG, "onLoadFinished");
        mBkThr_loadDataFromDB = new BackgroundThread_loadWordDataFromSQLiteDatabaseCursor((Cursor) data).execute();
    }


    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Returns the user-created words when the argument equals the user-created marker. Otherwise
     * it keeps words whose first character equals the argument, ignoring case: "b" keeps both
     * "break down" and "Bring up". Empty titles are skipped, and an argument longer than one
     * character never matches the one-character prefix.
     */
    ArrayList<WordObject> getWordsStartedByChar(String tuvung) {
        ArrayList<WordObject> list = new ArrayList<>();
        if (tuvung.equalsIgnoreCase(ConstantUtil.USER_CREATED)) {
            return getUserCreatedWordsList();
        }
        for (WordObject obj : mLoadedFromDBWordList) {
            String tittle = obj.mTittle;
            Log.d(TAG, "tittle: " + tittle);
            if (!tittle.isEmpty() && obj.mTittle.substring(0, 1).equalsIgnoreCase(tuvung)) {
                list.add(obj);
            }
        }
        return list;
    }


    /**
     * Cuts the big list into consecutive blocks of 20, in list order. A trailing remainder under
     * 20 forms no block: 205 words give 10 blocks, and the last 5 words are in none. Level indexes
     * everywhere refer to these blocks, so the blocks shift if the list order changes.
     */
    ArrayList<ArrayList<WordObject>> getListOfListAsLevel() {
        ArrayList<ArrayList<WordObject>> listOfList = new ArrayList<>();
        ArrayList<WordObject> bigList = getBigList_Word();
        ArrayList<WordObject> tempList = new ArrayList<>();
        for (WordObject obj : bigList) {
            tempList.add(obj);
            if (tempList.size() == 20) {
                // The copy is needed because tempList is reused; adding tempList itself would
                // leave every block pointing at one list that is then cleared.
                ArrayList<WordObject> tempTempList = new ArrayList<>();
                tempTempList.addAll(tempList);
                listOfList.add(tempTempList);
                tempList.clear();
            }
        }
        return listOfList;
    }

    /**
     * Keeps words whose package equals the user-created package constant, ignoring case; words
     * with a null package are skipped.
     */
    ArrayList<WordObject> getUserCreatedWordsList() {
        ArrayList<WordObject> list = new ArrayList<>();
        ArrayList<WordObject> biglist = getBigList_Word();
        for (WordObject obj : biglist) {
            if (obj.mPackage != null && obj.mPackage.equalsIgnoreCase(ConstantUtil.PACKAGE_USER_CREATE)) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Matches by substring of the kind string, so a word whose kind holds several tags appears in
     * each matching list, and single letters such as "n" and "v" match anywhere in that string.
     */
    ArrayList<WordObject> getWordsAsWordKind(WORD_KIND wordKind) {
        ArrayList<WordObject> newList = new ArrayList<>();
        ArrayList<WordObject> bigList = getBigList_Word();
        switch (wordKind) {
            case NOUN:
                for (WordObject object : bigList) {
                    if (object.getKind().contains("n")) {
                        newList.add(object);
                    }
                }
                break;
            case VERB:
                for (WordObject object : bigList) {
                    if (object.getKind().contains("v")) {
                        newList.add(object);
                    }
                }
                break;
            case ADJ:
                for (WordObject object : bigList) {
                    if (object.getKind().contains("adj")) {
                        newList.add(object);
                    }
                }
                break;
            case ADV:
                for (WordObject object : bigList) {
                    if (object.getKind().contains("adv")) {
                        newList.add(object);
                    }
                }
                break;
        }
        return newList;
    }

    /**
     * Compares the whole title exactly and case-sensitively, unlike the case-insensitive matching
     * used when merging XML words, so "Give up" and "give up" count as different here.
     */
    boolean isNewWordExisted(String newTuvung) {
        ArrayList<WordObject> biglist = getBigList_Word();
        for (WordObject obj : biglist) {
            if (obj.mTittle.equals(newTuvung)) return true;
        }
        List<WordObject> userCreatedWordList = getUserCreatedWordsList();
        for (WordObject obj : userCreatedWordList) {
            if (obj.mTittle.equals(newTuvung)) return true;
        }
        return false;
    }

    /**
     * Passes the bucket lists and their title lists to UseData, in the same pairing order as the
     * build task uses.
     */
    UseData getUseData() {
        return new UseData(mUsedList_1, mUsedList_1_string,
                mUsedList_5, mUsedList_5_string,
                mUsedList_10, mUsedList_10_string,
                mUsedList_15, mUsedList_15_string,
                mUsedList_20, mUsedList_20_string,
                mUsedList_25, mUsedList_25_string);
    }

    /**
     * Sets mUse to zero on every loaded word and writes each row back, one by one, through
     * updateVocabulary on the calling thread.
     */
    void resetData() {
        ArrayList<WordObject> list = getBigList_Word();
        for (WordObject obj : list) {
            obj.mUse = 0;
            updateVocabulary(obj);
        }
    }

    /**
     * Sorts every loaded word into the usage buckets in one pass off the main thread, appending to
     * the bucket lists as they stand, and then ranks the user on the main thread.
     */
    private class BackgroundThread_buildUsedList extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < mLoadedFromDBWordList.size(); i++) {
                WordObject obj = mLoadedFromDBWordList.get(i);
                if (obj.mUse >= 1) {
                    mUsedList_1.add(obj);
                    mUsedList_1_string.add(obj.mTittle);
                }
                // The non-short-circuit & evaluates both comparisons; for these side-effect-free
                // booleans it gives the same result as &&.
                boolean check5 = (obj.mUse >= 5) & (obj.mUse < 10);
                if (check5) {
                    mUsedList_5_string.add(obj.mTittle);
                    mUsedList_5.add(obj);
                }
                boolean check10 = (obj.mUse >= 10) & (obj.mUse < 15);
                if (check10) {
                    mUsedList_10_string.add(obj.mTittle);
                    mUsedList_10.add(obj);
                }
                boolean check15 = (obj.mUse >= 15) & (obj.mUse < 20);
                if (check15) {
                    mUsedList_15_string.add(obj.mTittle);
                    mUsedList_15.add(obj);
                }
                boolean check20 = (obj.mUse >= 20) & (obj.mUse < 25);
                if (check20) {
                    mUsedList_20_string.add(obj.mTittle);
                    mUsedList_20.add(obj);
                }
                if (obj.mUse >= 25) {
                    mUsedList_25_string.add(obj.mTittle);
                    mUsedList_25.add(obj);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            UseData useData = new UseData(mUsedList_1, mUsedList_1_string, mUsedList_5, mUsedList_5_string,
                    mUsedList_10, mUsedList_10_string, mUsedList_15, mUsedList_15_string,
                    mUsedList_20, mUsedList_20_string, mUsedList_25, mUsedList_25_string);
            // Counts how many ranks in a row, from 1 upward, the pass check accepts, and stores
            // that count. If ranks 1 and 2 pass and 3 fails, the stored rank is 2; if rank 1
            // fails, it is 0.
            int rank = 0;
            while (ActivityHome.pass(useData, rank + 1).isPassed()) {
                rank++;
            }
            SharedPreferencesUtils.setIntPref(rank, sContext, ConstantUtil.PREF_KEY_CURRENT_RANK);
        }
    }

    /**
     * Copies the cursor into word objects on a worker thread. Then, on the main thread, it marks
     * loading as done, tries to start the merge step and runs the stored listener.
     */
    private class BackgroundThread_loadWordDataFromSQLiteDatabaseCursor extends AsyncTask<Void, Void, Void> {
        Cursor cursor;

        BackgroundThread_loadWordDataFromSQLiteDatabaseCursor(Cursor cursor) {
            this.cursor = cursor;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loading bar 2 is shown here and hidden in onPostExecute.
            if (FragmentGame.get() != null) {
                FragmentGame.get().showUpdateLoadingBar(2);
            }
            Log.d(TAG, "..BK: start load data from DB");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG, "BackgroundThread_loadWordDataFromSQLiteDatabaseCursor doInBackground ");
            extractWordDataFromCursorToVocabularyModelObject(cursor);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "BackgroundThread_loadWordDataFromSQLiteDatabaseCursor onPostExecute Đã bung dữ liệu vocabulary vào BIGLIST");
            // The flag must be set before checkAndInsertNewData runs, because that method returns
            // early while it is false.
            mFinishLoadingDataFromDatabase = true;
            // Clearing the reference makes isLoadingData report false.
            mBkThr_loadDataFromDB = null;
            // With null listeners, the progress and end of this merge are reported only through
            // the loading bar and toasts.
            checkAndInsertNewData(null, null);
            Log.d(TAG, "..BK: finish loading data");
            if (FragmentGame.get() != null) {
                FragmentGame.get().hideLoadingBar(2);
            }
            if (customActionListener != null) {
                customActionListener.takeAction();
            }
        }


    }


    /**
     * Replaces the list and the map with new empty containers, then fills both with one object per
     * row. getColumnIndexOrThrow throws IllegalArgumentException if any listed column is absent,
     * so every column named here must exist in the table. The cursor is closed once all rows are
     * read.
     */
    private void extractWordDataFromCursorToVocabularyModelObject(Cursor cursor) {
        Log.d(TAG, "extractWordDataFromCursorToVocabularyModelObject");
        mLoadedFromDBWordList = new ArrayList<>();
        mLoadedFromDBWordMap = new HashMap<>();

        int COL_NAME_ID_INDEX = cursor.getColumnIndexOrThrow("id");
        int COL_NAME_TUVUNG_INDEX = cursor.getColumnIndexOrThrow("mTittle");
        int COL_NAME_USES_INDEX = cursor.getColumnIndexOrThrow("mUse");
        int COL_NAME_USE_TIME_INDEX = cursor.getColumnIndexOrThrow("mUseTime");
        int COL_NAME_VIETNAMESE_INDEX = cursor.getColumnIndexOrThrow("mVietnamese");
        int COL_NAME_FRENCH_INDEX = cursor.getColumnIndexOrThrow("mFrench");
        int COL_NAME_GERMANY_INDEX = cursor.getColumnIndexOrThrow("mGermany");
        int COL_NAME_PORTUGUESE_INDEX = cursor.getColumnIndexOrThrow("mPortuguese");
        int COL_NAME_SPANISH_INDEX = cursor.getColumnIndexOrThrow("mSpanish");
        int COL_NAME_MALAY_INDEX = cursor.getColumnIndexOrThrow("mMalay");
        int COL_NAME_INDONESIAN_INDEX = cursor.getColumnIndexOrThrow("mIndonesian");
        int COL_NAME_ARABIC_INDEX = cursor.getColumnIndexOrThrow("mArabic");
        int COL_NAME_CHINESE_SIMPLE_INDEX = cursor.getColumnIndexOrThrow("mChineseSimple");
        int COL_NAME_CHINESE_TRADITIONAL_INDEX = cursor.getColumnIndexOrThrow("mChineseTraditional");
        int COL_NAME_KOREAN_INDEX = cursor.getColumnIndexOrThrow("mKorean");
        int COL_NAME_JAPANESE_INDEX = cursor.getColumnIndexOrThrow("mJapanese");
        int COL_NAME_BANGLA_INDEX = cursor.getColumnIndexOrThrow("mBangla");
        int COL_NAME_IS_CHECKED_INDEX = cursor.getColumnIndexOrThrow("mIsChecked");
        int COL_NAME_FARSI_INDEX = cursor.getColumnIndexOrThrow("mFarsi");
        int COL_NAME_TURKISH_INDEX = cursor.getColumnIndexOrThrow("mTurkish");
        int COL_NAME_PACKAGE_INDEX = cursor.getColumnIndexOrThrow("mPackage");
        int COL_NAME_KIND_INDEX = cursor.getColumnIndexOrThrow("mKind");
        int COL_NAME_SENTENCE_INDEX = cursor.getColumnIndexOrThrow("mSentence");
        int COL_NAME_POLISH_INDEX = cursor.getColumnIndexOrThrow("mPolish");
        int COL_NAME_URDU_INDEX = cursor.getColumnIndexOrThrow("mUrdu");
        int COL_NAME_HINDI_INDEX = cursor.getColumnIndexOrThrow("mHindi");
        int COL_NAME_TAMIL_INDEX = cursor.getColumnIndexOrThrow("mTamil");
        int COL_NAME_HEBREW_INDEX = cursor.getColumnIndexOrThrow("mHebrew");
        int COL_NAME_THAI_INDEX = cursor.getColumnIndexOrThrow("mThai");
        int COL_NAME_RUSSIAN_INDEX = cursor.getColumnIndexOrThrow("mRussian");
        int COL_NAME_UKRAINIAN_INDEX = cursor.getColumnIndexOrThrow("mUkrainian");
        int COL_NAME_CZECH_INDEX = cursor.getColumnIndexOrThrow("mCzech");
        int COL_NAME_GREEK_INDEX = cursor.getColumnIndexOrThrow("mGreek");
        int COL_NAME_TELUGU_INDEX = cursor.getColumnIndexOrThrow("mTelugu");
        int COL_NAME_ITALIAN_INDEX = cursor.getColumnIndexOrThrow("mItalian");
        int COL_NAME_KURDISH_INDEX = cursor.getColumnIndexOrThrow("mKurdish");

        while (cursor.moveToNext()) {
            WordObject newWord = new WordObject();
            newWord.mID = cursor.getInt(COL_NAME_ID_INDEX);
            newWord.mTittle = cursor.getString(COL_NAME_TUVUNG_INDEX);
            newWord.mUse = cursor.getInt(COL_NAME_USES_INDEX);
            newWord.mUsedTime = cursor.getLong(COL_NAME_USE_TIME_INDEX);
            newWord.mVietnamese = cursor.getString(COL_NAME_VIETNAMESE_INDEX);
            newWord.mFrench = cursor.getString(COL_NAME_FRENCH_INDEX);
            newWord.mGermany = cursor.getString(COL_NAME_GERMANY_INDEX);
            newWord.mPortuguese = cursor.getString(COL_NAME_PORTUGUESE_INDEX);
            newWord.mSpanish = cursor.getString(COL_NAME_SPANISH_INDEX);
            newWord.mIndonesian = cursor.getString(COL_NAME_INDONESIAN_INDEX);
            newWord.mMalay = cursor.getString(COL_NAME_MALAY_INDEX);
            newWord.mArabic = cursor.getString(COL_NAME_ARABIC_INDEX);
            newWord.mChineseSimple = cursor.getString(COL_NAME_CHINESE_SIMPLE_INDEX);
            newWord.mChineseTraditional = cursor.getString(COL_NAME_CHINESE_TRADITIONAL_INDEX);
            newWord.mKorean = cursor.getString(COL_NAME_KOREAN_INDEX);
            newWord.mJapanese = cursor.getString(COL_NAME_JAPANESE_INDEX);
            newWord.mBangla = cursor.getString(COL_NAME_BANGLA_INDEX);
            newWord.mFarsi = cursor.getString(COL_NAME_FARSI_INDEX);
            newWord.mTurkish = cursor.getString(COL_NAME_TURKISH_INDEX);
            newWord.mPolish = cursor.getString(COL_NAME_POLISH_INDEX);
            newWord.mUrdu = cursor.getString(COL_NAME_URDU_INDEX);
            newWord.mHindi = cursor.getString(COL_NAME_HINDI_INDEX);
            newWord.mIsChecked = cursor.getInt(COL_NAME_IS_CHECKED_INDEX);
            newWord.mPackage = cursor.getString(COL_NAME_PACKAGE_INDEX);
            newWord.mKind = cursor.getString(COL_NAME_KIND_INDEX);
            newWord.mSentence = cursor.getString(COL_NAME_SENTENCE_INDEX);
            newWord.mTamil = cursor.getString(COL_NAME_TAMIL_INDEX);
            newWord.mHebrew = cursor.getString(COL_NAME_HEBREW_INDEX);
            newWord.mThai = cursor.getString(COL_NAME_THAI_INDEX);
            newWord.mRussian = cursor.getString(COL_NAME_RUSSIAN_INDEX);
            newWord.mUkrainian = cursor.getString(COL_NAME_UKRAINIAN_INDEX);
            newWord.mCzech = cursor.getString(COL_NAME_CZECH_INDEX);
            newWord.mGreek = cursor.getString(COL_NAME_GREEK_INDEX);
            newWord.mTelugu = cursor.getString(COL_NAME_TELUGU_INDEX);
            newWord.mItalian = cursor.getString(COL_NAME_ITALIAN_INDEX);
            newWord.mKurdish = cursor.getString(COL_NAME_KURDISH_INDEX);
            // A stored use time of zero is filled in by the word object before the word is kept.
            if (newWord.mUsedTime == 0) newWord.updateUsedTimeIfZero();
            mLoadedFromDBWordList.add(newWord);
            // A row id seen twice would overwrite its map entry while the list keeps both objects.
            mLoadedFromDBWordMap.put(newWord.mID, newWord);
            if (newWord.mUse != 0) Log.d(TAG, "obj: " + newWord);
        }
        cursor.close();
        Log.d(TAG, "..mBigList: " + mLoadedFromDBWordList);
        Log.d(TAG, "..mBigMap: " + mLoadedFromDBWordMap);
    }


    //=============================CHECK AND INSERT NEW DATA TO DATABASE====================================================
    void checkAndInsertNewData(CustomListener progressListener, CustomListener finishListener) {
        // Starts the merge only when the home activity exists, its XML parse has finished, the
        // database load has finished and no merge task is running; otherwise it does nothing.
        // Repeated calls start at most one task at a time.
        Log.d(TAG, "checkAndInsertNewData");
        if (ActivityHome.get() != null) {
            if (!ActivityHome.get().mFinishParsingDataFromXMLFile)
                return;
            if (!mFinishLoadingDataFromDatabase)
                return;
            if (mBkTh_checkAndInsert == null) {
                mBkTh_checkAndInsert = new BackgroundThread_checkAndInsertDataToDatabase(progressListener, finishListener).execute();
                Toast.makeText(ActivityHome.get(), ActivityHome.get().getString(R.string.MESSAGE_START_LOADING), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing once the merge has completed. Otherwise it cancels the running task, hides
     * loading bar 4 and shows a toast, and the flag stays false so resumeCheckAndInsertData can
     * start a fresh task later. The toast reads the home activity, so that activity must exist
     * here.
     */
    void cancelCheckAndInsertNewData() {
        Log.d(TAG, "cancelCheckAndInsertNewData");
        if (mFinishCheckAndInsert) return;
        //bk
        if (mBkTh_checkAndInsert != null) {
            mBkTh_checkAndInsert.cancel(true);
            mBkTh_checkAndInsert = null;
        }
        // fragment
        if (FragmentGame.get() != null) {
            FragmentGame.get().hideLoadingBar(4);
        }
        //toast

        Toast.makeText(ActivityHome.get(), ActivityHome.get().getString(R.string.MESSAGE_CANCEL_LOADING), Toast.LENGTH_SHORT).show();
        mFinishCheckAndInsert = false;
    }

    /**
     * Starts a new merge task with no listeners when the merge has not completed and none is
     * running. It does not check the XML or load flags. A fresh task redoes the whole comparison,
     * and rows inserted before a cancel are already in the loaded list, so they are found there
     * and not inserted again.
     */
    void resumeCheckAndInsertData() {
        Log.d(TAG, "cancelCheckAndInsertNewData");
        if (mFinishCheckAndInsert) return;
        if (mBkTh_checkAndInsert == null) {
            Toast.makeText(ActivityHome.get(), ActivityHome.get().getString(R.string.MESSAGE_CONTINUE_LOADING), Toast.LENGTH_SHORT).show();
            mBkTh_checkAndInsert = new BackgroundThread_checkAndInsertDataToDatabase(null, null).execute();
        }
    }

    /**
     * Merges the parsed XML word list into the table on a worker thread in three phases. It finds
     * XML words whose title has no match, inserts them, then copies translations, kind and
     * sentence from the matching XML word onto loaded words that report missing fields. Each phase
     * checks isCancelled between items, and a cancelled task skips onPostExecute, so the finished
     * flag stays false.
     */
    private class BackgroundThread_checkAndInsertDataToDatabase extends AsyncTask<Void, Integer, Void> {
        private final CustomListener progressListener;
        private final CustomListener finishListener;

        BackgroundThread_checkAndInsertDataToDatabase(CustomListener progressListener, CustomListener finishListener) {
            this.progressListener = progressListener;
            this.finishListener = finishListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (FragmentGame.get() != null) {
                FragmentGame.get().showUpdateLoadingBar(3);
            }
            Log.d(TAG, "..BK: start check and insert data");
        }


        @Override
        protected Void doInBackground(Void... params) {
            // Positions index the XML list; they are all collected before any insert, so the
            // comparison runs over the loaded list as it stood before this task changed it.
            ArrayList<Integer> listNewObjet_position = new ArrayList<>();// vị trí xml
            // xây dựng danh sách vocabulary mới
            for (int i = 0; i < ActivityHome.get().mLoadedFromXMLWordList.size(); i++) {
                //Dừng phần thêm mới dữ liệu theo luồng
                if (isCancelled()) {
                    break;
                }
                WordObject object = ActivityHome.get().mLoadedFromXMLWordList.get(i);
                boolean exist = false;
                // Titles are compared ignoring case, so "Give Up" in the XML counts as present
                // when "give up" is loaded. The nested scan costs the XML size times the list size
                // in comparisons.
                for (int j = 0; j < mLoadedFromDBWordList.size(); j++) {
                    if (object.mTittle.equalsIgnoreCase(mLoadedFromDBWordList.get(j).mTittle)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    listNewObjet_position.add(i);
                }
            }

            // chèn dữ liệu mới vào database
            int mCountNewObject = 0;
            for (int i = 0; i < listNewObjet_position.size(); i++) {
                //Dừng phần thêm mới dữ liệu theo luồng
                if (isCancelled()) {
                    break;
                }
                int j = listNewObjet_position.get(i);
                WordObject object = ActivityHome.get().mLoadedFromXMLWordList.get(j);
                // createNewWordData runs the insert and an id query on this worker thread and then
                // rebuilds mLoadedFromDBWordList, so the later phases read the rebuilt list.
                createNewWordData(object);
                // The percentage is taken before the counter rises, so it runs from 0 up to
                // (n-1)*100/n. With 4 new words it reports 0, 25, 50 and 75; 100 only arrives
                // through the finish listener.
                publishProgress(mCountNewObject * 100 / listNewObjet_position.size());
                mCountNewObject++;
            }


            //cập nhật field cho dữ liệu cũ
            ArrayList<WordObject> listObjectUpdate = new ArrayList<>();
            // Reads the list after the inserts, so newly inserted words are tested for missing
            // fields too.
            for (int j = 0; j < mLoadedFromDBWordList.size(); j++) {
                WordObject object = mLoadedFromDBWordList.get(j);
                if (!object.haveUpdatedFields()) {
                    listObjectUpdate.add(object);
                }
            }
            int mCountUpdateObject = 0;
            for (int i = 0; i < listObjectUpdate.size(); i++) {
                //Dừng phần cập nhật dữ liệu theo luồng
                WordObject object = listObjectUpdate.get(i);
                if (isCancelled()) {
                    break;
                }
                // A linear, case-insensitive lookup by title; words with no XML match are left
                // untouched and do not advance the progress count.
                WordObject found = findWordObjFromList(object, ActivityHome.get().mLoadedFromXMLWordList);
                if (found != null) {
                    object.mVietnamese = found.mVietnamese;
                    object.mMalay = found.mMalay;
                    object.mIndonesian = found.mIndonesian;
                    object.mPortuguese = found.mPortuguese;
                    object.mSpanish = found.mSpanish;
                    object.mGermany = found.mGermany;
                    object.mFrench = found.mFrench;
                    object.mArabic = found.mArabic;
                    object.mChineseSimple = found.mChineseSimple;
                    object.mChineseTraditional = found.mChineseTraditional;
                    object.mKorean = found.mKorean;
                    object.mJapanese = found.mJapanese;
                    object.mBangla = found.mBangla;
                    object.mFarsi = found.mFarsi;
                    object.mTurkish = found.mTurkish;
                    object.mPolish = found.mPolish;
                    object.mUrdu = found.mUrdu;
                    object.mHindi = found.mHindi;
                    object.mTamil = found.mTamil;
                    object.mHebrew = found.mHebrew;
                    object.mThai = found.mThai;
                    object.mRussian = found.mRussian;
                    object.mUkrainian = found.mUkrainian;
                    object.mCzech = found.mCzech;
                    object.mGreek = found.mGreek;
                    object.mTelugu = found.mTelugu;
                    object.mItalian = found.mItalian;
                    object.mKurdish = found.mKurdish;
                    object.mKind = found.mKind;
                    object.mSentence = found.mSentence;
                    // Every copied field is written back with a full-row update; the progress
                    // value starts again from 0 for this phase.
                    updateVocabulary(object);
                    publishProgress(mCountUpdateObject * 100 / listObjectUpdate.size());
                    mCountUpdateObject++;
                }
            }


            return null;
        }

        /**
         * Runs on the main thread with the latest percentage, moving the game screen's bar when
         * that screen exists and passing the value to the progress listener.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values[0]);
            Log.d(TAG, "onProgressUpdate mLoadedFromDBWordList.size: " + values[0]);
            if (FragmentGame.get() != null) {
                FragmentGame.get().mLoadingBar.setProgress(values[0]);
            }
            if (progressListener != null) {
                progressListener.takeAction(values[0]);
            }
        }

        /**
         * Runs only when the task was not cancelled. The usage buckets are built in a separate
         * task started here, so they may still be filling when setupLessonList and the finish
         * listener run. Clearing the reference and setting the flag turn cancel and resume into
         * no-ops.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new BackgroundThread_buildUsedList().execute();
            if (FragmentGame.get() != null) {
                FragmentGame.get().hideLoadingBar(3);
            }

            Toast.makeText(ActivityHome.get(), ActivityHome.get().getString(R.string.MESSAGE_FINISH_UPDATE_DATA), Toast.LENGTH_SHORT).show();
            Log.d(TAG, "..BK: finish check and insert data");
            mBkTh_checkAndInsert = null;
            mFinishCheckAndInsert = true;
            ActivityHome.get().setupLessonList();

            if (finishListener != null) {
                finishListener.takeAction(100);
            }

            checkData();


        }

        /**
         * On cancel only a log line is written; cancelCheckAndInsertNewData clears the reference,
         * not this method.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.d(TAG, "..BK: start check and insert data");
        }
    }


    /**
     * Walks every loaded word, collects those whose title names a drawable resource, and logs each
     * title.
     */
    private void checkData() {
        ArrayList<WordObject> list = new ArrayList<>();
        for (WordObject obj : mLoadedFromDBWordList) {
            if (ImageUtils.getDrawableIdByName(ActivityHome.get().getApplicationContext(), obj.mTittle) != 0) {
                list.add(obj);
            }
            Log.d(TAG, obj.mTittle + "");
        }
    }

    /**
     * Returns the first word in the list whose title equals the given one ignoring case, or null
     * if none does.
     */
    private WordObject findWordObjFromList(WordObject object, ArrayList<WordObject> list) {
        for (WordObject obj : list) {
            if (obj.mTittle.equalsIgnoreCase(object.mTittle)) {
                return obj;
            }
        }
        return null;
    }

    // lệnh sql
    void createNewWordData(WordObject obj) {
        // Builds the full column set without an id, so the provider assigns the row id; the home
        // activity must exist because its content resolver runs the insert and the query.
        ContentValues values = new ContentValues();
        values.put("mTittle", obj.mTittle);
        values.put("mUse", obj.mUse);
        values.put("mUseTime", obj.mUsedTime);
        values.put("mVietnamese", obj.mVietnamese);
        values.put("mFrench", obj.mFrench);
        values.put("mSpanish", obj.mSpanish);
        values.put("mGermany", obj.mGermany);
        values.put("mPortuguese", obj.mPortuguese);
        values.put("mIndonesian", obj.mIndonesian);
        values.put("mMalay", obj.mMalay);
        values.put("mArabic", obj.mArabic);
        values.put("mChineseSimple", obj.mChineseSimple);
        values.put("mChineseTraditional", obj.mChineseTraditional);
        values.put("mKorean", obj.mKorean);
        values.put("mJapanese", obj.mJapanese);
        values.put("mBangla", obj.mBangla);
        values.put("mFarsi", obj.mFarsi);
        values.put("mTurkish", obj.mTurkish);
        values.put("mIsChecked", obj.mIsChecked);
        values.put("mPackage", obj.mPackage);
        values.put("mKind", obj.mKind);
        values.put("mSentence", obj.mSentence);
        values.put("mPolish", obj.mPolish);
        values.put("mUrdu", obj.mUrdu);
        values.put("mHindi", obj.mHindi);
        values.put("mTamil", obj.mTamil);
        values.put("mHebrew", obj.mHebrew);
        values.put("mThai", obj.mThai);
        values.put("mRussian", obj.mRussian);
        values.put("mUkrainian", obj.mUkrainian);
        values.put("mCzech", obj.mCzech);
        values.put("mGreek", obj.mGreek);
        values.put("mTelugu", obj.mTelugu);
        values.put("mItalian", obj.mItalian);
        values.put("mKurdish", obj.mKurdish);
        // The insert returns the new row's URI, which is then queried for its id column.
        Uri uri = ActivityHome.get().getContentResolver().insert(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, values);

        final String[] PROJECTION = new String[]{
                "id"
        };
        Cursor cursor = ActivityHome.get().getContentResolver().query(uri, PROJECTION, null, null, null);
        // If the query yields several rows, the last row's id is kept; if it yields none, mID
        // keeps its earlier value.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            obj.mID = id;
        }
        cursor.close();
        Log.d(TAG, "" + obj.toString());

        //Đồng thời cập nhật lại cho biglist
        mLoadedFromDBWordMap.put(obj.mID, obj);
        // Rebuilding from the map keeps the list and the map in step, but the list then follows
        // the map's iteration order, not the cursor order. Level blocks and the position ranges in
        // getWordListAsSetting depend on that order. This runs off the main thread, so the new
        // list is built whole and then swapped in: a reader never sees it emptied or half filled.
        // References held elsewhere keep the list they had.
        mLoadedFromDBWordList = new ArrayList<>(mLoadedFromDBWordMap.values());
    }

    /**
     * Deletes the row by id through the stored context's resolver. The returned row count is only
     * logged; the word is removed from the map and the list rebuilt either way, which changes the
     * list order just as an insert does.
     */
    void deleteWord(WordObject obj) {
        Log.d(TAG, "deleteVocabularyFromBigCompleteObjectListAndDatabase");
        // xóa trong database
        Uri uri = ContentUris.withAppendedId(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, obj.mID);
        int delete = sContext.getContentResolver().delete(uri, null, null);

        if (delete > -1) {
            Log.d(TAG, "deleteVocabularyFromBigCompleteObjectListAndDatabase Delete Success!");
        } else {
            Log.d(TAG, "deleteVocabularyFromBigCompleteObjectListAndDatabase Delete UnSuccess!");
        }

        // cập nhật lại map
        mLoadedFromDBWordMap.remove(obj.mID);
        mLoadedFromDBWordList = new ArrayList<>(mLoadedFromDBWordMap.values());
    }


    /**
     * Words whose id is not in the map are ignored, so an object never loaded or inserted through
     * this class is not written. Every column except the id is written from the object,
     * overwriting the stored row.
     */
    void updateVocabulary(WordObject obj) {
        Log.d(TAG, "updateVocabulary obj: " + obj);
        if (!mLoadedFromDBWordMap.keySet().contains(obj.mID)) return;
        ContentValues values = new ContentValues();
        values.put("mTittle", obj.mTittle);
        values.put("mUse", obj.mUse);
        values.put("mUseTime", obj.mUsedTime);
        values.put("mVietnamese", obj.mVietnamese);
        values.put("mFrench", obj.mFrench);
        values.put("mSpanish", obj.mSpanish);
        values.put("mPortuguese", obj.mPortuguese);
        values.put("mGermany", obj.mGermany);
        values.put("mIndonesian", obj.mIndonesian);
        values.put("mMalay", obj.mMalay);
        values.put("mArabic", obj.mArabic);
        values.put("mChineseSimple", obj.mChineseSimple);
        values.put("mChineseTraditional", obj.mChineseTraditional);
        values.put("mKorean", obj.mKorean);
        values.put("mJapanese", obj.mJapanese);
        values.put("mBangla", obj.mBangla);
        values.put("mFarsi", obj.mFarsi);
        values.put("mTurkish", obj.mTurkish);
        values.put("mIsChecked", obj.mIsChecked);
        values.put("mPackage", obj.mPackage);
        values.put("mKind", obj.mKind);
        values.put("mSentence", obj.mSentence);
        values.put("mPolish", obj.mPolish);
        values.put("mUrdu", obj.mUrdu);
        values.put("mHindi", obj.mHindi);
        values.put("mTamil", obj.mTamil);
        values.put("mHebrew", obj.mHebrew);
        values.put("mThai", obj.mThai);
        values.put("mRussian", obj.mRussian);
        values.put("mUkrainian", obj.mUkrainian);
        values.put("mCzech", obj.mCzech);
        values.put("mGreek", obj.mGreek);
        values.put("mTelugu", obj.mTelugu);
        values.put("mItalian", obj.mItalian);
        values.put("mKurdish", obj.mKurdish);

        Uri uri = ContentUris.withAppendedId(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, obj.mID);
        sContext.getContentResolver().update(uri, values, null, null);
    }

    /**
     * Appends one word to the buckets its current mUse selects, using the same bands as the bulk
     * build.
     */
    void updateUsedList(WordObject obj) {
        Log.d(TAG, "updateUsedList");
        if (obj.mUse >= 1) {
            mUsedList_1.add(obj);
            mUsedList_1_string.add(obj.mTittle);
        }
        boolean check5 = (obj.mUse >= 5) & (obj.mUse < 10);
        if (check5) {
            mUsedList_5_string.add(obj.mTittle);
            mUsedList_5.add(obj);
        }
        boolean check10 = (obj.mUse >= 10) & (obj.mUse < 15);
        if (check10) {
            mUsedList_10_string.add(obj.mTittle);
            mUsedList_10.add(obj);
        }
        boolean check15 = (obj.mUse >= 15) & (obj.mUse < 20);
        if (check15) {
            mUsedList_15_string.add(obj.mTittle);
            mUsedList_15.add(obj);
        }
        boolean check20 = (obj.mUse >= 20) & (obj.mUse < 25);
        if (check20) {
            mUsedList_20_string.add(obj.mTittle);
            mUsedList_20.add(obj);
        }
        if (obj.mUse >= 25) {
            mUsedList_25_string.add(obj.mTittle);
            mUsedList_25.add(obj);
        }
    }

    /**
     * The _1 bucket holds every word used at least once, so its size is the used-word count.
     */
    int getNumberOfUsedVocabulary() {
        return mUsedList_1.size();
    }

    /**
     * An integer percentage against 3000, truncated: 150 used words give 150*100/3000 = 5, and 29
     * give 0.
     */
    int getDonutProgress() {
        int i = getNumberOfUsedVocabulary() * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }

    /**
     * The bands from 5 upward do not overlap, so their summed sizes count words with mUse of at
     * least 5; 60 such words give 2. Each following method drops the lowest band, giving the share
     * at 10, 15, 20, and 25 and above.
     */
    int getDonutProgressChild1() {
        int i = (mUsedList_5.size() + mUsedList_10.size() + mUsedList_15.size() + mUsedList_20.size() + mUsedList_25.size())
                * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }

    int getDonutProgressChild2() {
        int i = (mUsedList_10.size() + mUsedList_15.size() + mUsedList_20.size() + mUsedList_25.size())
                * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }

    int getDonutProgressChild3() {
        int i = (mUsedList_15.size() + mUsedList_20.size() + mUsedList_25.size())
                * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }

    int getDonutProgressChild4() {
        int i = (mUsedList_20.size() + mUsedList_25.size())
                * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }

    int getDonutProgressChild5() {
        int i = (mUsedList_25.size())
                * 100 / 3000;
        Log.d(TAG, "getDonutProgress: " + i);
        return i;
    }


    /**
     * Starts at 5, and each word with mUse under 25 sets k to its band, from 4 for 20 to 24 down
     * to 0 for under 5. Because each such word overwrites k, the result is the band of the last
     * word below 25 in the current list: mUse values 3 then 22 end at 4. A list with no word below
     * 25, or an empty list, gives 5.
     */
    int checkLevelCurrentList() {

        int k = 5;
        ArrayList<WordObject> list = getCurrentList();
        for (WordObject obj : list) {
            if (obj.mUse < 25) {
                k = 4;
            }
            if (obj.mUse < 20) {
                k = 3;
            }
            if (obj.mUse < 15) {
                k = 2;
            }
            if (obj.mUse < 10) {
                k = 1;
            }
            if (obj.mUse < 5) {
                k = 0;
            }
        }
        return k;
    }


    /**
     * Computes the recall map from the loaded list off the main thread and swaps it into
     * mRecallList on the main thread; the game screen's indicator appears only when the map is not
     * empty.
     */
    class BackgroundThread_checkRecallList extends AsyncTask<Void, Void, HashMap<Integer, WordObject>> {
        @Override
        protected HashMap<Integer, WordObject> doInBackground(Void... params) {
            CheckData checkData = new CheckData();
            return checkData.checkRecallList(mLoadedFromDBWordList);
        }

        @Override
        protected void onPostExecute(HashMap<Integer, WordObject> integerWordObjectHashMap) {
            super.onPostExecute(integerWordObjectHashMap);
            mRecallList = integerWordObjectHashMap;

            if (!integerWordObjectHashMap.isEmpty() && FragmentGame.get() != null) {
                FragmentGame.get().showNeedRecallIndicator(0);
            }
        }
    }


    /**
     * Picks soLuong distinct entries at random from one 300-wide slice of the list chosen by s1_9:
     * 1 gives indexes 0 to 299, 9 gives 2400 to 2699, and 10 runs from 2700 to the end. Any other
     * s1_9 leaves the slice empty. The list must be long enough for the chosen slice.
     */
    private ArrayList<WordObject> layNgauNhienTrongCum300Tu(int s1_9, int soLuong) {
        ArrayList<WordObject> tempList = new ArrayList<>();
        for (int j = 0; j < mLoadedFromDBWordList.size(); j++) {
            WordObject tuvung = mLoadedFromDBWordList.get(j);
            switch (tuvung.mUse) {
            }
        }

        int a = 0, b = 0;
        switch (s1_9) {
            case 1:
                a = 0;
                b = 300;
                break;
            case 2:
                a = 300;
                b = 600;
                break;
            case 3:
                a = 600;
                b = 900;
                break;
            case 4:
                a = 900;
                b = 1200;
                break;
            case 5:
                a = 1200;
                b = 1500;
                break;
            case 6:
                a = 1500;
                b = 1800;
                break;
            case 7:
                a = 1800;
                b = 2100;
                break;
            case 8:
                a = 2100;
                b = 2400;
                break;
            case 9:
                a = 2400;
                b = 2700;
                break;
            case 10:
                a = 2700;
                b = mLoadedFromDBWordList.size();
                break;
        }
        for (int i = a; i < b; i++) {
            tempList.add(mLoadedFromDBWordList.get(i));
        }

        ArrayList<WordObject> extractList = new ArrayList<>();
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        // Indices are collected until soLuong distinct ones are held; a draw whose entry lacks a
        // title or native-language text is dropped, so the slice needs at least soLuong valid
        // entries for the loop to end.
        while (integerArrayList.size() < soLuong) {
            int i = randInt(0, tempList.size() - 1);
            while (!integerArrayList.contains(i)) {
                i = randInt(0, tempList.size() - 1);
                if (tempList.get(i) == null
                        || tempList.get(i).mTittle == null
                        || tempList.get(i).getNativeLanguage(sContext) == null
                        || tempList.get(i).mTittle.length() == 0
                        || tempList.get(i).getNativeLanguage(sContext).length() == 0) {
                    break;
                }
                if (!integerArrayList.contains(i)) integerArrayList.add(i);
            }
        }
        { //lay noi dung tuong ung voi tu
            for (int i = 0; i < integerArrayList.size(); i++) {

                WordObject obj = tempList.get(integerArrayList.get(i));
                extractList.add(obj);
            }


        }
        return extractList;
    }


    /**
     * Maps each request to a required use count from 0 to 4. A 0 request ignores usedList and
     * draws from the whole list; an unmatched request gives an empty list.
     */
    private ArrayList<WordObject> layTuTheoYeuCau(YEUCAU usesYeuCau, int soLuong, ArrayList<WordObject> usedList) {
        Log.d(TAG, "layTuTheoYeuCau: " + usesYeuCau + ", soLuong: " + soLuong);
        if (usesYeuCau == YEUCAU.YC_0LEN1) {
            return layNgauNhienTrong3000TuCoUseChoTruoc(soLuong, 0, null);
        } else if (usesYeuCau == YEUCAU.YC_1LEN2) {
            return layNgauNhienTrong3000TuCoUseChoTruoc(soLuong, 1, usedList);
        } else if (usesYeuCau == YEUCAU.YC_2LEN3) {
            return layNgauNhienTrong3000TuCoUseChoTruoc(soLuong, 2, usedList);
        } else if (usesYeuCau == YEUCAU.YC_3LEN4) {
            return layNgauNhienTrong3000TuCoUseChoTruoc(soLuong, 3, usedList);
        } else if (usesYeuCau == YEUCAU.YC_4LEN5) {
            return layNgauNhienTrong3000TuCoUseChoTruoc(soLuong, 4, usedList);
        }
        return new ArrayList<>();
    }

    /**
     * Draws soLuong distinct entries whose mUse equals useYeuCau exactly and whose title and
     * native text are non-empty. A null usedList means the whole loaded list. A usedList shorter
     * than soLuong is first passed to boSungThemChoDu with the shortfall and a use count one
     * lower.
     */
    private ArrayList<WordObject> layNgauNhienTrong3000TuCoUseChoTruoc(int soLuong, int useYeuCau, ArrayList<WordObject> usedList) {
        Log.d(TAG, "layNgauNhienTrong3000TuCoUseChoTruoc soLuong: " + soLuong + ", useYeuCau: " + useYeuCau);
        ArrayList<WordObject> extractList = new ArrayList<>();
        ArrayList<Integer> integerArrayList = new ArrayList<>();

        if (usedList != null) {
            if (usedList.size() < soLuong) {
                usedList = boSungThemChoDu(usedList, soLuong - usedList.size(), useYeuCau - 1);
            }
        } else {
            usedList = mLoadedFromDBWordList;
        }
        // The loop ends only when enough distinct matching entries exist, so the candidate list
        // must hold at least soLuong words with the required mUse.
        while (integerArrayList.size() < soLuong) {
            int i = randInt(0, usedList.size() - 1);
            while (!integerArrayList.contains(i)) {
                i = randInt(0, usedList.size() - 1);
                if (usedList.get(i) == null
                        || usedList.get(i).mTittle == null
                        || usedList.get(i).getNativeLanguage(sContext) == null
                        || usedList.get(i).mTittle.length() == 0
                        || usedList.get(i).getNativeLanguage(sContext).length() == 0
                        || usedList.get(i).mUse != useYeuCau) {
                    break;
                }
                if (!integerArrayList.contains(i)) integerArrayList.add(i);
            }
        }
        { //lay noi dung tuong ung voi tu
            for (int i = 0; i < integerArrayList.size(); i++) {
                WordObject obj = usedList.get(integerArrayList.get(i));
                extractList.add(obj);
            }
        }
        return extractList;
    }

    /**
     * Returns a new list that starts with the given words. With use -1 it appends random words
     * from the whole list, repeats allowed, until the total size reaches soLuongBoSung. Otherwise
     * it appends whole lists from getListWithUse, from use down to 0, stopping once the total
     * reaches soLuongBoSung; use 0 adds the whole loaded list. The threshold is checked against
     * the total size: 3 words with soLuongBoSung 2 and use 1 gain the whole use-1 list and stop.
     */
    ArrayList<WordObject> boSungThemChoDu(ArrayList<WordObject> modelObjectArrayList, int soLuongBoSung, int use) {
        Log.d(TAG, "boSungThemChoDu số lượng : " + soLuongBoSung + ", mUse: " + use);
        ArrayList<WordObject> newList = new ArrayList<>();
        newList.addAll(modelObjectArrayList);
        Log.d("YYY", "newList: " + newList);
        if (use == -1) {
            while (newList.size() < soLuongBoSung) {
                WordObject randomObj = mLoadedFromDBWordList.get(randInt(0, mLoadedFromDBWordList.size() - 1));
                newList.add(randomObj);
                Log.d("YYY", "randomObj: " + randomObj);
            }
            Log.d("YYY", "newList: " + newList);
        } else {
            for (int i = use; i > -1; i--) {
                ArrayList<WordObject> useList = getListWithUse(i);
                newList.addAll(useList);
                if (newList.size() >= soLuongBoSung) {
                    break;
                }
            }
        }
        return newList;
    }


    /**
     * Chooses a window of the loaded list from the curriculum and course preferences, then returns
     * the window whole when soLuong is 0 or draws soLuong distinct valid entries from it. The
     * own-list curriculum returns the checked words and the level curriculum returns the current
     * level block, both before soLuong is looked at.
     */
    ArrayList<WordObject> getWordListAsSetting(int soLuong, Context context) {

        ArrayList<WordObject> tuvungList = new ArrayList<>();
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        ArrayList<WordObject> tempList = new ArrayList<>();
        // Preferences are read through the home activity, while the string keys come from the
        // given context.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ActivityHome.get());

        String defaultValue = context.getResources().getString(R.string.CURRICULUM_VALUE_1_RANDOM_IN_3000);
        String curriculum = sharedPref.getString(context.getResources().getString(R.string.PREFERENCE_KEY_CURRICULUM), defaultValue);
        String course = sharedPref.getString(context.getResources().getString(R.string.PREFERENCE_KEY_CURRICULUM_DETAIL), null);

        if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_4_CREATE_YOUR_OWN_LIST))) {
            return getCheckedWordList();
        } else if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_5_LEARN_AS_LEVEL))) {
            return getWordListLearAsLevelSetting(context);
        }

        // min and max bound a half-open index window, and leaving both at 0 means the whole list.
        // That happens for the 3000 curriculum, for a course value that matches none of the
        // branches, and for any curriculum not listed.
        int min = 0, max = 0;
        if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_1_RANDOM_IN_3000))) {

        }
        if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_2A_RANDOM_IN_1000))) {
            // With no course chosen, the 1000 curriculum uses the first 1000 words; its last
            // course runs from 2000 to the end of the list.
            if (course == null) {
                min = 0;
                max = 1000;
            } else {
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_2B_RANDOM_IN_0TO1000))) {
                    // min keeps its 0 here, giving the window 0 to 999.
                    max = 1000;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_2B_RANDOM_IN_1001TO2000))) {
                    min = 1000;
                    max = 2000;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_2B_RANDOM_IN_2001TO3000))) {
                    min = 2000;
                    max = mLoadedFromDBWordList.size();
                }
            }
        }
        if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3A_RANDOM_IN_500))) {
            if (course == null) {
                min = 0;
                max = 500;
            } else {
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_0TO500))) {
                    min = 0;
                    max = 500;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_501TO1000))) {
                    min = 500;
                    max = 1000;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_1001TO1500))) {
                    min = 1000;
                    max = 1500;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_1501TO2000))) {
                    min = 1500;
                    max = 2000;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_2001TO2500))) {
                    min = 2000;
                    max = 2500;
                }
                if (course.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_3B_RANDOM_IN_2501TO3000))) {
                    min = 2500;
                    max = mLoadedFromDBWordList.size();
                }
            }
        }
        if (curriculum.equalsIgnoreCase(context.getResources().getString(R.string.CURRICULUM_VALUE_4_CREATE_YOUR_OWN_LIST))) {
        }


        // Fixed bounds such as 1000 assume the list is at least that long; a shorter list makes
        // get throw IndexOutOfBoundsException.
        if (min == 0 && max == 0) tempList.addAll(mLoadedFromDBWordList);
        else {
            for (int i = min; i < max; i++) {
                tempList.add(mLoadedFromDBWordList.get(i));
            }
        }
        if (soLuong == 0) return tempList;
        // The same distinct-index draw as elsewhere, with an extra rejection of titles or native
        // text that are blank after trimming, such as "  ". The window must hold at least soLuong
        // such entries for the loop to end.
        while (integerArrayList.size() < soLuong) {
            int i = randInt(0, tempList.size() - 1);
            while (!integerArrayList.contains(i)) {
                i = randInt(0, tempList.size() - 1);
                if (tempList.get(i) == null
                        || tempList.get(i).mTittle == null
                        || tempList.get(i).getNativeLanguage(sContext) == null
                        || tempList.get(i).mTittle.length() == 0
                        || tempList.get(i).getNativeLanguage(sContext).length() == 0) {
                    break;
                } else if (checkInvalidStringTheTypicalJavaWay(tempList.get(i).mTittle)
                        || checkInvalidStringTheTypicalJavaWay(tempList.get(i).getNativeLanguage(sContext))) {
                    break;
                }
                if (!integerArrayList.contains(i)) integerArrayList.add(i);
            }
        }
        for (int i = 0; i < integerArrayList.size(); i++) {
            tuvungList.add(tempList.get(integerArrayList.get(i)));
        }

        return tuvungList;
    }

    /**
     * The stored level is 1-based with default 1, so level 1 means block 0. The block is a fresh
     * copy, so shuffling it with a time-seeded Random reorders only the returned list. A level
     * past the last full block makes get throw.
     */
    private ArrayList<WordObject> getWordListLearAsLevelSetting(Context context) {
        int k = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL, context, 1);
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        ArrayList<WordObject> rs = listOfList.get(k - 1);
        Log.d("XXXXX", "lol: " + listOfList.get(k - 1));
        long seed = System.nanoTime();
        Collections.shuffle(rs, new Random(seed));
        Log.d("XXXXX", "rs: " + rs);
        return rs;
    }

    /**
     * Takes a 0-based block index and clamps values past the end to the last block; with no full
     * block at all, the index becomes -1 and get throws.
     */
    ArrayList<WordObject> getWordListLearnAsLevelSetting(int k) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        if (k >= listOfList.size()) {
            k = listOfList.size() - 1;
        }
        return listOfList.get(k);
    }

    /**
     * Draws with replacement, so the result may repeat words; an empty list with soLuong above 0
     * makes randInt throw.
     */
    ArrayList<WordObject> getRandomWords(int soLuong) {
        ArrayList<WordObject> objectList = new ArrayList<>();
        while (objectList.size() < soLuong) {
            int i = randInt(0, mLoadedFromDBWordList.size() - 1);
            objectList.add(mLoadedFromDBWordList.get(i));
        }
        return objectList;
    }

    /**
     * Keeps words whose checked state is set, in list order; this is the list returned for the
     * own-list curriculum.
     */
    ArrayList<WordObject> getCheckedWordList() {
        ArrayList<WordObject> list = new ArrayList<>();
        ArrayList<WordObject> biglist = getBigList_Word();
        for (WordObject obj : biglist) {
            if (obj.isCheck()) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * True for strings that are empty or only whitespace; a null argument throws.
     */
    private boolean checkInvalidStringTheTypicalJavaWay(String newTuvung) {
        return (newTuvung.trim().isEmpty());
    }


    /**
     * Maps a use count to a candidate list: 0 gives the loaded list itself, 1 to 5 give mList1 to
     * mList5, and any other value gives a new empty list.
     */
    private ArrayList<WordObject> getListWithUse(int mUse) {
        ArrayList<WordObject> returnList = new ArrayList<>();
        switch (mUse) {
            case 0:
                returnList = mLoadedFromDBWordList;
                break;
            case 1:
                returnList = mList1;
                break;
            case 2:
                returnList = mList2;
                break;
            case 3:
                returnList = mList3;
                break;
            case 4:
                returnList = mList4;
                break;
            case 5:
                returnList = mList5;
                break;
        }
        return returnList;
    }


    /**
     * Resolves each id through the map and shuffles the result; an unknown id puts null in the
     * list.
     */
    public ArrayList<WordObject> getWordListByIDList(ArrayList<Integer> wordIDList) {
        ArrayList<WordObject> list = new ArrayList<>();
        for (int i : wordIDList) {
            list.add(getVocabularyCompleteObject(i));
        }
        ShuffleUtil.shuffle1(list);
        return list;
    }


    /**
     * A plain map lookup that returns null for an unknown id, without the toast getWordObject
     * shows.
     */
    public WordObject getVocabularyCompleteObject(int tuId) {
        return mLoadedFromDBWordMap.get(tuId);
    }

    /**
     * Returns a value from min to max inclusive: randInt(0, 4) calls nextInt(5) and adds 0, giving
     * 0 to 4. When max is below min, the bound passed to nextInt is 0 or less, and nextInt throws
     * IllegalArgumentException.
     */
    protected int randInt(int min, int max) {
        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Counts words in 0-based block i with mUse of at least 2; the remember and master counts
     * below use 4 and 6.
     */
    int getLearnNumberOfLevel(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 2) r++;
        }
        return r;
    }

    int getRememberNumberOfLevel(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 4) r++;
        }
        return r;
    }

    int getMasterNumberOfLevel(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 6) r++;
        }
        return r;
    }

    /**
     * An integer percentage of the block: 7 of 20 words at mUse 2 or more give 7*100/20 = 35.
     * Every block holds exactly 20 words, so the division never sees zero.
     */
    int getLearnProgressOfLevelR(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 2) r++;
        }
        return r * 100 / list.size();
    }

    int getRememberProgressOfLevelR(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 4) r++;
        }
        return r * 100 / list.size();
    }

    int getMasterProgressOfLevelR(int i) {
        ArrayList<ArrayList<WordObject>> listOfList = getListOfListAsLevel();
        List<WordObject> list = listOfList.get(i);
        int r = 0;
        for (WordObject obj : list) {
            if (obj.mUse >= 6) r++;
        }
        return r * 100 / list.size();
    }
}
