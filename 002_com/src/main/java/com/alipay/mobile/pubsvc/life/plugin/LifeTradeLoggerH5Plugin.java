/*
 * Sends a click tracking event carrying a trade number when the H5 container raises its before-pay
 * intercept event. onPrepare subscribes to that action. handleEvent takes tradeNo from the event
 * params; when it is empty, it derives the number from orderStr, then from requestUrl, through
 * extractTradeNo. publicId and sourceId come from extras, so putParams must run before the event
 * or they are sent as null. handleEvent returns false in every case.
 */
package com.alipay.mobile.pubsvc.life.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.HashMap;
import java.util.Map;

public class LifeTradeLoggerH5Plugin extends H5SimplePlugin {
    private Map<String, String> extras = new HashMap();

    /**
     * Reads a trade number from one of three shapes: a query string with trade_no=, an http URL
     * whose req_data holds a request_token element, or a bare number returned unchanged. Returns
     * null when a shape matches but yields no value.
     */
    private static String extractTradeNo(String orderstr) {
        String logTradeNoStr = null;
        String TAG1 = "trade_no=", TAG2 = "request_token";
        int tradeNoLeadIndex = orderstr.indexOf(TAG1), requestTokenLeadIndex = orderstr.indexOf(TAG2);

        // Also taken when the string begins with trade_no=.
        if (tradeNoLeadIndex >= 0) {
            // Example: for a=1&trade_no="123"&b=2 the rest after removal is "123"&b=2. That is cut
            // at the ampersand to "123", and dropping the quotes gives 123.
            String subTradeNoStr = orderstr.substring(tradeNoLeadIndex).replace(TAG1, "");
            if (!TextUtils.isEmpty(subTradeNoStr)) {
                int tradeNoEnd = subTradeNoStr.indexOf("&");
                // If trade_no is the last parameter there is no ampersand after it, so the value runs
                // to the end of the string.
                if (tradeNoEnd < 0) {
                    tradeNoEnd = subTradeNoStr.length();
                }
                // Zero means an empty value, as in trade_no=&x=1; that case logs an error and the
                // result stays null.
                if (tradeNoEnd > 0) {
                    logTradeNoStr = subTradeNoStr.substring(0, tradeNoEnd);
                    if (!TextUtils.isEmpty(logTradeNoStr)) {
                        if (logTradeNoStr.contains("\"")) {
                            logTradeNoStr = logTradeNoStr.replace("\"", "");
                        }
                    }
                } else {
                    LogCatUtil.error("LifeTradeLoggerH5Plugin", "subTradeNoStr are empty");
                }
            } else {
                LogCatUtil.error("LifeTradeLoggerH5Plugin", "subTradeNoStr are empty");
            }
        } else if (requestTokenLeadIndex > 0 && orderstr.startsWith("http")) { // http请求
            try {
                // The whole URL is decoded before parsing; any failure is logged and the result
                // stays null.
                Uri uri = Uri.parse(Uri.decode(orderstr));
                String reqDataStr = uri.getQueryParameter("req_data");
                LogCatUtil.debug("LifeTradeLoggerH5Plugin", "get req_data SUCCESS, req_data = " + reqDataStr);
                if (!TextUtils.isEmpty(reqDataStr)) {
                    int leftIndex = reqDataStr.indexOf("<request_token>"), rightIndex = reqDataStr.indexOf("</request_token>");
                    // Example: x<request_token>T1</request_token> yields <request_token>T1, and
                    // removing the opening tag leaves T1.
                    if (leftIndex > 0 && rightIndex > 0) {
                        logTradeNoStr = reqDataStr.substring(leftIndex, rightIndex);
                        logTradeNoStr = logTradeNoStr.replace("<request_token>", "");
                    }
                }
            } catch (Exception e) {
                LogCatUtil.error("LifeTradeLoggerH5Plugin", "get request_token FAIL", e);
            }
        } else { // 传过来的参数就是tradeNo
            logTradeNoStr = orderstr;
        }
        LogCatUtil.debug("LifeTradeLoggerH5Plugin", "logTradeNoStr = " + logTradeNoStr);
        return logTradeNoStr;
    }

    /**
     * Merges entries into extras, overwriting existing keys, and recreates the map if it became
     * null.
     */
    public final void putParams(Map<String, String> extras) {
        if (this.extras == null) {
            this.extras = new HashMap();
        }

        this.extras.putAll(extras);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        LogCatUtil.debug("LifeTradeLoggerH5Plugin", "action = " + action);
        if (TextUtils.equals(action, H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT)) {
            JSONObject req = event.getParam();
            String tradeNo = req.getString("tradeNo");
            String orderStr = req.getString("orderStr");
            String requestUrl = req.getString("requestUrl");
            LogCatUtil.debug("LifeTradeLoggerH5Plugin", "has event params, size = " + req.size());
            // Priority: a non-empty tradeNo param is used as is; otherwise orderStr is parsed,
            // then requestUrl.
            if (TextUtils.isEmpty(tradeNo)) {
                if (!TextUtils.isEmpty(orderStr)) {
                    tradeNo = extractTradeNo(orderStr);
                } else if (!TextUtils.isEmpty(requestUrl)) {
                    tradeNo = extractTradeNo(requestUrl);
                } else {
                    LogCatUtil.info("LifeTradeLoggerH5Plugin", "handle GuidePay Action Event error, params are empty");
                    tradeNo = "";
                }
            }

            // A null or empty trade number, including the empty string set above, skips tracking.
            if (!TextUtils.isEmpty(tradeNo)) {
                LogCatUtil.info("LifeTradeLoggerH5Plugin", "logTradeNoStr = " + tradeNo);
                Map bizParamsMap = new HashMap(3);
                bizParamsMap.put("PublicId", this.extras.get("publicId"));
                bizParamsMap.put("SourceId", this.extras.get("sourceId"));
                bizParamsMap.put("TradeNo", tradeNo);
                SpmTracker.click(event.getActivity(), "a138.b5608.c12279.d22427", "Channels", 1, bizParamsMap);
            }
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Registers only the before-pay intercept action, so handleEvent receives nothing else
        // through this filter.
        filter.addAction(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT);
    }

    @Override
    public void onRelease() {

    }
}
