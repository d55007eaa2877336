package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Describes one channel for moving money out as a Wire protobuf message: name, type and tip
 * strings plus an enable flag. Fields are filled by tag or copied from another instance, and
 * equals and hashCode cover all four fields in tag order with the hash cached after its first
 * nonzero computation.
 */
public final class TransferOutChannelPB extends Message {
    /**
     * The enable default is false, but this class leaves a new instance's channelEnable null
     * rather than applying it.
     */
    public static final Boolean DEFAULT_CHANNELENABLE = Boolean.valueOf(false);
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_CHANNELTIP = "";
    public static final String DEFAULT_CHANNELTYPE = "";
    public static final int TAG_CHANNELENABLE = 3;
    public static final int TAG_CHANNELNAME = 1;
    public static final int TAG_CHANNELTIP = 4;
    public static final int TAG_CHANNELTYPE = 2;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public Boolean channelEnable;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String channelName;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String channelTip;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String channelType;

    public TransferOutChannelPB() {
    }

    /**
     * Shallow copy; a null source gives an instance with every field null.
     */
    public TransferOutChannelPB(TransferOutChannelPB builder) {
        super();
        if (builder != null) {
            this.channelName = builder.channelName;
            this.channelType = builder.channelType;
            this.channelEnable = builder.channelEnable;
            this.channelTip = builder.channelTip;
        }
    }

    /**
     * Tag 3 takes a Boolean and the other three take a String; a mismatched value throws
     * ClassCastException at the cast. Unknown tags are ignored, and this is returned for chaining.
     */
    public final TransferOutChannelPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.channelName = (String) value;
                break;
            case 2:
                this.channelType = (String) value;
                break;
            case 3:
                this.channelEnable = (Boolean) value;
                break;
            case 4:
                this.channelTip = (String) value;
                break;
        }
        return this;
    }

    /**
     * Field order in the comparison follows the tags: channelName, channelType, channelEnable,
     * channelTip.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransferOutChannelPB) || !equals(this.channelName, ((TransferOutChannelPB) obj).channelName) || !equals(this.channelType, ((TransferOutChannelPB) obj).channelType) || !equals(this.channelEnable, ((TransferOutChannelPB) obj).channelEnable) || !equals(this.channelTip, ((TransferOutChannelPB) obj).channelTip)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not yet computed. Null fields
     * count as 0. For example, only channelEnable set to false gives 1237*37 = 45769, which is
     * cached for later calls.
     */
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.channelName != null) {
            hashCode = this.channelName.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 37;
        if (this.channelType != null) {
            hashCode2 = this.channelType.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.channelEnable != null) {
            hashCode3 = this.channelEnable.hashCode();
        } else {
            hashCode3 = 0;
        }
        i2 = (i2 + hashCode3) * 37;
        if (this.channelTip != null) {
            i = this.channelTip.hashCode();
        }
        result = i2 + i;
        this.hashCode = result;
        return result;
    }
}
