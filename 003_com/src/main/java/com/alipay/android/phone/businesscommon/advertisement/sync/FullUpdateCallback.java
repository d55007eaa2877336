/*
 * Handles the outcome of a space-info reload. On success it records a full update under the held
 * handler's command userId, biz and id, then logs it. Failure is ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class FullUpdateCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    /**
     * Supplies the command whose userId, biz and id are recorded on success.
     */
    final SyncCommandHandler handler;

    FullUpdateCallback(SyncCommandHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(List<SpaceInfo> spaceInfoList) {
        AdSyncCallback.recordFullUpdate(handler.command.userId, handler.command.biz, handler.command.id);
        AdLogger.d("syncCommand" + handler.command.command + "重新初始化成功");
    }

    @Override
    public final void onFail(List<String> list) {
    }
}
