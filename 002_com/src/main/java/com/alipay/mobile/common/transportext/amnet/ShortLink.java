package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Http;
import com.alipay.mobile.common.transportext.mnet.SslClient;
import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

import java.util.Map;

/**
 * Java side of the native short link: one HTTP(S) exchange that carries a single MMTP package when
 * the long link is not usable. The native layer reports through the final notice and error methods,
 * which hand on to the async hooks AmnetShortLink.Link implements.
 */
abstract class ShortLink extends SslClient {

    static {
        // The short link frames its package with the MMTP library that the long link uses too.
        LibraryLoadUtils.loadLibrary("mnet-http", false);
        LibraryLoadUtils.loadLibrary("amnet-mmtp", false);
    }

    public ShortLink() {
    }

    /**
     * Connects to ipHost:portHost (a proxy or the server itself); host and port name the server the
     * request is meant for.
     */
    public native int open(String ipHost, String portHost, String host, String port);

    private native int request(String topCa, String certName, byte[] ca, byte[] cert, long sequence,
            boolean secret, boolean nearing, byte channel, String fwdIp, String[] header, byte[] body);

    /**
     * Sends the package of one channel as the request. Headers reach native code as the String[]
     * Http.convert builds.
     */
    public int request(String topCa, String certName, byte[] ca, byte[] cert, long sequence,
            boolean secret, boolean nearing, byte channel, String fwdIp, Map<String, String> header, byte[] body) {
        return request(topCa, certName, ca, cert, sequence, secret, nearing, channel, fwdIp, Http.convert(header), body);
    }

    /**
     * Hands the response body to the native MMTP decoder; 0 when it took the whole package.
     */
    public native int putResponse(byte[] body);

    /**
     * The package decoded by the last putResponse, null when there is none.
     */
    public native Channel.Obtaining getResponse();

    protected abstract void asyncErrorHttp(long id, String code);

    protected abstract void asyncNoticeReqBodySent(long id, int len);

    protected abstract void asyncNoticeResponseHead(long id, int code, String method, Map<String, String> header, boolean fin);

    protected abstract void asyncNoticeResponseBody(long id, byte[] body, boolean fin);

    protected abstract void asyncNoticeResponseMore(long id, Map<String, String> header);

    /**
     * A short link reports a failed connection with its errno like the other network errors.
     */
    @Override
    protected void asyncErrorLink(long id, int code, String info) {
        asyncErrorSystem(id, code, info);
    }

    protected final void errorHttp(long id, String code) {
        asyncErrorHttp(id, code);
    }

    protected final void noticeReqBodySent(long id, int len) {
        asyncNoticeReqBodySent(id, len);
    }

    protected final void noticeResponseHead(long id, int code, String method, String[] header, boolean fin) {
        asyncNoticeResponseHead(id, code, method, Http.convert(header), fin);
    }

    protected final void noticeResponseBody(long id, byte[] body, boolean fin) {
        asyncNoticeResponseBody(id, body, fin);
    }

    protected final void noticeResponseMore(long id, String[] header) {
        asyncNoticeResponseMore(id, Http.convert(header));
    }
}
