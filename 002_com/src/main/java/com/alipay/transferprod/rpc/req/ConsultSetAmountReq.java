/*
 * Request carrying a session id, a description and an amount, all as strings; toString quotes each
 * value, so a null prints as 'null'.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class ConsultSetAmountReq implements Serializable {
    /**
     * 码sessionId
     */
    public String sessionId;
    /**
     * 描述
     */
    public String desc;
    /**
     * 收款金额
     */
    public String amount;

    @Override
    public String toString() {
        return "ConsultSetAmountReq{" +
                "sessionId='" + sessionId + '\'' +
                ", desc='" + desc + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
