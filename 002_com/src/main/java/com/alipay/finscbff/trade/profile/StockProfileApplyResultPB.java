/*
 * Holds the result of an apply request as a Wire message with eighteen nullable fields, each bound
 * to a numeric tag from 1 to 18. Callers set fields one at a time through fillTagValue, keyed by
 * the TAG_ constants. The copy constructor clones another instance field by field. equals and
 * hashCode walk every field in the same fixed order, and the hash is cached in the inherited
 * hashCode field after its first computation.
 */
package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockProfileApplyResultPB extends Message {
    /**
     * These are the defaults for the string fields. Nothing shown here assigns them, so an unset
     * field stays null and readers must apply the default themselves.
     */
    public static final String DEFAULT_ACCEPTICON = "";
    public static final String DEFAULT_ACCEPTINFO = "";
    public static final String DEFAULT_FAILICON = "";
    public static final String DEFAULT_FAILINFO = "";
    public static final String DEFAULT_PHONENUMBER = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_TIPS = "";
    public static final String DEFAULT_TIPSTIME = "";
    /**
     * Tag numbers match the case labels in fillTagValue one for one. Renumbering a constant
     * without changing its case would route values to the wrong field.
     */
    public static final int TAG_ACCEPTICON = 12;
    public static final int TAG_ACCEPTINFO = 13;
    public static final int TAG_ACCEPTINSTLIST = 6;
    public static final int TAG_BANNER = 11;
    public static final int TAG_BINDENABLE = 10;
    public static final int TAG_FAILICON = 14;
    public static final int TAG_FAILINFO = 15;
    public static final int TAG_FAILINSTLIST = 8;
    public static final int TAG_OPENENABLE = 9;
    public static final int TAG_PHONENUMBER = 18;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SUCESSINSTLIST = 7;
    public static final int TAG_TIPS = 16;
    public static final int TAG_TIPSTIME = 17;

    public String acceptIcon;

    public String acceptInfo;

    /**
     * This is a raw List with no element type; its entries are whatever the caller passed to
     * fillTagValue for tag 6.
     */
    public List acceptInstList;

    public BannerPB banner;

    public Boolean bindEnable;

    public String failIcon;

    public String failInfo;

    public List failInstList;

    public Boolean openEnable;

    public String phoneNumber;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public Boolean success;

    public List sucessInstList;

    public String tips;

    public String tipsTime;

    /**
     * The default lists are the shared empty list, whose hashCode is 1, the same value hashCode
     * adds for a null list.
     */
    public static final List DEFAULT_ACCEPTINSTLIST = Collections.emptyList();
    public static final List DEFAULT_SUCESSINSTLIST = Collections.emptyList();
    public static final List DEFAULT_FAILINSTLIST = Collections.emptyList();
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_OPENENABLE = false;
    public static final Boolean DEFAULT_BINDENABLE = false;
    public static final Boolean DEFAULT_SUCCESS = false;

    /**
     * Leaves every field null; fields are set afterwards through fillTagValue or by direct
     * assignment.
     */
    public StockProfileApplyResultPB() {

    }


    /**
     * A null argument yields the same all-null message as the no-argument constructor. Scalars and
     * banner are assigned by reference, so both messages share one BannerPB instance, while the
     * three lists go through copyOf.
     */
    public StockProfileApplyResultPB(StockProfileApplyResultPB stockProfileApplyResultPB) {
        super();
        if (stockProfileApplyResultPB != null) {
            this.success = stockProfileApplyResultPB.success;
            this.resultCode = stockProfileApplyResultPB.resultCode;
            this.resultDesc = stockProfileApplyResultPB.resultDesc;
            this.resultView = stockProfileApplyResultPB.resultView;
            this.showType = stockProfileApplyResultPB.showType;
            this.acceptInstList = copyOf(stockProfileApplyResultPB.acceptInstList);
            this.sucessInstList = copyOf(stockProfileApplyResultPB.sucessInstList);
            this.failInstList = copyOf(stockProfileApplyResultPB.failInstList);
            this.openEnable = stockProfileApplyResultPB.openEnable;
            this.bindEnable = stockProfileApplyResultPB.bindEnable;
            this.banner = stockProfileApplyResultPB.banner;
            this.acceptIcon = stockProfileApplyResultPB.acceptIcon;
            this.acceptInfo = stockProfileApplyResultPB.acceptInfo;
            this.failIcon = stockProfileApplyResultPB.failIcon;
            this.failInfo = stockProfileApplyResultPB.failInfo;
            this.tips = stockProfileApplyResultPB.tips;
            this.tipsTime = stockProfileApplyResultPB.tipsTime;
            this.phoneNumber = stockProfileApplyResultPB.phoneNumber;
        }

    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // The same reference short-circuits to true before any field is read.
        if (obj != this) {
            // instanceof also rejects null, so equals(null) is false without a separate check.
            if (!(obj instanceof StockProfileApplyResultPB)) {
                result = false;
            } else {
                StockProfileApplyResultPB stockProfileApplyResultPB = (StockProfileApplyResultPB) obj;
                // Compares fields with short-circuit && and stops at the first mismatch. This
                // field list must stay in step with hashCode so that equal messages hash alike.
                if (equals(this.success, stockProfileApplyResultPB.success) && equals(this.resultCode, stockProfileApplyResultPB.resultCode) && equals(this.resultDesc, stockProfileApplyResultPB.resultDesc) && equals(this.resultView, stockProfileApplyResultPB.resultView) && equals(this.showType, stockProfileApplyResultPB.showType) && equals(this.acceptInstList, stockProfileApplyResultPB.acceptInstList) && equals(this.sucessInstList, stockProfileApplyResultPB.sucessInstList) && equals(this.failInstList, stockProfileApplyResultPB.failInstList) && equals(this.openEnable, stockProfileApplyResultPB.openEnable) && equals(this.bindEnable, stockProfileApplyResultPB.bindEnable) && equals(this.banner, stockProfileApplyResultPB.banner) && equals(this.acceptIcon, stockProfileApplyResultPB.acceptIcon) && equals(this.acceptInfo, stockProfileApplyResultPB.acceptInfo) && equals(this.failIcon, stockProfileApplyResultPB.failIcon) && equals(this.failInfo, stockProfileApplyResultPB.failInfo) && equals(this.tips, stockProfileApplyResultPB.tips) && equals(this.tipsTime, stockProfileApplyResultPB.tipsTime) && equals(this.phoneNumber, stockProfileApplyResultPB.phoneNumber)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Sets the field bound to tag and returns this so calls can chain. An unknown tag falls
     * through the switch and changes nothing. A value of the wrong type for its tag throws
     * ClassCastException, and for the non-list tags a null value clears the field.
     */
    public final StockProfileApplyResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.showType = (Integer) value;
                break;
            case 6:
                // List values set here pass through immutableCopyOf, unlike the copy constructor,
                // which uses copyOf.
                this.acceptInstList = immutableCopyOf((List) value);
                break;
            case 7:
                this.sucessInstList = immutableCopyOf((List) value);
                break;
            case 8:
                this.failInstList = immutableCopyOf((List) value);
                break;
            case 9:
                this.openEnable = (Boolean) value;
                break;
            case 10:
                this.bindEnable = (Boolean) value;
                break;
            case 11:
                this.banner = (BannerPB) value;
                break;
            case 12:
                this.acceptIcon = (String) value;
                break;
            case 13:
                this.acceptInfo = (String) value;
                break;
            case 14:
                this.failIcon = (String) value;
                break;
            case 15:
                this.failInfo = (String) value;
                break;
            case 16:
                this.tips = (String) value;
                break;
            case 17:
                this.tipsTime = (String) value;
                break;
            case 18:
                this.phoneNumber = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not yet cached, so a message whose hash really is zero is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step adds one field's hash and multiplies by 37, so field order changes the result.
        // A null scalar adds 0, and int overflow simply wraps.
        int result2 = (this.success != null ? this.success.hashCode() : 0) * 37;
        int result3 = (result2 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37;
        int result4 = (result3 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37;
        int result5 = (result4 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37;
        int result6 = (result5 + (this.showType != null ? this.showType.hashCode() : 0)) * 37;
        // A null list adds 1 rather than 0, the same value an empty list's hashCode gives.
        int result7 = (result6 + (this.acceptInstList != null ? this.acceptInstList.hashCode() : 1)) * 37;
        int result8 = (result7 + (this.sucessInstList != null ? this.sucessInstList.hashCode() : 1)) * 37;
        int result9 = (result8 + (this.failInstList != null ? this.failInstList.hashCode() : 1)) * 37;
        int result10 = (result9 + (this.openEnable != null ? this.openEnable.hashCode() : 0)) * 37;
        int result11 = (result10 + (this.bindEnable != null ? this.bindEnable.hashCode() : 0)) * 37;
        int result12 = (result11 + (this.banner != null ? this.banner.hashCode() : 0)) * 37;
        int result13 = (result12 + (this.acceptIcon != null ? this.acceptIcon.hashCode() : 0)) * 37;
        int result14 = (result13 + (this.acceptInfo != null ? this.acceptInfo.hashCode() : 0)) * 37;
        int result15 = (result14 + (this.failIcon != null ? this.failIcon.hashCode() : 0)) * 37;
        int result16 = (result15 + (this.failInfo != null ? this.failInfo.hashCode() : 0)) * 37;
        int result17 = (result16 + (this.tips != null ? this.tips.hashCode() : 0)) * 37;
        int result18 = (result17 + (this.tipsTime != null ? this.tipsTime.hashCode() : 0)) * 37;
        // The last field is added without a trailing multiply, so the phoneNumber hash enters the
        // total unscaled.
        int result19 = result18 + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        // Stores the result so later calls return it without recomputing.
        this.hashCode = result19;
        return result19;
    }
}
