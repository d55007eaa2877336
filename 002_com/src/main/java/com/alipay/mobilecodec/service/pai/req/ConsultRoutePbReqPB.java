/*
 * Holds a route-consultation request as a Wire message with one string field and three
 * MapStringString fields, each tied to a TAG_ number. Fields are set by direct assignment, by the
 * copy constructor or one tag at a time through fillTagValue. equals and hashCode cover the same
 * four fields, so messages that compare equal hash alike.
 */
package com.alipay.mobilecodec.service.pai.req;

import com.squareup.wire.Message;

public final class ConsultRoutePbReqPB extends Message {
    public static final String DEFAULT_PAITYPE = "";
    public static final int TAG_DECODEDATA = 2;
    public static final int TAG_EXTDATA = 4;
    public static final int TAG_PAITYPE = 1;
    public static final int TAG_PRODUCTCONTEXT = 3;
    public MapStringString decodeData;
    public MapStringString extData;
    public String paiType;
    public MapStringString productContext;

    public ConsultRoutePbReqPB() {
    }

    /**
     * Copies field references, so the new message shares the same MapStringString objects as the
     * source; a null source leaves every field null.
     */
    public ConsultRoutePbReqPB(ConsultRoutePbReqPB consultRoutePbReqPB) {
        super();
        if (consultRoutePbReqPB != null) {
            this.paiType = consultRoutePbReqPB.paiType;
            this.decodeData = consultRoutePbReqPB.decodeData;
            this.productContext = consultRoutePbReqPB.productContext;
            this.extData = consultRoutePbReqPB.extData;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsultRoutePbReqPB)) {
            return false;
        }
        ConsultRoutePbReqPB consultRoutePbReqPB = (ConsultRoutePbReqPB) obj;
        if (equals(this.paiType, consultRoutePbReqPB.paiType) && equals(this.decodeData, consultRoutePbReqPB.decodeData) && equals(this.productContext, consultRoutePbReqPB.productContext) && equals(this.extData, consultRoutePbReqPB.extData)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1 to 4 match the TAG_ constants. Any other tag is ignored, and a value of the wrong
     * type throws ClassCastException. Returns this so calls can be chained.
     */
    public final ConsultRoutePbReqPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.paiType = (String) obj;
                break;
            case 2:
                this.decodeData = (MapStringString) obj;
                break;
            case 3:
                this.productContext = (MapStringString) obj;
                break;
            case 4:
                this.extData = (MapStringString) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks a hash not yet computed, so a message whose real hash is 0 recomputes it on
        // each call. With only paiType set, the result is paiType.hashCode() times 37 three times,
        // that is times 50653.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        int hashCode = ((((((this.paiType != null ? this.paiType.hashCode() : 0) * 37) + (this.decodeData != null ? this.decodeData.hashCode() : 0)) * 37) + (this.productContext != null ? this.productContext.hashCode() : 0)) * 37);
        if (this.extData != null) {
            i3 = this.extData.hashCode();
        } else {
            i3 = 0;
        }
        i2 = hashCode + i3;
        this.hashCode = i2;
        return i2;
    }
}
