/*
 * Request to preview a pass before adding it: template, type, partner, app and client version, all
 * as Strings.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 卡预览请求参数
 */
public class PassPreviewReq extends ToString implements Serializable {
    
    /**
     * 模板id
     */
    public String tempId;
    
    /**
     * 类型
     */
    public String passType;
    
    /**
     * 机构id
     */
    public String partnerId;
    
    /**
     * 应用id
     */
    public String appId;
    
    /**
     * 客户端版本号
     */
    public String clientVersion;

    public PassPreviewReq() {}
}
