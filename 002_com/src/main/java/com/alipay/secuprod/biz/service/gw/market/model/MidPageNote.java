package com.alipay.secuprod.biz.service.gw.market.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 中台附加信息
 *
 */
public class MidPageNote extends ToString implements Serializable{
    
    /** 中台业务标记 */
    public String modeKey;
    
    /** 通道标识 */
    public String fromType;
    
}
