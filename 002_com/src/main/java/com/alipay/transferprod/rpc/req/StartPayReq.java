/*
 * Request that starts a payment for one payee, identified only by receiverUserId, which toString
 * prints quoted.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class StartPayReq implements Serializable {

    /**
     * 收款人用户ID
     */
    public String receiverUserId;

    @Override
    public String toString() {
        return "StartPayReq{" +
                "receiverUserId='" + receiverUserId + '\'' +
                '}';
    }
}
