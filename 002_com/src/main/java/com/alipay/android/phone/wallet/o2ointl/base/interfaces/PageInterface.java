/*
 * Exposes two implementer-defined strings: getCityCode and getChInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

public interface PageInterface {
    String getCityCode();

    String getChInfo();
}
