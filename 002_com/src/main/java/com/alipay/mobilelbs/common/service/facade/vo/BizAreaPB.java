/*
 * Holds the fields of one business area for the Wire protobuf runtime: name, code, adcode and a
 * center point. Values are set either directly, through the copy constructor, or tag by tag with
 * fillTagValue; equals and hashCode compare all five fields, and the hash is cached in Message's
 * hashCode field.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.squareup.wire.Message;

public final class BizAreaPB extends Message {
    public static final int TAG_ADCODE = 3;
    public static final int TAG_CENTERX = 4;
    public static final int TAG_CENTERY = 5;
    public static final int TAG_CODE = 2;
    public static final int TAG_NAME = 1;
    /**
     * The DEFAULT_ constants are not applied by either constructor; fields start as null until
     * set.
     */
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_ADCODE = "";
    public static final Double DEFAULT_CENTERX = 0.0;
    public static final Double DEFAULT_CENTERY = 0.0;
    public String name;
    public String code;
    public String adcode;
    public Double centerX;
    public Double centerY;

    public BizAreaPB() {
    }

    /**
     * Shallow copy of all five fields; a null argument leaves every field null.
     */
    public BizAreaPB(BizAreaPB parbundle) {
        super();
        if (parbundle != null) {
            this.name = parbundle.name;
            this.code = parbundle.code;
            this.adcode = parbundle.adcode;
            this.centerX = parbundle.centerX;
            this.centerY = parbundle.centerY;
        }
    }

    /**
     * Tag numbers match the TAG_ constants; an unknown tag changes nothing, and a value of the
     * wrong type throws ClassCastException.
     */
    public final BizAreaPB fillTagValue(int n, Object object) {
        switch (n) {
            case 1: {
                this.name = (String)object;
                break;
            }
            case 2: {
                this.code = (String)object;
                break;
            }
            case 3: {
                this.adcode = (String)object;
                break;
            }
            case 4: {
                this.centerX = (Double)object;
                break;
            }
            case 5: {
                this.centerY = (Double)object;
                break;
            }
        }
        return this;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BizAreaPB)) {
            return false;
        }
        BizAreaPB bizAreaPB = (BizAreaPB)object;
        // Two areas are equal only when all five fields match, compared with Message's
        // two-argument equals helper.
        return equals(this.name, bizAreaPB.name) && equals(this.code, bizAreaPB.code) && equals(this.adcode, bizAreaPB.adcode) && equals(this.centerX, bizAreaPB.centerX) && equals(this.centerY, bizAreaPB.centerY);
    }

    public final int hashCode() {
        // Zero means not yet computed; a hash that really comes out as 0, as with all fields null,
        // is recomputed on each call. The cached value is not cleared when a field changes later.
        int n = this.hashCode;
        if (n == 0) {
            int n2 = this.name != null ? this.name.hashCode() : 0;
            int n3 = n2 * 37;
            n2 = this.code != null ? this.code.hashCode() : 0;
            int n4 = (n2 + n3) * 37;
            n2 = this.adcode != null ? this.adcode.hashCode() : 0;
            int n5 = (n2 + n4) * 37;
            n2 = this.centerX != null ? this.centerX.hashCode() : 0;
            int n6 = (n2 + n5) * 37;
            n2 = this.centerY != null ? this.centerY.hashCode() : 0;
            // Example: name "a" (hash 97) and all other fields null gives 97*37=3589, then 132793,
            // 4913341, 181793617, plus 0 for centerY, so 181793617.
            this.hashCode = n = n6 + n2;
        }
        return n;
    }
}
