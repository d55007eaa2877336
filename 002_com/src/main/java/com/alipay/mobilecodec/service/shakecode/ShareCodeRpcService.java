/*
 * Declares a single encode call that turns a ShareCodeEncodePbRequestPB into a
 * ShareCodeEncodePbResultPB. The call is tagged with an operation type string and a SignCheck
 * marker.
 */
package com.alipay.mobilecodec.service.shakecode;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbRequestPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeEncodePbResultPB;

public abstract interface ShareCodeRpcService {
    @OperationType("alipay.mobilecodec.shareCode.pb.encode")
    @SignCheck
    public abstract ShareCodeEncodePbResultPB encode(ShareCodeEncodePbRequestPB req);
}
