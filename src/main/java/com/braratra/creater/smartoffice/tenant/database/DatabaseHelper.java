/*
 * Opens one SQLite file named huge.db at schema version 4 and builds the message and
 * search-history tables that the DAO classes in this package read and write. A new install runs
 * onCreate, which creates all eight tables. An existing file at a lower version runs onUpgrade,
 * which only adds the tables that its starting version lacked. Every statement is CREATE TABLE IF
 * NOT EXISTS, so running a create method on a table that already exists does nothing, and the same
 * methods serve both paths. The DAOs reach the helper through getInstance, so they share one
 * helper and the database handle it caches.
 */
package com.braratra.creater.smartoffice.tenant.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Process-wide helper shared by every DAO. It is set on the first getInstance call and never
     * cleared.
     */
    private static DatabaseHelper instance;

    /**
     * Builds the helper lazily from the first Context passed in. Later calls ignore their argument
     * and return the same object.
     */
    public static DatabaseHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new DatabaseHelper(mContext);
        }
        return instance;
    }

    /**
     * The constructor is public, so calling it directly gives a second helper on the same file
     * instead of the shared one. Raising the last argument above 4 makes the framework call
     * onUpgrade on the next open, with the stored version as oldVersion.
     */
    public DatabaseHelper(Context context) {
        super(context, "huge.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case creates the tables its starting version lacked and then breaks, with no
        // fall-through, so each case must itself list every table added after that version. For
        // example, a version 1 file gets all six newer tables from case 1, while a version 2 or 3
        // file gets only the three search and history tables. Existing tables are left as they
        // are; only CREATE statements run here.
        switch (oldVersion) {
            case 1:
                createPrivateMsgTable(db);
                createPrivateMsgCenterTable(db);
                createPrivateDraftMsgTable(db);
                createHistorySpaceMsgTable(db);
                createSearchResourceMsgTable(db);
                createSearchActivityMsgTable(db);
                break;
            case 2:
                createSearchResourceMsgTable(db);
                createHistorySpaceMsgTable(db);
                createSearchActivityMsgTable(db);
                break;
            case 3:
                createSearchResourceMsgTable(db);
                createHistorySpaceMsgTable(db);
                createSearchActivityMsgTable(db);
                break;
        }
    }

    /**
     * The order of these calls has no effect, because no table refers to another.
     */
    private void createTables(SQLiteDatabase db) {
        createSystemMsgTable(db);
        createPublicMsgTable(db);
        createPrivateMsgTable(db);
        createPrivateMsgCenterTable(db);
        createPrivateDraftMsgTable(db);
        createSearchResourceMsgTable(db);
        createHistorySpaceMsgTable(db);
        createSearchActivityMsgTable(db);
    }

    //创建草稿表
    private void createPrivateDraftMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // The square brackets quote the table and column names for SQLite.
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_privateDraftMsg").append("] (");
        sb.append("[_other_user_id] NVARCHAR NOT NULL, ");
        sb.append("[_draft_msg] NVARCHAR, ");//消息
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id（非消息队对方id）
        sb.append("[_user_type] NVARCHAR, ");//用户类型
        sb.append("[_other_user_type] NVARCHAR, ");//对方用户类型
        // The four-column key allows one draft row per pairing of local user, other party and
        // their two types. A replace with the same four values overwrites the earlier draft.
        sb.append("PRIMARY KEY (")
                .append("_other_user_id").append(" , ")
                .append("_user_id").append(" , ")
                .append("_user_type").append(" , ")
                .append("_other_user_type")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建资源搜索表
    private void createSearchResourceMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_searchResourceMsg").append("] (");
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id（非消息队对方id）
        sb.append("[_type_name] NVARCHAR, ");
        sb.append("[_create_time] NVARCHAR NOT NULL, ");
        // The key is the insert timestamp alone, not the user. Two rows written in the same
        // millisecond therefore collide even for different users, while the same search term may
        // sit in many rows.
        sb.append("PRIMARY KEY (")
                .append("_create_time")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    /**
     * Same columns and key as the resource search table, stored under its own table name.
     */
    private void createSearchActivityMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_searchActivityMsg").append("] (");
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id（非消息队对方id）
        sb.append("[_type_name] NVARCHAR, ");
        sb.append("[_create_time] NVARCHAR NOT NULL, ");
        sb.append("PRIMARY KEY (")
                .append("_create_time")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建历史空间表
    private void createHistorySpaceMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // This table name is spelled exactly as SearchHistorySpaceDao uses it, and the two must
        // stay identical.
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_histroySpaceMsg").append("] (");
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id（非消息队对方id）
        sb.append("[_type_name] NVARCHAR, ");
        sb.append("[_create_time] NVARCHAR NOT NULL, ");
        sb.append("PRIMARY KEY (")
                .append("_create_time")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建私信的消息中心的表
    private void createPrivateMsgCenterTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_privateMsgCenter").append("] (");
        sb.append("[_other_user_id] NVARCHAR NOT NULL, ");
        sb.append("[_createTime] NVARCHAR, ");//毫秒数
        sb.append("[_msg] NVARCHAR, ");//消息
        sb.append("[_user_avatar] NVARCHAR, ");//对方用户头像地址
        sb.append("[_user_name] NVARCHAR, ");//对方姓名
        sb.append("[_user_type] NVARCHAR, ");//用户类型
        sb.append("[_other_user_type] NVARCHAR, ");//对方用户类型
        // Stored as text with a default of 0. PrivateMsgCenterDao reads it back as a string.
        sb.append("[_largest_dialogue_id] NVARCHAR DEFAULT 0, ");//最后一个dialogue_id
        // Unread count. It defaults to 0 and PrivateMsgCenterDao.resetMsgNum sets it back to 0.
        sb.append("[_msg_num] INTEGER DEFAULT 0, ");//未读数
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id（非消息队对方id）
        sb.append("PRIMARY KEY (")
                .append("_other_user_id").append(" , ")
                .append("_user_id").append(" , ")
                .append("_user_type").append(" , ")
                .append("_other_user_type")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建私信的一对一的表
    private void createPrivateMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_privateMsg").append("] (");
        sb.append("[_dialogueId] INTEGER NOT NULL, ");
        sb.append("[_createTime] NVARCHAR, ");//毫秒数
        sb.append("[_msg] NVARCHAR, ");//消息
        sb.append("[_msgType] NVARCHAR, ");//消息类型
        sb.append("[_fromUser_id] NVARCHAR, ");//发送消息的人
        sb.append("[_from_user_type] NVARCHAR, ");//发送消息的人的类型
        sb.append("[_toUser_id] NVARCHAR, ");//接收消息的人
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id
        sb.append("[_user_type] NVARCHAR NOT NULL, ");//用户类型
        sb.append("[_other_user_type] NVARCHAR NOT NULL, ");//消息对方用户类型
        sb.append("[_other_user_id] NVARCHAR NOT NULL, ");//消息对方id
        sb.append("[_has_send] INTEGER DEFAULT 0, ");//0：未发送成功，1：已发送
        // The dialogue id is unique only within one local user and user type, so the same dialogue
        // id can be stored once per account.
        sb.append("PRIMARY KEY (")
                .append("_dialogueId").append(" , ")
                .append("_user_type").append(" , ")
                .append("_user_id")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建系统消息的表
    private void createSystemMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_systemMsg").append("] (");
        sb.append("[_messageId] INTEGER NOT NULL, ");
        sb.append("[_createTime] NVARCHAR, ");//毫秒数
        sb.append("[_title] NVARCHAR, ");//消息标题
        sb.append("[_msg] NVARCHAR, ");//消息内容
        sb.append("[_referId] NVARCHAR, ");//参照id
        sb.append("[_referType] NVARCHAR, ");//参照类型
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id
        sb.append("[_has_read] INTEGER DEFAULT 0, ");//是否读取
        // One row per message id for each user, so one message can be stored for several accounts,
        // each with its own read flag.
        sb.append("PRIMARY KEY (")
                .append("_messageId").append(" , ")
                .append("_user_id")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    //创建公共消息的表
    private void createPublicMsgTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS [").append("TB_publicMsg").append("] (");
        sb.append("[_messageId] INTEGER NOT NULL, ");
        sb.append("[_createTime] NVARCHAR, ");//毫秒数
        sb.append("[_title] NVARCHAR, ");//消息标题
        sb.append("[_msg] NVARCHAR, ");//消息内容
        sb.append("[_receiver_name] NVARCHAR, ");//接收者
        sb.append("[_referId] NVARCHAR, ");//参照id
        sb.append("[_referType] NVARCHAR, ");//参照类型
        sb.append("[_user_id] NVARCHAR NOT NULL, ");//用户id
        sb.append("[_has_read] INTEGER DEFAULT 0, ");//是否读取
        // Uses the same key as the system message table. The only extra column is _receiver_name.
        sb.append("PRIMARY KEY (")
                .append("_messageId").append(" , ")
                .append("_user_id")
                .append(")");
        sb.append(");");
        db.execSQL(sb.toString());
    }
}
