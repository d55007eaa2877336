// Stand-in for the WeChat share SDK's image object (not served by any registry under this package).
// Only the fields the project sets: a image bytes, c image URL.
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] a;
    public String c;
}
