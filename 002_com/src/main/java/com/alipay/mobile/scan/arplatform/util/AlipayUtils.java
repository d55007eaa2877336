/*
 * Static helpers that look up host services from the application's micro-application context and
 * wrap them: current user, config values, edge risk data, the contact account, scheme navigation
 * and one private preference group. Per-user flags (new user, intro dialog shown) are stored under
 * keys built by appending getCurUserId to a prefix, and they are read and written through
 * getStringFromSp and putStringToSp on that same group. AR code strings of the form "id&key=value"
 * are split by parseARCode, which parseInitParams builds on. Each service is looked up again on
 * every call, and a missing service gives null or no action.
 */
package com.alipay.mobile.scan.arplatform.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.distinguishprod.common.service.gw.result.route.EntryStringString;
import com.alipay.distinguishprod.common.service.gw.result.route.MapStringString;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.config.ArIntroduceConfig;
import com.alipay.mobile.scan.arplatform.config.PageListener.InitParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与支付宝App用户或登录相关的工具方法
 * 
 */
public class AlipayUtils {

	/**
	 * Preference group used by both getStringFromSp and putStringToSp, so every per-user flag
	 * written here is read back from the same store.
	 */
	private static final String AR_GROUP = "com.alipay.mobile.scan.arplatform.ARSCAN";
	/**
	 * The current user id is appended to this prefix, e.g. user id "123" gives the key
	 * "isNewUser123".
	 */
	private static final String KEY_NEW_USER = "isNewUser";

	public static final String TAG = "AlipayUtils";

	/**
	 * convert multiString to map
	 */
	public static Map convertBizVars(MapStringString multiString) {
		// Stays null, not an empty map, when the input or its entry list is null or empty, so
		// callers must check for null.
		Map hashMap = null;
		if (multiString != null && multiString.entries != null
				&& multiString.entries.size() > 0) {
			hashMap = new HashMap();
			for (EntryStringString entry : (List<EntryStringString>) multiString.entries) {
				if (entry == null) {
					continue;
				}
				// Null entries are skipped above; a later entry with the same key overwrites an
				// earlier one.
				hashMap.put(entry.key, entry.value);
			}
		}
		return hashMap;
	}

