/*
 * Routes message box calls to one of two message stores: a bizName equal to "BN" selects the trade
 * DAO, and any other value, null included, selects the service DAO. Most DAO-backed methods first
 * call DataTransferManager.transferData for the user, then read or write, and turn DAO rows into
 * MessageInfo through the converters. Subscription calls go to SubscribeDao, and the bill menu
 * values live in the "messageBox_sp" shared preferences. clearMessageBeforeTime and
 * updateHomeMsgData build a summary of the newest service messages and push it to the home card
 * service.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.dao.ServiceDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.SubscribeDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.TradeDao;
import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DataTransferManager;
import com.alipay.mbxsgsg.user.CurrentUserHolder;
import com.alipay.mbxsgsg.monitor.FailedMsgRecorder;
import com.alipay.mbxsgsg.crypto.ServiceInfoConverter;
import com.alipay.mbxsgsg.crypto.TradeInfoConverter;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsg;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsgData;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgboxInfoServiceImpl extends MsgboxInfoService {

    private final static String TAG = "MsgBoxStatic_MsgboxInfoServiceImpl";

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public int clearAllSubscribe(String userId) {
        // Goes straight to SubscribeDao without running the data transfer that the message methods
        // run first.
        return SubscribeDao.getDao().deleteAllSubscribe(userId);
    }

    @Override
    public long clearMessageBeforeTime(long time) {
        // The user comes from CurrentUserHolder, not from a parameter, so this always clears the
        // signed-in user's rows.
        String userId = CurrentUserHolder.getUserId();
        long count = ServiceDao.getDao().clearMessageInfo(userId, time);
        LogCatLog.i(TAG, "clear service remind before " + time);
        // The count adds the rows removed from both stores; for example, 3 service rows plus 2
        // trade rows give 5, which triggers the refresh below.
        count += TradeDao.getDao().clearMessageInfo(userId, time);
        LogCatLog.i(TAG, "clear trade remind before " + time);

        if (count > 0) {
            // A null bizName is harmless here, because queryHomeMsgData reads only the service
            // store and never looks at bizName.
            updateHomeMsgData(null, userId);
            // 刷新好友Tab
            FriendstabAccessService friendstabAccessService = (FriendstabAccessService) MicroServiceUtil
                    .getExtServiceByInterface(FriendstabAccessService.class);
            // The friend tab service may not be registered, so the refresh is skipped when the
            // lookup returns null.
            if (friendstabAccessService != null) {
                friendstabAccessService.updateFriendTab();
            }
        }
        return count;
    }

    @Override
    public int clearMessageInfo(String bizName) {
        String userId = CurrentUserHolder.getUserId();
        // Runs the user's data transfer before the clear, as the other DAO-backed methods do
        // before touching the tables.
        DataTransferManager.getInstance().transferData(userId);
        int count = 0;
        // The match is exact and case-sensitive, so "bn", null or any other value falls through to
        // the service store.
        if (TextUtils.equals(bizName, "BN")) {
            count = TradeDao.getDao().clearMessageInfo(userId);
        } else {
            count = ServiceDao.getDao().clearMessageInfo(userId);
        }
        return count;
    }

    @Override
    public int deleteByServiceCode(String bizName, String serviceCode, String userId) {
        int result = 0;
        DataTransferManager.getInstance().transferData(userId);
        try {
            if (TextUtils.equals(bizName, "BN")) {
                // The trade branch passes only 0 and the user; serviceCode reaches only the
                // service DAO.
                result = TradeDao.getDao().deleteMessagesByTemplateCode(0, userId);
            } else {
                result = ServiceDao.getDao().deleteMessagesByTemplateCode(serviceCode, 0, userId);
            }
        } catch (SQLException e) {
            // On SQLException the error is logged and 0 is returned, so callers cannot tell a
            // failure from "nothing deleted".
            LogCatUtil.error(TAG, e);
        }
        return result;
    }

    @Override
    public int deleteMsgById(String bizName, String id) {
        // Stays 0 if either DAO throws any Exception, because the catch below is broad.
        int retValue = 0;
        String userId = CurrentUserHolder.getUserId();
        DataTransferManager.getInstance().transferData(userId);
        try {
            if (TextUtils.equals(bizName, "BN")) {
                retValue = TradeDao.getDao().deleteByMsgId(id, userId);
            } else {
                retValue = ServiceDao.getDao().deleteByMsgId(id, userId);
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, e);
        }

        return retValue;
    }

    @Override
    public int deleteUnSubscribeByServiceCode(String userId, String serviceCode) {
        return SubscribeDao.getDao().deleteUnSubscribeByServiceCode(userId, serviceCode);
    }

    @Override
    public String getBillMenuData() {
        // Returns null when no bill menu has been saved yet.
        String data = AlipayApplication.getInstance()
                .getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE)
                .getString("bill_menu", null);
        return data;
    }

    @Override
    public boolean getBillMenuNeedUpdate() {
        // Defaults to false when the flag was never written by saveBillMenuNeedUpdate.
        boolean val = AlipayApplication.getInstance()
                .getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE)
                .getBoolean("bill_menu_need_update", false);
        LogCatUtil.debug(TAG, "bill_menu_need_update=" + val);
        return val;
    }

    @Override
    public List getUnSubscribeList(String userId) {
        return SubscribeDao.getDao().queryUnSubscribeList(userId);
    }

    @Override
    public HomeMsgData queryHomeMsgData(String bizName, String userId) {
        DataTransferManager.getInstance().transferData(userId);
        HomeMsgData homeMsgData = null;
        // Reads at most 2 rows (offset 0, limit 2) from the service store, in whatever order the
        // DAO returns them.
        List<MessageInfo> msgList = ServiceInfoConverter.convertServiceInfoList(ServiceDao.getDao()
                .queryMsginfoByOffset(userId, 0, 2));
        LogCatUtil.debug(TAG, "queryHomeMsgData: msgList=" + msgList);
        if (msgList != null && !msgList.isEmpty()) {
            homeMsgData = new HomeMsgData();
            homeMsgData.homeMsgList = new ArrayList<HomeMsg>();
            HomeMsg homeMsg = null;
            for (MessageInfo msgInfo : msgList) {
                homeMsg = new HomeMsg();
                homeMsg.title = msgInfo.homePageTitle;
                homeMsg.time = msgInfo.gmtCreate;
                homeMsgData.homeMsgList.add(homeMsg);
                // isNew turns true if any listed message is still "INIT"; with states "READ" and
                // "INIT" it ends true with a list size of 2.
                if (StringUtils.equals(msgInfo.msgState, "INIT")) {
                    homeMsgData.isNew = true;
                }
                // traceId is always cleared, and bizType carries the message's template code.
                homeMsg.traceId = null;
                homeMsg.bizType = msgInfo.templateCode;
            }

            LogCatUtil.debug(TAG, "queryHomeMsgData: homeMsgData=" + homeMsgData + ";isNew=" + homeMsgData.isNew + ";size=" + homeMsgData.homeMsgList.size());
        } else {
            LogCatUtil.debug(TAG, "queryHomeMsgData: homeMsgData is null");
        }
        // Null rather than an empty HomeMsgData when no rows came back; updateHomeMsgData depends
        // on this to decide what to push and record.
        return homeMsgData;
    }

    @Override
    public MessageInfo queryLatestMsgByStatus(String bizName, String status, String userId) {
        // Stays null if the DAO throws SQLException.
        MessageInfo retValue = null;
        DataTransferManager.getInstance().transferData(userId);
        try {
            if (TextUtils.equals(bizName, "BN")) {
                TradeInfo info = TradeDao.getDao().queryLatestMsgByStatus(status, userId);
                retValue = TradeInfoConverter.convertTradeInfo(info);
            } else {
                ServiceInfo info = ServiceDao.getDao().queryLatestMsgByStatus(status, userId);
                retValue = ServiceInfoConverter.convertServiceInfo(info);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return retValue;
    }

    @Override
    public long queryMessageInfoCount(String bizName) {
        String userId = CurrentUserHolder.getUserId();
        DataTransferManager.getInstance().transferData(userId);
        long count = 0;
        if (TextUtils.equals(bizName, "BN")) {
            count = TradeDao.getDao().queryMessageInfoCount(userId);
        } else {
            count = ServiceDao.getDao().queryMessageInfoCount(userId);
        }
        return count;
    }

    @Override
    public List queryMsgByStatus(String bizName, String status) {
        // The list's element type depends on the converter for the chosen store.
        List retValue;
        try {
            String userId = CurrentUserHolder.getUserId();
            DataTransferManager.getInstance().transferData(userId);

            if (TextUtils.equals(bizName, "BN")) {
                retValue = TradeInfoConverter.convertTradeInfoList(TradeDao.getDao()
                        .queryByStatus(status, userId));
            } else {
                retValue = ServiceInfoConverter.convertServiceInfoList(ServiceDao.getDao()
                        .queryByStatus(status, userId));
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
            // Collections.emptyList() is immutable, so callers must not add to the list returned
            // on failure.
            retValue = Collections.emptyList();
        }
        return retValue;
    }
    
    @Override
    public ArrayList queryMsgIdListByStatus(String bizName, String status) {
        ArrayList retValue = null;
        try {
            String userId = CurrentUserHolder.getUserId();
            DataTransferManager.getInstance().transferData(userId);

            if (TextUtils.equals(bizName, "BN")) {
                retValue = TradeDao.getDao()
                        .queryMsgIdListByStatus(status, userId);
            } else {
                retValue = ServiceDao.getDao()
                        .queryMsgIdListByStatus(status, userId);
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "queryMsgIdListByStatus", e);
            // On any Exception this returns a new mutable ArrayList, unlike queryMsgByStatus,
            // which returns an immutable empty list.
            retValue = new ArrayList();
        }
        return retValue;
    }

    @Override
    public List queryMsginfoByOffset(String bizName, long offset, long limit) {
        List retValue = null;
        String userId = CurrentUserHolder.getUserId();
        // Only the data transfer runs before the read; there is no catch here, so unchecked errors
        // from the DAO or converter reach the caller.
        DataTransferManager.getInstance().transferData(userId);
        if (TextUtils.equals(bizName, "BN")) {
            retValue = TradeInfoConverter.convertTradeInfoList(TradeDao.getDao()
                    .queryMsginfoByOffset(userId, offset, limit));
        } else {
            retValue = ServiceInfoConverter.convertServiceInfoList(ServiceDao.getDao()
                    .queryMsginfoByOffset(userId, offset, limit));
        }
        return retValue;
    }

    @Override
    public int readAllMsg(String bizName) {
        String userId = CurrentUserHolder.getUserId();
        DataTransferManager.getInstance().transferData(userId);
        if (TextUtils.equals(bizName, "BN")) {
            return TradeDao.getDao().readAllMsg(userId);
        }
        // Returns the service DAO's count of rows it reports as updated for any bizName other than
        // "BN".
        return ServiceDao.getDao().readAllMsg(userId);
    }

    @Override
    public int readMsgById(String bizName, String id) {
        // Stays 0 when readById throws SQLException.
        int result = 0;
        try {
            String userId = CurrentUserHolder.getUserId();
            DataTransferManager.getInstance().transferData(userId);
            if (TextUtils.equals(bizName, "BN")) {
                result = TradeDao.getDao().readById(id, userId);
            } else {
                result = ServiceDao.getDao().readById(id, userId);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, e);
        }
        return result;
    }

    @Override
    public boolean saveBillMenuData(String data) {
        // commit() writes synchronously and returns false if the write failed.
        boolean success = AlipayApplication.getInstance()
                .getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE)
                .edit().putString("bill_menu", data).commit();
        return success;
    }

    @Override
    public boolean saveBillMenuNeedUpdate(boolean val) {
        boolean success = AlipayApplication.getInstance()
                .getSharedPreferences("messageBox_sp", Context.MODE_PRIVATE)
                .edit().putBoolean("bill_menu_need_update", val).commit();
        return success;
    }

    @Override
    public boolean saveUnSubscribeList(List list) {
        boolean ret = false;
        // A null or empty list returns false without calling the DAO.
        if (list != null && !list.isEmpty()) {
            if (SubscribeDao.getDao().createUnSubscribeList(list)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int updateHiddenSumByServiceCode(String bizName, String serviceCode, String hiddenSum, String userId) {
        int count = 0;

        try {
            DataTransferManager.getInstance().transferData(userId);
            if (TextUtils.equals(bizName, "BN")) {
                // The trade branch is given only serviceCode and user; hiddenSum reaches only the
                // service DAO.
                count = TradeDao.getDao().updateHiddenSumByServiceCode(serviceCode, userId);
            } else {
                count = ServiceDao.getDao().updateHiddenSumByServiceCode(serviceCode, hiddenSum, userId);
            }
        } catch (Exception e) {
            // Any Exception is logged and 0 is returned.
            LogCatUtil.error(TAG, "updateHiddenSumByServiceCode", e);
        }

        return count;
    }

    @Override
    public void updateHomeMsgData(String bizName, String userId) {
        LogCatUtil.debug(TAG, "updateHomeMsgData: start");
        // Start time used only to log how long the transfer and query took.
        long currTime = System.currentTimeMillis();
        // The transfer result decides below whether an empty summary may be pushed.
        boolean transSuccess = DataTransferManager.getInstance().transferData(userId);

        HomeCardDBService homeCardDBService = (HomeCardDBService) MicroServiceUtil.getExtServiceByInterface(HomeCardDBService.class);
        if (homeCardDBService != null) {
            // Queries even when the transfer failed, so whatever service rows are already present
            // can still be shown.
            HomeMsgData homeMsgData = queryHomeMsgData(bizName, userId);
            LogCatUtil.debug(TAG, "updateHomeMsgData: query db, cost time="+(System.currentTimeMillis()-currTime));
            // After a failed transfer only a non-empty summary is pushed; after a successful one
            // the result is pushed even when it is null.
            if (!transSuccess) {
                // 迁移失败，如果有数据则更新数据
                if (homeMsgData != null && homeMsgData.homeMsgList != null && !homeMsgData.homeMsgList.isEmpty()) {
                    homeCardDBService.updateHomeMsgData(homeMsgData, null);
                }
                LogCatUtil.error(TAG, "transfer data fail");
            } else {
                homeCardDBService.updateHomeMsgData(homeMsgData, null);
            }
            // 查询无数据，则记录
            if (homeMsgData == null || homeMsgData.homeMsgList == null || homeMsgData.homeMsgList.isEmpty()) {
                // Records an empty query for this user under "service_message", whether or not the
                // transfer succeeded.
                FailedMsgRecorder.record(userId, "service_message");
            }
        } else {
            // Without the home card service nothing is queried, pushed or recorded.
            LogCatUtil.error(TAG, "updateHomeMsgData: homeCardDbservice is null");
        }
    }

    @Override
    public void insertMessageInfo(String bizName, MessageInfo messageInfo) {
        try {
            String userId = CurrentUserHolder.getUserId();
            // The DAO is keyed by the current user, while info.userId below is copied from
            // messageInfo, so the two can differ.
            DataTransferManager.getInstance().transferData(userId);
            if (TextUtils.equals(bizName, "BN")) {
                // A null messageInfo leaves info null, and null is passed on to the DAO.
                TradeInfo info = null;
                if (messageInfo != null) {
                    // Both branches copy the same 25 fields by hand, so a field added to
                    // MessageInfo must be added to both copies.
                    info = new TradeInfo();
                    info.id = messageInfo.id;
                    info.msgId = messageInfo.msgId;
                    info.operate = messageInfo.operate;
                    info.templateType = messageInfo.templateType;
                    info.templateId = messageInfo.templateId;
                    info.msgType = messageInfo.msgType;
                    info.title = messageInfo.title;
                    info.content = messageInfo.content;
                    info.icon = messageInfo.icon;
                    info.link = messageInfo.link;
                    info.linkName = messageInfo.linkName;
                    info.templateCode = messageInfo.templateCode;
                    info.gmtCreate = messageInfo.gmtCreate;
                    info.gmtValid = messageInfo.gmtValid;
                    info.homePageTitle = messageInfo.homePageTitle;
                    info.statusFlag = messageInfo.statusFlag;
                    info.status = messageInfo.status;
                    info.businessId = messageInfo.businessId;
                    info.expireLink = messageInfo.expireLink;
                    info.templateName = messageInfo.templateName;
                    info.menus = messageInfo.menus;
                    info.extraInfo = messageInfo.extraInfo;
                    info.hiddenSum = messageInfo.hiddenSum;
                    info.msgState = messageInfo.msgState;
                    info.userId = messageInfo.userId;
                }
                TradeDao.getDao().insertMessageInfo(info, userId);
            } else {
                ServiceInfo info = null;
                if (messageInfo != null) {
                    info = new ServiceInfo();
                    info.id = messageInfo.id;
                    info.msgId = messageInfo.msgId;
                    info.operate = messageInfo.operate;
                    info.templateType = messageInfo.templateType;
                    info.templateId = messageInfo.templateId;
                    info.msgType = messageInfo.msgType;
                    info.title = messageInfo.title;
                    info.content = messageInfo.content;
                    info.icon = messageInfo.icon;
                    info.link = messageInfo.link;
                    info.linkName = messageInfo.linkName;
                    info.templateCode = messageInfo.templateCode;
                    info.gmtCreate = messageInfo.gmtCreate;
                    info.gmtValid = messageInfo.gmtValid;
                    info.homePageTitle = messageInfo.homePageTitle;
                    info.statusFlag = messageInfo.statusFlag;
                    info.status = messageInfo.status;
                    info.businessId = messageInfo.businessId;
                    info.expireLink = messageInfo.expireLink;
                    info.templateName = messageInfo.templateName;
                    info.menus = messageInfo.menus;
                    info.extraInfo = messageInfo.extraInfo;
                    info.hiddenSum = messageInfo.hiddenSum;
                    info.msgState = messageInfo.msgState;
                    info.userId = messageInfo.userId;
                }
                ServiceDao.getDao().insertMessageInfo(info, userId);
            }
        } catch (SQLException e) {
            // Only SQLException is caught; other exceptions from the DAOs reach the caller.
            LogCatUtil.error(TAG, e);
        }
    }
}
