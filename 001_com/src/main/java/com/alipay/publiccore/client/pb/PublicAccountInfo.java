/*
 * Holds a public account's profile as a Wire protobuf message: id, name, description, a
 * description URL, an alipays URL, a logo URL and whether it is followed. All seven fields start
 * null. fillTagValue sets one field per tag, the copy constructor takes all seven from another
 * instance, and equals and hashCode both walk them in tag order 1 to 7. Because the hash is cached
 * in the inherited hashCode field, fields should be filled before the message goes into a
 * hash-based collection.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PublicAccountInfo extends Message {
    public static final String DEFAULT_ALIPAYSURL = "";
    public static final String DEFAULT_DESCURL = "";
    /**
     * followed is the only non-string field; its declared default is false, but an unset followed
     * stays null, which equals does not treat as false.
     */
    public static final Boolean DEFAULT_FOLLOWED = Boolean.valueOf(false);
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_PUBLICDESC = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_PUBLICNAME = "";
    public static final int TAG_ALIPAYSURL = 5;
    public static final int TAG_DESCURL = 4;
    public static final int TAG_FOLLOWED = 7;
    public static final int TAG_LOGOURL = 6;
    public static final int TAG_PUBLICDESC = 3;
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_PUBLICNAME = 2;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String alipaysUrl;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String descUrl;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public Boolean followed;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String logoUrl;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String publicDesc;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String publicId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String publicName;

    public PublicAccountInfo() {
    }

    /**
     * A null source leaves all seven fields null.
     */
    public PublicAccountInfo(PublicAccountInfo obj) {
        super();
        if (obj != null) {
            this.publicId = obj.publicId;
            this.publicName = obj.publicName;
            this.publicDesc = obj.publicDesc;
            this.descUrl = obj.descUrl;
            this.alipaysUrl = obj.alipaysUrl;
            this.logoUrl = obj.logoUrl;
            this.followed = obj.followed;
        }
    }

    /**
     * Tag 7 needs a Boolean and tags 1 to 6 a String, or the cast throws ClassCastException; other
     * tags change nothing.
     */
    public final PublicAccountInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PUBLICID:
                this.publicId = (String) value;
                break;
            case TAG_PUBLICNAME:
                this.publicName = (String) value;
                break;
            case TAG_PUBLICDESC:
                this.publicDesc = (String) value;
                break;
            case TAG_DESCURL:
                this.descUrl = (String) value;
                break;
            case TAG_ALIPAYSURL:
                this.alipaysUrl = (String) value;
                break;
            case TAG_LOGOURL:
                this.logoUrl = (String) value;
                break;
            case TAG_FOLLOWED:
                this.followed = (Boolean) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PublicAccountInfo)) {
            return false;
        }
        PublicAccountInfo o2 = (PublicAccountInfo) other;
        boolean z = true;
        if (!(equals(this.publicId, o2.publicId) && equals(this.publicName, o2.publicName) && equals(this.publicDesc, o2.publicDesc) && equals(this.descUrl, o2.descUrl) && equals(this.alipaysUrl, o2.alipaysUrl) && equals(this.logoUrl, o2.logoUrl) && equals(this.followed, o2.followed))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // The locals hashCode and hashCode2 swap roles at each step, one holding the running sum
        // times 37 and the other the next field's hash.
        int hashCode;
        int result = this.hashCode;
        // 0 doubles as the not-yet-computed marker, so an all-null account is rehashed on every
        // call.
        if (result != 0) {
            return result;
        }
        result = this.publicId != null ? this.publicId.hashCode() : 0;
        int hashCode2 = result * 37;
        if (this.publicName != null) {
            hashCode = this.publicName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.publicDesc != null) {
            hashCode2 = this.publicDesc.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.descUrl != null) {
            hashCode = this.descUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.alipaysUrl != null) {
            hashCode2 = this.alipaysUrl.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.logoUrl != null) {
            hashCode = this.logoUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        // followed is added last without a multiplication, so with only followed set the hash is
        // Boolean's 1231 for true or 1237 for false.
        if (this.followed != null) {
            result = this.followed.hashCode();
        } else {
            result = 0;
        }
        result += hashCode;
        this.hashCode = result;
        return result;
    }
}
