package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 纵向多次退款(分时)
 *
 */
public class MultiTimeRefund extends ToString implements Serializable {

    /**
     * 退款方 "支付宝"
     */
    public String             toolName;
    /**
     * 多次退款
     */
    public List<NodeRefund>   timeNodes;
}
