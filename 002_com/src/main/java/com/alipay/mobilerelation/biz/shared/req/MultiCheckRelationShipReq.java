/*
 * Request carrying an array of target IDs to check in one call; the array is null until set.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class MultiCheckRelationShipReq extends CommonReq implements Serializable{
    public String[] targetIds;
}
