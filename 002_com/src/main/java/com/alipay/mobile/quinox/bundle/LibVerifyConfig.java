package com.alipay.mobile.quinox.bundle;

/**
 * How bundle native libraries are checked at start: -1 not at all, 0 by presence only, 1 and 2
 * also by MD5 against the bundle's copy.
 */
final class LibVerifyConfig {
    static int mode = 0;

    private LibVerifyConfig() {
    }
}
