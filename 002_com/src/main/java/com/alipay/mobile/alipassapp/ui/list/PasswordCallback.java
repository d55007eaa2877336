/*
 * Receives the password check result for one PresentShareHandler: failure only dismisses the
 * progress dialog and ends the flow, while success sends the present request through the handler's
 * presenter.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.AuthResultListener;

final class PasswordCallback implements AuthResultListener {
    final PresentShareHandler parent;

    PasswordCallback(PresentShareHandler parent) {
        this.parent = parent;
    }

    public final void onAuthFailed() {
        PassUtils.getMicroApplicationContext2().dismissProgressDialog();
    }

    public final void onAuthSuccess(String token, String uuid) {
        // Token and uuid are written onto the handler's request object, the same one
        // requestPresentPass receives below, before it is sent.
        this.parent.request.token = token;
        this.parent.request.uuid = uuid;
        if ("PRESENTABLE".equalsIgnoreCase(parent.presentChannel)) {
            SpmMonitorWrap.behaviorClick(parent.activity,
                    "a5.b20.c37.d48");
        }
        parent.outer.requestPresentPass(parent.activity, parent.request,
                parent.shareParams.needRefreshList, parent.needRefresh, parent.listener);
    }
}
