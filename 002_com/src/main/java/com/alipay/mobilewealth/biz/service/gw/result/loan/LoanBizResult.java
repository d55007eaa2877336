/*
 * Holds a loan business response as the single string resData, added to whatever CommonResult
 * already carries.
 */
package com.alipay.mobilewealth.biz.service.gw.result.loan;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class LoanBizResult extends CommonResult implements Serializable {

	/** 查询数据 */
    public String resData;

}
