/*
 * Holds ten values of a Wire message as public mutable fields, each tied to a tag number from 1 to
 * 10. Nine are strings, and the tenth is a SecondaryOperation object. Values arrive either one at
 * a time through fillTagValue or all together from the copy constructor. equals and hashCode both
 * walk the fields in tag order, and the hash is computed once and kept in the inherited hashCode
 * field, so all fields should be in place before anything hashes the object.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PrimiryField extends Message {
    /**
     * The DEFAULT_ strings are not assigned by either constructor here, so an unset field stays
     * null.
     */
    public static final String DEFAULT_BACKGROUNDCOLOR = "";
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_INTEGRAL = "";
    public static final String DEFAULT_INTEGRALURL = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_OPERATION = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_UNITCONTEXT = "";
    /**
     * The TAG_ numbers are not in declaration order, but each matches the case label that
     * fillTagValue uses for that field.
     */
    public static final int TAG_BACKGROUNDCOLOR = 2;
    public static final int TAG_CARDNO = 5;
    public static final int TAG_INTEGRAL = 6;
    public static final int TAG_INTEGRALURL = 7;
    public static final int TAG_LOGO = 1;
    public static final int TAG_NAME = 3;
    public static final int TAG_OPERATION = 8;
    public static final int TAG_SECONDARYOPERATION = 10;
    public static final int TAG_TYPE = 4;
    public static final int TAG_UNITCONTEXT = 9;
    public String backgroundColor;
    public String cardNo;
    public String integral;
    public String integralUrl;
    public String logo;
    public String name;
    public String operation;
    public SecondaryOperation secondaryOperation;
    public String type;
    public String unitContext;

    public PrimiryField() {
    }

    public PrimiryField(PrimiryField primiryfield) {
        super();
        // With a null source every field stays null. All ten fields are copied by reference, so
        // the copy and the source share the same SecondaryOperation instance, and a change made
        // through one is visible through the other.
        if (primiryfield != null) {
            this.logo = primiryfield.logo;
            this.backgroundColor = primiryfield.backgroundColor;
            this.name = primiryfield.name;
            this.type = primiryfield.type;
            this.cardNo = primiryfield.cardNo;
            this.integral = primiryfield.integral;
            this.integralUrl = primiryfield.integralUrl;
            this.operation = primiryfield.operation;
            this.unitContext = primiryfield.unitContext;
            this.secondaryOperation = primiryfield.secondaryOperation;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof is false for null, and the class is final, so only another PrimiryField
        // reaches the field comparison.
        if (!(object instanceof PrimiryField)) {
            return false;
        }
        PrimiryField primiryfield = (PrimiryField) object;
        // The comparison runs in tag order and stops at the first field that differs, so two
        // objects are equal only if all ten fields match.
        return equals(this.logo, primiryfield.logo) && equals(this.backgroundColor, primiryfield.backgroundColor) && equals(this.name, primiryfield.name) && equals(this.type, primiryfield.type) && equals(this.cardNo, primiryfield.cardNo) && equals(this.integral, primiryfield.integral) && equals(this.integralUrl, primiryfield.integralUrl) && equals(this.operation, primiryfield.operation) && equals(this.unitContext, primiryfield.unitContext) && equals(this.secondaryOperation, primiryfield.secondaryOperation);
    }

    /**
     * Copies obj into the field that tag names and returns this for chaining. Tags outside 1 to 10
     * fall through the switch and leave the object unchanged, and a value of the wrong class
     * throws ClassCastException at the cast.
     */
    public final PrimiryField fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.logo = (String) obj;
                break;
            case 2:
                this.backgroundColor = (String) obj;
                break;
            case 3:
                this.name = (String) obj;
                break;
            case 4:
                this.type = (String) obj;
                break;
            case 5:
                this.cardNo = (String) obj;
                break;
            case 6:
                this.integral = (String) obj;
                break;
            case 7:
                this.integralUrl = (String) obj;
                break;
            case 8:
                this.operation = (String) obj;
                break;
            case 9:
                this.unitContext = (String) obj;
                break;
            case 10:
                // Tag 10 is the only tag that takes an object rather than a String.
                this.secondaryOperation = (SecondaryOperation) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A cached value of 0 is treated as not yet computed. With every field null the result is
        // 0, so that object recomputes its hash on each call. Field writes after the first call do
        // not clear the cache.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            int hashCode8;
            int hashCode9;
            int hashCode10;
            if (this.logo != null) {
                hashCode2 = this.logo.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Null fields contribute 0, and each field's contribution is multiplied by 37 once for
            // every later field except the last. For example, if only name is set, with hash N,
            // the result is N*37^7 in wrapping int arithmetic: N is multiplied by 37 at name and
            // again at type, cardNo, integral, integralUrl, operation and unitContext.
            hashCode = hashCode2 * 37;
            if (this.backgroundColor != null) {
                hashCode3 = this.backgroundColor.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode = (hashCode + hashCode3) * 37;
            if (this.name != null) {
                hashCode4 = this.name.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode = (hashCode + hashCode4) * 37;
            if (this.type != null) {
                hashCode5 = this.type.hashCode();
            } else {
                hashCode5 = 0;
            }
            hashCode = (hashCode + hashCode5) * 37;
            if (this.cardNo != null) {
                hashCode6 = this.cardNo.hashCode();
            } else {
                hashCode6 = 0;
            }
            hashCode = (hashCode + hashCode6) * 37;
            if (this.integral != null) {
                hashCode7 = this.integral.hashCode();
            } else {
                hashCode7 = 0;
            }
            hashCode = (hashCode + hashCode7) * 37;
            if (this.integralUrl != null) {
                hashCode8 = this.integralUrl.hashCode();
            } else {
                hashCode8 = 0;
            }
            hashCode = (hashCode + hashCode8) * 37;
            if (this.operation != null) {
                hashCode9 = this.operation.hashCode();
            } else {
                hashCode9 = 0;
            }
            hashCode = (hashCode + hashCode9) * 37;
            if (this.unitContext != null) {
                hashCode10 = this.unitContext.hashCode();
            } else {
                hashCode10 = 0;
            }
            hashCode = (hashCode + hashCode10) * 37;
            // hashCode5 is reused for secondaryOperation; the type hash it held earlier has
            // already been folded in.
            if (this.secondaryOperation != null) {
                hashCode5 = this.secondaryOperation.hashCode();
            } else {
                hashCode5 = 0;
            }
            // The last field is added without a further multiplication by 37.
            hashCode = hashCode5 + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
