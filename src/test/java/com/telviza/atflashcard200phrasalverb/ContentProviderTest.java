/*
 * Robolectric tests of ContentProvider_Vocabulary3000 through a ContentResolver. Each test
 * registers the provider under its authority and inserts rows with mTittle and mUse. Together they
 * check update, query and delete on a row uri, the search suggestion query, and the refusal of an
 * unknown path. The asserted row counts hold only if each test begins with an empty table.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContentProviderTest extends AppTest {

    private ContentResolver resolver() {
        Robolectric.setupContentProvider(ContentProvider_Vocabulary3000.class, "atflashcard200phrasalverb");
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Uri insert(ContentResolver resolver, String title) {
        ContentValues values = new ContentValues();
        values.put("mTittle", title);
        values.put("mUse", 0);
        // The returned uri ends in the new row's id. It serves as the row uri for update, query
        // and delete, and ContentUris.parseId reads the id back from it.
        return resolver.insert(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, values);
    }

    @Test
    public void insertedWordIsFoundByItsRowUriAndUpdated() {
        ContentResolver resolver = resolver();
        Uri row = insert(resolver, "give up");
        ContentValues values = new ContentValues();
        values.put("mUse", 3);
        // An update through a row uri changes exactly that one row.
        assertEquals(1, resolver.update(row, values, null, null));
        try (Cursor cursor = resolver.query(row, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("give up", cursor.getString(cursor.getColumnIndexOrThrow("mTittle")));
            assertEquals(3, cursor.getInt(cursor.getColumnIndexOrThrow("mUse")));
        }
        assertEquals(1, resolver.delete(row, null, null));
        try (Cursor cursor = resolver.query(ContentProvider_Vocabulary3000.CONTENT_URI_1_VOCABULARY3000, null, null, null, null)) {
            // After the delete the table holds nothing, so only the one inserted row existed.
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void suggestionsMatchPartOfTheTitle() {
        ContentResolver resolver = resolver();
        long id = ContentUris.parseId(insert(resolver, "take off"));
        insert(resolver, "give up");
        Uri suggest = Uri.parse("content://atflashcard200phrasalverb/search_suggest_query");
        // The search text goes in selectionArgs. Upper-case "TAKE" matching "take off" shows the
        // match ignores case, and "give up" is left out, so exactly one row comes back.
        try (Cursor cursor = resolver.query(suggest, null, " ?", new String[]{"TAKE"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("take off", cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_1")));
            // The suggestion carries the inserted row's id, the same id parsed from the insert
            // uri.
            assertEquals(id, cursor.getLong(cursor.getColumnIndexOrThrow("suggest_intent_data_id")));
        }
    }

    /**
     * Any path the provider does not know must throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void unknownUriIsRefused() {
        resolver().query(Uri.parse("content://atflashcard200phrasalverb/other"), null, null, null, null);
    }
}
