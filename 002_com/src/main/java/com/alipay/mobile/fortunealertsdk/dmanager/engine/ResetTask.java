/*
 * Runnable that clears each non-null request manager, drops the in-memory cache data so the next
 * read reloads it, cancels all RPCs, and only then marks the manager alive.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RequestManagable;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

/**
 * 内部处理的任务类型
 * */
final class ResetTask implements Runnable {

	AlertDataEngineManager cacheManager;

	ResetTask(AlertDataEngineManager mtopRequestService) {
		this.cacheManager = mtopRequestService;
	}

	@Override
	public final void run() {
		AlertLog.logDebug("AlertDataEngineManager", "execute reset");
		for (RequestManagable manage : (java.util.List<RequestManagable>) cacheManager.managers ){
			if(null == manage){
				continue;
			}
			manage.clear();
		}
		cacheManager.cacheManager.mCacheData = null;
		cacheManager.rpcDispatcher.cancelAll();
		cacheManager.isAlive = true;
	}

}
