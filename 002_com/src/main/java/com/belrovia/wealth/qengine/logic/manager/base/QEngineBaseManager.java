/*
 * Base manager for one kind of market data, keyed by symbol codes. register() can first read the
 * local cache on the IO executor, then either send a one-time request or set up polling and sync.
 * For polling and sync it stores one QEngineManagerModel per tag and rebuilds a
 * symbol-to-callbacks map from those models. The data store is created asynchronously, so it may
 * still be null in early calls. mLastDataTimeMap holds the newest data time per symbol so that
 * older results can be discarded. Subclasses supply the request methods and the support flags.
 */
package com.belrovia.wealth.qengine.logic.manager.base;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineDataStoreHelper;
import com.belrovia.wealth.qengine.core.datastore.QEngineIDataStore;
import com.belrovia.wealth.qengine.core.request.helper.QEngineSyncHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineThreadHelper;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineBaseRpcProcesser;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.request.task.QEngineRPCTask;
import com.belrovia.wealth.qengine.core.utils.QEngineConfigUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.interfaces.IQEngineBaseManager;
import com.belrovia.wealth.qengine.logic.manager.interfaces.IQEngineManager;
import com.belrovia.wealth.qengine.logic.model.QEngineManagerModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基础管理类，实现了对所有类型数据的基础请求功能，将存储和获取数据逻辑统一管理起来，方便扩展
 */
public abstract class QEngineBaseManager implements IQEngineBaseRpcProcesser, IQEngineBaseManager, IQEngineManager {

	/**
	 * Tag passed to the trace logger in the failure and exception handlers.
	 */
	public String	mTag				= "QEngineBaseManager";

	/**
	 * Set later on the IO executor by initDataStore, so code that reads it must allow for null, as
	 * forceSaveAll does.
	 */
	protected QEngineIDataStore	mDataStore;

	/**
	 * The constructor does not assign this field; it stays -1 unless a subclass sets it. It is
	 * passed to every callback and used to pick log names.
	 */
	public int					mDataType			= -1;

	// 轮询需要的任务队列
	protected Map				mScheduleTaskMap	= new HashMap();

	/**
	 * Keyed by registration tag, so registering the same tag again replaces the earlier symbols,
	 * strategy and callback.
	 */
	protected ConcurrentHashMap<Object, QEngineManagerModel>		mManagerModelMap	= new ConcurrentHashMap<Object, QEngineManagerModel>();
	/**
	 * Maps each symbol to the list of distinct callbacks registered for it; configDataCallback
	 * rebuilds it from mManagerModelMap.
	 */
	protected ConcurrentHashMap		mMergeCallbackMap	= new ConcurrentHashMap();

	/**
	 * Static, so it is shared by every manager; the merge response listener sets it true on the
	 * first response of any kind.
	 */
	public static boolean		isRPCInitFinish		= false;

	// 默认的UI线程handler
	protected Handler			mHandler			= new Handler(Looper.getMainLooper());

	/**
	 * Only schedules creation of the data store; it is not ready when the constructor returns.
	 */
	public QEngineBaseManager(int industry, int dataType) {
		initDataStore(industry, dataType);
	}

	public void initDataStore(final int platform, final int dataStoreType) {
		// Runs on the IO executor; the null check means a later call does nothing once a store has
		// been set.
		QEngineThreadHelper.getExecutor("IO").execute(new Runnable() {
			public void run() {
				if (mDataStore == null) {
					mDataStore = QEngineDataStoreHelper.getQEngineDataStoreWithDataType(platform, dataStoreType);
				}
			}
		});
    }

	/**
	 * Does nothing while the asynchronous data store creation has not finished.
	 */
	public void forceSaveAll(boolean isRPCInitFinish) {
		if (mDataStore != null) {
			mDataStore.forceSaveAllData(isRPCInitFinish);
		}
	}

