/*
 * Callback that receives the reverse-geocoded formatted address and city name.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback;

public interface O2oReverseGeoCodeCallback {
    void onReverseResult(String formattedAddress, String cityName);
}
