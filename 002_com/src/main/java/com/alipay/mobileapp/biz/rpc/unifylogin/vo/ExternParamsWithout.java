/*
 * Wire protobuf message holding one key/value string pair of extension parameters for
 * password-less login. Fields are set by tag through fillTagValue, copied by the copy constructor,
 * and compared on both strings.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.squareup.wire.Message;

/**
 * 无密码登陆扩展参数封装类
 */
public final class ExternParamsWithout extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    /** 参数名 */
    public String key;

    /** 参数值 */
    public String value;

    public ExternParamsWithout() {
    }

    /**
     * A null source leaves both fields null instead of throwing.
     */
    public ExternParamsWithout(ExternParamsWithout other) {
        super();
        if (other == null) {
            return;
        }
        key = other.key;
        value = other.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExternParamsWithout)) {
            return false;
        }
        ExternParamsWithout o = (ExternParamsWithout) other;
        return equals(key, o.key) && equals(value, o.value);
    }

    /**
     * Tag 1 sets key and tag 2 sets value; any other tag is ignored. A non-String value throws
     * ClassCastException.
     */
    public final ExternParamsWithout fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                key = (String) tagValue;
                break;
            case 2:
                value = (String) tagValue;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 means not yet computed. For
        // example, key "a" with a null value gives 97 * 37 = 3589, which is stored. A pair whose
        // hash is 0, such as both fields null, is recomputed on every call.
        int i = hashCode;
        return i != 0 ? i : (hashCode = (((key != null ? key.hashCode() : 0) * 37) + (value != null ? value
            .hashCode() : 0)));
    }
}
