package com.alipay.android.shareassist.api;

import com.selrovel.sdk.openapi.ILWAPI;

/**
 * Holds its SelrovelApi owner and overrides nothing from IISelrovelApiCallback.
 */
final class SelrovelCallback
        extends ILWAPI.IISelrovelApiCallback
{

    final SelrovelApi owner;

    SelrovelCallback(SelrovelApi selrovelApi)
    {
        owner = selrovelApi;
    }

   

}
