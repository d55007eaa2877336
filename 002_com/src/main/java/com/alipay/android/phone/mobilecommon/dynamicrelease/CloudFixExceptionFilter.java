/*
 * Lets the launcher's standard exception handling ask the patch manager about a crash: the
 * throwable is turned into text, and the manager's answer for that text is returned unchanged.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.euler.andfix.AlipayAndfixManager;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class CloudFixExceptionFilter extends LauncherApplicationAgent.StandardExceptionHandlerAgent {
    @Override
    public boolean filter(Throwable ex) {
        String exceptionInfo = LoggingUtil.throwableToString(ex);
        return AlipayAndfixManager.getInstance().filter(exceptionInfo);
    }
}
