/*
 * Keeps saved quotes in one SQLite table, tbl_quote, with an autoincrement row id, the quote's own
 * id, its text and a save time. The constructor opens the writable database, which makes the
 * helper run onCreate when the table is new. insertQuote and hasQuote fetch the handle again
 * before use, while deleteQuote uses the handle stored in the field. Lookups and deletes match on
 * quote_id, not on the row id.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class QuoteDatabase extends SQLiteOpenHelper {
    /**
     * IF NOT EXISTS lets this statement run again without failing when the table already exists.
     */
    public String createTableSql =
            "CREATE TABLE IF NOT EXISTS tbl_quote" +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "quote_id TEXT, q_detail TEXT, date TEXT);";
        public SQLiteDatabase database;
    public QuoteDatabase(Context context) {
        // Schema version 1; onUpgrade is empty, so raising the version alters no tables.
        super(context, "db_quote", null, 1);
        database = this.getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean insertQuote(String quoteId, String quote) {
        database=getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("quote_id", quoteId);
            values.put("q_detail", quote);
            // The save time is text in day-month-year order with a 24-hour clock, in the default
            // locale and time zone.
            String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
            values.put("date", date);
            long id = database.insert("tbl_quote", null, values);
            // insert returns -1 when the row is not written, and any thrown exception also ends in
            // false.
            return id != -1;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasQuote(String quoteId) {
        database=getWritableDatabase();
        String query = "Select * from tbl_quote where quote_id = ?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(quoteId)});
        // quote_id has no unique constraint, so duplicates are all counted; any count above zero
        // gives true.
        int count=cursor.getCount();
        cursor.close();
        return count > 0;
    }

    public boolean deleteQuote(String quoteId)
    {
        // Removes every row with this quote_id and returns how many went, so true means one or
        // more were deleted.
        int value=database.delete("tbl_quote", "quote_id = ?", new String[]{String.valueOf(quoteId)});
        return value>0;
    }
}
