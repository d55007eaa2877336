/*
 * A Wire protobuf message carrying the shared call status: success flag, result code and message.
 * fillTagValue fills it by tag, and equals and hashCode compare and hash all three fields, with
 * the hash cached in the inherited field. Unlike the plain PublicResult class, none of the
 * DEFAULT_ values are applied here, so a new instance starts with every field null.
 */
package com.alipay.promoprod.biz.promo.assist.model;

import com.squareup.wire.Message;

public final class PublicResultPB extends Message {

    /**
     * These defaults are exposed as constants only; no constructor copies them into the fields.
     */
    public static final Boolean DEFAULT_SUCCESS     = true;
    public static final Integer DEFAULT_RESULTCODE  = 200;
    public static final String  DEFAULT_RESULTMSG   = "成功";
    public static final int     TAG_SUCCESS         = 1;
    public static final int     TAG_RESULTCODE      = 2;
    public static final int     TAG_RESULTMSG       = 3;
    public Boolean              success;
    public Integer              resultCode;
    public String               resultMsg;


    public PublicResultPB() {
    }

    /**
     * The copy constructor copies the three references; all are immutable boxed or string values.
     * A null source leaves every field null.
     */
    public PublicResultPB(PublicResultPB publicResultPB) {
        super();
        if (publicResultPB != null) {
            this.success = publicResultPB.success;
            this.resultCode = publicResultPB.resultCode;
            this.resultMsg = publicResultPB.resultMsg;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicResultPB)) {
            return false;
        }
        PublicResultPB publicResultPB = (PublicResultPB) obj;
        if (!(equals(this.success, publicResultPB.success) && equals(this.resultCode, publicResultPB.resultCode)
              && equals(this.resultMsg, publicResultPB.resultMsg))) {
            z = false;
        }
        return z;
    }

    /**
     * Tags 1, 2 and 3 expect a Boolean, an Integer and a String. A mismatched type throws
     * ClassCastException, and an unknown tag is ignored.
     */
    public final PublicResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultMsg = (String) obj;
                break;
        }
        return this;
    }

    /**
     * A cached value of 0 counts as not computed. Fields changed after the first non-zero result
     * are not reflected in it.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Every null field contributes 0, so an all-null message hashes to 0 and is recomputed on
        // each call. Example: success true (1231), resultCode 200 and a null message give
        // (1231*37+200)*37+0 = 1692639.
        i = ((((this.success != null ? this.success.hashCode() : 0) * 37)
               + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37)
             + (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
