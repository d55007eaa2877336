/*
 * Carries a request's context as a Wire message: a platform string, a pre flag, an Integer width,
 * and position, country, province and city strings. A decoder fills fields through fillTagValue by
 * tag number 1 to 7. The copy constructor takes over another instance's fields. equals and
 * hashCode both walk the seven fields in tag order, and the hash is cached in the field inherited
 * from Message, so fields should be set before it is first requested.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

public final class PBBaseReq extends Message {
    /**
     * These defaults (pre false, width 0, empty strings) are never assigned by the constructors,
     * so a new instance has null fields.
     */
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_POSITION = "";
    public static final Boolean DEFAULT_PRE = Boolean.valueOf(false);
    public static final String DEFAULT_PROVINCE = "";
    public static final Integer DEFAULT_WIDTH = Integer.valueOf(0);
    /**
     * Each tag number matches a case in fillTagValue. The numeric order, platform 1 through city
     * 7, is also the order in which equals and hashCode visit the fields.
     */
    public static final int TAG_CITY = 7;
    public static final int TAG_COUNTRY = 5;
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_POSITION = 4;
    public static final int TAG_PRE = 2;
    public static final int TAG_PROVINCE = 6;
    public static final int TAG_WIDTH = 3;
    public String city;
    public String country;
    public String platform;
    public String position;
    public Boolean pre;
    public String province;
    public Integer width;

    public PBBaseReq() {
    }

    /**
     * A null argument yields an all-null instance. Otherwise the seven field references are
     * assigned directly, and no cached hash is carried over.
     */
    public PBBaseReq(PBBaseReq baseReq) {
        super();
        if (baseReq != null) {
            this.platform = baseReq.platform;
            this.pre = baseReq.pre;
            this.width = baseReq.width;
            this.position = baseReq.position;
            this.country = baseReq.country;
            this.province = baseReq.province;
            this.city = baseReq.city;
        }
    }

    /**
     * After the identity and instanceof checks, compares the seven fields with the inherited
     * helper and stops at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBBaseReq)) {
            return false;
        }
        PBBaseReq other = (PBBaseReq) obj;
        if (equals(this.platform, other.platform) && equals(this.pre, other.pre) && equals(this.width, other.width) && equals(this.position, other.position) && equals(this.country, other.country) && equals(this.province, other.province) && equals(this.city, other.city)) {
            return true;
        }
        return false;
    }

    /**
     * Unknown tags are ignored and this is returned for chaining. Tag 3 needs an Integer, so
     * passing a Long or a String throws ClassCastException, as does a non-String for the string
     * tags.
     */
    public final PBBaseReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.platform = (String) obj;
                break;
            case 2:
                this.pre = (Boolean) obj;
                break;
            case 3:
                this.width = (Integer) obj;
                break;
            case 4:
                this.position = (String) obj;
                break;
            case 5:
                this.country = (String) obj;
                break;
            case 6:
                this.province = (String) obj;
                break;
            case 7:
                this.city = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Each field's hash is added to the running total, which is then multiplied by 37; city is
     * added last without a multiply. Null fields count as 0, and int overflow wraps. For example,
     * with only width = 5 set, the value 5 is multiplied by 37 four times (after width, position,
     * country and province), giving 5 * 1874161 = 9370805.
     */
    @Override
    public final int hashCode() {
        int cityHash = 0;
        // computed once and cached in the inherited hashCode field
        int result = this.hashCode;
        // Zero marks the hash as not yet computed, so an all-null request, whose hash is 0,
        // recomputes it on every call.
        if (result == 0) {
            int platformHash;
            int preHash;
            int widthHash;
            int positionHash;
            int countryHash;
            if (this.platform != null) {
                platformHash = this.platform.hashCode();
            } else {
                platformHash = 0;
            }
            platformHash *= 37;
            if (this.pre != null) {
                preHash = this.pre.hashCode();
            } else {
                preHash = 0;
            }
            preHash = (preHash + platformHash) * 37;
            if (this.width != null) {
                widthHash = this.width.hashCode();
            } else {
                widthHash = 0;
            }
            widthHash = (widthHash + preHash) * 37;
            if (this.position != null) {
                positionHash = this.position.hashCode();
            } else {
                positionHash = 0;
            }
            positionHash = (positionHash + widthHash) * 37;
            if (this.country != null) {
                countryHash = this.country.hashCode();
            } else {
                countryHash = 0;
            }
            countryHash = (countryHash + positionHash) * 37;
            if (this.province != null) {
                result = this.province.hashCode();
            } else {
                result = 0;
            }
            result = (result + countryHash) * 37;
            if (this.city != null) {
                cityHash = this.city.hashCode();
            }
            result += cityHash;
            this.hashCode = result;
        }
        return result;
    }
}
