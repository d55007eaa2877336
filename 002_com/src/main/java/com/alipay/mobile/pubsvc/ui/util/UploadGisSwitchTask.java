/*
 * Sends the location-upload switch for one public account as a remote call and logs the outcome.
 * The call blocks this thread until it returns or throws. Nothing is retried or handed back, so
 * the caller never learns the result.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class UploadGisSwitchTask implements Runnable {
    final boolean enabled;
    final String publicId;

    UploadGisSwitchTask(boolean z, String str) {
        enabled = z;
        publicId = str;
    }

    public final void run() {
        LogCatUtil.debug("PP_LocationPermissionHelper", "updateLocationSwitch " + enabled + " " + publicId);
        PublicResult publicResult = null;
        try {
            publicResult = PublicAccountManager.forPublicId(publicId).modifyUploadGisSwitch(enabled);
        } catch (Exception e) {
            LogCatUtil.error("PP_LocationPermissionHelper", "modifyUploadGisSwitchRPC", e);
        }

        // publicResult stays null when the call throws, so an exception and an unsuccessful result
        // are logged the same way.
        if (publicResult == null || !publicResult.success) {
            LogCatUtil.debug("PP_LocationPermissionHelper", "modifyUploadGisSwitchRPC failed");
        } else {
            LogCatUtil.debug("PP_LocationPermissionHelper", "modifyUploadGisSwitchRPC success");
        }

    }
}
