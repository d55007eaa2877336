/*
 * Opens the merchant page for the card's shopId when the shop logo area is tapped. It then logs
 * the click under the logo spm id, using the params map it shares with the content listener.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineSellerResolver$LogoClickListener implements View.OnClickListener {
    final HeadLineSellerResolver resolver;

    final JSONObject object;

    final String logoSpm;

    final Map params;

    HeadLineSellerResolver$LogoClickListener(HeadLineSellerResolver resolver, JSONObject object, String logoSpm, Map params) {
        this.resolver = resolver;
        this.object = object;
        this.logoSpm = logoSpm;
        this.params = params;
    }

    public void onClick(View view) {
        // A rapid repeat tap returns before both navigation and logging.
        if (CommonUtils.isFastClick())
            return;
        // An absent shopId is formatted into the URL as the text null.
        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s", new Object[] { this.object.getString("shopId") }));
        SpmMonitorWrap.behaviorClick(view.getContext(), this.logoSpm, this.params);
    }
}
