package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message for how many short links the client may keep and how many RPCs it may send over
 * them. Unset fields stay null; Initialization takes only values above 0.
 */
public final class LinkManagerSetting extends Message {
    public static final int TAG_SHORTLINKMAXNUM = 1;
    public static final int TAG_SHORTLINKRPCMAXSENDNUM = 2;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer shortLinkMaxNum;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer shortLinkRpcMaxSendNum;

    public LinkManagerSetting() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkManagerSetting)) {
            return false;
        }
        LinkManagerSetting other = (LinkManagerSetting) obj;
        return equals((Object) this.shortLinkMaxNum, (Object) other.shortLinkMaxNum) && equals((Object) this.shortLinkRpcMaxSendNum, (Object) other.shortLinkRpcMaxSendNum);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.shortLinkMaxNum != null ? this.shortLinkMaxNum.hashCode() : 0;
        i = (37 * hashCode) + (this.shortLinkRpcMaxSendNum != null ? this.shortLinkRpcMaxSendNum.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
