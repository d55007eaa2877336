/*
 * Describes a card's primary display block as a Wire message: logo, background colour, name, type,
 * card number, integral value and URL, operation, unit context, and a nested SecondaryOperation
 * message. The nine string fields use tags 1 to 9 and the nested message uses tag 10. fillTagValue
 * sets a field by tag, the copy constructor duplicates the references, and equals and hashCode
 * combine all ten fields in tag order. For tag 10, both methods delegate to SecondaryOperation's
 * own equals and hashCode, and the combined hash is cached, so a later change inside the nested
 * message is not reflected in it.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PrimiryField extends Message {
    public static final String DEFAULT_BACKGROUNDCOLOR = "";
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_INTEGRAL = "";
    public static final String DEFAULT_INTEGRALURL = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_OPERATION = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_UNITCONTEXT = "";
    public static final int TAG_BACKGROUNDCOLOR = 2;
    public static final int TAG_CARDNO = 5;
    public static final int TAG_INTEGRAL = 6;
    public static final int TAG_INTEGRALURL = 7;
    public static final int TAG_LOGO = 1;
    public static final int TAG_NAME = 3;
    public static final int TAG_OPERATION = 8;
    /**
     * Unlike the string tags, tag 10 has no DEFAULT_ constant; the field holds a nested message
     * and stays null until set.
     */
    public static final int TAG_SECONDARYOPERATION = 10;
    public static final int TAG_TYPE = 4;
    public static final int TAG_UNITCONTEXT = 9;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String backgroundColor;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String cardNo;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String integral;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String integralUrl;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String logo;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String name;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String operation;
    /**
     * The annotation leaves type at its default, which Wire uses for nested message fields.
     */
    @ProtoField(tag = 10)
    public SecondaryOperation secondaryOperation;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String type;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String unitContext;

    public PrimiryField() {
    }

    /**
     * Copies each reference, so secondaryOperation is shared rather than cloned and the copy and
     * the source point to the same nested message; a null source leaves all ten fields null.
     */
    public PrimiryField(PrimiryField source) {
        super();
        if (source != null) {
            this.logo = source.logo;
            this.backgroundColor = source.backgroundColor;
            this.name = source.name;
            this.type = source.type;
            this.cardNo = source.cardNo;
            this.integral = source.integral;
            this.integralUrl = source.integralUrl;
            this.operation = source.operation;
            this.unitContext = source.unitContext;
            this.secondaryOperation = source.secondaryOperation;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrimiryField)) {
            return false;
        }
        PrimiryField other = (PrimiryField) object;
        // The last check compares the nested message through its own equals, so two instances are
        // equal only when their SecondaryOperation values match under that class's rules.
        if (equals(this.logo, other.logo)
                && equals(this.backgroundColor, other.backgroundColor)
                && equals(this.name, other.name)
                && equals(this.type, other.type)
                && equals(this.cardNo, other.cardNo)
                && equals(this.integral, other.integral)
                && equals(this.integralUrl, other.integralUrl)
                && equals(this.operation, other.operation)
                && equals(this.unitContext, other.unitContext)
                && equals(this.secondaryOperation, other.secondaryOperation)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 10 requires a SecondaryOperation value and tags 1 to 9 require Strings; a mismatched
     * type throws ClassCastException, and any tag outside 1 to 10 is ignored.
     */
    public final PrimiryField fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.logo = (String) value;
                break;
            case 2:
                this.backgroundColor = (String) value;
                break;
            case 3:
                this.name = (String) value;
                break;
            case 4:
                this.type = (String) value;
                break;
            case 5:
                this.cardNo = (String) value;
                break;
            case 6:
                this.integral = (String) value;
                break;
            case 7:
                this.integralUrl = (String) value;
                break;
            case 8:
                this.operation = (String) value;
                break;
            case 9:
                this.unitContext = (String) value;
                break;
            case 10:
                this.secondaryOperation = (SecondaryOperation) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached non-zero hash is returned at once; 0 means not yet computed, so an empty
        // PrimiryField hashes to 0 and is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // Uses the same h * 37 + fieldHash fold as the other messages, with nulls counted as 0;
        // for example, logo "a" (hash 97) alone gives 97 * 37^9 before int wrap-around, and the
        // nested message contributes its own hashCode last.
        int hashCode = (((((((((this.logo == null ? 0
                : this.logo.hashCode()) * 37
                + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode()))
                * 37
                + (this.name == null ? 0 : this.name.hashCode())) * 37
                + (this.type == null ? 0 : this.type.hashCode())) * 37
                + (this.cardNo == null ? 0 : this.cardNo.hashCode()))
                * 37
                + (this.integral == null ? 0 : this.integral.hashCode())) * 37
                + (this.integralUrl == null ? 0 : this.integralUrl.hashCode()))
                * 37
                + (this.operation == null ? 0 : this.operation.hashCode()))
                * 37
                + (this.unitContext == null ? 0 : this.unitContext.hashCode())) * 37
                + (this.secondaryOperation == null ? 0 : this.secondaryOperation
                .hashCode());
        this.hashCode = hashCode;
        return hashCode;
    }
}
