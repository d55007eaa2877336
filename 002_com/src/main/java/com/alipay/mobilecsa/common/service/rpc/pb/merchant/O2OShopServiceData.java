/*
 * Defines a Wire protobuf message with four tagged fields: an O2OShopServiceDataEnum type, two
 * strings and a list of strings. Instances are filled by tag through fillTagValue or cloned with
 * the copy constructor. equals and hashCode cover all four fields in tag order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShopServiceData extends Message {
    public static final List<String> DEFAULT_ALERTTEXT = Collections.emptyList();
    public static final String DEFAULT_ALERTTITLE = "";
    public static final String DEFAULT_SHOWNAME = "";
    /**
     * The default type is the PARKING constant of O2OShopServiceDataEnum.
     */
    public static final O2OShopServiceDataEnum DEFAULT_TYPE = O2OShopServiceDataEnum.PARKING;
    public static final int TAG_ALERTTEXT = 4;
    public static final int TAG_ALERTTITLE = 3;
    public static final int TAG_SHOWNAME = 2;
    public static final int TAG_TYPE = 1;
    public List<String> alertText;
    public String alertTitle;
    public String showName;
    public O2OShopServiceDataEnum type;

    public O2OShopServiceData() {
    }

    /**
     * Only alertText goes through Message.copyOf. type and the two strings are assigned directly.
     */
    public O2OShopServiceData(O2OShopServiceData source) {
        super();
        if (source != null) {
            this.type = source.type;
            this.showName = source.showName;
            this.alertTitle = source.alertTitle;
            this.alertText = Message.copyOf(source.alertText);
        }
    }

    /**
     * The numbers in the switch match the TAG_ constants. Tags other than 1 to 4 are ignored, and
     * a value of the wrong type throws ClassCastException.
     */
    public final O2OShopServiceData fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.type = (O2OShopServiceDataEnum) value;
                break;
            case 2:
                this.showName = (String) value;
                break;
            case 3:
                this.alertTitle = (String) value;
                break;
            case 4:
                // alertText receives immutableCopyOf of the given raw List, with element types
                // unchecked.
                this.alertText = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OShopServiceData)) {
            return false;
        }
        O2OShopServiceData o2OShopServiceData = (O2OShopServiceData) obj;
        if (equals(this.type, o2OShopServiceData.type) && equals(this.showName, o2OShopServiceData.showName) && equals(this.alertTitle, o2OShopServiceData.alertTitle) && equals(this.alertText, o2OShopServiceData.alertText)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not computed.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int result2 = this.type != null ? this.type.hashCode() : 0;
        int result3 = this.showName != null ? this.showName.hashCode() : 0;
        if (this.alertTitle != null) {
            i = this.alertTitle.hashCode();
        }
        // Expanded, this is ((type*37 + showName)*37 + alertTitle)*37 + alertText, where a null
        // alertText counts 1 and other nulls count 0. For example, if all four fields are null,
        // the result is 1, which is nonzero and therefore cached.
        int result4 = (this.alertText != null ? this.alertText.hashCode() : 1) + ((((result3 + (result2 * 37)) * 37) + i) * 37);
        this.hashCode = result4;
        return result4;
    }
}
