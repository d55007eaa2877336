/*
 * Carries out the routes returned by the scan gateway. routeRouteRes turns the response into
 * RouteInfo items and tries them in order. Each item's method picks a handler that opens a scheme
 * URI, starts the cashier with payment parameters or opens an H5 page. The first handler that
 * reports success stops the loop. onPayResult parses an &-separated payment result string and
 * opens a success page when the caller result field is present.
 */
package com.alipay.mobile.scan.service;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.scan.biz.PayInfo;
import com.alipay.mobile.scan.biz.RouteInfo;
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

    /**
     * Matches the method case-insensitively, and web and webview share a handler. A null item or
     * any other method yields false, so the caller moves on to the next item.
     */
    private static boolean isItemCanRoute(RouteInfo item) {

        boolean processResult = false;

        if (item != null) {
            if (item.getMethod().equalsIgnoreCase("native")) {
                processResult = nativeHandle(item.getUri());
            } else if (item.getMethod().equalsIgnoreCase("mspay")) {
                processResult = msPayHandle(item.getUri());
            } else if (item.getMethod().equalsIgnoreCase("web")) {
                processResult = webViewHandle(item.getUri());
            } else if (item.getMethod().equalsIgnoreCase("webview")) {
                processResult = webViewHandle(item.getUri());
            }
        }

        return processResult;
    }

    /**
     * 处理支付相关的请求
     *
     * @param json 支付信息 JSON
     * @return 是否处理成功
     */
    private static boolean msPayHandle(String json) {
        // The cashier service is required; without it the item counts as not handled and routing
        // goes on to the next item.
        PhoneCashierServcie cashierService = (PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (cashierService == null) {
            return false;
        }

        Logger.d(TAG, "msPayHandle(" + json + ")");
        Logger.d(TAG, "Start to invoke Mspay app: " + System.currentTimeMillis());

        // For this method the route URI holds the PayInfo as JSON, and a null parse result means
        // the item is not handled.
        PayInfo requestInfo = JSON.parseObject(json, PayInfo.class);
        if (requestInfo == null) {
            return false;
        }

        // Builds key="value" pairs joined by &, and skips empty fields. For example, when only a
        // trade number T1 is set, the string ends with &display_pay_result="true"&trade_no="T1".
        StringBuilder paramStr = new StringBuilder();
        paramStr.append("source_id=\"20000053\"");
        paramStr.append("&display_pay_result=\"true\"");

        if (!TextUtils.isEmpty(requestInfo.getTradeNo())) {
            paramStr.append("&trade_no=\"").append(requestInfo.getTradeNo()).append("\"");
        }
        if (!TextUtils.isEmpty(requestInfo.getBizType())) {
            paramStr.append("&biz_type=\"").append(requestInfo.getBizType()).append("\"");
        }
        if (!TextUtils.isEmpty(requestInfo.getSubBizType())) {
            paramStr.append("&biz_sub_type=\"").append(requestInfo.getSubBizType()).append("\"");
        }
        // 增加bizcontext
        if (!TextUtils.isEmpty(requestInfo.getBizcontext())) {
            paramStr.append("&bizcontext=\"").append(requestInfo.getBizcontext()).append("\"");
        }

        Map<String, String> extInfos = requestInfo.getExtInfos();
        // Extra pairs are appended in map iteration order, and a pair with an empty key or an
        // empty value is dropped.
        if (extInfos != null && !extInfos.isEmpty()) {
            for (String key : extInfos.keySet()) {
                String value = extInfos.get(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    paramStr.append("&").append(key).append("=\"").append(value).append("\"");
                }
            }
        }

        Map<String, String> appInfos = ScanUtils.getAppInfoParams();
        if (!appInfos.isEmpty()) {
            // Flattens the map text into a caret-separated list: {a=1, b=2} becomes a=1^b=2. The
            // braces become spaces, quotes are removed, commas become carets and then every space
            // is stripped, including spaces inside values.
            String appInfoString = appInfos.toString();
            appInfoString = appInfoString.replace('{', ' ');
            appInfoString = appInfoString.replace('}', ' ');
            appInfoString = appInfoString.replaceAll("\"", "");
            appInfoString = appInfoString.replaceAll(",", "^");
            appInfoString = appInfoString.replaceAll(" ", "");
            paramStr.append("&").append("appenv").append("=\"").append(appInfoString).append("\"");
        }

        Logger.d(TAG, "msPayHandle : the output parameters to wallet is (" + paramStr.toString() + ")");
        // Returns true as soon as the cashier is started, so routing stops here; the payment
        // outcome arrives later through the callback, not through this return value.
        cashierService.boot(paramStr.toString(), new PayResultCallback());

        return true;
    }

    /**
     * 处理支付结果回调
     */
    static void onPayResult(String resultStr) {
        if (TextUtils.isEmpty(resultStr)) {
            return;
        }

        // Each part is read as key="value". The key ends before the first '=', and the value skips
        // the '=' and the opening quote and drops the last character. For example, a="x%20y"
        // yields key a and, after URL decoding, value x y.
        String[] keys = resultStr.split("&");
        Map<String, String> reponseMap = new HashMap<String, String>();
        for (String key : keys) {
            int index = key.indexOf("=");
            String resultKey = key.substring(0, index);
            String resultValue = key.substring(index + 2, key.length() - 1);
            // A decoding failure is only logged, and the raw value is kept in the map.
            try {
                resultValue = URLDecoder.decode(resultValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.d(TAG, e.toString());
            }
            reponseMap.put(resultKey, resultValue);
        }

        // Only a non-empty return_caller_result entry opens the success page, and the whole
        // unparsed string is passed along as payResult.
        if (!TextUtils.isEmpty(reponseMap.get("return_caller_result"))) {
            Bundle bundleExtras = new Bundle();
            bundleExtras.putString("actionType", "showSuccPage");
            bundleExtras.putString("payResult", resultStr);
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "20000056", bundleExtras);
            Logger.d(TAG, "onPaySuccess:" + bundleExtras.toString());
        }
    }

    /**
     * Routes the RouteInfo entries of the response in order until one is handled.
     *
     * @param routeRes Route of service gateway response
     */
    public static void routeRouteRes(RouteRes routeRes) {
        // A null or unsuccessful response routes nothing.
        if (routeRes == null || !routeRes.success) {
            return;
        }
        List<RouteInfo> infos = RouteInfo.createListFromJson(routeRes.routeInfos);

        int index = 0;

        // A null list from the JSON parse ends the loop at once.
        while (infos != null && index < infos.size()) {
            boolean routeResult = isItemCanRoute(infos.get(index));
            if (routeResult) {
                //遇到被处理过的行为，不再继续循环。
                return;
            } else {
                index++;
            }
        }
    }

    /**
     * Succeeds only when the scheme service returns 0 for the parsed URI; any other return lets
     * routing try the next item.
     */
    private static boolean nativeHandle(String data) {
        boolean processResult = true;

        Logger.d(TAG, "Start to invoke native app: " + System.currentTimeMillis());

        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        int processRet = schemeService.process(Uri.parse(data));
        Logger.d(TAG, "after invoke native app, ret: " + processRet);

        if (processRet != 0) {
            processResult = false;
        }

        return processResult;
    }

    /**
     * Always reports success once the page is opened, so a web item ends routing.
     */
    private static boolean webViewHandle(String data) {
        boolean processResult = true;
        Logger.d(TAG, "webViewHandle start to invoke H5 app");
        ScanUtils.openH5Page(data);
        return processResult;
    }
}
