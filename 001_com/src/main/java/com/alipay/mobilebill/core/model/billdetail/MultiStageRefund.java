package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 纵向多次退款(分段)
 *
 */
public class MultiStageRefund extends ToString implements Serializable {

    /**
     * 分段 name "第一笔"
     */
    public String             stageDesc;
    /**
     * 分段 status "退款中"
     */
    public String             stageStatus;
    /**
     * 退款时间
     */
    public String             stageSuccTime;
    /**
     * 金额 "¥100.00"
     */
    public String             stageAmount;
    /**
     * 退款方 "支付宝"
     */
    public String             toolName;
    /**
     * 多次退款
     */
    public List<NodeRefund>   stageNodes;
}
