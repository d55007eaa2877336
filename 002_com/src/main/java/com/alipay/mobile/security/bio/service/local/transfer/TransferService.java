package com.alipay.mobile.security.bio.service.local.transfer;

import com.alipay.mobile.security.bio.service.local.LocalService;

/**
 * Biometric Transfer Service.
 *
 */
public abstract class TransferService extends LocalService {
	
	/**
	 * Transfer from <code>aSource</code> to <code>aTarget</code>, reporting progress
	 * to <code>aCallback</code>.
	 */
	public abstract void transfer(Object aSource,
			Object aTarget,
			boolean aRetry,
			ProgressCallback aCallback);

}
