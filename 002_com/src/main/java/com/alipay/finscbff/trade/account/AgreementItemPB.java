/*
 * Holds one agreement entry as a Wire message: a title, tip, content, name, page URL, button text
 * and a finished flag. Values arrive through the copy constructor or one at a time by tag through
 * fillTagValue, whose case labels match the TAG_ constants. equals and hashCode walk the same
 * seven fields, and the hash is cached in the inherited hashCode field, so fields should be set
 * before the object is hashed.
 */
package com.alipay.finscbff.trade.account;

import com.squareup.wire.Message;

public final class AgreementItemPB extends Message {

    /**
     * No constructor here assigns these defaults, so a new instance holds null in every field
     * until it is set.
     */
    public static final String DEFAULT_AGREEMENTTITLE = "";
    public static final String DEFAULT_AGREEMENTTIP = "";
    public static final String DEFAULT_AGREEMENTCONTENT = "";
    public static final String DEFAULT_AGREEMENTNAME = "";
    public static final String DEFAULT_AGREEMENTURL = "";
    public static final String DEFAULT_AGREEMENTBTNTXT = "";
    public static final Boolean DEFAULT_AGREEMENTFINISH = Boolean.valueOf(false);
    public static final int TAG_AGREEMENTTITLE = 1;
    public static final int TAG_AGREEMENTTIP = 2;
    public static final int TAG_AGREEMENTCONTENT = 3;
    public static final int TAG_AGREEMENTNAME = 4;
    public static final int TAG_AGREEMENTURL = 5;
    public static final int TAG_AGREEMENTBTNTXT = 6;
    public static final int TAG_AGREEMENTFINISH = 7;
    /**
     * 协议title
     */
    public String agreementTitle;
    /**
     * 协议提示语
     */
    public String agreementTip;
    /**
     * 协议内容
     */
    public String agreementContent;
    /**
     * 协议名称
     */
    public String agreementName;
    /**
     * 协议页面
     */
    public String agreementURL;
    /**
     * 协议按钮文案
     */
    public String agreementBtnTxt;
    /**
     * 协议是否完成 true:是,false:否
     */
    public Boolean agreementFinish;

    public AgreementItemPB() {
    }

    /**
     * A null source yields an instance with every field null; otherwise each field reference is
     * assigned, so both objects share the same String and Boolean values.
     */
    public AgreementItemPB(AgreementItemPB source) {
        super();
        if (source != null) {
            this.agreementTitle = source.agreementTitle;
            this.agreementTip = source.agreementTip;
            this.agreementContent = source.agreementContent;
            this.agreementName = source.agreementName;
            this.agreementURL = source.agreementURL;
            this.agreementBtnTxt = source.agreementBtnTxt;
            this.agreementFinish = source.agreementFinish;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean x;
        if (other == this) {
            x = true;
        } else {
            if (!(other instanceof AgreementItemPB)) {
                return false;
            }
            AgreementItemPB that = (AgreementItemPB) other;
            // Fields are compared in declaration order through the inherited two-argument equals
            // helper, stopping at the first mismatch; the cached hash takes no part in the
            // comparison.
            x = (equals(this.agreementTitle, that.agreementTitle)) &&
                    (equals(this.agreementTip, that.agreementTip)) &&
                    (equals(this.agreementContent, that.agreementContent)) &&
                    (equals(this.agreementName, that.agreementName)) &&
                    (equals(this.agreementURL, that.agreementURL)) &&
                    (equals(this.agreementBtnTxt, that.agreementBtnTxt)) &&
                    (equals(this.agreementFinish, that.agreementFinish));
        }
        return x;
    }

    /**
     * Sets the field whose tag matches, for example tag 7 stores a Boolean into agreementFinish;
     * an unknown tag changes nothing, a null value clears the field, and a value of the wrong type
     * throws ClassCastException at the cast. Returns this so calls can be chained.
     */
    public final AgreementItemPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.agreementTitle = (String) value;
                break;
            case 2:
                this.agreementTip = (String) value;
                break;
            case 3:
                this.agreementContent = (String) value;
                break;
            case 4:
                this.agreementName = (String) value;
                break;
            case 5:
                this.agreementURL = (String) value;
                break;
            case 6:
                this.agreementBtnTxt = (String) value;
                break;
            case 7:
                this.agreementFinish = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode2 = this.hashCode;
        // Zero marks the cache as empty, so a hash that really works out to zero, as when every
        // field is null, is recomputed on each call.
        if (hashCode2 == 0) {
            // Each field's hash, or 0 for null, is added to the running total, which is then
            // multiplied by 37; the last field is added without multiplying. With only
            // agreementFinish set to true, every step stays 0 and the result is Boolean.TRUE's
            // hash, 1231.
            int result = (this.agreementTitle != null ? this.agreementTitle.hashCode() : 0) * 37;
            result = ((this.agreementTip != null ? this.agreementTip.hashCode() : 0) + result) * 37;
            result = ((this.agreementContent != null ? this.agreementContent.hashCode() : 0) + result) * 37;
            result = ((this.agreementName != null ? this.agreementName.hashCode() : 0) + result) * 37;
            result = ((this.agreementURL != null ? this.agreementURL.hashCode() : 0) + result) * 37;
            result = ((this.agreementBtnTxt != null ? this.agreementBtnTxt.hashCode() : 0) + result) * 37;
            hashCode2 = result + (this.agreementFinish != null ? this.agreementFinish.hashCode() : 0);
            this.hashCode = hashCode2;
        }
        return hashCode2;
    }
}
