/*
 * Pairs an ActivityBriefExtInfoPB with a NearbyUserInfoPB in one Wire protobuf message.
 * fillTagValue sets them through tags 1 and 2, and equals and hashCode combine the two in that
 * order.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class NearbyActivityBriefInfoPB extends Message {
    public static final int TAG_ACTIVITYBRIEFEXTINFOPB = 1;
    public static final int TAG_NEARBYUSERINFO = 2;
    public ActivityBriefExtInfoPB activityBriefExtInfoPB;
    public NearbyUserInfoPB nearbyUserInfo;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof NearbyActivityBriefInfoPB) && equals(this.activityBriefExtInfoPB, ((NearbyActivityBriefInfoPB) obj).activityBriefExtInfoPB) && equals(this.nearbyUserInfo, ((NearbyActivityBriefInfoPB) obj).nearbyUserInfo))) ? true : false);
    }

    /**
     * Tag 1 takes an ActivityBriefExtInfoPB and tag 2 a NearbyUserInfoPB. A mismatched type throws
     * ClassCastException, and any other tag is ignored.
     */
    public final NearbyActivityBriefInfoPB fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.activityBriefExtInfoPB = (ActivityBriefExtInfoPB) obj;
                break;
            case 2:
                this.nearbyUserInfo = (NearbyUserInfoPB) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Example: if activityBriefExtInfoPB hashes to 2 and nearbyUserInfo to 3, the result is
        // 2*37 + 3 = 77. With both fields null the result is 0, so it is recomputed on every call.
        // NearbyUserInfoPB caches its own hash too, so changing that object after both hashes are
        // cached leaves both values stale.
        int i = 0;
        int i2 = 0;
        int i3 = this.hashCode;
        if (i3 == 0) {
            if (this.activityBriefExtInfoPB == null) {
                i2 = 0;
            } else {
                i2 = this.activityBriefExtInfoPB.hashCode();
            }
            i2 *= 37;
            if (this.nearbyUserInfo != null) {
                i = this.nearbyUserInfo.hashCode();
            }
            this.hashCode = i2 + i;
            i3 = this.hashCode;
        }
        return i3;
    }

    public NearbyActivityBriefInfoPB() {
    }

    /**
     * Shares the two nested messages with the source instead of copying them, so a change to
     * either nested object is seen through both instances.
     */
    public NearbyActivityBriefInfoPB(final NearbyActivityBriefInfoPB nearbyActivityBriefInfoPB) {
        super();
        if (nearbyActivityBriefInfoPB != null) {
            this.activityBriefExtInfoPB = nearbyActivityBriefInfoPB.activityBriefExtInfoPB;
            this.nearbyUserInfo = nearbyActivityBriefInfoPB.nearbyUserInfo;
        }
    }
}
