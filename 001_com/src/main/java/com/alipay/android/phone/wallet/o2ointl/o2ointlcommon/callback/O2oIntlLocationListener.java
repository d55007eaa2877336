/*
 * Callback that receives a resolved location with an error code.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;

public interface O2oIntlLocationListener {

	public void onLocationResult(O2oLBSLocation location, int errorCode);
	
	
}
