/*
 * Reply to createbill, extending RPCResponse with a trade number, business type and subtype,
 * confirmation code, follow-up action, verify id and security id, all strings. toString prints
 * these quoted, then appends the base response text.
 */
package com.alipay.transferprod.rpc.result;

public class CreateMoneyBillRes extends RPCResponse {
    public String tradeNo;
    public String bizType;
    public String bizSubType;
    public String confirmCode;
    public String followAction;
    public String verifyId;
    public String securityId;

    @Override
    public String toString() {
        return "CreateMoneyBillRes{" +
                "tradeNo='" + tradeNo + '\'' +
                ", bizType='" + bizType + '\'' +
                ", bizSubType='" + bizSubType + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", followAction='" + followAction + '\'' +
                ", verifyId='" + verifyId + '\'' +
                ", securityId='" + securityId + '\'' +
                "} " + super.toString();
    }
}
