/*
 * Clears the gesture-passed state held in GestureDataCenter. Then, based on the AuthService's
 * gesture user, it may start a login check on a new thread and start a gesture through the owning
 * GestureServiceImpl.
 */
package com.alipay.mobile.security.gesture.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

final class GestureRefreshTask implements Runnable {
    final GestureServiceImpl service;

    GestureRefreshTask(GestureServiceImpl gestureServiceImpl) {
        this.service = gestureServiceImpl;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("GestureServiceImpl", "\u91cd\u7f6eGesturePassFlag\u4e3afalse");
        // The reset comes first, so it takes effect even when no user info is found and nothing
        // else runs.
        GestureDataCenter.getInstance().setIsPassGesture(false);
        GestureDataCenter.getInstance().setPassGestureTime(0L);
        AuthService authService = (AuthService) this.service.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        UserInfo gestureUserInfo = authService.gestureGetUserInfo();
        if (gestureUserInfo != null) {
            String gestureAppearMode = gestureUserInfo.getGestureAppearMode();
            String userId = gestureUserInfo.getUserId();
            if (!"convenient".equals(gestureAppearMode)) {
                // The login check runs on its own thread, so this task does not wait for it before
                // the gesture check below.
                new Thread(new LoginCheckTask(this, authService)).start();
            }
            // Starts the gesture only if at least one auth mode is registered and
            // GestureDataCenter says the top activity needs a gesture for this appear mode and
            // user.
            if (!this.service.getRegisteredAuthModeSet().isEmpty() && GestureDataCenter.getInstance().isCurrentTopActivityNeedGesture(gestureAppearMode, userId)) {
                this.service.startGestureIfNecessary(false);
            }
        }
    }
}
