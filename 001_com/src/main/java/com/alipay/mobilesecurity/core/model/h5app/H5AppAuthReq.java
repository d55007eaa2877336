package com.alipay.mobilesecurity.core.model.h5app;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * Asks whether an H5 url may use the client's JS APIs. The tags are those of the last result, so
 * the server can answer "unchanged"; every field starts null.
 */
public class H5AppAuthReq extends ToString implements Serializable {
    // 访问的URL
    public String accessUrl;
    // 应用ID
    public String appId;
    // 公众号ID
    public String publicId;
    // 上次结果的名单tag
    public String domainWhiteListTag;
    public String jsapiListTag;
}
