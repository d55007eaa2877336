/*
 * Handles taps on concern card icons: it logs a behaviour event carrying the owner's userType,
 * uses the Integer position tag set by ConcernAdapter to pick the item, and opens the item's
 * action through the framework SchemeService.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

final class ConcernClickListener implements View.OnClickListener {
    final ProfileMyConcernCardView owner;

    ConcernClickListener(ProfileMyConcernCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Object tag = v.getTag();
        // Views without an Integer tag are ignored, so nothing is logged for them.
        if (tag instanceof Integer) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SJJR-160525-10");
            behavor.setSeedID("SOCIAL_FORCUS_135");
            behavor.setBehaviourPro("135");
            behavor.setParam1(owner.userType);
            LoggerFactory.getBehavorLogger().click(behavor);
            int selected = (Integer) tag;
            ConcernItem item = (ConcernItem) owner.items.get(selected);
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            // If the service cannot be found, the tap is still logged but no page opens.
            if (schemeService != null) {
                schemeService.process(Uri.parse(item.action));
            }
        }
    }
}
