/*
 * Gives access to one message app's stored messages and to the bill menu settings.
 * `initMsgAppType` picks the DAO for an app id, and most later reads, deletes and status updates
 * go through that DAO, scoped to the signed-in user's id. `clearMessageBeforeTime` works across
 * every registered app instead. The bill menu text and its update flag are kept in the private
 * shared preferences file `messageBox_sp`. Some calls catch exceptions, log them, and return 0 or
 * an empty list.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.MsgDaoFactory;
import com.alipay.mbxsgsg.app.MessageAppInfo;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class MsgboxInfoServiceImpl extends MsgboxInfoService {
    private final AuthService authService = ServiceLocator.getAuthService();
    /**
     * Null until `initMsgAppType` succeeds; a failed call leaves the previous DAO in place.
     */
    private MessageBoxDao messageBoxDao = null;

    public MsgboxInfoServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int clearMessageInfo() {
        // Clears only the messages of the app type chosen by `initMsgAppType`, and returns the
        // count reported by the DAO.
        return this.messageBoxDao.clearMessageInfo(this.authService.getUserInfo().getUserId());
    }

    @Override
    public long clearMessageBeforeTime(long timestamp) {
        String userId = this.authService.getUserInfo().getUserId();
        long count = 0;
        // Sums the deletions over all registered apps, skipping null entries and those without a
        // message type; for example, apps that delete 3 and 5 messages give 8.
        for (MessageAppInfo appInfo : MessageAppRegistry.getAllApps()) {
            if (appInfo == null || StringUtils.isEmpty(appInfo.msgAppType)) {
                continue;
            }
            count += MsgDaoFactory.getInstance().getMsgDaoByApptype(appInfo.msgAppType).deleteMsgBeforeTime(timestamp, userId);
        }
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", "clearMessageBeforeTime " + timestamp + " count = " + count);
        return count;
    }

    @Override
    public int deleteMsgById(String msgId) {
        try {
            // A database failure is logged and reported as 0, the same result as when no row matches.
            return this.messageBoxDao.deleteByMsgId(msgId, this.authService.getUserInfo().getUserId());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", e);
        }
        return 0;
    }

    @Override
    public String getBillMenuData() {
        // Returns null when no menu data has been saved yet.
        return AlipayApplication.getInstance().getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE).getString("bill_menu", null);
    }

    @Override
    public boolean getBillMenuNeedUpdate() {
        // Reads false when the flag has never been saved.
        boolean needUpdate = AlipayApplication.getInstance().getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE).getBoolean("bill_menu_need_update", false);
        LogCatUtil.debug("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", "bill_menu_need_update=" + needUpdate);
        return needUpdate;
    }

    @Override
    public boolean initMsgAppType(String appId) {
        // An empty or unregistered app id returns false and does not change the current DAO.
        if ((!StringUtils.isEmpty(appId)) && (MessageAppRegistry.getInstance().getAppById(appId) != null)) {
            this.messageBoxDao = MsgDaoFactory.getInstance().getMsgDaoByApptype(MessageAppRegistry.getInstance().getAppById(appId).msgAppType);
            return true;
        }
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", "initMsgAppType参数检查不通过: appId = " + appId);
        return false;
    }

    @Override
    public void insertMessageInfo(MessageInfo messageInfo) {
        try {
            // lets the SQLException handler stand even if the DAO call declares no such exception
            if (false) {
                throw (SQLException) null;
            }
            this.messageBoxDao.insertMessageInfo(messageInfo);
            return;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", e);
        }
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public long queryMessageInfoCount() {
        return this.messageBoxDao.queryMessageInfoCount(this.authService.getUserInfo().getUserId());
    }

    @Override
    public List<MessageInfo> queryMsgByStatus(String status) {
        try {
            // Any failure is logged and turns into an empty list rather than a thrown error.
            return this.messageBoxDao.queryMsgByStatus(status, this.authService.getUserInfo().getUserId());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", e);
        }
        return Collections.emptyList();
    }

    @Override
    public List<MessageInfo> queryMsginfoByOffset(long offset, long limit) {
        // The user id is passed first, with `offset` and `limit` handed on unchanged.
        return this.messageBoxDao.queryMsginfoByOffset(this.authService.getUserInfo().getUserId(), offset, limit);
    }

    @Override
    public int readAllMsg() {
        return this.messageBoxDao.readAllMsg(this.authService.getUserInfo().getUserId());
    }

    @Override
    public int readMsgById(String msgId) {
        try {
            // Any failure is logged and reported as 0.
            return this.messageBoxDao.readByMsgId(msgId, this.authService.getUserInfo().getUserId());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.impl.MsgboxInfoServiceImpl", e);
        }
        return 0;
    }

    @Override
    public boolean saveBillMenuData(String data) {
        // `commit` writes synchronously and returns whether the write succeeded; `getBillMenuData`
        // reads the same key.
        return AlipayApplication.getInstance().getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE).edit().putString("bill_menu", data).commit();
    }

    @Override
    public boolean saveBillMenuNeedUpdate(boolean needUpdate) {
        // Stores the flag under the key that `getBillMenuNeedUpdate` reads.
        return AlipayApplication.getInstance().getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE).edit().putBoolean("bill_menu_need_update", needUpdate).commit();
    }
}
