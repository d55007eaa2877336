/*
 * Tap handler installed on a voucher card shown in the red get style. After the fast-click check
 * it logs the click, then opens a commodity URL for the card's shopId and the voucher's itemId.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.Map;

class HeadLineSellerResolver$VoucherGetClickListener implements View.OnClickListener {
    final HeadLineSellerResolver$VoucherHolder voucherHolder;

    final String spmId;

    final Map params;

    final String shopId;

    final String itemId;

    HeadLineSellerResolver$VoucherGetClickListener(HeadLineSellerResolver$VoucherHolder voucherHolder, String spmId, Map params, String shopId, String itemId) {
        this.voucherHolder = voucherHolder;
        this.spmId = spmId;
        this.params = params;
        this.shopId = shopId;
        this.itemId = itemId;
    }

    public void onClick(View view) {
        if (CommonUtils.isFastClick())
            return;
        SpmMonitorWrap.behaviorClick(view.getContext(), this.spmId, this.params);
        // Argument order follows the URL: shopId fills the first placeholder and itemId the
        // second.
        AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000238&target=commodity&shopId=%s&itemId=%s", new Object[] { this.shopId, this.itemId }));
    }
}
