/*
 * Keeps one summary row per private conversation in TB_privateMsgCenter: the last message and its
 * time, the other party's name and avatar, the largest dialogue id seen and the unread count. save
 * writes or replaces a row from a PriMsgCenter, and getMsgCenters lists one account's rows newest
 * first. getLargestDialogueId, resetMsgNum and delete each address a single row by its four key
 * values. Every method takes its own handle from the shared DatabaseHelper and closes it before
 * returning, so no connection is held between calls.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.data.vo.PriMsgCenter;

import java.util.ArrayList;

public class PrivateMsgCenterDao {
    /**
     * Created from the first Context passed to getInstance and reused afterwards.
     */
    private static PrivateMsgCenterDao instance;
    private DatabaseHelper databaseHelper;

    public static PrivateMsgCenterDao getInstance(Context context) {
        if (instance == null) {
            instance = new PrivateMsgCenterDao(context);
        }
        return instance;
    }

    private PrivateMsgCenterDao(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * The sender fields of priMsgCenter fill the other-party columns, while user_id and user_type
     * name the local account. replace swaps the whole row that has the same key, so every column,
     * including _msg_num, takes the value carried in priMsgCenter; nothing is incremented here.
     * Returns the new row id, or -1 on failure.
     */
    public long save(PriMsgCenter priMsgCenter, String user_id, String user_type) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_createTime", Long.valueOf(priMsgCenter.getCreateTime()));
        values.put("_user_id", user_id);
        values.put("_other_user_id", priMsgCenter.getFromUserId());
        values.put("_largest_dialogue_id", priMsgCenter.getLargestDialogueId());
        values.put("_user_avatar", priMsgCenter.getFromUserAvatar());
        values.put("_user_name", priMsgCenter.getFromUserName());
        values.put("_user_type", user_type);
        values.put("_other_user_type", priMsgCenter.getFromUserType());
        values.put("_msg_num", Integer.valueOf(priMsgCenter.getMsgNum()));
        values.put("_msg", priMsgCenter.getMessage());

        long result = db.replace("TB_privateMsgCenter", null, values);
        db.close();
        return result;
    }

    /**
     * 获取最后一个dialogue_id
     */
    public String getLargestDialogueId(String user_id, String other_user_id, String user_type,
                                       String other_user_type) {
        // Starts at "0", so an empty user_id or a conversation with no row both give "0", the same
        // value as the column default. A row holding null gives null. All four arguments are bound
        // and must be non-null.
        String result = "0";
        if (!TextUtils.isEmpty(user_id)) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_privateMsgCenter",
                    new String[]{"_largest_dialogue_id"},
                    "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                    new String[]{
                            user_id,
                            other_user_id,
                            user_type,
                            other_user_type},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0
                    && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("_largest_dialogue_id"));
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

    /**
     * 获取消息
     */
    public ArrayList<PriMsgCenter> getMsgCenters(String user_id, String user_type) {
        ArrayList<PriMsgCenter> results = new ArrayList<>();
        if (!TextUtils.isEmpty(user_id)) {
            // Puts the most recent conversations first.
            String orderBy = "_createTime DESC ";
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.query("TB_privateMsgCenter",
                    null,
                    "_user_id = ? and _user_type = ? ",
                    new String[]{
                            user_id,
                            user_type},
                    null, null, orderBy);
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PriMsgCenter msgCenter = new PriMsgCenter();
                    msgCenter.setFromUserId(cursor.getString(cursor.getColumnIndex("_other_user_id")));
                    msgCenter.setLargestDialogueId(cursor.getString(cursor.getColumnIndex("_largest_dialogue_id")));
                    msgCenter.setCreateTime(cursor.getLong(cursor.getColumnIndex("_createTime")));
                    msgCenter.setFromUserAvatar(cursor.getString(cursor.getColumnIndex("_user_avatar")));
                    msgCenter.setFromUserName(cursor.getString(cursor.getColumnIndex("_user_name")));
                    msgCenter.setFromUserType(cursor.getString(cursor.getColumnIndex("_other_user_type")));
                    msgCenter.setMessage(cursor.getString(cursor.getColumnIndex("_msg")));
                    msgCenter.setMsgNum(cursor.getInt(cursor.getColumnIndex("_msg_num")));
                    results.add(msgCenter);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return results;
    }

    /**
     * Unlike the read methods, this method does not check user_id for emptiness. All four values
     * are bound and must be non-null. At most one row is removed, because the four values form the
     * key.
     */
    public void delete(String user_id, String other_user_id, String user_type,
                       String other_user_type) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("TB_privateMsgCenter",
                "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                new String[]{
                        user_id,
                        other_user_id,
                        user_type,
                        other_user_type});
        if (db != null) {
            db.close();
        }
    }

    /**
     * The parameter order here is user_id, user_type, other_user_id, other_user_type, which
     * differs from delete and getLargestDialogueId, so callers must match it. Returns the number
     * of rows updated: 1 if the conversation row exists, otherwise 0.
     */
    public int resetMsgNum(String user_id, String user_type, String other_user_id,
                           String other_user_type) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_msg_num", Integer.valueOf(0));
        int result = db.update("TB_privateMsgCenter", values,
                "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                new String[]{
                        user_id,
                        other_user_id,
                        user_type,
                        other_user_type});
        if (db != null) {
            db.close();
        }
        return result;
    }
}
