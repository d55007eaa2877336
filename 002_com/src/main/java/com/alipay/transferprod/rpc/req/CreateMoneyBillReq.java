/*
 * Request for creating a money bill with fourteen public fields, set either directly after the
 * public no-argument constructor or through the nested Builder. newBuilder returns an empty
 * Builder, each setter stores one value and returns the same Builder for chaining, and build
 * copies every field into a new request. Amounts and coordinates are plain strings, so no numeric
 * checking happens here.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class CreateMoneyBillReq implements Serializable {

    /**
     * Leaves every string null and hasConfirmed false; the public fields are then assigned
     * directly.
     */
    public CreateMoneyBillReq() {
    }

    /**
     * Package-private, so only code in this package, such as Builder.build, can copy from a
     * builder; values are read once, so later setter calls on the builder do not reach this
     * request.
     */
    CreateMoneyBillReq(CreateMoneyBillReq.Builder builder) {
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
     * Each call returns a fresh Builder, so two chains never share state.
     */
    public static CreateMoneyBillReq.Builder newBuilder() {
        return new CreateMoneyBillReq.Builder();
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
     * Prints every field, quoting strings and printing hasConfirmed bare, for example
     * hasConfirmed=false; null strings appear as 'null'.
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

    /**
     * Mutable builder whose unset fields stay null, or false for hasConfirmed, when build is
     * called.
     */
    public static final class Builder {
            String paySessionId;
            String codeId;
            String receiverUserId;
            String desc;
            String memo;
            String amount;
            boolean hasConfirmed;
            String confirmCode;
            String source;
            String token;
            String latitude;
            String longitude;
            String horizontalAccuracy;
            String securityId;

            /**
             * Package-private, so code outside this package obtains a Builder only through
             * newBuilder.
             */
            Builder() {
            }

            /**
             * Every setter assigns its argument without checks, null included, and returns this so
             * calls chain, e.g. newBuilder().amount("1.00").hasConfirmed(true).build().
             */
            public final Builder paySessionId(String paySessionId) {
                this.paySessionId = paySessionId;
                return this;
            }

            public final Builder codeId(String codeId) {
                this.codeId = codeId;
                return this;
            }

            public final Builder receiverUserId(String receiverUserId) {
                this.receiverUserId = receiverUserId;
                return this;
            }

            public final Builder desc(String desc) {
                this.desc = desc;
                return this;
            }

            public final Builder memo(String memo) {
                this.memo = memo;
                return this;
            }

            public final Builder amount(String amount) {
                this.amount = amount;
                return this;
            }

            public final Builder hasConfirmed(boolean hasConfirmed) {
                this.hasConfirmed = hasConfirmed;
                return this;
            }

            public final Builder confirmCode(String confirmCode) {
                this.confirmCode = confirmCode;
                return this;
            }

            public final Builder source(String source) {
                this.source = source;
                return this;
            }

            public final Builder token(String token) {
                this.token = token;
                return this;
            }

            public final Builder latitude(String latitude) {
                this.latitude = latitude;
                return this;
            }

            public final Builder longitude(String longitude) {
                this.longitude = longitude;
                return this;
            }

            public final Builder horizontalAccuracy(String horizontalAccuracy) {
                this.horizontalAccuracy = horizontalAccuracy;
                return this;
            }

            public final Builder securityId(String securityId) {
                this.securityId = securityId;
                return this;
            }

            /**
             * Makes a new request on each call while the builder keeps its values, so calling
             * build twice gives two independent requests with equal fields.
             */
            public final CreateMoneyBillReq build() {
                return new CreateMoneyBillReq(this);
            }
        }
}
