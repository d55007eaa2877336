/*
 * Wire protobuf message that describes one transfer-out channel: a name on tag 6, a type on tag 7,
 * an enabled flag on tag 8 and a tip text on tag 9. It is filled through the copy constructor or
 * tag by tag through fillTagValue. equals and hashCode both cover all four fields in the same
 * order, and hashCode stores its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class TransferOutChannelPB extends Message {
    /**
     * Neither constructor here assigns this default, so channelEnable stays null until it is set
     * by a copy or by tag 8.
     */
    public static final Boolean DEFAULT_CHANNELENABLE = Boolean.valueOf(false);
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_CHANNELTIP = "";
    public static final String DEFAULT_CHANNELTYPE = "";
    public static final int TAG_CHANNELENABLE = 8;
    public static final int TAG_CHANNELNAME = 6;
    public static final int TAG_CHANNELTIP = 9;
    public static final int TAG_CHANNELTYPE = 7;
    @ProtoField(tag = 8, type = Datatype.BOOL)
    public Boolean channelEnable;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String channelName;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String channelTip;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String channelType;

    /**
     * Copies all four field references; with a null source every field stays null, including
     * channelEnable.
     */
    public TransferOutChannelPB(TransferOutChannelPB transferOutChannelPB) {
        super();
        if (transferOutChannelPB != null) {
            this.channelName = transferOutChannelPB.channelName;
            this.channelType = transferOutChannelPB.channelType;
            this.channelEnable = transferOutChannelPB.channelEnable;
            this.channelTip = transferOutChannelPB.channelTip;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransferOutChannelPB)) {
            return false;
        }
        TransferOutChannelPB o = (TransferOutChannelPB) other;
        if (equals(this.channelName, o.channelName) && equals(this.channelType, o.channelType) && equals(this.channelEnable, o.channelEnable) && equals(this.channelTip, o.channelTip)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 8 expects a Boolean and tags 6, 7 and 9 expect a String, and a mismatched type throws
     * ClassCastException; an unknown tag leaves the object unchanged.
     */
    public final TransferOutChannelPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.channelName = (String) value;
                break;
            case 7:
                this.channelType = (String) value;
                break;
            // Tags 8 and 9 are written with their TAG_ constants while 6 and 7 appear as literals,
            // but the values match the TAG_ fields above.
            case TAG_CHANNELENABLE /*8*/:
                this.channelEnable = (Boolean) value;
                break;
            case TAG_CHANNELTIP /*9*/:
                this.channelTip = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Zero marks an uncomputed hash, so a hash that really equals 0 is computed again on each
        // call.
        if (result == 0) {
            int hashCode;
            if (this.channelName != null) {
                hashCode = this.channelName.hashCode();
            } else {
                hashCode = 0;
            }
            int hashCode2;
            if (this.channelType != null) {
                hashCode2 = this.channelType.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.channelEnable != null) {
                hashCode3 = this.channelEnable.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.channelTip != null) {
                i = this.channelTip.hashCode();
            }
            // With field hashes a, b, c and d this is 50653a + 1369b + 37c + d in wrapping int
            // arithmetic; for example, only channelEnable set to true gives 37 ×
            // Boolean.TRUE.hashCode().
            result = (((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + i;
            this.hashCode = result;
        }
        return result;
    }

    public TransferOutChannelPB() {
    }
}
