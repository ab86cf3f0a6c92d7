package com.dalvolin.engsintam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static int dbVersion = 2;

    // Database Name
    private static final String dbName = "gdb";

    //Db File
    private File dbFile;
    // dictionary table and its columns
    private static final String TABLE_NAME = "Dictionary";
    private static final String KEY_DOCID = "Id";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";
    private static final String KEY_MARATHI = "Marathi";
    private Context context;

    public DataBaseHandler(Context context) {

        super(context, dbName, null, dbVersion);//creating an instance, maps to
        // actual file creation inside data/data/packageName/database/dbName
        this.context=context;
        // getDatabasePath gives the same file the helper opens, so the existence check and the
        // copy target match what super will use.
        dbFile = context.getDatabasePath(dbName);//getting this db file
    }


    public void opendb(){
    }

    public void closedb(){
        close();
    }

    /**
     * The bundled asset is copied only when no file exists yet, before the helper opens it; a file
     * already on the device is never replaced.
     */
    public synchronized SQLiteDatabase getWritableDatabase(){
        if (!dbFile.exists()) {//copy db from assets to databases
            copyDataBase(dbFile.getPath());
        }
        return super.getWritableDatabase();
    }
    @Override
    public synchronized SQLiteDatabase getReadableDatabase()
    {
        if (!dbFile.exists()) {//copy db from assets to databases
            copyDataBase(dbFile.getPath());
        }
        return super.getReadableDatabase();
    }



    /**
     * Empty because the schema comes from the copied asset. If the copy failed, the helper creates
     * an empty file here with no Dictionary table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // disableWriteAheadLogging exists only from API 16 (JELLY_BEAN), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        db.disableWriteAheadLogging();
        }


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // copies the bundled database from assets to the given path
    private void copyDataBase(String finalPath) {
        try {
            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open("database/gdb");

            // Path to the db, in the databases folder made here if missing
            new File(finalPath).getParentFile().mkdirs();
            //Open the db file as the output stream
            OutputStream myOutput = new FileOutputStream(finalPath, false);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //To Show data
    public Cursor getAllWord() {
        // The returned cursor stays open; the caller must close it, as showData does.
        return getReadableDatabase().query(TABLE_NAME, new String[]{KEY_DOCID,
                        KEY_ENGLISH, KEY_HINDI,KEY_MARATHI }, null, null,
                null, null, null);
    }
    public Cursor getSingleWord(int Id) {
        return getReadableDatabase().query(TABLE_NAME, new String[]{KEY_DOCID,
                        KEY_ENGLISH, KEY_HINDI,KEY_MARATHI }, KEY_DOCID + " = " + Id, null,
                null, null, null);
    }

    /**
     * Logs columns 1 and 2 of the projection (English and Hindi) for every row. An empty table
     * logs nothing, and the cursor is closed either way.
     */
    public void showData(){

        Cursor mycursor=getAllWord();
        if(mycursor.moveToFirst())
        {
            do {
                String DATA=""+mycursor.getString(1)+"  :  "+mycursor.getString(2);
                Log.i("data : ", DATA + "");
            }
            while(mycursor.moveToNext());
        }
        mycursor.close();

    }



}
