/*
 * Carries a reply as a Wire protobuf message with a Boolean under tag 1 and four strings under
 * tags 2 to 5. Values arrive one tag at a time through fillTagValue or from the copy constructor.
 * equals compares all five fields. hashCode caches its fold of them in the inherited hashCode
 * field, so no field should change after the first hashCode call.
 */
package com.alipay.mobilesecurity.core.model.device.pb.DeviceMessage;

import com.squareup.wire.Message;

public final class TerminalCheckResponsePB extends Message {

    /**
     * Defaults for absent fields, success false and strings empty. The constructors leave fields
     * null instead.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_NEEDDELLOGIN = "";
    public static final String DEFAULT_PROMPTTXT = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_NEEDDELLOGIN = 4;
    public static final int TAG_PROMPTTXT = 5;

    public TerminalCheckResponsePB() {
    }

    public Boolean success;

    public String resultCode;

    public String message;

    public String needDelLogin;

    public String promptTxt;

    /**
     * Shallow copy of all five fields. A null source leaves every field null.
     */
    public TerminalCheckResponsePB(TerminalCheckResponsePB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.message = message.message;
            this.needDelLogin = message.needDelLogin;
            this.promptTxt = message.promptTxt;
        }
    }

    /**
     * True only when every one of the five fields matches through the inherited equals helper,
     * checked in tag order.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TerminalCheckResponsePB)) {
            return false;
        }
        TerminalCheckResponsePB other = (TerminalCheckResponsePB) obj;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.message, other.message)
                && equals(this.needDelLogin, other.needDelLogin)
                && equals(this.promptTxt, other.promptTxt);
    }

    /**
     * Each field's hash, null as 0, is added and the sum multiplied by 37, except promptTxt, which
     * is added last. For example, success false alone gives 1237 × 37^4 = 1237 × 1874161 =
     * 2318337157. That wraps to the int -1976630139.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            int hashCode2;
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            int hashCode3;
            if (this.message != null) {
                hashCode3 = this.message.hashCode();
            } else {
                hashCode3 = 0;
            }
            i2 = (i2 + hashCode3) * 37;
            int hashCode4;
            if (this.needDelLogin != null) {
                hashCode4 = this.needDelLogin.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode4 = (i2 + hashCode4) * 37;
            int hashCode5;
            if (this.promptTxt != null) {
                hashCode5 = this.promptTxt.hashCode();
            } else {
                hashCode5 = 0;
            }
            i = hashCode4 + hashCode5;
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Casts val to the field's type, so a mismatch throws ClassCastException. Unknown tags are
     * ignored, and the same instance is returned.
     */
    public final TerminalCheckResponsePB fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) val;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) val;
                break;
            case TAG_MESSAGE:
                this.message = (String) val;
                break;
            case TAG_NEEDDELLOGIN:
                this.needDelLogin= (String) val;
                break;
            case TAG_PROMPTTXT:
                // Falls through into default, which only breaks, so this case behaves like the
                // ones above.
                this.promptTxt = (String) val;
            default:
                break;
        }
        return this;
    }

}
