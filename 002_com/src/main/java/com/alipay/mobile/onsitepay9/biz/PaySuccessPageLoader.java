/*
 * Builds the model for the pay-success page from an Android Bundle, choosing a parser by the trade
 * source string. Loop-query and cashier sources read a JSON result string straight from the
 * bundle. The outer-cashier source first splits a URL-style query string, rewrites the caller's
 * bundle so it looks like a cashier result, and then reuses that same JSON path. The JSON path
 * fills amounts, trade number, title and rate text, splits pay channels into front-shown and other
 * lists, and parses URL-encoded ext info. The two channel lists are sorted last, whatever the
 * branch.
 */
package com.alipay.mobile.onsitepay9.biz;

import static com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo.*;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.ExtChannelBlock;
import com.alipay.mobile.onsitepay.utils.PayChannel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;

public final class PaySuccessPageLoader {
    public static PaySuccessPageInfo buildPaySuccessPageInfo(Bundle bundle) {
        PaySuccessPageInfo paySuccessPageInfo;
        paySuccessPageInfo = new PaySuccessPageInfo((byte) 0);
        paySuccessPageInfo.tradeSource = bundle.getString(sourceKey);
        paySuccessPageInfo.sourceAppId = bundle.getString(sourceAppIdKey);
        paySuccessPageInfo.bizType = bundle.getString(bizTypeKey);
        LoggerFactory.getTraceLogger().debug(TAG, "get pay success page, from " + paySuccessPageInfo.tradeSource);
        // A source matching none of the three keys leaves only the source, app id and biz type
        // filled before sorting.
        if (TextUtils.equals(paySuccessPageInfo.tradeSource, loopQueryKey)) {
            paySuccessPageInfo = fillFromBundleJson(paySuccessPageInfo, bundle);
        } else if (TextUtils.equals(paySuccessPageInfo.tradeSource, cashierKey)) {
            paySuccessPageInfo = fillFromBundleJson(paySuccessPageInfo, bundle);
        } else if (TextUtils.equals(paySuccessPageInfo.tradeSource, cashierOuterKey)) {
            paySuccessPageInfo = fillFromQueryParams(paySuccessPageInfo, bundle);
        }
        // Sorting sits after every branch, so channels added by any parser come out ordered by
        // PayChannel's own comparison.
        Collections.sort(paySuccessPageInfo.payChannels);
        Collections.sort(paySuccessPageInfo.cutoffList);
        return paySuccessPageInfo;
    }

