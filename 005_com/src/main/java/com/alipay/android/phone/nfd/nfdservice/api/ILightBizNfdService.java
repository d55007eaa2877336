package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IInterface;

/**
 * The light business service that the nfd service hands out over binder (getLightBizNfdService).
 */
public interface ILightBizNfdService extends IInterface {
}
