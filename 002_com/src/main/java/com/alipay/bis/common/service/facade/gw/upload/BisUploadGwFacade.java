package com.alipay.bis.common.service.facade.gw.upload;

import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwResult;

/**
 * Upload of card images, protobuf form.
 */
public interface BisUploadGwFacade {
    BisUploadGwResult upload(BisUploadGwRequest request);
}
