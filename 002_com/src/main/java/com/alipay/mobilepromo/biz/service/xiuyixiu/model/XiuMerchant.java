/*
 * Adds an untyped addonMsg field to NearShopInfo and marks the subclass Serializable.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.alipay.mobilepromo.common.service.facade.offlinetaobao.model.NearShopInfo;

import java.io.Serializable;

public class XiuMerchant extends NearShopInfo implements Serializable {
    
    public Object addonMsg;
}
