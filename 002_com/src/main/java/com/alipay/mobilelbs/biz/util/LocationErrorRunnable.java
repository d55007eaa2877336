/*
 * Wraps a failed location result and its listener in a Runnable whose run passes both, unchanged,
 * to LbsUtil.dispatchLocationFailed, so the failure is delivered on whichever thread executes it.
 */
package com.alipay.mobilelbs.biz.util;

import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class LocationErrorRunnable implements Runnable
{
    final LBSLocationErrorResult result;
    final OnLBSLocationListener listener;
    
    LocationErrorRunnable(final OnLBSLocationListener listener, final LBSLocationErrorResult result) {
        this.listener = listener;
        this.result = result;
    }
    
    public final void run() {
        LbsUtil.dispatchLocationFailed(this.listener, this.result);
    }
}
