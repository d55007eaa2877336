package com.alipay.mobile.socialwidget.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler$Callback;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

public final class SocialHomePage$SdkLoadCallback implements Handler$Callback {
    final SocialHomePage owner;

    public SocialHomePage$SdkLoadCallback(final SocialHomePage page) {
        super();
        this.owner = page;
    }

    public final boolean handleMessage(final Message msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (msg.what > 0) {
                if (!(SocialSdkLoadService.getService().sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED))) {
                    return true;
                }
                if (this.owner.sdkLoaded) {
                   return true;
                }
                if (this.owner.sdkLoadPending) {
                    if (!owner.isActive()) {
                        SocialLogger.error(owner.logTag, "已有新的朋友页当前实例停止刷新:sdkRefreshed" + owner);
                        return true;
                    }
                    SocialLogger.info(owner.logTag, "朋友页sdkRefreshed");
                    owner.sdkLoaded = true;
                    owner.chatState = owner.getChatService().getCurrentChatState();
                    owner.userId = BaseHelperUtil.obtainUserId();
                    owner.requestRefresh(100);
                    return true;
                }
                try {
                    owner.sdkLoadStartTime = System.currentTimeMillis();
                    if (!owner.isActive()) {
                        SocialLogger.error(owner.logTag, "已有新的朋友页当前实例停止刷新:sdkLoaded" + owner);
                        return true;
                    }
                    SocialLogger.info(owner.logTag, "朋友页sdkLoaded");
                    owner.userId = BaseHelperUtil.obtainUserId();
                    owner.sdkLoaded = true;
                    owner.sdkLoadPending = true;
                    owner.recentSessionObserver = new SocialHomePage$RecentDataObserver(owner, 101);
                    MicroApplicationContext context = owner.appContext;
                    Class<DataSetNotificationService> clazz = DataSetNotificationService.class;
                    owner.notificationService = (DataSetNotificationService) context.findServiceByInterface(clazz.getName());
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session"),
                            true, owner.recentSessionObserver);
                    owner.lbsObserver = new SocialHomePage$RecentDataObserver(owner, 105);
                    owner.notificationService.registerContentObserver(Uri.parse("content://share_lbs_update/lbs"), true, owner.lbsObserver);
                    owner.tipObserver = new SocialHomePage$RecentDataObserver(owner, 103);
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session_tip"),
                            true, owner.tipObserver);
                    owner.configObserver = new SocialHomePage$RecentDataObserver(owner, 104);
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session_config"),
                            true, owner.configObserver);
                    owner.accountObserver = new SocialHomePage$RecentDataObserver(owner, 100);
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true,
                            owner.accountObserver);
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/chatgroup_info"),
                            true, owner.accountObserver);
                    owner.notificationService.registerContentObserver(Uri.parse("content://contactsdb/contact_relation/3"),
                            true, owner.accountObserver);
                    owner.discussionObserver = new SocialHomePage$RecentDataObserver(owner, 102);
                    owner.notificationService.registerContentObserver(
                            Uri.parse("content://discussioncontactdb/discussion_recent_session_update"), true, owner.discussionObserver);
                    owner.chatState = owner.getChatService().getCurrentChatState();
                    owner.networkStateObserver = new SocialHomePage$NetworkStateObserver(owner);
                    owner.notificationService.registerContentObserver(Uri.parse("content://chatsyncstate/state"), true,
                            owner.networkStateObserver);
                    owner.initRefreshThread();
                    owner.requestRefresh(100);
                    /**
                     * 头像
                     */
                    IntentFilter ownerFilter = new IntentFilter();
                    ownerFilter.addAction("com.alipay.mobile.android.main.avatar.action.changed");
                    ownerFilter.addAction("com.alipay.mobile.android.main.nickname.action.changed");
                    owner.ownerInfoListener = new SocialHomePage$OwnerInfoChangeListener(owner);
                    owner.broadcastManager.registerReceiver(owner.ownerInfoListener, ownerFilter);
                    /**
                     * 群和好友加载完成
                     */
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.alipay.mobile.socialwidget.ui.action.loadgroupsdone");
                    filter.addAction("com.alipay.mobile.socialwidget.ui.action.loadfriendsdone");
                    owner.initGroupsAndFriendsListener = new SocialHomePage$InitGroupsAndFriendsListener(owner);
                    owner.broadcastManager.registerReceiver(owner.initGroupsAndFriendsListener, filter);
                    if (owner.mContext != null) {
                        owner.cleanViewReceiver = new SocialHomePage$CleanViewReceiver(owner);
                        String pkgName = AlipayApplication.getInstance().getApplicationContext().getPackageName();
                        owner.mContext.registerReceiver(owner.cleanViewReceiver, new IntentFilter(
                                pkgName + ".monitor.action.BACKGROUND_DELAY_EVENT"));
                    }
                    return true;
                } catch (Exception e) {
                    SocialLogger.error(owner.logTag, e);
                    return true;
                }
            } else if (msg.what == 0) {
                SocialLogger.info(owner.logTag, "朋友页preSdkRefresh,切换账户重置朋友页面为空数据");
                owner.sdkLoaded = false;
                if (owner.loadDataHandler != null) {
                    owner.removeLoadMessages();
                    owner.loadDataHandler.removeMessages(105);
                    owner.loadDataHandler.removeMessages(103);
                }
                owner.recentCursor = new MatrixCursor(new String[]{"_id"});
                owner.userId = BaseHelperUtil.obtainUserId();
                owner.unreadCount = 0;
                owner.friendDataReady = false;
                owner.friendListLoaded = false;
                owner.dataLoaded = false;
                owner.hasResumed = false;
                Bundle param = new Bundle();
                param.putString("entryRedPoint", "point");
                param.putInt("entryUnread", 0);
                param.putString("entryDesc", "");
                Intent eIntent = new Intent("socialEntry");
                eIntent.putExtras(param);
                LocalBroadcastManager bdm = LocalBroadcastManager.getInstance(AlipayApplication.getInstance()
                        .getApplicationContext());
                bdm.sendBroadcast(eIntent);
                owner.updateNetworkState();
                owner.refreshViews(true, true);
                if (owner.badgeView != null) {
                    owner.badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
                }
                SocialLogger.info(owner.logTag, "朋友页" + "preSdkRefresh done");
                return true;
            } else {
                return true;
            }
        } else {
            owner.mainHandler.post(new MessageDispatchTask(this, msg));
            return true;
        }
    }
}
