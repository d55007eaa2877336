package com.alipay.mobile.rome.syncservice.sync.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncservice.sync.model.SyncMessage2;

import java.util.ArrayList;
import java.util.List;

/**
 * The received sync messages ("sync_msg.db"), kept until their business has had them. A message
 * of the device (no user) is kept with an empty user id.
 */
public class SyncMsgDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "sync_msg.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_MSG = "sync_msg";
    private static final String COLUMNS = "_id, user_id, biz, skey, pf, hm, md, pd, state";

    private static volatile SyncMsgDb instance;

    private SyncMsgDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static SyncMsgDb getInstance() {
        if (instance == null) {
            synchronized (SyncMsgDb.class) {
                if (instance == null) {
                    instance = new SyncMsgDb(AppContextHelper.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MSG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,"
                + " biz TEXT, skey INTEGER, pf TEXT, hm TEXT, md TEXT, pd TEXT, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MSG);
        onCreate(db);
    }

    private static String user(String userId) {
        return userId == null ? "" : userId;
    }

    /**
     * The message of the user and business with the highest sync key; null when none is kept.
     */
    public SyncMessage2 queryMsg(String userId, String biz) {
        List<SyncMessage2> msgs = query("user_id = ? AND biz = ?", new String[] {user(userId), String.valueOf(biz)}, "skey DESC LIMIT 1");
        return msgs.isEmpty() ? null : msgs.get(0);
    }

    /**
     * The messages of the business in the state, lowest sync key first.
     */
    public List<SyncMessage2> queryMsgs(String biz, int state) {
        return query("biz = ? AND state = ?", new String[] {String.valueOf(biz), String.valueOf(state)}, "skey ASC");
    }

    private List<SyncMessage2> query(String where, String[] args, String order) {
        List<SyncMessage2> msgs = new ArrayList<SyncMessage2>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE_MSG + " WHERE " + where + " ORDER BY " + order, args);
        try {
            while (cursor.moveToNext()) {
                SyncMessage2 msg = new SyncMessage2();
                msg.id = cursor.getLong(0);
                msg.userId = cursor.getString(1);
                msg.biz = cursor.getString(2);
                msg.sKey = cursor.getLong(3);
                msg.pf = cursor.getString(4);
                msg.hm = cursor.getString(5);
                msg.md = cursor.getString(6);
                msg.pd = cursor.getString(7);
                msg.state = cursor.getInt(8);
                msgs.add(msg);
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    /**
     * Keeps the message; its row id, or -1 when it could not be written.
     */
    public long insertMsg(SyncMessage2 msg) {
        ContentValues values = new ContentValues();
        values.put("user_id", user(msg.userId));
        values.put("biz", msg.biz);
        values.put("skey", msg.sKey);
        values.put("pf", msg.pf);
        values.put("hm", msg.hm);
        values.put("md", msg.md);
        values.put("pd", msg.pd);
        values.put("state", msg.state);
        return getWritableDatabase().insert(TABLE_MSG, null, values);
    }

    public int updateState(long id, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        return getWritableDatabase().update(TABLE_MSG, values, "_id = ?", new String[] {String.valueOf(id)});
    }
}
