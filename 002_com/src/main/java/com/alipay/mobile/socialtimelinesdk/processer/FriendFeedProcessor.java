package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

/**
 * 朋友动态数据的处理器，每个登录用户一个实例。It follows the home card changes into the friend
 * feed table (FriendFeedCardObserver) and the friend feed reminds into the feed session's unread
 * count (FriendFeedOpObserver).
 */
public class FriendFeedProcessor {
    private static final String TAG = "tm_FriendFeedProcessor";
    public final String accountId;
    private final DataSetNotificationService notificationService;
    protected DataContentObserver cardObserver = new FriendFeedCardObserver(this);
    protected DataContentObserver opObserver = new FriendFeedOpObserver(this);

    /**
     * Registers both observers when the notification service exists; release() unregisters them.
     */
    public FriendFeedProcessor(String accountId) {
        this.accountId = accountId;
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        notificationService = (DataSetNotificationService) ctx.findServiceByInterface(DataSetNotificationService.class.getName());
        if (notificationService != null) {
            notificationService.registerContentObserver(Uri.parse("content://homecarddb/basecard_home"), true, cardObserver);
            notificationService.registerContentObserver(Uri.parse("content://homecarddb/remind"), true, opObserver);
        } else {
            SocialLogger.error(TAG, "notificationService is null");
        }
    }

    /**释放资源*/
    public void release() {
        SocialLogger.info(TAG, " 反注册朋友动态监听");
        if (notificationService != null) {
            notificationService.unregisterContentObserver(cardObserver);
            notificationService.unregisterContentObserver(opObserver);
        }
    }

    /**
     * Writes the unread count of the friend feed reminds (scene code LFC) into the feed session.
     * Nothing changes when the home card service or the data manager is missing.
     */
    public void refreshFeedSessionUnreadMsg(boolean notify) {
        HomeCardDBService homeCardDBService = (HomeCardDBService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(HomeCardDBService.class.getName());
        TimelineDataManager manager = TimelineDataManager.getInstance();
        if (homeCardDBService == null || manager == null) {
            SocialLogger.error(TAG, "refreshFeedSessionUnreadMsg: service or manager is null");
            return;
        }
        Bundle unreadMsg = homeCardDBService.getUnreadMsgBySceneCode(TlDataProcesser.SCENECODE_SOCIAL);
        if (unreadMsg == null) {
            return;
        }
        int unreadCount = (int) unreadMsg.getLong("unreadCount", 0);
        long lastCreateTime = unreadMsg.getLong("lastCreateTime", 0);
        SocialLogger.info(TAG, "朋友动态未读数 = " + unreadCount);
        manager.updateFeedSessionMsg(2, unreadCount, null, null, null, lastCreateTime, -1, notify);
    }
}
