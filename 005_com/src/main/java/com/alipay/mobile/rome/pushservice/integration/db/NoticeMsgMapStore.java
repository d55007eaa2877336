package com.alipay.mobile.rome.pushservice.integration.db;

import android.content.ContentValues;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.pushservice.integration.model.PushMsgIdMapModel;
import com.alipay.mobile.rome.pushservice.integration.storage.db.MsgTableDao;
import com.alipay.mobile.rome.pushservice.integration.storage.db.PushDatabaseHelper;

/**
 * Pairs of posted notification id with msgId and tMsgId (table push_msgidmap).
 */
public final class NoticeMsgMapStore {
    private static NoticeMsgMapStore instance;

    private NoticeMsgMapStore() {
    }

    public static synchronized NoticeMsgMapStore getInstance() {
        if (instance == null) {
            instance = new NoticeMsgMapStore();
        }
        return instance;
    }

    private static MsgTableDao getDao() {
        PushDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
        return PushDatabaseHelper.getMsgIdMapDao();
    }

    public final synchronized long save(PushMsgIdMapModel map) {
        ContentValues values = new ContentValues();
        values.put("noticeId", map.noticeId);
        values.put("msgId", map.msgId);
        values.put("tMsgId", map.tMsgId);
        values.put("presKey1", map.presKey1);
        values.put("presKey2", map.presKey2);
        return getDao().insert(values);
    }
}
