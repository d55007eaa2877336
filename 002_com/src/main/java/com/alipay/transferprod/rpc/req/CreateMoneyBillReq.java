package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class CreateMoneyBillReq implements Serializable {

    /**
     * Leaves every String null and hasConfirmed false.
     */
    public CreateMoneyBillReq() {
    }

    /**
     * Package-private, so outside this package a filled request comes only from
     * newBuilder().build(). Fields are copied one by one, so later builder calls do not change
     * this request.
     */
    CreateMoneyBillReq(CreateMoneyBillReq$Builder builder) {
        paySessionId = builder.paySessionId;
        codeId = builder.codeId;
        receiverUserId = builder.receiverUserId;
        desc = builder.desc;
        memo = builder.memo;
        amount = builder.amount;
        hasConfirmed = builder.hasConfirmed;
        confirmCode = builder.confirmCode;
        source = builder.source;
        token = builder.token;
        latitude = builder.latitude;
        longitude = builder.longitude;
        horizontalAccuracy = builder.horizontalAccuracy;
        securityId = builder.securityId;
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static CreateMoneyBillReq$Builder newBuilder() {
        return new CreateMoneyBillReq$Builder();
    }

    /**
     * 支付会话ID
     */
    public String paySessionId;
    /**
     * 会话/码ID
     */
    public String codeId;
    /**
     * 收款人用户ID
     */
    public String receiverUserId;
    /**
     * 描述
     */
    public String desc;
    /**
     * 备注
     */
    public String memo;
    /**
     * 收款金额
     */
    public String amount;
    /**
     * 是否已经确认
     */
    public boolean hasConfirmed;
    /**
     * 确认码
     */
    public String confirmCode;

    /**
     * 来源
     */
    public String source;

    public String token;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 误差范围
     */
    public String horizontalAccuracy;

    public String securityId;

    /**
     * Prints every field by value, including token, confirmCode and securityId; nulls show as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CreateMoneyBillReq{" +
                "paySessionId='" + paySessionId + '\'' +
                ", codeId='" + codeId + '\'' +
                ", receiverUserId='" + receiverUserId + '\'' +
                ", desc='" + desc + '\'' +
                ", memo='" + memo + '\'' +
                ", amount='" + amount + '\'' +
                ", hasConfirmed=" + hasConfirmed +
                ", confirmCode='" + confirmCode + '\'' +
                ", source='" + source + '\'' +
                ", token='" + token + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", horizontalAccuracy='" + horizontalAccuracy + '\'' +
                ", securityId='" + securityId + '\'' +
                '}';
    }
}
