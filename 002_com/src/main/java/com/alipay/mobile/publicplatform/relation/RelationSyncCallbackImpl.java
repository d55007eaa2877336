/*
 * Receives long-link sync pushes for the relation channel and hands each one, off the caller's
 * thread, to the RelationRecv singleton. The constructor takes a NORMAL executor from
 * TaskScheduleService, so the application and its service context must be ready before
 * construction. Messages are processed under the shared SYNC_MSG_HANDLER_LOCK, while commands are
 * processed without it.
 */
package com.alipay.mobile.publicplatform.relation;

import com.alipay.mobile.chatsdk.constant.ChatSdkConstants;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.concurrent.ThreadPoolExecutor;

public class RelationSyncCallbackImpl implements ISyncCallback {

    public static final String LOGTAG = "chatsdk_RelationSyncCallbackImpl";

    /**
     * Executor set once in the constructor and used by both callbacks, so message and command
     * tasks share the same pool.
     */
    ThreadPoolExecutor pool;

    /**
     * 构造方法
     */
    public RelationSyncCallbackImpl() {
        //初始化线程池
        pool = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }

    /**处理推送消息
     * @see ISyncCallback#onReceiveMessage(com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage)
     */
    @Override
    public void onReceiveMessage(final SyncMessage message) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                LogUtilChat.i(LOGTAG, "onReceiveMessage: [ RelationSyncCallbackImpl ]");
                try {
                    // The lock is shared through ChatSdkConstants, so this task waits for any
                    // other holder and its processing is serialized with theirs. The finally block
                    // releases the lock even when processing throws, and such exceptions are only
                    // logged.
                    ChatSdkConstants.SYNC_MSG_HANDLER_LOCK.lock();
                    RelationRecv.getInstance().processSyncMsg(message);

                } catch(Exception e) {
                    LogCatUtil.error(LOGTAG, e);
                } finally {
                    //解锁
                    ChatSdkConstants.SYNC_MSG_HANDLER_LOCK.unlock();
                }
            }
        });
    }

    /**处理推送命令
     * @see ISyncCallback#onReceiveCommand(com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand)
     */
    @Override
    public void onReceiveCommand(final SyncCommand syncCommand) {
        // toString runs on the caller's thread before anything is queued, so a null command throws
        // here rather than inside the pool.
        LogCatUtil.info(LOGTAG, "onReceiveCommand: [ RelationSyncCallbackImpl ] , syncCommand = " + syncCommand.toString());
        // Unlike messages, commands run without SYNC_MSG_HANDLER_LOCK and without a catch inside
        // the task.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                //处理推送命令
                RelationRecv.getInstance().processSyncCmd(syncCommand);
            }
        });
    }

}
