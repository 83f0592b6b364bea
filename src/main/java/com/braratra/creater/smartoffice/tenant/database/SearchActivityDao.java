/*
 * Keeps each user's history of activity searches in TB_searchActivityMsg through the shared
 * DatabaseHelper. insert appends a term stamped with the current time, getTypeNames lists one
 * user's terms newest first, and the two delete methods remove either one term or the user's whole
 * history. Each method opens its own database handle and closes it before returning.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 活动搜索记录
 */
public class SearchActivityDao {
    /**
     * Created from the first Context passed to getInstance and reused afterwards.
     */
    private static SearchActivityDao instance;
    private DatabaseHelper databaseHelper;

    public static SearchActivityDao getInstance(Context context) {
        if (instance == null) {
            instance = new SearchActivityDao(context);
        }
        return instance;
    }

    private SearchActivityDao(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    public long insert(String user_id, String result) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_user_id", user_id);
        values.put("_type_name", result);
        // This timestamp is the table's only primary key. A second insert in the same millisecond,
        // from any user, conflicts, so insert returns -1 and the term is not stored. Terms are not
        // de-duplicated, so searching the same word twice stores two rows.
        values.put("_create_time", System.currentTimeMillis());
        long result1 = db.insert("TB_searchActivityMsg", null, values);
        db.close();
        return result1;
    }

    public ArrayList<String> getTypeNames(String user_id) {
        ArrayList<String> list = new ArrayList<>();
        // An empty or null user_id returns an empty list without querying.
        if (!TextUtils.isEmpty(user_id)) {
            // Newest first. A term saved twice appears twice in the list.
            String orderBy = "_create_time desc";
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_searchActivityMsg", null,
                    "_user_id = ?", new String[]{user_id},
                    null, null, orderBy);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String result = cursor.getString(cursor.getColumnIndex("_type_name"));
                    list.add(result);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /**
     * Removes every row holding this term for the user, duplicates included. Both values are bound
     * and must be non-null.
     */
    public void deleteByUserAndType(String user_id, String typeName) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_searchActivityMsg",
                "_user_id = ? and _type_name = ?",
                new String[]{user_id, typeName});
        if (db != null) {
            db.close();
        }
    }

    /**
     * Clears the user's whole activity search history and leaves other users' rows in place.
     */
    public void deleteByUser(String user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_searchActivityMsg",
                "_user_id = ?",
                new String[]{user_id});
        if (db != null) {
            db.close();
        }
    }
}
