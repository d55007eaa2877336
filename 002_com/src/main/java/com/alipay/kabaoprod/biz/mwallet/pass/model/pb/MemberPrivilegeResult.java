/*
 * Holds a result message in Wire protobuf form: a Boolean success flag, four strings and a
 * repeated privileges field at tag 6. fillTagValue assigns one decoded field per call. The copy
 * constructor duplicates the message, passing the list through the inherited copyOf helper. equals
 * compares all six fields in tag order. hashCode combines the fields in the same order, caches the
 * result in the inherited hashCode field, and, unlike the string fields, counts a null privileges
 * list as 1.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MemberPrivilegeResult extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final List DEFAULT_PRIVILEGES = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_PASSID = 5;
    public static final int TAG_PRIVILEGES = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String passId;
    /**
     * A raw List whose element type is not fixed here. The decoder stores it through
     * immutableCopyOf.
     */
    public List privileges;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public MemberPrivilegeResult() {
    }

    public MemberPrivilegeResult(MemberPrivilegeResult message) {
        super();
        // A null source leaves all fields null. The five scalar references are taken over
        // unchanged, while the list goes through copyOf.
        if (message != null) {
            success = message.success;
            resultCode = message.resultCode;
            resultDesc = message.resultDesc;
            resultView = message.resultView;
            passId = message.passId;
            privileges = copyOf(message.privileges);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MemberPrivilegeResult)) {
            return false;
        }
        MemberPrivilegeResult memberPrivilegeResult = (MemberPrivilegeResult) obj;
        // privileges is compared as a whole list through the inherited equals helper, after the
        // five scalar fields.
        if (!(equals(this.success, memberPrivilegeResult.success) && equals(this.resultCode, memberPrivilegeResult.resultCode) && equals(this.resultDesc, memberPrivilegeResult.resultDesc) && equals(this.resultView, memberPrivilegeResult.resultView) && equals(this.passId, memberPrivilegeResult.passId) && equals(this.privileges, memberPrivilegeResult.privileges))) {
            isEqual = false;
        }
        return isEqual;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MemberPrivilegeResult fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                // Tag 1 expects a Boolean, tags 2 to 5 a String and tag 6 a List. A mismatched
                // type throws ClassCastException, and unknown tags are ignored.
                success = (Boolean) tagValue;
                break;
            case 2:
                resultCode = (String) tagValue;
                break;
            case 3:
                resultDesc = (String) tagValue;
                break;
            case 4:
                resultView = (String) tagValue;
                break;
            case 5:
                passId = (String) tagValue;
                break;
            case 6:
                privileges = immutableCopyOf((List) tagValue);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 so that a null privileges list hashes the same as an empty one, whose
        // java.util.List hash is also 1.
        int privilegesHash = 1;
        int hashCode = this.hashCode;
        // The cache is never reset, so a later change to a public field leaves the stored hash
        // unchanged.
        if (hashCode == 0) {
            int successHash;
            int resultCodeHash;
            int resultDescHash;
            int resultViewHash;
            int passIdHash = 0;
            if (this.success != null) {
                successHash = this.success.hashCode();
            } else {
                successHash = 0;
            }
            successHash *= 37;
            if (this.resultCode != null) {
                resultCodeHash = this.resultCode.hashCode();
            } else {
                resultCodeHash = 0;
            }
            resultCodeHash = (resultCodeHash + successHash) * 37;
            if (this.resultDesc != null) {
                resultDescHash = this.resultDesc.hashCode();
            } else {
                resultDescHash = 0;
            }
            resultDescHash = (resultDescHash + resultCodeHash) * 37;
            if (this.resultView != null) {
                resultViewHash = this.resultView.hashCode();
            } else {
                resultViewHash = 0;
            }
            resultViewHash = (resultViewHash + resultDescHash) * 37;
            if (this.passId != null) {
                passIdHash = this.passId.hashCode();
            }
            // resultViewHash is reused here as the running total that now includes passId.
            resultViewHash = (resultViewHash + passIdHash) * 37;
            if (this.privileges != null) {
                privilegesHash = this.privileges.hashCode();
            }
            // Because a null list contributes 1, an instance with every field null hashes to 1 and
            // is cached, not recomputed. For example, passId "a" (hash 97) with all else null
            // gives 97*37 + 1 = 3590.
            hashCode = resultViewHash + privilegesHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
