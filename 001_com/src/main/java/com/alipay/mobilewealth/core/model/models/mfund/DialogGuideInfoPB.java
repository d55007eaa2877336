/*
 * Holds three strings for a guide dialog (guide text, dialog content and a schema value for the
 * click target) as a Wire message whose TAG_ constants 6 to 8 mirror the @ProtoField tags. It is
 * filled through fillTagValue or the copying constructor, and compared and hashed over the same
 * three fields.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 引导弹窗信息
 */
public final class DialogGuideInfoPB extends Message {
    public static final String DEFAULT_GUIDETEXT = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_SCHEMA = "";
    public static final int TAG_GUIDETEXT = 6;
    public static final int TAG_CONTENT = 7;
    public static final int TAG_SCHEMA = 8;

    /**
     * 引导提示文案
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String guideText;

    /**
     * 弹窗文案内容
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String content;

    /**
     * 弹窗点击跳转链接
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String schema;

    public DialogGuideInfoPB() {
    }

    /**
     * Copies the three fields from another instance; a null argument leaves all three null.
     */
    public DialogGuideInfoPB(DialogGuideInfoPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.guideText = builder.guideText;
        this.content = builder.content;
        this.schema = builder.schema;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DialogGuideInfoPB)) {
            return false;
        }
        DialogGuideInfoPB other = (DialogGuideInfoPB) o;
        return (equals(guideText, other.guideText))
                && (equals(content, other.content))
                && (equals(schema, other.schema));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the fields as (guideText*37 + content)*37 + schema, with null counting as 0.
            // When all three are null the result is 0, which is never cached, so such an instance
            // is rehashed on every call.
            result = (guideText != null ? guideText.hashCode() : 0) * 37
                    + (content != null ? content.hashCode() : 0);
            result = result * 37 + (schema != null ? schema.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unrecognised tag is ignored, and a non-String value throws ClassCastException. The
     * instance is returned for chaining.
     */
    public final DialogGuideInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GUIDETEXT:
                this.guideText = (String) value;
                break;
            case TAG_CONTENT:
                this.content = (String) value;
                break;
            case TAG_SCHEMA:
                this.schema = (String) value;
                break;
        }
        return this;
    }
}