	/**
	 * 向缓存管理器和上下拉刷新注册数据
	 * 
	 * @param symbolList
	 *            股票code,或者指数代码
	 * @param tag
	 *            业务需要传过来的tag
	 * @param strategy
	 *            缓存参数设置
	 * @param callback
	 *            接收网络数据的callback
	 */
	public void register(final Object symbolList, final String tag, final QEngineSingleStrategy strategy, final QEngineDataCallback callback) {
		// Throws ClassCastException if symbolList is not a List.
		register((List) symbolList, tag, strategy, callback);
	}

	/**
	 * 向缓存管理器和上下拉刷新注册数据
	 * 
	 * @param symbolList
	 *            股票code,或者指数代码
	 * @param tag
	 *            业务需要传过来的tag
	 * @param strategy
	 *            缓存参数设置
	 * @param callback
	 *            接收网络数据的callback
	 */
	public void register(final List symbolList, final String tag, final QEngineSingleStrategy strategy,
			final QEngineDataCallback callback) {
		// A null or empty list returns before any cache read, request or log entry.
		if (symbolList == null || symbolList.size() == 0) {
			return;
		}
		// 先获取本地数据
		if ((strategy.getRefreshType() & 1) != 0) {

			// The lowest bit of the refresh type asks for a cache read first; with refresh type 3
			// the cache read runs and the network path below runs too.
			QEngineThreadHelper.getExecutor("IO").execute(new Runnable() {
				public void run() {
					requestDataFromDataStore(symbolList, strategy, callback);
				}
			});

			// 日志码-本地缓存注册
			String eventTypeName = QEngineLogger.getDataTypeStr(strategy.getDataType());
			String event = "RPC_LOCALCACHE_RIGISTER";
			QEngineLogger.logBehave(event, eventTypeName, tag);
		}

		// Takes the one-time path when the strategy is not a sync refresh type, or when the
		// subclass supports neither polling nor sync, even if the strategy asks for sync.
		if (!QEngineConstants.isRefreshTypeIsSync(strategy, mDataType) || (!isSupportRPCLoop() && !isSupportSync())) {
			// 不需要同步，直接发one-time请求
			requestDataForOnce(symbolList, strategy, callback);

			// 日志码-One-time注册
			String eventTypeName = QEngineLogger.getDataTypeStr(strategy.getDataType());
			String event = "RPC_ONCE_RIGISTER";
			QEngineLogger.logBehave(event, eventTypeName, tag);

		} else {

			// 日志码-轮询注册
			String eventTypeName = QEngineLogger.getDataTypeStr(strategy.getDataType());
			String event = "RPC_LOOP_RIGISTER";
			QEngineLogger.logBehave(event, eventTypeName, tag);

			// 注册轮询
			if (isSupportRPCLoop()) {
				// In QEngineBaseMergeManager this call already adds the model, rebuilds the
				// callback map and registers sync, so those steps run again below; adding a model
				// under the same tag just replaces it.
				requestDataInRealTime(symbolList, tag, strategy, callback);
			}

			// 设置同步，注册同步
			if (isSupportSync()) {
				registerDataWithSync(symbolList, tag);
			}

			// Stores the registration so polling results and failures can be routed to this
			// callback.
			addManagerModel(symbolList, tag, strategy, callback);

			// Rebuilt after the model is added so that loop results for these symbols reach the
			// new callback.
			configDataCallback();

			// 若开启了RPC更新开关且支持轮询，则不需要立即发一次性请求

			if (!QEngineRPCSwitch.getInstance().getRPCUpdateSwitch()
					|| !isSupportRPCLoop()) {
				// With the update switch off or no polling support, one immediate request is sent
				// so the caller does not wait for the first poll.
				requestDataForOnce(symbolList, strategy, callback);
			}
		}
	}

