/*
 * Shared helpers for the fund screens: a lookup of color values and drawable IDs by status key,
 * builders that turn a Bundle or Map into key=value strings joined by &, display of a server
 * CommonResult, navigation to service pages, H5 pages or scheme links, and a check for unsigned
 * decimal numbers. openScene hands its special scene to openUrl, which routes http links to the H5
 * container on the top running app and anything else to SchemeService. The only shared state is
 * the static icon map, filled once when the class loads and only read afterwards.
 */
package com.alipay.mobile.fund.util;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 基金共同用
 *
 */
public class FundCommonUtil {

    /**
     * One map holds two kinds of int: GREEN, GRAY and RED hold ARGB colors from parseColor, the
     * other keys hold drawable resource IDs, so callers must know which kind a key returns.
     */
    private static Map<String, Integer> iconResMap = new HashMap<String, Integer>();
    static {
        iconResMap.put("GREEN", Color.parseColor("#108ee9"));
        iconResMap.put("GRAY", Color.parseColor("#333333"));
        iconResMap.put("RED", Color.parseColor("#ec1b3e"));
        iconResMap.put("OK_GREEN", R.drawable.info_ok);
        iconResMap.put("OK_GRAY", R.drawable.ok_gray);
        iconResMap.put("Fail_RED", R.drawable.info_fail);
        iconResMap.put("Calc_GRAY", R.drawable.calc_begin);
        iconResMap.put("Calc_GREEN", R.drawable.calc_finish);
        iconResMap.put("RMB_GRAY", R.drawable.profit_begin);
        iconResMap.put("RMB_GREEN", R.drawable.profit_finish);
        iconResMap.put("GRAY_GRAY", R.drawable.gray_gray);
        iconResMap.put("GRAY_GREEN", R.drawable.green_green);
        iconResMap.put("GRAY_RED", R.drawable.green_red);
        iconResMap.put("GREEN_RED", R.drawable.green_red);
        iconResMap.put("GREEN_GREEN", R.drawable.green_green);
        iconResMap.put("GREEN_GRAY", R.drawable.green_gray);
        iconResMap.put("RED_GRAY", R.drawable.red_gray);
        iconResMap.put("help", R.drawable.fund_main_about);
    }

    /**
     * Unknown or null keys return 0, which is neither a valid resource ID nor an opaque color;
     * checking containsKey first avoids unboxing a null Integer.
     */
    public static int getIconRes(String key) {
        int resId = 0;
        if (iconResMap.containsKey(key)) {
            resId = iconResMap.get(key);
        }
        return resId;
    }

    /**
     * 获取顶层Activity（若实现了ActivityResponsable）
     *
     * @param microApplicationContext
     * @return ActivityResponsable
     */
    public static ActivityResponsable getTopActivityResponsable(MicroApplicationContext microApplicationContext) {
        // instanceof is false for null as well, so both a missing top activity and one that does
        // not implement ActivityResponsable return null.
        Activity topActivity = microApplicationContext.getTopActivity().get();
        if (null != topActivity && topActivity instanceof ActivityResponsable) {
            return (ActivityResponsable) topActivity;
        }
        return null;
    }

    public static String buildQueryString(Bundle bundle) {
        // Null or empty bundles give an empty string, never null.
        if (bundle == null || bundle.isEmpty()) {
            return "";
        }
        String query = "";
        for (String key : bundle.keySet()) {
            // getString yields null for values that are not Strings, so such entries are skipped
            // just like empty keys or empty values.
            String val = bundle.getString(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                try {
                    // Keys and values are URL-encoded as UTF-8, so key q with value a b adds
                    // q=a+b&; order follows the bundle's key set.
                    query += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(val, "UTF-8") + "&";
                } catch (UnsupportedEncodingException ue) {
                    LoggerFactory.getTraceLogger().error("urlencoder", ue);
                }
            }
        }
        // Drops the single trailing separator left by the loop.
        if (query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }
        return query;
    }

