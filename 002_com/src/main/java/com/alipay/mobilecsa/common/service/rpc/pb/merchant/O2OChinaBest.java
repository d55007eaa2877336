/*
 * Models a Wire protobuf message for a promotion holding a prize picture URL, an activity title
 * and a subtitle. The copy constructor, equals, fillTagValue and hashCode all process these three
 * strings in tag order, prize picture first. The hash is cached in the inherited hashCode field
 * once it is nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OChinaBest extends Message {

    public static final String DEFAULT_ACTIVITYTITLE = "";
    public static final String DEFAULT_PRIZEPICURL = "";
    public static final String DEFAULT_SUBACTIVITYTITLE = "";
    /**
     * prizePicUrl is tag 1 and activityTitle is tag 2, the reverse of their declaration order.
     */
    public static final int TAG_ACTIVITYTITLE = 2;
    public static final int TAG_PRIZEPICURL = 1;
    public static final int TAG_SUBACTIVITYTITLE = 3;
    public String activityTitle;
    public String prizePicUrl;
    public String subActivityTitle;

    public O2OChinaBest() {
    }

    /**
     * A null source leaves all three fields null, matching the no-argument constructor.
     */
    public O2OChinaBest(O2OChinaBest o2OChinaBest) {
        super();
        if (o2OChinaBest != null) {
            this.prizePicUrl = o2OChinaBest.prizePicUrl;
            this.activityTitle = o2OChinaBest.activityTitle;
            this.subActivityTitle = o2OChinaBest.subActivityTitle;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OChinaBest)) {
            return false;
        }
        O2OChinaBest o2OChinaBest = (O2OChinaBest) obj;
        return equals(this.prizePicUrl, o2OChinaBest.prizePicUrl) && equals(this.activityTitle, o2OChinaBest.activityTitle) && equals(this.subActivityTitle, o2OChinaBest.subActivityTitle);
    }

    /**
     * Casts each value to String, so a wrong type throws ClassCastException. Tags other than 1 to
     * 3 are skipped.
     */
    public final O2OChinaBest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.prizePicUrl = (String) obj;
                break;
            case 2:
                this.activityTitle = (String) obj;
                break;
            case 3:
                this.subActivityTitle = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.prizePicUrl != null) {
                hashCode2 = this.prizePicUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = hashCode2 * 37;
            if (this.activityTitle != null) {
                hashCode2 = this.activityTitle.hashCode();
            } else {
                hashCode2 = 0;
            }
            // The last field is added unscaled. With only subActivityTitle set to "b" (98), the
            // hash is (0 * 37 + 0) * 37 + 98 = 98.
            hashCode2 = (i2 + hashCode2) * 37;
            if (this.subActivityTitle != null) {
                i = this.subActivityTitle.hashCode();
            }
            hashCode = hashCode2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
