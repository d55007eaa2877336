/*
 * Result holder that adds one public FundShareInfo field to CommonResult and is marked
 * Serializable.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundShareInfo;

import java.io.Serializable;

public class FundShareInfoResult extends CommonResult implements Serializable {
    public FundShareInfo fundShareInfo;
}
