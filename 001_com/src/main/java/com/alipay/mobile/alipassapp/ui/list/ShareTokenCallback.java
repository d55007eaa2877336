/*
 * Continues the password path of PresentPassShareCallback. On successful authentication it stores
 * the token and switch id on the parent's shared request, then sends the same RPC the no-password
 * path would, chosen by the parent's presentNow flag. On failure it only dismisses the progress
 * dialog.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.request.PresentPassRequestCopy;
import com.alipay.mobile.alipassapp.biz.rpc.PresentPassModel;
import com.alipay.mobile.alipassapp.biz.rpc.PresentPassNewModel;
import com.alipay.mobile.alipassapp.ui.common.AuthResultListener;
import com.alipay.mobile.beehive.rpc.LoadingMode;

final class ShareTokenCallback implements AuthResultListener {
    final PresentPassShareCallback parent;

    ShareTokenCallback(PresentPassShareCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onAuthSuccess(String accessToken, String switchId) {
        // These are written onto the parent's request, so a later attempt through the same parent
        // overwrites both values.
        this.parent.request.token = accessToken;
        this.parent.request.uuid = switchId;

        if ("PRESENTABLE".equalsIgnoreCase(this.parent.channel)) {
            SpmMonitorWrap.behaviorClick(this.parent.activity, "a5.b20.c37.d48", new String[0]);
        }

        final PresentPassRequestCopy request = new PresentPassRequestCopy(this.parent.request);
        request.needConfirm = parent.shareInfo.needPwd;

        if (!parent.presentNow) {
            RpcExecutor rpcExecutor = new RpcExecutor(new PresentPassModel(request, LoadingMode.CANCELABLE_LOADING, ""), this.parent.activity);
            rpcExecutor.setListener(new PresentPassInfoListener(parent.manager, parent.listener, parent.presentNow));
            rpcExecutor.run();
        } else {
            // The token and uuid reach only the request copied for PresentPassModel; this
            // immediate request takes just the four fields below.
            PresentPassInfoReq pReq = new PresentPassInfoReq();
            pReq.receiveUserId = this.parent.request.receiveUserId;
            pReq.passId = this.parent.request.passId;
            pReq.presentChannel = this.parent.request.presentChannel;
            pReq.message = this.parent.request.message;

            RpcExecutor rpcExecutor = new RpcExecutor(new PresentPassNewModel(pReq, LoadingMode.CANCELABLE_LOADING, ""), this.parent.activity);
            rpcExecutor.setListener(new PresentPassResultListener(parent.manager, parent.listener, parent.presentNow));
            rpcExecutor.run();
        }

    }

    @Override
    public final void onAuthFailed() {
        // The listener receives no callback when authentication fails.
        PassUtils.getMicroApplicationContext2().dismissProgressDialog();
    }
}
