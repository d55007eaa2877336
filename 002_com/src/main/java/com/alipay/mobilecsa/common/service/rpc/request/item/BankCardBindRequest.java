/*
 * Request body for binding a bank card, carrying a bank code and a loanFlag string on top of
 * BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class BankCardBindRequest extends BaseRpcRequest implements Serializable{
    
    /**
     * 银行卡code
     */
    public String                    bankCode;
    
    public String loanFlag;

}
