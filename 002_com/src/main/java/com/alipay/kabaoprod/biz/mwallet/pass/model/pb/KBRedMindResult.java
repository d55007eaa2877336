/*
 * Holds nine fields set by tags 1 to 9 through fillTagValue: three Boolean flags (hasRedPion,
 * goToDetail, queryShopSuccess), five strings and the list redMindInfoList. The copy constructor,
 * equals and hashCode each handle all nine fields in tag order, so adding a field means updating
 * all four methods. hashCode caches into the inherited hashCode field and fillTagValue does not
 * clear it, so fields should be filled before the hash is first taken.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class KBRedMindResult extends Message {
    /**
     * No constructor here assigns these DEFAULT_ values, so fields left unset stay null.
     */
    public static final String DEFAULT_FOLLOWINGDISCOUNT = "";
    public static final Boolean DEFAULT_GOTODETAIL = Boolean.valueOf(false);
    public static final Boolean DEFAULT_HASREDPION = Boolean.valueOf(false);
    public static final String DEFAULT_MOREDISCOUNT = "";
    public static final String DEFAULT_MORELISTURL = "";
    public static final Boolean DEFAULT_QUERYSHOPSUCCESS = Boolean.valueOf(false);
    public static final List DEFAULT_REDMINDINFOLIST = Collections.emptyList();
    public static final String DEFAULT_VALIDEND = "";
    public static final String DEFAULT_VIEWPASSDETAILS = "";
    /**
     * TAG_ values run 1 to 9 without gaps and match the case labels in fillTagValue one for one.
     */
    public static final int TAG_FOLLOWINGDISCOUNT = 7;
    public static final int TAG_GOTODETAIL = 5;
    public static final int TAG_HASREDPION = 1;
    public static final int TAG_MOREDISCOUNT = 9;
    public static final int TAG_MORELISTURL = 4;
    public static final int TAG_QUERYSHOPSUCCESS = 6;
    public static final int TAG_REDMINDINFOLIST = 2;
    public static final int TAG_VALIDEND = 3;
    public static final int TAG_VIEWPASSDETAILS = 8;
    public String followingDiscount;
    public Boolean goToDetail;
    public Boolean hasRedPion;
    public String moreDiscount;
    public String moreListUrl;
    public Boolean queryShopSuccess;
    public List redMindInfoList;
    public String validEnd;
    public String viewPassDetails;

    public KBRedMindResult() {
    }

    /**
     * A null argument yields an instance with every field null. Only redMindInfoList goes through
     * copyOf; every other field is assigned directly from the source.
     */
    public KBRedMindResult(KBRedMindResult kBRedMindResult) {
        super();
        if (kBRedMindResult != null) {
            this.hasRedPion = kBRedMindResult.hasRedPion;
            this.redMindInfoList = copyOf(kBRedMindResult.redMindInfoList);
            this.validEnd = kBRedMindResult.validEnd;
            this.moreListUrl = kBRedMindResult.moreListUrl;
            this.goToDetail = kBRedMindResult.goToDetail;
            this.queryShopSuccess = kBRedMindResult.queryShopSuccess;
            this.followingDiscount = kBRedMindResult.followingDiscount;
            this.viewPassDetails = kBRedMindResult.viewPassDetails;
            this.moreDiscount = kBRedMindResult.moreDiscount;
        }
    }

    /**
     * Compares all nine fields pairwise with the inherited equals(Object, Object) helper and stops
     * at the first mismatch. Because the class is final, instanceof accepts only its own
     * instances.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KBRedMindResult)) {
            return false;
        }
        KBRedMindResult kBRedMindResult = (KBRedMindResult) obj;
        return equals(this.hasRedPion, kBRedMindResult.hasRedPion) && equals(this.redMindInfoList, kBRedMindResult.redMindInfoList) && equals(this.validEnd, kBRedMindResult.validEnd) && equals(this.moreListUrl, kBRedMindResult.moreListUrl) && equals(this.goToDetail, kBRedMindResult.goToDetail) && equals(this.queryShopSuccess, kBRedMindResult.queryShopSuccess) && equals(this.followingDiscount, kBRedMindResult.followingDiscount) && equals(this.viewPassDetails, kBRedMindResult.viewPassDetails) && equals(this.moreDiscount, kBRedMindResult.moreDiscount);
    }

    /**
     * Casts obj to the type of the field tagged i, stores it, and returns this. An unmatched tag
     * leaves the instance unchanged, and a wrongly typed obj throws ClassCastException.
     */
    public final KBRedMindResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.hasRedPion = (Boolean) obj;
                break;
            case 2:
                // Stores the result of immutableCopyOf rather than the decoded list that was
                // passed in.
                this.redMindInfoList = immutableCopyOf((List) obj);
                break;
            case 3:
                this.validEnd = (String) obj;
                break;
            case 4:
                this.moreListUrl = (String) obj;
                break;
            case 5:
                this.goToDetail = (Boolean) obj;
                break;
            case 6:
                this.queryShopSuccess = (Boolean) obj;
                break;
            case 7:
                this.followingDiscount = (String) obj;
                break;
            case 8:
                this.viewPassDetails = (String) obj;
                break;
            case 9:
                this.moreDiscount = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as h*37 + fieldHash, using 0 for null scalars and 1 for a null
     * list. With all fields null the value is 37 after the list, and int multiplication wraps
     * silently: by followingDiscount the running value 37^6 already exceeds Integer.MAX_VALUE, and
     * the result ends as 37^7 mod 2^32 = 442596621.
     */
    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        // A non-zero cached value returns at once; a computed 0 counts as uncached and is
        // recalculated.
        if (i2 != 0) {
            return i2;
        }
        Boolean bool = this.hasRedPion;
        int i3 = 0;
        int i4 = (bool != null ? bool.hashCode() : 0) * 37;
        List list = this.redMindInfoList;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 1;
        }
        int i5 = (i4 + i) * 37;
        String str = this.validEnd;
        int hashCode = (i5 + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.moreListUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        Boolean bool2 = this.goToDetail;
        int hashCode3 = (hashCode2 + (bool2 != null ? bool2.hashCode() : 0)) * 37;
        Boolean bool3 = this.queryShopSuccess;
        int hashCode4 = (hashCode3 + (bool3 != null ? bool3.hashCode() : 0)) * 37;
        String str3 = this.followingDiscount;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.viewPassDetails;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 37;
        String str5 = this.moreDiscount;
        if (str5 != null) {
            i3 = str5.hashCode();
        }
        int i6 = hashCode6 + i3;
        this.hashCode = i6;
        return i6;
    }
}
