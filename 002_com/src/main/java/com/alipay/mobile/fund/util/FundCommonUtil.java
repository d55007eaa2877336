/*
 * Static helpers shared by the fund screens: layout measurements, state-to-color or drawable
 * lookups, list and map searches, query-string and URL building, and routing of URLs to H5 pages
 * or schemes. getHomePageUrl and getYebOpenAccountUrl prefer a non-empty switch-config value over
 * a built-in default. openUrl2 and appendBundleParams feed buildQueryString's output into
 * openUrlOrScheme. In getStatusBarHeight, getHomePageUrl and getYebOpenAccountUrl, failures are
 * logged and a default is returned instead of throwing.
 */
package com.alipay.mobile.fund.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TrafficSwitchItemPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.EntryStringTrafficSwitchItemPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FundCommonUtil {
    /**
     * Filled once by the static block. It maps state names to either a color int or a drawable
     * resource id, so the caller must know which kind a given state returns.
     */
    private static Map stateResources = new HashMap();

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform has no such dimen; 50 pixels is then used,
            // as it is when the resource lookup throws.
            if (resourceId != 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 50;
            }
        } catch (Exception e) {
            logError(e.getMessage());
            statusBarHeight = 50;
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, float f) {
        // Adds 0.5 before truncating to round to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getStateResource(String state) {
        // An unknown or null state yields 0, which callers can test for before using the value as
        // a color or resource id.
        if (stateResources.containsKey(state)) {
            return ((Integer) stateResources.get(state)).intValue();
        }
        return 0;
    }

    public static ActivityResponsable getTopResponsable(MicroApplicationContext microApplicationContext) {
        ActivityResponsable responsiabler;
        // The referenced activity may be null; a null activity and one that is not an
        // ActivityResponsable both produce null.
        Activity activity = microApplicationContext.getTopActivity().get();
        if (activity == null || !(activity instanceof ActivityResponsable)) {
            responsiabler = null;
        } else {
            responsiabler = (ActivityResponsable) activity;
        }
        return responsiabler;
    }

    /**
     * Linear scan that returns the value of the first entry whose key equals key, or null when
     * none does; key must be non-null.
     */
    public static TrafficSwitchItemPB findTrafficSwitchItem(List<EntryStringTrafficSwitchItemPB> list, String key) {
        int index = 0;
        while (true) {
            if (index >= list.size()) {
                return null;
            }
            if (key.equals(list.get(index).key)) {
                return list.get(index).value;
            }
            index++;
        }
    }

    public static String getHomePageUrl() {
        // Used unless the WEALTH_FUND_H5_HOMEPAGE_URL switch holds a non-empty value; a failing
        // config read is logged and this default is kept.
        String homePageURLStr = "alipays://platformapi/startapp?appId=60000126&titleBarColor=16732970&pullRefresh=YES&canPullUp=NO&bounceTopColor=16732970&lpc=16777215&lhc=16777215&showProgress=NO&url=%2Fwww%2Fhome_page.html";
        try {
            String configValue = SwitchConfigUtils.getConfigValue("WEALTH_FUND_H5_HOMEPAGE_URL");
            if (!TextUtils.isEmpty(configValue)) {
                homePageURLStr = configValue;
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
        try {
            logDebug("add uid start ...");
            Uri uriHomePage = Uri.parse(homePageURLStr);
            // This is the same URL with its query stripped. The loop below re-appends each
            // parameter in its original order, so only the url parameter changes.
            Uri homeUri = Uri.parse(homePageURLStr).buildUpon().clearQuery().build();
            String urlvalue = uriHomePage.getQueryParameter("url");
            // If the url parameter is absent, urlvalue is null, so decoding throws and the catch
            // returns homePageURLStr unchanged.
            String urlvalueDecode = URLDecoder.decode(urlvalue);
            boolean isUrlvalueEmpty = TextUtils.isEmpty(urlvalue);
            // Append the current user id to the embedded page url
            String newurlValue;
            if (!isUrlvalueEmpty) {
                if (-1 == urlvalueDecode.indexOf("?")) {
                    newurlValue = urlvalueDecode + "?userId=" + getCurrentUserId();
                } else {
                    newurlValue = urlvalueDecode + "&userId=" + getCurrentUserId();
                }
            } else {
                newurlValue = urlvalueDecode;
            }
            Iterator iterator = uriHomePage.getQueryParameterNames().iterator();
            while (iterator.hasNext()) {
                String paramName = iterator.next().toString();
                String paramValue = uriHomePage.getQueryParameter(paramName);
                if ("url".equals(paramName)) {
                    paramValue = newurlValue;
                }
                // appendQueryParameter encodes the value, so the decoded inner url goes back into
                // the query in encoded form.
                homeUri = homeUri.buildUpon().appendQueryParameter(paramName, paramValue).build();
            }
            logDebug("homeUriAppendedUserid =" + homeUri.toString());
            return homeUri.toString();
        } catch (Throwable th) {
            logError(th.getMessage());
            // Any failure in parsing or rebuilding returns the chosen URL without the user id.
            return homePageURLStr;
        } finally {
            logDebug("add uid end ...");
        }
    }

    public static String buildQueryString(Bundle args) {
        String query = "";
        if (args == null || args.isEmpty()) {
            return query;
        }
        for (String key : args.keySet()) {
            String val = args.getString(key);
            // Pairs with an empty key or value are skipped, including non-string values, for which
            // getString returns null; {a:"1", b:""} gives a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                try {
                    query = query + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(val, "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    // A failing encode drops only that pair, and the loop continues.
                    LoggerFactory.getTraceLogger().error("urlencoder", e);
                }
            }
        }
        if (!query.endsWith("&")) {
            return query;
        }
        // Removes the single trailing & left by the last appended pair.
        return query.substring(0, query.length() - 1);
    }

    public static String getEntryValue(MapStringString entryArr, String entryKey) {
        // A null map, a null entry list or no entries all return null, as does a key with no
        // match; the first matching entry wins.
        if (entryArr == null || entryArr.entries == null || entryArr.entries.size() == 0) {
            return null;
        }
        List<EntryStringString> entries = entryArr.entries;
        int i = 0;
        while (i < entries.size()) {
            if (!entryKey.equals(entries.get(i).key)) {
                i++;
            } else {
                return entries.get(i).value;
            }
        }
        return null;
    }

    public static String buildParamString(Map<String, String> paramMap, boolean quotationMark) {
        StringBuilder sb = new StringBuilder();
        for (String key : paramMap.keySet()) {
            String value = paramMap.get(key);
            // Blank values are left out entirely. With quotationMark true, {k:"v"} gives k="v";
            // otherwise it gives k=v. Pair order follows paramMap's key iteration order.
            if (StringUtils.isNotBlank(value)) {
                if (quotationMark) {
                    sb.append(key).append("=\"").append(value).append("\"&");
                } else {
                    sb.append(key).append("=").append(value).append("&");
                }
            }
        }
        if (sb.length() > 0) {
            // Drops the final &; an all-blank map returns an empty string.
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void handleCommonResult(CommonResult result, MicroApplication microApp) {
        if (result != null) {
            // This result code gets a two-button alert whose continue and cancel listeners receive
            // the context and app. Every other non-null result goes to the shared error display,
            // and null is ignored.
            if ("16148".equals(result.resultCode)) {
                MicroApplicationContext microAppContext = microApp.getMicroApplicationContext();
                microAppContext.Alert(null, result.resultView, ResourcesUtil.getString(R.string.fund_continue), new SubcardRemoveListener(microAppContext, microApp), ResourcesUtil.getString(R.string.cancel), new FinishAppClickListener(microAppContext, microApp));
                return;
            }
            CommonResultUtil.showErrorResult(result, microApp);
        }
    }

    public static void openUrl2(String url, Bundle extras) {
        // A null url is only logged; otherwise extras are added to its query before routing.
        if (url == null) {
            LoggerFactory.getTraceLogger().warn("FundCommonLog", "info=" + "openUrl() .... url == null");
            return;
        }
        openUrlOrScheme(appendBundleParams(url, extras));
    }

    public static boolean isInCouponRange(float amount, Coupon coupon) {
        // Both limits are inclusive and are parsed from strings on each call. Amount 50 with
        // limits 10 and 100 is in range, and so are 10 and 100 themselves. A non-numeric limit
        // makes Float.valueOf throw NumberFormatException.
        return amount >= Float.valueOf(coupon.lowerLimit).floatValue() && amount <= Float.valueOf(coupon.upperLimit).floatValue();
    }

    public static String getYebOpenAccountUrl() {
        String yebOpenAccountURLStr = "https://render.wealth.example/p/f/yeb_open_account/welcome.html?__webview_options__=canPullDown%3dNO";
        try {
            // A non-empty WEALTH_OPEN_YEB_ACCOUNT_ADDRESS switch value replaces the default; a
            // failing read returns the default.
            String configValue = SwitchConfigUtils.getConfigValue("WEALTH_OPEN_YEB_ACCOUNT_ADDRESS");
            if (!TextUtils.isEmpty(configValue)) {
                return configValue;
            }
            return yebOpenAccountURLStr;
        } catch (Exception e) {
            logError(e.getMessage());
            return yebOpenAccountURLStr;
        }
    }

    public static String appendBundleParams(String url, Bundle params) {
        // A null url, a null bundle or an empty bundle returns url untouched.
        if (url == null || params == null || params.size() <= 0) {
            return url;
        }
        String params2 = buildQueryString(params);
        // Joins with ? when url has no query and with & otherwise: a/b plus x=1 gives a/b?x=1, and
        // a/b?y=2 gives a/b?y=2&x=1.
        if (-1 == url.indexOf("?")) {
            return url + "?" + params2;
        }
        return url + "&" + params2;
    }

    public static void openSceneRouter(String scene) {
        // Every scene other than app_yeb_a, including null and empty, goes to the router page
        // inside a started app with the app version appended; only app_yeb_a opens a fixed scheme
        // instead.
        if (TextUtils.isEmpty(scene) || !scene.equals("app_yeb_a")) {
            Bundle params = new Bundle();
            params.putString("u", "https://support.wealth.example/router.htm?scene=" + scene + "&osInfo=android&appVer=" + AppInfo.getInstance().getmProductVersion());
            params.putString("st", "YES");
            params.putString("sb", "NO");
            try {
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000032", "20000067", params);
                return;
            } catch (AppLoadException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
                return;
            }
        } else {
            openUrlOrScheme("alipays://platformapi/startapp?appId=20000691&url=%2Fwww%2Fsrc%2Findex.html%3Fscene%3Dapp_yeb_a%23%2FhallIndex");
        }
    }

    /**
     * Returns null when the account service is unavailable.
     */
    private static String getCurrentUserId() {
        AccountService accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
        String userId = null;
        if (accountService != null) {
            userId = accountService.getCurrentLoginUserId();
        }
        return userId;
    }

    public static void openUrlOrScheme(String url) {
        if (url != null) {
            // The http prefix also matches https. Such URLs open as an H5 page on top of the
            // running app, and nothing opens if no app is running; all other strings go to the
            // scheme service, if present.
            if (url.startsWith("http")) {
                MicroApplication topApp = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
                if (topApp != null) {
                    H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                    Bundle params = new Bundle();
                    params.putString("sb", "NO");
                    params.putString("st", "YES");
                    params.putString("u", StringUtils.isBlank(url) ? "about:blank" : url);
                    params.putString("dt", null);
                    H5Bundle bundle = new H5Bundle();
                    bundle.setParams(params);
                    h5Service.startPage(topApp, bundle);
                    return;
                }
                return;
            }
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            if (schemeService != null) {
                schemeService.process(Uri.parse(url));
            }
        }
    }

    /**
     * Both log helpers prefix the message with info= under the FundCommonLog tag, so a null
     * message logs as info=null.
     */
    public static void logDebug(String info) {
        LoggerFactory.getTraceLogger().debug("FundCommonLog", "info=" + info);
    }

    public static void logError(String info) {
        LoggerFactory.getTraceLogger().error("FundCommonLog", "info=" + info);
    }

    public static boolean isValidAmount(String inputString) {
        // Only non-empty positive decimals without leading zeros pass. For example 12, 12.5 and
        // 0.05 pass, while 0, 1., 012 and -1 fail. 0.0 fails.
        return (StringUtils.isEmpty(inputString) || (StringUtils.isNotEmpty(inputString) && !inputString.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]*[1-9][0-9]*))"))) ? false : true;
    }

    static {
        // The first three keys hold parsed color ints and every later key holds a drawable
        // resource id. Keys are case-sensitive, so lookups must match them exactly.
        stateResources.put("GREEN", Integer.valueOf(Color.parseColor("#108ee9")));
        stateResources.put("GRAY", Integer.valueOf(Color.parseColor("#333333")));
        stateResources.put("RED", Integer.valueOf(Color.parseColor("#ec1b3e")));
        stateResources.put("OK_GREEN", Integer.valueOf(R.drawable.info_ok));
        stateResources.put("OK_GRAY", Integer.valueOf(R.drawable.ok_gray));
        stateResources.put("Fail_RED", Integer.valueOf(R.drawable.info_fail));
        stateResources.put("Calc_GRAY", Integer.valueOf(R.drawable.calc_begin));
        stateResources.put("Calc_GREEN", Integer.valueOf(R.drawable.calc_finish));
        stateResources.put("RMB_GRAY", Integer.valueOf(R.drawable.profit_begin));
        stateResources.put("RMB_GREEN", Integer.valueOf(R.drawable.profit_finish));
        stateResources.put("GRAY_GRAY", Integer.valueOf(R.drawable.gray_gray));
        stateResources.put("GRAY_GREEN", Integer.valueOf(R.drawable.green_green));
        stateResources.put("GRAY_RED", Integer.valueOf(R.drawable.green_red));
        stateResources.put("GREEN_RED", Integer.valueOf(R.drawable.green_red));
        stateResources.put("GREEN_GREEN", Integer.valueOf(R.drawable.green_green));
        stateResources.put("GREEN_GRAY", Integer.valueOf(R.drawable.green_gray));
        stateResources.put("RED_GRAY", Integer.valueOf(R.drawable.red_gray));
        stateResources.put("help", Integer.valueOf(R.drawable.fund_main_about));
    }
}
