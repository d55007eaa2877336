/*
 * Wire protobuf message describing one feedback category: a code, a description, a type, a url and
 * a nested O2OAlert. It is built empty and filled through fillTagValue by field number 1 to 5, or
 * copied field by field from another instance. equals and hashCode cover the five fields in the
 * same order, and the hash is cached in Message's hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

/**
 * 反馈分类
 * 
 */
public final class O2OFeedbackType extends Message {

    /**
     * Empty-string defaults; the fields themselves start as null.
     */
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_CODE = 1;
    public static final int TAG_DESC = 2;
    public static final int TAG_O2OALERT = 5;
    public static final int TAG_TYPE = 3;
    public static final int TAG_URL = 4;

    /**
     * 反馈分类Code
     */
    public String code;
    /**
     * 反馈分类描述
     */
    public String desc;
    /**
     * Nested message for field tag 5; it is compared and hashed through its own equals and
     * hashCode.
     */
    public O2OAlert o2oAlert;
    /**
     * 反馈分类类型
     */
    public String type;
    public String url;

    public O2OFeedbackType() {
    }

    /**
     * Shallow copy: the new object shares the same o2oAlert instance, and a null argument leaves
     * all five fields null.
     */
    public O2OFeedbackType(O2OFeedbackType feedbackType) {
        super();
        if (feedbackType != null) {
            this.code = feedbackType.code;
            this.desc = feedbackType.desc;
            this.type = feedbackType.type;
            this.url = feedbackType.url;
            this.o2oAlert = feedbackType.o2oAlert;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OFeedbackType)) {
            return false;
        }
        O2OFeedbackType feedbackType = (O2OFeedbackType)obj;
        // Compares code, desc, type, url and then o2oAlert, stopping at the first mismatch.
        return (((equals(this.code, feedbackType.code)) && (equals(this.desc, feedbackType.desc))) && (equals(this.type, feedbackType.type)) && (equals(this.url,
            feedbackType.url))) && (equals(this.o2oAlert, feedbackType.o2oAlert));
    }

    /**
     * Tags 1 to 4 must receive Strings and tag 5 an O2OAlert, otherwise a ClassCastException is
     * thrown; any other tag is ignored, and this is returned.
     */
    public final O2OFeedbackType fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.code = ((String)obj);
                break;
            case 2:
                this.desc = ((String)obj);
                break;
            case 3:
                this.type = ((String)obj);
                break;
            case 4:
                this.url = ((String)obj);
                break;
            case 5:
                this.o2oAlert = ((O2OAlert)obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Seeded from code, then multiplied by 37 before each later field's hash is added, with
        // null counting as 0.
        result = this.code != null ? this.code.hashCode() : 0;
        result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
        result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
        result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 37 + (this.o2oAlert != null ? this.o2oAlert.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
