/*
 * Identifies a single photo as a Wire protobuf message with three string fields, photoId, msgId
 * and url; LifeQueryPhotesResult holds these in its repeated photoItem list. The copy constructor,
 * fillTagValue, equals and hashCode each handle all three fields, with equals and hashCode taking
 * them in the order photoId, msgId, url.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PhotoItem extends Message {
    public static final String DEFAULT_MSGID = "";
    public static final String DEFAULT_PHOTOID = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_MSGID = 2;
    public static final int TAG_PHOTOID = 1;
    public static final int TAG_URL = 3;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String msgId;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String photoId;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String url;

    public PhotoItem() {
    }

    public PhotoItem(PhotoItem obj) {
        super();
        if (obj != null) {
            this.photoId = obj.photoId;
            this.msgId = obj.msgId;
            this.url = obj.url;
        }
    }

    /**
     * Only tags 1 to 3 are matched; any other tag returns this untouched.
     */
    public final PhotoItem fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PHOTOID:
                this.photoId = (String) value;
                break;
            case TAG_MSGID:
                this.msgId = (String) value;
                break;
            case TAG_URL:
                this.url = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PhotoItem)) {
            return false;
        }
        PhotoItem o2 = (PhotoItem) other;
        boolean z = true;
        if (!(equals(this.photoId, o2.photoId) && equals(this.msgId, o2.msgId) && equals(this.url, o2.url))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int hashCode;
        // A result of 0, as for an all-null item, does not count as a cache hit and is recomputed
        // on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.photoId != null ? this.photoId.hashCode() : 0;
        // Fields fold as (photoId*37 + msgId)*37 + url, with null counting as 0. For example,
        // setting only photoId = "a" gives 97*37*37 = 132793, while setting only url = "a" gives
        // 97.
        int hashCode2 = result * 37;
        if (this.msgId != null) {
            hashCode = this.msgId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.url != null) {
            result = this.url.hashCode();
        } else {
            result = 0;
        }
        result = hashCode2 + result;
        this.hashCode = result;
        return result;
    }
}
