/*
 * Takes the result of a login-password check and routes it back to the gesture screen. A missing
 * result counts as a network error. A successful one goes to onPwdVerified, and any other to
 * onPwdVerifyFailed.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.AccountCallBack;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.gesturebiz.R;

final class BaseGestureAccountCallback implements AccountCallBack {
    final BaseGestureActivity activity;
    final boolean keepOpen;

    BaseGestureAccountCallback(BaseGestureActivity baseGestureActivity, boolean z) {
        this.activity = baseGestureActivity;
        this.keepOpen = z;
    }

    @Override
    public final void loginPwdValidateCallBack(ResultBean resultBean) {
        // The progress dialog is dismissed before the finishing check, so it closes on every
        // outcome, even when the activity is already finishing.
        this.activity.dismissProgressDialog();
        if (this.activity != null && !this.activity.isFinishing()) {
            if (resultBean == null) {
                // With no result, the switch goes back to !keepOpen, which undoes the user's
                // toggle before the network-error toast appears.
                this.activity.resetSwitch(this.keepOpen ? false : true);
                this.activity.toast(this.activity.getResources().getString(R.string.gesture_networkerror), 0);
            } else if (resultBean.isSuccess()) {
                this.activity.onPwdVerified(this.keepOpen, false);
            } else {
                this.activity.onPwdVerifyFailed(resultBean, this.keepOpen);
            }
        }
    }

    @Override
    public final void cleanAccountCallBack(ResultBean resultBean) {
    }
}
