/*
 * Receives the advertisement service's space lookup for the barcode-pay tip. On success it hands
 * the list to TipParseTask, which picks the tip with findTipInfo and sends it back to the
 * standalone callbacks. On failure it only logs, so no ACTION_GET_TIP reply is dispatched.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.util.List;

/**
 * Callback for get Ads from AD modules
 *
 */
final class AdSpaceCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    /**
     * Service whose dispatchToCallbacks TipParseTask reaches through this field.
     */
    final StandAloneService service;

    AdSpaceCallback(StandAloneService standAloneService) {
        this.service = standAloneService;
    }

    @Override
    public final void onFail(List list) {
        LoggerFactory.getTraceLogger().error("StandAloneService", "advertisementService.batchGetSpaceInfoByCode fail");
    }

    @Override
    public final void onSuccess(List list) {
        // async
        new TipParseTask(this, list).execute();
    }

    /**
     * find AdSpace by AdSpaceCode
     * @param infos AdSpaceInfos from AD module
     * @return Ad
     */
    static SpaceObjectInfo findTipInfo(List infos) {
        // The list is unchecked, so an element that is not a SpaceInfo throws inside the try, is
        // logged, and the method returns null.
        try {
            for (SpaceInfo spaceInfo : (List<SpaceInfo>)infos) {
                // Only the first entry with this code and a non-empty object list counts, and a
                // match with an empty list is skipped; for example [A(code, empty), B(code, [x,
                // y])] returns x.
                if ("barcodepay_title_desc".equals(spaceInfo.spaceCode)) {
                    if (spaceInfo != null) {
                        if (spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
                            return spaceInfo.spaceObjectList.get(0);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            StandAloneLogger.getInstance().logError("StandAloneService", "", e);
        }
        return null;
    }
}
