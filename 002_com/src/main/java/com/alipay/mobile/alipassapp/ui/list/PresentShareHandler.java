/*
 * Handles the contact picked in the share dialog for one present attempt, holding everything
 * PassPresenter passed in. The extra word from the dialog becomes the request message; then, if
 * needPwd is set, a password check is booted through the phone cashier service and
 * PasswordCallback finishes the send, otherwise the click is logged for a PRESENTABLE channel and
 * requestPresentPass is called at once. The request object is shared with PasswordCallback, which
 * fills in token and uuid on it before sending.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.AuthPayCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

import java.util.UUID;

final class PresentShareHandler implements ShareSelectCallback {
    /**
     * needPwd is the isSecurityIdentityOpen value from PresenterShareDialogCallback.onPresent, and
     * presentChannel is the source it passed on, possibly null.
     */
    final boolean needPwd;
    final PresentPassReq request;
    final String presentChannel;
    final Activity activity;
    final ShareParams shareParams;
    final boolean needRefresh;
    final PresentResultListener listener;
    final PassPresenter outer;

    PresentShareHandler(PassPresenter outer, boolean needPwd,
                        PresentPassReq request, String presentChannel, Activity activity,
                        ShareParams shareParams, boolean needRefresh, PresentResultListener listener) {
        this.outer = outer;
        this.needPwd = needPwd;
        this.request = request;
        this.presentChannel = presentChannel;
        this.activity = activity;
        this.shareParams = shareParams;
        this.needRefresh = needRefresh;
        this.listener = listener;
    }

    public final void onPersonSelected(String userId, String fromLogonId, Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(PassPresenter.TAG,
                new StringBuilder("present pass needPwd=").append(
                        this.needPwd).toString());
        // The bundle's extra word is stored before the branch, so both the password path and the
        // direct path send it as the message.
        this.request.message = bundle.getString("extra_word");
        // With needPwd set, the request is sent only from PasswordCallback.onAuthSuccess, after token
        // and uuid are filled in.
        if (this.needPwd) {
            final PasswordCallback mPwdResult = new PasswordCallback(
                    PresentShareHandler.this);
            MicroApplicationContext context = PassUtils.getMicroApplicationContext2();
            PhoneCashierServcie phoneCashierServcie;
            // A missing context is handled like a missing service: either way the method returns
            // after a trace log, with no request sent and no listener called.
            if (context == null) {
                phoneCashierServcie = null;
            } else {
                phoneCashierServcie = (PhoneCashierServcie) context.getExtServiceByInterface(
                        PhoneCashierServcie.class.getName());
            }
            if (phoneCashierServcie == null) {
                LoggerFactory.getTraceLogger().debug(PassPresenter.TAG, "phone cashier service not available");
                return;
            }
            final String strExternToken = PassUtils.getUserInfo().getExtern_token();
            // A fresh random bizNo for each attempt goes into the boot parameters and to
            // AuthPayCallback together with mPwdResult; the parameters also carry the user's
            // extern token.
            final String bizNo = UUID.randomUUID().toString();
            phoneCashierServcie.boot(new StringBuilder("uuid=\"")
                            .append(bizNo)
                            .append("\"&display_pay_result=\"false\"&extern_token=\"")
                            .append(strExternToken)
                            .append("\"&app_name=\"alipay\"&biz_type=\"openservice\"&apiname=\"com.alipay.paypwd.validate\"&apiservice=\"com.alipay.donate.eticket\"")
                            .toString(),
                    new AuthPayCallback(mPwdResult, bizNo));
        } else {
            // The click is logged only for a PRESENTABLE source, compared ignoring case.
            // PasswordCallback.onAuthSuccess makes the same check.
            if ("PRESENTABLE".equalsIgnoreCase(presentChannel)) {
                SpmMonitorWrap.behaviorClick(PresentShareHandler.this.activity,
                        "a5.b20.c37.d48");
            }
            // needRefreshList comes from the share params, while needRefresh, taken from
            // onPresent, picks the request model inside requestPresentPass.
            outer.requestPresentPass(activity, request, shareParams.needRefreshList,
                    needRefresh, listener);
        }
    }

    /**
     * Cancelling the dialog sends nothing and does not call the listener.
     */
    public final void onShareCanceled() {
    }
}
