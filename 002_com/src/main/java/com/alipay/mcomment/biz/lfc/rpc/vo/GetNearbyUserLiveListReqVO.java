/*
 * Location request that adds a gender filter string.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetNearbyUserLiveListReqVO extends LocationReqVO implements Serializable {

    public String genderFilter;

}
