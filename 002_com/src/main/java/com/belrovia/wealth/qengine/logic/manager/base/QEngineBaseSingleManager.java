/*
 * Keeps one repeating request per strategy key and sends each RPC outcome either to the callback
 * registered for that strategy in the model map or to a one-shot callback. requestDataInRealTime
 * queues a ScheduleTask that calls the subclass's requestDataWithFixedTime on every run, and
 * initQEngineResponseListener builds the listener that handles responses. That listener takes the
 * fixed-time handlers when the refresh type is sync and the manager supports looping or sync, and
 * the once handlers otherwise. unRegister undoes all of this under the instance lock.
 */
package com.belrovia.wealth.qengine.logic.manager.base;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.helper.QEngineSyncHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineThreadHelper;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineResponseListener;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineSingleRpcProcesser;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask;
import com.belrovia.wealth.qengine.core.utils.QEngineConfigUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.model.QEngineManagerModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.List;

/**
 * 提供单独请求的管理类管理类的基类
 */
public abstract class QEngineBaseSingleManager<Resp> extends QEngineBaseManager implements IQEngineSingleRpcProcesser {
    /**
     * constructor
     *
     * @param dataType
     * @param managerType
     */
    public QEngineBaseSingleManager(int dataType, int managerType) {
        super(dataType, managerType);
    }

    /**
     * 生成一个定时请求的任务，添加到队列中
     * @param symbolList
     * @param managerId
     * @param singleStrategy
     */
    private void addScheduleTask(final List symbolList, final String managerId,
                                 final QEngineSingleStrategy singleStrategy) {
        // Only one task exists per managerId, so a second call with the same id is ignored. The
        // first call's symbol list and strategy stay in use until unRegister removes the task.
        if (mScheduleTaskMap.get(managerId) == null) {
            final QEngineRPCTask.ScheduleTask scheduleTask = new QEngineRPCTask.ScheduleTask() {
                @Override
                public void run() {
                    requestDataWithFixedTime(symbolList, managerId, singleStrategy);
                }
            };
            // The map entry lets unRegister find this exact task instance and take it off the
            // QEngineRPCTask queue.
            mScheduleTaskMap.put(managerId, scheduleTask);
            QEngineRPCTask.getInstance().add(scheduleTask);
        }
    }

    /**
     *  获取监听器
     * @param strategy
     * @param singleStrategy
     * @param callback
     * @return
     */
    public IQEngineResponseListener initQEngineResponseListener(final String strategy, final QEngineSingleStrategy singleStrategy, final QEngineDataCallback callback) {
        return new IQEngineResponseListener() {
            @Override
            public void onSuccess(final Object response) {
                // The first outcome of any kind sets the inherited flag, whether it is a success,
                // failure or exception; nothing here ever clears it.
                if (!isRPCInitFinish) {
                    isRPCInitFinish = true;
                }
                // Success handling runs on the executor named "IO", off the thread that delivered
                // the response. The failure and exception handlers below run on the delivering
                // thread.
                QEngineThreadHelper.getExecutor("IO").execute(new Runnable() {
                    @Override
                    public void run() {
                        // On the looping path the result goes to the callback stored for strategy
                        // in the model map, not to the callback argument. Otherwise
                        // onDataSuccessOnce gets the caller's callback.
                        if (QEngineConstants.isRefreshTypeIsSync(singleStrategy, mDataType) && (isSupportRPCLoop() || isSupportSync())) {
                            onDataSuccessFixedTime(response, singleStrategy, strategy);
                            QEngineLogger.logBehave("RPC_LOOP_RESPONSE", QEngineLogger.getDataTypeStr(singleStrategy.getDataType()), "RPC_LOOP_RESPONSE_SUCCESS");
                        } else {
                            onDataSuccessOnce(response, singleStrategy, callback);
                        }
                    }
                });

            }

            @Override
            public void onFail(Object response) {
                // These fixed defaults are reported when the response is null. Otherwise
                // getErrorCodeAndDesc must return at least two entries, with the code first and
                // the description second.
                String code = "-123456";
                String desc = "onFail";
                if (response != null) {
                    String[] strs = getErrorCodeAndDesc(response);
                    code = strs[0];
                    desc = strs[1];
                }
                if (QEngineConstants.isRefreshTypeIsSync(singleStrategy, mDataType) && (isSupportRPCLoop() || isSupportSync())) {
                    onDataFailFixedTime(strategy, code, desc, singleStrategy.getRefreshType());
                    QEngineLogger.logBehave("RPC_LOOP_RESPONSE", QEngineLogger.getDataTypeStr(singleStrategy.getDataType()), "RPC_LOOP_RESPONSE_FAIL");
                } else {
                    onDataFailOnce(callback, code, desc, singleStrategy.getRefreshType());
                }
                if (!isRPCInitFinish) {
                    isRPCInitFinish = true;
                }
            }

            @Override
            public void onException(Exception e, RpcTask rpcTask) {
                if (QEngineConstants.isRefreshTypeIsSync(singleStrategy, mDataType) && (isSupportRPCLoop() || isSupportSync())) {
                    onDataExceptionFixedTime(e, rpcTask, strategy, singleStrategy.getRefreshType());
                    QEngineLogger.logBehave("RPC_LOOP_RESPONSE", QEngineLogger.getDataTypeStr(singleStrategy.getDataType()), "RPC_LOOP_RESPONSE_EXCEPTION");
                } else {
                    onDataExceptionOnce(e, rpcTask, callback, singleStrategy.getRefreshType());
                }
                if (!isRPCInitFinish) {
                    isRPCInitFinish = true;
                }
            }
        };
    }

