/*
 * Dialog button handler that, on any click, destroys the expenditure fragment's hosting
 * ActivityApplication through the callback it holds, passing null.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.content.DialogInterface;

final class ApplicationDestroyListener implements android.content.DialogInterface.OnClickListener
{
	final PayBillRpcCallback rpcCallback;

    ApplicationDestroyListener(PayBillRpcCallback paybillRpcCallback)
    {
    	rpcCallback = paybillRpcCallback;
    }

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		rpcCallback.fragment.application.destroy(null);
	}
}
