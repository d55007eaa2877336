package com.alipay.mobilecodec.service.coderoute;

import com.squareup.wire.Message;

/**
 * Asks the code router what a scanned or pasted code (token) of a code type leads to, with\nthe client's context and extra data as JSON text.
 */
public final class RouteCommandPbReqPB extends Message {

    public static final int TAG_TOKEN = 1;
    public static final int TAG_CODETYPE = 2;
    public static final int TAG_CLIENTCONTEXT = 3;
    public static final int TAG_EXTDATA = 4;

    public String token;
    public String codeType;
    public String clientContext;
    public String extData;

    public RouteCommandPbReqPB() {
    }

    public RouteCommandPbReqPB(RouteCommandPbReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.token = other.token;
        this.codeType = other.codeType;
        this.clientContext = other.clientContext;
        this.extData = other.extData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteCommandPbReqPB)) {
            return false;
        }
        RouteCommandPbReqPB other = (RouteCommandPbReqPB) o;
        return equals(this.token, other.token)
                && equals(this.codeType, other.codeType)
                && equals(this.clientContext, other.clientContext)
                && equals(this.extData, other.extData);
    }

    public final RouteCommandPbReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.token = (String) value;
                break;
            case 2:
                this.codeType = (String) value;
                break;
            case 3:
                this.clientContext = (String) value;
                break;
            case 4:
                this.extData = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 37 + (this.codeType != null ? this.codeType.hashCode() : 0);
        result = result * 37 + (this.clientContext != null ? this.clientContext.hashCode() : 0);
        result = result * 37 + (this.extData != null ? this.extData.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
