/*
 * Handles the receiver picked in the share dialog and sends the present request. Without a
 * password it copies the request, sets needConfirm from the share info, and runs either the
 * PresentPassModel RPC or, when presentNow is set, the PresentPassNewModel RPC. With a password it
 * first boots the phone cashier to validate it, and ShareTokenCallback sends the same RPCs
 * afterwards. ShareTokenCallback reads these fields through its parent reference, so both classes
 * share and edit the same request object.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.request.PresentPassRequestCopy;
import com.alipay.mobile.alipassapp.biz.rpc.PresentPassModel;
import com.alipay.mobile.alipassapp.biz.rpc.PresentPassNewModel;
import com.alipay.mobile.alipassapp.ui.common.AuthPayCallback;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

import java.util.UUID;

final class PresentPassShareCallback implements ShareSelectCallback {
    final boolean needPwd;
    final PresentPassReq request;
    final String channel;
    final Activity activity;
    final ShareInfo2 shareInfo;
    final PresentPassCallback listener;
    final boolean presentNow;
    final PassShareManager manager;

    PresentPassShareCallback(PassShareManager manager, boolean needPwd, PresentPassReq request, String channel,
                             Activity activity, ShareInfo2 shareInfo, boolean presentNow, PresentPassCallback listener) {
        this.manager = manager;
        this.needPwd = needPwd;
        this.request = request;
        this.channel = channel;
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.presentNow = presentNow;
        this.listener = listener;
    }

    /**
     * Cancelling the dialog sends nothing and does not notify the listener.
     */
    @Override
    public final void onShareCanceled() {
    }

    @Override
    public final void onPersonSelected(String uid, String accountsPrivacyKey, Bundle bundle) {
        LoggerFactory.getTraceLogger()
                .debug(PassShareManager.TAG, "present pass needPwd=" + this.needPwd);
        // The message typed in the dialog is written into the shared request before either path
        // runs, so both RPCs and the password path see it.
        this.request.message = bundle.getString("extra_word");
        if (this.needPwd) {
            ShareTokenCallback shareTokenCallback = new ShareTokenCallback(this);

            MicroApplicationContext context = PassUtils.getMicroApplicationContext2();

            Object phoneCashierService = (context == null) ? null :
                    context.getExtServiceByInterface(PhoneCashierServcie.class.getName());
            // If the context or the cashier service is missing, the method returns after logging
            // and the listener is never called.
            if (phoneCashierService == null) {
                LoggerFactory.getTraceLogger().debug(PassShareManager.TAG, "phone cashier service not available");
                return;
            }
            String externToken = PassUtils.getUserInfo().getExtern_token();
            // A fresh UUID for each attempt goes into the boot string and is also handed to
            // AuthPayCallback, next to the ShareTokenCallback whose onAuthSuccess receives a
            // switchId.
            String switchId = UUID.randomUUID().toString();

            ((PhoneCashierServcie) phoneCashierService).boot("uuid=\"" + switchId +
                    "\"&display_pay_result=\"false\"&extern_token=\"" + externToken +
                    "\"&app_name=\"alipay\"&biz_type=\"openservice\"&apiname=\"com.alipay.paypwd.validate\"&apiservice=\"com.alipay.donate.eticket\"", new AuthPayCallback(shareTokenCallback, switchId));
        } else {
            if ("PRESENTABLE".equalsIgnoreCase(this.channel)) {
                SpmMonitorWrap.behaviorClick(this.activity, "a5.b20.c37.d48", new String[0]);
            }

            final PresentPassRequestCopy newRequest = new PresentPassRequestCopy(this.request);
            // needConfirm takes shareInfo.needPwd, which can differ from the needPwd flag passed
            // in through onPresentRequest.
            newRequest.needConfirm = shareInfo.needPwd;

            if (!presentNow) {
                RpcExecutor rpcExecutor = new RpcExecutor(new PresentPassModel(newRequest, LoadingMode.CANCELABLE_LOADING, ""), this.activity);
                rpcExecutor.setListener(new PresentPassInfoListener(manager, listener, presentNow));
                rpcExecutor.run();
            } else {
                // The immediate-present request is built from the original request and carries
                // only the receiver, pass id, channel and message, not needConfirm.
                final PresentPassInfoReq request = new PresentPassInfoReq();
                request.receiveUserId = this.request.receiveUserId;
                request.passId = this.request.passId;
                request.presentChannel = this.request.presentChannel;
                request.message = this.request.message;

                RpcExecutor rpcExecutor = new RpcExecutor(new PresentPassNewModel(request, LoadingMode.CANCELABLE_LOADING, ""), this.activity);
                rpcExecutor.setListener(new PresentPassResultListener(manager, listener, presentNow));
                rpcExecutor.run();
            }
        }

    }
}
