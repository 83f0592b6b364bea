/*
 * Stores and reads one-to-one chat messages in the TB_privateMsg table of the database supplied by
 * DatabaseHelper. Each row ties the message fields from a Dialogues object to a conversation key
 * made of the owner's user id and type plus the other party's id and type. Single and batch
 * inserts, a paged newest-first read, a count and two kinds of delete use that key. Each method
 * that opens the database closes it before returning, so no handle is kept between calls. A lazily
 * created single instance wraps the shared helper.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.data.vo.Dialogues;

import java.util.ArrayList;

/**
 * @Description: 存储IM上的聊天信息
 */
public class PrivateMsgStore {

    /**
     * One instance for the whole process, created on the first getInstance call.
     */
    private static PrivateMsgStore instance;
    private DatabaseHelper dbHelper;

    /**
     * The Context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static PrivateMsgStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrivateMsgStore(context);
        }
        return instance;
    }


    /**
     * Private so the only way to get a store is through getInstance.
     */
    private PrivateMsgStore(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * 保存个人消息
     */
    public long insertPrivateMsg(Dialogues dialogues, String userId, String otherUserId, String userType, String otherUserType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The four conversation-key columns are what getPrivateMsgs, countPrivateMsgs and
        // deleteConversation filter on, so callers must pass the same ids and types in the same
        // roles or the rows will not be found.
        values.put("_dialogueId", dialogues.getDialogueId());
        values.put("_createTime", dialogues.getCreateTime());
        values.put("_user_id", userId);
        values.put("_other_user_id", otherUserId);
        values.put("_user_type", userType);
        values.put("_other_user_type", otherUserType);
        values.put("_fromUser_id", dialogues.getFromUserId());
        values.put("_from_user_type", dialogues.getFromUserType());
        values.put("_toUser_id", dialogues.getToUserId());
        values.put("_msg", dialogues.getMessage());
        values.put("_msgType", dialogues.getMessageType());
        values.put("_has_send", dialogues.getHasSend());

        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be inserted.
        long newRowId = db.insert("TB_privateMsg", null, values);
        db.close();
        return  newRowId;
    }

    /**
     * 插入聊天记录的数据(这里插入多条原本的聊天信息)
     */
    public void insertPrivateMsgs(ArrayList<Dialogues> dialogues, String userId, String otherUserId, String userType, String otherUserType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Wrapping the loop in one transaction commits all rows together instead of one commit per
        // insert; an empty list commits nothing.
        db.beginTransaction();
        for (Dialogues vo:dialogues) {
            ContentValues values = new ContentValues();

            values.put("_dialogueId", vo.getDialogueId());
            values.put("_createTime", vo.getCreateTime());
            values.put("_user_id", userId);
            values.put("_other_user_id", otherUserId);
            values.put("_user_type", userType);
            values.put("_other_user_type", otherUserType);
            values.put("_fromUser_id", vo.getFromUserId());
            values.put("_from_user_type", vo.getFromUserType());
            values.put("_toUser_id", vo.getToUserId());
            values.put("_msg", vo.getMessage());
            values.put("_msgType", vo.getMessageType());
            values.put("_has_send", vo.getHasSend());

            db.insert("TB_privateMsg", null, values);
        }
        // Marking the transaction successful before endTransaction is what makes it commit;
        // without it the inserts are rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Pages are zero-based: the offset is pageNum * pageCount, so pageNum 2 with pageCount 20
     * becomes "LIMIT 40,20", rows 41 to 60 in newest-first _createTime order. An empty userId
     * returns an empty list without opening the database.
     */
    public ArrayList<Dialogues> getPrivateMsgs(String userId, String otherUserId, String userType, String otherUserType, int pageNum, int pageCount) {
        ArrayList<Dialogues> dialogueses = new ArrayList<Dialogues>();
        if (!TextUtils.isEmpty(userId)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                    "TB_privateMsg",
                    null,
                    "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                    new String[]{userId, otherUserId, userType, otherUserType},
                    null,
                    null,
                    "_createTime DESC LIMIT " + (pageNum * pageCount) + ","
                            + pageCount);
            // The cursor starts before the first row, so moveToNext yields every row in query
            // order; the conversation-key columns are not copied back into the Dialogues objects.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Dialogues dialogues = new Dialogues();
                    dialogues.setDialogueId(cursor.getLong(cursor.getColumnIndex("_dialogueId")));
                    dialogues.setCreateTime(cursor.getLong(cursor.getColumnIndex("_createTime")));
                    dialogues.setFromUserId(cursor.getString(cursor.getColumnIndex("_fromUser_id")));
                    dialogues.setFromUserType(cursor.getString(cursor.getColumnIndex("_from_user_type")));
                    dialogues.setToUserId(cursor.getString(cursor.getColumnIndex("_toUser_id")));
                    dialogues.setMessage(cursor.getString(cursor.getColumnIndex("_msg")));
                    dialogues.setMessageType(cursor.getString(cursor.getColumnIndex("_msgType")));
                    dialogues.setHasSend(cursor.getInt(cursor.getColumnIndex("_has_send")));
                    dialogueses.add(dialogues);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return dialogueses;
    }

    /**
     * Counts the rows for one conversation key, for example to compare with the number of rows
     * already paged in.
     */
    public int countPrivateMsgs(String userId, String otherUserId, String userType, String otherUserType) {
        int count = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // String.valueOf turns a null argument into the text "null", so a null id is bound as that
        // string instead of failing the query.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM TB_privateMsg WHERE _user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                new String[]{String.valueOf(userId), String.valueOf(otherUserId), String.valueOf(userType), String.valueOf(otherUserType)});
        if (cursor != null) {
            // COUNT(*) always returns exactly one row, so moveToFirst lands on it and zero matches
            // give 0.
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return count;
    }

    /**
     * Matches only the owner's id and type plus the exact _createTime, not the other party, so
     * every row of that owner with the same timestamp is removed, in any conversation.
     */
    public void deletePrivateMsg(String userId, String userType, long createTime) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(
                "TB_privateMsg",
                "_user_id = ? and _user_type = ? and _createTime = ? ",
                new String[]{userId, userType, String.valueOf(createTime)});
        if (db != null) {
            db.close();
        }
    }

    /**
     * Removes every row stored under the given conversation key.
     */
    public void deleteConversation(String userId, String otherUserId, String userType, String otherUserType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(
                "TB_privateMsg",
                "_user_id = ? and _other_user_id = ? and _user_type = ? and _other_user_type = ?",
                new String[]{userId, otherUserId, userType, otherUserType});
        if (db != null) {
            db.close();
        }
    }
}
