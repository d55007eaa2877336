/*
 * Adds periodic merged requests to the base manager. requestDataInRealTime stores the
 * registration, rebuilds the symbol-to-callbacks map, replaces the manager's single loop task and
 * registers sync. Each loop tick calls the subclass's requestMergeDataWithFixedTime. Responses go
 * through a listener from initQEngineMergeResponseListener, which routes each outcome to either
 * the loop handlers or the one-time handlers. A merged result is converted into a symbol map and
 * split per callback while holding the same lock that configDataCallback uses. unRegister removes
 * a tag and then rebuilds or clears the callbacks and the loop task.
 */
package com.belrovia.wealth.qengine.logic.manager.base;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.helper.QEngineSyncHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineThreadHelper;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineMergeRpcProcesser;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineResponseListener;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask;
import com.belrovia.wealth.qengine.core.utils.QEngineConfigUtil;
import com.belrovia.wealth.qengine.logic.model.QEngineManagerModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 提供启动和结束定时合并请求任务的管理类，各业务管理类继承此类
 */
public abstract class QEngineBaseMergeManager<Req, Resp> extends QEngineBaseManager implements IQEngineMergeRpcProcesser {

	/**
	 * A manager holds at most one loop task; configScheduleTask removes and replaces it.
	 */
	protected QEngineRPCTask.ScheduleTask mRPCLoopTask;

	public QEngineBaseMergeManager(int industry, int dataType) {
		super(industry, dataType);
	}

	/**
	 * 配置定时任务，通知QEngineRPCTask
	 */
	protected void configScheduleTask() {
		// The old task is removed before a new one is added, so registering again never leaves two
		// tasks polling for this manager.
		if (mRPCLoopTask != null) {
			// 移除之前的定时任务
			QEngineRPCTask.getInstance().remove(mRPCLoopTask);
		}
		mRPCLoopTask = null;
		
		// With no registrations no task is added, which stops polling for this manager.
		if (!mManagerModelMap.isEmpty()) {
			mRPCLoopTask = new QEngineRPCTask.ScheduleTask() {

				@Override
				public void run() {
					requestMergeDataWithFixedTime();
				}
			};

			
			QEngineRPCTask.getInstance().add(mRPCLoopTask);
		}

	}

	/**
	 * 创建合并请求的网络响应监听
	 * 
	 * @param isRPCLoop
	 *            是否定时发请求
	 * @param tag
	 * @param strategy
	 * @param callback
	 *            网络请求的数据的回掉
	 */
	public IQEngineResponseListener initQEngineMergeResponseListener(final boolean isRPCLoop,
			final String tag, final QEngineSingleStrategy strategy, final QEngineDataCallback callback) {
        // isRPCLoop is fixed when the listener is created and decides for every callback whether
        // the loop or the one-time handlers run.
        return new IQEngineResponseListener() {
            @Override
            public void onSuccess(final Object object) {
                //判断RPC是否完成初始化,如果没有，设置为完成
                if (!isRPCInitFinish) {
                    // Any first response, whether success, failure or exception, marks RPC
                    // start-up as finished for all managers.
                    isRPCInitFinish = true;
                }

                // Success handling moves to the IO executor, so the business callbacks run on that
                // thread.
                QEngineThreadHelper.getExecutor("IO").execute(new Runnable() {
                    public void run() {
                        if (isRPCLoop) {
                            onMergeDataSuccessFixedTime(object);
                            //监控日志
                            String eventTypeName = QEngineLogger
                                    .getDataTypeStr(mDataType);
                            String event = "RPC_LOOP_RESPONSE";
                            QEngineLogger.logBehave(event, eventTypeName, "RPC_LOOP_RESPONSE_SUCCESS");
                        } else {
                            onDataSuccessOnce(object, strategy, callback);
                        }
                    }
                });

            }

            @Override
            public void onFail(Object object) {
                // These defaults are used only when the response object is null.
                String errorCode = "-123456";
                String errorDesc = "onFail";
                if (object != null) {
                    // The subclass must return at least two elements, the code first and the
                    // description second.
                    String[] errorInfo = getErrorCodeAndDesc(object);
                    errorCode = errorInfo[0];
                    errorDesc = errorInfo[1];
                }

                if (isRPCLoop) {
                    onMergeFailFixedTime(errorCode, errorDesc);
                    //监控日志
                    String eventTypeName = QEngineLogger.getDataTypeStr(mDataType);
                    String event = "RPC_LOOP_RESPONSE";
                    QEngineLogger.logBehave(event, eventTypeName, "RPC_LOOP_RESPONSE_FAIL");
                } else {
                    // One-time failures go only to the callback captured with this listener.
                    onDataFailOnce(callback, errorCode, errorDesc, strategy.getRefreshType());
                }

                //判断RPC是否完成初始化,如果没有，设置为完成
                if (!isRPCInitFinish) {
                    isRPCInitFinish = true;
                }
            }

            @Override
            public void onException(Exception exception, RpcTask request) {
                if (isRPCLoop) {
                    onMergeExceptionFixedTime(exception, request);
                    //监控日志
                    String eventTypeName = QEngineLogger.getDataTypeStr(mDataType);
                    String event = "RPC_LOOP_RESPONSE";
                    QEngineLogger.logBehave(event, eventTypeName, "RPC_LOOP_RESPONSE_EXCEPTION");
                } else {
                    onDataExceptionOnce(exception, request, callback, strategy.getRefreshType());
                }

                //判断RPC是否完成初始化,如果没有，设置为完成
                if (!isRPCInitFinish) {
                    isRPCInitFinish = true;
                }
            }

        };
	}

