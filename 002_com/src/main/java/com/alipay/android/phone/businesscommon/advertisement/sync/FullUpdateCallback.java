/*
 * Completion callback for the full space reload that a fullUpdate command starts: on success it
 * tells the sync API that the originating command was handled, using that command's user id, biz
 * and id.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

import java.util.List;

final class FullUpdateCallback implements
        AdvertisementService.IAdGetSpaceInfoCallBack {
    final SyncCommandTask parent;

    FullUpdateCallback(SyncCommandTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onFail(List spaceInfoParams) {

    }

    @Override
    public final void onSuccess(List spaceInfoParams) {
        AdLog.logTrace("reportCmdHandled:");
        CdpConfig config = CdpConfig.getInstance();
        AdLog.logInfo("AdSyncServiceHelper.reportCmdHandled:");
        config.syncApi.reportCommandHandled(this.parent.command.userId,
                this.parent.command.biz,
                this.parent.command.id);
        AdLog.logTrace("syncCommand" + this.parent.command.command
                + "重新初始化成功");
    }
}
