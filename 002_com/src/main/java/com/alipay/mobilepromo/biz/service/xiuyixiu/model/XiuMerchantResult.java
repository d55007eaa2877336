/*
 * Adds to CommonPageResult a raw shop List, an Object-typed type, city and topic names, a hasMore
 * flag and a recommendId string.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

public class XiuMerchantResult extends CommonPageResult implements Serializable {
    public Object              type;
    public List shopList;
    public String  chosenCity;
    public String topicName;
    public boolean hasMore;
    public String recommendId;

}
