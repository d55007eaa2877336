package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

public final class ResScanQueryRequestPB extends Message {
    /**
     * These DEFAULT_ constants are not applied anywhere in this class; unset fields remain null.
     */
    public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0d);
    public static final Boolean DEFAULT_CLIENTHASMATCH = Boolean.FALSE;
    public static final String DEFAULT_EVENTID = "";
    public static final Boolean DEFAULT_ISUPLOADTOSERVER = Boolean.FALSE;
    public static final String DEFAULT_PICDATABASE64 = "";
    public static final String DEFAULT_PICTYPE = "";
    public static final String DEFAULT_SCANFEATURE = "";
    public static final String DEFAULT_SCANPICID = "";
    public static final String DEFAULT_SPARAM = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Tags run from 1 to 11 without gaps; fillTagValue, equals and the hash fold all follow this
     * order.
     */
    public static final int TAG_ACCURACY = 5;
    public static final int TAG_CLIENTHASMATCH = 6;
    public static final int TAG_CURRENTLOCATION = 2;
    public static final int TAG_EVENTID = 8;
    public static final int TAG_ISUPLOADTOSERVER = 11;
    public static final int TAG_PICDATABASE64 = 10;
    public static final int TAG_PICTYPE = 7;
    public static final int TAG_SCANFEATURE = 3;
    public static final int TAG_SCANPICID = 4;
    public static final int TAG_SPARAM = 9;
    public static final int TAG_USERID = 1;
    public Double accuracy;
    public Boolean clientHasMatch;
    /**
     * Holds a reference to a separate location message, not an embedded copy of its fields.
     */
    public ResLocationPB currentLocation;
    public String eventId;
    public Boolean isUploadToServer;
    public String picDataBase64;
    public String picType;
    public String sParam;
    public String scanFeature;
    public String scanPicId;
    public String userid;

    public ResScanQueryRequestPB() {
    }

    /**
     * Shallow copy: currentLocation ends up as the same ResLocationPB object in both instances, so
     * mutating it through one is visible through the other. A null source leaves every field null.
     */
    public ResScanQueryRequestPB(ResScanQueryRequestPB resScanQueryRequestPB) {
        super();
        if (resScanQueryRequestPB != null) {
            this.userid = resScanQueryRequestPB.userid;
            this.currentLocation = resScanQueryRequestPB.currentLocation;
            this.scanFeature = resScanQueryRequestPB.scanFeature;
            this.scanPicId = resScanQueryRequestPB.scanPicId;
            this.accuracy = resScanQueryRequestPB.accuracy;
            this.clientHasMatch = resScanQueryRequestPB.clientHasMatch;
            this.picType = resScanQueryRequestPB.picType;
            this.eventId = resScanQueryRequestPB.eventId;
            this.sParam = resScanQueryRequestPB.sParam;
            this.picDataBase64 = resScanQueryRequestPB.picDataBase64;
            this.isUploadToServer = resScanQueryRequestPB.isUploadToServer;
        }
    }

    /**
     * Stops at the first differing field, in tag order. The currentLocation comparison relies on
     * ResLocationPB's equals, which compares the five location fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResScanQueryRequestPB)) {
            return false;
        }
        ResScanQueryRequestPB resScanQueryRequestPB = (ResScanQueryRequestPB) obj;
        return equals(this.userid, resScanQueryRequestPB.userid) && equals(this.currentLocation, resScanQueryRequestPB.currentLocation) && equals(this.scanFeature, resScanQueryRequestPB.scanFeature) && equals(this.scanPicId, resScanQueryRequestPB.scanPicId) && equals(this.accuracy, resScanQueryRequestPB.accuracy) && equals(this.clientHasMatch, resScanQueryRequestPB.clientHasMatch) && equals(this.picType, resScanQueryRequestPB.picType) && equals(this.eventId, resScanQueryRequestPB.eventId) && equals(this.sParam, resScanQueryRequestPB.sParam) && equals(this.picDataBase64, resScanQueryRequestPB.picDataBase64) && equals(this.isUploadToServer, resScanQueryRequestPB.isUploadToServer);
    }

    /**
     * Tags outside 1 to 11 fall through the switch and are ignored. Returning this lets calls be
     * chained, for example fillTagValue(1, id).fillTagValue(5, acc). A mismatched value type, such
     * as a String for tag 5, throws ClassCastException.
     */
    public final ResScanQueryRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.userid = (String) value;
                break;
            case 2:
                this.currentLocation = (ResLocationPB) value;
                break;
            case 3:
                this.scanFeature = (String) value;
                break;
            case 4:
                this.scanPicId = (String) value;
                break;
            case 5:
                this.accuracy = (Double) value;
                break;
            case 6:
                this.clientHasMatch = (Boolean) value;
                break;
            case 7:
                this.picType = (String) value;
                break;
            case 8:
                this.eventId = (String) value;
                break;
            case 9:
                this.sParam = (String) value;
                break;
            case 10:
                this.picDataBase64 = (String) value;
                break;
            case 11:
                this.isUploadToServer = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A zero cache means not yet computed. Writes to fields, or to the referenced
        // currentLocation, do not reset it.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        int temp;
        if (this.userid != null) {
            result = this.userid.hashCode();
        } else {
            result = 0;
        }
        // The running total alternates between two locals and is multiplied by 37 after each field
        // except the last. With only clientHasMatch set to Boolean.TRUE (hash 1231, tag 6 of 11),
        // five multiplications follow: 1231 * 37^5 = 85362411067, which wraps in int arithmetic to
        // -536934853.
        result *= 37;
        // Calling the nested hashCode may compute and cache the location's own hash as a side
        // effect.
        if (this.currentLocation != null) {
            temp = this.currentLocation.hashCode();
        } else {
            temp = 0;
        }
        temp = (temp + result) * 37;
        if (this.scanFeature != null) {
            result = this.scanFeature.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.scanPicId != null) {
            temp = this.scanPicId.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.accuracy != null) {
            result = this.accuracy.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.clientHasMatch != null) {
            temp = this.clientHasMatch.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.picType != null) {
            result = this.picType.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.eventId != null) {
            temp = this.eventId.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.sParam != null) {
            result = this.sParam.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.picDataBase64 != null) {
            temp = this.picDataBase64.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.isUploadToServer != null) {
            result = this.isUploadToServer.hashCode();
        } else {
            result = 0;
        }
        // Unlike the earlier steps, the last field's hash is added without a further
        // multiplication by 37.
        result += temp;
        this.hashCode = result;
        return result;
    }
}
