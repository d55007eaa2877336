/*
 * Click listener that logs a click behavior event carrying the ad's scheme, then hands that
 * scheme, parsed as a Uri, to the scheme service.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

/**
 * listener for scheme click to perform action(behavior log and scheme launch).
 *
 */
final class SchemeClickListener implements View.OnClickListener {
    final MultiFunctionAdView adView;
    final AdInfo info;

    SchemeClickListener(MultiFunctionAdView multiFunctionAdView, AdInfo adInfo) {
        this.adView = multiFunctionAdView;
        this.info = adInfo;
    }

    @Override
    public void onClick(View v) {
        // Logging comes first, so the click is recorded even if processing the scheme later
        // throws.
        BehaviorTracker.logClick("UC-DMF-20151208-5",
                "OSPSuccOtherClick",
                info.schema,
                "-",
                "-");
        // Uri.parse does no validation: a null schema throws here and any other string is passed
        // on as it is.
        AppServices.getSchemeService().process(Uri.parse(info.schema));
    }
}
