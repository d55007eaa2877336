/*
 * Trends view paging request that adds the caller's location information.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LocationInfo;

import java.io.Serializable;

public class TrendsHomeViewReqVO extends TrendsViewReqVO implements Serializable {

    public LocationInfo locationInfo;
}
