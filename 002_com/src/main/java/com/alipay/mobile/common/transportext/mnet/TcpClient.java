/*
 * Defines the TCP layer of the client chain: native open by host and port, send of a byte array
 * and barrier. It also has ten callback pairs, four for errors (link, send, receive, address) and
 * six for notices (linked, sent, data, activity, broken, address). Each final method forwards
 * every argument unchanged to its abstract async twin, so subclasses receive the events through
 * those methods. Loading the class loads mnet-tcp after Client's mnet.
 */
package com.alipay.mobile.common.transportext.mnet;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public abstract class TcpClient extends Client
{
    public TcpClient()
    {
    }

    /**
     * The error hooks carry a state, count or error number next to a message string.
     */
    protected abstract void asyncErrorLink(long identification, int state, String string);

    protected final void errorLink(long identification, int state, String string)
    {
        asyncErrorLink(identification, state, string);
    }

    protected abstract void asyncErrorSend(long identification, int count, String error);

    protected final void errorSend(long identification, int count, String error)
    {
        asyncErrorSend(identification, count, error);
    }

    protected abstract void asyncErrorReceive(long identification, int count, String error);

    protected final void errorReceive(long identification, int count, String error)
    {
        asyncErrorReceive(identification, count, error);
    }

    protected abstract void asyncErrorAddress(long identification, int err, String error);

    protected final void errorAddress(long identification, int err, String error)
    {
        asyncErrorAddress(identification, err, error);
    }

    /**
     * Carries the most detail of any notice here: the address value, local and remote text, host,
     * IP and port.
     */
    protected abstract void asyncNoticeLinked(long identification, long address, String local, String remote, String host, String ip, int port);

    protected final void noticeLinked(long identification, long address, String local, String remote, String host, String ip, int port)
    {
        asyncNoticeLinked(identification, address, local, remote, host, ip, port);
    }

    protected abstract void asyncNoticeSent(long identification, int count);

    protected final void noticeSent(long identification, int count)
    {
        asyncNoticeSent(identification, count);
    }

    protected abstract void asyncNoticeData(long identification, byte[] data);

    protected final void noticeData(long identification, byte[] data)
    {
        asyncNoticeData(identification, data);
    }

    protected abstract void asyncNoticeActivity(long identification);

    protected final void noticeActivity(long identification)
    {
        asyncNoticeActivity(identification);
    }

    protected abstract void asyncNoticeBroken(long identification);

    protected final void noticeBroken(long identification)
    {
        asyncNoticeBroken(identification);
    }

    protected abstract void asyncNoticeAddr(long identification, long address, String host, String ip);

    protected final void noticeAddr(long identification, long address, String host, String ip)
    {
        asyncNoticeAddr(identification, address, host, ip);
    }

    /**
     * Declared here and redeclared natively by SslClient and HttpsClient, whose versions run for
     * their instances.
     */
    public native int open(String host, String port);

    public native int barrier(boolean closed);

    public native int send(byte[] data);

    static
    {
        LibraryLoadUtils.loadLibrary("mnet-tcp", false);
    }
}
