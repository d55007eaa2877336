/*
 * Carries a result as a Wire protobuf message with seventeen fields: a success flag, result code,
 * description and view, a display type, two lists, a password token creator, a form token, extra
 * info, and several amount, profit and rate strings. Fields are set one at a time by tag number
 * through fillTagValue, or all at once from another instance by the copy constructor. equals and
 * hashCode cover every field. hashCode caches its result, so all fields should be in place before
 * the first hash is taken.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FundHomeInfoV99Result extends Message {

    /**
     * Declared defaults cover every field except passwordTokenCreator and extraInfo, which have
     * none. The fields themselves start null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final List DEFAULT_WEAVINGLIST = Collections.emptyList();
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_TOTALAMOUNT = "";
    public static final String DEFAULT_AVAILABLEAMOUNT = "";
    public static final String DEFAULT_TOTALFREEZEAMOUNT = "";
    public static final String DEFAULT_PREVIOUSPROFIT = "";
    public static final String DEFAULT_WEEKRATE = "";
    public static final List DEFAULT_ASSETMANAGES = Collections.emptyList();
    public static final Boolean DEFAULT_TOTALAMOUTHIDDEN = false;

    /**
     * Tags run from 1 to 10 and then from 31 to 37. Numbers 11 to 30 match no field, so
     * fillTagValue ignores them.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_WEAVINGLIST = 6;
    public static final int TAG_FOLLOWACTION = 7;
    public static final int TAG_PASSWORDTOKENCREATOR = 8;
    public static final int TAG_FORMTOKEN = 9;
    public static final int TAG_EXTRAINFO = 10;
    public static final int TAG_TOTALAMOUNT = 31;
    public static final int TAG_AVAILABLEAMOUNT = 32;
    public static final int TAG_TOTALFREEZEAMOUNT = 33;
    public static final int TAG_PREVIOUSPROFIT = 34;
    public static final int TAG_WEEKRATE = 35;
    public static final int TAG_ASSETMANAGES = 36;
    public static final int TAG_TOTALAMOUTHIDDEN = 37;

    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    /**
     * Raw List: the element type is not checked here. When set through fillTagValue, this holds
     * the result of immutableCopyOf.
     */
    public List weavingList;

    public String followAction;

    public PasswordTokenCreator passwordTokenCreator;

    public String formToken;

    public MapStringString extraInfo;

    public String totalAmount;

    public String availableAmount;

    public String totalFreezeAmount;

    public String previousProfit;

    public String weekRate;

    public List assetManages;

    public Boolean totalAmoutHidden;

    public FundHomeInfoV99Result() {
    }

    /**
     * A null source leaves every field null. Only the two list fields go through copyOf. All other
     * fields are assigned directly, so the passwordTokenCreator and extraInfo objects are shared
     * with the source instead of being duplicated.
     */
    public FundHomeInfoV99Result(FundHomeInfoV99Result other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.showType = other.showType;
            this.weavingList = copyOf(other.weavingList);
            this.followAction = other.followAction;
            this.passwordTokenCreator = other.passwordTokenCreator;
            this.formToken = other.formToken;
            this.extraInfo = other.extraInfo;
            this.totalAmount = other.totalAmount;
            this.availableAmount = other.availableAmount;
            this.totalFreezeAmount = other.totalFreezeAmount;
            this.previousProfit = other.previousProfit;
            this.weekRate = other.weekRate;
            this.assetManages = copyOf(other.assetManages);
            this.totalAmoutHidden = other.totalAmoutHidden;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FundHomeInfoV99Result)) {
            return false;
        }
        FundHomeInfoV99Result o = (FundHomeInfoV99Result) other;
        // The fields are compared in declaration order, and the check stops at the first pair that
        // differs. The cached hashCode plays no part in equality.
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(resultDesc, o.resultDesc)
                && equals(resultView, o.resultView)
                && equals(showType, o.showType)
                && equals(weavingList, o.weavingList)
                && equals(followAction, o.followAction)
                && equals(passwordTokenCreator, o.passwordTokenCreator)
                && equals(formToken, o.formToken)
                && equals(extraInfo, o.extraInfo)
                && equals(totalAmount, o.totalAmount)
                && equals(availableAmount, o.availableAmount)
                && equals(totalFreezeAmount, o.totalFreezeAmount)
                && equals(previousProfit, o.previousProfit)
                && equals(weekRate, o.weekRate)
                && equals(assetManages, o.assetManages)
                && equals(totalAmoutHidden, o.totalAmoutHidden);
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited hashCode field means no hash is cached yet. A hash that genuinely
        // comes out as zero is therefore recomputed on every call. Once a nonzero hash is stored,
        // later changes to the fields do not change it.
        int result = hashCode;
        if (result == 0) {
            // Example: success set to Boolean.TRUE contributes 1231. A null resultCode then gives
            // 1231 * 37 + 0 = 45547. Overflow wraps silently in int arithmetic.
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            // A null list adds 1 instead of 0. An empty List also hashes to 1, so null and empty
            // lists add the same term here.
            result = result * 37 + (weavingList != null ? weavingList.hashCode() : 1);
            result = result * 37 + (followAction != null ? followAction.hashCode() : 0);
            result = result * 37 + (passwordTokenCreator != null ? passwordTokenCreator.hashCode() : 0);
            result = result * 37 + (formToken != null ? formToken.hashCode() : 0);
            result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            result = result * 37 + (totalAmount != null ? totalAmount.hashCode() : 0);
            result = result * 37 + (availableAmount != null ? availableAmount.hashCode() : 0);
            result = result * 37 + (totalFreezeAmount != null ? totalFreezeAmount.hashCode() : 0);
            result = result * 37 + (previousProfit != null ? previousProfit.hashCode() : 0);
            result = result * 37 + (weekRate != null ? weekRate.hashCode() : 0);
            // Same rule as weavingList: a null assetManages adds 1.
            result = result * 37 + (assetManages != null ? assetManages.hashCode() : 1);
            result = result * 37 + (totalAmoutHidden != null ? totalAmoutHidden.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each tag casts the object to that field's type, and a mismatched type throws
     * ClassCastException. An unknown tag leaves the instance unchanged. A field set after hashCode
     * has run does not reset the cached hash.
     */
    public final FundHomeInfoV99Result fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) object;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) object;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) object;
                break;
            case TAG_RESULTVIEW:
                resultView = (String) object;
                break;
            case TAG_SHOWTYPE:
                showType = (Integer) object;
                break;
            case TAG_WEAVINGLIST:
                // Incoming lists are stored through immutableCopyOf, while the copy constructor
                // uses copyOf for the same fields.
                weavingList = immutableCopyOf((List) object);
                break;
            case TAG_FOLLOWACTION:
                followAction = (String) object;
                break;
            case TAG_PASSWORDTOKENCREATOR:
                passwordTokenCreator = (PasswordTokenCreator) object;
                break;
            case TAG_FORMTOKEN:
                formToken = (String) object;
                break;
            case TAG_EXTRAINFO:
                extraInfo = (MapStringString) object;
                break;
            case TAG_TOTALAMOUNT:
                totalAmount = (String) object;
                break;
            case TAG_AVAILABLEAMOUNT:
                availableAmount = (String) object;
                break;
            case TAG_TOTALFREEZEAMOUNT:
                totalFreezeAmount = (String) object;
                break;
            case TAG_PREVIOUSPROFIT:
                previousProfit = (String) object;
                break;
            case TAG_WEEKRATE:
                weekRate = (String) object;
                break;
            case TAG_ASSETMANAGES:
                // The same immutableCopyOf wrapping as weavingList, for tag 36.
                assetManages = immutableCopyOf((List) object);
                break;
            case TAG_TOTALAMOUTHIDDEN:
                totalAmoutHidden = (Boolean) object;
                break;
        }
        // Returning this lets decoders chain one call after another for each tag they read.
        return this;
    }
}
