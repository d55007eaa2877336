package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IInterface;

/**
 * A client's listener for nfd events, registered with the nfd service over binder.
 */
public interface INfdEventListener extends IInterface {
}
