/*
 * Base for share responses that carries an error code, error text and transaction id across a
 * Bundle. Subclasses give the command type, which toBundle writes but fromBundle does not read
 * back.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

public abstract class BaseResp
{
    public BaseResp()
    {
    }

    public void fromBundle(Bundle bundle)
    {
        // getInt returns 0 when the key is absent, which equals ERR_OK, so a Bundle with no error
        // code reads as success.
        errCode = bundle.getInt(ShareConstants.EXTRA_BASEREQ_ERROR_CODE);
        errStr = bundle.getString(ShareConstants.EXTRA_BASEREQ_ERROR_STRING);
        transaction = bundle.getString(ShareConstants.EXTRA_BASEREQ_TRANSACTION);
    }

    public abstract int getType();

    public void toBundle(Bundle bundle)
    {
        bundle.putInt(ShareConstants.EXTRA_COMMAND_TYPE, getType());
        bundle.putInt(ShareConstants.EXTRA_BASEREQ_ERROR_CODE, errCode);
        bundle.putString(ShareConstants.EXTRA_BASEREQ_ERROR_STRING, errStr);
        bundle.putString(ShareConstants.EXTRA_BASEREQ_TRANSACTION, transaction);
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
