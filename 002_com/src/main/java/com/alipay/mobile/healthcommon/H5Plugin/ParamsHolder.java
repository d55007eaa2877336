package com.alipay.mobile.healthcommon.H5Plugin;

import java.util.Map;

/**
 * Holds a raw params map. The byte argument of the package constructor is ignored.
 */
final class ParamsHolder {

    Map params;

    private ParamsHolder() {
    }

    // Package-visible entry to the private constructor.
    ParamsHolder(byte ignored) {
        this();
    }

}
