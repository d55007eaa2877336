/*
 * On click, hands a fixed alipays scheme URL, which names an app id and a TARGET, to SchemeService
 * to process. AppMarketActivity shows the button that uses this listener only when the debug
 * setting is on.
 */
package com.alipay.android.phone.home.market;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

final class OpenToolClickListener implements OnClickListener {

    final AppMarketActivity activity;

    OpenToolClickListener(AppMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = "alipays://platformapi/startapp?appId=10000111&TARGET=openplatformTool";
        String schme = url;
        if (TextUtils.isEmpty(schme)) {
            return;
        }

        Uri uri = Uri.parse(schme);
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        schemeService.process(uri);
    }
}
