/*
 * Watches four discussion content URIs and reacts to any change by queueing a
 * RecentSessionCursorRefreshTask on an ordered executor. The constructor registers one shared
 * observer for the recent-session, account, info and recommend-update URIs, then obtains the
 * executor. The observer reaches the executor through the orderedExecutor field.
 * getRecentSessionDaoOp lazily resolves the session DAO for userId. unRegisterDiscussionObserver
 * hands that same observer back to the notification service.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.net.Uri;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;

/**
 * 1、处理DiscussionAccount和DiscussionRecentSession数据变化的通知
 * 2、回调处理
 */
public class DiscussionRecentSessionProcesser {
    private DataSetNotificationService notificationService;
    private DiscussionRecentSessionProcesser$DiscussionRecentDataObserver dataObserver;
    final OrderedExecutor orderedExecutor;

    String userId;

    DiscussionRecentSessionDaoOp recentSessionDaoOp;

    //注册数据观察者
    public DiscussionRecentSessionProcesser(String userId) {
        this.userId = userId;
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                DataSetNotificationService.class.getName());
        // One observer instance serves all four URIs, so unregistering needs only this single
        // reference.
        dataObserver = new DiscussionRecentSessionProcesser$DiscussionRecentDataObserver(this);
        notificationService.registerContentObserver(
                Uri.parse("content://discussioncontactdb/discussion_recent_session"), true,
                dataObserver);
        notificationService.registerContentObserver(
                Uri.parse("content://discussioncontactdb/discussion_account"), true,
                dataObserver);
        notificationService.registerContentObserver(
                Uri.parse("content://discussioncontactdb/discussion_info"), true,
                dataObserver);
        notificationService.registerContentObserver(
                Uri.parse("content://discussioncontactdb/sharePreference_recommend_update"), true,
                dataObserver);

        // The ordered executor is obtained only after the observers are registered. The observer
        // submits its tasks through this field.
        TaskScheduleService taskService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                TaskScheduleService.class.getName());
        orderedExecutor = taskService.acquireOrderedExecutor();
    }

    static DiscussionRecentSessionDaoOp getRecentSessionDaoOp(DiscussionRecentSessionProcesser processer) {
        // A static accessor that fills the processor's field from UserIndependentCache for its
        // userId on the first call and returns that same object on later calls.
        if (processer.recentSessionDaoOp == null) {
            processer.recentSessionDaoOp = UserIndependentCache.getCacheObj(processer.userId,
                    DiscussionRecentSessionDaoOp.class);
        }
        return processer.recentSessionDaoOp;
    }

    /**
     * 注销数据观察者
     */
    public void unRegisterDiscussionObserver() {
        // The field is not cleared after unregistering, so every call passes the same observer to
        // the notification service again.
        if (dataObserver != null) {
            notificationService.unregisterContentObserver(dataObserver);
        }
    }
}
