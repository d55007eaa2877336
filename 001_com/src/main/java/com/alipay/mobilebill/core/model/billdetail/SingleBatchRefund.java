package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 单次退款信息
 *
 */
public class SingleBatchRefund extends ToString implements Serializable {

    /**
     * 状态名 "备用"
     */
    public String                     status;
    /**
     * 金额 "¥100.00"
     */
    public String                     totalAmount;
    /**
     * 状态码名称 "退款日期"
     */
    public String                     statusName;
    /**
     * 横向多次退款
     */
    public List<MultiTimeRefund>      multiTimeRefund;
    /**
     * 纵向退款(分段)
     */
    public List<MultiStageRefund>     multiStageRefund;

}
