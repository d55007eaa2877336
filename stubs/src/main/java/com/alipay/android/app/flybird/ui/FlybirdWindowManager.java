/*
 * Stand-in for the pay engine's window of one trade (the engine and its pay windows are not
 * rebuilt). FlyBirdTradeUiManager holds the open ones; the engine stand-in opens none.
 */
package com.alipay.android.app.flybird.ui;

public class FlybirdWindowManager {
    private final int bizId;

    public FlybirdWindowManager(int bizId) {
        this.bizId = bizId;
    }

    /** Closes the window; result is what the trade ends with (null: none). */
    public void exit(String result) {
        FlyBirdTradeUiManager.getInstance().removeWindowManager(bizId);
    }
}
