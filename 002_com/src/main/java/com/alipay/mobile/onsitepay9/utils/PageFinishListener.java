/*
 * Implemented by a barcode page so that PageOpenReceiver can close it when another barcode page
 * opens.
 */
package com.alipay.mobile.onsitepay9.utils;

public interface PageFinishListener {
    void finishSelf();
}
