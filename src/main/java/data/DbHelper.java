/*
 * Keeps the championship's countries as rows of one SQLite table. onCreate makes the table, and
 * any version change drops it and recreates it empty. Each insert appends one row per country, and
 * queries return all rows in rowid order.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The countries of the current championship round: their codes, group, colour and winner mark. */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "countries";

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (code2 TEXT, code3 TEXT, groupid INTEGER, color TEXT, winner INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public Cursor queryCountries() {
        // Rowid order follows insertion order; the caller owns the returned cursor and has to
        // close it.
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
    }

    public void insertCountry(String code2, String code3, int group, String color, Boolean winner) {
        ContentValues values = new ContentValues();
        values.put("code2", code2);
        values.put("code3", code3);
        values.put("groupid", group);
        values.put("color", color);
        // The winner flag is stored as 1 or 0; a null winner would throw NullPointerException
        // while unboxing.
        values.put("winner", winner ? 1 : 0);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteAll() {
        // Null where arguments delete every row but keep the table.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
