package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 转入成功返回数据
 */
public class FamilyYebTransferInSucResult extends CommonResult implements Serializable {

    /**
     * 转入的状态信息
     */
    public Map<String,FundTransferStateInfo> transferInStateMap;

    /**
     * 收益时间提示信息
     */
    public String                            profitDateMsg;

}
