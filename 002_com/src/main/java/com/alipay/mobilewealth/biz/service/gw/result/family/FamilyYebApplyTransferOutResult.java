/*
 * Transfer-out application result adding three String fields to CommonResult; none are parsed or
 * validated here.
 */
package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * family申请转出余额宝ResultModel
 */
public class FamilyYebApplyTransferOutResult extends CommonResult implements Serializable{

    public String arrivingType;
    public String quotaContent;
    /**
     * Amount held as text, not as a number.
     */
    public String canTransferOutAmount;
	
}
