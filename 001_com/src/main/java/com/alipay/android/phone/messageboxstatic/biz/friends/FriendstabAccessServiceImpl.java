/*
 * Keeps the friends-tab recent-list entry for each message app type in step with the local message
 * store. For one app type it picks what to show: unread (INIT) messages give a count plus the last
 * title and time. Otherwise the last stored message is shown with zero unread. Otherwise, if the
 * social SDK still holds the entry, the time remembered in shared preferences is used. The result
 * goes out as one Bundle through the social contact service, and its time is saved back to
 * preferences, which is where the third case reads it. updateAllFriendsExternal repeats this for
 * each registered app type.
 */
package com.alipay.android.phone.messageboxstatic.biz.friends;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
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
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 访问friendtab接口类.
 *
 */

public class FriendstabAccessServiceImpl extends FriendstabAccessService {

    public static final String MSGBOX_PREFER_KEY = "msgbox_prefer_key";
    public static final String MSGBOX_LATEST_UPDATEFRIEND_TIME_KEY = "msgbox_latest_updatefriend_time_key";
    /**
     * Set by updateFriendsExternalByAppType before it calls updateRecentList, which reads it;
     * updateRecentList depends on that order.
     */
    private SocialSdkContactService socialSdkContactService;

    /**
     * For example, appType "msgbox" gives the key "msgbox_latest_updatefriend_time_key:msgbox", so
     * each app type keeps its own time.
     */
    private static String buildLatestTimeKey(String appType) {
        return MSGBOX_LATEST_UPDATEFRIEND_TIME_KEY + ":" + appType;
    }

    @Override
    public synchronized void updateAllFriendsExternal() {
        // The registry instance is requested before the static appsByType map is read; its return
        // value is not kept.
        MessageAppRegistry.getInstance();
        Set<String> allApptypeList = MessageAppRegistry.appsByType.keySet();
        LoggerFactory.getTraceLogger().info(FriendstabAccessServiceImpl.class.getName(),
            "updateAllFriendsExternal，allApptypeList = " + allApptypeList);
        for (String appType : allApptypeList) {
            updateFriendsExternalByAppType(appType);
        }
    }

    @Override
    public void updateFriendsExternalByAppId(String appId) {
        // An empty appId, an unregistered app or an empty msgAppType only logs a warning.
        // Otherwise the app's short name is passed on as the app type.
        if (!StringUtils.isEmpty(appId)
                && MessageAppRegistry.getInstance().getAppById(appId) != null
                && !StringUtils.isEmpty(MessageAppRegistry.getInstance().getAppById(appId).msgAppType)) {
            updateFriendsExternalByAppType(MessageAppRegistry.getInstance().getShortNameById(appId));
        } else {
            LoggerFactory.getTraceLogger().warn(FriendstabAccessServiceImpl.class.getName(),
                "updateFriendsExternalByAppId入参检查不通过，appId = " + appId);
        }
    }

