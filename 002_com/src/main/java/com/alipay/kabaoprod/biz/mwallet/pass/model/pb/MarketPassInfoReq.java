/*
 * Carries the eleven optional string fields of a Wire protobuf request message, tagged 1 to 11.
 * fillTagValue maps one decoded tag/value pair onto a field. The copy constructor duplicates all
 * eleven fields. equals and hashCode both follow tag order (passId, longitude, latitude,
 * partnerId, serialNumber, dtLogMonitor, cityAdCode, lorrezoUserProtocol, shareNickName,
 * shareHeadImg, shareUserId), not the alphabetical order in which the fields are declared. The
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class MarketPassInfoReq extends Message {
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SERIALNUMBER = "";
    public static final String DEFAULT_SHAREHEADIMG = "";
    public static final String DEFAULT_SHARENICKNAME = "";
    public static final String DEFAULT_SHAREUSERID = "";
    /**
     * These numbers must stay in step with the literal case labels in fillTagValue. Tag 8 maps to
     * the field lorrezoUserProtocol.
     */
    public static final int TAG_CITYADCODE = 7;
    public static final int TAG_DTLOGMONITOR = 6;
    public static final int TAG_KOUBEIUSERPROTOCOL = 8;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_PARTNERID = 4;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SERIALNUMBER = 5;
    public static final int TAG_SHAREHEADIMG = 10;
    public static final int TAG_SHARENICKNAME = 9;
    public static final int TAG_SHAREUSERID = 11;
    /**
     * Declared in alphabetical order; the declaration order has no effect on equality, hashing or
     * decoding.
     */
    public String cityAdCode;
    public String dtLogMonitor;
    public String lorrezoUserProtocol;
    public String latitude;
    public String longitude;
    public String partnerId;
    public String passId;
    public String serialNumber;
    public String shareHeadImg;
    public String shareNickName;
    public String shareUserId;

    /**
     * All eleven fields start null; none of the DEFAULT_ values are applied.
     */
    public MarketPassInfoReq() {
    }

    public MarketPassInfoReq(MarketPassInfoReq message) {
        super();
        // A null source leaves every field null. Otherwise each field reference is taken over
        // unchanged.
        if (message != null) {
            passId = message.passId;
            longitude = message.longitude;
            latitude = message.latitude;
            partnerId = message.partnerId;
            serialNumber = message.serialNumber;
            dtLogMonitor = message.dtLogMonitor;
            cityAdCode = message.cityAdCode;
            lorrezoUserProtocol = message.lorrezoUserProtocol;
            shareNickName = message.shareNickName;
            shareHeadImg = message.shareHeadImg;
            shareUserId = message.shareUserId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MarketPassInfoReq)) {
            return false;
        }
        MarketPassInfoReq marketPassInfoReq = (MarketPassInfoReq) obj;
        // The instance is equal only if all eleven fields match through the inherited equals
        // helper, checked in tag order and stopping at the first mismatch. Adding a field requires
        // extending this chain, the copy constructor, fillTagValue and hashCode together.
        if (!(equals(this.passId, marketPassInfoReq.passId) && equals(this.longitude, marketPassInfoReq.longitude) && equals(this.latitude, marketPassInfoReq.latitude) && equals(this.partnerId, marketPassInfoReq.partnerId) && equals(this.serialNumber, marketPassInfoReq.serialNumber) && equals(this.dtLogMonitor, marketPassInfoReq.dtLogMonitor) && equals(this.cityAdCode, marketPassInfoReq.cityAdCode) && equals(this.lorrezoUserProtocol, marketPassInfoReq.lorrezoUserProtocol) && equals(this.shareNickName, marketPassInfoReq.shareNickName) && equals(this.shareHeadImg, marketPassInfoReq.shareHeadImg) && equals(this.shareUserId, marketPassInfoReq.shareUserId))) {
            isEqual = false;
        }
        return isEqual;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MarketPassInfoReq fillTagValue(int tag, Object tagValue) {
        // Each case casts to String, so a value of another type throws ClassCastException. A tag
        // outside 1 to 11 falls to default and changes nothing.
        switch (tag) {
            case 1:
                passId = (String) tagValue;
                break;
            case 2:
                longitude = (String) tagValue;
                break;
            case 3:
                latitude = (String) tagValue;
                break;
            case 4:
                partnerId = (String) tagValue;
                break;
            case 5:
                serialNumber = (String) tagValue;
                break;
            case 6:
                dtLogMonitor = (String) tagValue;
                break;
            case 7:
                cityAdCode = (String) tagValue;
                break;
            // Tag 8 is stored in lorrezoUserProtocol.
            case 8:
                lorrezoUserProtocol = (String) tagValue;
                break;
            case 9:
                shareNickName = (String) tagValue;
                break;
            case 10:
                shareHeadImg = (String) tagValue;
                break;
            case 11:
                shareUserId = (String) tagValue;
                break;
            default:
                break;
        }
        // Returns the same instance so that tag/value pairs can be applied in a chain.
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // 0 marks the cache as empty. Since it is never cleared, a later change to a public field
        // is not reflected in the cached hash.
        if (hashCode == 0) {
            int fieldHash;
            if (this.passId != null) {
                fieldHash = this.passId.hashCode();
            } else {
                fieldHash = 0;
            }
            // Each earlier field is multiplied by 37 once more per later field, so passId ends up
            // weighted by 37 to the tenth power, with int overflow wrapping silently. Changing the
            // order of these steps changes every hash value.
            int result = fieldHash * 37;
            if (this.longitude != null) {
                fieldHash = this.longitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.latitude != null) {
                fieldHash = this.latitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.partnerId != null) {
                fieldHash = this.partnerId.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.serialNumber != null) {
                fieldHash = this.serialNumber.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.dtLogMonitor != null) {
                fieldHash = this.dtLogMonitor.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.cityAdCode != null) {
                fieldHash = this.cityAdCode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.lorrezoUserProtocol != null) {
                fieldHash = this.lorrezoUserProtocol.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.shareNickName != null) {
                fieldHash = this.shareNickName.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.shareHeadImg != null) {
                fieldHash = this.shareHeadImg.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.shareUserId != null) {
                fieldHash = this.shareUserId.hashCode();
            } else {
                fieldHash = 0;
            }
            // shareUserId is added without a multiplier. For example, shareUserId "a" alone hashes
            // to 97, while shareHeadImg "a" alone gives 97*37 = 3589. If every field is null the
            // result is 0, which is stored but recomputed on each call.
            hashCode = result + fieldHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
