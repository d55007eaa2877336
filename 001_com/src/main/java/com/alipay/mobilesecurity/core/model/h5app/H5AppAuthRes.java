/*
 * Serializable authorization result for an H5 app: an access flag, domain and JS API lists each
 * paired with a tag string, launch parameters, target URL and an extension map.
 */
package com.alipay.mobilesecurity.core.model.h5app;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class H5AppAuthRes extends MobileSecurityResult implements Serializable {
    // 是否有权限
    public boolean             access;
    // 授权名单
    public List<String>        domainWhiteList;
    /**
     * Allowed JS API names, paired with jsapiListTag just as domainWhiteList is paired with
     * domainWhiteListTag.
     */
    public List<String>        jsapiList;
    // 名单tag
    public String              domainWhiteListTag;
    public String              jsapiListTag;
    /**
     * No default, so it is null unless set.
     */
    public Map<String, String> launchParams;
    // 目标URL
    public String              targetUrl;
    // 公众号ID
    public String              publicId;
    // 扩展内容
    public Map<String, String> extInfos;
}
