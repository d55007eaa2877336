/*
 * Handles the store-list RPC for SuitableStoresActivity. On success it stores the taxi template
 * URL, fills and shows the shop-count prompt in the header when a count is present, then passes
 * the result to refreshData. On failure it passes the executor's response to refreshData instead,
 * and gateway exceptions do nothing.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

final class SuitableStoresCallback extends RpcResultListener {
    final SuitableStoresActivity activity;

    SuitableStoresCallback(SuitableStoresActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        // The response is read from the executor because the failure callback receives no result
        // object.
        AvailableShopResult result = (AvailableShopResult)executor.getResponse();
        this.activity.refreshData(result);
    }

    @Override
    public final void onRpcSuccess(Object object) {
        AvailableShopResult result = (AvailableShopResult)object;
        this.activity.taxiTemplateUrl = result.taxiTemplateUrl;
        // When shopcnt is empty the header is left as it was; otherwise a shopcnt of "12", say, is
        // passed as the one argument to the kb_suitable_shop_prompt format string.
        if(StringUtils.isNotEmpty(result.shopcnt)) {
            APTextView taxiGuideTextView = (APTextView)this.activity.headerView.findViewById(R.id.tv_shop_prompt);
            taxiGuideTextView.setText(String.format(this.activity.getString(R.string.kb_suitable_shop_prompt), new Object[]{result.shopcnt}));
            taxiGuideTextView.setVisibility(View.VISIBLE);
            this.activity.headerView.setVisibility(View.VISIBLE);
        }

        this.activity.refreshData(result);
    }

    public final void onGwException(RpcExecutor executor, int code, String message) {
    }
}
