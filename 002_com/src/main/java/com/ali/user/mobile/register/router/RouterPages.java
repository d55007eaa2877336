package com.ali.user.mobile.register.router;

import java.lang.ref.WeakReference;

/**
 * Remembers the registration page on top. Pages register again in onResume, so the last resumed
 * page gets the state changes; only a weak reference is kept, so a finished page is not held.
 */
public class RouterPages {
    private static WeakReference<IRouterHandler> topHandler;

    public static synchronized void updateTopHandler(IRouterHandler handler) {
        topHandler = handler == null ? null : new WeakReference<IRouterHandler>(handler);
    }

    public static synchronized IRouterHandler getTopHandler() {
        return topHandler == null ? null : topHandler.get();
    }
}
