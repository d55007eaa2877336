/*
 * Keeps one static dynamic-data-store component from SecurityGuardManager and builds per-user
 * storage keys. getDynamicStore fetches the component on first use and returns it from then on.
 * preload fetches it eagerly.
 */
package com.alipay.android.phone.offlinepay.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.offlinepay.log.LogUtils;

public class SecurityGuardUtils {

	static final String TAG = "offlinecode.cache";

	private static IDynamicDataStoreComponent mDynamicStore;

	public static IDynamicDataStoreComponent getDynamicStore(Context context) {
		if (mDynamicStore != null) {
			LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 000");
			return mDynamicStore;
		}
		LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 001");
		try {
			// If this throws, the error is logged and null is returned; the field stays null, so
			// the next call tries again.
			mDynamicStore = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
		} catch (Throwable e) {
			LogUtils.error(TAG, e);
		}
		LogUtils.info(TAG, "SecurityGuardUtils::getDynamicStore 002");
		return mDynamicStore;
	}

	public static String getStoreKeyByContext(Context context) {
		// getUserId throws when the id is empty, so the exception reaches this method's caller.
		String uid = ProfileUtil.getUserId(context);
		if (TextUtils.isEmpty(uid)) {
			LogUtils.info(TAG, "CardDataStorage::getDefautlCodeKey > userid empty!");
		}
		// The key is the fixed prefix followed by the user id, giving each user a separate stored
		// entry.
		return "buscode_card_data_v2_" + uid;
	}

	public static void preload(Context context) {
		// Unlike getDynamicStore, this does not catch failures, and it replaces any cached
		// component.
		mDynamicStore = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
	}
}