	/**
	 * 转换各业务接口返回的pb，为一个Map，map的key为每个代码，map的value为每个代码最新结果
	 */
	protected abstract Map convertResultPBToQEngineModel(Object object);

	/**
	 * 将结果按代码分发给注册的回调
	 * 
	 * @param result
	 */
	public void sendResultDataToCallback(Object result) {
		synchronized (this) {

			// With no registered callbacks the result is not even converted.
			if (mMergeCallbackMap.isEmpty()) {

				return;
			}

			// 业务提供的接口，一次性返回大集合的PB,PB转map,用于快速缓存和回捞
			Map dataListMap = convertResultPBToQEngineModel(result);

			if (dataListMap == null || dataListMap.size() == 0) {

				return;
			}

			// 由于上层的注册信息是代码与用户是多对多的关系，merge是代码与listener的关系
			// 查询到每个用户的listener，再向其发响应代码的结果，最后由listener统一到用户
			Map<QEngineDataCallback, Map<String, Object>> responseCallbackMap = new HashMap<QEngineDataCallback, Map<String, Object>>();

			// Groups the data by callback so each callback gets one call. Example: result {X:a,
			// Y:b} with X→[cb1] and Y→[cb1, cb2] gives cb1 {X:a, Y:b} and cb2 {Y:b}.
			for (String symbolKey : (Set<String>) dataListMap.keySet()) {

				Object model = dataListMap.get(symbolKey);

				// 查询代码绑定的listener列表
				List<QEngineDataCallback> qengineDataCallbackList = (List<QEngineDataCallback>) mMergeCallbackMap.get(symbolKey);

				// Symbols in the result that nobody registered for are dropped.
				if (qengineDataCallbackList == null || qengineDataCallbackList.isEmpty()) {

					continue;
				}

				for (QEngineDataCallback qengineDataCallback : qengineDataCallbackList) {

					if (!responseCallbackMap.containsKey(qengineDataCallback)) {
						// 向每个listener返回相应的代码推送Map
						Map<String, Object> resultMap = new HashMap<String, Object>();
						resultMap.put(symbolKey, model);

						responseCallbackMap.put(qengineDataCallback, resultMap);

					} else {

						Map<String, Object> currentResultMap = responseCallbackMap.get(qengineDataCallback);

						if (!currentResultMap.containsKey(symbolKey)) {

							currentResultMap.put(symbolKey, model);

							responseCallbackMap.put(qengineDataCallback, currentResultMap);
						}

					}

				}

			}

			if (!responseCallbackMap.isEmpty()) {

				for (QEngineDataCallback qengineDataCallback : responseCallbackMap.keySet()) {

					Map<String, Object> resultMap = responseCallbackMap.get(qengineDataCallback);

					if (qengineDataCallback != null && resultMap != null) {

						// Refresh type 2 marks merged loop results; the loop failure and exception
						// paths also pass 2.
						qengineDataCallback.onSuccess(resultMap, mDataType, 2);

						LoggerFactory.getTraceLogger().info(mTag, "返回给业务方：onMergeDataSuccessFixedTime.result=" + resultMap.toString());


					}
				}
			}
		}
	}

