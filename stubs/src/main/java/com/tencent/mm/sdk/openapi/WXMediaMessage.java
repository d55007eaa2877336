// Stand-in for the WeChat share SDK's media message (not served by any registry under this package).
// Only the members the project uses: the media object, b title, c description, d thumbnail bytes.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public IMediaObject e;
    public String b;
    public String c;
    public byte[] d;

    public WXMediaMessage(IMediaObject object) {
        e = object;
    }

    public interface IMediaObject {
    }
}
