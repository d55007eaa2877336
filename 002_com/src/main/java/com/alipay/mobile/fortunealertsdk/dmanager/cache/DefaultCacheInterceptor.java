/*
 * Default cache interceptor. On read it drops a card's dataModel in place when its client config
 * has a negative maxAge or when the data model's success flag is not true. On write it returns its
 * input unchanged.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.cache;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

public final class DefaultCacheInterceptor implements CacheInterceptable {

	@Override
	public final ResponseStorage interceptRead(ResponseStorage responseStorage) {
		ResponseStorage resStorage = responseStorage;
		if(resStorage== null || resStorage.responsePB== null || resStorage.responsePB.result== null){
			AlertLog.logInfo("DefaultCacheWriteIntercepter", "cache is null");
		}else{
			ResultPB result = resStorage.responsePB.result;
			if(result.cardModel != null){
				for(CardModelEntryPB entry: result.cardModel){
					if(entry == null){
						continue;
					}
					// A null, zero or positive maxAge keeps the data; only a negative value such
					// as -1 expires it.
					boolean shouldExpired = false;
					if(entry.configModel != null && entry.configModel.clientConfig != null){
						Integer maxAge = entry.configModel.clientConfig.maxAge;
						// maxAge为空按0处理
						if(maxAge != null && maxAge< 0){
							shouldExpired = true;
						}
					}
					if(shouldExpired){
						entry.dataModel = null;
					}
					if(entry.dataModel != null){
						Boolean success = entry.dataModel.success;
						// A null success counts as failure.
						if(!Boolean.TRUE.equals(success)){
							entry.dataModel = null;
						}
					}
				}
			}
		}
		return resStorage;
	}

	@Override
	public final ResponseStorage interceptWrite(ResponseStorage responseStorage) {
		ResponseStorage resStorage = responseStorage;
		return resStorage;
	}

}
