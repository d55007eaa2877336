// Stand-in for the WeChat share SDK's web page object (not served by any registry under this
// package). Only the field the project sets: a, the page URL.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String a;
}
