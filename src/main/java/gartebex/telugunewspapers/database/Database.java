/*
 * Stores bookmarks in the SQLite file bookmarks.db, at version 1, in one table created the first
 * time the file is opened. Callers construct it, call open to get the writable handle in mDb, use
 * insert, fetchall, delete and isUrlFound, and then close it. Every data method goes through mDb,
 * so open must come first. Rows are found by url; the table has no unique rule on that column.
 */
package gartebex.telugunewspapers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookmarks table: title, url, icon and ads of each saved page.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bookmarks.db";
    private static final String TABLE_BOOKMARKS = "bookmarks";

    /**
     * Null until open is called.
     */
    private SQLiteDatabase mDb;

    public Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow with each insert, so fetchall's ordering by _id lists the oldest
        // bookmark first.
        db.execSQL("CREATE TABLE " + TABLE_BOOKMARKS
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, icon TEXT, ads INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // The first call creates the file and runs onCreate.
        mDb = getWritableDatabase();
    }

    public long insert(String title, String url, String icon, int ads) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("icon", icon);
        values.put("ads", ads);
        // Returns the new row's id, or -1 when the insert fails.
        return mDb.insert(TABLE_BOOKMARKS, null, values);
    }

    public Cursor fetchall() {
        // Columns come back in the order title, url, icon, ads, at indexes 0 to 3. The caller must
        // close the cursor.
        return mDb.query(TABLE_BOOKMARKS, new String[]{"title", "url", "icon", "ads"},
                null, null, null, null, "_id");
    }

    public int delete(String url) {
        // Removes every row with this url and returns how many were removed.
        return mDb.delete(TABLE_BOOKMARKS, "url = ?", new String[]{url});
    }

    public boolean isUrlFound(String url) {
        // True when one or more rows hold this url.
        return DatabaseUtils.queryNumEntries(mDb, TABLE_BOOKMARKS, "url = ?", new String[]{url}) > 0;
    }
}
