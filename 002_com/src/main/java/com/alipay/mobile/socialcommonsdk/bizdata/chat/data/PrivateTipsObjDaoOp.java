/*
 * Reads and writes private-tips rows in the per-user discussion chat database through an ORMLite
 * Dao bound to the private_tips table. The constructor resolves the helper, the Dao and a
 * change-notification service. Callers should check checkIsGood first, because the Dao stays null
 * when no helper exists. Queries return the newest tip for a target uid, the batch update sends a
 * change notification for each recorded target id, and the single update writes without notifying.
 * Every database error is logged and swallowed.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.DiscussionChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PrivateTipsObjDaoOp implements DaoOpBase {
    private final DiscussionChatEncryptOrmliteHelper chatDbHelper;
    Dao dao;
    private final DataSetNotificationService notifyService;

    /**
     * True only when both the helper and the Dao were obtained; the Dao is set only when the
     * helper lookup returned non-null.
     */
    public boolean checkIsGood() {
        return (this.chatDbHelper == null || this.dao == null) ? false : true;
    }

    public PrivateTipsObjDaoOp(String userId) {
        this.chatDbHelper = DiscussionChatEncryptOrmliteHelper.getInstance(userId);
        if (this.chatDbHelper != null) {
            this.dao = this.chatDbHelper.getDbDao(PrivateTipsObj.class, "private_tips");
        }
        this.notifyService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
    }

    public PrivateTipsObj queryUserPrivateTips(String uid) {
        PrivateTipsObj privateTips = null;
        try {
            QueryBuilder<PrivateTipsObj, Object> queryBuilder = this.dao.queryBuilder();
            queryBuilder.where().eq("toUid", uid);
            // The descending modifyTime order makes queryForFirst yield the most recently modified
            // tip for this uid; the result is null when no row exists or the query fails.
            queryBuilder.orderBy("modifyTime", false);
            privateTips = queryBuilder.queryForFirst();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        if (privateTips != null) {
            SocialLogger.info("cm", "查询到私信引导条信息");
        }
        return privateTips;
    }

    public void updatePrivateTipsCallBatch(List<PrivateTipsObj> privateTipsObjList) {
        if (privateTipsObjList != null) {
            try {
                if (!privateTipsObjList.isEmpty()) {
                    // Starts empty and is read only after callBatchTasks returns, so each entry
                    // the save task adds triggers one notifyChange call; an exception in the batch
                    // skips every notification.
                    List<String> touids = new ArrayList(privateTipsObjList.size());
                    this.dao.callBatchTasks(new PrivateTipsSaveTask(this, privateTipsObjList, touids));
                    for (String touid : touids) {
                        String daoName = "private_tips";
                        this.notifyService.notifyChange("discussionchatdb", daoName, touid, null, 0, null);
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
    }

    public void updateSinglePrivateTip(PrivateTipsObj privateTipsObj) {
        try {
            // createOrUpdate inserts when no row has this object's id and updates otherwise;
            // unlike the batch path, no change notification is sent.
            this.dao.createOrUpdate(privateTipsObj);
            SocialLogger.info("cm", "新建或更新私信引导条信息");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
