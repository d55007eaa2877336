/*
 * Wraps a native object addressed by handle, 0 meaning closed, with native open, start given a
 * timeout, stop and close; timeOut forwards to the subclass's asyncTimeOut. It loads mnet like
 * Client.
 */
package com.alipay.mobile.common.transportext.mnet;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public abstract class Plan
{
    private long handle = 0;

    public final long identification()
    {
        return handle;
    }

    public final boolean closed()
    {
        return handle == 0;
    }

    protected abstract void asyncTimeOut(long identification);

    protected final void timeOut(long identification)
    {
        asyncTimeOut(identification);
    }

    public native int open(long identification, boolean prility);

    public native int start(long timeout);

    public native int stop();

    public native int close();

    static
    {
        LibraryLoadUtils.loadLibrary("mnet", false);
    }
}
