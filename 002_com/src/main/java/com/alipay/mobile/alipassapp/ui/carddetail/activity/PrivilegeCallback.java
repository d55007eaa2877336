/*
 * Handles the member-privilege RPC for KbHyqyActivity: success passes the privileges list to
 * notifyModelChanged, and failure replaces the list with the empty view showing the server
 * message.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.view.View;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PrivilegeCallback extends BaseRpcListener {
    final KbHyqyActivity activity;

    PrivilegeCallback(KbHyqyActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        this.activity.notifyModelChanged(((MemberPrivilegeResult) result).privileges);
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        HyqyListDelegate delegate = this.activity.viewDelegate;
        // The list is hidden and the empty view shown together, so only one of them is visible
        // after a failure; flow tip type 17 is applied before the tip text is set.
        delegate.recyclerView.setVisibility(View.GONE);
        delegate.emptyView.setVisibility(View.VISIBLE);
        delegate.emptyView.resetFlowTipType(17);
        delegate.emptyView.setTips(errorMsg);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int ex, String errorMsg) {
    }
}
