/*
 * Builds and dispatches the scheme URLs used by the stock pages, choosing the route by the host
 * that StockCompat reports. getSchemeParam supplies optional query fragments for the stock detail
 * URL. process sends a URL to the framework SchemeService, or, in the Alipay host, hands any URL
 * that is not alipays to processToH5, which starts an app with the URL in a Bundle. replaceUrl
 * rewrites scheme prefixes and H5 app IDs so that a URL written for one host works in the other.
 */
package com.belrovia.wealth.stockcommon.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.net.URLEncoder;

public class SchemeUtils {
    private static final String TAG = "SchemeUtils";
    private static final String ALIPAY_PREFIX = "alipays";
    private static final String WEALTH_PREFIX = "afwealth";
    private static final String ALIPAYH5APPID = "66666722";
    private static final String WEALTHH5APPID = "98000025";

    public static String getMarketChartDetailSchema() {
        return Constants.TEMPLATE_PARAM_MARKET_CHART_ACTION_URL_DEFAULT_PREFIX
                + Constants.getStockAppId() + "&actionType=marketTrend&templateScene"
                + "=" + "ALIPAY_STOCK_MARKET_TREND_DETAIL";
    }

    /**
     * Returns "&key=value", or an empty string when either part is null or empty, so callers can
     * append the result without checks; ("market", "HK") gives "&market=HK". The value is appended
     * as given, without encoding.
     */
    public static String getSchemeParam(String key, String value) {
        if (TextUtils.isEmpty((CharSequence) key)) {
            return "";
        }
        if (TextUtils.isEmpty((CharSequence) value)) {
            return "";
        }
        return "&" + key + "=" + value;
    }

    public static String getStockDetailScheme(String stockId, String stockType, String market, String symbol, String stockName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("alipays://platformapi/startapp?appId=20000134&actionType=stockdetail");
        stringBuilder.append(SchemeUtils.getSchemeParam("stockId", stockId));
        stringBuilder.append(SchemeUtils.getSchemeParam("stockType", stockType));
        stringBuilder.append(SchemeUtils.getSchemeParam("market", market));
        stringBuilder.append(SchemeUtils.getSchemeParam("symbol", symbol));
        // Only the name is URL-encoded, since it may hold spaces or non-ASCII text; the
        // one-argument URLEncoder.encode uses the platform default charset.
        stringBuilder.append(SchemeUtils.getSchemeParam("name", TextUtils.isEmpty(stockName) ? "" : URLEncoder.encode(stockName)));
        return stringBuilder.toString();
    }

    private static boolean isInternalSchema(String scheme) {
        if (scheme.startsWith(ALIPAY_PREFIX)) {
            return true;
        }
        return false;
    }

    /**
     * Empty input is only logged, and the tag falls back to the class name. The Wealth host sends
     * every URL to SchemeService. The Alipay host sends only alipays URLs there and opens the rest
     * in H5. If neither host flag is set, the call does nothing.
     */
    public static void process(String scheme, String logTag) {
        if (TextUtils.isEmpty((CharSequence) scheme)) {
            if (TextUtils.isEmpty((CharSequence) logTag)) {
                logTag = "SchemeUtils";
            }
            LoggerFactory.getTraceLogger().debug(logTag, "url is empty.");
            return;
        }
        // The service is looked up again on every call, and the result is used without a null
        // check.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (StockCompat.isWealth()) {
            schemeService.process(Uri.parse(scheme));
            return;
        }
        if (StockCompat.isAlipay()) {
            if (isInternalSchema(scheme)) {
                schemeService.process(Uri.parse(scheme));
                return;
            }
            SchemeUtils.processToH5(scheme);
            return;
        }
    }

    public static void processToH5(String url) {
        Bundle params = new Bundle();
        params.putBoolean("sb", false);
        params.putBoolean("st", true);
        params.putBoolean("readTitle", true);
        // The target URL goes under key "u", next to the fixed boolean flags above, and all of
        // them go to the app started below.
        params.putString("u", url);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(Constants.getStockAppId(), "20000067", params);
    }

    public static String replaceUrl(String oriUrl) {
        return SchemeUtils.replaceUrl(oriUrl, false);
    }

    public static String replaceUrl(String oriUrl, boolean needUrlEncode) {
        String ret = oriUrl;
        if (!TextUtils.isEmpty((CharSequence) oriUrl)) {
            if (StockCompat.isAlipay()) {
                ret = ret.replace("afwealth://", "alipays://").replace(WEALTHH5APPID, ALIPAYH5APPID);
            } else {
                ret = ret.replace("alipays://", "afwealth://").replace(ALIPAYH5APPID, WEALTHH5APPID);
            }
            if (needUrlEncode) {
                ret = URLEncoder.encode(ret);
            }
        }
        return ret;
    }
}
