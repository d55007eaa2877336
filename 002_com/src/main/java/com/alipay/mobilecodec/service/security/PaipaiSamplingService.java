/*
 * Declares a single sampling call from a PaipaiSamplingRequestPB to a PaipaiSamplingResponsePB.
 */
package com.alipay.mobilecodec.service.security;

import com.alipay.mobilecodec.service.security.req.PaipaiSamplingRequestPB;
import com.alipay.mobilecodec.service.security.res.PaipaiSamplingResponsePB;

public interface PaipaiSamplingService {
    PaipaiSamplingResponsePB sampling(PaipaiSamplingRequestPB req);
}
