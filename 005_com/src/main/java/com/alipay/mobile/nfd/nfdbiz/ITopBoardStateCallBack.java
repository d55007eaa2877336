/*
 * Callback for the start and end of the top board's hide and show transitions.
 */
package com.alipay.mobile.nfd.nfdbiz;

public interface ITopBoardStateCallBack {
    void onHideStart();
    void onHideFinish();
    void onShowStart();
    void onShowFinish();
}
