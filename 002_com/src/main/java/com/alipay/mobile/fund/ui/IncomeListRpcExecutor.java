/*
 * RPC executor for the income list. excute turns its first argument, if there is one, into a
 * String, runs the activity's queryIncome with it and returns null. A network error hides the
 * list.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

final class IncomeListRpcExecutor extends RpcExcutor {
    final FundIncomeListActivity activity;

    IncomeListRpcExecutor(FundIncomeListActivity fundIncomeListActivity, Activity activity, View view) {
        super(activity, view);
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(Object... objArr) {
        String str = null;
        if (objArr != null && objArr.length > 0) {
            // String.valueOf turns a null first element into the text "null". An empty or null
            // argument array leaves str as null.
            str = String.valueOf(objArr[0]);
        }
        this.activity.queryIncome(str);
        return null;
    }

    @Override
    public final void onNetworkError(RpcException rpcException, Object... objArr) {
        this.activity.hideList();
    }
}
