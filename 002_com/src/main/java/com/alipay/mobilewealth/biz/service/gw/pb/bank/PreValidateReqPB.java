/*
 * Holds a bank pre-validation request with two string fields, a return URL and an open-app id, on
 * top of Wire's Message base. Fields are set by copying another instance or by passing tag/value
 * pairs to fillTagValue. equals and hashCode both use the same two fields, so instances that
 * compare equal also hash alike.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;

public final class PreValidateReqPB extends Message {
    public static final String DEFAULT_OPENAPPID = "";
    public static final String DEFAULT_RETURNURL = "";
    public static final int TAG_OPENAPPID = 2;
    public static final int TAG_RETURNURL = 1;
    public String openAppId;
    public String returnUrl;

    /**
     * Copies both references from the source; a null source leaves both fields null.
     */
    public PreValidateReqPB(PreValidateReqPB parbundle) {
        super();
        if (parbundle != null) {
            this.returnUrl = parbundle.returnUrl;
            this.openAppId = parbundle.openAppId;
        }
    }

    public PreValidateReqPB() {
    }

    /**
     * Tags 1 and 2 match TAG_RETURNURL and TAG_OPENAPPID; other tags are ignored, and a non-String
     * value throws ClassCastException. Returns this so calls can be chained.
     */
    public final PreValidateReqPB fillTagValue(int id, Object value) {
        switch (id) {
            case 1:
                this.returnUrl = (String) value;
                break;
            case 2:
                this.openAppId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PreValidateReqPB)) {
            return false;
        }
        PreValidateReqPB o = (PreValidateReqPB) other;
        if (equals((Object) this.returnUrl, (Object) o.returnUrl) && equals((Object) this.openAppId, (Object) o.openAppId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Caches the result in the inherited hashCode field, where 0 means not yet computed. For
        // example, returnUrl null and openAppId "a" gives 0*37+97 = 97.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String str = this.returnUrl;
            int result = (str != null ? str.hashCode() : 0) * 37;
            String str2 = this.openAppId;
            hashCode = result + (str2 != null ? str2.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
