/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. This one lists the
 * kinds of code.
 */
package com.taobao.ma.common.b;

/** The kinds of code; the names match MaScanType's. */
public enum e {
    PRODUCT,
    QR
}
