/*
 * Stand-in for the pay engine's window of one trade (the engine and its pay windows are not
 * rebuilt). FlyBirdTradeUiManager holds the open ones; the engine stand-in opens none.
 */
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.base.BaseWindowManager;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

public class FlybirdWindowManager extends BaseWindowManager {
    private final int bizId;

    public FlybirdWindowManager(int bizId) {
        this.bizId = bizId;
    }

    /** Closes the window; result is what the trade ends with (null: none). */
    public void exit(String result) {
        FlyBirdTradeUiManager.getInstance().removeWindowManager(bizId);
    }

    /** Runs an action in the window as if the page had just loaded; the engine's pages are not here. */
    public void executeOnloadAction(FlybirdActionType actionType) {
    }

    /** Sends a page's action to the cashier server; the server is not here, so no frame comes back. */
    public void executeAction(FlybirdActionType actionType) {
    }
}
