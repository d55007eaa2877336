/*
 * Wraps the outcome returned by PBRecommendService.recommendpb as a Wire message: a success flag,
 * a code, an error message and a nested RecommendResultPB. Fields are set directly or by tag
 * through fillTagValue. hashCode folds in result.hashCode(), so it relies on the nested message's
 * own cached hash, and it stores its own result in the inherited hashCode field.
 */
package com.alipay.mrp.biz.service.recommend.pb;

import com.squareup.wire.Message;

public final class ServiceResultPB extends Message {

    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_ERRORMSG = "";
    public static final int TAG_CODE = 2;
    public static final int TAG_ERRORMSG = 3;
    public String code;
    public String errorMsg;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULT = 4;
    public Boolean success;
    public RecommendResultPB result;

    public ServiceResultPB() {
    }

    /**
     * result is assigned as the same RecommendResultPB object, so a change made through one
     * wrapper shows through the other. A null parbundle leaves all fields null.
     */
    public ServiceResultPB(ServiceResultPB parbundle) {
        super();
        if (parbundle != null) {
            success = parbundle.success;
            code = parbundle.code;
            errorMsg = parbundle.errorMsg;
            result = parbundle.result;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServiceResultPB)) {
            return false;
        } else {
            ServiceResultPB serresultpb = (ServiceResultPB) obj;
            return equals(success, serresultpb.success)
                    && equals(code, serresultpb.code)
                    && equals(errorMsg, serresultpb.errorMsg)
                    && equals(result, serresultpb.result);
        }
    }

    /**
     * Tag 4 expects a RecommendResultPB, and any other type throws ClassCastException. Tags
     * outside 1 to 4 are ignored.
     */
    public final ServiceResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_SUCCESS:
                success = (Boolean) obj;
                break;
            case TAG_CODE:
                code = (String) obj;
                break;
            case TAG_ERRORMSG:
                errorMsg = (String) obj;
                break;
            case TAG_RESULT:
                result = (RecommendResultPB) obj;
                break;
        }
        return this;
    }

    /**
     * Folds success, code, errorMsg and result as h = h*37 + fieldHash, with nulls counting 0.
     * Example: success TRUE (hash 1231) with the rest null gives 1231*37*37*37 = 62353843. With
     * every field null the result is 0, which is never cached and is recomputed on each call.
     */
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int i1;
            if (success != null) {
                i1 = success.hashCode();
            } else {
                i1 = 0;
            }
            int j = i1 * 37;
            int k;
            if (code != null) {
                k = code.hashCode();
            } else {
                k = 0;
            }
            int l = (k + j) * 37;
            int i2;
            if (errorMsg != null) {
                i2 = errorMsg.hashCode();
            } else {
                i2 = 0;
            }
            int j2 = (i2 + l) * 37;
            int k2;
            if (result != null) {
                k2 = result.hashCode();
            } else {
                k2 = 0;
            }
            i = j2 + k2;
            hashCode = i;
        }
        return i;
    }
}
