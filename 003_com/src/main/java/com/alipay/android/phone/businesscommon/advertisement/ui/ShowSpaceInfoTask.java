/*
 * Posted to the UI thread by SpaceInfoCallback. It hands the fetched SpaceInfo to the service
 * along with the notify view's context, which it casts to Activity, so that context must be an
 * Activity.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowSpaceInfoTask implements Runnable {

    final SpaceInfoCallback callback;
    final SpaceInfo info;

    ShowSpaceInfoTask(SpaceInfoCallback callback, SpaceInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        this.callback.service.showSpaceInfoAd((Activity) this.callback.view.getContext(), this.info);
    }
}
