/*
 * Searches the vocabulary content provider for titles that contain a query and opens
 * ActivityVocabularyPage for the word the user picks. onCreate attaches the cursor adapter, starts
 * loader 0, then routes the launching intent through handleIntent. A typed search restarts the
 * loader with the new query, and a tapped suggestion jumps straight to the word page.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.ListActivity;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

public class ActivitySearchResult extends ListActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    String TAG=ActivitySearchResult.class.getSimpleName();
	/**
	 * Bundle key that carries the query from performSearch to onCreateLoader.
	 */
	private static String QUERY_EXTRA_KEY = "QUERY_EXTRA_KEY";

    private static final String EXTRA_VOCABULARY_PACKNUMBER="com.learnvocabulary.tata.extra_package_number";
    private static final String EXTRA_WORDID="com.learnvocabulary.tata.extra_wordid";

    private CustomCursorAdapterSearchActivity mCustomCursorAdapter;
    private SimpleCursorAdapter mSimpleCursorAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        mCustomCursorAdapter=new CustomCursorAdapterSearchActivity(this,null,0);
        setListAdapter(mCustomCursorAdapter);

        getLoaderManager().initLoader(0,null,this);


        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent");
        handleIntent(intent);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // onCreate starts loader 0 with null args, so that first load matches titles containing
        // "0" until performSearch restarts the loader with a real query.
        String mQuery="0";

        if(args!=null){

            mQuery=args.getString(QUERY_EXTRA_KEY);

        }

        // CursorAdapter looks up row ids in a column named _id, so id is aliased to it; that value
        // is the id later passed to onListItemClick.
        String[] projection = new String[]{"id AS _id", "mTittle"};

        String selection="mTittle LIKE ?";
        // The surrounding % signs make LIKE a substring match, so "up" matches any title
        // containing "up"; the query travels as a bound argument rather than as SQL text.
        String[] selectionArgs = new String[]{"%"+mQuery+"%"};

        return new CursorLoader(this
                , ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000
                ,projection
                ,selection
                ,selectionArgs
                ,null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Log.d(TAG, "onLoadFinished");
        // swapCursor leaves the old cursor open, because the loader owns and closes each cursor it
        // delivers.
        mCustomCursorAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mCustomCursorAdapter.swapCursor(null);
    }



    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l,v,position,id);

        Log.d(TAG, "ID: " + id);

        Intent i=new Intent(ActivitySearchResult.this,ActivityVocabularyPage.class);
        // The long row id is narrowed to int because the page reads this extra with getIntExtra.
        i.putExtra(ActivityVocabularyPage.VOCABULARY_ID,(int)id);
        // Adds the FLAG_ACTIVITY_NO_ANIMATION flag to intent object
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        //1 is new incoming activity , 2 is existing outgoing activity
        overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
    }

    /**
     * Shared by onCreate and onNewIntent, so a search delivered to an existing instance reruns the
     * same loader.
     */
    void handleIntent(Intent intent) {

        Log.d(TAG, "handleIntent");

        //If user search from search box widget
        if (intent.getAction().equals(Intent.ACTION_SEARCH)) {

            String query = intent.getStringExtra(SearchManager.QUERY);

            performSearch(query);

        }
        //If user clicked on suggested word
        else if (intent.getAction().equals(Intent.ACTION_VIEW)) {

            // The suggestion URI ends in the word id, e.g. a last segment of "42" gives 42;
            // parseInt throws NumberFormatException on a non-numeric segment.
            String vocaID= intent.getData().getLastPathSegment();
            int VocalID=Integer.parseInt(vocaID);
            Intent i=new Intent(ActivitySearchResult.this, ActivityVocabularyPage.class);
            i.putExtra(ActivityVocabularyPage.VOCABULARY_ID,VocalID);
            // Adds the FLAG_ACTIVITY_NO_ANIMATION flag to intent object
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            //+1 is new incoming activity , +2 is existing outgoing activity
            overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
            // Finishing drops this screen, so Back from the word page does not come back here.
            ActivitySearchResult.this.finish();

        }

    }


    private void performSearch(String query){

        Bundle args=new Bundle();
        args.putString(QUERY_EXTRA_KEY, query);
        // restartLoader throws away the earlier load for id 0 and calls onCreateLoader with these
        // args; initLoader would keep the old loader and ignore the new query.
        getLoaderManager().restartLoader(0, args, this);
    }



}
