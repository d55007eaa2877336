/*
 * Two remote calls: disable takes the generic protobuf Request and returns the protobuf
 * BaseResult, while getZhiCode takes a GetZhiCodeReq and returns a GetZhiCodeResult.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.request.GetZhiCodeReq;
import com.alipay.mobilerelation.rpc.protobuf.request.Request;
import com.alipay.mobilerelation.rpc.protobuf.result.BaseResult;
import com.alipay.mobilerelation.rpc.protobuf.result.GetZhiCodeResult;

/**
 * 纸质二维码
 */
public interface ZhiCodeRpc {
    public BaseResult disable(Request request);

    public GetZhiCodeResult getZhiCode(GetZhiCodeReq request);
}
