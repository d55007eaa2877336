/*
 * Holds a signing result: the same status block as the route result under tags 6 to 11, plus
 * signBizMsg at tag 31. Fields are filled one tag at a time through fillTagValue or taken from
 * another instance by the copy constructor. equals and hashCode cover all seven fields, and
 * hashCode caches its value.
 */
package com.alipay.distinguishprod.common.service.gw.result.sign;

import com.squareup.wire.Message;

public final class SignResultPB extends Message {

    /**
     * No constructor here assigns these defaults, so unset fields remain null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_SIGNBIZMSG = "";

    public static final int TAG_SUCCESS = 6;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_EXTRAINFO = 11;
    public static final int TAG_SIGNBIZMSG = 31;

    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public MapStringString extraInfo;
    public String signBizMsg;

    public SignResultPB() {
    }

    /**
     * A null argument yields a result with every field null. Every field, including the extraInfo
     * map, is assigned by reference, so both instances share it.
     */
    public SignResultPB(SignResultPB builder) {
        super();
        if (builder != null){
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.extraInfo = builder.extraInfo;
            this.signBizMsg = builder.signBizMsg;
        }
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if(!(obj instanceof SignResultPB)){
            return false;
        }

        else{
            SignResultPB other = (SignResultPB) obj;
            // All seven fields must match, and under Message's equals a null field matches only
            // another null.
            return equals(success, other.success) && equals(resultCode,other.resultCode) && equals(resultDesc,other.resultDesc)
                    && equals(resultView,other.resultView) && equals(showType,other.showType) && equals(extraInfo,other.extraInfo)
                    && equals(signBizMsg,other.signBizMsg);
        }

    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The hash is built as h = h*37 + fieldHash over the seven fields in declaration order,
        // with nulls counting 0. With every field null the result is 0, which reads as not cached,
        // so it is recomputed on each call. With only success set to true, the sum starts at 1231
        // and is multiplied by 37 six times, wrapping in int arithmetic.
        if (hashCode == 0){
            hashCode = (success != null ? success.hashCode() : 0);
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hashCode = hashCode * 37 + (resultView != null ? resultView.hashCode() : 0);
            hashCode = hashCode * 37 + (showType != null ? showType.hashCode() : 0);
            hashCode = hashCode * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            hashCode = hashCode * 37 + (signBizMsg != null ? signBizMsg.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Unknown tags are ignored and this is returned. The cast throws ClassCastException when the
     * value's type does not match the tag, for example a String passed with tag 10.
     */
    public final SignResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                this.showType = (Integer) value;
                break;
            case TAG_EXTRAINFO:
                this.extraInfo = (MapStringString) value;
                break;
            case TAG_SIGNBIZMSG:
                this.signBizMsg = (String) value;
                break;
        }

        return this;
    }
}
