/*
 * Bank name, code and loan flag as strings, carried on the RPC response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public class BankCardInfo extends BaseRpcResponse
{
    public String bankName;
    public String bankCode;
    public String loanFlag;
}
