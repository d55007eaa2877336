/*
 * Wire protobuf message describing one transfer-out channel: name, type, enabled flag and tip
 * under tags 6 to 9. fillTagValue supplies the values one at a time, and equals and hashCode use
 * all four fields in that same order. Unlike the plain TransferOutChannel holder, the flag here is
 * a boxed Boolean, so it can be null when unset.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class TransferOutChannelPB extends Message {
    /**
     * DEFAULT_CHANNELENABLE is false, but neither constructor applies it, so channelEnable stays
     * null until set.
     */
    public static final Boolean DEFAULT_CHANNELENABLE = false;
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_CHANNELTIP = "";
    public static final String DEFAULT_CHANNELTYPE = "";
    public static final int TAG_CHANNELENABLE = 8;
    public static final int TAG_CHANNELNAME = 6;
    public static final int TAG_CHANNELTIP = 9;
    public static final int TAG_CHANNELTYPE = 7;
    public Boolean channelEnable;
    public String channelName;
    public String channelTip;
    public String channelType;

    public TransferOutChannelPB() {
    }

    /**
     * Copies references from the source; a null argument yields all fields null.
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

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransferOutChannelPB)) {
            return false;
        }
        TransferOutChannelPB transferOutChannelPB = (TransferOutChannelPB) obj;
        return equals(this.channelName, transferOutChannelPB.channelName) && equals(this.channelType, transferOutChannelPB.channelType) && equals(this.channelEnable, transferOutChannelPB.channelEnable) && equals(this.channelTip, transferOutChannelPB.channelTip);
    }

    /**
     * Tag 8 expects a Boolean and the other tags expect Strings. Any other type throws
     * ClassCastException, and an unknown tag changes nothing.
     */
    public final TransferOutChannelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.channelName = (String) obj;
                break;
            case 7:
                this.channelType = (String) obj;
                break;
            case 8:
                this.channelEnable = (Boolean) obj;
                break;
            case 9:
                this.channelTip = (String) obj;
                break;
        }
        return this;
    }

    // Computed once and cached in the inherited hashCode field.
    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.channelName != null ? this.channelName.hashCode() : 0;
            result = (result * 37) + (this.channelType != null ? this.channelType.hashCode() : 0);
            // Boolean.TRUE hashes to 1231 and FALSE to 1237. With only channelEnable set to true,
            // the steps give 0, 0, 1231, then 1231 * 37 = 45547.
            result = (result * 37) + (this.channelEnable != null ? this.channelEnable.hashCode() : 0);
            result = (result * 37) + (this.channelTip != null ? this.channelTip.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
