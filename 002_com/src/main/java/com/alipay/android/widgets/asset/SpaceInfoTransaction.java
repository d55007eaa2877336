/*
 * Scheduled task that, when run, hands its SpaceInfo to the receiver's static handleSpaceInfo
 * together with this transaction's own id from getId().
 */
package com.alipay.android.widgets.asset;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class SpaceInfoTransaction extends TaskScheduleService.Transaction
{
    final SpaceInfo info;
    final WealthHomeBroadcastReceiver receiver;

    SpaceInfoTransaction(WealthHomeBroadcastReceiver receiver, SpaceInfo info)
    {
        this.receiver = receiver;
        this.info = info;
    }

    public final void run() {
        WealthHomeBroadcastReceiver.handleSpaceInfo(this.receiver, this.info, getId());
    }
}
