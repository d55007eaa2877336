package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 退款信息模型
 *
 */
public class RefundModel extends ToString implements Serializable {

    /**
     * 退款总额
     */
    public String                         totalAmount;
    /**
     * 多次退款信息列表
     */
    public List<SingleBatchRefund>        fundBatch;
}
