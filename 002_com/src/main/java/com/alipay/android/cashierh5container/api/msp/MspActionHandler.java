package com.alipay.android.cashierh5container.api.msp;

import android.view.View;

import org.json.JSONObject;

/**
 * actionHandler interface
 */
public interface MspActionHandler {

    /**
     * handle user action event
     * @param action
     */
    void handleAction(String action);

    /**
     * handle document ready
     * @param view
     * @param forwardParams
     */
    void handleDocumentReady(View view, JSONObject forwardParams);

    /**
     * handle document action
     * @param tradeNo
     * @param data
     */
    Object handleDocumentAction(String tradeNo,String data);

    /**
     * handle ui exception
     * @param throwable
     */
    void handleUIException(Throwable throwable);

}
