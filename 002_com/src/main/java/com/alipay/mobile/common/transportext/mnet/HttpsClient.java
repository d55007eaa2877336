/*
 * Adds HTTP over the SSL client: requestHead flattens a header map into the key/value array the
 * native call takes, requestBody sends body bytes, and the response head and extra-header
 * callbacks turn arrays back into maps before calling the async hooks. Class initialization runs
 * superclasses first, so mnet, mnet-tcp, openssl and mnet-ssl are loaded before mnet-http.
 */
package com.alipay.mobile.common.transportext.mnet;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

import java.util.Map;

public abstract class HttpsClient extends SslClient
{
    protected abstract void asyncErrorHttp(long identification, String string);

    protected final void errorHttp(long identification, String string)
    {
        asyncErrorHttp(identification, string);
    }

    protected abstract void asyncNoticeReqBodySent(long identification, int length);

    protected final void noticeReqBodySent(long identification, int length)
    {
        asyncNoticeReqBodySent(identification, length);
    }

    protected abstract void asyncNoticeResponseBody(long identification, byte[] data, boolean postponed);

    protected final void noticeResponseBody(long identification, byte[] data, boolean postponed)
    {
        asyncNoticeResponseBody(identification, data, postponed);
    }

    protected abstract void asyncNoticeResponseHead(long identification, int code, String string, Map values, boolean complete);

    /**
     * A null values array, or one with a null key, reaches the hook as an empty map.
     */
    protected final void noticeResponseHead(long identification, int code, String string, String values[], boolean complete)
    {
        asyncNoticeResponseHead(identification, code, string, Http.convert(values), complete);
    }

    protected abstract void asyncNoticeResponseMore(long identification, Map values);

    protected final void noticeResponseMore(long identification, String values[])
    {
        asyncNoticeResponseMore(identification, Http.convert(values));
    }

    @Override
    public native int open(String string, String string1);

    private native int requestHead(String string, String string1, String values[], long identification);

    /**
     * Headers go out sorted by key through Http.convert, and a null map sends an empty array.
     */
    public int requestHead(String string, String string1, Map values, long identification)
    {
        return requestHead(string, string1, Http.convert(values), identification);
    }

    public native int requestBody(byte[] data);

    static
    {
        LibraryLoadUtils.loadLibrary("mnet-http", false);
    }
}
