/*
 * Receives the result of a batch ad-space lookup for the payment success page. On success it hands
 * the list to SpaceInfoDispatcher2 on the activity's UI thread, which renders each space. On
 * failure it only logs, so no ad view changes.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class BatchSpaceInfoCallback implements IAdGetSpaceInfoCallBack {
    final LorrezoPaySuccessActivity activity;

    BatchSpaceInfoCallback(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    public final void onFail(List spaceInfos) {
        LoggerFactory.getTraceLogger().error(LorrezoPaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode fail");
    }

    public final void onSuccess(List spaceInfos) {
        // runOnUiThread runs the dispatcher at once if already on the UI thread and otherwise
        // queues it there. A null or empty list is handled by the dispatcher.
        this.activity.runOnUiThread(new SpaceInfoDispatcher2(this, spaceInfos));
    }
}
