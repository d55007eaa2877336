package com.alipay.transferprod.rpc.req;

/**
 * Mutable and without locking. Each setter overwrites the previous value and returns this for
 * chaining. Fields never set stay null, and hasConfirmed stays false.
 */
public final class CreateMoneyBillReq$Builder {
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
         * Package-private; obtain instances through CreateMoneyBillReq.newBuilder().
         */
        CreateMoneyBillReq$Builder() {
        }

        public final CreateMoneyBillReq$Builder paySessionId(String paySessionId) {
            this.paySessionId = paySessionId;
            return this;
        }

        public final CreateMoneyBillReq$Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public final CreateMoneyBillReq$Builder receiverUserId(String receiverUserId) {
            this.receiverUserId = receiverUserId;
            return this;
        }

        public final CreateMoneyBillReq$Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public final CreateMoneyBillReq$Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public final CreateMoneyBillReq$Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Primitive, so leaving it unset means false rather than unknown.
         */
        public final CreateMoneyBillReq$Builder hasConfirmed(boolean hasConfirmed) {
            this.hasConfirmed = hasConfirmed;
            return this;
        }

        public final CreateMoneyBillReq$Builder confirmCode(String confirmCode) {
            this.confirmCode = confirmCode;
            return this;
        }

        public final CreateMoneyBillReq$Builder source(String source) {
            this.source = source;
            return this;
        }

        public final CreateMoneyBillReq$Builder token(String token) {
            this.token = token;
            return this;
        }

        public final CreateMoneyBillReq$Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public final CreateMoneyBillReq$Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public final CreateMoneyBillReq$Builder horizontalAccuracy(String horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
            return this;
        }

        public final CreateMoneyBillReq$Builder securityId(String securityId) {
            this.securityId = securityId;
            return this;
        }

        /**
         * Each call makes a new request from the current values. One builder can build several
         * requests, and later setter calls do not reach requests already built.
         */
        public final CreateMoneyBillReq build() {
            return new CreateMoneyBillReq(this);
        }
    }
