package com.alipay.mobile.rome.pushservice.integration.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.pushservice.integration.model.PushBizMsgDbModel;
import com.alipay.mobile.rome.pushservice.integration.storage.db.MsgTableDao;
import com.alipay.mobile.rome.pushservice.integration.storage.db.PushDatabaseHelper;
import com.alipay.mobile.rome.pushservice.integration.storage.db.dao.BizMsgDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored biz notices (table push_bizmsg), kept apart per activityId (the logged-in user), which
 * goes in the reserved column presKey1.
 */
public final class BizMsgStore {
    private static BizMsgStore instance;

    private BizMsgStore() {
    }

    public static synchronized BizMsgStore getInstance() {
        if (instance == null) {
            instance = new BizMsgStore();
        }
        return instance;
    }

    private static MsgTableDao getDao() {
        // The helper keeps the first context it is given; the application context outlives every
        // caller.
        PushDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
        return PushDatabaseHelper.getBizMsgDao();
    }

    public final synchronized long save(PushBizMsgDbModel msg, String activityId) {
        ContentValues values = new ContentValues();
        values.put("noticeId", msg.noticeId);
        values.put("msgId", msg.msgId);
        values.put("localTime", msg.localTime);
        values.put("bBId", msg.bBId);
        values.put("bSBId", msg.bSBId);
        values.put("bMsgCount", msg.bMsgCount);
        values.put("presKey1", activityId);
        values.put("presKey2", msg.presKey2);
        return getDao().insert(values);
    }

    /**
     * The distinct subBizIds stored under bizId for this activityId.
     */
    public final synchronized List<String> querySubBizIds(String bizId, String activityId) {
        List<String> subBizIds = new ArrayList<String>();
        Cursor cursor = getDao().query("SELECT DISTINCT `bSBId` FROM `" + BizMsgDao.getTableName()
                + "` WHERE `bBId` = ? AND `presKey1` = ?", new String[]{bizId, activityId});
        try {
            while (cursor.moveToNext()) {
                subBizIds.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return subBizIds;
    }

    public final synchronized List<PushBizMsgDbModel> queryMsgs(String bizId, String subBizId, String activityId) {
        List<PushBizMsgDbModel> msgs = new ArrayList<PushBizMsgDbModel>();
        Cursor cursor = getDao().query("SELECT `noticeId`, `msgId`, `localTime`, `bBId`, `bSBId`, `bMsgCount`, `presKey1`, `presKey2`, `id` FROM `"
                + BizMsgDao.getTableName() + "` WHERE `bBId` = ? AND `bSBId` = ? AND `presKey1` = ?",
                new String[]{bizId, subBizId, activityId});
        try {
            while (cursor.moveToNext()) {
                PushBizMsgDbModel msg = new PushBizMsgDbModel();
                msg.noticeId = cursor.getString(0);
                msg.msgId = cursor.getString(1);
                msg.localTime = cursor.getLong(2);
                msg.bBId = cursor.getString(3);
                msg.bSBId = cursor.getString(4);
                msg.bMsgCount = cursor.getInt(5);
                msg.presKey1 = cursor.getString(6);
                msg.presKey2 = cursor.getString(7);
                msg.rowId = cursor.getInt(8);
                msgs.add(msg);
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    public final synchronized int deleteMsgs(String bizId, String subBizId, String activityId) {
        return getDao().delete("`bBId` = ? AND `bSBId` = ? AND `presKey1` = ?",
                new String[]{bizId, subBizId, activityId});
    }
}
