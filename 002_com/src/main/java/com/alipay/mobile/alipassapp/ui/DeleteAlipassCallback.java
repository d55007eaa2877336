/*
 * Completes a pass deletion for BusinessAlipassList. Success, RPC failure and gateway exception
 * all call refreshAfterDelete with the same item, so the list is refreshed whatever the server
 * answered.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class DeleteAlipassCallback extends BaseRpcListener {

    final BaseAlipassInfoItem.AlipassInfoItem item;
    final BusinessAlipassList list;

    DeleteAlipassCallback(BusinessAlipassList list, BaseAlipassInfoItem.AlipassInfoItem item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String msgCode, String msgInfo) {
        // No error is shown on failure; only the refresh follows.
        this.list.refreshAfterDelete(this.item);
    }

    @Override
    public final void onRpcSucceeded(Object response) {
        this.list.refreshAfterDelete(this.item);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
        this.list.refreshAfterDelete(this.item);
    }
}
