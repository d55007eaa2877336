/*
 * A store-list callback that uses the result-package AvailableShopResult. On success, when the
 * shop list is not empty, it shows the top padding view and the header. On success and on failure
 * it passes a result to refreshData, taking the executor's response on failure, while gateway
 * exceptions are ignored.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.commonui.widget.APView;

final class SuitableStoresHeaderCallback extends RpcResultListener {
    final SuitableStoresActivity activity;

    SuitableStoresHeaderCallback(SuitableStoresActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        AvailableShopResult result = (AvailableShopResult)executor.getResponse();
        this.activity.refreshData(result);
    }

    @Override
    public final void onRpcSuccess(Object object) {
        AvailableShopResult result = (AvailableShopResult)object;
        // When ListUtils reports the list empty, the header and padding keep their current
        // visibility.
        if (!ListUtils.isEmpty(result.availableShopList)) {
            ((APView)this.activity.headerView.findViewById(R.id.v_top_padding)).setVisibility(View.VISIBLE);
            this.activity.headerView.setVisibility(View.VISIBLE);
        }

        this.activity.refreshData(result);
    }

    public final void onGwException(RpcExecutor executor, int code, String message) {
    }
}
