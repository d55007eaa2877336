/*
 * RPC executor tied to the family-account screen whose excute makes no call and returns null.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

final class FamilyAccountNoopRpc extends RpcExcutor<Object> {
    final FamilyAccountFundMainActivity activity;

    FamilyAccountNoopRpc(FamilyAccountFundMainActivity activity, Activity hostActivity, View view) {
        // The host activity and view go to the base executor; the screen reference is kept in a
        // field.
        super(hostActivity, view);
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final Object excute(Object... objects) {
        return null;
    }
}
