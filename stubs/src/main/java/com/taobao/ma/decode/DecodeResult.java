/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. This one holds the
 * text that MaDecode found in a picture.
 */
package com.taobao.ma.decode;

/** What a picture decode found: the code's text. */
public class DecodeResult {
    public String strCode;
}
