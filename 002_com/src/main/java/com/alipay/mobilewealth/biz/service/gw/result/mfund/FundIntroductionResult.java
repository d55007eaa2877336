/*
 * Holds the same two fields as FundGuideInfoResult, a raw imgUrls list and an opText string, on
 * top of CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundIntroductionResult extends CommonResult implements Serializable {
    public List               imgUrls;
    public String             opText;
}
