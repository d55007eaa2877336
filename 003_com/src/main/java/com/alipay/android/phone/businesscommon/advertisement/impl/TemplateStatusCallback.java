/*
 * Decides the outcome of template preparation for a pit ad. A null or FAIL status ends the show at
 * once with a false result. Any other status schedules ShowViewRunnable on the UI thread to build
 * and show the view.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine.TemplateStatus;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class TemplateStatusCallback implements TemplateRenderCallback {
    TemplateStatusCallback() {
    }

    @Override
    public void onTemplateStatus(Activity ac, SpaceInfo spaceInfo, APAdvertisementView view, TemplateStatus status) {
        if (status == null || TemplateStatus.FAIL == status) {
            view.returnShowResult(false);
        } else {
            ac.runOnUiThread(new ShowViewRunnable(this, ac, spaceInfo, view));
        }
    }
}
