/*
 * Holds a two-field Wire protobuf message of a link string (tag 1) and template data string (tag
 * 2). fillTagValue fills fields by tag, equals compares both, and hashCode caches link * 37 +
 * templateData in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LinkCardReq extends Message {
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_TEMPLATEDATA = "";
    public static final int TAG_LINK = 1;
    public static final int TAG_TEMPLATEDATA = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String link;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String templateData;

    public LinkCardReq() {
    }

    /**
     * Copies both string references; a null argument gives an empty message.
     */
    public LinkCardReq(LinkCardReq linkCardReq) {
        super();
        if (linkCardReq != null) {
            this.link = linkCardReq.link;
            this.templateData = linkCardReq.templateData;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkCardReq)) {
            return false;
        }
        LinkCardReq linkCardReq = (LinkCardReq) obj;
        if (equals(this.link, linkCardReq.link) && equals(this.templateData, linkCardReq.templateData)) {
            return true;
        }
        return false;
    }

    /**
     * Casts obj to String for tag 1 or 2 and returns this. Other tags change nothing, and a
     * non-String value throws ClassCastException.
     */
    public final LinkCardReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.link = (String) obj;
                break;
            case 2:
                this.templateData = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Null fields count as 0, so a message with both fields null hashes to 0 and recomputes on
     * each call instead of using the cache. Once the hash is nonzero it is kept even if link or
     * templateData is later reassigned.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.link != null) {
            hashCode = this.link.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.templateData != null) {
            i = this.templateData.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
