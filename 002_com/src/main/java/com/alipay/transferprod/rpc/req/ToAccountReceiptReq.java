/*
 * Request holding transferNo and clientMsgId as plain strings, with toString printing both quoted.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class ToAccountReceiptReq implements Serializable {
    public String transferNo;
    public String clientMsgId;

    @Override
    public String toString() {
        return "ToAccountReceiptReq{" +
                "transferNo='" + transferNo + '\'' +
                ", clientMsgId='" + clientMsgId + '\'' +
                '}';
    }
}
