/*
 * Carries the outcome of an apply call as a Wire message. It has status fields (success, code,
 * description, view, show type), three lists, two enable flags, a Banner, and text and icon fields
 * for the accepted and failed cases, plus tips and a phone number. Values enter through the copy
 * constructor or through fillTagValue, keyed by the TAG_ numbers. equals compares every field.
 * hashCode folds the same fields, in the same order, into a value cached in the inherited hashCode
 * field.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockProfileApplyResult extends Message {

    /**
     * These defaults are never written into the instance fields by either constructor, so an unset
     * field reads as null, not as these values.
     */
    public static final String DEFAULT_ACCEPTICON = "";
    public static final String DEFAULT_ACCEPTINFO = "";
    public static final String DEFAULT_FAILICON = "";
    public static final String DEFAULT_FAILINFO = "";
    public static final String DEFAULT_PHONENUMBER = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_TIPS = "";
    public static final String DEFAULT_TIPSTIME = "";
    /**
     * Each TAG_ value is the case number fillTagValue uses for the matching field. Tags 6 to 8,
     * for the three lists, are declared at the bottom of the class.
     */
    public static final int TAG_ACCEPTICON = 12;
    public static final int TAG_ACCEPTINFO = 13;
    public static final int TAG_BANNER = 11;
    public static final int TAG_BINDENABLE = 10;
    public static final int TAG_FAILICON = 14;
    public static final int TAG_FAILINFO = 15;
    public static final int TAG_OPENENABLE = 9;
    public static final int TAG_PHONENUMBER = 18;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TIPS = 16;
    public static final int TAG_TIPSTIME = 17;
    public String acceptIcon;
    public String acceptInfo;
    /**
     * The three list fields are raw Lists. Nothing here checks the type of their elements.
     */
    public List acceptInstList;
    /**
     * Holds a nested message object. Copies and equals handle it by reference and by its own
     * equals.
     */
    public Banner banner;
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

    public StockProfileApplyResult() {
    }

    /**
     * Takes every field from other, and a null other yields an instance whose fields are all null.
     * The three lists pass through copyOf. Every other field is assigned directly, so the copy
     * refers to the same Banner object as other.
     */
    public StockProfileApplyResult(StockProfileApplyResult other) {
        super();
        if(other != null) {
            success = other.success;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            resultView = other.resultView;
            showType = other.showType;
            acceptInstList = copyOf(other.acceptInstList);
            sucessInstList = copyOf(other.sucessInstList);
            failInstList = copyOf(other.failInstList);
            openEnable = other.openEnable;
            bindEnable = other.bindEnable;
            banner = other.banner;
            acceptIcon = other.acceptIcon;
            acceptInfo = other.acceptInfo;
            failIcon = other.failIcon;
            failInfo = other.failInfo;
            tips = other.tips;
            tipsTime = other.tipsTime;
            phoneNumber = other.phoneNumber;
        }
    }

    /**
     * Returns true for the same instance. It returns false for anything that is not a
     * StockProfileApplyResult, null included. Otherwise every field must match under the inherited
     * two-argument equals.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if(obj != this) {
            if(!(obj instanceof StockProfileApplyResult)) {
                return false;
            } else {
                StockProfileApplyResult other = (StockProfileApplyResult)obj;
                // Fields are compared in declaration-tag order. The || chain stops at the first
                // mismatch, so later fields are not read once one differs.
                if(!equals(success, other.success) || !equals(resultCode, other.resultCode) || !equals(resultDesc, other.resultDesc) || !equals(resultView, other.resultView) || !equals(showType, other.showType) || !equals(acceptInstList, other.acceptInstList) || !equals(sucessInstList, other.sucessInstList) || !equals(failInstList, other.failInstList) || !equals(openEnable, other.openEnable) || !equals(bindEnable, other.bindEnable) || !equals(banner, other.banner) || !equals(acceptIcon, other.acceptIcon) || !equals(acceptInfo, other.acceptInfo) || !equals(failIcon, other.failIcon) || !equals(failInfo, other.failInfo) || !equals(tips, other.tips) || !equals(tipsTime, other.tipsTime) || !equals(phoneNumber, other.phoneNumber)) {
                    flag = false;
                }
                return flag;
            }
        }
        return flag;
    }

    /**
     * Assigns the field for tag i and returns this, so calls can be chained. Tags outside 1 to 18
     * leave the object unchanged. Each case casts obj to the field's type, so a mismatched value
     * throws ClassCastException, and a null obj simply clears the field.
     */
    public final StockProfileApplyResult fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
                success = (Boolean)obj;
                break;

            case 2:
                resultCode = (String)obj;
                break;

            case 3:
                resultDesc = (String)obj;
                break;

            case 4:
                resultView = (String)obj;
                break;

            case 5:
                showType = (Integer)obj;
                break;

            case 6:
                // Tags 6 to 8 pass the incoming list through immutableCopyOf, while the copy
                // constructor uses copyOf for the same fields.
                acceptInstList = immutableCopyOf((List)obj);
                break;

            case 7:
                sucessInstList = immutableCopyOf((List)obj);
                break;

            case 8:
                failInstList = immutableCopyOf((List)obj);
                break;

            case 9:
                openEnable = (Boolean)obj;
                break;

            case 10:
                bindEnable = (Boolean)obj;
                break;

            case 11:
                banner = (Banner)obj;
                break;

            case 12:
                acceptIcon = (String)obj;
                break;

            case 13:
                acceptInfo = (String)obj;
                break;

            case 14:
                failIcon = (String)obj;
                break;

            case 15:
                failInfo = (String)obj;
                break;

            case 16:
                tips = (String)obj;
                break;

            case 17:
                tipsTime = (String)obj;
                break;

            case 18:
                phoneNumber = (String)obj;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero in the cached field means not yet computed. Each step multiplies the running value
        // by 37 before adding the next field's hash, and the last field is added without a
        // multiply. All arithmetic wraps within int range.
        int result = hashCode;
        if(result == 0) {
            int fieldHash;
            if(success != null)
                fieldHash = success.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(resultCode != null)
                fieldHash = resultCode.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultDesc != null)
                fieldHash = resultDesc.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultView != null)
                fieldHash = resultView.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(showType != null)
                fieldHash = showType.hashCode();
            else
                fieldHash = 0;
            // With every field null, the running value is still 0 at this point. The three absent
            // lists then raise it to (0+1)*37 = 37, (37+1)*37 = 1406 and (1406+1)*37 = 52059
            // before the remaining scalar steps continue.
            result = (result + fieldHash) * 37;
            // an absent list hashes as 1, absent scalars as 0
            if(acceptInstList != null)
                fieldHash = acceptInstList.hashCode();
            else
                fieldHash = 1;
            result = (result + fieldHash) * 37;
            if(sucessInstList != null)
                fieldHash = sucessInstList.hashCode();
            else
                fieldHash = 1;
            result = (result + fieldHash) * 37;
            if(failInstList != null)
                fieldHash = failInstList.hashCode();
            else
                fieldHash = 1;
            result = (result + fieldHash) * 37;
            if(openEnable != null)
                fieldHash = openEnable.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(bindEnable != null)
                fieldHash = bindEnable.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(banner != null)
                fieldHash = banner.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(acceptIcon != null)
                fieldHash = acceptIcon.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(acceptInfo != null)
                fieldHash = acceptInfo.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(failIcon != null)
                fieldHash = failIcon.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(failInfo != null)
                fieldHash = failInfo.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(tips != null)
                fieldHash = tips.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(tipsTime != null)
                fieldHash = tipsTime.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(phoneNumber != null)
                fieldHash = phoneNumber.hashCode();
            else
                fieldHash = 0;
            // The result is stored only once the whole fold is done. If the fold itself comes to
            // 0, the cache stays unset and the hash is worked out again on the next call.
            result += fieldHash;
            hashCode = result;
        }
        return result;
    }

    static {
        // Assigns the final fields declared below. Java lets a static initializer assign a static
        // field that is declared later in the class. Field initializers and this block run in
        // textual order when the class loads.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_ACCEPTINSTLIST = Collections.emptyList();
        DEFAULT_SUCESSINSTLIST = Collections.emptyList();
        DEFAULT_FAILINSTLIST = Collections.emptyList();
        DEFAULT_OPENENABLE = Boolean.valueOf(false);
        DEFAULT_BINDENABLE = Boolean.valueOf(false);
    }

    public static final Integer DEFAULT_SHOWTYPE;
    public static final List DEFAULT_ACCEPTINSTLIST;
    public static final List DEFAULT_SUCESSINSTLIST;
    public static final List DEFAULT_FAILINSTLIST;
    public static final Boolean DEFAULT_OPENENABLE;
    public static final Boolean DEFAULT_BINDENABLE;
    public static final int TAG_ACCEPTINSTLIST = 6;
    public static final int TAG_SUCESSINSTLIST = 7;
    public static final int TAG_FAILINSTLIST = 8;
}
