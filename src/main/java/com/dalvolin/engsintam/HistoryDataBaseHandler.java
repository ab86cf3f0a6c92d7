/*
 * Keeps the word history in its own SQLite database, one row per looked-up word, with the word's
 * dictionary id stored in SubId. Every method opens the writable database into the shared db
 * field. All of them except the two query methods close it again, so callers of getAllWord or
 * getSingleWord must close the cursor and then call close. addEntry skips any word whose SubId is
 * already stored.
 */
package com.dalvolin.engsintam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDataBaseHandler extends SQLiteOpenHelper {

    // defining name
    private static final String DBName = "history";

    // import class to work with db
    private SQLiteDatabase db ;

    // tables of the db
    private static final String TABLE_NAME = "History";
    private static final String KEY_ID = "Id";
    private static final String KEY_SUBID = "SubId";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";
    private static final String KEY_MARATHI = "Marathi";

    public HistoryDataBaseHandler(Context context) {
        // This is version 2. An older stored database runs onUpgrade, which only creates the table
        // if it is missing.
        super(context, DBName, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create history table

        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_SUBID + " INTEGER, "
                + KEY_ENGLISH + " TEXT,"
                + KEY_HINDI + " TEXT, "
                + KEY_MARATHI + " TEXT "
                +")";

        // create table
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS makes this leave an existing table untouched, so an upgrade keeps the
        // stored history.
        onCreate(db);
    }

    //open
    public HistoryDataBaseHandler open() throws SQLException
    {
        db = this.getWritableDatabase();
        return this;
    }

    //close
    public void close()
    {
        // db is set only by open, so this needs an earlier open on the same instance.
        db.close();
    }

    public void addEntry(ListModel listModel){
        // hasEntry opens and closes the database itself, so the insert below needs its own open.
        if (!hasEntry(listModel.getId())) {
            open();
        ContentValues values = new ContentValues();
        values.put(KEY_SUBID, listModel.getId());
        values.put(KEY_ENGLISH, listModel.getEnglish());
        values.put(KEY_HINDI, listModel.getHindi());
        values.put(KEY_MARATHI, listModel.getMarathi());
        db.insert(TABLE_NAME, null, values);
        close();
        }
    }

    public Cursor getAllWord() {

        open();

        String []columns=new String[]{KEY_ID,
                KEY_SUBID, KEY_ENGLISH, KEY_HINDI, KEY_MARATHI};

        // Newest first, because the autoincrement Id grows with each insert.
        Cursor c = db.query(TABLE_NAME, columns, null, null,
                null, null, KEY_ID + " DESC");

        return c;
    }

    public Cursor getSingleWord(int Id) {
        open();

        return db.query(TABLE_NAME, new String[]{KEY_ID,
                        KEY_SUBID,KEY_ENGLISH, KEY_HINDI}, KEY_SUBID + " = " + Id, null,
                null, null, null);
    }

    private Boolean hasEntry(int subId){

        open();


        String []columns=new String[]{KEY_ID,
                KEY_SUBID, KEY_ENGLISH, KEY_HINDI,KEY_MARATHI};

        // subId is an int, so the concatenated WHERE clause can only hold a number.
        Cursor cursor = db.query(TABLE_NAME, columns, KEY_SUBID + " = " + subId , null,
                null, null, null);

        if (cursor.getCount()>0) {
            cursor.close();
            close();
            return true;
        }

        cursor.close();
        close();
        return false;
    }

    public void deleteEntry(){
        open();
        // A null WHERE clause deletes every row; the table itself remains.
        db.delete(TABLE_NAME, null, null);
        close();
    }

}
