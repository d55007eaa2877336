/*
 * Caches the SecurityGuardManager dynamic-data-store component in its own static field.
 * getDynamicStore loads it lazily and preload loads it eagerly.
 */
package com.alipay.android.phone.offlinepay.util;

import android.content.Context;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.offlinepay.log.LogUtils;

public class UnifyCacheUtils {

	static final String TAG = "offlinecode.cache";

	private static IDynamicDataStoreComponent mDynamicStore;

	public static IDynamicDataStoreComponent getDynamicStore(Context context) {
		if (mDynamicStore != null) {
			LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 000");
			return mDynamicStore;
		}
		LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 001");
		try {
			// A failure is logged and null returned; because the field stays null, a later call
			// retries.
			mDynamicStore = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
		} catch (Throwable e) {
			LogUtils.error(TAG, e);
		}
		LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 002");
		return mDynamicStore;
	}

	public static void preload(Context context) {
		// Exceptions from SecurityGuardManager propagate to the caller here, and any cached
		// component is overwritten.
		mDynamicStore = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
	}
}
