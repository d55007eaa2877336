/*
 * Holds the four string fields of a Wire protobuf request message: passId, source, templateId and
 * partnerId at tags 1 to 4. A decoder fills it through fillTagValue, and the copy constructor
 * duplicates it. equals and hashCode use the fields in tag order, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class MemberPrivilegeRequest extends Message {
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_TEMPLATEID = "";
    /**
     * The numbers are repeated as literal case labels in fillTagValue; they are not read from
     * these constants.
     */
    public static final int TAG_PARTNERID = 4;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_TEMPLATEID = 3;
    public String partnerId;
    public String passId;
    public String source;
    public String templateId;

    /**
     * All fields start null; no DEFAULT_ value is assigned.
     */
    public MemberPrivilegeRequest() {
    }

    public MemberPrivilegeRequest(MemberPrivilegeRequest message) {
        super();
        // A null source leaves all four fields null.
        if (message != null) {
            passId = message.passId;
            source = message.source;
            templateId = message.templateId;
            partnerId = message.partnerId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MemberPrivilegeRequest)) {
            return false;
        }
        MemberPrivilegeRequest memberPrivilegeRequest = (MemberPrivilegeRequest) obj;
        // Checked in tag order and stopping at the first mismatch; all four fields must be equal
        // through the inherited helper.
        if (!(equals(this.passId, memberPrivilegeRequest.passId) && equals(this.source, memberPrivilegeRequest.source) && equals(this.templateId, memberPrivilegeRequest.templateId) && equals(this.partnerId, memberPrivilegeRequest.partnerId))) {
            isEqual = false;
        }
        return isEqual;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MemberPrivilegeRequest fillTagValue(int tag, Object tagValue) {
        // Each value is cast to String, so another type throws ClassCastException. A tag outside 1
        // to 4 changes nothing, and the instance is returned for chaining.
        switch (tag) {
            case 1:
                passId = (String) tagValue;
                break;
            case 2:
                source = (String) tagValue;
                break;
            case 3:
                templateId = (String) tagValue;
                break;
            case 4:
                partnerId = (String) tagValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A result of 0 cannot be told apart from an empty cache, and a field changed after
        // caching is not reflected in the stored hash.
        if (hashCode == 0) {
            int fieldHash;
            if (this.passId != null) {
                fieldHash = this.passId.hashCode();
            } else {
                fieldHash = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field. For
            // example, source "a" (hash 97) alone gives 97*37*37 = 132793, and partnerId "a" alone
            // gives 97.
            int result = fieldHash * 37;
            if (this.source != null) {
                fieldHash = this.source.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.templateId != null) {
                fieldHash = this.templateId.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.partnerId != null) {
                fieldHash = this.partnerId.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = result + fieldHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
