/*
 * Holds one wealth home dynamic-page response as a Wire message: status fields (success,
 * resultCode, resultDesc, resultView), display and follow-up data, security tokens, module and
 * mark info, and change markers (gmtModified, nowMd5). fillTagValue fills one field per numeric
 * tag and returns this, so a decoder can chain calls. The copy constructor copies another
 * instance. equals and hashCode compare and hash all 16 fields, and hashCode caches its result in
 * the inherited hashCode field. A field added to the class has to be added to the copy
 * constructor, fillTagValue, equals and hashCode, or those methods stop agreeing.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class WealthHomeDynamicV99Result extends Message {
    /**
     * The DEFAULT_ constants give a fallback value per field, but no code in this class assigns
     * them. Fields stay null until the copy constructor or fillTagValue sets them.
     */
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_GMTMODIFIED = "";
    public static final List DEFAULT_MODULEINFOS;
    public static final String DEFAULT_NOWMD5 = "";
    public static final Boolean DEFAULT_REDDOTUSECACHE;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SECURITYVERIFYID = "";
    public static final Integer DEFAULT_SHOWTYPE;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final List DEFAULT_WEAVINGLIST;
    /**
     * Each TAG_ constant equals the case label fillTagValue uses for that field. The tags run 6 to
     * 16 and 31 to 35. Changing a constant without changing its case leaves the two out of step.
     */
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_FORMTOKEN = 14;
    public static final int TAG_GMTMODIFIED = 34;
    public static final int TAG_MARKINFOS = 32;
    public static final int TAG_MODULEINFOS = 31;
    public static final int TAG_NOWMD5 = 35;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_REDDOTUSECACHE = 33;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SECURITYVERIFYID = 16;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_WEAVINGLIST = 11;
    /**
     * Fields are public and start null. Both lists use the raw List type, so their element types
     * are not checked at compile time.
     */
    public MapStringString extraInfo;
    public String followAction;
    public String formToken;
    public String gmtModified;
    public MapStringWealthHomeMarkInfo markInfos;
    public List moduleInfos;
    public String nowMd5;
    public PasswordTokenCreator passwordTokenCreator;
    public Boolean redDotUseCache;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String securityVerifyId;
    public Integer showType;
    public Boolean success;
    public List weavingList;

    static {
        // Non-string defaults are set in the static initializer. Collections.emptyList() returns
        // an immutable list, so adding elements to either list default throws.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_WEAVINGLIST = Collections.emptyList();
        DEFAULT_MODULEINFOS = Collections.emptyList();
        DEFAULT_REDDOTUSECACHE = Boolean.valueOf(false);
    }

    /**
     * Leaves every field null, ready for fillTagValue calls.
     */
    public WealthHomeDynamicV99Result() {
    }

    /**
     * A null source yields an instance with all fields null. Both lists go through copyOf. Every
     * other field, including the two maps and passwordTokenCreator, is assigned by reference, so
     * the copy and the source share those objects.
     */
    public WealthHomeDynamicV99Result(WealthHomeDynamicV99Result wealthHomeDynamicV99Result) {
        super();
        if (wealthHomeDynamicV99Result != null) {
            this.success = wealthHomeDynamicV99Result.success;
            this.resultCode = wealthHomeDynamicV99Result.resultCode;
            this.resultDesc = wealthHomeDynamicV99Result.resultDesc;
            this.resultView = wealthHomeDynamicV99Result.resultView;
            this.showType = wealthHomeDynamicV99Result.showType;
            this.weavingList = copyOf(wealthHomeDynamicV99Result.weavingList);
            this.followAction = wealthHomeDynamicV99Result.followAction;
            this.passwordTokenCreator = wealthHomeDynamicV99Result.passwordTokenCreator;
            this.formToken = wealthHomeDynamicV99Result.formToken;
            this.extraInfo = wealthHomeDynamicV99Result.extraInfo;
            this.securityVerifyId = wealthHomeDynamicV99Result.securityVerifyId;
            this.moduleInfos = copyOf(wealthHomeDynamicV99Result.moduleInfos);
            this.markInfos = wealthHomeDynamicV99Result.markInfos;
            this.redDotUseCache = wealthHomeDynamicV99Result.redDotUseCache;
            this.gmtModified = wealthHomeDynamicV99Result.gmtModified;
            this.nowMd5 = wealthHomeDynamicV99Result.nowMd5;
        }
    }

    /**
     * Compares all 16 fields pairwise through the inherited two-argument equals helper, after an
     * identity check and a type check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WealthHomeDynamicV99Result)) {
            return false;
        }
        WealthHomeDynamicV99Result wealthHomeDynamicV99Result = (WealthHomeDynamicV99Result) obj;
        // The ternary returns true only when every comparison matches. The first mismatch
        // short-circuits the chain to false.
        return !equals(this.success, wealthHomeDynamicV99Result.success) || !equals(this.resultCode, wealthHomeDynamicV99Result.resultCode) || !equals(this.resultDesc, wealthHomeDynamicV99Result.resultDesc) || !equals(this.resultView, wealthHomeDynamicV99Result.resultView) || !equals(this.showType, wealthHomeDynamicV99Result.showType) || !equals(this.weavingList, wealthHomeDynamicV99Result.weavingList) || !equals(this.followAction, wealthHomeDynamicV99Result.followAction) || !equals(this.passwordTokenCreator, wealthHomeDynamicV99Result.passwordTokenCreator) || !equals(this.formToken, wealthHomeDynamicV99Result.formToken) || !equals(this.extraInfo, wealthHomeDynamicV99Result.extraInfo) || !equals(this.securityVerifyId, wealthHomeDynamicV99Result.securityVerifyId) || !equals(this.moduleInfos, wealthHomeDynamicV99Result.moduleInfos) || !equals(this.markInfos, wealthHomeDynamicV99Result.markInfos) || !equals(this.redDotUseCache, wealthHomeDynamicV99Result.redDotUseCache) || !equals(this.gmtModified, wealthHomeDynamicV99Result.gmtModified) || !equals(this.nowMd5, wealthHomeDynamicV99Result.nowMd5) ? false : true;
    }

    /**
     * Unknown tags, such as 17 to 30, fall through the switch and leave the object unchanged. A
     * value of the wrong type for its tag throws ClassCastException at the cast.
     */
    public final WealthHomeDynamicV99Result fillTagValue(int i, Object obj) {
        switch (i) {
            case 6:
                this.success = (Boolean) obj;
                break;
            case 7:
                this.resultCode = (String) obj;
                break;
            case 8:
                this.resultDesc = (String) obj;
                break;
            case 9:
                this.resultView = (String) obj;
                break;
            case 10:
                this.showType = (Integer) obj;
                break;
            case 11:
                // Lists are stored through immutableCopyOf rather than as the caller's list,
                // unlike the scalar cases.
                this.weavingList = immutableCopyOf((List) obj);
                break;
            case 12:
                this.followAction = (String) obj;
                break;
            case 13:
                this.passwordTokenCreator = (PasswordTokenCreator) obj;
                break;
            case 14:
                this.formToken = (String) obj;
                break;
            case 15:
                this.extraInfo = (MapStringString) obj;
                break;
            case 16:
                this.securityVerifyId = (String) obj;
                break;
            case 31:
                this.moduleInfos = immutableCopyOf((List) obj);
                break;
            case 32:
                this.markInfos = (MapStringWealthHomeMarkInfo) obj;
                break;
            case 33:
                this.redDotUseCache = (Boolean) obj;
                break;
            case 34:
                this.gmtModified = (String) obj;
                break;
            case 35:
                this.nowMd5 = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Builds a polynomial hash with base 37 over the fields in declaration order and stores it in
     * the inherited hashCode field.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Zero marks "not yet computed". A state whose real hash is 0 is therefore recomputed on
        // every call. A field changed after the first call leaves the stale cached value in place.
        if (i2 == 0) {
            // Each null field counts as 0, except the two lists, which count as 1. Every field is
            // multiplied by 37 once per field after it: gmtModified gets weight 37, redDotUseCache
            // 37², and so on back to success. Int arithmetic wraps silently on overflow.
            int hashCode2 = (((((((((((((((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.showType != null ? this.showType.hashCode() : 0)) * 37) + (this.weavingList != null ? this.weavingList.hashCode() : 1)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0)) * 37) + (this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0)) * 37) + (this.formToken != null ? this.formToken.hashCode() : 0)) * 37) + (this.extraInfo != null ? this.extraInfo.hashCode() : 0)) * 37) + (this.securityVerifyId != null ? this.securityVerifyId.hashCode() : 0)) * 37) + (this.moduleInfos != null ? this.moduleInfos.hashCode() : 1)) * 37) + (this.markInfos != null ? this.markInfos.hashCode() : 0)) * 37) + (this.redDotUseCache != null ? this.redDotUseCache.hashCode() : 0)) * 37) + (this.gmtModified != null ? this.gmtModified.hashCode() : 0)) * 37;
            if (this.nowMd5 != null) {
                i = this.nowMd5.hashCode();
            }
            // nowMd5 is added last with weight 1. With every field null except nowMd5, the result
            // is nowMd5.hashCode() plus the wrapped weights contributed by the two null lists.
            i2 = i + hashCode2;
            this.hashCode = i2;
        }
        return i2;
    }
}
