package com.alipay.mobile.chatsdk.apiimpl;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.db.helper.ChatMsgDbHelper;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.db.mgr.OldMessageCopyHelper;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

import java.util.List;

/**
 * Moves the messages of the old public account store (the pub_svc_message table in the chat
 * database) into the chat messages, and rebuilds the summary of every account from them.
 * InitStatusCheck runs it once per install, off the main thread.
 */
class OldMsgProcessor {
    private static final String LOGTAG = "OldMsgProcessor";

    /**
     * The old table is read and dropped in one go; a message that cannot be stored is logged and
     * skipped.
     */
    void importOldMessageToChat() {
        List oldMessages = OldMessageCopyHelper.queryChatMessageAndDrop(
                ChatMsgDbHelper.getInstance(AlipayApplication.getInstance().getApplicationContext()).getWritableDatabase());
        if (oldMessages == null) {
            return;
        }
        LoggerFactory.getTraceLogger().info(LOGTAG, "importOldMessageToChat: count=" + oldMessages.size());
        for (Object item : oldMessages) {
            ChatMessage message = (ChatMessage) item;
            if (ChatMsgDbManager.getInstance().chatInsertMsg(message) < 0) {
                LoggerFactory.getTraceLogger().warn(LOGTAG, "importOldMessageToChat: insert failed bMsgId=" + message.bMsgId);
            }
        }
    }

    /**
     * Counts the summary and unread messages of every account of the current user again.
     */
    void initSummaryFromOld() {
        String userId = PublicServiceUtil.getUserId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        List baseInfos = null;
        try {
            baseInfos = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 0);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(LOGTAG, "initSummaryFromOld", e);
        }
        if (baseInfos == null) {
            return;
        }
        FollowAccountBiz followAccountBiz = new FollowAccountBiz();
        for (Object item : baseInfos) {
            followAccountBiz.recalulateUnreadMsgCount(userId, (FollowAccountBaseInfo) item);
        }
    }
}
