package com.alipay.bis.common.service.facade.gw.upload;

import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwResult;

/**
 * Biometric upload, JSON form.
 */
public interface BisJsonUploadGwFacade {
    BisJsonUploadGwResult upload(BisJsonUploadGwRequest request);
}