	/**
	 * 检测缓存和网络返回的数据是否有效
	 */
	protected boolean checkDataVaild(String symbol, long lastDataTime) {
		// A symbol with no recorded time counts as valid.
		boolean isDataVaild = true;

		if (!mLastDataTimeMap.isEmpty() && mLastDataTimeMap.containsKey(symbol)) {
			long curDataTime = (Long) mLastDataTimeMap.get(symbol);
			// 如果比当前DataTime小的数据将废弃
			if (curDataTime > lastDataTime) {
				// Equal times count as valid: with a stored 1000, an incoming 900 is rejected and
				// an incoming 1000 is kept.
				isDataVaild = false;
			}
		}
		return isDataVaild;
	}

	/**
	 * 清空管理的Schedule任务
	 */
	private void clearScheduleTaskMap() {
		if (!isScheduleTaskMapEmpty()) {
			// Keys are cast to String, so a key of another type throws ClassCastException here.
			for (String key : (Set<String>) mScheduleTaskMap.keySet()) {
				QEngineRPCTask.ScheduleTask task = (QEngineRPCTask.ScheduleTask) mScheduleTaskMap.get(key);
				if (task != null) {
					// 移除定时任务
					QEngineRPCTask.getInstance().remove(task);
				}
			}
			mScheduleTaskMap.clear();

			// 停止RPC轮询
			QEngineRPCTask.getInstance().removeAll();
		}
	}

	/**
	 * 清空所有注册信息，下次走新的注册逻辑
	 */
	private void clearRegisterMap() {
		// The merge map is cleared only together with a non-empty model map.
		if (!isManagerMapEmpty()) {
			mManagerModelMap.clear();
			mMergeCallbackMap.clear();
		}
	}

	/**
	 * 撤销所有注册信息
	 */
	public void unRegisterAll() {
		// 清空本地已注册信息
		clearRegisterMap();
		// 清空轮询任务
		clearScheduleTaskMap();
	}

	/**
	 * @Title: isScheduleTaskMapEmpty
	 * @Description: 判断管理轮询任务的mScheduleTaskMap是不是空
	 */
	protected boolean isScheduleTaskMapEmpty() {
		boolean isEmpty = false;

		// A null map also counts as empty.
		if (mScheduleTaskMap == null || mScheduleTaskMap.isEmpty()) {
			isEmpty = true;
		}

		return isEmpty;
	}

	/**
	 * @Title: setLastData
	 * @Description: 记录最新的数据时间
	 */
	protected void setLastData(String symbol, long updateTime) {
		// A zero time is never stored, and neither is a null symbol, which ConcurrentHashMap would
		// reject.
		if (symbol != null && updateTime != 0 && mLastDataTimeMap != null) {
			mLastDataTimeMap.put(symbol, updateTime);
		}
	}

	// 记录每个代码最新的数据时间，用于校验数据是否有效
	public ConcurrentHashMap mLastDataTimeMap = new ConcurrentHashMap();

	/**
	 * 是否支持Sync请求
	 */
	protected abstract boolean isSupportSync();

	/**
	 * 是否支持RPC轮询
	 */
	protected abstract boolean isSupportRPCLoop();

	/**
	 * 注册同步数据
	 */
	protected void registerDataWithSync(List symbolList, String tag) {
		// Both the global sync switch and the subclass's support are required.
		if (QEngineConfigUtil.isSyncSwitchOpen()) {
			if (isSupportSync()) {
				// Passes this manager to the sync helper, keyed by its data type.
				QEngineSyncHelper.getInstance().register(symbolList, tag, mDataType, this);
				// 日志码-同步开关打开,且需要注册
				String eventTypeName = QEngineLogger.getDataTypeStr(mDataType);
				String event = "SYNC_RIGISTER";
				QEngineLogger.logBehave(event, eventTypeName, tag);
			}
		}
	}


