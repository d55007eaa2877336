/*
 * Carries out the routes that the route server returns. routeRouteRes parses the route list and
 * tries each entry in turn until one reports that it was handled. native entries go to the scheme
 * service, mspay entries become a quoted key=value order string booted in the phone cashier with a
 * MsPayCallback, and web or webview entries open the URL. After a successful payment MsPayCallback
 * calls onPayResult, which parses the cashier's result and starts a result page when
 * return_caller_result is present. All methods are static and share no state.
 */
package com.alipay.mobile.scan.service;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.scan.biz.PayInfo;
import com.alipay.mobile.scan.biz.RouteInfo;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CodeHandler {
	public static final String TAG = "CodeHandler";

	public CodeHandler() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Nothing happens when routeRes is null or not successful. Entries are tried from the first,
	 * so with [native, web] the web entry runs only if the native scheme was not processed.
	 */
	public static void routeRouteRes(RouteRes routeRes) {
		if (routeRes != null && routeRes.success) {
			List<RouteInfo> routeInfos = RouteInfo.createListFromJson(routeRes.routeInfos);
			if (routeInfos != null) {
				for (int i = 0; i < routeInfos.size(); i++) {
					boolean httpResponse = isItemCanRoute(routeInfos.get(i));
					if (httpResponse) {
						break;
					}
				}
			}
		}
	}



    /**
     *
     * @param routeInfo
     * @return true if routeInfo can be handled.
     */
	private static boolean isItemCanRoute(RouteInfo routeInfo) {
		// Method names are compared ignoring case. A null entry or an unknown method returns
		// false, so the loop moves on to the next entry.
		if (routeInfo != null) {
			if (routeInfo.getMethod().equalsIgnoreCase("native")) {
				return nativeHandle(routeInfo.getUri());
			} else if (routeInfo.getMethod().equalsIgnoreCase("mspay")) {
			    return msPayHandle(routeInfo.getUri());
			} else if (routeInfo.getMethod().equalsIgnoreCase("web")
					|| routeInfo.getMethod().equalsIgnoreCase("webview")) {
				return webViewHandle(routeInfo.getUri());
			}
		}
		return false;
	}

	/**
	 * Returns false, so the next route is tried, when the cashier service is absent or the uri
	 * does not parse into a PayInfo. Otherwise it returns true as soon as the cashier is booted,
	 * before the payment's outcome is known.
	 */
	private static boolean msPayHandle(String uri) {
        PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (phoneCashierServcie == null) {
            return false;
        }
        ScanLogger.debug2(TAG, "msPayHandle(" + uri + ")");
        ScanLogger.debug2(TAG, "Start to invoke Mspay app: " + System.currentTimeMillis());
        PayInfo pInfo = JSON.parseObject(uri, PayInfo.class);
        if (pInfo == null) {
            return false;
        }
        // Every value is wrapped in double quotes and pairs are joined with &, e.g.
        // source_id="…"&display_pay_result="true"&trade_no="123". Values are appended as given.
        StringBuilder sb = new StringBuilder();
        sb.append("source_id=\"20000053\"");
        sb.append("&display_pay_result=\"true\"");

        // Each standard field is added only when non-empty. subBizType is sent under the key
        // biz_sub_type.
        if (!TextUtils.isEmpty(pInfo.getTradeNo())) {
            sb.append("&trade_no=\"").append(pInfo.getTradeNo()).append("\"");
        }
        if (!TextUtils.isEmpty(pInfo.getBizType())) {
            sb.append("&biz_type=\"").append(pInfo.getBizType()).append("\"");
        }
        if (!TextUtils.isEmpty(pInfo.getSubBizType())) {
            sb.append("&biz_sub_type=\"").append(pInfo.getSubBizType()).append("\"");
        }
        if (!TextUtils.isEmpty(pInfo.getBizcontext())) {
            sb.append("&bizcontext=\"").append(pInfo.getBizcontext()).append("\"");
        }

        Map<String, String> extInfos=pInfo.getExtInfos();
        // Extra pairs go out under their own key names, in the map's iteration order. A pair with
        // an empty key or an empty value is skipped.
        if (extInfos != null && !extInfos.isEmpty()) {
            Set<String> keySet = extInfos.keySet();
            for (String key : keySet) {
                String value = extInfos.get(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    sb.append("&").append(key).append("=\"").append(value).append("\"");
                }
            }
        }
        // add app info
        Map<String, String> appInfoParamsMap = ScanUtils.getAppInfoParams();
        if (!appInfoParamsMap.isEmpty()) {
            // The map's toString form is flattened: braces become spaces, quotes are dropped,
            // commas become ^, and then all spaces are removed. {a=1, b=2} becomes " a=1^ b=2 "
            // and then a=1^b=2, sent as appenv="a=1^b=2". A space inside a value is lost as well.
            String appInfoParams = appInfoParamsMap.toString().replace('{', ' ')
                    .replace('}', ' ').replaceAll("\"", "")
                    .replaceAll(",", "^").replaceAll(" ", "");
            sb.append("&").append("appenv").append("=\"")
            .append(appInfoParams).append("\"");
        }
        ScanLogger.debug2(TAG, "msPayHandle : " + "the output parameters to wallet is (" + sb.toString() + ")");
        // The cashier reports the payment outcome back through a new MsPayCallback.
        phoneCashierServcie.boot(sb.toString(),new MsPayCallback());
        return true;
	}

	private static boolean nativeHandle(String uri) {
		ScanLogger.debug2(TAG, "Start to invoke native app: " + System.currentTimeMillis());
		SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
		// The scheme service returns 0 when it processed the uri; any other code makes this route
		// count as unhandled, so the next entry is tried.
		int process = schemeService.process(Uri.parse(uri));
		ScanLogger.debug2(TAG, "after invoke native app, ret: " + process);
        if(process != 0) {
            return false;
        }
        return true;
	}

	/***
	 * 1.根据返回页面的结果，选择是否是否需要唤起支付结果页
	 * 2.启动支付结果页面。
	 * @param result
	 */
    static void onPayResult(String result) {
        if (!TextUtils.isEmpty(result)) {

            // The result is split on & into items of the form key="value". The key ends before the
            // first =, and the value skips the = and the opening quote and drops the last
            // character. a="x%20y" gives key a and value x%20y, which URL-decodes as UTF-8 to "x
            // y".
            String[] keyValue = result.split("&");
            HashMap<String, String> map = new HashMap<String, String>();
            for (String item : keyValue) {
                int split = item.indexOf("=");
                String key = item.substring(0, split);
                String value = item.substring(split + 2, item.length() - 1);
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ScanLogger.debug2(TAG, e.toString());
                }
                map.put(key, value);
            }
            // The page starts only when return_caller_result is present and non-empty. The whole
            // raw result string, not the parsed map, is passed on as payResult.
            String callUri = map.get("return_caller_result");

            if (!TextUtils.isEmpty(callUri)) {
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "showSuccPage");
                bundle.putString("payResult", result);
                AlipayApplication.getInstance().getMicroApplicationContext()
                        .startApp("10000007", "20000056", bundle);
                ScanLogger.debug2(TAG, "onPaySuccess:" + bundle.toString());
            }

        }
    }

	private static boolean webViewHandle(String uri) {
		ScanLogger.debug2(TAG, "webViewHandle start to invoke H5 app");
		// The route always counts as handled once the URL is passed on, so entries after a web
		// entry are never tried.
		ScanUtils.openAlipayWebUrl(uri);
		return true;
	}
}
