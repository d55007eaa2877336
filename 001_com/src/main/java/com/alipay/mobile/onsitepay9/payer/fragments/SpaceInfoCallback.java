/*
 * Receives the answer to BatchSpaceInfoTask's batch space-info request: on success it passes the
 * list and the task's service to the fragment's handleAdvertisements, and on failure it only logs
 * an error.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class SpaceInfoCallback
    implements AdvertisementService.IAdGetSpaceInfoCallBack
{

    final BatchSpaceInfoTask task;

    SpaceInfoCallback(BatchSpaceInfoTask batchspaceinfotask)
    {
        task = batchspaceinfotask;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void onFail(List<String> list)
    {
        LoggerFactory.getTraceLogger().error("BarcodePayFragment", "advertisementService.batchGetSpaceInfoByCode fail");
    }

    public final void onSuccess(List<SpaceInfo> list)
    {
        // When the fragment is a BarcodePayFragment_, this call reaches its override, which posts
        // the handling to the UI thread instead of running it inline.
        task.fragment.handleAdvertisements(list, task.service);
    }
}
