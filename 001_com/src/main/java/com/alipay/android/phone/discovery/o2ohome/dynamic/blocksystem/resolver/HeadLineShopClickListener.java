/*
 * Handles a tap on one headline shop card. It reports a click with the same spm id and params that
 * the resolver used for the card's exposure, then opens the card's ext.jumpUrl. The resolver
 * builds one listener per bound card, so each tap carries that card's own values.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineShopClickListener implements View.OnClickListener {
    final HeadLineShopResolver resolver;
    final Map extParams;
    final JSONObject obj;
    final String spmId;

    HeadLineShopClickListener(HeadLineShopResolver headLineShopResolver, String str, Map map, JSONObject jSONObject) {
        this.resolver = headLineShopResolver;
        this.spmId = str;
        this.extParams = map;
        this.obj = jSONObject;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        SpmMonitorWrap.behaviorClick(v.getContext(), this.spmId, this.extParams, new String[0]);
        AlipayUtils.executeUrl(this.obj.getJSONObject("ext").getString("jumpUrl"));
    }
}
