/*
 * Adds TLS to the TCP client: it redeclares open natively and adds handshake, which takes a ctx
 * int, host, port, and cipher and cert bytes. It also adds error hooks for handshake, IO and
 * shutdown, plus notices for a completed handshake, a post result and shutdown. Each final hook
 * passes its arguments unchanged to the abstract async method of the same name.
 */
package com.alipay.mobile.common.transportext.mnet;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public abstract class SslClient extends TcpClient
{
    /**
     * The two context constants hold 0 and 1, and handshake's ctx parameter is an int.
     */
    public static int CTX_STD = 0;
    public static final int CTX_MTLS = 1;

    protected abstract void asyncErrorHandshake(long identification, String host, String port);

    protected final void errorHandshake(long identification, String host, String port)
    {
        asyncErrorHandshake(identification, host, port);
    }

    protected abstract void asyncErrorIo(long identification, String string);

    protected final void errorIo(long identification, String string)
    {
        asyncErrorIo(identification, string);
    }

    protected abstract void asyncErrorShutdown(long identification, String string);

    protected final void errorShutdown(long identification, String string)
    {
        asyncErrorShutdown(identification, string);
    }

    protected abstract void asyncNoticeHandshaked(long identification, long address, boolean resumed, byte[] cipher, byte[] cert);

    protected final void noticeHandshaked(long identification, long address, boolean resumed, byte[] cipher, byte[] cert)
    {
        asyncNoticeHandshaked(identification, address, resumed, cipher, cert);
    }

    protected abstract void asyncNoticePosted(long identification, int err);

    protected final void noticePosted(long identification, int err)
    {
        asyncNoticePosted(identification, err);
    }

    protected abstract void asyncNoticeShutdown(long identification);

    protected final void noticeShutdown(long identification)
    {
        asyncNoticeShutdown(identification);
    }

    @Override
    public native int open(String host, String port);

    public native int handshake(int ctx, String host, String port, byte[] cipher, byte[] cert);

    static
    {
        // Loaded in this order, openssl then mnet-ssl, after the superclasses have loaded mnet and
        // mnet-tcp.
        LibraryLoadUtils.loadLibrary("openssl", false);
        LibraryLoadUtils.loadLibrary("mnet-ssl", false);
    }
}
