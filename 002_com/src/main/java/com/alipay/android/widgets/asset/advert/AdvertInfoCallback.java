/*
 * Turns an advertisement space response into AdvertModule entries in the processor's adverts map,
 * then notifies the processor's listener if one is set.
 */
package com.alipay.android.widgets.asset.advert;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widgets.asset.model.AdvertModule;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.Iterator;

final class AdvertInfoCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final AdvertProcessor processor;

    AdvertInfoCallback(AdvertProcessor processor) {
        this.processor = processor;
    }

    /**
     * On failure the map and the listener are left untouched, so any earlier adverts stay in
     * place.
     */
    public final void onFail() {
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        // The map is cleared first, so a null response or a null object list leaves an empty map
        // rather than stale entries.
        this.processor.adverts.clear();
        AdvertModule module;

        if ((spaceInfo != null) && (spaceInfo.spaceObjectList != null)) {
            Iterator iterator = spaceInfo.spaceObjectList.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                SpaceObjectInfo objectInfo = (SpaceObjectInfo)iterator.next();

                // Null entries in the list are skipped.
                if (objectInfo != null) {
                    module = new AdvertModule();
                    module.setAppId(objectInfo.widgetId);
                    module.setContent(objectInfo.content);
                    module.setObjectId(objectInfo.objectId);

                    // Image URL and mark tag come from the extra info map and stay null when that
                    // map is absent.
                    if (objectInfo.bizExtInfo != null) {
                        module.setImgUrl(objectInfo.bizExtInfo.get("imgUrl"));
                        module.setMarkTag(objectInfo.bizExtInfo.get("markTag"));
                    }

                    // Entries are keyed by widget id, so when two objects share an id only the
                    // later one remains.
                    this.processor.adverts.put(objectInfo.widgetId, module);
                }
            }
        }

        // The listener is told even when no adverts were found.
        if (this.processor.listener != null)

            this.processor.listener.onAdvertReturned();
    }
}
