/*
 * Describes one social profile entry of a vCard as a Wire protobuf message with five optional
 * string fields. Values arrive by wire tag through fillTagValue or are copied from another
 * instance by the copy constructor. Equals compares all five fields, and hashCode folds the same
 * fields in tag order, caching the result in the hashCode field inherited from Message.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VcardSocialProfile extends Message {
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_SERVICE = "";
    public static final String DEFAULT_URLSTRING = "";
    public static final String DEFAULT_USERIDENTIFIER = "";
    public static final String DEFAULT_USERNAME = "";
    /**
     * Tags run label 1, urlString 2, username 3, userIdentifier 4, service 5, matching the
     * ProtoField annotations and the fillTagValue cases.
     */
    public static final int TAG_LABEL = 1;
    public static final int TAG_SERVICE = 5;
    public static final int TAG_URLSTRING = 2;
    public static final int TAG_USERIDENTIFIER = 4;
    public static final int TAG_USERNAME = 3;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String label;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String service;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String urlString;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String userIdentifier;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String username;

    public VcardSocialProfile() {
    }

    /**
     * A null source leaves all five fields null; otherwise each field reference is copied.
     */
    public VcardSocialProfile(VcardSocialProfile source) {
        super();
        if (source != null) {
            this.label = source.label;
            this.urlString = source.urlString;
            this.username = source.username;
            this.userIdentifier = source.userIdentifier;
            this.service = source.service;
        }
    }

    /**
     * Every field is a String, so any non-null value that is not a String throws
     * ClassCastException for tags 1 to 5; other tags are ignored and this is returned unchanged.
     */
    public final VcardSocialProfile fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.label = (String) value;
                break;
            case 2:
                this.urlString = (String) value;
                break;
            case 3:
                this.username = (String) value;
                break;
            case 4:
                this.userIdentifier = (String) value;
                break;
            case 5:
                this.service = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int serviceHash = 0;
        // Zero marks an uncomputed cache, so a profile hashing to exactly zero, such as one with
        // all fields null, is recomputed on each call.
        int h = this.hashCode;
        if (h == 0) {
            int labelHash;
            int urlStringHash;
            int usernameHash;
            int userIdentifierHash;
            if (this.label != null) {
                labelHash = this.label.hashCode();
            } else {
                labelHash = 0;
            }
            if (this.urlString != null) {
                urlStringHash = this.urlString.hashCode();
            } else {
                urlStringHash = 0;
            }
            if (this.username != null) {
                usernameHash = this.username.hashCode();
            } else {
                usernameHash = 0;
            }
            if (this.userIdentifier != null) {
                userIdentifierHash = this.userIdentifier.hashCode();
            } else {
                userIdentifierHash = 0;
            }
            if (this.service != null) {
                serviceHash = this.service.hashCode();
            }
            // Each field hash is weighted by a power of 37 by tag, label by 37 to the fourth and
            // service by 1; for example service "a" alone gives 97.
            h = ((((((((labelHash * 37) + urlStringHash) * 37) + usernameHash) * 37) + userIdentifierHash) * 37) + serviceHash);
            this.hashCode = h;
        }
        return h;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardSocialProfile)) {
            return false;
        }
        VcardSocialProfile o = (VcardSocialProfile) other;
        // A null field equals only a null field in the other profile; the first mismatch ends the
        // check.
        if (equals(this.label, o.label) && equals(this.urlString, o.urlString) && equals(this.username, o.username) && equals(this.userIdentifier, o.userIdentifier) && equals(this.service, o.service)) {
            return true;
        }
        return false;
    }
}
