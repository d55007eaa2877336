/*
 * Reply to SingleCollectRpc.createBill, adding a transfer number and a redirect link with its text
 * to the base response fields, which toString appends at the end.
 */
package com.alipay.transferprod.rpc.result;

public class SingleCollectCreateRes extends RPCResponse {
    public String transferNo;
    public String redirectUrl;
    public String redirectText;

    @Override
    public String toString() {
        return "SingleCollectCreateRes{" +
                "transferNo='" + transferNo + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", redirectText='" + redirectText + '\'' +
                "} " + super.toString();
    }
}
