/*
 * Serves a prebuilt SQLite database that ships as an app asset named WHATSCHARGE. createDataBase
 * copies that asset into the app's database folder when no file exists there yet. The other
 * methods then read and write preset messages, categories and quotes through the helper's own
 * connection. onCreate and onUpgrade do nothing, so every table comes from the asset. If any query
 * method runs first, it leaves an empty file that checkDataBase counts as present, so
 * createDataBase must be called before them.
 */
package com.dravitro.whatcharge.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dravitro.whatcharge.models.CategoryModel;
import com.dravitro.whatcharge.models.QuoteModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    private static final String DATABASE_NAME = "WHATSCHARGE";
    private static final String TABLE_NAME_PRESET = "presetmessages";
    private static final String TABLE_NAME_QUOTE = "quotestable";
    private static final String TABLE_NAME_CAT = "category";
    private String DATABASE_PATH = "";
    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // The folder of the database file, with a trailing slash, so that DATABASE_PATH +
        // DATABASE_NAME is the full file path used by checkDataBase and copyDataBase.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent()+"/";
         this.context = context;

    }

    public void createDataBase()
    {
        boolean dbExist = checkDataBase();
        if(dbExist){

        }else {
            // Opening creates the folder and an empty file to copy into, and close releases it so
            // the copy can overwrite it.
            this.getReadableDatabase();
            close();
            try
            {
                copyDataBase();
            }
            catch (IOException e)
            {
                Log.i("Constraints","Error "+e);
            }
        }
    }


    private void copyDataBase() throws IOException
    {
        //Open your local db as the input stream

        // Path to the just created empty db
        String outFileName = DATABASE_PATH + DATABASE_NAME;

        //Open the empty db as the output stream; both streams close on success and on failure
        try (InputStream myInput = context.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends the
            // loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }catch (IOException e)
        {
            // Failures are only logged here, so the catch in createDataBase never receives them.
            // The empty or partial file goes, so that the next start copies the asset again.
            Log.i("Constraints","Error "+e);
            SQLiteDatabase.deleteDatabase(new File(outFileName));
        }

    }




    /**
     * super.close shuts the connection that getReadableDatabase and getWritableDatabase opened.
     */
    @Override
    public synchronized void close()
    {
        if(db != null)
            db.close();
        super.close();
    }

    /**
     * Checks only that the file exists, not what it holds.
     */
    private boolean checkDataBase() {
        File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
        return dbFile.exists();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * insert returns -1 on failure, so true means one row with this content was added.
     */
    public boolean addPresetMessages(String item) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("content", item);
        if (db.insert(TABLE_NAME_PRESET, null, contentValues) != -1) return true;
        else return false;
    }


    /**
     * Returns an open cursor over every row, which the caller must close; getSpecificMessage reads
     * column 0 as the id and column 1 as the content.
     */
    public Cursor getAllMessages() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_NAME_PRESET, null);
    }

    /**
     * Changes the content of the rows whose id matches, then closes the connection; the next
     * getWritableDatabase call reopens it.
     */
    public void updateMessage(int id, String item) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("content", item);
        db.update(TABLE_NAME_PRESET, contentValues, "id" + " = " + id, null);
        db.close();
    }

    /**
     * Scans every message in turn and returns the first content whose id matches, or null if none
     * does; the cursor is closed on both paths.
     */
    public String getSpecificMessage(int id) {
        Cursor cursor = getAllMessages();
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) == (id)) {
                String content = cursor.getString(1);
                cursor.close();
                return content;
            }
        }
        cursor.close();
        return null;
    }


    /**
     * True only if at least one row was removed; any exception is logged and reported as false.
     */
    public boolean deleteItem(int Id) {
        Log.d("SomeY", "deleteItem: " + Id);
        SQLiteDatabase db = getWritableDatabase();
        try {
            int value = db.delete(TABLE_NAME_PRESET, "id=" + Id, null);
            return (value > 0) ? true : false;
        } catch (Exception e) {
            Log.d("SomeY", "deleteItem: " + e.getMessage());
            return false;
        }

    }


    /**
     * Builds one CategoryModel per row from column 0 (id), 1 (name) and 2 (icon blob); an empty
     * table gives an empty list.
     */
    public ArrayList<CategoryModel> getAllCategories(){
        ArrayList<CategoryModel> arrayList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME_CAT,null);
         if (cursor.moveToNext()){
             do {
                 arrayList.add(new CategoryModel(cursor.getInt(0),cursor.getString(1),cursor.getBlob(2)));
             }
             while (cursor.moveToNext());
         }
        cursor.close();

        return arrayList;
    }


    /**
     * Counts by loading all matching rows and reading the cursor's row count; catId is written
     * into the query text, so it must read as a cat_id value, such as "3".
     */
    public int getCountOfQuotes(String catId){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME_QUOTE +" WHERE cat_id="+catId , null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Returns column 1 of the last matching row, or "" when no category has this id.
     */
    private String getCatName(int catId){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from "+ TABLE_NAME_CAT + " where cat_id=" +catId,null);
        String catname="";
        while (cursor.moveToNext()){
            catname=cursor.getString(1);
        }
        cursor.close();
        return catname;
    }

    /**
     * Returns the blob in column 2 of the last matching row, or null when no category has this id.
     */
    private byte[] getCatIcon(int catId){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from category where cat_id="+catId,null);
        Log.d("QuotesDebugging", "getCatName: "+cursor.getCount());
        byte [] icon = null;
        while (cursor.moveToNext()){
            icon = cursor.getBlob(2);
        }
        cursor.close();
        return icon;
    }


    /**
     * Reads columns 0 to 3 of each quote, with column 3 as its cat_id, and runs two more queries
     * per row for the category's name and icon; ten quotes mean twenty extra queries.
     */
    public ArrayList<QuoteModel> getCategoryQuotes(String categoryId){
        ArrayList<QuoteModel> arrayList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME_QUOTE +" WHERE cat_id="+categoryId , null);
        if (cursor.moveToNext()){
            do {
                arrayList.add(new QuoteModel(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getInt(3),
                        getCatName(cursor.getInt(3)),getCatIcon(cursor.getInt(3))));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
