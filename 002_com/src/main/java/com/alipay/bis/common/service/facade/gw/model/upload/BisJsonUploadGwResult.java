package com.alipay.bis.common.service.facade.gw.model.upload;

/**
 * Answer to a biometric upload, JSON form.
 */
public class BisJsonUploadGwResult {
    public String retCode;
    public String retMessage;
    public String extInfo;
}
