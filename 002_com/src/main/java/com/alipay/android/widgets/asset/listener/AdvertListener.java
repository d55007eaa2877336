package com.alipay.android.widgets.asset.listener;

/**
 * Callback that AdvertInfoCallback invokes after each successful advert response.
 */
public abstract interface AdvertListener {
    public abstract void onAdvertReturned();
}
