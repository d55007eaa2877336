/*
 * Defers a call to destroy, with a null argument, on the given BarcodePayerFragmentApp until
 * whatever receives this Runnable runs it.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;

final class BarcodeFragmentDestroyRunnable implements Runnable
{
	final BarcodePayerFragmentApp app;

	BarcodeFragmentDestroyRunnable(BarcodePayerFragmentApp barcodePayerFragmentApp)
	{
		this.app = barcodePayerFragmentApp;
		if (Boolean.FALSE)
		{
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run()
	{
		this.app.destroy(null);
	}
}
