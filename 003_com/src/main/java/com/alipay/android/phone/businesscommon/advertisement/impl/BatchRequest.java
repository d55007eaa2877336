/*
 * Wraps a caller's batch callback so that each success or failure is moved onto the executor's
 * callback path. Each call builds a success or failure task that holds this wrapper and the
 * result, and submits it. A null caller callback makes both methods do nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;
import java.util.Map;

/**
 * Internal callback proxy to handle the request result.
 * 
 */
final class BatchRequest implements IAdGetSpaceInfoCallBack {
    final IAdGetSpaceInfoCallBack callback;
    final Map extInfo;
    
    final AdvertisementServiceImpl owner;

    BatchRequest(AdvertisementServiceImpl advertisementServiceImpl,
			IAdGetSpaceInfoCallBack callback, Map extInfo) {
		super();
		this.owner = advertisementServiceImpl;
		this.callback = callback;
		this.extInfo = extInfo;
	}

	@Override
	public final void onFail(List<String> spaceCodes) {
	    if (callback == null) {
	        return;
	    }
	    AdExecutor.getInstance().submitCallback(new BatchFailTask(this, spaceCodes));
	}

	@Override
	public final void onSuccess(List<SpaceInfo> spaceInfoList) {
	    if (callback == null) {
	        return;
	    }
	    AdExecutor.getInstance().submitCallback(new BatchSuccessTask(this, spaceInfoList));
	}
}
