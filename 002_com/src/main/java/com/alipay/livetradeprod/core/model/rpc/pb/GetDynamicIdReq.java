/*
 * Models a request with four strings and one nested PayChannelModel, each tied to a tag from 1 to
 * 5. Values arrive through fillTagValue or the copy constructor. equals and hashCode then cover
 * the five fields in tag order, handing the nested model to its own equals and hashCode.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetDynamicIdReq extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_EXTINFOS = "";
    public static final String DEFAULT_REQSOURCE = "";
    public static final String DEFAULT_TYPE = "";
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_EXTINFOS = 5;
    public static final int TAG_PAYCHANNELMODEL = 4;
    public static final int TAG_REQSOURCE = 3;
    public static final int TAG_TYPE = 1;
    public String bizType;
    public String extInfos;
    public PayChannelModel payChannelModel;
    public String reqSource;
    public String type;

    public GetDynamicIdReq() {
    }

    /**
     * Shallow copy: payChannelModel is the same object in both messages, so a change made to it
     * through one is seen through the other.
     */
    public GetDynamicIdReq(GetDynamicIdReq source) {
        super();
        if (source != null) {
            this.type = source.type;
            this.bizType = source.bizType;
            this.reqSource = source.reqSource;
            this.payChannelModel = source.payChannelModel;
            this.extInfos = source.extInfos;
        }
    }

    /**
     * Casts to PayChannelModel for tag 4 and to String for the other tags. A mismatched type
     * throws ClassCastException, and an unknown tag leaves the message unchanged.
     */
    public final GetDynamicIdReq fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.type = (String) tagValue;
                return this;
            case 2:
                this.bizType = (String) tagValue;
                return this;
            case 3:
                this.reqSource = (String) tagValue;
                return this;
            case 4:
                this.payChannelModel = (PayChannelModel) tagValue;
                return this;
            case 5:
                this.extInfos = (String) tagValue;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean equals(Object item) {
        if (item == this) {
            return true;
        }
        if (!(item instanceof GetDynamicIdReq)) {
            return false;
        }
        GetDynamicIdReq itemObj = (GetDynamicIdReq) item;
        if ((equals(this.type, itemObj.type) && equals(this.bizType, itemObj.bizType) && equals(this.reqSource, itemObj.reqSource) && equals(this.payChannelModel, itemObj.payChannelModel)) && equals(this.extInfos, itemObj.extInfos)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero marks a hash that has not been computed yet. It is worked out on the first call and
        // stored in the inherited hashCode field.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hash1 = this.type != null ? this.type.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.bizType != null ? this.bizType.hashCode() : 0);
        int scaled2 = hash2 * 37;
        int hash3 = scaled2 + (this.reqSource != null ? this.reqSource.hashCode() : 0);
        int scaled3 = hash3 * 37;
        // The nested model contributes its own hashCode here. Once this hash is cached, later
        // changes inside that model do not alter it.
        int hash4 = scaled3 + (this.payChannelModel != null ? this.payChannelModel.hashCode() : 0);
        int scaled4 = hash4 * 37;
        int hash5 = scaled4 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
        this.hashCode = hash5;
        return hash5;
    }
}
