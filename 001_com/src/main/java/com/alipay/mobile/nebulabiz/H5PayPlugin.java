/*
 * Routes payment requests from H5 pages to the phone cashier service, which may be started in
 * three ways. The first is intercepting page URLs that look like payment links, the second is the
 * tradePay bridge call (an order string or a trade number), and the third is the deposit bridge
 * call. interceptEvent reads the page's start parameters once through initPage into the fields and
 * then dispatches by action name. Every cashier launch goes through PhoneCashierServcie.boot with
 * a callback object that wraps this plugin. The page is sent an H5_AL_PAY_START event before the
 * URL and tradePay launches, carrying the pay type and order data.
 */
package com.alipay.mobile.nebulabiz;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrderExp;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Event.Error;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin.CommonEvents;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.H5PayUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class H5PayPlugin extends H5SimplePlugin {
    public static final String APPID = "appid";
    public static final String APPID_CONTENT = "alipay";
    public static final String CLOSE_AFTER_PAY_FINISH = "closeAfterPayFinish";
    public static final String DEPOSIT = "deposit";
    public static final String SPECIAL_CASH_PAY = "specialCashPay";
    public static final String SYSTEM = "system";
    public static final String SYSTEM_CONTENT = "android";
    public static final String TAG = "H5PayPlugin";
    public static final String TRADE_PAY = "tradePay";
    public static final String VERSION = "version";
    /**
     * The order string last started by the tradePay orderStr path, set just before that payment
     * boots.
     */
    String bizContent;
    /**
     * Taken from the page's "safePayContext" parameter. It is pasted raw into the intercept order
     * JSON and used as the fallback bizContext for tradePay.
     */
    private String bizContext;
    /**
     * From the page parameter "closeAfterPayFinish", which is true when absent.
     */
    boolean closeAfterPay;
    /**
     * True only when the page's bizScenario is exactly "scanApp". It turns on the qrpay business
     * scene and the app environment map in tradePay.
     */
    private boolean fromScan;
    /**
     * Cached page that is the target of the first event. It stays null until initPage succeeds and
     * is cleared again by onRelease, so the page parameters are read once per binding.
     */
    H5Page h5Page;
    /**
     * Set to "intercept" by the URL path or "jsapi" by the orderStr and tradeNO paths, matching
     * the type sent in H5_AL_PAY_START.
     */
    String payType;
    String publicId;
    /**
     * From "safePayEnabled", which defaults to true. When false, URL interception is refused
     * outright.
     */
    private boolean safePayEnable;

    /**
     * Counts how many rounds of UTF-8 URL decoding change the value, e.g. "a%2520b" gives "a%20b",
     * then "a b", then no change, so 2. A '+' decodes to a space, so it also counts as one round.
     * Malformed percent escapes make URLDecoder throw IllegalArgumentException, which ends the
     * count with the rounds decoded so far.
     */
    private int calculateUrlEncodedTimes(String value) {
        // Counts successful decode rounds. It is returned unchanged when decoding fails partway.
        int i = 0;
        String current = value;
        do {
            try {
                String decoded = URLDecoder.decode(current, "utf-8");
                if (TextUtils.equals(current, decoded)) {
                    break;
                }
                i++;
                current = decoded;
            } catch (UnsupportedEncodingException e) {
                H5Log.e(TAG, "exception detail", e);
                return i;
            } catch (IllegalArgumentException e) {
                H5Log.e(TAG, "exception detail", e);
                return i;
            }
        } while (current != null);
        return i;
    }

    /**
     * The deposit key is optional, so a missing displayPayResult counts as true and the cashier
     * shows its result page.
     */
    private void deposit(H5Event h5Event, H5BridgeContext bridgeContext) {
        JSONObject param = h5Event.getParam();
        boolean displayPayResult = param.containsKey("displayPayResult") ? param.getBooleanValue("displayPayResult") : true;
        PhoneCashierOrder phoneCashierOrder = new PhoneCashierOrder();
        phoneCashierOrder.setBizType(DEPOSIT);
        // A deposit is started with empty sub type, order number and partner ID, and only the biz
        // type and result-page flag carry meaning.
        phoneCashierOrder.setBizSubType("");
        phoneCashierOrder.setOrderNo("");
        phoneCashierOrder.setPartnerID("");
        phoneCashierOrder.setShowBizResultPage(displayPayResult);
        PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) NebulaBiz.getExtServiceByInterface(PhoneCashierServcie.class.getName());
        // Without the cashier service the call only logs and returns.
        if (phoneCashierServcie == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return;
        }
        phoneCashierServcie.boot(phoneCashierOrder, new PayResultBridgeCallback(this, bridgeContext));
    }

    /**
     * Copies the 16 order getters into the JSON object under the same key names, overwriting any
     * keys already present with those names.
     */
    final void fillOrderParam(PhoneCashierOrder phoneCashierOrder, JSONObject jsonObject) {
        jsonObject.put("assignedChannel", phoneCashierOrder.getAssignedChannel());
        jsonObject.put("bizContext", phoneCashierOrder.getBizContext());
        jsonObject.put("bizIdentity", phoneCashierOrder.getBizIdentity());
        jsonObject.put("bizSubType", phoneCashierOrder.getBizSubType());
        jsonObject.put("bizType", phoneCashierOrder.getBizType());
        jsonObject.put("callbackUrl", phoneCashierOrder.getCallbackUrl());
        jsonObject.put("deliverMobile", phoneCashierOrder.getDeliverMobile());
        jsonObject.put("forbidChannel", phoneCashierOrder.getForbidChannel());
        jsonObject.put("opType", phoneCashierOrder.getOpType());
        jsonObject.put("orderNo", phoneCashierOrder.getOrderNo());
        jsonObject.put("orderToken", phoneCashierOrder.getOrderToken());
        jsonObject.put("outTradeNumber", phoneCashierOrder.getOutTradeNumber());
        jsonObject.put("partnerID", phoneCashierOrder.getPartnerID());
        jsonObject.put("totalFee", phoneCashierOrder.getTotalFee());
        jsonObject.put("tradeFrom", phoneCashierOrder.getTradeFrom());
        jsonObject.put("userId", phoneCashierOrder.getUserId());
    }

    /**
     * Flattens a payment result into the JSON object key by key. The memo is cleaned and skipped
     * when null, and the result code is stored as text.
     */
    final void fillResultParam(PhoneCashierPaymentResult phoneCashierPaymentResult, JSONObject jsonObject) {
        jsonObject.put("body", phoneCashierPaymentResult.getBody());
        jsonObject.put("callbackUrl", phoneCashierPaymentResult.getCallBackUrl());
        String memo = phoneCashierPaymentResult.getMemo();
        // Curly braces are removed only when the memo contains "{%7B", so "{%7Bx%7D}" becomes
        // "%7Bx%7D". Other memos, including empty ones, pass through untouched.
        if (!(TextUtils.isEmpty(memo) || TextUtils.isEmpty(memo) || !memo.contains("{%7B"))) {
            memo = memo.replace("{", "").replace("}", "");
        }
        if (memo != null) {
            jsonObject.put("memo", memo);
        }
        jsonObject.put("notifyUrl", phoneCashierPaymentResult.getNotifyUrl());
        jsonObject.put("originalString", phoneCashierPaymentResult.getOriginalString());
        jsonObject.put("outTradeNo", phoneCashierPaymentResult.getOutTradeNo());
        jsonObject.put("partner", phoneCashierPaymentResult.getPartner());
        jsonObject.put("result", phoneCashierPaymentResult.getResult());
        jsonObject.put("seller", phoneCashierPaymentResult.getSeller());
        jsonObject.put("subject", phoneCashierPaymentResult.getSubject());
        jsonObject.put("totalFee", phoneCashierPaymentResult.getTotalFee());
        // Appending to a StringBuilder turns the result code into its string form, whatever its
        // declared type.
        jsonObject.put("resultCode", new StringBuilder().append(phoneCashierPaymentResult.getResultCode()).toString());
    }

    /**
     * Builds a new map on each call with the product version from AppInfo plus fixed appid
     * "alipay" and system "android". tradePay attaches it to the order only for scan-launched
     * pages.
     */
    public static Map<String, String> getAppEnv() {
        Map<String, String> appEnv = new HashMap();
        appEnv.put(VERSION, AppInfo.getInstance().getmProductVersion());
        appEnv.put(APPID, APPID_CONTENT);
        appEnv.put(SYSTEM, SYSTEM_CONTENT);
        return appEnv;
    }

    /**
     * The callback keeps the order and URL so results can be related back to the request. The
     * order-string launch passes null for both.
     */
    private PhoneCashierCallback getPayCallback(PayResultListener payResultListener, PhoneCashierOrder phoneCashierOrder, String url) {
        return new PhoneCashierPayCallback(this, phoneCashierOrder, url, payResultListener);
    }

    /**
     * Guards run in order: safe pay enabled, non-empty URL, non-file scheme, parsable URL, not the
     * login service, and a known payment URL. The first that fails returns false, which reports
     * the event as not handled. Only a URL that passes every guard reaches the cashier.
     */
    private boolean handlePayment(H5Event h5Event) {
        JSONObject param = h5Event.getParam();
        String url = H5Utils.getString(param, "url");
        if (!this.safePayEnable) {
            H5Log.w(TAG, "safe pay not enabled!");
            return false;
        } else if (TextUtils.isEmpty(url)) {
            H5Log.w(TAG, "invalid url parameter!");
            return false;
        } else if (url.startsWith("file://")) {
            H5Log.d(TAG, "ignore file scheme!");
            return false;
        } else {
            Uri uri;
            try {
                // Parsing errors are caught here, so a malformed URL just falls through as not
                // handled instead of breaking the page event.
                uri = H5UrlHelper.parseUrl(url);
            } catch (Exception e) {
                H5Log.e(TAG, (Throwable) e);
                return false;
            }
            String service = H5UrlHelper.getParam(uri, "service", null);
            if ("wap.user.common.login".equals(service)) {
                H5Log.d(TAG, "ignore url with parameter service " + service);
                return false;
            } else if (isPaymentUrl(url)) {
                // A specialCashPay event stops the page's current load before the cashier takes
                // over. Navigation events leave the WebView alone.
                if ("specialCashPay".equals(h5Event.getAction()) && param != null) {
                    H5CoreNode target = h5Event.getTarget();
                    if (target instanceof H5Page) {
                        ((H5Page) target).getWebView().stopLoading();
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("requestUrl", url);
                // The page is told which URL is being intercepted before the payment string is
                // built, so listeners see the request even if a later step returns false.
                this.h5Page.sendEvent(CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT, jsonObject);
                return startPaymentWithUrl(url, new PayResultCallback(this, h5Event), h5Event);
            } else {
                H5Log.d(TAG, "url not payment url!");
                return false;
            }
        }
    }

    /**
     * Reads every per-page payment setting from the page's start Bundle. Booleans default to true
     * and strings to whatever H5Utils returns for a missing key. It fails only when the event
     * target is not an H5Page.
     */
    private boolean initPage(H5Event h5Event) {
        if (h5Event.getTarget() instanceof H5Page) {
            this.h5Page = (H5Page) h5Event.getTarget();
            Bundle params = this.h5Page.getParams();
            this.safePayEnable = H5Utils.getBoolean(params, "safePayEnabled", true);
            H5Log.d(TAG, "safePayEnable " + this.safePayEnable);
            this.bizContext = H5Utils.getString(params, "safePayContext");
            H5Log.d(TAG, "bizContext " + this.bizContext);
            this.publicId = H5Utils.getString(params, "publicId");
            H5Log.d(TAG, "publicId " + this.publicId);
            this.fromScan = "scanApp".equals(H5Utils.getString(params, "bizScenario"));
            H5Log.d(TAG, "fromScan " + this.fromScan);
            this.closeAfterPay = H5Utils.getBoolean(params, "closeAfterPayFinish", true);
            H5Log.d(TAG, "closeAfterPay " + this.closeAfterPay);
            return true;
        }
        H5Log.w(TAG, "target not page.");
        return false;
    }

    private boolean isPaymentUrl(String url) {
        // A URL counts as payment if any of the four H5PayUtil matchers accepts it, and they are
        // tried in this order with short-circuiting.
        return H5PayUtil.isApiPayUrl(url) || H5PayUtil.isTaobaoPayUrl(url) || H5PayUtil.isTaobaoBatchPayUrl(url) || H5PayUtil.isThirdPayUrl(url);
    }

    /**
     * Handles only the utf-8 alipay.wap.auth.authAndExecute service. getQueryParameter already
     * decodes req_data once, and when that decoded value still contains percent escapes, the raw
     * text between "req_data=" and the next '&' is replaced by the once-decoded value.
     */
    private String preProcessUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = H5UrlHelper.parseUrl(url);
            if ("alipay.wap.auth.authAndExecute".equals(uri.getQueryParameter("service")) && TextUtils.equals("utf-8", uri.getQueryParameter("_input_charset"))) {
                String reqData = uri.getQueryParameter("req_data");
                if (!TextUtils.isEmpty(reqData) && calculateUrlEncodedTimes(reqData) > 0) {
                    // "req_data=" is 9 characters long, so valueStart is the first character of
                    // the value.
                    int valueStart = url.indexOf("req_data=") + 9;
                    int valueEnd = url.indexOf("&", valueStart);
                    // When req_data is the last parameter there is no following '&', valueEnd is
                    // -1 and the URL is returned unchanged.
                    if (!(valueEnd == -1 || valueStart == -1 || valueStart >= valueEnd)) {
                        return url.replace(url.substring(valueStart, valueEnd), reqData);
                    }
                }
            }
        }
        return url;
    }

    /**
     * Adds the qrpay business scene to an order string unless "business_scene" already appears
     * anywhere in it. Null or empty input becomes just bizcontext="{"business_scene":"qrpay"}".
     */
    public static String processBizContext(String orderInfo) {
        if (orderInfo == null || orderInfo.length() == 0) {
            orderInfo = "bizcontext=\"{\"business_scene\":\"qrpay\"}\"";
        } else if (!orderInfo.contains("business_scene")) {
            if (orderInfo.contains("bizcontext=\"\"")) {
                // An empty context bizcontext="" has its first quote at index 11 of contextPart,
                // so the object is inserted at 12, between the two quotes.
                int contextStart = orderInfo.indexOf("bizcontext=\"\"");
                String contextPart = orderInfo.substring(contextStart);
                int quoteIndex = contextPart.indexOf("\"");
                StringBuilder contextBuilder = new StringBuilder(contextPart);
                contextBuilder.insert(quoteIndex + 1, "{\"business_scene\":\"qrpay\"}");
                orderInfo = new StringBuilder(String.valueOf(orderInfo.substring(0, contextStart))).append(contextBuilder.toString()).toString();
            } else if (orderInfo.contains("bizcontext=\"{")) {
                int contextStart = orderInfo.indexOf("bizcontext=\"{");
                String contextPart = orderInfo.substring(contextStart);
                // For an existing object such as bizcontext="{"a":1}", the pair is inserted right
                // after the first brace, giving bizcontext="{"business_scene":"qrpay","a":1}".
                int braceIndex = contextPart.indexOf("{");
                StringBuilder contextBuilder = new StringBuilder(contextPart);
                contextBuilder.insert(braceIndex + 1, "\"business_scene\":\"qrpay\",");
                orderInfo = new StringBuilder(String.valueOf(orderInfo.substring(0, contextStart))).append(contextBuilder.toString()).toString();
            } else {
                // With no bizcontext at all, a new &bizcontext= parameter carrying only the scene
                // is appended at the end.
                orderInfo = new StringBuilder(String.valueOf(orderInfo)).append("&bizcontext=\"{\"business_scene\":\"qrpay\"}\"").toString();
            }
        }
        return orderInfo;
    }

    // Hides the login token before order info is written to the log.
    private static String maskExternToken(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        // Matches only the compact form "extern_token":"value" with no whitespace around the colon
        // and replaces the value with ***. Any other text is left as is.
        return orderInfo.replaceAll("\"extern_token\":\"[^\"]*\"", "\"extern_token\":\"***\"");
    }

    /**
     * Boots the cashier with a structured order. For tiny apps, H5PayUtil rewrites the order's
     * bizContext using the page's appId before boot, which the before and after logs show.
     */
    private boolean startPayment(PhoneCashierOrder phoneCashierOrder, PayResultListener payResultListener, String url, H5Event h5Event) {
        PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) NebulaBiz.getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (phoneCashierServcie == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return false;
        }
        H5Log.d(TAG, "startPayment url " + url);
        H5Log.d(TAG, "before generateTinybizContext4CashierOrder bizContext " + phoneCashierOrder.getBizContext());
        // The target is cast to H5Page without a type check.
        H5Page h5Page = (H5Page) h5Event.getTarget();
        if (h5Page != null) {
            Bundle params = h5Page.getParams();
            String appId = H5Utils.getString(params, "appId");
            if (H5Utils.getBoolean(params, "isTinyApp", false)) {
                H5PayUtil.generateTinybizContext4CashierOrder(phoneCashierOrder, appId);
            }
        }
        H5Log.d(TAG, "after generateTinybizContext4CashierOrder bizContext " + phoneCashierOrder.getBizContext());
        phoneCashierServcie.boot(phoneCashierOrder, getPayCallback(payResultListener, phoneCashierOrder, url));
        return true;
    }

    /**
     * Same flow as the order overload but for a raw order string. Tiny apps get a rewritten string
     * from H5PayUtil, and the string is logged only through maskExternToken.
     */
    private boolean startPayment(String orderInfo, PayResultListener payResultListener, H5Event h5Event) {
        PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) NebulaBiz.getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (phoneCashierServcie == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return false;
        }
        H5Log.d(TAG, "startPayment orderInfo " + maskExternToken(orderInfo));
        H5Log.d(TAG, "before generateTinybizContext4OrderStr orderInfo " + maskExternToken(orderInfo));
        H5Page h5Page = (H5Page) h5Event.getTarget();
        if (h5Page != null) {
            Bundle params = h5Page.getParams();
            String appId = H5Utils.getString(params, "appId");
            if (H5Utils.getBoolean(params, "isTinyApp", false)) {
                orderInfo = H5PayUtil.generateTinybizContext4OrderStr(orderInfo, appId);
            }
        }
        H5Log.d(TAG, "after generateTinybizContext4OrderStr orderInfo " + maskExternToken(orderInfo));
        // No order object or URL exists on this path, so the callback is created with nulls for
        // both.
        phoneCashierServcie.boot(orderInfo, getPayCallback(payResultListener, null, null));
        return true;
    }

    /**
     * Wraps an intercepted URL into a new_external_info order string. Example:
     * new_external_info=={"url":"<escaped url>","bizcontext":<ctx>,"extern_token":"<token>",
     * "user_id":"<id>"}.
     */
    private boolean startPaymentWithUrl(String url, PayResultListener payResultListener, H5Event h5Event) {
        String processedUrl = preProcessUrl(url);
        // The processed URL is parsed again, and a null result stops the payment before any event
        // is sent.
        if (H5UrlHelper.parseUrl(processedUrl) == null) {
            return false;
        }
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        // Without a login provider there is no token or user ID to put in the order, so the
        // payment is not started.
        if (h5LoginProvider == null) {
            return false;
        }
        // JSON.toJSONString quotes and escapes the URL, so quotes or backslashes in it cannot
        // break the surrounding JSON text.
        String externalInfo = new StringBuilder("new_external_info=={\"url\":").append(JSON.toJSONString(processedUrl)).append(",").toString();
        if (!TextUtils.isEmpty(this.bizContext)) {
            // bizContext is inserted as raw JSON text, not quoted, so it must already be a valid
            // JSON value such as an object.
            externalInfo = new StringBuilder(String.valueOf(externalInfo)).append("\"bizcontext\":").append(this.bizContext).append(",").toString();
        }
        String externToken = h5LoginProvider.getExtern_token();
        if (TextUtils.isEmpty(externToken)) {
            // A missing token is sent as an empty string, so the JSON field always has a string
            // value.
            externToken = "";
        }
        String orderInfo = new StringBuilder(String.valueOf(externalInfo)).append("\"extern_token\":\"").append(externToken).append("\", \"user_id\":\"").append(h5LoginProvider.getUserId()).append("\"}").toString();
        H5Log.d(TAG, "orderInfo " + maskExternToken(orderInfo));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "intercept");
        this.payType = "intercept";
        jsonObject.put("url", processedUrl);
        this.h5Page.sendEvent("H5_AL_PAY_START", jsonObject);
        return startPayment(orderInfo, payResultListener, h5Event);
    }

    /**
     * Handles the tradePay bridge call. The orderStr and tradeNO keys are checked one after the
     * other, each starting its own cashier session with a shared TradePayResultListener that
     * reports back through the bridge context.
     */
    private void tradePay(H5Event h5Event, H5BridgeContext bridgeContext) {
        JSONObject param = h5Event.getParam();
        // A null or empty parameter object is reported as a null url in the start events.
        String paramJson = (param == null || param.isEmpty()) ? null : param.toJSONString();
        TradePayResultListener tradePayResultListener = new TradePayResultListener(this, bridgeContext);
        if (((PhoneCashierServcie) NebulaBiz.getExtServiceByInterface(PhoneCashierServcie.class.getName())) == null) {
            H5Log.d(TAG, "cashierService is null.");
        }
        String tradeBizContext = H5Utils.getString(param, "bizContext");
        // The caller's bizContext wins, and otherwise the page's safePayContext is used.
        if (TextUtils.isEmpty(tradeBizContext)) {
            tradeBizContext = this.bizContext;
            H5Log.d(TAG, "set trade bizContext " + tradeBizContext);
        }
        String orderInfo;
        if (param != null && param.containsKey("orderStr")) {
            H5Log.d(TAG, "tradePay orderStr way");
            orderInfo = H5Utils.getString(param, "orderStr");
            H5Log.d(TAG, "orderInfo:" + orderInfo);
            if (this.fromScan) {
                // For scan pages the qrpay scene is merged into the order string first.
                orderInfo = processBizContext(orderInfo);
            }
            // The explicit bizContext is appended only when the string has no "&bizcontext=" yet.
            // After processBizContext appended one, as for "a=1" becoming "a=1&bizcontext=...",
            // this step is skipped.
            if (!(TextUtils.isEmpty(tradeBizContext) || TextUtils.isEmpty(orderInfo) || orderInfo.contains("&bizcontext="))) {
                orderInfo = new StringBuilder(String.valueOf(orderInfo)).append("&bizcontext=\"").append(tradeBizContext).append("\"").toString();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "jsapi");
            jsonObject.put("url", paramJson);
            jsonObject.put("bzContext", orderInfo);
            this.payType = "jsapi";
            this.bizContent = orderInfo;
            this.h5Page.sendEvent("H5_AL_PAY_START", jsonObject);
            startPayment(orderInfo, tradePayResultListener, h5Event);
        }
        if (param != null && param.containsKey("tradeNO")) {
            H5Log.d(TAG, "tradePay tradeNO way");
            orderInfo = H5Utils.getString(param, "tradeNO", "");
            boolean displayPayResult = H5Utils.getBoolean(param, "displayPayResult", true);
            String bizType = H5Utils.getString(param, "bizType");
            if (TextUtils.isEmpty(bizType)) {
                // bizType defaults to "trade" when missing or empty.
                bizType = "trade";
            }
            PhoneCashierOrderExp phoneCashierOrderExp = new PhoneCashierOrderExp();
            phoneCashierOrderExp.setBizType(bizType);
            String bizSubType = H5Utils.getString(param, "bizSubType");
            phoneCashierOrderExp.setBizSubType(bizSubType);
            String partnerId = H5Utils.getString(param, "partnerID");
            phoneCashierOrderExp.setPartnerID(partnerId);
            phoneCashierOrderExp.setShowBizResultPage(displayPayResult);
            phoneCashierOrderExp.setOrderNo(orderInfo);
            phoneCashierOrderExp.setBizContext(tradeBizContext);
            if (this.fromScan) {
                phoneCashierOrderExp.setAppenv(getAppEnv());
            }
            // bzContext repeats the order fields as a JSON string, so the start event carries them
            // both as separate keys and in one packed value.
            JSONObject bzContextObject = new JSONObject();
            bzContextObject.put("partner", partnerId);
            bzContextObject.put("tradeNo", orderInfo);
            bzContextObject.put("bizType", bizType);
            bzContextObject.put("bizSubType", bizSubType);
            bzContextObject.put("bizContext", tradeBizContext);
            String bzContext = bzContextObject.toJSONString();
            JSONObject startEventObject = new JSONObject();
            startEventObject.put("type", "jsapi");
            startEventObject.put("url", paramJson);
            startEventObject.put("bzContext", bzContext);
            startEventObject.put("partnerId", partnerId);
            startEventObject.put("tradeNo", orderInfo);
            startEventObject.put("bizType", bizType);
            startEventObject.put("bizSubType", bizSubType);
            startEventObject.put("bizContext", tradeBizContext);
            String shouldDisplayResultPage;
            // The display flag is sent to listeners as the text "YES" or "NO", not as a boolean.
            if (displayPayResult) {
                shouldDisplayResultPage = "YES";
            } else {
                shouldDisplayResultPage = "NO";
            }
            startEventObject.put("shouldDisplayResultPage", shouldDisplayResultPage);
            this.h5Page.sendEvent("H5_AL_PAY_START", startEventObject);
            // The trade-number path passes no URL, so the pay callback gets null for it.
            startPayment(phoneCashierOrderExp, tradePayResultListener, (String) null, h5Event);
        }
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext bridgeContext) {
        // Stays true for tradePay and deposit no matter what those methods do. Only the URL
        // actions return handlePayment's result, and unknown actions return false.
        boolean z = true;
        String action = h5Event.getAction();
        // initPage runs only while no page is cached. When it fails, the bridge gets INVALID_PARAM
        // and the event is not handled.
        if (this.h5Page == null && !initPage(h5Event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            bridgeContext.sendError(h5Event, Error.INVALID_PARAM);
            return false;
        } else if ("h5PageShouldLoadUrl".equals(action) || "specialCashPay".equals(action)) {
            z = handlePayment(h5Event);
        } else if (TRADE_PAY.equals(action)) {
            tradePay(h5Event, bridgeContext);
        } else if (DEPOSIT.equals(action)) {
            deposit(h5Event, bridgeContext);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Subscribes to the four action names that interceptEvent dispatches on. Any other action
        // is never delivered here.
        h5EventFilter.addAction("h5PageShouldLoadUrl");
        h5EventFilter.addAction(TRADE_PAY);
        h5EventFilter.addAction(SPECIAL_CASH_PAY);
        h5EventFilter.addAction(DEPOSIT);
    }

    @Override
    public void onRelease() {
        // Dropping the page makes the next event run initPage again and reread the page settings.
        this.h5Page = null;
    }
}
