package com.alipay.bis.common.service.facade.gw.pbmodel.upload;

import com.squareup.wire.Message;

/**
 * Answer to a biometric upload; extInfo is JSON.
 */
public final class BisUploadGwResult extends Message {

    public String retCode;
    public String retMessage;
    public String extInfo;

    public BisUploadGwResult() {
    }
}
