/*
 * Maps each raw SpaceInfo to the Boolean returned by BizController.updateSpaceInfo, which also
 * stores changed content. If a list repeats a space code, each later entry is compared against the
 * one stored before it.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.payee.util.fp.Function1;

final class SpaceInfoMapper implements Function1 {

    final AdSpaceInfoCallback controllerCallback;

    SpaceInfoMapper(final AdSpaceInfoCallback controllerCallback) {
        super();
        this.controllerCallback = controllerCallback;
    }

    @Override
    public final Object apply(final Object item) {
        SpaceInfo info = (SpaceInfo) item;
        return controllerCallback.controller.updateSpaceInfo(info);
    }

}
