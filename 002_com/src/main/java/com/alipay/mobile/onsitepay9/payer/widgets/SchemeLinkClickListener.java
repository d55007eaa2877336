/*
 * Click handler that records a click behaviour event carrying the ad's schema, then passes that
 * schema, parsed as a Uri, to the scheme service from ServiceUtil2.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class SchemeLinkClickListener implements View.OnClickListener {
    final AdData adData;

    final MultiFunctionAdView adView;


    SchemeLinkClickListener(MultiFunctionAdView v, AdData a) {
        adView = v;
        adData = a;
    }


    @Override
    public final void onClick(View v) {
        // Logging comes first, so the click is recorded even if parsing or processing the schema
        // throws.
        BehaviorLogUtils.logClick("UC-DMF-20151208-5", "OSPSuccOtherClick", adData.schema, "-", "-");
        ServiceUtil2.getSchemeService().process(Uri.parse(adData.schema));
    }
}
