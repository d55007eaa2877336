package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**          
 * 查询定投信息返回对象
 */
public class FundAutoTransferInQueryRuleResult extends CommonResult implements
                                                                   Serializable {

    /** 规则号 */
    public String            ruleId;

    /** 下次执行时间 */
    public String            nextExecuteDayView;

    /** 备注文案 */
    public String            memo;

    /** 上次定投状态 */
    public String            lastStatus;

    /**
     * 定投执行结果集合
     */
    public List autoTransferResultInfos;

}