    /**
     * Unlike buildQueryString, nothing is encoded and blank values are skipped; with quoted true,
     * {a=1, b= } yields a="1", and the final & is removed only when something was appended.
     */
    public static String buildParams(Map<String, String> params, boolean quoted) {
        StringBuilder result = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (StringUtils.isNotBlank(value)) {
                if (quoted) {
                    result.append(key).append("=").append("\"").append(value).append("\"").append("&");
                } else {
                    result.append(key).append("=").append(value).append("&");
                }
            }
        }
        if (result.length() > 0) {
            result.delete(result.length() - 1, result.length());
        }
        return result.toString();
    }

    /**
     * 展示结果，16148需用户确认是否继续
     *
     * @param result
     * @param microApplication
     */
    public static void showCommonResult(CommonResult result, MicroApplication microApplication) {
        // A null result is ignored. Code 16148 shows a dialog with no title, the result's view
        // text as message, and continue and cancel buttons wired to listeners holding the context
        // and app; any other code goes to CommonResultUtil.showErrorResult.
        if (result == null) {
            return;
        }
        if ("16148".equals(result.resultCode)) {
            MicroApplicationContext microApplicationContext = microApplication.getMicroApplicationContext();
            microApplicationContext.Alert(null, result.resultView, ResourcesUtil.getString(R.string.fund_continue), new ContinueClickListener(microApplicationContext, microApplication), ResourcesUtil.getString(R.string.cancel), new CancelClickListener(microApplicationContext, microApplication));
        } else {
            CommonResultUtil.showErrorResult(result, microApplication);
        }
    }





    /**
     * 按场景打开服务中心H5页面
     * app_yeb_a场景走单独的入口
     *
     * @param scene
     */
    public static void openScene(String scene) { // NOPMD
        // Only the exact scene app_yeb_a takes the fixed scheme link, which does not start with
        // http and so is handed to SchemeService inside openUrl.
        if (!TextUtils.isEmpty(scene) && scene.equals("app_yeb_a")) {
            String schema = "alipays://platformapi/startapp?appId=20000691&url=%2Fwww%2Fsrc%2Findex.html%3Fscene%3Dapp_yeb_a%23%2FhallIndex";
            openUrl(schema);

        } else {
            Bundle params = new Bundle();
            StringBuilder uBuilder = new StringBuilder();
            // Other scenes build a router URL; the scene is appended as given, without URL
            // encoding, followed by the OS name and product version.
            uBuilder.append("https://service.example/router.htm?");
            uBuilder.append("scene=").append(scene).append("&osInfo=android&");
            uBuilder.append("appVer=").append(AppInfo.getInstance().getmProductVersion());

            // u carries the URL, and st and sb are passed as YES and NO, the same flag values
            // openUrl puts in its H5 bundle.
            params.putString("u", uBuilder.toString());
            params.putString("st", "YES");
            params.putString("sb", "NO");
            try {
                // A failed app load is logged and swallowed, so the caller gets no signal.
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000032", "20000067", params);
            } catch (AppLoadException e) {

                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }

    /**
     * 打开链接：http开头走H5容器，其它交给Scheme服务
     *
     * @param url
     */
    public static void openUrl(String url) { // NOPMD
        // Null links are ignored. The prefix test is case-sensitive and also matches https.
        if (url != null) {
            if (url.startsWith("http")) {
                MicroApplication topApp = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
                // Without a running top app the H5 page is not opened and nothing is reported.
                if (null != topApp) {
                    H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());

                    Bundle bundle = new Bundle();
                    bundle.putString("sb", "NO");
                    bundle.putString("st", "YES");
                    // Blank input falls back to about:blank, and dt is set to null so no title is
                    // passed.
                    bundle.putString("u", StringUtils.isBlank(url) ? "about:blank" : url);
                    bundle.putString("dt", null);
                    H5Bundle h5Bundle = new H5Bundle();
                    h5Bundle.setParams(bundle);
                    h5Service.startPage(topApp, h5Bundle);
                }
            } else {
                // 钱包内部页面
                SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                // If no SchemeService is registered, the link is dropped without notice.
                if (null != schemeService) {
                    schemeService.process(Uri.parse(url));
                }
            }
        }
    }

    /**
     * is number
     *
     * @param str
     * @return boolean
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }

        // matches needs the whole string to fit: positive integers without leading zeros, or
        // decimals with digits on both sides of one dot; 12, 3.50 and 0.05 pass, while 0, 012, -3,
        // .5 and 1e3 fail.
        return str.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))");
    }


}
