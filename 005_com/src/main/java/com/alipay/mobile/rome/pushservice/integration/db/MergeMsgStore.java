package com.alipay.mobile.rome.pushservice.integration.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.pushservice.integration.model.PushMsgDbModel;
import com.alipay.mobile.rome.pushservice.integration.storage.db.MsgTableDao;
import com.alipay.mobile.rome.pushservice.integration.storage.db.PushDatabaseHelper;
import com.alipay.mobile.rome.pushservice.integration.storage.db.dao.MergeMsgDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored notices of merge groups (table push_mergemsg); mTemId is the group's merge id.
 */
public final class MergeMsgStore {
    private static MergeMsgStore instance;

    private MergeMsgStore() {
    }

    public static synchronized MergeMsgStore getInstance() {
        if (instance == null) {
            instance = new MergeMsgStore();
        }
        return instance;
    }

    private static MsgTableDao getDao() {
        PushDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
        return PushDatabaseHelper.getMergeMsgDao();
    }

    public final synchronized long save(PushMsgDbModel msg) {
        ContentValues values = new ContentValues();
        values.put("noticeId", msg.noticeId);
        values.put("msgId", msg.msgId);
        values.put("localTime", msg.localTime);
        values.put("title", msg.title);
        values.put("content", msg.content);
        values.put("mTemId", msg.mTemId);
        values.put("mTxt", msg.mTxt);
        values.put("mUri", msg.mUri);
        values.put("msgStatus", msg.msgStatus);
        values.put("reserv1", msg.reserv1);
        return getDao().insert(values);
    }

    public final synchronized List<PushMsgDbModel> queryByMergeId(String mergeId) {
        List<PushMsgDbModel> msgs = new ArrayList<PushMsgDbModel>();
        Cursor cursor = getDao().query("SELECT `noticeId`, `msgId`, `localTime`, `title`, `content`, `mTemId`, `mTxt`, `mUri`, `msgStatus`, `reserv1`, `id` FROM `"
                + MergeMsgDao.getTableName() + "` WHERE `mTemId` = ?", new String[]{mergeId});
        try {
            while (cursor.moveToNext()) {
                PushMsgDbModel msg = new PushMsgDbModel();
                msg.noticeId = cursor.getString(0);
                msg.msgId = cursor.getString(1);
                msg.localTime = cursor.getLong(2);
                msg.title = cursor.getString(3);
                msg.content = cursor.getString(4);
                msg.mTemId = cursor.getString(5);
                msg.mTxt = cursor.getString(6);
                msg.mUri = cursor.getString(7);
                msg.msgStatus = cursor.getString(8);
                msg.reserv1 = cursor.getString(9);
                msg.rowId = cursor.getInt(10);
                msgs.add(msg);
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    /**
     * A merged notice is posted under its merge id, a single one under its own notice id, so the
     * id of a clicked or cleared notice matches either column.
     */
    public final synchronized int deleteByNoticeId(String noticeId) {
        return getDao().delete("`noticeId` = ? OR `mTemId` = ?", new String[]{noticeId, noticeId});
    }
}
