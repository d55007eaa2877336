/*
 * Roots the native client chain: a private handle, where 0 means closed, and final error hooks
 * that forward unchanged to abstract async methods that subclasses implement. Loading the class
 * loads the mnet library.
 */
package com.alipay.mobile.common.transportext.mnet;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public abstract class Client
{
    /**
     * No Java code assigns this field; identification and closed only read it.
     */
    private long handle = 0;

    public final long identification()
    {
        return handle;
    }

    public final boolean closed()
    {
        return handle == 0;
    }

    protected abstract void asyncErrorMemory(long identification, String string);

    protected final void errorMemory(long identification, String string)
    {
        asyncErrorMemory(identification, string);
    }

    protected abstract void asyncErrorSystem(long identification, int error, String string);

    protected final void errorSystem(long identification, int error, String string)
    {
        asyncErrorSystem(identification, error, string);
    }

	public native int close();

    public static native long timestamp();

    static
    {
        LibraryLoadUtils.loadLibrary("mnet", false);
    }
}
