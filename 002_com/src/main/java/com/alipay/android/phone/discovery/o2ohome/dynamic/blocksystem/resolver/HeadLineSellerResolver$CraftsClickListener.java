/*
 * Tap handler for the craftsman card. It logs the click with the spm id and params built in
 * CraftsHolder, then opens a detail page for the card's craftsmanId.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineSellerResolver$CraftsClickListener implements View.OnClickListener {
    final HeadLineSellerResolver$CraftsHolder craftsHolder;

    final String spmId;

    final Map params;

    final JSONObject object;

    HeadLineSellerResolver$CraftsClickListener(HeadLineSellerResolver$CraftsHolder craftsHolder, String spmId, Map params, JSONObject object) {
        this.craftsHolder = craftsHolder;
        this.spmId = spmId;
        this.params = params;
        this.object = object;
    }

    public void onClick(View view) {
        SpmMonitorWrap.behaviorClick(view.getContext(), this.spmId, this.params);
        // If craftsmanId is absent, String.format writes the text null into the URL.
        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=60000008&url=/www/detail.html&craftsmanId=%s&transparentTitle=auto&startMultApp=YES&appClearTop=false", new Object[] { this.object.getString("craftsmanId") }));
    }
}
