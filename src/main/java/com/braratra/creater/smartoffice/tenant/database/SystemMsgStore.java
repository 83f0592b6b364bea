/*
 * Keeps system messages, each with a title and body, per user in TB_systemMsg. Inserts stamp each
 * row with the user currently held by LLUserDataEngine and mark it unread; getSystemMsgs pages
 * rows for a given user id, highest message id first; countSystemMsgs counts rows for the current
 * user. Access goes through a lazily created single instance over the shared DatabaseHelper, and
 * each method that opens the database closes it before returning.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.MessageDetail;

import java.util.ArrayList;

/**
 * @Description: 系统消息存储使用
 */
public class SystemMsgStore {

    private static SystemMsgStore instance;
    private DatabaseHelper dbHelper;

    /**
     * The Context matters only for the first call, which builds the instance.
     */
    public static SystemMsgStore getInstance(Context context) {
        if (instance == null) {
            instance = new SystemMsgStore(context);
        }
        return instance;
    }

    private SystemMsgStore(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public void insertSystemMsgs(ArrayList<MessageDetail> systemMsgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All rows of the list commit together once setTransactionSuccessful and endTransaction
        // run; an empty list commits nothing.
        db.beginTransaction();
        for (MessageDetail message : systemMsgs) {
            ContentValues values = new ContentValues();
            values.put("_messageId", message.getMessageId());
            values.put("_createTime", message.getCreateTime());
            values.put("_title", message.getTitle());
            values.put("_msg", message.getMessage());
            // The signed-in user at insert time becomes the owner of every row in this batch.
            values.put("_user_id", LLUserDataEngine.getInstance().getUser().getUserId());
            // New system messages always start unread (0); nothing in this class changes the flag.
            values.put("_has_read", 0);
            db.insert("TB_systemMsg", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public ArrayList<MessageDetail> getSystemMsgs(String userId, int pageNum, int pageCount) {
        ArrayList<MessageDetail> messageDetails = new ArrayList<MessageDetail>();
        if (!TextUtils.isEmpty(userId)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Paging is zero-based by _messageId descending: pageNum 1 with pageCount 15 gives
            // "LIMIT 15,15", the 16th to 30th highest ids. An empty userId returns an empty list
            // without opening the database.
            Cursor cursor = db.query(
                    "TB_systemMsg",
                    null,
                    "_user_id = ?",
                    new String[]{userId},
                    null,
                    null,
                    "_messageId" + " " + "DESC LIMIT "
                            + (pageNum * pageCount) + ","
                            + pageCount);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MessageDetail message = new MessageDetail();
                    // The title, body, id, time and read flag are copied into each MessageDetail;
                    // the owner column is not.
                    message.setMessageId(cursor.getLong(cursor.getColumnIndex("_messageId")));
                    message.setCreateTime(cursor.getLong(cursor.getColumnIndex("_createTime")));
                    message.setTitle(cursor.getString(cursor.getColumnIndex("_title")));
                    message.setMessage(cursor.getString(cursor.getColumnIndex("_msg")));
                    message.setHasRead(cursor.getInt(cursor.getColumnIndex("_has_read")));
                    messageDetails.add(message);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return messageDetails;
    }

    public int countSystemMsgs() {
        int count = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Uses the current user's id, not a parameter, so it matches getSystemMsgs only when that
        // call received the same id.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM TB_systemMsg WHERE _user_id = ?",
                new String[]{String.valueOf(LLUserDataEngine.getInstance().getUser().getUserId())});
        if (cursor != null) {
            // The COUNT(*) query returns one row, so moveToFirst reaches it and no matches give 0.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return count;
    }
}