	/**
	 * 获取广告服务
	 */
	public static AdvertisementService getAdvertisementService() {
		return (AdvertisementService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(AdvertisementService.class.getName());
	}

	/**
	 *  get value for a particular key of config service
	 */
	public static String getConfig(String key) {
		String value = null;
		ConfigService configService = (ConfigService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		// With no config service the value stays null, which callers cannot tell apart from a
		// missing key.
		if (configService != null) {
			value = configService.getConfig(key);
			Logger.d(TAG, "getConfig: " + key + "=" + value);
		}
		return value;
	}

	/**
	 * @return 当前登录账号的用户id
	 */
	public static final String getCurUserId() {
		UserInfo userInfo = getCurUserInfo();
		// Returns the literal string "null" when there is no user info, so keys built from it
		// (e.g. "eventKey_null") are shared by every call made without a user.
		return userInfo != null ? userInfo.getUserId() : "null";
	}

	/**
	 * @return 当前登录用户的用户信息
	 */
	public static final UserInfo getCurUserInfo() {
		AuthService authService = (AuthService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(AuthService.class.getName());
		UserInfo userInfo = null;
		if (authService != null) {
			userInfo = authService.getUserInfo();
			// Falls back to the last logged-in user's info when the service returns no current
			// user.
			if (userInfo == null) {
				userInfo = authService.getLastLoginedUserInfo();
			}
		}
		return userInfo;
	}

	/**
	 * get edge risk info
	 */
	public static String getEdgeInfo() {
		String edgeInfo = null;
		// 配置开关
		String edgeFaceYear = getConfig("AR_SCAN_FACE_EDGE_YEAR");
		// Risk analysis runs only when the config value equals "true", ignoring case; any other
		// value, including null, returns null without calling the analyzer.
		if ("true".equalsIgnoreCase(edgeFaceYear)) {
			try {
				Map<String, Object> extra = new HashMap<String, Object>();
				EdgeRiskResult result = EdgeRiskAnalyzer
						.getInstance(
								AlipayApplication.getInstance()
										.getApplicationContext())
						.getRiskResult("ar_bless_scan", extra, 1000);
				Logger.d(TAG, "getEdgeInfo: "
						+ (result != null ? result.toStringEx() : null));
				// Only a result with status 0 yields its sealed data; other statuses and caught
				// failures leave edgeInfo null.
				if (result != null && result.status == 0) {
					edgeInfo = result.sealedData;
				}
			} catch (Throwable e) {
				Logger.e(TAG, "getEdgeInfo exception", e);
			}
		}
		return edgeInfo;
	}

	/**
	 * @return 当前登录账号的联系人账号信息
	 */
	public static final ContactAccount getMyContactAccount() {
		SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
				.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(SocialSdkContactService.class.getName());
		String curUid = getCurUserId();
		ContactAccount contactAccount = null;
		if (contactService != null && curUid != null) {
			contactAccount = contactService.queryAccountById(curUid);
		}
		return contactAccount;
	}

	/**
	 * 获取本app的version
	 */
	public static String getProductVersion() {
		String versionName = null;
		try {
			Context context = AlipayApplication.getInstance()
					.getApplicationContext();
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// Reads the version name of the app's own package; any exception is logged and gives
			// null.
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			Logger.e(TAG, "failed to getProductVersion", e);
		}
		return versionName;
	}

	/**
	 * 封装从SP取String值的方法
	 */
	public static String getStringFromSp(Context context, String key,
			String defValue) {
		APSharedPreferences sp = SharedPreferencesManager.getInstance(context,
				AR_GROUP, Context.MODE_PRIVATE);
		// If the preference store is null, this returns null rather than defValue.
		return sp != null ? sp.getString(key, defValue) : null;
	}

	/**
	 * 判断用户是否新用户
	 * @return  boolean
	 */
	public static boolean isNewUser(Context context) {
		// A user counts as new while no non-empty value is stored under their key, so
		// setNewUserFlag with any non-empty value marks them as not new; a null context gives
		// false.
		return context == null ? false : TextUtils.isEmpty(getStringFromSp(
				context, (KEY_NEW_USER + getCurUserId()), null));
	}

	/**
	 * 打开一个uri
	 */
	public static void openGeneralUrl(String url) {
		// Urls starting with "alipays" go straight to the scheme service; every other url is
		// wrapped by openUrl.
		if (url.startsWith("alipays")) {
			openScheme(url);
		} else {
			openUrl(url);
		}
	}

	/**
	 * 通过SchemeService打开一个uri
	 */
	public static void openScheme(String url) {
		Uri uri = Uri.parse(url);
		SchemeService schemeService = (SchemeService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(SchemeService.class.getName());
		// Does nothing when the scheme service is not found.
		if (schemeService != null) {
			schemeService.process(uri);
		}
	}

	/**
	 * 打开一个H5页面
	 */
	public static void openUrl(String url) {
		// Null or empty urls are ignored.
		if (!TextUtils.isEmpty(url)) {
			SchemeService schemeService = (SchemeService) AlipayApplication
					.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(SchemeService.class.getName());
			// The target url is percent-encoded with Uri.encode so its own "?" and "&" stay inside
			// the final url parameter instead of splitting the outer query.
			Uri uri = Uri
					.parse("alipays://platformapi/startapp?appId=20000067&showTitleBar=YES&showToolBar=NO&appClearTop=false&url="
							+ Uri.encode(url));
			if (schemeService != null) {
				schemeService.process(uri);
			}
		}
	}

	/**
	 * 解析arcodeId
	 */
	public static Map parseARCode(String arcode) {
		// Always returns a non-null map, which is empty for null or empty input.
		Map params = new HashMap();
		if (!TextUtils.isEmpty(arcode)) {
			String[] values = arcode.split("&");
			if (values.length > 0) {
				String[] val = null;
				// Trace: "123&sceneId=5&x" gives arcodeId=123 (the first piece without "=" wins,
				// so "x" is dropped) and sceneId=5.
				for (String item : values) {
					if (!TextUtils.isEmpty(item)) {
						if (!item.contains("=")) {
							if (!params.containsKey("arcodeId")) {
								params.put("arcodeId", item);
							}
						} else {
							// Only the first two pieces are used: "a=b=c" maps a to b, while "a="
							// splits to one piece and is dropped.
							val = item.split("=");
							if (val.length > 1) {
								params.put(val[0], val[1]);
							}
						}
					}
				}
			}
		}
		return params;
	}

	/**
	 * 返回第一个能解析为数字的、不含"="的片段，否则返回-1
	 */
	public static long parseArCodeNew(String arcode) {
		// Trace: "abc&7&k=v" skips "abc" because it does not parse, then returns 7; when no piece
		// without "=" parses as a number, the result is -1.
		if (!TextUtils.isEmpty(arcode)) {
			String[] values = arcode.split("&");
			if (values.length > 0) {
				for (String item : values) {
					if (!TextUtils.isEmpty(item)) {
						if (!item.contains("=")) {
							try {
								// A NumberFormatException is swallowed so the loop moves on to the
								// next piece.
								return Long.parseLong(item);
							} catch (Exception e) {
							}
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * 解析InitParams
	 */
	public static Map parseInitParams(InitParams initParams) {
		Map map = new HashMap();
		if (initParams != null && initParams.params != null) {
			String arcodeId = initParams.params.getString("arcodeId");
			String factorId = initParams.params.getString("factorId");
			String sceneId = initParams.params.getString("sceneId");
			// arcodeId goes through parseARCode, so any key=value pairs embedded in it are merged
			// into the result.
			Map value = parseARCode(arcodeId);
			if (value != null) {
				map.putAll(value);
			}
			// Added after the arcode pairs, so a non-empty factorId or sceneId replaces a key of
			// the same name parsed out of arcodeId.
			if (!TextUtils.isEmpty(factorId)) {
				map.put("factorId", factorId);
			}
			if (!TextUtils.isEmpty(sceneId)) {
				map.put("sceneId", sceneId);
			}
			Logger.e(TAG, "parsed initParams result is " + map);
		}
		return map;
	}

	/**
	 * 把值放入SP中
	 */
	public static void putStringToSp(Context context, String key, String value) {
		APSharedPreferences sp = SharedPreferencesManager.getInstance(context,
				AR_GROUP, Context.MODE_PRIVATE);
		if (sp != null) {
			sp.putString(key, value);
			// Committed on every put, so each value is persisted before the method returns.
			sp.commit();
		}
	}

	/**
	 * 记录提示页已显示
	 */
	public static void setIntroDialogShown(Context mContext,
			ArIntroduceConfig arIntroduceConfig) {
		if (mContext != null && arIntroduceConfig != null) {
			// The stored value acts as a fingerprint title_start_stop; shouldShowIntroDialog
			// compares against this exact string.
			String value = arIntroduceConfig.title + "_"
					+ arIntroduceConfig.startTime + "_"
					+ arIntroduceConfig.stopTime;
			// One record per user under "eventKey_" plus the user id, overwritten by each new
			// config that is marked as shown.
			putStringToSp(mContext, ("eventKey_" + getCurUserId()), value);
		}
	}

	/**
	 * 设置用户是否是新用户
	 */
	public static void setNewUserFlag(Context context, String value) {
		if (context != null) {
			putStringToSp(context, (KEY_NEW_USER + getCurUserId()), value);
		}
	}

	/**
	 * 提示页是否需要显示
	 */
	public static boolean shouldShowIntroDialog(Context mContext,
			ArIntroduceConfig arIntroduceConfig) {
		if (mContext != null && arIntroduceConfig != null) {
			// The dialog is considered only when TimeUtils.matchTimestamp accepts the config's
			// start and stop times.
			if (TimeUtils.matchTimestamp(arIntroduceConfig.startTime,
					arIntroduceConfig.stopTime)) {
				String eventKey = "eventKey_" + getCurUserId();
				String value = arIntroduceConfig.title + "_"
						+ arIntroduceConfig.startTime + "_"
						+ arIntroduceConfig.stopTime;
				// Trace: stored "A_1_2", config now title A, start 1, stop 3 gives "A_1_3", which
				// differs, so the dialog shows again; an identical fingerprint returns false.
				if (!TextUtils.equals(value, getStringFromSp(mContext,
						eventKey, null))) {
					return true;
				}
			}
		}
		return false;
	}

}
