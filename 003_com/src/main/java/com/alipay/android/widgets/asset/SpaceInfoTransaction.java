/*
 * A scheduled transaction that passes its SpaceInfo to the receiver together with this
 * transaction's own id.
 */
package com.alipay.android.widgets.asset;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class SpaceInfoTransaction extends TaskScheduleService.Transaction {
    final SpaceInfo info;
    final WealthHomeBroadcastReceiver receiver;

    SpaceInfoTransaction(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver, SpaceInfo spaceInfo) {
        this.receiver = wealthHomeBroadcastReceiver;
        this.info = spaceInfo;
    }

    public final void run() {
        // getId() comes from TaskScheduleService.Transaction, so handleSpaceInfo learns which
        // scheduled transaction delivered the info.
        this.receiver.handleSpaceInfo(this.info, getId());
    }
}
