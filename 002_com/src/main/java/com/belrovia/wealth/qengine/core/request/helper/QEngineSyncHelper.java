/*
 * Keeps one shared subscription to real-time quotation pushes over the long-link sync channel and
 * routes each pushed item to the processor registered for its data type. Callers register symbol
 * lists under a tag together with a processor. Registering schedules a repeating task that merges
 * every tag's symbols into one subscribe list and sends it as a "subscribe" message-operation RPC
 * through QEngineRPCHelper. Incoming sync messages go to a small thread pool, which acknowledges
 * them, parses their JSON payloads and dispatches each item by its "dt" field. Removing the last
 * tag stops the task, and unRegisterAll also sends a "cancel" RPC and clears all state.
 */
package com.belrovia.wealth.qengine.core.request.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mfinwormhole.common.service.facade.result.MessageOperationResult;
import com.alipay.mfinwormhole.common.service.gw.api.MessageOperationService;
import com.alipay.mfinwormhole.common.service.gw.request.MessageOperationRequest;
import com.alipay.mfinwormhole.shared.model.SubscribeItem;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineBaseRpcProcesser;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask.ScheduleTask;
import com.belrovia.wealth.qengine.core.utils.QEngineSyncUtil;
import com.belrovia.wealth.qengine.logic.manager.interfaces.ISyncInterface;
import com.belrovia.wealth.qengine.logic.model.QEngineSyncItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class QEngineSyncHelper implements ISyncCallback, ISyncInterface {
    private static final String BIZ_TYPE = "WH-RT-QUOTATION";
    private static final String TAG = "QEngineSyncHelper";
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile QEngineSyncHelper mSyncServer = null;
    LongLinkSyncService mLongLinkSyncService;
    /**
     * Maps an Integer data type to the single processor that receives pushed items of that type;
     * every access is guarded by synchronized(this).
     */
    private Map mManagerList;
    /**
     * Rebuilt from mSymbolListMap by configItemsList before each subscribe RPC, so it never
     * carries stale items between heartbeats.
     */
    private List mSubscribeItems = new ArrayList();
    /**
     * Maps each caller's tag to its QEngineSyncItemModel; registering the same tag again replaces
     * the earlier symbol list.
     */
    private Map mSymbolListMap = new HashMap();
    private ScheduleTask mSyncScheduleTask;
    /**
     * Only the exact text "true", in any case, turns on the extra debug logging in
     * onReceiveMessage.
     */
    private String mLogSwitch;
    private ThreadPoolExecutor executor;

    /**
     * The sync callback is registered last, after the executor and log switch exist. onReceiveMessage
     * still re-creates a null executor and tolerates a null switch.
     */
    private QEngineSyncHelper() {
        this.mManagerList = new HashMap();
        this.initSyncTask();
        this.initThreadPoolExecutor();
        this.initLogSwitch();
        this.initLongLinkSyncService();
    }

    /**
     * Sends an empty item list with action "cancel" on a background thread; the result only
     * reaches the fresh helper, which has no response listener.
     */
    private void cancelMessageOperation() {
        (new QEngineRPCHelper()).doRpcRequest(this.initRpcRequest(new ArrayList(), "message_operation", "cancel"), new QEngineSyncHelper.MessageOPerationRunnable());
        LoggerFactory.getTraceLogger().info("QengineLog", "取消Sync任务");
    }

    /**
     * Merges the symbol lists of all tags into mSubscribeItems with one SubscribeItem per key. For
     * example, if tag A yields key K with expectDataType "qs" and tag B yields K with "bal", the
     * list ends up holding a single item for K with type "qs,bal".
     */
    private void configItemsList() {
        Map itemMap = new HashMap();
        if(!itemMap.isEmpty()) {
            itemMap.clear();
        }

        if(this.mSubscribeItems != null && !this.mSubscribeItems.isEmpty()) {
            this.mSubscribeItems.clear();
        }

        if(this.mSymbolListMap != null && !this.mSymbolListMap.isEmpty()) {
            for(Iterator keyIterator = this.mSymbolListMap.keySet().iterator(); keyIterator.hasNext(); ) {
                String itemKey = (String)keyIterator.next();
                QEngineSyncItemModel model = (QEngineSyncItemModel)this.mSymbolListMap.get(itemKey);
                Map subscribeItems = QEngineSyncUtil.initItemMapFromSymbolList(model.symbolList, model.dataType);
                if(subscribeItems != null && !subscribeItems.isEmpty()) {
                    Iterator itemKeyIterator = subscribeItems.keySet().iterator();

                    while(itemKeyIterator.hasNext()) {
                        String key = (String)itemKeyIterator.next();
                        SubscribeItem item = (SubscribeItem)subscribeItems.get(key);
                        if(!itemMap.containsKey(key)) {
                            itemMap.put(key, item);
                            this.mSubscribeItems.add(item);
                        } else {
                            // merge the expected data types of items with the same key
                            SubscribeItem oldItem = (SubscribeItem)itemMap.get(key);
                            // indexOf is a substring test, so a type already present in the
                            // comma-joined string is not appended a second time.
                            if(oldItem.expectDataType.indexOf(item.expectDataType) == -1) {
                                // The merged item is removed and added again, which moves it to
                                // the end of the list.
                                this.mSubscribeItems.remove(oldItem);
                                oldItem.expectDataType = oldItem.expectDataType + "," + item.expectDataType;
                                itemMap.put(key, oldItem);
                                this.mSubscribeItems.add(oldItem);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Lazily creates the singleton; the constructor registers the sync callback, so it runs at
     * most once.
     */
    public static QEngineSyncHelper getInstance() {
        if(mSyncServer == null) {
            synchronized(QEngineSyncHelper.class) {
                if(mSyncServer == null) {
                    mSyncServer = new QEngineSyncHelper();
                }
            }
        }

        return mSyncServer;
    }

    private void initLogSwitch() {
        ConfigService serv = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        // A missing config value falls back to "false", which keeps debug logging off.
        this.mLogSwitch = serv.getConfig("kAFwealthStockSyncLogKey");
        if(this.mLogSwitch == null) {
            this.mLogSwitch = "false";
        }

    }

    final void initLongLinkSyncService() {
        this.mLongLinkSyncService = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        // From this point onward onReceiveMessage may be called for the quotation biz type.
        this.mLongLinkSyncService.registerBizCallback("WH-RT-QUOTATION", this);
    }

    private void initSyncTask() {
        // Each scheduled run rebuilds the subscribe list and resends it, which acts as a
        // subscription heartbeat.
        this.mSyncScheduleTask = new ScheduleTask() {
            public void run() {
                QEngineSyncHelper.this.requestMessageOperation();
            }
        };
    }

    private void initThreadPoolExecutor() {
        // Uses 3 core threads, at most 6 threads, a 30 second keep-alive and a queue of 5. When
        // all 6 threads are busy and the queue is full, DiscardOldestPolicy drops the oldest
        // queued message to make room for the new one.
        this.executor = new ThreadPoolExecutor(3, 6, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(5), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Expects a JSON array whose objects carry the real payload as a JSON string under "pl".
     * Entries that are null or have an empty "pl" are skipped.
     */
    final void parseJsonArrayStr(String jsonStr) {
        if(!TextUtils.isEmpty(jsonStr)) {
            JSONArray jsonArray = JSONArray.parseArray(jsonStr);
            if(jsonArray != null) {
                for(int i = 0; i < jsonArray.size(); ++i) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    if(jo != null) {
                        String pl = jo.getString("pl");
                        if(!TextUtils.isEmpty(pl)) {
                            this.parseJsonObjectStr(pl);
                        }
                    }
                }
            }
        }

    }

    /**
     * Dispatches only when code, dt and data are all non-empty. "qs" and "qd" both go to data type
     * 4, "bal" goes to 8 and "tick" goes to 256. Any other dt is dropped, but it is still logged.
     */
    private void parseJsonObjectStr(String jsonStr) {
        JSONObject jo = JSONObject.parseObject(jsonStr);
        if(jo != null) {
            String code = jo.getString("code");
            String dataType = jo.getString("dt");
            String data = jo.getString("data");
            if(!TextUtils.isEmpty(code) && !TextUtils.isEmpty(dataType) && !TextUtils.isEmpty(data)) {
                if(!"qs".equals(dataType) && !"qd".equals(dataType)) {
                    if("bal".equals(dataType)) {
                        this.notifyManagers(8, code, data);
                    } else if("tick".equals(dataType)) {
                        this.notifyManagers(256, code, data);
                    }
                } else {
                    this.notifyManagers(4, code, data);
                }

                LoggerFactory.getTraceLogger().info("TestSyncMessageParseClass", "code=" + code + ",dt=" + dataType + ", data=" + data);
            }
        }

    }

    /**
     * Does nothing when no tag yields any items, so no empty subscribe RPC is sent.
     */
    final void requestMessageOperation() {
        this.configItemsList();
        if(this.mSubscribeItems != null && !this.mSubscribeItems.isEmpty()) {
            // Uses a new helper for every call, and no listener is set on it, so the RPC result is
            // only logged by the base subscriber.
            QEngineRPCHelper mRpcHelper = new QEngineRPCHelper();
            MessageOperationRequest request = this.initRpcRequest(this.mSubscribeItems, "message_operation", "subscribe");
            mRpcHelper.doRpcRequest(request, new QEngineSyncHelper.MessageOPerationRunnable());
            if(this.mSubscribeItems != null && !this.mSubscribeItems.isEmpty()) {
                LoggerFactory.getTraceLogger().info("QengineLog", "Sync心跳请求：mSubscribeItems.size()->" + this.mSubscribeItems.size());
            }

        }
    }

    /**
     * Only a full unregister (true) tells the server to cancel. Removing the last tag only stops
     * the local heartbeat.
     */
    private void stopSyncRequest(boolean isAlipayLogout) {
        QEngineRPCTask.getInstance().remove(this.mSyncScheduleTask);
        if(isAlipayLogout) {
            this.cancelMessageOperation();
        }

    }

    /**
     * The first processor for a data type wins, and later ones for the same type are ignored.
     * Passing a null manager replaces the whole map with an empty one.
     */
    public void addManager(int dataType, IQEngineBaseRpcProcesser manager) {
        synchronized(this) {
            if(manager == null) {
                this.mManagerList = new HashMap();
            }

            if(manager != null && !this.mManagerList.containsKey(dataType)) {
                this.mManagerList.put(dataType, manager);
            }

        }
    }

    /**
     * The list is stored by reference, not copied, so the request sees any later changes to
     * mSubscribeItems.
     */
    public MessageOperationRequest initRpcRequest(List itemList, String scene, String action) {
        MessageOperationRequest request = new MessageOperationRequest();
        request.scene = scene;
        request.action = action;
        request.subscribeItems = itemList;
        return request;

    }

    /**
     * The processor is read under the lock but called outside it, so its callback runs without
     * holding this helper's monitor.
     */
    public void notifyManagers(int dataType, String code, String data) {
        IQEngineBaseRpcProcesser manager;
        synchronized(this) {
            manager = (IQEngineBaseRpcProcesser)this.mManagerList.get(dataType);
        }
        if(manager != null) {
            manager.onDataSuccessSync(code, data);
        }

    }

    public void onReceiveCommand(SyncCommand command) {
    }

    /**
     * Messages with an empty userId are ignored. Parsing and acknowledgement run on the pool
     * thread, which keeps this callback short.
     */
    public void onReceiveMessage(final SyncMessage message) {
        if(message != null && !TextUtils.isEmpty(message.userId)) {
            LoggerFactory.getTraceLogger().info("QEMonitor", "Sync获取到的数据是："+message.msgData);

            if(this.mLogSwitch != null && "true".equalsIgnoreCase(this.mLogSwitch)) {
                LoggerFactory.getTraceLogger().debug("QEngineSyncHelper", "获取到的数据是：" + message.msgData);
                LoggerFactory.getTraceLogger().debug("QEngineSyncHelper", "userid=" + message.userId + ", biz=" + message.biz + ", onReceivedMsg=" + message.msgData);
            }

            if(this.executor == null) {
                this.initThreadPoolExecutor();
            }

            // Drops the message with an error log instead of queueing it when the executor's
            // backlog exceeds 5.
            if(this.executor.getQueue().size() > 5) {
                LoggerFactory.getTraceLogger().error("QEngineSyncHelper", "executor.getQueue()大于5跳过");
            } else {
                this.executor.execute(new Runnable() {
                    public void run() {
                        // Only quotation messages are reported back as received, but every
                        // accepted message is parsed.
                        if("WH-RT-QUOTATION".equals(message.biz)) {
                            if(mLongLinkSyncService == null) {
                                QEngineSyncHelper.this.initLongLinkSyncService();
                            }

                            QEngineSyncHelper.this.mLongLinkSyncService.reportMsgReceived(message.userId, message.biz, message.id);
                        }

                        QEngineSyncHelper.this.parseJsonArrayStr(message.msgData);
                    }
                });
            }

        }
    }

    /**
     * Does nothing for an empty symbol list or an empty tag. Adding the schedule task happens on
     * every call, and any exception is only logged.
     */
    public void register(List symbolList, String tag, int dataType, IQEngineBaseRpcProcesser manager) {
        if(symbolList != null && symbolList.size() != 0 && !TextUtils.isEmpty(tag)) {
            try {
                this.addManager(dataType, manager);
                QEngineSyncItemModel model = new QEngineSyncItemModel();
                model.tag = tag;
                model.dataType = dataType;
                model.symbolList = symbolList;
                if(this.mSymbolListMap == null) {
                    this.mSymbolListMap = new HashMap();
                }

                this.mSymbolListMap.put(tag, model);
                QEngineRPCTask.getInstance().add(this.mSyncScheduleTask, 5, 1);
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    LoggerFactory.getTraceLogger().error("QEngineSyncHelper", e.getMessage());
                }
            }

        }
    }

    public void removeManager(int dataType, IQEngineBaseRpcProcesser manager) {
        synchronized(this) {
            // containsKey is given the autoboxed Integer, which matches the keys stored by
            // addManager. The manager argument is not compared, so any processor registered for
            // the type is removed.
            if(this.mManagerList.containsKey(dataType)) {
                this.mManagerList.remove(Integer.valueOf(dataType));
            }

        }
    }

    /**
     * When the last tag is removed, the heartbeat stops without a cancel RPC. If anything throws,
     * the whole engine is unregistered through QEngineServer.
     */
    public void unRegister(String tag) {
        try {
            LoggerFactory.getTraceLogger().error("QEngineSyncHelper", "unRegister:tag" + tag);
            if(this.mSymbolListMap != null && this.mSymbolListMap.containsKey(tag)) {
                this.mSymbolListMap.remove(tag);
                if(this.mSymbolListMap.isEmpty()) {
                    this.stopSyncRequest(false);
                }
            }
        } catch (Exception e) {
            QEngineServer.getInstance().unRegisterAll();
        }

    }

    /**
     * The order is: stop the heartbeat and send the cancel, then drop the processors, the
     * subscribe items and all tags.
     */
    public void unRegisterAll() {
        this.stopSyncRequest(true);
        synchronized(this) {
            this.mManagerList.clear();
        }
        this.mSubscribeItems.clear();
        this.mSymbolListMap.clear();
    }

    public static class MessageOPerationRunnable implements RpcRunnable {

        public MessageOperationResult execute(Object... args) {
            // args[0] is the request that QEngineBaseRequest passes to the RPC runner as its last
            // argument; only MessageOperationRequest is supported here.
            MessageOperationRequest request = (MessageOperationRequest) args[0];
            MessageOperationService mService = RpcUtil.getRpcProxy(MessageOperationService.class);
            // 核心方法
            return mService.operateMessage(request);

        }
    }
}
