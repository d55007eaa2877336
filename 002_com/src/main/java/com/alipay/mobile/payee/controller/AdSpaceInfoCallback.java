/*
 * Receives ad space results and runs each SpaceInfo through BizController.updateSpaceInfo by way
 * of SpaceInfoMapper. It then ORs the returned flags with BooleanOrFunction and refreshes the
 * business card container when any space brought new content. Failures are ignored.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.payee.util.fp.Function1;
import com.alipay.mobile.payee.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class AdSpaceInfoCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {

    final BizController controller;

    public AdSpaceInfoCallback(BizController controller) {
        super();
        this.controller = controller;
    }

    public final void onFail(List failedSpaceCodes) {
    }

    public final void onSuccess(List spaceInfos) {
        Stream stream = Stream.of(spaceInfos);
        Function1 mapper = new SpaceInfoMapper(this);
        List mapped = new ArrayList<>();
        // Every space is mapped, so updateSpaceInfo stores each one's content even after an
        // earlier space has already reported a change; a null or empty list maps to an empty list.
        if (stream.items != null && !stream.items.isEmpty()) {
            for (Object item : stream.items) {
                mapped.add(mapper.apply(item));
            }
        }
        Stream mappedStream = Stream.of(mapped);
        boolean shouldAddBizContainer =
            (Boolean) mappedStream.reduce(Boolean.valueOf(false), new BooleanOrFunction(this));
                
        if (shouldAddBizContainer) {
            controller.addBizContainer();
        }
    }

}