    @Override
    public void updateFriendsExternalByAppType(String appType) {
        if (ServiceLocator.getAuthService() != null
            && ServiceLocator.getAuthService().getUserInfo() != null) {

            String userId = ServiceLocator.getAuthService().getUserInfo().getUserId();
            if (StringUtils.isEmpty(userId)) {
                LoggerFactory.getTraceLogger().warn(FriendstabAccessServiceImpl.class.getName(),
                    "userId 是空， userId = " + userId);
                return;
            }

            // 查询socialSdkContactService
            socialSdkContactService = ServiceLocator.getSocialContactService();
            if (socialSdkContactService == null) {
                LoggerFactory.getTraceLogger().warn(FriendstabAccessServiceImpl.class.getName(),
                    "socialSdkContactService服务查找失败，socialSdkContactService == null");
                return;
            }

            // 查询客户端未读消息
            MessageBoxDao messageBoxDao = MsgDaoFactory.getInstance()
                .getMsgDaoByApptype(appType);
            if(messageBoxDao == null){
                LoggerFactory.getTraceLogger().error(FriendstabAccessServiceImpl.class.getName(), "messageBoxDao == null，appType = " + appType);
                return;
            }
            List<MessageInfo> unreadMsginfoList;
            try {
                unreadMsginfoList = messageBoxDao.queryMsgByStatus("INIT",
                    userId);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error(FriendstabAccessServiceImpl.class.getName(), e);
                return;
            }
            LoggerFactory.getTraceLogger().info(getClass().getName(),
                "查询未读Msginfo结果： unreadMsginfoList = " + unreadMsginfoList);
            // With three unread messages, the entry shows unread 3 and takes its title and time
            // from the third, the last in the list.
            if (unreadMsginfoList != null && !unreadMsginfoList.isEmpty()) {
                // update 到 列表
                updateRecentList(appType, unreadMsginfoList.size(), unreadMsginfoList.get(unreadMsginfoList.size() - 1).title, unreadMsginfoList.get(unreadMsginfoList.size() - 1).gmtCreate);
                return;
            }

            List<MessageInfo> msgInfoList;
            try {
                msgInfoList = messageBoxDao.queryMsginfo(userId);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error(FriendstabAccessServiceImpl.class.getName(), e);
                return;
            }
            LoggerFactory.getTraceLogger().info(getClass().getName(),
                "查询所有Msginfo结果： msgInfoList = " + msgInfoList);
            if (msgInfoList != null && !msgInfoList.isEmpty()) {
                // update到列表，未读数清零
                updateRecentList(appType, 0, msgInfoList.get(msgInfoList.size() - 1).title, msgInfoList.get(msgInfoList.size() - 1).gmtCreate);
                return;
            }
            // 从sp内读取消息的发送时间

            String itemType = MessageAppRegistry.getInstance().getAppByName(appType).friendItemType;
            String itemId = MessageAppRegistry.getInstance().getAppByName(appType).friendItemId;
            // socialsdk内部存在
            if (socialSdkContactService.queryRecentStatusExternal(itemType, itemId) != null) {
                long latestTime = AlipayApplication.getInstance().getApplicationContext()
                    .getSharedPreferences(MSGBOX_PREFER_KEY, Context.MODE_PRIVATE)
                    .getLong(buildLatestTimeKey(appType), 0);
                LoggerFactory.getTraceLogger().info(FriendstabAccessServiceImpl.class.getName(),
                    "latestTime = " + latestTime);
                // The default of 0 means no time was ever stored, and in that case nothing is
                // pushed.
                if (latestTime > 0) {
                    // The empty content leaves bizMemo out of the bundle.
                    updateRecentList(appType, 0, "", latestTime);
                    return;
                }
            }
        } else {
            LoggerFactory.getTraceLogger()
                .warn(FriendstabAccessServiceImpl.class.getName(),
                    "AuthService或者userInfo不存在，ServiceLocator.getAuthService() = "
                        + ServiceLocator.getAuthService());
        }
    }

    /**
     * 更新朋友tab最近列表
     *
     * @param appType
     * @param unreadSum
     * @param content
     * @param gmt_create
     */
    private void updateRecentList(String appType, int unreadSum, String content,
                                  long gmt_create) {
        Bundle bundle = new Bundle();
        MessageAppInfo appInfo;
        try {
            appInfo = MessageAppRegistry.getInstance().getAppByName(appType);
            bundle.putString("itemType",appInfo.friendItemType);
            bundle.putString("itemId",appInfo.friendItemId);
            try {
                // If the title resource cannot be read, the item is sent without a displayName.
                bundle.putString("displayName", AlipayApplication.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-messageboxstatic")
                    .getString(appInfo.appTitleResId));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(getClass().getName(), e);
            }
            bundle.putString("uri",appInfo.friendItemUri);
            // A blank content string leaves bizMemo unset and is never sent.
            if(StringUtils.isNotBlank(content)){
                bundle.putString("bizMemo",content);
            }
            bundle.putString("redPointStyle","point");
            bundle.putLong("createTime",gmt_create);
            bundle.putInt("unread", unreadSum);

            List<Bundle> itemList = new ArrayList<Bundle>();
            itemList.add(bundle);

            socialSdkContactService.updateRecentListExternal(itemList);

            LoggerFactory.getTraceLogger()
                .info(FriendstabAccessServiceImpl.class.getName(), "初始化朋友tab数据为： item = " + bundle);
            // 如果写入成功
            // 记录回SP
            SharedPreferences sharedPreferences = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences(MSGBOX_PREFER_KEY, Context.MODE_PRIVATE);
            LoggerFactory.getTraceLogger()
                .info(FriendstabAccessServiceImpl.class.getName(), "msggmtCreate = " + gmt_create);
            // The time is saved only after the push returns; if the push throws, the catch below
            // skips saving it.
            sharedPreferences.edit().putLong(buildLatestTimeKey(appType), gmt_create).apply();
        } catch (Throwable e) {
            // Throwable is caught, so a missing app or a service failure is logged and never
            // reaches the caller.
            LogCatUtil.error(getClass().getName(),
                "updateRecentListExternal: error", e);
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {

    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }
}
