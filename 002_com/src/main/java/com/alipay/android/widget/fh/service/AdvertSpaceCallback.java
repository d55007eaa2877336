/*
 * Reacts to a multi-space ad query by telling the processor's advert listener that adverts came
 * back, without passing the returned data along. An empty list or a failure produces no
 * notification.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.render.engine.utils.ToolsUtils;

import java.util.List;

class AdvertSpaceCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final AdvertDataProcessor processor;

    AdvertSpaceCallback(AdvertDataProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onFail(List spaceCodeList) {


    }

    @Override
    public void onSuccess(List spaceInfoList) {
        if (ToolsUtils.isEmptyList(spaceInfoList)) {
            return;
        }
        if (processor.advertUpdateListener != null) {
            processor.advertUpdateListener.onAdvertReturned();
        }

    }
}
