/*
 * Holds one entry with a direction, a distance, a latitude/longitude pair and two id/name pairs,
 * first and second, as a Wire message. Tag numbers 1 to 8 drive fillTagValue, and the copy
 * constructor, equals and hashCode walk the fields in that tag order. The hash is cached in the
 * field inherited from Message.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

public final class RoadInterPB extends Message {
    public static final String DEFAULT_DIRECTION = "";
    public static final Double DEFAULT_DISTANCE = Double.valueOf(0.0d);
    public static final String DEFAULT_FIRSTID = "";
    public static final String DEFAULT_FIRSTNAME = "";
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_SECONDID = "";
    public static final String DEFAULT_SECONDNAME = "";
    /**
     * Tag numbers follow the field order used by the copy constructor and equals, not the
     * declaration order, which is alphabetical.
     */
    public static final int TAG_DIRECTION = 1;
    public static final int TAG_DISTANCE = 2;
    public static final int TAG_FIRSTID = 5;
    public static final int TAG_FIRSTNAME = 6;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 4;
    public static final int TAG_SECONDID = 7;
    public static final int TAG_SECONDNAME = 8;
    public String direction;
    public Double distance;
    public String firstId;
    public String firstName;
    public Double latitude;
    public Double longitude;
    public String secondId;
    public String secondName;

    /**
     * Copies all eight field references; a null other leaves them all null. The DEFAULT_ constants
     * are not applied here.
     */
    public RoadInterPB(RoadInterPB other) {
        super();
        if (other != null) {
            this.direction = other.direction;
            this.distance = other.distance;
            this.latitude = other.latitude;
            this.longitude = other.longitude;
            this.firstId = other.firstId;
            this.firstName = other.firstName;
            this.secondId = other.secondId;
            this.secondName = other.secondName;
        }
    }

    public RoadInterPB() {
    }

    /**
     * Equal only when all eight fields match pairwise. Double fields follow Double.equals, so NaN
     * matches NaN but 0.0 does not match -0.0.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RoadInterPB)) {
            return false;
        }
        RoadInterPB o = (RoadInterPB) other;
        if (!equals(this.direction, o.direction) || !equals(this.distance, o.distance) || !equals(this.latitude, o.latitude) || !equals(this.longitude, o.longitude) || !equals(this.firstId, o.firstId) || !equals(this.firstName, o.firstName) || !equals(this.secondId, o.secondId) || !equals(this.secondName, o.secondName)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same base-37 chain as the other messages, with null fields hashing to 0, and caches
     * the result only when it is nonzero. For example, with only secondName set to "a" (String
     * hash 97), the first seven steps all give 0 and the result is 0 * 37 + 97 = 97. With every
     * field null the result is 0, so it is recomputed on each call.
     */
    public final int hashCode() {
        int fieldHash;
        int secondNameHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            if (this.direction != null) {
                fieldHash = this.direction.hashCode();
            } else {
                fieldHash = 0;
            }
            result = fieldHash * 37;
            if (this.distance != null) {
                fieldHash = this.distance.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.latitude != null) {
                fieldHash = this.latitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.longitude != null) {
                fieldHash = this.longitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.firstId != null) {
                fieldHash = this.firstId.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.firstName != null) {
                fieldHash = this.firstName.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.secondId != null) {
                fieldHash = this.secondId.hashCode();
            } else {
                fieldHash = 0;
            }
            // The last multiplication goes into fieldHash, so secondName's hash is added without a
            // further * 37.
            fieldHash = (result + fieldHash) * 37;
            if (this.secondName != null) {
                secondNameHash = this.secondName.hashCode();
            }
            result = fieldHash + secondNameHash;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Assigns the cast value for tags 1 to 8 and returns this. An unknown tag is ignored, and an
     * object of the wrong type throws ClassCastException.
     */
    public final RoadInterPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.direction = (String) object;
                break;
            case 2:
                this.distance = (Double) object;
                break;
            case 3:
                this.latitude = (Double) object;
                break;
            case 4:
                this.longitude = (Double) object;
                break;
            case 5:
                this.firstId = (String) object;
                break;
            case 6:
                this.firstName = (String) object;
                break;
            case 7:
                this.secondId = (String) object;
                break;
            case 8:
                this.secondName = (String) object;
                break;
        }
        return this;
    }
}
