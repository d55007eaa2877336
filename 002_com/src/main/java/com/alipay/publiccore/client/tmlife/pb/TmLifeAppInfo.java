/*
 * Holds six app profile fields as a mutable message: an id, a name, a fan count, logo and
 * background URLs, and a status. The public fields can be assigned directly, copied from another
 * instance, or set one at a time through fillTagValue using the TAG_ numbers. equals and hashCode
 * walk the same six fields in the same order, so instances that compare equal also hash equally.
 * The hash is stored in the inherited hashCode field once it has been computed.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeAppInfo extends Message {
    public static final int TAG_APPID = 1;
    public static final String DEFAULT_APPID = "";
    public static final int TAG_APPNAME = 2;
    public static final String DEFAULT_APPNAME = "";
    public static final int TAG_FANSNUM = 3;
    public static final Long DEFAULT_FANSNUM = 0L;
    public static final int TAG_LOGOURL = 4;
    public static final String DEFAULT_LOGOURL = "";
    public static final int TAG_BACKGROUNDURL = 5;
    public static final String DEFAULT_BACKGROUNDURL = "";
    public static final int TAG_APPSTATUS = 6;
    public static final String DEFAULT_APPSTATUS = "";
    public String appId;
    public String appName;
    public Long fansNum;
    public String logoUrl;
    public String backgroundUrl;
    public String appStatus;

    public TmLifeAppInfo() {
    }

    /**
     * Copies each field reference from other. A null other gives an instance whose fields all stay
     * null, with no exception thrown.
     */
    public TmLifeAppInfo(TmLifeAppInfo other) {
        super();
        if (other != null) {
            this.appId = other.appId;
            this.appName = other.appName;
            this.fansNum = other.fansNum;
            this.logoUrl = other.logoUrl;
            this.backgroundUrl = other.backgroundUrl;
            this.appStatus = other.appStatus;
        }

    }

    /**
     * Casts value to the type of the field whose TAG_ number equals tag and stores it there. A
     * value of the wrong type throws ClassCastException, a null value clears the field, and an
     * unknown tag changes nothing. Returning this lets calls be chained.
     */
    public final TmLifeAppInfo fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.appId = (String)value;
                break;
            case 2:
                this.appName = (String)value;
                break;
            case 3:
                this.fansNum = (Long)value;
                break;
            case 4:
                this.logoUrl = (String)value;
                break;
            case 5:
                this.backgroundUrl = (String)value;
                break;
            case 6:
                this.appStatus = (String)value;
        }

        return this;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if(other == this) {
            same = true;
        } else {
            Object unused = null;
            if(!(other instanceof TmLifeAppInfo)) {
                same = false;
            } else {
                TmLifeAppInfo that = (TmLifeAppInfo)other;
                // Compares the fields pairwise in declaration order with the inherited
                // two-argument equals helper, and && stops at the first mismatch.
                same = this.equals(this.appId, that.appId) && this.equals(this.appName, that.appName) && this.equals(this.fansNum, that.fansNum) && this.equals(this.logoUrl, that.logoUrl) && this.equals(this.backgroundUrl, that.backgroundUrl) && this.equals(this.appStatus, that.appStatus);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash has not been computed yet. If the computed hash is itself
        // zero, for example when all six fields are null, it is worked out again on every call.
        int result = this.hashCode;
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            int fieldHash;
            if(this.appId != null) {
                fieldHash = this.appId.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            // Each step multiplies the running total by 37 before adding the next field's hash, so
            // field order matters, and int overflow wraps around. If only fansNum is set, to 5,
            // then 5 is added at its step and multiplied by 37 three more times, giving 5*50653 =
            // 253265.
            int acc = fieldHash * 37;
            if(this.appName != null) {
                fieldHash = this.appName.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.fansNum != null) {
                fieldHash = this.fansNum.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.logoUrl != null) {
                fieldHash = this.logoUrl.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.backgroundUrl != null) {
                fieldHash = this.backgroundUrl.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.appStatus != null) {
                fieldHash = this.appStatus.hashCode();
            } else {
                fieldHash = zero;
                Object unused = null;
            }

            result = acc + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
