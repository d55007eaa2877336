/*
 * Wraps one string, campInfo, at wire tag 1, as a Wire protobuf request message. A copy shares the
 * source's campInfo reference, fillTagValue fills it from tag 1, and equals and hashCode both use
 * that single field.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class UserAccessForSingleCampRequestPB extends Message {
    public static final String DEFAULT_CAMPINFO = "";
    public static final int TAG_CAMPINFO = 1;
    public String campInfo;

    public UserAccessForSingleCampRequestPB(UserAccessForSingleCampRequestPB userAccessForSingleCampRequestPB) {
        super();
        if (userAccessForSingleCampRequestPB != null) {
            this.campInfo = userAccessForSingleCampRequestPB.campInfo;
        }
    }

    public UserAccessForSingleCampRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserAccessForSingleCampRequestPB)) {
            return false;
        }
        return equals(this.campInfo, ((UserAccessForSingleCampRequestPB) obj).campInfo);
    }

    public final UserAccessForSingleCampRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.campInfo = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A null campInfo hashes to 0, which is indistinguishable from an empty cache and is
        // recomputed each call. Any non-null value is cached on the first call, so campInfo should
        // be set beforehand.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.campInfo;
            i = str != null ? str.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
