/*
 * Request naming the session to quit by sessionId, which toString prints in quoted form.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class QuitSessionReq implements Serializable {

    public String sessionId;

    @Override
    public String toString() {
        return "QuitSessionReq{" +
                "sessionId='" + sessionId + '\'' +
                '}';
    }
}
