/*
 * Stores and loads the unsent text of a private chat, one draft per conversation, in
 * TB_privateDraftMsg through the shared DatabaseHelper. A conversation is identified by four
 * values, user id, other user id, user type and other user type, which together form the table
 * key, so saving again replaces the earlier draft. Each method takes a handle from the helper and
 * closes it before returning.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

/**
 * 私聊草稿
 */
public class PrivateDraftDao {
    /**
     * Created from the first Context passed to getInstance and kept for the life of the process.
     */
    private static PrivateDraftDao instance;
    private DatabaseHelper databaseHelper;

    public static PrivateDraftDao getInstance(Context context) {
        if (instance == null) {
            instance = new PrivateDraftDao(context);
        }
        return instance;
    }

    private PrivateDraftDao(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * 保存草稿
     *
     * @param user_id         非消息队对方用户id
     * @param user_type       非消息队对方用户类型
     * @param other_user_id   消息对方id
     * @param other_user_type 消息对方类型
     * @param content         草稿
     */
    public long saveDraft(String user_id, String other_user_id, String user_type,
                          String other_user_type,
                          String content) {
        // The arguments come in the order user_id, other_user_id, user_type, other_user_type,
        // which differs from the order of the doc comment above. replace deletes any row with the
        // same four key values and inserts this one. It returns the new row id, or -1 if the write
        // fails.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_user_id", user_id);
        values.put("_other_user_id", other_user_id);
        values.put("_user_type", user_type);
        values.put("_other_user_type", other_user_type);
        values.put("_draft_msg", content);

        long result = db.replace("TB_privateDraftMsg", null, values);
        // Closing here closes the helper's cached handle, and the next DAO call reopens it.
        db.close();
        return result;
    }

    /**
     * 获取草稿
     */
    public String getDraft(String user_id, String other_user_id, String user_type,
                           String other_user_type) {
        // Returns the empty string when user_id is empty or no draft exists, and returns null when
        // the stored draft is null. The other three arguments are bound as query parameters, and
        // Android rejects null bind values, so they must be non-null.
        String result = "";
        if (!TextUtils.isEmpty(user_id)) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_privateDraftMsg", null,
                    "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                    new String[]{
                            user_id,
                            other_user_id,
                            user_type,
                            other_user_type},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0
                    && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("_draft_msg"));
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

}
