/*
 * Handles the result of a single ad space query. It reads only the first object in the space and
 * copies the space code, the object id, and the resourceId, jumpUrl and placeHolderUrl entries of
 * its extra-info map into a new VideoModel. It then hands that model to the advert update listener
 * of the AdvertDataProcessor. Missing or empty data ends the call with no notice, and onFail does
 * nothing, so the listener only ever receives models built from well-formed results.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widget.fh.model.VideoModel;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

class AdvertSingleSpaceCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final AdvertDataProcessor processor;

    AdvertSingleSpaceCallback(AdvertDataProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.size() == 0) {
            return;
        }
        // Index 0 alone is used, and any further objects in the list are ignored; the size check
        // above keeps this get in range.
        SpaceObjectInfo objectInfo = spaceInfo.spaceObjectList.get(0);
        if (objectInfo == null || objectInfo.bizExtInfo == null) {
            return;
        }
        VideoModel videoModel = new VideoModel();
        videoModel.spaceCode = spaceInfo.spaceCode;
        videoModel.objectId = objectInfo.objectId;
        // Absent map keys leave the matching model field null rather than stopping the callback.
        videoModel.resourceId = objectInfo.bizExtInfo.get("resourceId");
        videoModel.jumpUrl = objectInfo.bizExtInfo.get("jumpUrl");
        videoModel.placeHolderUrl = objectInfo.bizExtInfo.get("placeHolderUrl");
        // With no listener registered, the built model is simply dropped.
        if (processor.advertUpdateListener != null) {
            FortuneDebugLogger.debug6("FortuneIntroViewDisplayLink", "festivalCallback videoModel : " + videoModel.toString());
            processor.advertUpdateListener.onFestivalAdvertReturned(videoModel);
        }
    }
}
