/*
 * Declares an RPC facade with two calls: one fetches index and server time, the other initialises
 * a device from a mobile token request.
 */
package com.alipay.mobile.otp.rpc;

import com.alipay.mobilesecurity.core.model.authcenter.GetIndexAndServerTimeReq;
import com.alipay.mobilesecurity.core.model.mobiletoken.MobileTokenReq;

public interface MobileDeviceFacade2 {

    public GetIndexAndServerTimeRes2 getIndexAndServerTime2(GetIndexAndServerTimeReq getIndexAndServerTimeReq);

    public InitDeviceRes2 initDevice2(MobileTokenReq mobileTokenReq);
}
