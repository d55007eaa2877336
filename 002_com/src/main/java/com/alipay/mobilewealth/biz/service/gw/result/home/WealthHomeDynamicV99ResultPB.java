/*
 * Carries the same 16 fields and tags as WealthHomeDynamicV99Result, with two differences:
 * passwordTokenCreator is a PasswordTokenCreatorPB and markInfos is a
 * MapStringWealthHomeMarkInfoPB, while extraInfo stays a MapStringString. fillTagValue maps tag
 * numbers to fields for decoding and returns this for chaining. The copy constructor duplicates
 * another instance. equals and hashCode cover every field, with the hash cached in the inherited
 * hashCode field. A new field needs matching edits in all four places to keep copying, decoding,
 * equality and hashing consistent.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class WealthHomeDynamicV99ResultPB extends Message {
    /**
     * These defaults are declared but not applied inside this class, so a freshly constructed
     * instance has only null fields.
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
     * The tag values must match the case labels in fillTagValue one for one. Tags 17 to 30 are
     * unused here.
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
     * All fields are public and nullable. moduleInfos and weavingList are raw Lists, so the
     * compiler does not check their element types.
     */
    public MapStringString extraInfo;
    public String followAction;
    public String formToken;
    public String gmtModified;
    public MapStringWealthHomeMarkInfoPB markInfos;
    public List moduleInfos;
    public String nowMd5;
    public PasswordTokenCreatorPB passwordTokenCreator;
    public Boolean redDotUseCache;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String securityVerifyId;
    public Integer showType;
    public Boolean success;
    public List weavingList;

    static {
        // The list defaults come from Collections.emptyList() and are immutable, so adding to them
        // throws UnsupportedOperationException.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_WEAVINGLIST = Collections.emptyList();
        DEFAULT_MODULEINFOS = Collections.emptyList();
        DEFAULT_REDDOTUSECACHE = Boolean.valueOf(false);
    }

    /**
     * Produces an empty message whose fields are all null.
     */
    public WealthHomeDynamicV99ResultPB() {
    }

    /**
     * With a null argument nothing is assigned. Otherwise the two lists pass through copyOf, while
     * the maps, the PasswordTokenCreatorPB and all scalars are shared by reference with the
     * source.
     */
    public WealthHomeDynamicV99ResultPB(WealthHomeDynamicV99ResultPB wealthHomeDynamicV99ResultPB) {
        super();
        if (wealthHomeDynamicV99ResultPB != null) {
            this.success = wealthHomeDynamicV99ResultPB.success;
            this.resultCode = wealthHomeDynamicV99ResultPB.resultCode;
            this.resultDesc = wealthHomeDynamicV99ResultPB.resultDesc;
            this.resultView = wealthHomeDynamicV99ResultPB.resultView;
            this.showType = wealthHomeDynamicV99ResultPB.showType;
            this.weavingList = copyOf(wealthHomeDynamicV99ResultPB.weavingList);
            this.followAction = wealthHomeDynamicV99ResultPB.followAction;
            this.passwordTokenCreator = wealthHomeDynamicV99ResultPB.passwordTokenCreator;
            this.formToken = wealthHomeDynamicV99ResultPB.formToken;
            this.extraInfo = wealthHomeDynamicV99ResultPB.extraInfo;
            this.securityVerifyId = wealthHomeDynamicV99ResultPB.securityVerifyId;
            this.moduleInfos = copyOf(wealthHomeDynamicV99ResultPB.moduleInfos);
            this.markInfos = wealthHomeDynamicV99ResultPB.markInfos;
            this.redDotUseCache = wealthHomeDynamicV99ResultPB.redDotUseCache;
            this.gmtModified = wealthHomeDynamicV99ResultPB.gmtModified;
            this.nowMd5 = wealthHomeDynamicV99ResultPB.nowMd5;
        }
    }

    /**
     * Identity short-circuits to true, and a non-WealthHomeDynamicV99ResultPB argument gives
     * false, before any field is compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WealthHomeDynamicV99ResultPB)) {
            return false;
        }
        WealthHomeDynamicV99ResultPB wealthHomeDynamicV99ResultPB = (WealthHomeDynamicV99ResultPB) obj;
        // Negated comparisons are chained with ||, so the expression is false as soon as one field
        // pair differs and true only if all 16 pairs match.
        return !equals(this.success, wealthHomeDynamicV99ResultPB.success) || !equals(this.resultCode, wealthHomeDynamicV99ResultPB.resultCode) || !equals(this.resultDesc, wealthHomeDynamicV99ResultPB.resultDesc) || !equals(this.resultView, wealthHomeDynamicV99ResultPB.resultView) || !equals(this.showType, wealthHomeDynamicV99ResultPB.showType) || !equals(this.weavingList, wealthHomeDynamicV99ResultPB.weavingList) || !equals(this.followAction, wealthHomeDynamicV99ResultPB.followAction) || !equals(this.passwordTokenCreator, wealthHomeDynamicV99ResultPB.passwordTokenCreator) || !equals(this.formToken, wealthHomeDynamicV99ResultPB.formToken) || !equals(this.extraInfo, wealthHomeDynamicV99ResultPB.extraInfo) || !equals(this.securityVerifyId, wealthHomeDynamicV99ResultPB.securityVerifyId) || !equals(this.moduleInfos, wealthHomeDynamicV99ResultPB.moduleInfos) || !equals(this.markInfos, wealthHomeDynamicV99ResultPB.markInfos) || !equals(this.redDotUseCache, wealthHomeDynamicV99ResultPB.redDotUseCache) || !equals(this.gmtModified, wealthHomeDynamicV99ResultPB.gmtModified) || !equals(this.nowMd5, wealthHomeDynamicV99ResultPB.nowMd5) ? false : true;
    }

    /**
     * Tags outside 6 to 16 and 31 to 35 are ignored without error. A wrongly typed value raises
     * ClassCastException, and the fields set before it keep their new values.
     */
    public final WealthHomeDynamicV99ResultPB fillTagValue(int i, Object obj) {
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
                // The repeated field is stored through immutableCopyOf instead of holding the
                // passed list directly.
                this.weavingList = immutableCopyOf((List) obj);
                break;
            case 12:
                this.followAction = (String) obj;
                break;
            case 13:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) obj;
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
            // Tag 31 begins the second tag range, which holds moduleInfos, markInfos,
            // redDotUseCache, gmtModified and nowMd5.
            case 31:
                this.moduleInfos = immutableCopyOf((List) obj);
                break;
            case 32:
                this.markInfos = (MapStringWealthHomeMarkInfoPB) obj;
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
     * Returns the cached value when it is nonzero. Otherwise it computes the hash, stores it in
     * the inherited hashCode field and returns it.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // A genuine hash of 0 is indistinguishable from "not computed" and is recomputed each
        // time. Fields changed after the first call are not reflected in the cached value.
        if (i2 == 0) {
            // Base-37 accumulation: a null list adds 1 and any other null adds 0. For example,
            // success ends up multiplied by 37 fifteen times and gmtModified once. Overflow wraps,
            // which is expected for int hashing.
            int hashCode2 = (((((((((((((((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.showType != null ? this.showType.hashCode() : 0)) * 37) + (this.weavingList != null ? this.weavingList.hashCode() : 1)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0)) * 37) + (this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0)) * 37) + (this.formToken != null ? this.formToken.hashCode() : 0)) * 37) + (this.extraInfo != null ? this.extraInfo.hashCode() : 0)) * 37) + (this.securityVerifyId != null ? this.securityVerifyId.hashCode() : 0)) * 37) + (this.moduleInfos != null ? this.moduleInfos.hashCode() : 1)) * 37) + (this.markInfos != null ? this.markInfos.hashCode() : 0)) * 37) + (this.redDotUseCache != null ? this.redDotUseCache.hashCode() : 0)) * 37) + (this.gmtModified != null ? this.gmtModified.hashCode() : 0)) * 37;
            if (this.nowMd5 != null) {
                i = this.nowMd5.hashCode();
            }
            // nowMd5 enters with weight 1, after the final multiplication by 37.
            i2 = i + hashCode2;
            this.hashCode = i2;
        }
        return i2;
    }
}
