/*
 * Declares one call that sends a ShareCodeConfigPbRequestPB and gets back a
 * ShareCodeConfigPbResultPB.
 */
package com.alipay.mobilecodec.service.shakecode;

import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeConfigPbRequestPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeConfigPbResultPB;

public abstract interface SharecodeConfigRPCService {
    public abstract ShareCodeConfigPbResultPB refreshConfig(ShareCodeConfigPbRequestPB req);
}
