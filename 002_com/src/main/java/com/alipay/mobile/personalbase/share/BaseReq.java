/*
 * Base for share requests. Subclasses supply the command type, and the base writes it with the
 * transaction id into a Bundle and reads the id back.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

public abstract class BaseReq
{
    public BaseReq()
    {
    }

    public void fromBundle(Bundle bundle)
    {
        transaction = bundle.getString(ShareConstants.EXTRA_BASEREQ_TRANSACTION);
    }

    public abstract int getType();

    public void toBundle(Bundle bundle)
    {
        // fromBundle restores only the transaction. The command type is written for whoever reads
        // the Bundle.
        bundle.putInt(ShareConstants.EXTRA_COMMAND_TYPE, getType());
        bundle.putString(ShareConstants.EXTRA_BASEREQ_TRANSACTION, transaction);
    }

    public String transaction;
}
