/*
 * Asks the framework's shortcut service whether a desktop shortcut can be installed, and logs a
 * pic-fail event whenever the answer is no.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ShortCutService;

public final class ScanShortCutHelper {
    public static boolean isPhoneSupportShortCut2() {
        boolean isSupport = false;
        
        // If the service lookup returns null, the call below throws NullPointerException. It is
        // caught here, and isSupport stays false.
        try {
            ShortCutService shortcutservice = (ShortCutService)AlipayApplication.getInstance()
            		.getMicroApplicationContext().getExtServiceByInterface(com.alipay.mobile.framework.service.ext.ShortCutService.class.getName());
           
            ScanLogger.debug2("ScanShortCutHelper", "begin query isSupportInstallDesktopShortCut");
            isSupport = shortcutservice.isSupportInstallDesktopShortCut();
            ScanLogger.debug2("ScanShortCutHelper", (new StringBuilder("isSupportInstallDesktopShortCut get ")).append(isSupport).toString());
        }
         catch (Exception exception)
        {
            ScanLogger.errorWithException("ScanShortCutHelper", "isPhoneSupportShortCut()", exception);
        }
        // Runs on a false answer and on any caught failure alike.
        if(!isSupport)
            ScanLogLauncher.logPicFail();    
        return isSupport;
    }
}
