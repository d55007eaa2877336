/*
 * Tap handler for the recommended-goods card. After the fast-click check it logs the click, then
 * opens a goods detail URL built from the item's itemId and the card's shopId.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineSellerResolver$GoodsClickListener implements View.OnClickListener {
    final HeadLineSellerResolver$GoodsHolder holder;

    final String spmId;

    final Map params;

    final JSONObject object;

    final String shopId;

    HeadLineSellerResolver$GoodsClickListener(HeadLineSellerResolver$GoodsHolder holder, String spmId, Map params, JSONObject object, String shopId) {
        this.holder = holder;
        this.spmId = spmId;
        this.params = params;
        this.object = object;
        this.shopId = shopId;
    }

    public void onClick(View view) {
        if (CommonUtils.isFastClick())
            return;
        SpmMonitorWrap.behaviorClick(view.getContext(), this.spmId, this.params);
        // shopId is taken from the headline card, as passed in by GoodsHolder, not from the goods
        // JSON. An absent itemId is formatted as the text null.
        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20001039&target=goodsDetail&itemId=%s&shopId=%s", new Object[] { this.object.getString("itemId"), this.shopId }));
    }
}
