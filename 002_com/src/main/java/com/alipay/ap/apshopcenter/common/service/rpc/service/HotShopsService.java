/*
 * Declares the single call that turns a HotShopsRequestPB into a HotShopsInfoResponsePB for any
 * implementing class.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.HotShopsRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.HotShopsInfoResponsePB;

public abstract interface HotShopsService
{
    public abstract HotShopsInfoResponsePB getHotShops(HotShopsRequestPB paramHotShopsRequestPB);
}
