/*
 * Exercises QuoteDatabase, the favourites store, on Robolectric's SQLite. Lookups and deletes on a
 * missing id return false. Inserting the same id twice succeeds both times and keeps two rows. One
 * delete removes every row with that id and leaves the other ids alone. The tbl_quote table is
 * also queried directly to check the stored JSON and the format of the date column.
 */
package com.brinodex.qotivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.database.QuoteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites table that the favourites and the notification screen rest on: insert, duplicates, delete, lookup. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDatabaseTest {

    @Test
    public void insertDuplicateDeleteAndLookup() {
        QuoteDatabase db = new QuoteDatabase(RuntimeEnvironment.getApplication());
        assertFalse(db.hasQuote("7"));
        // Deleting an id that has no rows returns false rather than throwing.
        assertFalse(db.deleteQuote("7"));

        assertTrue(db.insertQuote("7", "{\"id\":\"7\"}"));
        // A second insert of id "7" also returns true, so quote_id is not unique: the row count
        // below proves that two rows were kept.
        assertTrue(db.insertQuote("7", "{\"id\":\"7\"}"));
        assertTrue(db.insertQuote("8", "{\"id\":\"8\"}"));
        assertTrue(db.hasQuote("7"));
        // A null id gives false and does not throw.
        assertFalse(db.hasQuote(null));

        try (Cursor rows = db.getReadableDatabase().rawQuery("select q_detail, date from tbl_quote where quote_id = ?", new String[]{"7"})) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("{\"id\":\"7\"}", rows.getString(0));
            // The date column is text in the form two digits, dash, two digits, dash, four digits,
            // a space, then hours:minutes:seconds.
            assertTrue(rows.getString(1).matches("\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}"));
        }

        // both copies of a duplicate go at once; the other quote stays
        assertTrue(db.deleteQuote("7"));
        assertFalse(db.hasQuote("7"));
        assertTrue(db.hasQuote("8"));
    }
}
