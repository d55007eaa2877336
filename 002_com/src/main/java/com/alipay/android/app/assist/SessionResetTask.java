package com.alipay.android.app.assist;

import com.alipay.android.app.sys.GlobalContext;

/**
 * The background part of MspAssistUtil.resetSessionData: the pay engine's session id is cleared.
 */
final class SessionResetTask implements Runnable {
    public final void run() {
        GlobalContext.getInstance().setSessionId(null);
    }
}