    /**
     * A missing result string becomes "{}", which parses to an empty object, so parsing still runs
     * and leaves fields null. If parsing throws, the same object is returned, keeping any fields
     * set before the failure.
     */
    private static PaySuccessPageInfo fillFromBundleJson(PaySuccessPageInfo paySuccessPageInfo, Bundle bundle) {
        String string = bundle.getString(returnCallerResultKey);
        String str;
        if (string == null) {
            str = "{}";
        } else {
            str = string;
        }
        str = stripQuotes(str);
        PaySuccessPageInfo paySuccessPageInfo2;
        try {
            paySuccessPageInfo2 = parseOrderJson(str, paySuccessPageInfo);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return paySuccessPageInfo;
        }
        // Bundle values for trade number and title override the ones read from JSON, but only when
        // non-empty.
        try {
            string = bundle.getString(tradeNoKey);
            if (!TextUtils.isEmpty(string)) {
                paySuccessPageInfo2.tradeNum = string;
            }
            string = bundle.getString(titleTextKey);
            if (!TextUtils.isEmpty(string)) {
                paySuccessPageInfo2.mTitleText = string;
            }
            return paySuccessPageInfo2;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return paySuccessPageInfo2;
    }

    /**
     * Each entry with showFront true goes to cutoffList and every other entry goes to payChannels.
     * A missing sort or showFront reads as 0 or false. A malformed entry ends the loop through the
     * catch, and channels added before it are kept.
     */
    private static PaySuccessPageInfo fillPayChannels(PaySuccessPageInfo paySuccessPageInfo, JSONArray jSONArray) {
        try {
            for (int i = 0; i < jSONArray.size(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                PayChannel payChannel = new PayChannel();
                payChannel.payAmount = jSONObject.getString(payAmountKey);
                payChannel.payToolDesc = jSONObject.getString(payToolDescKey);
                payChannel.sort = jSONObject.getIntValue(sortKey);
                payChannel.showFront = jSONObject.getBooleanValue(showFrontKey);
                JSONObject jSONObject2 = jSONObject.getJSONObject("extInfo");
                if (jSONObject2 != null) {
                    HashMap hashMap = new HashMap<>();
                    for (String str : jSONObject2.keySet()) {
                        // extInfo values are stored as strings, whatever their JSON type.
                        hashMap.put(str, jSONObject2.getString(str));
                    }
                    payChannel.extInfo = hashMap;
                }
                if (payChannel.showFront) {
                    paySuccessPageInfo.cutoffList.add(payChannel);
                } else {
                    paySuccessPageInfo.payChannels.add(payChannel);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
        }
        return paySuccessPageInfo;
    }

    /**
     * The ext info string is URL-decoded as UTF-8 before JSON parsing. Fields assigned before a
     * failure stay set, and the error is only logged.
     */
    private static PaySuccessPageInfo fillExtInfo(PaySuccessPageInfo paySuccessPageInfo, String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject parseObject = JSON.parseObject(URLDecoder.decode(str, "UTF-8"));
                // Comparing with Boolean.TRUE makes a missing or null flag read as false instead
                // of failing on unboxing.
                paySuccessPageInfo.isLorrezoTrade = Boolean.TRUE.equals(parseObject.getBoolean("isLorreZoTrade"));
                paySuccessPageInfo.extChannelList = ExtChannelBlock.parse(parseObject);
                // This rate entry sits inside ext info and fills promoRateInfo, separate from the
                // rate entry in the order JSON.
                str = parseObject.getString(rateKey);
                if (!TextUtils.isEmpty(str)) {
                    paySuccessPageInfo.promoRateInfo = JSON.parseObject(str);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "parse ext info error", e);
            }
        }
        return paySuccessPageInfo;
    }

    private static PaySuccessPageInfo parseOrderJson(String str, PaySuccessPageInfo paySuccessPageInfo) {
        JSONObject parseObject = JSON.parseObject(str);
        // sceneId is set to the same fixed value for every order JSON.
        paySuccessPageInfo.sceneId = "livetradeprod";
        paySuccessPageInfo.amountText = parseObject.getString(amountKey);
        paySuccessPageInfo.originAmountText = parseObject.getString(originAmountKey);
        paySuccessPageInfo.realAmountText = parseObject.getString(realAmountKey);
        paySuccessPageInfo.totalDiscAmountText = parseObject.getString(totalDiscAmountKey);
        paySuccessPageInfo.osFeeInfoText = parseObject.getString(osFeeTextKey);
        paySuccessPageInfo.tradeNum = stripQuotes(parseObject.getString(tradeNoKey));
        paySuccessPageInfo.mTitleText = parseObject.getString(titleTextKey);
        paySuccessPageInfo.dynamicIdValue = parseObject.getString(dynamicIdKey);
        paySuccessPageInfo.bizProduct = parseObject.getString(bizProductKey);
        paySuccessPageInfo.resultDefinitionText = parseObject.getString(resultDefinitionKey);
        // Only for this biz product is the bundle's bizType overwritten, and buyer info,
        // URL-encoded JSON, is decoded; a decode failure just leaves buyerInfo unset.
        if (TextUtils.equals("ONLINE_TRADE_PAY", parseObject.getString(bizProductKey))) {
            paySuccessPageInfo.bizType = "online_sales";
            String string = parseObject.getString(mbuyerInfoKey);
            if (string != null) {
                try {
                    paySuccessPageInfo.buyerInfo = JSON.parseObject(URLDecoder.decode(string, "UTF-8"));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, "parse mbuyerInfo failed: " + e);
                }
            }
        }
        // needPayResultAck is touched only when the key exists, so otherwise the object's existing
        // value stays.
        if (parseObject.containsKey(needPayResultAckKey)) {
            paySuccessPageInfo.needPayResultAck = parseObject.getBooleanValue(needPayResultAckKey);
        }
        // The rate entry is itself a JSON string and is parsed a second time to read the three
        // rate texts.
        str = parseObject.getString(rateKey);
        if (!TextUtils.isEmpty(str)) {
            JSONObject parseObject2 = JSONObject.parseObject(str);
            paySuccessPageInfo.rateInfoText = parseObject2.getString(rateTextKey);
            paySuccessPageInfo.rateTitle = parseObject2.getString(titleKey);
            paySuccessPageInfo.revRateInfoText = parseObject2.getString(revRateTextKey);
        }
        // The channel list and ext info arrive as possibly quoted strings, so quotes are stripped
        // before parsing. Channels are filled first, then ext info, on the same object.
        return fillExtInfo(fillPayChannels(paySuccessPageInfo, JSON.parseArray(stripQuotes(parseObject.getString(payChannelListKey)))), stripQuotes(parseObject.getString(extInfoKey)));
    }

    /**
     * Removes one matching pair of outer quotes per pass until none remain. For example, ""abc""
     * becomes "abc" and then abc. A lone quote mark starts and ends with a quote, but the length
     * check keeps it from being cut to an invalid range, so it is returned as is; null passes
     * through.
     */
    private static String stripQuotes(String str) {
        while (str != null && str.startsWith("\"") && str.endsWith("\"") && str.length() >= 2) {
            str = str.substring(1, str.length() - 1);
        }
        return str;
    }

    private static PaySuccessPageInfo fillFromQueryParams(PaySuccessPageInfo paySuccessPageInfo, Bundle bundle) {
        if (bundle == null) {
            return paySuccessPageInfo;
        }
        String string = bundle.getString(payResultKey);
        if (string == null) {
            return paySuccessPageInfo;
        }
        // Each pair is cut at its first '=', so values may contain '='. Pairs with no '=' are
        // dropped, and for a repeated key the last pair wins.
        String[] split = string.split("&");
        HashMap<String, String> hashMap = new HashMap<>();
        for (String param : split) {
            int indexOf = param.indexOf("=");
            if (indexOf >= 0) {
                String substring = param.substring(0, indexOf);
                String substring2 = stripQuotes(param.substring(indexOf + 1, param.length()));
                try {
                    // A value that fails to decode is kept in its undecoded form.
                    substring2 = URLDecoder.decode(substring2, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
                hashMap.put(substring, substring2);
            }
        }
        for (String str2 : hashMap.keySet()) {
            LoggerFactory.getTraceLogger().debug(TAG, String.format("%s %s", new Object[]{str2, hashMap.get(str2)}));
        }
        String str3 = hashMap.get(returnCallerResultKey);
        String str4 = hashMap.get("trade_no");
        // This writes into the caller's bundle, switching its source to the cashier key. Keys
        // absent from the query are stored as null, which the JSON path then treats as "{}" or as
        // no override.
        bundle.putString(sourceAppIdKey, paySuccessPageInfo.sourceAppId);
        bundle.putString(sourceKey, cashierKey);
        bundle.putString(returnCallerResultKey, str3);
        bundle.putString(tradeNoKey, str4);
        return fillFromBundleJson(paySuccessPageInfo, bundle);
    }
}
