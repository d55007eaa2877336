/*
 * Callback told whether the active top board turned visible or hidden.
 */
package com.alipay.mobile.nfd.nfdbiz;

public interface IOnActiveBoardVisibleChange {
    void onVisibleChange(boolean visible);
}
