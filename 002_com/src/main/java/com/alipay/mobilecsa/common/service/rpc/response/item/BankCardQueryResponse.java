package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

/**
 * @Description: 设置银行卡签约返回值
 */
public class BankCardQueryResponse extends BaseRpcResponse implements Serializable {
    /**
     * 银行卡签约状态true:已签约false:未签约
     */
    public boolean signStatus;
    /** 未签约，需要返回url地址用于签约 */
    public String signURL;
}
