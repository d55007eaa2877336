/*
 * Looks up the ShareService from the launcher's micro application context and forwards a share
 * result to its registered ShareActionListener. notifyComplete reports completion and
 * notifyException reports failure, both under the fixed type code 4. Each does nothing when either
 * the service or the listener is missing.
 */
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;

public class CallBackUtils {
    public static void notifyComplete() {
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());
        if (shareService != null) {
            ShareActionListener listener = shareService.getShareActionListener();
            if (listener != null) {
                listener.onComplete(4);
            }
        }
    }

    /**
     * Wraps errCode in a ShareException, so the listener gets it through onException rather than
     * as a bare code.
     */
    public static void notifyException(int errCode) {
        ShareService shareService = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());
        if (shareService != null) {
            ShareActionListener listener = shareService.getShareActionListener();
            if (listener != null) {
                listener.onException(4, new ShareException(errCode));
            }
        }
    }
}
