/*
 * Reads login state and user id from SecurityShareStore. isLogin re-reads the store on every call
 * and caches the result in a static flag, which holds true until the first read. getUserId
 * rethrows any failure unchecked, including an empty id. preload calls both and only logs errors.
 */
package com.alipay.android.phone.offlinepay.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;

public class ProfileUtil {

	private static boolean mIsLogin = true;
	public static final String TAG = "offlinecode.cache";

	public static boolean isLogin(Context context) {
		LogUtils.info(TAG, "ProfileUtil::isLogin > 000");
		initializeIsLogin(context);
		LogUtils.info(TAG, "ProfileUtil::isLogin > mIsLogin=" + mIsLogin);
		return mIsLogin;
	}

	public static String getUserId(Context context) {
		try {
			LogUtils.info(TAG, "ProfileUtil::getUserId > 100");
			String userId = SecurityShareStore.getString(context, "currentUserId");
			LogUtils.info(TAG, "ProfileUtil::getUserId > 101");

			if (TextUtils.isEmpty(userId)) {
				// An empty or null id is turned into an exception and rethrown, so callers never
				// receive an empty user id.
				throw new Exception("userId is empty!");
			}
			LogUtils.info(TAG, "ProfileUtil::getUserId > 102");
			return userId;
		} catch (Throwable e) {
			// sneakyThrow always throws; writing throw here only satisfies the compiler that the
			// method ends.
			throw sneakyThrow(e);
		}
	}

	private static boolean initializeIsLogin(Context context) {
		LogUtils.info(TAG, "ProfileUtil::initializeIsLogin > start, mIsLogin=" + mIsLogin);
		String currentUserLoginState = SecurityShareStore.getString(context, "currentUserLoginState");

		LogUtils.info(TAG, "ProfileUtil::initializeIsLogin > end, state=" + currentUserLoginState);

		// Only the exact string true counts as logged in; null or any other stored value gives
		// false.
		mIsLogin = (currentUserLoginState != null) && ("true".equals(currentUserLoginState));

		LogUtils.info(TAG, "ProfileUtil::initializeIsLogin > end, mIsLogin=" + mIsLogin);

		return mIsLogin;
	}

	public static void preload(Context context) {
		try {
			LogUtils.info(TAG, "ProfileUtil::preload > start 100");
			isLogin(context);
			LogUtils.info(TAG, "ProfileUtil::preload > 101");
			getUserId(context);
			LogUtils.info(TAG, "ProfileUtil::preload > 102");
		} catch (Throwable e) {
			// Failures are logged and swallowed, so preload never throws even when getUserId does.
			LogUtils.error(TAG, e);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
