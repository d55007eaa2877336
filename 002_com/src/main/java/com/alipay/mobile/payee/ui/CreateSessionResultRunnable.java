/*
 * Applies a create-session RPC result to PayeeQRActivity. A successful result is stored as the
 * activity's session and applied. A failure that carries a redirect URL shows a confirm/cancel
 * dialog. A null result schedules RetryCreateSessionRunnable after 800 ms, but only when PayeeUtil
 * allows a retry.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.controller.BizController;
import com.alipay.mobile.payee.util.PayeeUtil;
import com.alipay.transferprod.rpc.result.CreateSessionRes;
import com.googlecode.androidannotations.api.UiThreadExecutor;

final class CreateSessionResultRunnable implements Runnable {
    final CreateSessionRes result;
    final PayeeQRActivity activity;

    CreateSessionResultRunnable(PayeeQRActivity activity, CreateSessionRes result) {
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        PayeeQRActivity.logger.debug("call processCreateSession(), CreateSessionRes = " + result);
        if (result != null) {
            if (result.success) {
                activity.sessionRes = result;
                activity.sessionKey = result.sessionId;
                activity.applySession(result);
                // The first-open animation and the business container are added only while
                // isOpenedLocally reports false for this user, but saveTitleDescOpened runs on
                // every success.
                if (!BizController.isOpenedLocally(activity.userId)) {
                    activity.bizController.addFirstAnimation(activity.bizContainer);
                    activity.bizController.addBizContainer();
                }
                activity.sessionRes.saveTitleDescOpened(activity.userId);
            } else {
                // A failure without a redirect URL is dropped with no dialog and no retry.
                if (!TextUtils.isEmpty(result.redirectUrl)) {
                    activity.alert("", result.redirectText, activity.getString(R.string.payee_confirm), new RedirectConfirmListener(this),
                            activity.getString(R.string.payee_cancel), new RedirectCancelListener(this));
                }
            }
        } else {
            if (PayeeUtil.allowRetry()) {
                UiThreadExecutor.runTask("createSession", new RetryCreateSessionRunnable(this), 800l);
            }
        }
    }
}
