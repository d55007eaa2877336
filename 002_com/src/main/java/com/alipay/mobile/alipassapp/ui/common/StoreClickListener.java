/*
 * Receives address-area and map-button taps for the store at a given position.
 */
package com.alipay.mobile.alipassapp.ui.common;

public interface StoreClickListener {
    void onClickAddress(int i);

    void onClickMap(int i);
}