	protected void configDataCallback() {
		// Locks on this, like sendResultDataToCallback in the merge subclass, so results are never
		// dispatched from a half-rebuilt map.
		synchronized (this) {
			if (!mMergeCallbackMap.isEmpty()) {
				mMergeCallbackMap.clear();
			}
			
			// Example: tag A with [X, Y] and cb1, tag B with [Y] and cb2 give X→[cb1] and Y→[cb1,
			// cb2].
			for (Object firstObj : mManagerModelMap.keySet()) {
				String firstKey = (String) firstObj;
				QEngineManagerModel model = mManagerModelMap.get(firstKey);
				List symbolList = model.symbolList;
				for (Object innerObj : symbolList) {
					String innerKey = (String) innerObj;
					List<QEngineDataCallback> callList = (List<QEngineDataCallback>) mMergeCallbackMap.get(innerKey);
					if (callList == null) {
						callList = new ArrayList<QEngineDataCallback>();
					}
					// A callback registered under two tags for the same symbol appears only once
					// in that symbol's list.
					if (!callList.contains(model.callback)) {
						callList.add(model.callback);
						mMergeCallbackMap.put(innerKey, callList);
					}
				}
			}
		}
	}

	/**
	 * 管理模型的map是否为空
	 */
	protected boolean isManagerMapEmpty() {
		boolean isEmpty = false;

		if (mManagerModelMap == null || mManagerModelMap.isEmpty()) {
			isEmpty = true;
		}

		return isEmpty;
	}

	/**
	 * @param symbolList
	 * @param strategy
	 * @param callback
	 */
	protected abstract void requestDataForOnce(List<String> symbolList, QEngineSingleStrategy strategy, QEngineDataCallback callback);

	/**
	 * @param symbolList
	 * @param strategy
	 * @param callback
	 */
	protected abstract void requestDataFromDataStore(List<String> symbolList, QEngineSingleStrategy strategy, QEngineDataCallback callback);

	/**
	 * 添加manager的缓存，便于管理和定时更新
	 * 
	 * @param symbolList
	 * @param tag
	 * @param strategy
	 * @param callback
	 */
	protected void addManagerModel(List symbolList, String tag, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
		// Copies the symbols so that later changes to the caller's list do not alter the
		// registration.
		QEngineManagerModel manageModel = new QEngineManagerModel();
		manageModel.symbolList = new ArrayList();
		manageModel.symbolList.addAll(symbolList);
		manageModel.tag = tag;
		manageModel.strategy = strategy;
		manageModel.callback = callback;

		// A null tag throws NullPointerException, since ConcurrentHashMap rejects null keys.
		mManagerModelMap.put(tag, manageModel);
	}

	/**
	 * 更新数据异常
	 * 
	 * @param exception
	 * @param request
	 * @param listener
	 *            上下拉刷新的listener或者TTL设置的listener
	 * @param refreshType
	 */
	public void onDataExceptionOnce(Exception exception, RpcTask request, QEngineDataCallback listener, int refreshType) {
		// A null exception is logged as an empty message but still forwarded to the listener.
		String errMsg = "";
		if (exception != null) {
			errMsg = exception.toString();
		}

		LoggerFactory.getTraceLogger().error(mTag, "onDataExceptionOnce=" + errMsg);
		if (listener != null) {
			listener.onException(mDataType, exception, refreshType);
		}
	}

	/**
	 * 更新数据失败
	 * 
	 * @param listener
	 *            上下拉刷新的listener或者TTL设置的listener
	 * @param errorCode
	 * @param errorDesc
	 * @param refreshType
	 */
	public void onDataFailOnce(QEngineDataCallback listener, String errorCode, String errorDesc, int refreshType) {
		// With no listener the failure is only logged.
		if (listener == null) {
			LoggerFactory.getTraceLogger().error(mTag, "onDataFailOnce.callback=null");
			return;
		}

		LoggerFactory.getTraceLogger().error(mTag, "onDataFailOnce.errorCode=" + errorCode + ", errorDesc=" + errorDesc);
		listener.onFail(mDataType, errorCode, errorDesc, refreshType);
	}

	/**
	 * 更新数据失败返回错误码和错误描述
	 */
	protected abstract String[] getErrorCodeAndDesc(Object resp);

}
