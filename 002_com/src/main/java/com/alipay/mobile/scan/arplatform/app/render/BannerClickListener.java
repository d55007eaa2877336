/*
 * Click handler for the AR banner that opens the URL from the event configuration and records the
 * click for analytics.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.config.ArEventConfig;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

final class BannerClickListener implements View.OnClickListener {
    final A3DArRender render;
    final ArEventConfig eventConfig;

    BannerClickListener(A3DArRender a3DArRender, ArEventConfig arEventConfig) {
        this.render = a3DArRender;
        this.eventConfig = arEventConfig;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty URL makes the click do nothing, so neither navigation nor click tracking
        // happens.
        if (!TextUtils.isEmpty(this.eventConfig.url)) {
            AlipayUtils.openGeneralUrl(this.eventConfig.url);
            BuryPoint.clickARBanner();
        }
    }
}
