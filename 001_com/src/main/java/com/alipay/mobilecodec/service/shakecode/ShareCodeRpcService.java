/*
 * Declares one remote operation, keyed by its OperationType string and marked with SignCheck, that
 * sends a ShareCodeEncodePbRequest and returns a ShareCodeEncodePbResult.
 */
package com.alipay.mobilecodec.service.shakecode;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbRequest;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbResult;

public interface ShareCodeRpcService {

    /**
     * 数据加密生成共享码
     */
    @OperationType("alipay.mobilecodec.shareCode.pb.encode")
    @SignCheck
    ShareCodeEncodePbResult encode(ShareCodeEncodePbRequest req);

}
