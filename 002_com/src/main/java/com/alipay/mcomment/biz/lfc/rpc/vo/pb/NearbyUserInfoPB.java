/*
 * Describes a nearby user as a Wire protobuf message with seven String fields: userId, loginId,
 * headUrl, gender, name, distance and background. Distance and gender are stored as text, not as
 * numbers or enums. fillTagValue sets the fields by tags 1 to 7. equals and hashCode combine all
 * seven in tag order, and the hash is cached after its first nonzero result.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class NearbyUserInfoPB extends Message {
    /**
     * Every default here is the empty string, but the fields start as null, and nothing in this
     * class replaces one with the other.
     */
    public static final String DEFAULT_BACKGROUND = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_GENDER = "";
    public static final String DEFAULT_HEADURL = "";
    public static final String DEFAULT_LOGINID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_BACKGROUND = 7;
    public static final int TAG_DISTANCE = 6;
    public static final int TAG_GENDER = 4;
    public static final int TAG_HEADURL = 3;
    public static final int TAG_LOGINID = 2;
    public static final int TAG_NAME = 5;
    public static final int TAG_USERID = 1;
    public String background;
    public String distance;
    public String gender;
    public String headUrl;
    public String loginId;
    public String name;
    public String userId;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof NearbyUserInfoPB) && equals(this.userId, ((NearbyUserInfoPB) obj).userId) && equals(this.loginId, ((NearbyUserInfoPB) obj).loginId) && equals(this.headUrl, ((NearbyUserInfoPB) obj).headUrl) && equals(this.gender, ((NearbyUserInfoPB) obj).gender) && equals(this.name, ((NearbyUserInfoPB) obj).name) && equals(this.distance, ((NearbyUserInfoPB) obj).distance) && equals(this.background, ((NearbyUserInfoPB) obj).background))) ? true : false);
    }

    /**
     * Each tag maps to one String field. A value that is not a String throws ClassCastException
     * before the field changes, unknown tags are ignored, and the method returns this for
     * chaining.
     */
    public final NearbyUserInfoPB fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.loginId = (String) obj;
                break;
            case 3:
                this.headUrl = (String) obj;
                break;
            case 4:
                this.gender = (String) obj;
                break;
            case 5:
                this.name = (String) obj;
                break;
            case 6:
                this.distance = (String) obj;
                break;
            case 7:
                this.background = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = 0;
        int i3 = this.hashCode;
        if (i3 == 0) {
            i2 = (this.userId == null ? 0 : this.userId.hashCode()) * 37;
            if (this.loginId == null) {
                i3 = 0;
            } else {
                i3 = this.loginId.hashCode();
            }
            i2 = (i2 + i3) * 37;
            if (this.headUrl == null) {
                i3 = 0;
            } else {
                i3 = this.headUrl.hashCode();
            }
            i2 = ((i3 + i2) * 37) + (this.gender == null ? 0 : this.gender.hashCode());
            i2 = (((this.name == null ? 0 : this.name.hashCode()) + (i2 * 37)) * 37) + (this.distance == null ? 0 : this.distance.hashCode());
            if (this.background != null) {
                i = this.background.hashCode();
            }
            this.hashCode = (i2 * 37) + i;
            i3 = this.hashCode;
        }
        return i3;
    }

    public NearbyUserInfoPB() {
    }

    /**
     * Copies all seven references from the source. A null source gives an instance with no fields
     * set.
     */
    public NearbyUserInfoPB(final NearbyUserInfoPB nearbyUserInfoPB) {
        super();
        if (nearbyUserInfoPB != null) {
            this.userId = nearbyUserInfoPB.userId;
            this.loginId = nearbyUserInfoPB.loginId;
            this.headUrl = nearbyUserInfoPB.headUrl;
            this.gender = nearbyUserInfoPB.gender;
            this.name = nearbyUserInfoPB.name;
            this.distance = nearbyUserInfoPB.distance;
            this.background = nearbyUserInfoPB.background;
        }
    }
}
