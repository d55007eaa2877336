/*
 * Holds one app entry's twelve attributes as a Wire protobuf message: ten strings (id, alias,
 * name, icon URL, description, slogan, stage schema URI and more) and three Boolean flags
 * (display, movable, recommend). A decoder assigns each field through fillTagValue by its tag
 * number. The copy constructor duplicates another instance. equals and hashCode both cover every
 * field in tag order. hashCode stores its result in the hashCode field inherited from Message, so
 * all fields should be set before the first hashCode call; later changes are not reflected in the
 * cached value.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

public final class PBAppShowInfo extends Message {
    /**
     * Neither constructor assigns these DEFAULT_ constants, so a new instance has every field null
     * rather than these values. Only recommend has a default of true; every other default is false
     * or an empty string.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPIDALIAS = "";
    public static final String DEFAULT_BUNDLEEXTRA = "";
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_DISPLAY = Boolean.valueOf(false);
    public static final String DEFAULT_ICOURL = "";
    public static final Boolean DEFAULT_MOVABLE = Boolean.valueOf(false);
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_RECOMMEND = Boolean.valueOf(true);
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_STAGEEXTPROP = "";
    public static final String DEFAULT_STAGESCHEMAURI = "";
    /**
     * Tags run from 1 to 12 with no gaps, and each one matches a case in fillTagValue. They are
     * declared alphabetically here, but equals and hashCode walk the fields in numeric tag order.
     */
    public static final int TAG_APPID = 1;
    public static final int TAG_APPIDALIAS = 12;
    public static final int TAG_BUNDLEEXTRA = 10;
    public static final int TAG_DESC = 4;
    public static final int TAG_DISPLAY = 6;
    public static final int TAG_ICOURL = 3;
    public static final int TAG_MOVABLE = 7;
    public static final int TAG_NAME = 2;
    public static final int TAG_RECOMMEND = 8;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_STAGEEXTPROP = 11;
    public static final int TAG_STAGESCHEMAURI = 9;
    /**
     * The fields are public and mutable, and null means the field was never set.
     */
    public String appId;
    public String appIdAlias;
    public String bundleExtra;
    public String desc;
    public Boolean display;
    public String icoUrl;
    public Boolean movable;
    public String name;
    public Boolean recommend;
    public String slogan;
    public String stageExtProp;
    public String stageSchemaUri;

    public PBAppShowInfo() {
    }

    /**
     * A null argument yields an instance with all fields null. Otherwise each field reference is
     * taken over directly. The source's cached hash is not carried across, so the new instance
     * computes its own on first use.
     */
    public PBAppShowInfo(PBAppShowInfo appShowInfo) {
        super();
        if (appShowInfo != null) {
            this.appId = appShowInfo.appId;
            this.name = appShowInfo.name;
            this.icoUrl = appShowInfo.icoUrl;
            this.desc = appShowInfo.desc;
            this.slogan = appShowInfo.slogan;
            this.display = appShowInfo.display;
            this.movable = appShowInfo.movable;
            this.recommend = appShowInfo.recommend;
            this.stageSchemaUri = appShowInfo.stageSchemaUri;
            this.bundleExtra = appShowInfo.bundleExtra;
            this.stageExtProp = appShowInfo.stageExtProp;
            this.appIdAlias = appShowInfo.appIdAlias;
        }
    }

    /**
     * Returns true at once for the same reference. instanceof rejects null and other types.
     * Otherwise all twelve fields are compared pairwise through the inherited two-argument equals
     * helper, and the && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBAppShowInfo)) {
            return false;
        }
        PBAppShowInfo other = (PBAppShowInfo) obj;
        if (equals(this.appId, other.appId) && equals(this.name, other.name) && equals(this.icoUrl, other.icoUrl) && equals(this.desc, other.desc) && equals(this.slogan, other.slogan) && equals(this.display, other.display) && equals(this.movable, other.movable) && equals(this.recommend, other.recommend) && equals(this.stageSchemaUri, other.stageSchemaUri) && equals(this.bundleExtra, other.bundleExtra) && equals(this.stageExtProp, other.stageExtProp) && equals(this.appIdAlias, other.appIdAlias)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field whose TAG_ constant equals tag and returns this so calls can be chained. An
     * unknown tag leaves the instance unchanged. A value of the wrong type throws
     * ClassCastException. For example, fillTagValue(8, Boolean.TRUE) sets recommend.
     */
    public final PBAppShowInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.appId = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.icoUrl = (String) obj;
                break;
            case 4:
                this.desc = (String) obj;
                break;
            case 5:
                this.slogan = (String) obj;
                break;
            case 6:
                this.display = (Boolean) obj;
                break;
            case 7:
                this.movable = (Boolean) obj;
                break;
            case 8:
                this.recommend = (Boolean) obj;
                break;
            case 9:
                this.stageSchemaUri = (String) obj;
                break;
            case 10:
                this.bundleExtra = (String) obj;
                break;
            case 11:
                this.stageExtProp = (String) obj;
                break;
            case 12:
                this.appIdAlias = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as running = (running + fieldHash) * 37, then adds
     * appIdAlias's hash without a final multiply. Null fields contribute 0, and int overflow wraps
     * silently. For example, with only appIdAlias set to "a" (hash 97) the result is 97. With
     * every field null the result is 0, which is indistinguishable from "not cached", so it is
     * recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int appIdAliasHash = 0;
        // computed once and cached in the inherited hashCode field
        int result = this.hashCode;
        // A cached value of 0 means the hash has not been computed yet.
        if (result == 0) {
            int appIdHash;
            int nameHash;
            int icoUrlHash;
            int descHash;
            int fieldHash;
            if (this.appId != null) {
                appIdHash = this.appId.hashCode();
            } else {
                appIdHash = 0;
            }
            appIdHash *= 37;
            if (this.name != null) {
                nameHash = this.name.hashCode();
            } else {
                nameHash = 0;
            }
            nameHash = (nameHash + appIdHash) * 37;
            if (this.icoUrl != null) {
                icoUrlHash = this.icoUrl.hashCode();
            } else {
                icoUrlHash = 0;
            }
            icoUrlHash = (icoUrlHash + nameHash) * 37;
            if (this.desc != null) {
                descHash = this.desc.hashCode();
            } else {
                descHash = 0;
            }
            descHash = (descHash + icoUrlHash) * 37;
            if (this.slogan != null) {
                result = this.slogan.hashCode();
            } else {
                result = 0;
            }
            // From here on, result and fieldHash alternate as scratch accumulators; each still
            // holds the running total multiplied by 37 after the latest field.
            result = (descHash + result) * 37;
            if (this.display != null) {
                fieldHash = this.display.hashCode();
            } else {
                fieldHash = 0;
            }
            fieldHash = (fieldHash + result) * 37;
            if (this.movable != null) {
                result = this.movable.hashCode();
            } else {
                result = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.recommend != null) {
                fieldHash = this.recommend.hashCode();
            } else {
                fieldHash = 0;
            }
            fieldHash = (fieldHash + result) * 37;
            if (this.stageSchemaUri != null) {
                result = this.stageSchemaUri.hashCode();
            } else {
                result = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.bundleExtra != null) {
                fieldHash = this.bundleExtra.hashCode();
            } else {
                fieldHash = 0;
            }
            fieldHash = (fieldHash + result) * 37;
            if (this.stageExtProp != null) {
                result = this.stageExtProp.hashCode();
            } else {
                result = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.appIdAlias != null) {
                appIdAliasHash = this.appIdAlias.hashCode();
            }
            result += appIdAliasHash;
            // Caching here is why the hash must not be relied on after a field changes.
            this.hashCode = result;
        }
        return result;
    }
}
