/*
 * Adds topic, shop, paging and recommendId fields to XiuRequest's location fields;
 * nearMerchantType is an untyped Object.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import java.io.Serializable;

public class XiuMerchantReq extends XiuRequest implements Serializable {
    public long topicId;
    public String shopId;
    public Integer pageNum;
    public Integer pageSize;
    public String  recommendId;
    public Object nearMerchantType;

}
