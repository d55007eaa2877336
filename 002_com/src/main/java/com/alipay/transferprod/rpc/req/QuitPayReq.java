/*
 * Request naming the pay session to leave; only paySessionId is carried and printed.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class QuitPayReq implements Serializable {

    public String paySessionId;

    @Override
    public String toString() {
        return "QuitPayReq{" +
                "paySessionId='" + paySessionId + '\'' +
                '}';
    }
}
