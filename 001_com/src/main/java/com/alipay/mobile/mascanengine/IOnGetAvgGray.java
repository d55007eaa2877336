package com.alipay.mobile.mascanengine;

/**
 * Receives the average gray value of a frame.
 */
public interface IOnGetAvgGray {
    /**
     * Called with one int per frame. No range or unit is enforced here.
     */
    void onGetAvgGray(int i);
}
