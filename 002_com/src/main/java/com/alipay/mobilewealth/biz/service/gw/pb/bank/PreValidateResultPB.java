/*
 * Holds the result of a bank pre-validation: a success flag, result code, description and view,
 * card count, return URL, a needMic flag, biz id and verify id. Instances are built empty, copied
 * from another result, or filled one field at a time through fillTagValue keyed by the TAG_
 * numbers. equals and hashCode cover all nine fields in tag order, and the hash is cached once
 * computed.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;

public final class PreValidateResultPB extends Message {
    public static final String DEFAULT_BIZID = "";
    /**
     * The DEFAULT_ values are never assigned by the constructors here, so an unset field stays
     * null rather than taking its default.
     */
    public static final Integer DEFAULT_CARDCOUNT = Integer.valueOf(0);
    public static final Boolean DEFAULT_NEEDMIC = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_RETURNURL = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_VERIFYID = "";
    public static final int TAG_BIZID = 8;
    public static final int TAG_CARDCOUNT = 5;
    public static final int TAG_NEEDMIC = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_RETURNURL = 6;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VERIFYID = 9;
    public String bizId;
    public Integer cardCount;
    public Boolean needMic;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String returnUrl;
    public Boolean success;
    public String verifyId;

    /**
     * Copies all nine references from the source; a null source gives an all-null result.
     */
    public PreValidateResultPB(PreValidateResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.cardCount = parbundle.cardCount;
            this.returnUrl = parbundle.returnUrl;
            this.needMic = parbundle.needMic;
            this.bizId = parbundle.bizId;
            this.verifyId = parbundle.verifyId;
        }
    }

    public PreValidateResultPB() {
    }

    /**
     * Each case number equals the matching TAG_ constant, from 1 for success to 9 for verifyId.
     * Any other tag is ignored, and a value of the wrong boxed type throws ClassCastException.
     */
    public final PreValidateResultPB fillTagValue(int id, Object value) {
        switch (id) {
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
                this.cardCount = (Integer) value;
                break;
            case 6:
                this.returnUrl = (String) value;
                break;
            case 7:
                this.needMic = (Boolean) value;
                break;
            case 8:
                this.bizId = (String) value;
                break;
            case 9:
                this.verifyId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PreValidateResultPB)) {
            return false;
        }
        PreValidateResultPB o = (PreValidateResultPB) other;
        // The checks run in tag order and stop at the first mismatch. A null field matches only a
        // null field, so a null cardCount differs from 0.
        if (equals((Object) this.success, (Object) o.success) && equals((Object) this.resultCode, (Object) o.resultCode) && equals((Object) this.resultDesc, (Object) o.resultDesc) && equals((Object) this.resultView, (Object) o.resultView) && equals((Object) this.cardCount, (Object) o.cardCount) && equals((Object) this.returnUrl, (Object) o.returnUrl) && equals((Object) this.needMic, (Object) o.needMic) && equals((Object) this.bizId, (Object) o.bizId) && equals((Object) this.verifyId, (Object) o.verifyId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a result whose hash really is 0 is recomputed on
        // every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            Boolean bool = this.success;
            int i = 0;
            // Each field's hash, or 0 for null, is added to the running total, which is then
            // multiplied by 37 with int wrap-around. For example, success true (Boolean hash 1231)
            // with every other field null gives 1231 multiplied by 37 eight times, truncated to
            // int.
            int hashCode2 = (bool != null ? bool.hashCode() : 0) * 37;
            String str = this.resultCode;
            int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.resultDesc;
            int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.resultView;
            int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 37;
            Integer num = this.cardCount;
            int hashCode6 = (hashCode5 + (num != null ? num.hashCode() : 0)) * 37;
            String str4 = this.returnUrl;
            int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 37;
            Boolean bool2 = this.needMic;
            int hashCode8 = (hashCode7 + (bool2 != null ? bool2.hashCode() : 0)) * 37;
            String str5 = this.bizId;
            int hashCode9 = (hashCode8 + (str5 != null ? str5.hashCode() : 0)) * 37;
            String str6 = this.verifyId;
            if (str6 != null) {
                i = str6.hashCode();
            }
            // The last field, verifyId, is added without a further multiply, so it shifts the hash
            // by its own string hash alone.
            int result2 = hashCode9 + i;
            this.hashCode = result2;
            return result2;
        }
        return hashCode;
    }
}
