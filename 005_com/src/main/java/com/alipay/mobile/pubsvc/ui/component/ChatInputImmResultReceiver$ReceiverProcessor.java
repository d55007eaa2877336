package com.alipay.mobile.pubsvc.ui.component;

import android.os.Bundle;

/**
 * the InputMethodManager result receiver processor
 * 
 */
public interface ChatInputImmResultReceiver$ReceiverProcessor {

    /**
     * deal with the InputMethodManager's result
     * 
     * @param resultCode
     *            the result code from InputMethodManager.
     * 
     * @param resultData
     *            additional info.
     */
    public void onReceiveResult(int resultCode, Bundle resultData);
}