	/**
	 * 定时请求失败的时候，通知所有注册的回调
	 * 
	 * @param errorCode
	 * @param errorDesc
	 */
	public void onMergeFailFixedTime(String errorCode, String errorDesc) {
		LoggerFactory.getTraceLogger().error(mTag, "onMergeFailFixedTime=errorCode:" + errorCode + ",errorMsg:" + errorDesc);

		// Notifies once per registered tag, so a callback registered under two tags gets two
		// calls, unlike the deduplicated success dispatch.
		if (!mManagerModelMap.isEmpty()) {

			for (Object firstLevelkey : mManagerModelMap.keySet()) {

				String regTag = (String) firstLevelkey;

				QEngineManagerModel manageModel = mManagerModelMap.get(regTag);

				if (manageModel.callback != null) {

					manageModel.callback.onFail(mDataType, errorCode, errorDesc, 2);
				}
			}

		}
	}

	/**
	 * 定时请求异常的时候，通知所有注册的回调
	 * 
	 * @param exception
	 * @param request
	 */
	public void onMergeExceptionFixedTime(Exception exception, RpcTask request) {
		// A null exception is still forwarded to each callback; only the log message is empty.
		String errMsg = "";
		if (exception != null) {
			errMsg = exception.toString();
		}

		LoggerFactory.getTraceLogger().error(mTag, "onMergeExceptionFixedTime=" + errMsg);

		if (!mManagerModelMap.isEmpty()) {

			for (Object firstLevelkey : mManagerModelMap.keySet()) {

				String regTag = (String) firstLevelkey;

				QEngineManagerModel manageModel = mManagerModelMap.get(regTag);

				if (manageModel.callback != null) {

					manageModel.callback.onException(mDataType, exception, 2);
				}
			}

		}
	}

	protected abstract void saveDataToDB(Object result);

	/**
	 * 定时发请求
	 */
	protected abstract void requestMergeDataWithFixedTime();

	/**
	 * @param symbolList
	 * @param tag
	 * @param strategy
	 * @param qengineDataCallback
	 */
	public void requestDataInRealTime(List symbolList, String tag, final QEngineSingleStrategy strategy, 
			QEngineDataCallback qengineDataCallback) {

		// The model is added first, so the map rebuild and configScheduleTask see it; otherwise
		// the map could be empty and no task would start.
		addManagerModel(symbolList, tag, strategy, qengineDataCallback);

		// 注册到更新回捞接口
		configDataCallback();

		// 设置定时发请求的任务
		configScheduleTask();
		
		// 注册SYNC
		registerDataWithSync(symbolList, tag);
	}

	/**
	 * 撤销指定tag的注册信息
	 * 
	 * @param regTag
	 */
	public void unRegister(String regTag) {
		// If nothing is registered, the call does nothing at all, including sync unregistering and
		// task reconfiguration.
		if (!isManagerMapEmpty()) {
			if (mManagerModelMap.containsKey(regTag)) {
				mManagerModelMap.remove(regTag);
			}

			// 取消后，看看有没有symbol没取消订阅，有的话，正常重新缓存
			if (!mManagerModelMap.isEmpty()) {
				// Rebuilding drops callbacks of the removed tag and keeps symbols still wanted by
				// other tags.
				configDataCallback();
			} else {
				// Once the last registration is gone, the symbol map is emptied and the manager is
				// detached from the sync helper for its data type.
				mMergeCallbackMap.clear();
				if (mManagerModelMap.isEmpty()) {
					QEngineSyncHelper.getInstance().removeManager(mDataType, this);
				}
			}

			// 同步开关打开
			if (QEngineConfigUtil.isSyncSwitchOpen()) {
				if (isSupportSync()) {
					// Sync is unregistered by tag even if that tag was not in the model map.
					QEngineSyncHelper.getInstance().unRegister(regTag);
					// 日志码-统计同步反注册
					String eventTypeName = QEngineLogger.getDataTypeStr(mDataType);
					String event = "SYNC_UNRIGISTER";
					QEngineLogger.logBehave(event, eventTypeName, regTag);
				}

			}
			// With no models left this only removes the old loop task; otherwise it installs a
			// fresh one.
			configScheduleTask();
		}
	}


}
