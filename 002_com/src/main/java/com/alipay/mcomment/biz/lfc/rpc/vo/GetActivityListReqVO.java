/*
 * Activity list request that carries the last activity id already seen, together with the caller's
 * location.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LocationInfo;

import java.io.Serializable;

public class GetActivityListReqVO extends BaseReqVO implements Serializable {

    public String lastActivityId;

    public LocationInfo locationInfo;

}
