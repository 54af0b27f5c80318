/*
 * Stores phrasal-verb vocabulary rows in one SQLite table and serves them through a content
 * provider under the atflashcard200phrasalverb authority. A static UriMatcher sorts each incoming
 * URI into the whole table, a single row by numeric id, or the search-suggestion paths, and query,
 * getType, insert, delete and update branch on that code. All database access goes through one
 * MySQLiteOpenHelper created in onCreate, which builds the table on first open and adds columns
 * step by step when the stored schema version is older than 15. Inserts, deletes and updates call
 * notifyChange on the request URI, and query registers the same URI on its cursor, so observers
 * reload after a change.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class ContentProvider_Vocabulary3000 extends ContentProvider {

    /**
     * Log tag shared by the provider and the nested helper class, which reads it as a static field
     * of the enclosing class.
     */
    private static final String TAG = ContentProvider_Vocabulary3000.class.getSimpleName();

    //=====================================
    //
    //          URIs and AUTHORITY
    //
    //=====================================
    private static final String AUTHORITY = "atflashcard200phrasalverb";
    public static final String PATH1_VOCABULARY3000 = "vocabulary3000";
    public static final Uri CONTENT_URI_1_VOCABULARY3000 = Uri.parse("content://" + AUTHORITY + "/" + PATH1_VOCABULARY3000);
    //=====================================
    //
    //              COLUMNS
    //
    //=====================================
    public static final String COLUMN_01_ID = "id";// (INTEGER)
    /**
     * These names are used as SQL column names in the CREATE TABLE and ALTER statements and by
     * callers as ContentValues keys and in selections. Renaming one changes the schema for new
     * installs only, because onUpgrade adds columns and never renames them.
     */
    public static final String COLUMN_02_VOCABULARY3000_TITTLE = "mTittle";// (TEXT)
    public static final String COLUMN_04_VOCABULARY3000_USE = "mUse";// (INTEGER)
    public static final String COLUMN_05_VOCABULARY3000_TIME = "mUseTime";// (INTEGER)

    public static final String COLUMN_03_VOCABULARY3000_VIETNAMESE = "mVietnamese";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_FRENCH = "mFrench";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_GERMANY = "mGermany";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_SPANISH = "mSpanish";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_PORTUGUESE = "mPortuguese";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_MALAY = "mMalay";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_INDONESIAN = "mIndonesian";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_ARABIC = "mArabic";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_CHINESE_SIMPLE = "mChineseSimple";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_CHINESE_TRADITIONAL = "mChineseTraditional";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_KOREAN = "mKorean";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_JAPANESE = "mJapanese";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_BANGLA = "mBangla";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_FARSI = "mFarsi";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_TURKISH = "mTurkish";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_POLISH = "mPolish";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_URDU = "mUrdu";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_HINDI = "mHindi";// (TEXT)

    /**
     * Stored as INTEGER, so callers use a number to mark a word as checked; it is added by the
     * case 8 step of onUpgrade.
     */
    public static final String COLUMN_03_VOCABULARY3000_ISCHECKED = "mIsChecked";// (INTEGER)
    public static final String COLUMN_03_VOCABULARY3000_PACKAGE = "mPackage";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_KIND = "mKind";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_PRONUNCIATION = "mSentence";// (TEXT)

    public static final String COLUMN_03_VOCABULARY3000_TAMIL = "mTamil";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_HEBREW = "mHebrew";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_THAI = "mThai";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_RUSSIAN = "mRussian";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_UKRAINIAN = "mUkrainian";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_CZECH = "mCzech";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_GREEK = "mGreek";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_TELUGU = "mTelugu";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_ITALIAN = "mItalian";// (TEXT)
    public static final String COLUMN_03_VOCABULARY3000_KURDISH = "mKurdish";// (TEXT)

    //=====================================
    //
    //            URI MATCHER
    //
    //=====================================
    private static final int TABLE_VOCABULARY3000_ALL_ROWS = 1;
    /**
     * Match codes returned by uriMatcher.match; every provider method switches on them.
     */
    private static final int TABLE_VOCABULARY3000_ID = 2;
    private static final int SEARCH_SUGGEST = 3;
    /**
     * Filled once in the static block below before any provider method can run.
     */
    private static UriMatcher uriMatcher = null;
    static {
        // NO_MATCH makes any unregistered URI return -1, which reaches the default branch of each
        // switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, PATH1_VOCABULARY3000, TABLE_VOCABULARY3000_ALL_ROWS); // table_all_row
        // The # wildcard matches only a numeric segment, so a row id taken from such a URI
        // consists of digits only.
        uriMatcher.addURI(AUTHORITY, PATH1_VOCABULARY3000 + "/#", TABLE_VOCABULARY3000_ID); // table_id
        // Suggestion requests arrive with or without the typed text as a trailing segment, and
        // shortcut refreshes likewise; all four patterns map to the same code and are handled
        // identically.
        uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);                // this is for search suggest
        uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);         // this is for search suggest
        uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT, SEARCH_SUGGEST);             // this is for search suggest
        uriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*", SEARCH_SUGGEST);      // this is for search suggest
    }

    //================================
    //
    //             MYSQL
    //
    //=================================
    private MySQLiteOpenHelper myOpenHelper;
    /**
     * Owns creation and upgrading of the database file; the provider holds one instance for its
     * lifetime.
     */
    private static class MySQLiteOpenHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes the next open call onUpgrade with the stored version as
         * oldVersion, so each new column needs both an entry in DATABASE_CREATE_TABLE1 and an
         * ALTER step in a new case.
         */
        private static final int DATABASE_VERSION = 15;
        private static final String DATABASE_NAME = "vocabulary3000";
        private static final String DATABASE_TABLE_VOCABULARY3000 = "vocabulary3000";

        /**
         * Full schema used for new installs and for the rebuild of versions 1 and 2; it has to
         * contain every column the ALTER steps add, or fresh and upgraded databases would differ.
         */
        private static final String DATABASE_CREATE_TABLE1 =
                "CREATE TABLE " + DATABASE_TABLE_VOCABULARY3000
                        + " (" + COLUMN_01_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                        + ", " + COLUMN_02_VOCABULARY3000_TITTLE + " TEXT "
                        + ", " + COLUMN_04_VOCABULARY3000_USE + " INTEGER"
                        + ", " + COLUMN_05_VOCABULARY3000_TIME + " INTEGER"

                        + ", " + COLUMN_03_VOCABULARY3000_VIETNAMESE + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_FRENCH + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_GERMANY + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_SPANISH + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_PORTUGUESE + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_MALAY + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_INDONESIAN + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_ARABIC + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_CHINESE_SIMPLE + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_CHINESE_TRADITIONAL + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_KOREAN + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_JAPANESE + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_BANGLA + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_FARSI + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_TURKISH + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_POLISH + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_URDU + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_HINDI + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_ISCHECKED + " INTEGER"

                        + ", " + COLUMN_03_VOCABULARY3000_PACKAGE + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_KIND + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_PRONUNCIATION + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_TAMIL + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_HEBREW + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_THAI + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_RUSSIAN + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_UKRAINIAN + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_CZECH + " TEXT"

                        + ", " + COLUMN_03_VOCABULARY3000_GREEK + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_TELUGU + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_ITALIAN + " TEXT"
                        + ", " + COLUMN_03_VOCABULARY3000_KURDISH + " TEXT"

                        + "  " + ");";

        public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.d(TAG, "onCreate()");
            // Runs only when the database file has no schema yet, which happens on the first
            // getWritableDatabase or getReadableDatabase call.
            db.execSQL(DATABASE_CREATE_TABLE1);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.d(TAG, "onUpgrade");
            Log.d(TAG,
                    "Upgrading from version" + oldVersion + " to " + newVersion
                            + ", which will destroy all old data");
            // each case falls through so that every later upgrade step runs as well
            switch (oldVersion) {
                // Versions 1 and 2 are dropped and rebuilt from the full schema, losing their
                // rows; the break stops the ALTER steps, which would otherwise try to add columns
                // the new table already has.
                case 1:
                case 2:
                    db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_VOCABULARY3000);
                    onCreate(db);
                    break;
                // From version 3 on, columns are added in place and rows are kept; for example
                // oldVersion 12 runs cases 12, 13 and 14 and adds thirteen columns, from Polish
                // through Kurdish.
                case 3:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_FRENCH + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_GERMANY + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_PORTUGUESE + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_SPANISH + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_MALAY + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_INDONESIAN + " TEXT ");
                case 4:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_ARABIC + " TEXT ");
                case 5:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_CHINESE_SIMPLE + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_CHINESE_TRADITIONAL + " TEXT ");
                case 6:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_KOREAN + " TEXT ");
                case 7:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_JAPANESE + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_BANGLA + " TEXT ");
                case 8:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_ISCHECKED + " INTEGER ");
                case 9:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_FARSI + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_TURKISH + " TEXT ");
                case 10:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_PACKAGE + " TEXT ");
                case 11:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_KIND + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_PRONUNCIATION + " TEXT ");
                case 12:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_POLISH + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_URDU + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_HINDI + " TEXT ");
                case 13:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_TAMIL + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_HEBREW + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_THAI + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_RUSSIAN + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_UKRAINIAN + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_CZECH + " TEXT ");
                case 14:
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_GREEK + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_TELUGU + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_ITALIAN + " TEXT ");
                    db.execSQL("ALTER TABLE " + DATABASE_TABLE_VOCABULARY3000 + " ADD COLUMN " + COLUMN_03_VOCABULARY3000_KURDISH + " TEXT ");
                // Version 15 or higher needs no step.
                default:
                    break;
            }
        }
    }

    /**
     * Used only by the suggestion query; the other queries pass projections straight through.
     */
    private static final HashMap<String, String> mColumnMap = buildColumnMap3();

    /**
     * Maps each projection key the suggestion query asks for to an SQL expression with an alias,
     * so the cursor carries _id, the title as SearchManager's text column, and the row id as the
     * intent data id column that the search framework reads. Once set as a projection map, a
     * projection key missing from this map is not passed through as a column.
     */
    private static HashMap<String, String> buildColumnMap3() {
        HashMap<String, String> map = new HashMap<>();
        map.put(SearchManager.SUGGEST_COLUMN_TEXT_1, COLUMN_02_VOCABULARY3000_TITTLE + " as " + SearchManager.SUGGEST_COLUMN_TEXT_1);
        map.put("_ID", COLUMN_01_ID + " as _id");
        map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, COLUMN_01_ID + " as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        return map;
    }

    //********************************************************
    //
    //                  ON CREATE
    //
    //********************************************************
    @Override
    public boolean onCreate() {
        Log.d(TAG, "onCreate");
        // The constructor does not open the file; creating or upgrading happens on the first
        // database call from a provider method, and returning true reports that the provider
        // loaded.
        myOpenHelper = new MySQLiteOpenHelper(getContext(), MySQLiteOpenHelper.DATABASE_NAME, null, MySQLiteOpenHelper.DATABASE_VERSION);
        return true;
    }

    //********************************************************
    //
    //                  QUERY
    //
    //********************************************************
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        Log.d(TAG, "query()");
        SQLiteDatabase db;
        try {
            // A writable handle is tried first; if opening it throws, the code falls back to a
            // read-only handle.
            db = myOpenHelper.getWritableDatabase();
        } catch (Exception e) {
            db = myOpenHelper.getReadableDatabase();
        }

        Cursor cursor;
        // Neither grouping nor filtering of groups is used by any branch.
        String groupBy = null, having = null;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case TABLE_VOCABULARY3000_ALL_ROWS:
                Log.d(TAG, "query() TABLE_VOCABULARY_ALLROWS");
                queryBuilder.setTables(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000);

                // Only the all-rows case applies the caller's projection, selection, arguments and
                // sort order.
                cursor = queryBuilder.query(db, projection, selection, selectionArgs, groupBy, having, sortOrder);
                break;
            case TABLE_VOCABULARY3000_ID:
                Log.d(TAG, "query() TABLE_VOCABULARY_ID");
                queryBuilder.setTables(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000);

                // If this is a row query, limit the result set to the passed in row.
                String rowID = uri.getLastPathSegment();// id
                // The row case ignores the caller's projection, selection and sort order and
                // returns every column of the one row.
                cursor = getVocabulary(rowID);
                break;
            case SEARCH_SUGGEST:
                Log.d(TAG, "query() SEARCH_SUGGEST");
                queryBuilder.setTables(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000);
                // The suggestion case uses only selectionArgs; any selection the caller passes is
                // ignored in favour of a title LIKE match.
                cursor = getVocabularySuggestion(selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // A later insert, update or delete under this uri tells the cursor, so a loader reloads.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Builds the search-suggestion cursor, turning the first argument into a substring pattern:
     * typing "up" becomes "%up%" and matches titles such as "give up" or "pick up on"; SQLite LIKE
     * ignores case for ASCII letters. The caller's array is changed in place.
     */
    private Cursor getVocabularySuggestion(String[] selectionArgs) {
        if (selectionArgs != null) {
            selectionArgs[0] = "%" + selectionArgs[0] + "%";
        }

        // return Cursor (for search suggestion)
        SQLiteDatabase db = myOpenHelper.getReadableDatabase();
        Cursor cursor;

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // With the map set, the keys in mProjection below are rewritten to the aliased
        // expressions, for example _ID becomes id as _id.
        queryBuilder.setProjectionMap(mColumnMap);
        queryBuilder.setTables(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000);

        // The result has three columns, _id, suggest_text_1 and suggest_intent_data_id; the first
        // is required by cursor adapters and the last two are what the search UI shows and sends
        // back.
        String[] mProjection = new String[]{
                "_ID", SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
        };

        // The single placeholder takes the wrapped first argument.
        String selection = COLUMN_02_VOCABULARY3000_TITTLE + " like ? ";
        String groupBy = null;
        String having = null; // only use in combine groupBy
        String orderBy = null;

        final Cursor c = queryBuilder.query(
                db, // database to query
                mProjection, // columns to return from the query
                selection, // columns for the "WHERE" clause
                selectionArgs, // values for the "WHERE" clause
                groupBy, // don't group the rows
                having, // don't filter by row groups
                orderBy // The sort order
        );
        cursor = c;

        return cursor;
    }

    /**
     * Looks up one row by id with a bound argument and a limit of 1, returning all columns; an id
     * with no row yields an empty cursor rather than null.
     */
    public Cursor getVocabulary(String rowID) {
        SQLiteDatabase db = myOpenHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000);
        return queryBuilder.query(db, null, COLUMN_01_ID
                        + " = ?", new String[]{rowID}, null, null, null, "1");
    }

    //********************************************************
    //
    //                  GET TYPE
    //
    //********************************************************
    @Override
    public String getType(Uri uri) {
        // Maps the match code to a MIME type; unregistered URIs throw instead of returning null.
        switch (uriMatcher.match(uri)) {
            case TABLE_VOCABULARY3000_ALL_ROWS:
                // dir marks the multi-row table URI and item the single-row URI.
                return "vnd.android.cursor.dir/vnd.paad.todos";
            case TABLE_VOCABULARY3000_ID:
                return "vnd.android.cursor.item/vnd.paad.todos";
            case SEARCH_SUGGEST:
                // Suggestion URIs report the type the search framework expects for suggestion
                // cursors.
                return SearchManager.SUGGEST_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    //********************************************************
    //
    //                  INSERT
    //
    //********************************************************
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Log.d(TAG, "insert");
        SQLiteDatabase db = myOpenHelper.getWritableDatabase();
        long rowID;
        Uri uriRow;
        // Only the table URI accepts inserts; a row or suggestion URI throws SQLException.
        switch (uriMatcher.match(uri)) {
            case TABLE_VOCABULARY3000_ALL_ROWS:
                // insert into table vocabulary, return rowID
                rowID = db.insert(MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000, null, values);
                // if ok update URI_ROW
                if (rowID > -1) {
                    // SQLiteDatabase.insert returns -1 on failure, so a non-negative id means the
                    // row exists and observers of the table URI are told.
                    uriRow = ContentUris.withAppendedId(CONTENT_URI_1_VOCABULARY3000, rowID);
                    getContext().getContentResolver().notifyChange(uri, null); // refresh content
                } else { //cannot insert : rowID=-1
                    // On failure the caller receives null and no change notification is sent.
                    uriRow = null;
                }
                break;
            default:
                throw new SQLException("Failed to insert row into " + uri);
        }
        return uriRow;
    }

    //********************************************************
    //
    //                  DELETE
    //
    //********************************************************
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Log.d(TAG, "delete");
        Log.d(TAG, "delete case : " +uriMatcher.match(uri));
        Log.d(TAG, "delete selection : " +selection);
        SQLiteDatabase db = myOpenHelper.getWritableDatabase();
        String rowID;

        // For a row URI the id is path segment 1, segment 0 being vocabulary3000; for
        // .../vocabulary3000/7 with selection mUse=1 the clause becomes id=7 AND (mUse=1), keeping
        // the caller's condition inside parentheses.
        if(uriMatcher.match(uri) == TABLE_VOCABULARY3000_ID) {
            rowID = uri.getPathSegments().get(1);
            selection = COLUMN_01_ID + "=" + rowID + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
        }

        // A null selection becomes "1", so a table URI with no selection deletes every row and the
        // count of removed rows is still returned.
        if (selection == null)
            selection = "1";
        int deleteCount = 0;
        switch (uriMatcher.match(uri)) {
            case TABLE_VOCABULARY3000_ALL_ROWS:
                deleteCount = db.delete(
                        MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000,
                        selection,
                        selectionArgs);
                break;
            case TABLE_VOCABULARY3000_ID:
                deleteCount = db.delete(
                        MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000,
                        selection,
                        selectionArgs);
                break;
            // Unmatched URIs delete nothing and return 0, yet the notification below still runs.
            default:
                break;
        }
        // Notify any observers of the change in the data set.
        getContext().getContentResolver().notifyChange(uri, null);
        return deleteCount;
    }

    //********************************************************
    //
    //                  UPDATE
    //
    //********************************************************
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        Log.d(TAG, "update() uri: " + uri);
        Log.d(TAG, "update() case: " + uriMatcher.match(uri));
        Log.d(TAG, "update() values: " + values);
        Log.d(TAG, "update() selection: " + selection);

        SQLiteDatabase db = myOpenHelper.getWritableDatabase();
        int updateCount = 0;
        String rowID;
        switch (uriMatcher.match(uri)) {
            case TABLE_VOCABULARY3000_ALL_ROWS:
                Log.d(TAG, "update() case: 1" );
                // Whole-table update with the caller's clause; a null selection updates every row.
                updateCount = db.update(
                        MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000,
                        values,
                        selection,
                        selectionArgs);
                Log.d(TAG, "update() updateCount: " + updateCount);
                // notify contentResolver to refresh content
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case TABLE_VOCABULARY3000_ID:
                Log.d(TAG, "update() case: 2" );
                // Same id composition as in delete: path segment 1 is the id, and any caller
                // selection is ANDed on in parentheses.
                rowID = uri.getPathSegments().get(1);
                String where = COLUMN_01_ID + "=" + rowID + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
                updateCount = db.update(
                        MySQLiteOpenHelper.DATABASE_TABLE_VOCABULARY3000,
                        values,
                        where,
                        selectionArgs);
                Log.d(TAG, "update() updateCount: " + updateCount);
                // notify contentResolver to refresh content
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            // Unmatched URIs update nothing, return 0 and send no notification.
            default:
                break;
        }
        return updateCount;
    }
}
