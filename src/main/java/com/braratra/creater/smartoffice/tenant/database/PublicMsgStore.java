/*
 * Keeps public messages per user in TB_publicMsg. Inserts tag each row with the user currently
 * held by LLUserDataEngine and mark it unread; getPublicMsgs pages rows for an explicit user id,
 * newest message id first; countPublicMsgs counts rows for the current user. A lazily created
 * single instance wraps the shared DatabaseHelper, and each method that opens the database closes
 * it before returning.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.PublicMsg;

import java.util.ArrayList;

/**
 * @description 公共消息存储使用
 */
public class PublicMsgStore {

    private static PublicMsgStore instance;
    private DatabaseHelper dbHelper;

    /**
     * The Context is only used when the first instance is built; later calls return that instance.
     */
    public static PublicMsgStore getInstance(Context context) {
        if (instance == null){
            instance = new PublicMsgStore(context);
        }
        return instance;
    }

    private PublicMsgStore(Context context){
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public void insertPublicMsgs(ArrayList<PublicMsg> publicMsgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // One transaction for the whole batch, committed by setTransactionSuccessful followed by
        // endTransaction.
        db.beginTransaction();
        for (PublicMsg publicMsg : publicMsgs) {
            ContentValues values = new ContentValues();
            values.put("_messageId", publicMsg.getPublicMessageId());
            values.put("_createTime", publicMsg.getCreateTime());
            values.put("_msg", publicMsg.getMsgContent());
            // The owner is read from the signed-in user at insert time, so these rows are visible
            // only to reads for that user's id.
            values.put("_user_id", LLUserDataEngine.getInstance().getUser().getUserId());
            // Every newly stored message starts as unread (0).
            values.put("_has_read", 0);
            db.insert("TB_publicMsg", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public ArrayList<PublicMsg> getPublicMsgs(String userId, int pageNum, int pageCount) {
        ArrayList<PublicMsg> pVos = new ArrayList<PublicMsg>();
        if (!TextUtils.isEmpty(userId)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Sorted by _messageId descending, not by time; the offset is pageNum * pageCount, so
            // pageNum 0 with pageCount 10 gives "LIMIT 0,10". An empty userId returns an empty
            // list without querying.
            Cursor cursor = db.query(
                    "TB_publicMsg",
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
                    PublicMsg vo = new PublicMsg();
                    vo.setPublicMessageId(cursor.getLong(cursor.getColumnIndex("_messageId")));
                    vo.setCreateTime(cursor.getLong(cursor.getColumnIndex("_createTime")));
                    vo.setMsgContent(cursor.getString(cursor.getColumnIndex("_msg")));
                    vo.setHasRead(cursor.getInt(cursor.getColumnIndex("_has_read")));
                    pVos.add(vo);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return pVos;
    }

    public int countPublicMsgs() {
        int count = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Counts for the current user rather than for a passed id, so this matches getPublicMsgs
        // only when that call is given the current user's id.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM TB_publicMsg WHERE _user_id = ?",
                new String[]{String.valueOf(LLUserDataEngine.getInstance().getUser().getUserId())});
        if (cursor != null) {
            // COUNT(*) yields one row, so reading column 0 after moveToFirst gives 0 when nothing
            // matches.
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
