/*
 * Holds one asset-result message as eleven public, mutable fields, each bound to a protobuf tag
 * number by the TAG_ constants. A decoder fills an instance one tag at a time through
 * fillTagValue, and the copy constructor builds a new instance from another field by field. equals
 * and hashCode both walk the fields in tag order 1 to 11. hashCode caches its result in the
 * hashCode field inherited from the Wire Message base, so fields should be settled before the
 * first hash is taken.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PbResultAssetPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_ASSETDESC = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    /**
     * Assigned in the static block below instead of inline, and ends up as an empty list like
     * DEFAULT_LIABILITIES.
     */
    public static final List DEFAULT_LATESTASSETPROFILES;
    public static final String DEFAULT_LATESTTOTALVIEW = "";
    public static final List DEFAULT_LIABILITIES = Collections.emptyList();
    public static final String DEFAULT_ORIGIN = "";
    public static final String DEFAULT_ORIGINVERSION = "";
    public static final String DEFAULT_TOTALYESTERDAYPROFITVIEW = "";
    public static final String DEFAULT_USERPIC = "";
    /**
     * These are the numbers fillTagValue switches on, and they do not follow declaration order:
     * assetDesc is tag 1 and userPic is tag 11.
     */
    public static final int TAG_APPID = 5;
    public static final int TAG_ASSETDESC = 1;
    public static final int TAG_FOLLOWACTION = 4;
    public static final int TAG_LATESTASSETPROFILES = 10;
    public static final int TAG_LATESTTOTALVIEW = 2;
    public static final int TAG_LIABILITIES = 9;
    public static final int TAG_ORIGIN = 7;
    public static final int TAG_ORIGINVERSION = 6;
    public static final int TAG_TOTALYESTERDAYPROFITVIEW = 3;
    public static final int TAG_USERPIC = 11;
    /**
     * The only tag here whose value is a nested message, AssetDataModelZhxPB, rather than a string
     * or a list.
     */
    public static final int TAG_ZHX = 8;
    public String appId;
    public String assetDesc;
    public String followAction;
    public List latestAssetProfiles;
    public String latestTotalView;
    public List liabilities;
    public String origin;
    public String originVersion;
    public String totalYesterdayProfitView;
    public String userPic;
    public AssetDataModelZhxPB zhx;

    static {
        // Gives the default for tag 10 the same empty-list value that DEFAULT_LIABILITIES gets
        // inline.
        List emptyList = Collections.emptyList();
        DEFAULT_LATESTASSETPROFILES = emptyList;
    }

    public PbResultAssetPB() {
    }

    /**
     * A null source leaves every field null, the same result as the no-argument constructor.
     */
    public PbResultAssetPB(PbResultAssetPB pbResultAssetPB) {
        super();
        if (pbResultAssetPB == null) {
            return;
        }
        this.assetDesc = pbResultAssetPB.assetDesc;
        this.latestTotalView = pbResultAssetPB.latestTotalView;
        this.totalYesterdayProfitView = pbResultAssetPB.totalYesterdayProfitView;
        this.followAction = pbResultAssetPB.followAction;
        this.appId = pbResultAssetPB.appId;
        this.originVersion = pbResultAssetPB.originVersion;
        this.origin = pbResultAssetPB.origin;
        // zhx is assigned by reference, so the copy and the source share the same nested message
        // object.
        this.zhx = pbResultAssetPB.zhx;
        // Only the two list fields go through the copyOf helper; every other field is taken as the
        // same reference.
        this.liabilities = copyOf(pbResultAssetPB.liabilities);
        this.latestAssetProfiles = copyOf(pbResultAssetPB.latestAssetProfiles);
        this.userPic = pbResultAssetPB.userPic;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PbResultAssetPB)) {
            return false;
        }
        PbResultAssetPB pbResultAssetPB = (PbResultAssetPB) obj;
        // Fields are compared in tag order, and the chain stops at the first mismatch. Because the
        // class is final, the instanceof test above keeps equality symmetric.
        if (!equals(this.assetDesc, pbResultAssetPB.assetDesc) || !equals(this.latestTotalView, pbResultAssetPB.latestTotalView) || !equals(this.totalYesterdayProfitView, pbResultAssetPB.totalYesterdayProfitView) || !equals(this.followAction, pbResultAssetPB.followAction) || !equals(this.appId, pbResultAssetPB.appId) || !equals(this.originVersion, pbResultAssetPB.originVersion) || !equals(this.origin, pbResultAssetPB.origin) || !equals(this.zhx, pbResultAssetPB.zhx) || !equals(this.liabilities, pbResultAssetPB.liabilities) || !equals(this.latestAssetProfiles, pbResultAssetPB.latestAssetProfiles) || !equals(this.userPic, pbResultAssetPB.userPic)) {
            return false;
        }
        return true;
    }

    /**
     * Stores a decoded value in the field whose tag is i and returns this, so calls can be
     * chained. A tag outside 1 to 11 is ignored. A value of the wrong type for its tag throws
     * ClassCastException from the cast. Setting a field here does not clear a hash that was
     * already cached.
     */
    public final PbResultAssetPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.assetDesc = (String) obj;
                break;
            case 2:
                this.latestTotalView = (String) obj;
                break;
            case 3:
                this.totalYesterdayProfitView = (String) obj;
                break;
            case 4:
                this.followAction = (String) obj;
                break;
            case 5:
                this.appId = (String) obj;
                break;
            case 6:
                this.originVersion = (String) obj;
                break;
            case 7:
                this.origin = (String) obj;
                break;
            case 8:
                this.zhx = (AssetDataModelZhxPB) obj;
                break;
            case 9:
                // Lists are stored through immutableCopyOf instead of keeping the caller's list
                // object.
                this.liabilities = immutableCopyOf((List) obj);
                break;
            case 10:
                this.latestAssetProfiles = immutableCopyOf((List) obj);
                break;
            case 11:
                this.userPic = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Zero means the hash has not been computed yet, so an instance whose real hash is 0 is
        // recomputed on every call.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.assetDesc;
            int i2 = 0;
            // Builds h = (...((f1*37 + f2)*37 + f3)...)*37 + f11, wrapping on int overflow. A null
            // string or a null zhx adds 0.
            int hashCode = (str != null ? str.hashCode() : 0) * 37;
            String str2 = this.latestTotalView;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.totalYesterdayProfitView;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
            String str4 = this.followAction;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
            String str5 = this.appId;
            int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 37;
            String str6 = this.originVersion;
            int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 37;
            String str7 = this.origin;
            int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 37;
            AssetDataModelZhxPB assetDataModelZhxPB = this.zhx;
            int hashCode8 = (hashCode7 + (assetDataModelZhxPB != null ? assetDataModelZhxPB.hashCode() : 0)) * 37;
            List list = this.liabilities;
            // A null list adds 1, not 0, which is also the hash of an empty list under the List
            // contract. So an instance with every field null still hashes to ((0 + 1)*37 + 1)*37 =
            // 1406, not 0.
            int hashCode9 = (hashCode8 + (list != null ? list.hashCode() : 1)) * 37;
            List list2 = this.latestAssetProfiles;
            int hashCode10 = (hashCode9 + (list2 != null ? list2.hashCode() : 1)) * 37;
            String str8 = this.userPic;
            if (str8 != null) {
                i2 = str8.hashCode();
            }
            // userPic closes the sum without a trailing *37.
            int i3 = hashCode10 + i2;
            this.hashCode = i3;
            return i3;
        }
        return i;
    }
}
