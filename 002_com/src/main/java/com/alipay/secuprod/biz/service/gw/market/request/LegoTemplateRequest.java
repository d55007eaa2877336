/*
 * Request for lego templates: a request type string, a lastModified time in seconds and an
 * optional extension map.
 */
package com.alipay.secuprod.biz.service.gw.market.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class LegoTemplateRequest extends ToString implements Serializable{
    

    /**请求的类型
     * REQUEST_TYP_FINANCIAL 获取每日优选的流体信息
     */
    public String requestType;
    /**请求的唯一标识 声音秒为单位的时间*/
    public long lastModified;
    
    public Map ext;
    
   
    
}
