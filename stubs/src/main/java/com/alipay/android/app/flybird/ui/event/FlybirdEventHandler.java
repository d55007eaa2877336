/*
 * Stand-in for the pay engine's handler of the actions of a pay window (the engine and its windows
 * are not rebuilt): an exit closes the window; the engine's other actions are not here.
 */
package com.alipay.android.app.flybird.ui.event;

import com.alipay.android.app.flybird.ui.FlybirdWindowManager;

public class FlybirdEventHandler {
    private final FlybirdWindowManager windowManager;

    public FlybirdEventHandler(FlybirdWindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void handleEvent(FlybirdActionType actionType) {
        if (actionType != null && actionType.getType() == FlybirdActionType.Type.Exit && windowManager != null) {
            windowManager.exit(null);
        }
    }
}
