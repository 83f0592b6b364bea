/*
 * Keeps each user's history of resource searches in TB_searchResourceMsg through the shared
 * DatabaseHelper. insert adds a term keyed by the current time, getTypeNames reads one user's
 * terms back newest first, and the delete methods remove a single term or the whole list. Each
 * method opens a handle and closes it before returning.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 资源搜索记录
 */
public class SearchResourceDao {
    /**
     * Created from the first Context passed to getInstance and kept from then on.
     */
    private static SearchResourceDao instance;
    private DatabaseHelper databaseHelper;

    public static SearchResourceDao getInstance(Context context) {
        if (instance == null) {
            instance = new SearchResourceDao(context);
        }
        return instance;
    }

    private SearchResourceDao(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    public long insert(String user_id, String result) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_user_id", user_id);
        values.put("_type_name", result);
        // The millisecond timestamp is the only key. A second insert within the same millisecond,
        // for any user, fails quietly with insert returning -1. The same term saved twice becomes
        // two separate rows.
        values.put("_create_time", System.currentTimeMillis());
        long result1 = db.insert("TB_searchResourceMsg", null, values);
        db.close();
        return result1;
    }

    public ArrayList<String> getTypeNames(String user_id) {
        ArrayList<String> list = new ArrayList<>();
        // With an empty or null user_id, no query runs and the list stays empty.
        if (!TextUtils.isEmpty(user_id)) {
            // Newest entries first. A term stored twice is listed twice.
            String orderBy = "_create_time desc";
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_searchResourceMsg", null,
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
     * Removes all rows of this term for the user, so repeated copies go together. Both arguments
     * must be non-null.
     */
    public void deleteByUserAndType(String user_id, String typeName) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_searchResourceMsg",
                "_user_id = ? and _type_name = ?",
                new String[]{user_id, typeName});
        if (db != null) {
            db.close();
        }
    }

    /**
     * Removes every resource search row of this user.
     */
    public void deleteByUser(String user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_searchResourceMsg",
                "_user_id = ?",
                new String[]{user_id});
        if (db != null) {
            db.close();
        }
    }
}
