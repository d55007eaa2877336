/*
 * Holds the details of one payment as plain strings: the receiving user's id and session, and the
 * payer's nickname, session, login id, user id, avatar URL, amount and state. It overrides only
 * toString, so equals and hashCode keep identity semantics from Object.
 */
package com.alipay.mobile.payee.model;

import com.alipay.mobile.payee.app.Keep;

import java.io.Serializable;

public class PayeeSyncInfo implements Keep, Serializable {

    public String userId;// 自己的uid
    public String payerUserName; // 付款方昵称
    public String sessionId; // 收款方
    public String payerSessionId; // 付款方
    public String payerLoginId; // 付款方账号
    /**
     * Kept as the raw string, and nothing here parses or checks it.
     */
    public String amount; // 付款金额
    public String payerUserId; // 付款方uid
    public String payerHeadUrl;
    public String state;

    @Override
    public String toString() {
        return "PayeeSyncInfo{" +
                "userId='" + userId + '\'' +
                ", payerUserName='" + payerUserName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", payerSessionId='" + payerSessionId + '\'' +
                ", payerLoginId='" + payerLoginId + '\'' +
                ", amount='" + amount + '\'' +
                ", payerUserId='" + payerUserId + '\'' +
                ", payerHeadUrl='" + payerHeadUrl + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
