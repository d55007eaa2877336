package com.alipay.android.phone.wallet.sharetoken.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.sharetoken.service.ClipBoardHelper;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * Primary button of the decoded token: opens btn1A, then clears the clipboard and finishes.
 */
final class OpenUrlTask implements View.OnClickListener {
    final TokenDecodeActivity activity;

    OpenUrlTask(TokenDecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        openUrl(activity.tokenInfo.btn1A);
        ClipBoardHelper.clearClipboard();
        activity.finish();
    }

    /**
     * Web links open in the H5 container, anything else goes through the scheme service. An empty
     * action opens nothing.
     */
    static void openUrl(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.startsWith("http")) {
            H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(H5Service.class.getName());
            H5Bundle bundle = new H5Bundle();
            bundle.setParams(new Bundle());
            bundle.getParams().putString("u", action);
            if (h5Service != null) {
                h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), bundle);
            }
            return;
        }
        SchemeService schemeService = (SchemeService) ShareTokenUtil.findService(SchemeService.class.getName());
        Uri uri = null;
        try {
            uri = Uri.parse(action);
        } catch (Exception e) {
            ShareTokenLog.error("TokenDecodeActivity", "parse url exception.", e);
            return;
        }
        if (uri == null) {
            ShareTokenLog.warn("TokenDecodeActivity", "load url intercepted for failed to parse url.");
        } else if (schemeService != null) {
            schemeService.process(uri);
        }
    }
}
