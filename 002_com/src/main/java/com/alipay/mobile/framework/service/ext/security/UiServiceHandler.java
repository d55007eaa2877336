/*
 * Reacts on the handler's thread to the result of binding the remote UI service. Code 1 logs the
 * stored proxy, code 2 shows a short localized timeout toast, and both close the progress dialog.
 * Other codes do nothing.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.securitycommon.AuthResourcesUtil;

final class UiServiceHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:// 已连接

                    LoggerFactory.getTraceLogger().info(QihooGuardService.TAG,
                        "Connected! mUIService is: " + QihooGuardService.txlUiService);
                    // Success and timeout both dismiss the progress dialog, so neither outcome
                    // leaves it on screen.
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
                    break;

                case 2:// 连接超时
                    LoggerFactory.getTraceLogger().info(QihooGuardService.TAG, "Connect Time Out!");
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
                    // Uses the guard service's stored application context, so the toast does not
                    // need a live Activity.
                    Toast.makeText(QihooGuardService.appContext,
                        AuthResourcesUtil.getString(com.alipay.mobile.errorcodes.ErrorCodes.serve_init_overtime),
                        Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            // Catching Exception keeps a failure in logging, dialog or toast code from crashing
            // the handler's thread.
            LoggerFactory.getTraceLogger().error(QihooGuardService.TAG, e);
        }
    }
}
