/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. The decoder is not
 * there: no code is ever found, so callers get null, which they report as an empty scan.
 */
package com.taobao.ma.analyze.a;

import com.taobao.ma.common.b.c;

/** Reads the kind of code from its text; with no decoder there is no result. */
public class a {
    public static c a(String content) {
        return null;
    }
}
