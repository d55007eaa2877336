/*
 * Request to add a pass, naming the partner and the template.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 增票接口请求参数
 */
public class PassAddReq extends ToString implements Serializable {
    

    /**
     * 机构id
     */
    public String partnerId;
    
    /**
     * 模板id
     */
    public String tempId;

    public PassAddReq() {}
}
