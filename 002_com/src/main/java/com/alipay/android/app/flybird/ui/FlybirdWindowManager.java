/*
 * The pay window of one trade (bizId): open from its making until it exits, it runs its pages'
 * actions through its event handler.
 */
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.base.BaseWindowManager;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.flybird.ui.event.FlybirdEventHandler;
import com.alipay.android.app.util.LogUtils;

public class FlybirdWindowManager extends BaseWindowManager {
    private final int bizId;
    private final FlybirdEventHandler eventHandler;

    public FlybirdWindowManager(int bizId) {
        this.bizId = bizId;
        this.eventHandler = new FlybirdEventHandler(this);
        FlyBirdTradeUiManager.getInstance().addWindowManager(bizId, this);
    }

    public int getBizId() {
        return bizId;
    }

    /**
     * Closes the window; result is what the trade ends with (null: none). The trade's request data
     * is dropped (what 1006 to the logic handler) and the pay progress listener hears the result.
     */
    public void exit(String result) {
        if (!FlyBirdTradeUiManager.getInstance().removeWindowManager(bizId, this)) {
            return;
        }
        LogUtils.record(4, "FlybirdWindowManager", "exit:" + bizId);
        MspMessage message = new MspMessage();
        message.bizId = bizId;
        message.type = 11;
        message.what = 1006;
        message.obj = result;
        try {
            MsgSubject.getInstance().distributeMessage(message);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        if (result != null) {
            FlyBirdUiMessageHandlerAdapter.notifyPayResult(bizId, result);
        }
    }

    /** Runs an action in the window as if its page had just loaded. */
    public void executeOnloadAction(FlybirdActionType actionType) {
        eventHandler.handleEvent(actionType);
    }

    /** Runs a page's action: an exit closes the window, a named action goes to the cashier server. */
    public void executeAction(FlybirdActionType actionType) {
        eventHandler.handleEvent(actionType);
    }
}
