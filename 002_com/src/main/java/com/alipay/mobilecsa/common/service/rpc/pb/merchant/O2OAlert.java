/*
 * Models a Wire protobuf message for an alert: four extension strings plus tip display and tip
 * text strings, under tags 1 to 6. A decoder fills it one tag at a time through fillTagValue,
 * which returns the same instance. equals and hashCode cover all six fields in tag order. Once
 * hashCode yields a nonzero value it is stored in the hashCode field inherited from Message, so
 * later field changes do not alter it.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OAlert extends Message {

    /**
     * These are the default value for each field, but the constructors here never assign them, so
     * a new instance holds null in every field.
     */
    public static final String DEFAULT_EXTKEY1 = "";
    public static final String DEFAULT_EXTKEY2 = "";
    public static final String DEFAULT_EXTVAL1 = "";
    public static final String DEFAULT_EXTVAL2 = "";
    public static final String DEFAULT_TIPDISPLAY = "";
    public static final String DEFAULT_TIPTEXT = "";
    /**
     * These are the Wire field numbers. fillTagValue switches on the same numbers written as
     * literals, so renumbering a tag means changing its matching case too.
     */
    public static final int TAG_EXTKEY1 = 1;
    public static final int TAG_EXTKEY2 = 2;
    public static final int TAG_EXTVAL1 = 3;
    public static final int TAG_EXTVAL2 = 4;
    public static final int TAG_TIPDISPLAY = 5;
    public static final int TAG_TIPTEXT = 6;
    public String extKey1;
    public String extKey2;
    public String extVal1;
    public String extVal2;
    public String tipDisplay;
    public String tipText;

    public O2OAlert() {
    }

    /**
     * Copies each field reference from the source. A null source leaves every field null, as the
     * no-argument constructor does.
     */
    public O2OAlert(O2OAlert o2OAlert) {
        super();
        if (o2OAlert != null) {
            this.extKey1 = o2OAlert.extKey1;
            this.extKey2 = o2OAlert.extKey2;
            this.extVal1 = o2OAlert.extVal1;
            this.extVal2 = o2OAlert.extVal2;
            this.tipDisplay = o2OAlert.tipDisplay;
            this.tipText = o2OAlert.tipText;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OAlert)) {
            return false;
        }
        O2OAlert o2OAlert = (O2OAlert) obj;
        return equals(this.extKey1, o2OAlert.extKey1) && equals(this.extKey2, o2OAlert.extKey2) && equals(this.extVal1, o2OAlert.extVal1) && equals(this.extVal2, o2OAlert.extVal2) && equals(this.tipDisplay, o2OAlert.tipDisplay) && equals(this.tipText, o2OAlert.tipText);
    }

    /**
     * Tags outside 1 to 6 match no case and are ignored. A value of the wrong type for its tag
     * throws ClassCastException at the cast.
     */
    public final O2OAlert fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.extKey1 = (String) obj;
                break;
            case 2:
                this.extKey2 = (String) obj;
                break;
            case 3:
                this.extVal1 = (String) obj;
                break;
            case 4:
                this.extVal2 = (String) obj;
                break;
            case 5:
                this.tipDisplay = (String) obj;
                break;
            case 6:
                this.tipText = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // Zero marks the cache as unset. A message whose fields combine to zero, such as one with
        // every field null, is therefore recomputed on every call.
        if (hashCode == 0) {
            int hashCode2;
            if (this.extKey1 != null) {
                hashCode2 = this.extKey1.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field. extKey1
            // ends up scaled by 37 to the fifth power (69343957), and int overflow wraps silently.
            int i2 = hashCode2 * 37;
            if (this.extKey2 != null) {
                hashCode2 = this.extKey2.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.extVal1 != null) {
                hashCode2 = this.extVal1.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.extVal2 != null) {
                hashCode2 = this.extVal2.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            if (this.tipDisplay != null) {
                hashCode2 = this.tipDisplay.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i3 = (i2 + hashCode2) * 37;
            if (this.tipText != null) {
                i = this.tipText.hashCode();
            }
            hashCode = i3 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
