/*
 * Builds session bubble records from template messages and stores them through the contact
 * data-relation DAO held in UserIndependentCache. wrapRecentSessionTip yields at most one record
 * per message, and saveRecentSessionTips persists a batch of them.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;

import java.util.List;

public class RecentSessionTipUtil {

    public static void saveRecentSessionTips(final List<DataRelation> tips) {
        // An empty list returns before the DAO is looked up, and a missing DAO drops the batch
        // without any notice.
        if (tips.isEmpty()) {
            return;
        }
        ContactDataRelationDaoOp dataRelationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
        if (dataRelationDao != null) {
            dataRelationDao.addRecentSessionTips(tips);
        }
    }

    /**
     * 封装会话气泡
     * 
     * @param sessionId
     * @param chatMessage
     * @return
     */
    public static DataRelation wrapRecentSessionTip(String sessionId, ChatMsgObj chatMessage) {
        DataRelation tip = null;
        // Only template code 9003 can produce a tip; every other message returns null.
        if (TextUtils.equals("9003", chatMessage.templateCode)) {
            try {
                JSONObject templateData = JSON.parseObject(chatMessage.templateData);
                if (templateData != null) {
                    // getLongValue gives 0 when expire is absent, so such a tip counts as expired.
                    // Expire is compared with the current epoch milliseconds, and an equal value
                    // still counts as live.
                    long expire = templateData.getLongValue("expire");
                    if (expire >= System.currentTimeMillis()) {
                        tip = new DataRelation();
                        // Fields map as data1 = session id, data2 = icon, data3 = priority text
                        // and data4 = expire in milliseconds as a decimal string.
                        tip.mimeType = "10";
                        tip.data1 = sessionId;
                        tip.data2 = templateData.getString("icon");
                        tip.data3 = templateData.getString("priority");
                        tip.data4 = String.valueOf(expire);
                    }
                }
            } catch (Exception e) {
                // Malformed templateData is logged and the method returns null, the same result as
                // when there is no tip.
                SocialLogger.error(BundleConstant.BUNDLE_TAG, e);
            }
        }
        return tip;
    }
}
