package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

public final class FundTransferOutActivity$1 extends RpcExcutor<Object> {
    final FundTransferOutActivity activity;

    public FundTransferOutActivity$1(FundTransferOutActivity activity, Activity ctx, View indicator) {
        super(ctx, indicator);
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Makes no request and always returns null, whatever arguments are passed.
     */
    @Override
    public final Object excute(Object... request) {
        return null;
    }
}
