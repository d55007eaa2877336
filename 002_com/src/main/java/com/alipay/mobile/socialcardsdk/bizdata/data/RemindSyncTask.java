/*
 * Writes a batch of Remind records to the remind table. A record whose mType is exactly "update"
 * overwrites its stored row, and every other record is inserted with create. Nothing is reported
 * back; call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.Remind;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class RemindSyncTask implements Callable {
    final RemindDaoOp daoOp;
    final List reminds;

    RemindSyncTask(RemindDaoOp reminddaoop, List list) {
        daoOp = reminddaoop;
        reminds = list;
    }

    public Object call() throws Exception {
        for (Iterator iterator = reminds.iterator(); iterator.hasNext(); ) {
            Remind remind = (Remind) iterator.next();
            // TextUtils.equals accepts null, so a null mType falls through to create.
            if(TextUtils.equals(remind.mType, "update")) {
                // an update keeps the stored read state and scene code
                Remind remindInDb =  (Remind)daoOp.remindDao.queryForId(remind.messageId);
                // An update whose messageId has no stored row is dropped, not created.
                if(remindInDb != null) {
                    SocialLogger.info("casd_reminddaoop"," 删除了某条评论，之前的已读状态为："+remindInDb.isRead);
                    remind.isRead = remindInDb.isRead;
                    // Example: an empty incoming sceneCode with a stored value set keeps the
                    // stored value, while a non-empty incoming value wins.
                    if(TextUtils.isEmpty(remind.sceneCode)) {
                        remind.sceneCode = remindInDb.sceneCode;
                    }
                    daoOp.remindDao.update(remind);
                }
            }else {
                daoOp.remindDao.create(remind);
            }
        }
        return null;
    }
}
