/*
 * Carries an insurance query response as one raw string, resData, alongside the fields inherited
 * from CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.insu;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class TaobaoInsuQueryResult extends CommonResult implements Serializable {

	/** 查询数据 */
    public String resData;

}
