/*
 * Keeps each user's history of space searches in TB_histroySpaceMsg, using the table name exactly
 * as DatabaseHelper creates it. insert records a term with the current time in milliseconds,
 * getTypeNames returns one user's terms newest first, and deleteByUserAndType and deleteByUser
 * remove one term or all of them. Each call opens and closes its own handle on the shared helper.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 空间历史记录
 */
public class SearchHistorySpaceDao {
    /**
     * Created from the first Context passed to getInstance and reused afterwards.
     */
    private static SearchHistorySpaceDao instance;
    private DatabaseHelper databaseHelper;

    public static SearchHistorySpaceDao getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistorySpaceDao(context);
        }
        return instance;
    }

    private SearchHistorySpaceDao(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    public long insert(String user_id, String result) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_user_id", user_id);
        values.put("_type_name", result);
        // _create_time alone is the primary key, so two inserts in the same millisecond collide
        // across all users. insert then returns -1 instead of throwing, and the row is lost.
        // Nothing stops the same term being stored again under a later time.
        values.put("_create_time", System.currentTimeMillis());
        long result1 = db.insert("TB_histroySpaceMsg", null, values);
        db.close();
        return result1;
    }

    public ArrayList<String> getTypeNames(String user_id) {
        ArrayList<String> list = new ArrayList<>();
        // An empty or null user_id gives an empty list and skips the query.
        if (!TextUtils.isEmpty(user_id)) {
            // Most recent first. Repeated terms are returned once per stored row.
            String orderBy = "_create_time desc";
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_histroySpaceMsg", null,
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
     * Deletes every stored copy of typeName for this user. Null arguments cannot be bound.
     */
    public void deleteByUserAndType(String user_id, String typeName) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_histroySpaceMsg",
                "_user_id = ? and _type_name = ?",
                new String[]{user_id, typeName});
        if (db != null) {
            db.close();
        }
    }

    /**
     * Empties this user's space history and keeps every other user's rows.
     */
    public void deleteByUser(String user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_histroySpaceMsg",
                "_user_id = ?",
                new String[]{user_id});
        if (db != null) {
            db.close();
        }
    }
}
