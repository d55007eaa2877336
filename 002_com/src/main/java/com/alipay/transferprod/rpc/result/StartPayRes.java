/*
 * Reply to startPay adding a paySessionId, the same field carried by CreateMoneyBillReq and
 * QuitPayReq.
 */
package com.alipay.transferprod.rpc.result;

public class StartPayRes extends RPCResponse {

    /**
     * 支付会话ID
     */
    public String paySessionId;

    @Override
    public String toString() {
        return "StartPayRes{" +
                "paySessionId='" + paySessionId + '\'' +
                "} " + super.toString();
    }
}
