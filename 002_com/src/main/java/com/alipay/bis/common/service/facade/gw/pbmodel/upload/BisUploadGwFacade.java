package com.alipay.bis.common.service.facade.gw.pbmodel.upload;

/**
 * Biometric upload, protobuf form.
 */
public interface BisUploadGwFacade {
    BisUploadGwResult upload(BisUploadGwRequest request);
}
