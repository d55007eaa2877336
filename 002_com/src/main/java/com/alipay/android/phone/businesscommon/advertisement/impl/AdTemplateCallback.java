/*
 * Reacts to the result of rendering a template. On any status that is neither null nor FAIL, it
 * posts a ShowAdOnUiTask to the activity's UI thread, which builds and shows the ad using the host
 * and extras kept here.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine.TemplateStatus;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

final class AdTemplateCallback implements TemplateRenderCallback {

    final AdHost host;
    final Map extras;

    AdTemplateCallback(AdHost host2, Map map) {
        this.host = host2;
        this.extras = map;
    }

    @Override
    public final void onTemplateStatus(Activity activity, SpaceInfo spaceInfo, APAdvertisementView apAdvertisementView,
                                       TemplateStatus templateStatus2) {
        // A null status is handled like FAIL, and the view argument is not used.
        if (!(templateStatus2 == null || TemplateStatus.FAIL == templateStatus2)) {
            activity.runOnUiThread(new ShowAdOnUiTask(this, activity, spaceInfo));
        }
    }
}
