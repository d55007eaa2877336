package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request that starts an SMS login: the account, the token and verify id of the step, and the
 * environment data. Tags 1 to 4; the Builder is what the protobuf runtime needs to read and
 * write the message.
 */
public final class LoginSendMSGReqPb extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String loginId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String token;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String verifyId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String envJson;

    public LoginSendMSGReqPb() {
    }

    private LoginSendMSGReqPb(Builder builder) {
        this.loginId = builder.loginId;
        this.token = builder.token;
        this.verifyId = builder.verifyId;
        this.envJson = builder.envJson;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<LoginSendMSGReqPb> {
        public String loginId;
        public String token;
        public String verifyId;
        public String envJson;

        public Builder loginId(String loginId) {
            this.loginId = loginId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder verifyId(String verifyId) {
            this.verifyId = verifyId;
            return this;
        }

        public Builder envJson(String envJson) {
            this.envJson = envJson;
            return this;
        }

        @Override
        public LoginSendMSGReqPb build() {
            return new LoginSendMSGReqPb(this);
        }
    }
}
