package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request to supply a login password: the site, the device info and where the password token
 * came from. Tags 1 to 3; the Builder is what the protobuf runtime needs to read and write the
 * message.
 */
public final class SupplyLoginPwdReqPb extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String site;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String ua;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String tokenType;

    public SupplyLoginPwdReqPb() {
    }

    private SupplyLoginPwdReqPb(Builder builder) {
        this.site = builder.site;
        this.ua = builder.ua;
        this.tokenType = builder.tokenType;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<SupplyLoginPwdReqPb> {
        public String site;
        public String ua;
        public String tokenType;

        public Builder site(String site) {
            this.site = site;
            return this;
        }

        public Builder ua(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder tokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        @Override
        public SupplyLoginPwdReqPb build() {
            return new SupplyLoginPwdReqPb(this);
        }
    }
}
