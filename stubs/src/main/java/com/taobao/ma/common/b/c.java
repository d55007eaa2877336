/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. This one holds one
 * decoded code, its kind and its text.
 */
package com.taobao.ma.common.b;

/** One decoded code: its kind (g) and its text (h). */
public class c {
    public e g;
    public String h;

    public c(e type, String text) {
        this.g = type;
        this.h = text;
    }
}
