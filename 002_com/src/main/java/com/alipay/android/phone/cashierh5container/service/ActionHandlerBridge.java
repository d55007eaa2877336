/*
 * Adapts the web view's H5ActionHandler calls onto an MspActionHandler: document actions, ready
 * results, messages and UI errors are logged and passed through to the wrapped handler. A null
 * handler turns every call into a no-op, except that errors are still logged.
 */
package com.alipay.android.phone.cashierh5container.service;

import android.view.View;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.webview.H5ActionHandler;
import com.alipay.android.cashierh5container.api.msp.MspActionHandler;

import org.json.JSONObject;

final class ActionHandlerBridge implements H5ActionHandler {

    final MspActionHandler    handler;
    final CashierH5ServiceImpl service;

    ActionHandlerBridge(CashierH5ServiceImpl service, MspActionHandler handler) {
        this.service = service;
        this.handler = handler;
    }

    /**
     * Returns whatever the handler returns for the action, or null when there is no handler.
     */
    public Object callAction(String action, String param) {
        Object previousValue = null;
        if (handler != null) {
            H5Log.logFormatted("CashierH5ServiceImpl", "handleDocumentAction", "action=" + action + ",param=" + param);
            previousValue = handler.handleDocumentAction(action, param);
        }
        return previousValue;
    }

    public void handleResult(View view, JSONObject jsonObject) {
        if (handler != null) {
            H5Log.logFormatted("CashierH5ServiceImpl", "handleDocumentReady", "view=" + view + ",param=" + jsonObject);
            handler.handleDocumentReady(view, jsonObject);
        }
    }

    public void handleMessage(String param) {
        if (handler != null) {
            H5Log.logFormatted("CashierH5ServiceImpl", "handleAction", "param="+param);
            handler.handleAction(param);
        }
    }

    /**
     * The error is logged after the handler sees it, and is logged even when no handler is set.
     */
    public void handleError(Throwable t) {
        if (handler != null) {
            handler.handleUIException(t);
        }
        H5Log.logError(t);
    }

}
