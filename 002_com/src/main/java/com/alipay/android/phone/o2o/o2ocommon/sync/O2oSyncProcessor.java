/*
 * Routes long-link sync traffic for each business key (biz) through one singleton. registerSync
 * and registerSendSyncMsg register this object with LongLinkSyncService and record the caller's
 * O2oSyncCallback under that biz; the service then calls back here and the processor fans out to
 * every recorded callback. Incoming commands and messages are dispatched on the IO pool from a
 * copy of the callback list, and their receipt is reported right after the task is queued, not
 * after the callbacks finish. Send results are dispatched on the thread that delivers them. Every
 * public method looks the service up lazily and keeps it once found.
 */
package com.alipay.android.phone.o2o.o2ocommon.sync;

import com.alipay.android.phone.o2o.o2ocommon.h5bridge.H5SyncDataPlugin;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncUpCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 消息同步的回调处理中心 ，所有都从这里分发
 * 
 */
public class O2oSyncProcessor implements ISyncCallback, ISyncUpCallback {

    /**
     * Null until a register, send or unregister call finds the service; the receive handlers use
     * it to report receipt.
     */
    private LongLinkSyncService longLinkSyncService;

    private static O2oSyncProcessor instance;

    /**
     * Looks the IO executor up again on every dispatch instead of caching it.
     */
    private static ThreadPoolExecutor getIoExecutor() {
        return ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class))
                .acquireExecutor(TaskScheduleService.ScheduleType.IO);
    }

    /**
     * 根据biz存放对象回调处理类
     */
    Map callbacksByBiz = new HashMap();

    private O2oSyncProcessor() {
    }

    /**
     * synchronized so that concurrent first calls create only one processor.
     */
    public static synchronized O2oSyncProcessor getInstance() {
        if (instance == null) {
            instance = new O2oSyncProcessor();
        }
        return instance;
    }

    @Override
    public void onReceiveCommand(final SyncCommand command) {
        if (command != null) {
            getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String biz = command.biz;
                    List list = callbacksOf(biz);
                    if (list != null) {
                        // Callbacks run in registration order; the cast holds because addCallback
                        // only stores O2oSyncCallback instances.
                        for (Object object : list) {
                            ((O2oSyncCallback) object).onReceiveCommend(command);
                        }
                    }
                }

            });
            // Runs on the delivering thread straight after queuing, so the acknowledgement does
            // not wait for the callbacks.
            longLinkSyncService.reportCmdReceived(command.userId, command.biz, command.id);
        }

    }

    @Override
    public void onReceiveMessage(final SyncMessage message) {

        getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String biz = message.biz;
                // Every message goes to the web bridge before the native callbacks, whether or not
                // any callback is registered for its biz.
                H5SyncDataPlugin.sendToWeb(biz, message.msgData);
                List list = callbacksOf(biz);
                if (list != null) {
                    for (Object object : list) {
                        ((O2oSyncCallback) object).onReceiveMessage(message);
                    }
                }
            }
        });
        longLinkSyncService.reportMsgReceived(message.userId, message.biz, message.id);
    }

    /**
     * A copy of the callbacks registered for biz, taken under the lock, or null when there are
     * none; the receive paths run on the IO pool while registration runs on the caller's thread.
     */
    private List callbacksOf(String biz) {
        synchronized (callbacksByBiz) {
            List list = (List) callbacksByBiz.get(biz);
            return list == null ? null : new ArrayList(list);
        }
    }

    /**
     * Adds the callback to the list of biz under the lock, creating the list if needed; an
     * instance already there is not added again.
     */
    private void addCallback(String biz, O2oSyncCallback callback) {
        synchronized (callbacksByBiz) {
            List list = (List) callbacksByBiz.get(biz);
            if (list == null) {
                list = new ArrayList();
                callbacksByBiz.put(biz, list);
            }
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }
    }

    @Override
    public void onSyncUpResult(String biz, String msgId, ISyncUpCallback.SyncUpState state) {
        // Unlike the receive paths, this dispatch runs on the calling thread.
        List list = callbacksOf(biz);
        if (list != null) {
            for (Object object : list) {
                ((O2oSyncCallback) object).onSyncUpResult(biz, msgId, state);
            }
        }
    }

    /**
     * The callback goes into the same per-biz list that received commands and messages use, so it
     * is invoked for those on this biz as well.
     */
    public void registerSendSyncMsg(String biz, O2oSyncCallback callback) {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayUtils.getExtServiceByInterface(LongLinkSyncService.class);
        }
        // If the service cannot be found, the callback is not stored either and will receive
        // nothing.
        if (longLinkSyncService != null) {
            longLinkSyncService.registerSendCallback(biz, this);
            // 缓存biz回调
            addCallback(biz, callback);
        }
    }

    /**
     * 注册biz的同步消息回调
     * 
     * @param biz
     */
    public void registerSync(String biz, O2oSyncCallback callback) {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayUtils.getExtServiceByInterface(LongLinkSyncService.class);
        }
        if (longLinkSyncService != null) {
            longLinkSyncService.registerBizCallback(biz, this);
            // 缓存biz回调
            addCallback(biz, callback);
        }
    }

    public void sendSyncUpMsg(SyncUpMessage syncUpMessage) {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayUtils.getExtServiceByInterface(LongLinkSyncService.class);
        }
        if (longLinkSyncService != null) {
            // When the service cannot be found, the message is dropped without any error.
            longLinkSyncService.sendSyncMsg(syncUpMessage);
        }
    }

    public void unregisterSync(String biz) {
        if (longLinkSyncService == null) {
            longLinkSyncService = (LongLinkSyncService) AlipayUtils.getExtServiceByInterface(LongLinkSyncService.class);
        }
        if (longLinkSyncService != null) {
            // Drops every callback for the biz, including those from both register methods, since
            // they share one list.
            longLinkSyncService.unregisterBiz(biz);
            // 清除biz callback
            synchronized (callbacksByBiz) {
                callbacksByBiz.remove(biz);
            }
        }
    }
}