    @Override
    public void onDataExceptionFixedTime(Exception e, RpcTask rpcTask, String strategy, int refreshType) {
        // A null exception is logged with an empty message, but the null itself is still passed on
        // to the model callback.
        String msg = "";
        if(e != null) {
            msg = e.toString();
        }
        LoggerFactory.getTraceLogger().error(mTag, "onDataExceptionFixedTime=" + msg);

        // Nothing is reported when no model is registered for the strategy, for example after
        // unRegister removed it while a request was still running.
        if (mManagerModelMap != null && mManagerModelMap.containsKey(strategy)) {
            QEngineManagerModel model = mManagerModelMap.get(strategy);
            if (model != null && model.callback != null) {
                model.callback.onException(mDataType, e, refreshType);
            }
        }
    }

    @Override
    public void onDataFailFixedTime(String strategy, String errCode, String errDesc, int refreshType) {
        if (mManagerModelMap != null  && mManagerModelMap.containsKey(strategy)) {
            QEngineManagerModel model = mManagerModelMap.get(strategy);
            if (model != null && model.callback != null) {
                LoggerFactory.getTraceLogger().error(mTag, "onDataFailFixedTime.errorCode=" + errCode
                + ", errorDesc=" + errDesc);
                model.callback.onFail(mDataType, errCode, errDesc, refreshType);
            }
        }
    }

    @Override
    public void requestDataInRealTime(List symbolList, String strategy, QEngineSingleStrategy singleStrategy, QEngineDataCallback callback) {
        // Only queues the repeating task for strategy; if one already exists for that key, this
        // call changes nothing.
        addScheduleTask(symbolList, strategy, singleStrategy);
    }

    @Override
    public void unRegister(String strategy) {
        synchronized (this) {
            if (!isManagerMapEmpty()) {
                // An unknown or already removed strategy makes the whole call a no-op, so a second
                // unRegister for the same key does nothing.
                if (mManagerModelMap.containsKey(strategy)) {
                    mManagerModelMap.remove(strategy);
                    // The manager is removed from the sync helper for its data type only when its
                    // last strategy is removed.
                    if (mManagerModelMap.isEmpty()) {
                        QEngineSyncHelper.getInstance().removeManager(mDataType, this);
                    }
                    configDataCallback();
                    // The task is taken off the shared QEngineRPCTask queue so no more fixed-time
                    // requests run for this strategy. Its map entry is then dropped, so a later
                    // requestDataInRealTime can queue a new task.
                    if (mScheduleTaskMap.containsKey(strategy)) {
                        QEngineRPCTask.getInstance().remove((QEngineRPCTask.ScheduleTask) mScheduleTaskMap.get(strategy));
                        mScheduleTaskMap.remove(strategy);
                    }
                    // Unregistering the strategy from sync happens only when the global sync
                    // switch is on and this manager supports sync. The behavior log records the
                    // data type and the strategy.
                    if (QEngineConfigUtil.isSyncSwitchOpen() && isSupportSync()) {
                        QEngineSyncHelper.getInstance().unRegister(strategy);
                        QEngineLogger.logBehave("SYNC_UNRIGISTER", QEngineLogger.getDataTypeStr(mDataType), strategy);
                    }
                }
            }
        }
    }

    /**
     * Subclasses send one request for the symbols here; it runs each time the task queued by
     * addScheduleTask fires.
     */
    protected abstract void requestDataWithFixedTime(List symbolList, String strategy, QEngineSingleStrategy singleStrategy);

}
