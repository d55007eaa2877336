/*
 * Opens the content detail page when a headline card is tapped, then records the click under the
 * card's content spm id with the shared params.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineSellerResolver$ContentClickListener implements View.OnClickListener {
    final HeadLineSellerResolver resolver;

    final JSONObject object;

    final String contentSpm;

    final Map params;

    HeadLineSellerResolver$ContentClickListener(HeadLineSellerResolver resolver, JSONObject object, String contentSpm, Map params) {
        this.resolver = resolver;
        this.object = object;
        this.contentSpm = contentSpm;
        this.params = params;
    }

    public void onClick(View view) {
        // Returns early when CommonUtils.isFastClick reports a rapid repeat tap, so neither
        // navigation nor click logging happens.
        if (CommonUtils.isFastClick())
            return;
        String jumpUrl = this.object.getString("jumpUrl");
        // When the server supplies no jumpUrl, a detail URL is built from the card's shopId and
        // contentId. Both null and empty take this path.
        if (TextUtils.isEmpty(jumpUrl))
            jumpUrl = String.format("alipays://platformapi/startapp?appId=20000991&url=/www/detail.html&shopId=%s&feedId=%s&showOptionMenu=YES&canPullDown=NO&appClearTop=false&startMultApp=YES", new Object[] { this.object.getString("shopId"), this.object.getString("contentId") });
        AlipayUtils.executeUrl(jumpUrl);
        SpmMonitorWrap.behaviorClick(view.getContext(), this.contentSpm, this.params);
    }
}
