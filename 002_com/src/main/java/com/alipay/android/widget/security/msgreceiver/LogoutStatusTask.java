/*
 * Runnable that, when run, sets the logout status of the current login user to "false" through
 * TaobaoAuthUtil, passing null as the first argument.
 */
package com.alipay.android.widget.security.msgreceiver;

import com.alipay.mobile.security.util.TaobaoAuthUtil;

final class LogoutStatusTask implements Runnable {
    final SecurityInitMsgReceiver receiver;

    LogoutStatusTask(SecurityInitMsgReceiver msgReceiver) {
        this.receiver = msgReceiver;
    }

    public final void run() {
        TaobaoAuthUtil.setLogoutStatus(null, SecurityInitMsgReceiver.getLoginService().getCurrentLoginUserId(), "false");
    }
}
