/*
 * Turns chat events into tasks for ChatApiMgr that run on one OrderedExecutor taken from the
 * framework's TaskScheduleService instead of on the caller's thread. These events are received
 * messages, message status changes, followed-account add or update, clear, delete and reload. Each
 * public dispatch method captures its arguments in a Runnable and passes it to submit, which logs
 * it and queues it under the same key. The class is a lazily created singleton, and the executor
 * sits in a static field that submit acquires again if it is null.
 */
package com.alipay.mobile.chatsdk.msg;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.chatsdk.util.ToStringUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.List;

public class MsgEventDispatch {

    private static final String     LOG_TAG      = "chatsdk_" + MsgEventDispatch.class.getSimpleName();
    private static volatile MsgEventDispatch instance;
    /**
     * Set by the constructor and read by submit; it is static, so every task from this class goes
     * to the one shared executor.
     */
    private static volatile OrderedExecutor  orderedExecutor;

    private MsgEventDispatch() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        orderedExecutor = taskScheduleService.acquireOrderedExecutor();
    }

    public static MsgEventDispatch getInstance() {
        // The null check and the construction both run under the class lock, so concurrent first
        // calls build only one instance and acquire only one executor.
        synchronized (MsgEventDispatch.class) {
            if (instance == null) {
                instance = new MsgEventDispatch();
            }
            return instance;
        }
    }

    private void notifyMergeItem() {
        LogCatUtil.info(LOG_TAG, "notifyMergeItem");
        // The task reads the current user id from PublicServiceUtil when it runs, not when it is
        // queued, and passes it to NotifyCenter with two false flags.
        submit(new Runnable() {
            @Override
            public void run() {
                NotifyCenter.getInstance().notifyMergeItem(
                    PublicServiceUtil.getUserId(), false, false);
            }
        }, "notifyMergeItem");
    }

    private void notifySingleItem() {
        LogCatUtil.info(LOG_TAG, "notifySingleItem");
        submit(new Runnable() {
            @Override
            public void run() {
            }
        }, "notifySingleItem");
    }

    /**
     * The str argument only labels the task in the log and does not reach the executor.
     */
    private void submit(Runnable runnable, String str) {
        LogUtilChat.d(LOG_TAG, "submit:[ msg dispatch task ]" + "[ task = " + str + " ]");
        // If the static executor field is null, it is acquired again from the TaskScheduleService
        // before queueing, so submit can still run a task in that case.
        if (orderedExecutor == null) {
            LogUtilChat.w(LOG_TAG, "submit: [ newSingleThreadExecutor restart]");
            TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
            orderedExecutor = taskScheduleService.acquireOrderedExecutor();
        }
        // Every task is queued under the single key "public_platform", whatever event it carries.
        orderedExecutor.submit("public_platform", runnable);
    }

    public void dispatchAddOrUpdate(final String userId, final FollowAccountShowModel followAccountInfo) {
        LogUtilChat.i(LOG_TAG, "dispatchAddOrUpdate:");
        // A null model is only logged; the task is still queued and ChatApiMgr receives the null.
        if(followAccountInfo == null){
            LogUtilChat.i(LOG_TAG, "dispatchAddOrUpdate error : [ followAccountInfo is null ]");
        }
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchAddOrUpdate(userId, followAccountInfo);
            }
        }, "dispatchAddOrUpdate");
    }

    public void dispatchClearMsg(final String userId, final String followObjectId){
        LogUtilChat.i(LOG_TAG, "dispatchClearMsg:");
        // As in dispatchAddOrUpdate, a null followObjectId is only logged and still passed to
        // ChatApiMgr.
        if(followObjectId == null){
            LogUtilChat.i(LOG_TAG, "dispatchClearMsg error : [ followObjectId is null ]");
        }
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchClearMsg(userId, followObjectId);
            }
        }, "dispatchClearMsg");
    }

    public void dispatchDelete(final String userId, final String publicId){
        LogUtilChat.i(LOG_TAG, "dispatchDelete:");
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchDelete(userId, publicId);
            }
        }, "dispatchDelete");
    }

    public void dispatchDeleteShowItem(final String userId, final String publicId){
        LogUtilChat.i(LOG_TAG, "dispatchDeleteShowItem: publicId=" + publicId);
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchDeleteShowItem(userId, publicId);
            }
        }, "dispatchDeleteShowItem");
    }

    public void dispatchMsg(final ChatMessage message) {
        // The message is rendered through ToStringUtil for this log line on the caller's thread
        // before the task is queued.
        LogUtilChat.i(LOG_TAG, "dispatchMsg:[ msg=" + ToStringUtil.toString(message) + " ]");
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchMsgReceive(message);
            }
        }, "dispatchMsg");
    }

    public void dispatchOnReload(final String userId, final List reloadList){
        LogUtilChat.i(LOG_TAG, "dispatchDelete:");
        submit(new Runnable() {
            @Override
            public void run() {
                ChatApiMgr.dispatchOnReload(userId, reloadList);
            }
        }, "dispatchOnReload");
    }

    public void dispathMsgStatus(final String appId,final String localMsgId, final String status){
        LogUtilChat.i(LOG_TAG, "dispatchMsgStatus:[ appId=" + appId + " ]"
        		+ "[ localMsgId=" + localMsgId + " ][ status=" + status + " ]");
        submit(new Runnable() {
            @Override
            public void run() {
                // The local id arrives as a String and is turned into an Integer only inside the
                // task, so "42" becomes 42 on the executor thread. A non-numeric id throws there,
                // not in the caller.
                ChatApiMgr.dispatchMsgStatus(appId, Integer.valueOf(localMsgId), status);
            }
        }, "dispatchMsgStatus");
    }

}
