/*
 * Bridges the present task to the share dialog: it keeps the activity, params, listener and
 * source, and when onPresent is called it passes them, with the request, on to
 * PassPresenter.showShareDialog.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.mobile.alipassapp.ui.common.PresentCallback;
import com.alipay.mobile.common.utils.StringUtils;

final class PresenterShareDialogCallback implements PresentCallback {
    final Activity activity;
    final ShareParams shareParams;
    final PresentResultListener listener;
    final String source;
    final PassPresenter outer;

    PresenterShareDialogCallback(PassPresenter passPresenter, String source,
                        Activity activity, ShareParams shareParams,
                        PresentResultListener listener) {
        this.outer = passPresenter;
        this.source = source;
        this.activity = activity;
        this.shareParams = shareParams;
        this.listener = listener;
    }

    public final void onPresent(PresentPassReq persentPass, boolean isSecurityIdentityOpen,
                                boolean needRefresh) {
        // source is passed on only when StringUtils.isNotEmpty accepts it, otherwise null;
        // isSecurityIdentityOpen becomes the handler's needPwd.
        String str2 = null;
        if (StringUtils.isNotEmpty(this.source)) {
            str2 = this.source;
        }
        outer.showShareDialog(activity, shareParams, persentPass, isSecurityIdentityOpen,
                needRefresh, listener, str2);
    }
}
