/*
 * Handles the member-privilege RPC for KbHyqyActivity. A successful result hands its privileges
 * list to notifyModelChanged. A business failure replaces the list with the delegate's empty view,
 * which carries the server message. Gateway exceptions are ignored and leave the view as it was.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class MemberPrivilegeRpcCallback extends RpcResultListener {
    final KbHyqyActivity activity;

    MemberPrivilegeRpcCallback(KbHyqyActivity kbHyqyActivity) {
        this.activity = kbHyqyActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String errorMessage) {
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
        HyqyListDelegate hyqyListDelegate = this.activity.viewDelegate;
        // View.GONE hides the list, so only the empty view shows the failure.
        hyqyListDelegate.recyclerView.setVisibility(View.GONE);
        // View.VISIBLE shows the empty view, which then displays the server's message.
        hyqyListDelegate.emptyView.setVisibility(View.VISIBLE);
        hyqyListDelegate.emptyView.resetFlowTipType(17);
        hyqyListDelegate.emptyView.setTips(message);
    }

    @Override
    public final void onRpcSuccess(Object result) {
        this.activity.notifyModelChanged(((MemberPrivilegeResult) result).privileges);
    }
}
