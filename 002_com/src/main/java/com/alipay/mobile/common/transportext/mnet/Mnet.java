/*
 * Holds integer error codes: ERROR_OK is 0 and the four failure codes run from 1 to 4.
 */
package com.alipay.mobile.common.transportext.mnet;

public abstract class Mnet
{
    public static int ERROR_OK = 0;
    public static final int ERROR_INVAL = 1;
    public static final int ERROR_FAULT = 2;
    public static final int ERROR_NOMEM = 3;
    public static final int ERROR_NOENT = 4;

    public Mnet()
    {
    }
}
