/*
 * Receives the result of an ad space lookup for the pay success page. A failure is only logged,
 * while a successful list is wrapped in a SpaceInfoDispatcher and run on the activity's UI thread.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdSpaceInfoCallback implements IAdGetSpaceInfoCallBack {
    final PaySuccessActivity activity;

    AdSpaceInfoCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(List list) {
        LoggerFactory.getTraceLogger().error(PaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode fail");
    }

    @Override
    public void onSuccess(final List adAssignDOS) {
        // Posting through runOnUiThread lets the dispatcher touch views on the main thread,
        // whichever thread delivered the result.
        activity.runOnUiThread(new SpaceInfoDispatcher(this, adAssignDOS));
    }
}
