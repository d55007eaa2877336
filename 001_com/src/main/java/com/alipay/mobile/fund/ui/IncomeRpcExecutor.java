/*
 * RPC executor for the income list. Its excute step calls the activity's queryIncome with an
 * optional string, and a network error hides the list.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

final class IncomeRpcExecutor extends RpcExcutor<Object> {
    final FundIncomeListActivity activity;

    IncomeRpcExecutor(FundIncomeListActivity fundIncomeListActivity, Activity activity2, View view) {
        super(activity2, view);
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onNetworkError(RpcException rpcException, Object... objArr) {
        this.activity.hideList();
    }

    public final Object excute(Object... objArr) {
        String str = null;
        // Only the first argument is used, converted with String.valueOf. A null or empty array
        // gives null, and a null first element gives the text "null".
        if (objArr != null) {
            str = objArr.length > 0 ? String.valueOf(objArr[0]) : null;
        }
        this.activity.queryIncome(str);
        return null;
    }
}
