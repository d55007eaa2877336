package com.belrovia.wealth.stockcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.MainConstants;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class JumpHelper {

	/**
	 * Prefix that wraps an encoded H5 URL as the url parameter of a startApp scheme. It is built
	 * once at class load, so the header reflects StockCompat at that moment.
	 */
	private static final String H5_URL_STR = CommonUtils.getSchemaHeader()
            + "://platformapi/startApp?appId=60000019&url=";

	public static void JumpSignSchemaUrl(String type, String instId, String code) {
		// A null type or instId does nothing. code is appended only for "buy" and "sell", and no
		// value is URL-encoded.
		if (type == null || instId == null) {
			return;
		}
		String url;
		if ("buy".equals(type) || "sell".equals(type)) {
			// Example: type "buy", instId "X1", code "600000" ends with
			// "...&type=buy&instId=X1&code=600000". processSchema then starts that app with these
			// values in its bundle.
			url = CommonUtils.getSchemaHeader() + "://platformapi/startapp?appId=20001089&action=sign_url&type=" + type + "&instId="
					+ instId + "&code=" + code;
		} else {
			url = CommonUtils.getSchemaHeader() + "://platformapi/startapp?appId=20001089&action=sign_url&type=" + type + "&instId="
					+ instId;
		}
		JumpHelper.processSchema(url);
	}

	private static void JumpToOutterH5(String url) {
		// Opens the URL in the H5 container app. The boolean flags and the "u" key are read by the
		// started app.
		Bundle params = new Bundle();
		params.putBoolean("sb", false);
        params.putBoolean("st", true);
		params.putBoolean("readTitle", false);
        params.putString("u", url);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(
                "20000134", "20000067", params);
	}

	public static Bundle getParams(Uri uri) {
		// Maps each query name to uri.getQueryParameter(key), its first decoded value. Keys keep
		// the order of first appearance.
		Bundle bundle = new Bundle();
		Iterator<String> iterator = getQueryParameterNames(uri).iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			bundle.putString(key, uri.getQueryParameter(key));
		}
		return bundle;
	}

	public static Set getQueryParameterNames(Uri uri) {
		// Splits the raw encoded query on '&' and '=' itself, and decodes each name. Trace for
		// "a=1&b&c=3": "a" from 0..1, then "b" (its '=' search lands past the next '&'), then "c".
		// pos reaches 10, at or past length 9, and the set {a,b,c} is returned. Repeated names
		// collapse to one entry.
		String query = uri.getEncodedQuery();
		if (query == null) {
			return Collections.emptySet();
		}
		Set names = new LinkedHashSet();
		int pos = 0;
		while (true) {
			int end = query.indexOf('&', pos);
			if (end == -1) {
				end = query.length();
			}
			int separator = query.indexOf('=', pos);
			// An '=' after the current '&' belongs to a later pair, so a name without '=' takes
			// its whole segment.
			if (separator > end || separator == -1) {
				separator = end;
			}
			String name = query.substring(pos, separator);
			names.add(Uri.decode(name));

			// Moves past the '&'. A trailing '&' also ends the loop here, so it adds no extra
			// name.
			pos = end + 1;
			if (pos >= query.length()) {
				return Collections.unmodifiableSet(names);
			}
		}
	}

	public static void jumpToH5(String url, String trace_id) {
		Bundle params = new Bundle();
		// Same launch as JumpToOutterH5, plus a "dt" entry only when a trace id is given.
		if (!TextUtils.isEmpty(trace_id)) {
			params.putString("dt", trace_id);
		}
		params.putBoolean("sb", false);
        params.putBoolean("st", true);
		params.putBoolean("readTitle", false);
        params.putString("u", url);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(
                "20000134", "20000067", params);
	}

	public static void jumpToH5AddHeader(String url, boolean addHeader) {

		if (url == null || TextUtils.isEmpty(url)) {
			return;
		}
		LoggerFactory.getTraceLogger().warn("H5Url", url);
		// With addHeader, the whole URL is URL-encoded (platform default charset) into H5_URL_STR.
		// processSchema then starts that app with the encoded URL as its "url" parameter. Without
		// it, processSchema routes the URL directly, so an http(s) URL opens the H5 container.
		if (addHeader) {
			url = H5_URL_STR + URLEncoder.encode(url);
			JumpHelper.processSchema(url);
		} else {
			JumpHelper.processSchema(url);
		}

	}

	public static void jumpToSearch() {
		// Both search overloads send the search scheme through the SchemeService path rather than
		// the appId bundle path.
		processSchemaUrl(MainConstants.getSearchScheme());
	}

	public static void jumpToSearch(String keyWord) {
		processSchemaUrl(MainConstants.getSearchScheme(keyWord));
	}

	/**
	 * 跳转schema 支持 action 也支持外部的H5 route路由 subapp 会根据需要 传递bundle
	 */
	public static void processSchema(String url) {
		// The http/https test is case-sensitive and only matches at index 0. For other URLs every
		// query parameter, appId included, goes into the bundle. The app starts with an empty
		// source id, and a URL without appId does nothing. Parse or start failures are logged, not
		// thrown.
		if (!TextUtils.isEmpty(url)) {
			if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
				JumpToOutterH5(url);
			} else {
				try {
					Bundle bundle = getParams(Uri.parse(url));
					String appId = bundle.getString("appId");
					if (!TextUtils.isEmpty(appId)) {
						LauncherApplicationAgent.getInstance()
								.getMicroApplicationContext()
								.startApp("", appId, bundle);
					}
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().warn("JumpUtil", e);
				}
			}
		}
	}

	public static void processSchemaUrl(String url) {
		// Unlike processSchema, non-HTTP URLs go whole to the SchemeService, which reads their
		// parameters itself.
		if (!TextUtils.isEmpty(url)) {
			if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
				JumpToOutterH5(url);
			} else {
				SchemeService schemeService = (SchemeService) AlipayApplication
						.getInstance().getMicroApplicationContext()
						.findServiceByInterface(SchemeService.class.getName());
				schemeService.process(Uri.parse(url));
			}
		}
	}

	/**
	 * Starts an activity of the given class with the given extras.
	 */
    public static void startActivity(Bundle params, Class theClass) {
        // With no context, the top activity found through the micro-application context is used as
        // the fallback.
        startActivity(params, theClass, null);
    }
	
	public static void startActivity(Bundle params, Class theClass, Context context) {

		MicroApplicationContext microApplicationContext = AlipayApplication
				.getInstance().getMicroApplicationContext();
		// Built on the application context, so the launch is always routed through a micro
		// application, never through a raw startActivity call.
		Intent intent = new Intent(AlipayApplication.getInstance()
				.getApplicationContext(), theClass);

		if (params != null) {
			intent.putExtras(params);
		}

		// The top running app is preferred whenever one exists, and any supplied context is then
		// ignored.
		if (microApplicationContext.findTopRunningApp() != null) {
			microApplicationContext.startActivity(
					microApplicationContext.findTopRunningApp(), intent);

		} else {
		    // Only when the caller passed no context is the top activity consulted. Its weak
		    // reference may already be cleared, leaving context null.
		    if (context == null) {
                WeakReference<Activity> activityRef = microApplicationContext.getTopActivity();
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    context = activity;
                }
            }
		    // If no usable BaseActivity or BaseFragmentActivity with a non-null
		    // ActivityApplication is found, nothing is started and nothing is reported.
		    if (context != null && ((context instanceof BaseActivity) || (context instanceof BaseFragmentActivity))) {
		        ActivityApplication app = null;
		        if (context instanceof BaseActivity) {
		            app = ((BaseActivity) context).getActivityApplication();
		        } else if (context instanceof BaseFragmentActivity) {
		            app = ((BaseFragmentActivity) context).getActivityApplication();
		        }
		        if (app != null) {
		            microApplicationContext.startActivity(app, intent);
		        }
		    }
		}
	}

}
