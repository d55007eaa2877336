/*
 * Ends a delete-pass RPC by calling the list's refreshAfterDelete with the item it was built for,
 * whatever the outcome. Success, business failure and gateway exception all take the same step, so
 * the list is refreshed even when the delete did not succeed.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class DeleteAlipassCallback extends RpcResultListener {
    final BaseAlipassInfoItem.AlipassInfoItem item;
    final BusinessAlipassList list;

    DeleteAlipassCallback(BusinessAlipassList alist, BaseAlipassInfoItem.AlipassInfoItem aitem) {
        super();
        this.list = alist;
        this.item = aitem;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        this.list.refreshAfterDelete(this.item);
    }

    @Override
    public final void onRpcSuccess(Object object) {
        this.list.refreshAfterDelete(this.item);
    }

    public final void onGwException(RpcExecutor executor, int code, String message) {
        this.list.refreshAfterDelete(this.item);
    }
}
