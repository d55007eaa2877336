package com.alipay.bid.common.service.facade.gw.config.model;

/**
 * The face client config: json is Base64 JSON, of version paramVersion.
 */
public class FaceClientConfigGwResult {
    public boolean success;
    public String errorMsg;
    public String json;
    public String paramVersion;
}
