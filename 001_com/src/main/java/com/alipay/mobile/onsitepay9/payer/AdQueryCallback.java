/*
 * Receives the result of an ad space query for the pay success screen. A failure is only logged. A
 * successful list of spaces is wrapped in a SpaceInfoRunnable and run on the activity's UI thread,
 * where the views are changed.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdQueryCallback implements IAdGetSpaceInfoCallBack {
    final PaySuccessActivity activity;
    
    AdQueryCallback(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onFail(List<String> list) {
        // The list passed on failure is not used; nothing on screen changes.
        LoggerFactory.getTraceLogger().error(PaySuccessActivity.TAG, "advertisementService.batchGetSpaceInfoByCode fail");
    }
    
    @Override
    public final void onSuccess(List<SpaceInfo> spaces) {
        final Runnable runnable = new SpaceInfoRunnable(this, spaces);
        activity.runOnUiThread(runnable);
    }
}
