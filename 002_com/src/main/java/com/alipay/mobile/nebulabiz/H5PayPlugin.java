/*
 * Intercepts H5 page events and starts payments through the phone cashier service. It handles
 * three kinds of event: URL loads and specialCashPay requests whose URL passes the payment-URL
 * checks, tradePay bridge calls that carry an orderStr or a tradeNO, and deposit calls. The first
 * intercepted event runs initPage, which caches the target page and copies its launch parameters
 * into fields that the later steps read. For URL payments, handlePayment filters the URL,
 * startPaymentWithUrl wraps it into an order string, and the string overload of startPayment boots
 * the cashier. tradePay builds either an order string or a PhoneCashierOrderExp and boots the
 * matching startPayment overload. Before booting, the page receives a before-intercept event and
 * an H5_AL_PAY_START event, and results return through callback objects built with this plugin.
 */
package com.alipay.mobile.nebulabiz;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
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
    public static final String APPID_CONTENT = "alipay";

    public static final String SYSTEM_CONTENT = "android";

    public static final String SPECIAL_CASH_PAY = "specialCashPay";

    public static final String TRADE_PAY = "tradePay";

    public static final String DEPOSIT = "deposit";

    public static final String CLOSE_AFTER_PAY_FINISH = "closeAfterPayFinish";

    public static final String TAG = "H5PayPlugin";

    public static final String VERSION = "version";

    public static final String APPID = "appid";

    public static final String SYSTEM = "system";

    /**
     * Page cached by initPage on the first intercepted event. While it is non-null, initPage is
     * not run again; onRelease clears it.
     */
    H5Page h5Page;

    /**
     * Set to "intercept" by startPaymentWithUrl or "jsapi" by the orderStr path of tradePay,
     * according to the path the last payment took.
     */
    String payType;

    /**
     * Final order string booted by the orderStr path of tradePay; the local variable of the same
     * name inside tradePay shadows this field.
     */
    String bizContent;

    String publicId;

    boolean closeAfterPay;

    /**
     * When false, handlePayment declines every URL before any other check; it defaults to true if
     * the page lacks safePayEnabled.
     */
    private boolean safePayEnable;

    /**
     * True only when the page's bizScenario is exactly "scanApp". It makes tradePay add a business
     * scene to orderStr and an app environment map to tradeNO orders.
     */
    private boolean fromScan;
    /**
     * The page's safePayContext. tradePay uses it when the event has no bizContext, and
     * startPaymentWithUrl embeds it raw in the order JSON.
     */
    private String bizContext;

    // Counts how many times the string can be URL-decoded before it stops changing.
    private int calculateUrlEncodedTimes(String url) {
        int result = 0;
        String urlTmp = url;
        while (true) {
            try {
                String decoded = URLDecoder.decode(urlTmp, "utf-8");
                // Decoding stops at a fixed point; for example "a%2520b" decodes to "a%20b", then
                // to "a b", then stays the same, giving 2.
                if (TextUtils.equals(urlTmp, decoded)) {
                    break;
                }
                result ++;
                urlTmp = decoded;
            } catch (UnsupportedEncodingException e) {
                H5Log.e(TAG, "exception detail", e);
                break;
            } catch (IllegalArgumentException e) {
                H5Log.e(TAG, "exception detail", e);
                break;
            }
        }

        return result;
    }

    /**
     * Boots the cashier with a deposit order whose sub-type, order number and partner ID are
     * empty. The result goes to a CashierBridgeCallback built with this plugin and the bridge
     * context. If the cashier service is missing, the method only logs and returns.
     */
    private void deposit(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject params = event.getParam();
        boolean showBizResultPage = true;
        // The key is checked first so that a missing displayPayResult keeps the default of true,
        // instead of fastjson's false for an absent boolean.
        if (params.containsKey("displayPayResult")) {
            showBizResultPage = params.getBooleanValue("displayPayResult");
        }

        PhoneCashierOrder cashierOrder = new PhoneCashierOrder();
        cashierOrder.setBizType(DEPOSIT);
        cashierOrder.setBizSubType("");
        cashierOrder.setOrderNo("");
        cashierOrder.setPartnerID("");
        cashierOrder.setShowBizResultPage(showBizResultPage);

        PhoneCashierServcie cashierService = (PhoneCashierServcie)NebulaBiz
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (cashierService == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return;
        }
        cashierService.boot(cashierOrder, new CashierBridgeCallback(this, bridgeContext));
    }

    /**
     * Copies sixteen order fields into result, each under the getter's own name. Existing keys are
     * overwritten, and null values are put as they are.
     */
    final void fillOrderParam(PhoneCashierOrder cashierOrder, JSONObject result) {
        result.put("assignedChannel", cashierOrder.getAssignedChannel());
        result.put("bizContext", cashierOrder.getBizContext());
        result.put("bizIdentity", cashierOrder.getBizIdentity());
        result.put("bizSubType", cashierOrder.getBizSubType());
        result.put("bizType", cashierOrder.getBizType());
        result.put("callbackUrl", cashierOrder.getCallbackUrl());
        result.put("deliverMobile", cashierOrder.getDeliverMobile());
        result.put("forbidChannel", cashierOrder.getForbidChannel());
        result.put("opType", cashierOrder.getOpType());
        result.put("orderNo", cashierOrder.getOrderNo());
        result.put("orderToken", cashierOrder.getOrderToken());
        result.put("outTradeNumber", cashierOrder.getOutTradeNumber());
        result.put("partnerID", cashierOrder.getPartnerID());
        result.put("totalFee", cashierOrder.getTotalFee());
        result.put("tradeFrom", cashierOrder.getTradeFrom());
        result.put("userId", cashierOrder.getUserId());
    }

    final void fillResultParam(PhoneCashierPaymentResult cashierResult, JSONObject result) {
        result.put("body", cashierResult.getBody());
        result.put("callbackUrl", cashierResult.getCallBackUrl());

        String memo = cashierResult.getMemo();
        // Braces are stripped only when the memo contains "{%7B", so "{%7Bx%7D}" becomes
        // "%7Bx%7D". A null memo leaves the key out, while the other fields below are put even
        // when null.
        if(!TextUtils.isEmpty(memo)&&memo.contains("{%7B")){
            memo = memo.replace("{", "").replace("}", "");
        }
        if (memo!=null) {
            result.put("memo", memo);
        }

        result.put("notifyUrl", cashierResult.getNotifyUrl());
        result.put("originalString", cashierResult.getOriginalString());
        result.put("outTradeNo", cashierResult.getOutTradeNo());
        result.put("partner", cashierResult.getPartner());
        result.put("result", cashierResult.getResult());
        result.put("seller", cashierResult.getSeller());
        result.put("subject", cashierResult.getSubject());
        result.put("totalFee", cashierResult.getTotalFee());
        // Concatenating with "" stores resultCode as a string whatever type the getter returns; an
        // int 5 becomes "5".
        result.put("resultCode", cashierResult.getResultCode() + "");
    }

    /**
     * Builds a new mutable map on each call, holding the product version and two fixed
     * identifiers. tradePay attaches it to tradeNO orders from scan scenarios.
     */
    public static Map getAppEnv() {
        Map appEnv = new HashMap();
        appEnv.put(VERSION, AppInfo.getInstance().getmProductVersion());
        appEnv.put(APPID, APPID_CONTENT);
        appEnv.put(SYSTEM, SYSTEM_CONTENT);
        return appEnv;
    }

    /**
     * On the string-order path, startPayment passes null for both the order and the url, so the
     * callback then has neither.
     */
    private PhoneCashierCallback getPayCallback(PayResultCallback payResultCallback, PhoneCashierOrder co, final String url) {
        return new CashierResultCallback(this, co, url, payResultCallback);
    }

    /**
     * Returns true only when the URL passes every filter below and startPaymentWithUrl boots the
     * cashier; the result becomes interceptEvent's return value. The checks run from cheapest to
     * costliest, and a URL that fails to parse counts as not a payment.
     */
    private boolean handlePayment(H5Event event) {
        JSONObject param = event.getParam();
        String url = H5Utils.getString(param, "url");
        if (!safePayEnable) {
            H5Log.w(TAG, "safe pay not enabled!");
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            H5Log.w(TAG, "invalid url parameter!");
            return false;
        }

        // Local file URLs are never treated as payments, whatever they contain.
        if (url.startsWith("file://")) {
            H5Log.d(TAG, "ignore file scheme!");
            return false;
        }

        Uri uri;
        try {
            uri = H5UrlHelper.parseUrl(url);
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return false;
        }

        String service = H5UrlHelper.getParam(uri, "service", null);
        // URLs for the login service are skipped even when they would match a payment pattern
        // later.
        if("wap.user.common.login".equals(service)){
            H5Log.d(TAG, "ignore url with parameter service "+service);
            return false;
        }

        // A URL qualifies only when one of the four H5PayUtil URL checks in isPaymentUrl accepts
        // it.
        if (!isPaymentUrl(url)) {
            H5Log.d(TAG, "url not payment url!");
            return false;
        }

        // For specialCashPay, the target page's current load is halted before the cashier starts;
        // plain URL-load events are not stopped here.
        if (SPECIAL_CASH_PAY.equals(event.getAction()) && param != null) {
            H5CoreNode targetNode = event.getTarget();
            if (targetNode instanceof H5Page) {
                ((H5Page) targetNode).getWebView().stopLoading();
            }
        }
        JSONObject json = new JSONObject();
        json.put("requestUrl", url);
        // Listeners receive the raw request URL before preProcessUrl rewrites it.
        h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT, json);
        return startPaymentWithUrl(url, new PayRedirectCallback(this, event), event);
    }

    /**
     * Reads each setting once from the page's launch bundle. safePayEnabled and
     * closeAfterPayFinish default to true, and the string settings may end up null. It fails only
     * when the event target is not a page.
     */
    private boolean initPage(H5Event event) {
        if (!(event.getTarget() instanceof H5Page)) {
            H5Log.w(TAG, "target not page.");
            return false;
        }

        h5Page = (H5Page) event.getTarget();
        Bundle bundle = h5Page.getParams();
        safePayEnable = H5Utils.getBoolean(bundle, "safePayEnabled", true);
        H5Log.d(TAG, "safePayEnable " + safePayEnable);
        bizContext = H5Utils.getString(bundle, "safePayContext");
        H5Log.d(TAG, "bizContext " + bizContext);
        publicId = H5Utils.getString(bundle, "publicId");
        H5Log.d(TAG, "publicId " + publicId);
        String bizScenario = H5Utils.getString(bundle, "bizScenario");
        // The match is exact and case-sensitive, so any other scenario value, or none, gives
        // false.
        fromScan = "scanApp".equals(bizScenario);
        H5Log.d(TAG, "fromScan " + fromScan);
        closeAfterPay = H5Utils.getBoolean(bundle, CLOSE_AFTER_PAY_FINISH, true);
        H5Log.d(TAG, "closeAfterPay " + closeAfterPay);
        return true;
    }

    private boolean isPaymentUrl(String url) {
        boolean result = false;
        if (H5PayUtil.isApiPayUrl(url) || H5PayUtil.isTaobaoPayUrl(url)
                || H5PayUtil.isTaobaoBatchPayUrl(url) || H5PayUtil.isThirdPayUrl(url)) {
            result = true;
        }
        return result;
    }

    /**
     * For auth-and-execute URLs with a utf-8 charset, swaps the raw req_data text in the URL for
     * its once-decoded query value. For example, raw "a%2520b" is read as "a%20b", which still
     * decodes once more (count 1), so "a%2520b" is replaced by "a%20b". Other URLs come back
     * unchanged.
     */
    private String preProcessUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = H5UrlHelper.parseUrl(url);
            String service = uri.getQueryParameter("service");
            String charset = uri.getQueryParameter("_input_charset");
            if ("alipay.wap.auth.authAndExecute".equals(service) && TextUtils.equals("utf-8", charset)) {
                String reqData = uri.getQueryParameter("req_data");
                if (!TextUtils.isEmpty(reqData) && calculateUrlEncodedTimes(reqData) > 0) {
                    int reqDataIndex = url.indexOf("req_data=") + "req_data=".length();
                    int andIndex = url.indexOf("&", reqDataIndex);
                    // A following "&" is required, so a req_data that ends the URL is left as it
                    // is.
                    if (andIndex != -1 && reqDataIndex != -1 && reqDataIndex < andIndex) {
                        String encodedReqData = url.substring(reqDataIndex, andIndex);
                        // String.replace swaps every occurrence of the raw text in the URL, not
                        // just the req_data value.
                        url = url.replace(encodedReqData, reqData);
                    }
                }
            }
        }
        return url;
    }

    /**
     * Makes sure the order string's bizcontext carries business_scene qrpay. A string that already
     * mentions business_scene anywhere is returned unchanged, and null or empty becomes a
     * bizcontext part alone. Otherwise, an empty bizcontext="" gets the whole JSON inserted
     * between its quotes. An existing bizcontext="{...}" object gets the pair inserted first,
     * turning {"k":1} into {"business_scene":"qrpay","k":1}. In any other case, a new &bizcontext
     * part is appended.
     */
    public static String processBizContext(String bizContext) {
        if (bizContext == null || bizContext.length() == 0) {
            bizContext = "bizcontext=\"{\"business_scene\":\"qrpay\"}\"";
        } else if (!bizContext.contains("business_scene")) {
            if (bizContext.contains("bizcontext=\"\"")) {
                int index = bizContext.indexOf("bizcontext=\"\"");
                String strRight = bizContext.substring(index);
                // jsonstart is the quote right after "bizcontext=", at offset 11, so the insert
                // lands at 12, between the two quotes.
                int jsonstart = strRight.indexOf("\"");
                String str1 = "{\"business_scene\":\"qrpay\"}";
                StringBuilder stringBuilder = new StringBuilder(strRight);
                stringBuilder.insert((jsonstart + 1), str1);
                String strLeft = bizContext.substring(0, index);
                bizContext = strLeft + stringBuilder.toString();
            } else if (bizContext.contains("bizcontext=\"{")) {
                int index = bizContext.indexOf("bizcontext=\"{");
                String strRight = bizContext.substring(index);
                // jsonstart is the opening brace at offset 12 of strRight, so the new pair goes
                // right after it.
                int jsonstart = strRight.indexOf("{");
                String str1 = "\"business_scene\":\"qrpay\",";
                StringBuilder stringBuilder = new StringBuilder(strRight);
                stringBuilder.insert((jsonstart + 1), str1);
                String strLeft = bizContext.substring(0, index);
                bizContext = strLeft + stringBuilder.toString();
            } else {
                bizContext = bizContext + "&bizcontext=\"{\"business_scene\":\"qrpay\"}\"";
            }
        }
        return bizContext;
    }

    /**
     * Returns false only when no cashier service is registered; otherwise it boots and returns
     * true at once, and the outcome arrives later through the callback. The order object is
     * changed in place: tiny-app pages get an appId-based biz context, then a use-scan value may
     * be added.
     */
    private boolean startPayment(PhoneCashierOrder order, final PayResultCallback payResultCallback, final String url, H5Event event) {
        PhoneCashierServcie cashierService = (PhoneCashierServcie)NebulaBiz
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (cashierService == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return false;
        }

        H5Log.d(TAG, "startPayment url " + url);
        H5Log.d(TAG, "before generateTinybizContext4CashierOrder bizContext " + order.getBizContext());
        H5Page page = (H5Page)event.getTarget();
        if (page != null) {
            Bundle bundle = page.getParams();
            final String appId = H5Utils.getString(bundle, "appId");
            boolean isTinyApp = H5Utils.getBoolean(bundle, "isTinyApp", false);
            if (isTinyApp) {
                H5PayUtil.generateTinybizContext4CashierOrder(order, appId);
            }
        }

        H5Log.d(TAG, "after generateTinybizContext4CashierOrder bizContext " + order.getBizContext());
        // The use-scan value is added only when a page exists, the global switch is on, and
        // H5PayUtil says this page needs it.
        boolean useScanValue = page != null && H5Utils.enableAddUseScan() && H5PayUtil.needAddScanValue(page);
        if (useScanValue) {
            String value = H5PayUtil.getUseScanValue(page);
            H5PayUtil.generateCashierOrderUseScan(order, value);
        }
        H5Log.d(TAG, "after addUseScan orderInfo " + order.getBizContext());
        cashierService.boot(order, getPayCallback(payResultCallback, order, url));
        return true;
    }

    /**
     * String-order variant. The tiny-app context is added only when payType is "tradePay", so URL
     * orders passing "url" skip this step because startPaymentWithUrl already did its own tiny-app
     * step.
     */
    private boolean startPayment(String orderInfo, final PayResultCallback payResultCallback, H5Event event, String payType) {
        PhoneCashierServcie cashierService = (PhoneCashierServcie)NebulaBiz
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (cashierService == null) {
            H5Log.d(TAG, "PhoneCashierServcie is null.");
            return false;
        }

        H5Log.d(TAG, "startPayment orderInfo " + orderInfo);
        H5Log.d(TAG, "before generateTinybizContext4OrderStr orderInfo " + orderInfo);
        H5Page page = (H5Page)event.getTarget();
        if (page != null) {
            Bundle bundle = page.getParams();
            final String appId = H5Utils.getString(bundle, "appId");
            boolean isTinyApp = H5Utils.getBoolean(bundle, "isTinyApp", false);
            if (isTinyApp && TextUtils.equals(payType, "tradePay")) {
                orderInfo = H5PayUtil.generateTinybizContext4OrderStr(orderInfo, appId);
            }
        }

        H5Log.d(TAG, "after generateTinybizContext4OrderStr orderInfo " + orderInfo);
        cashierService.boot(orderInfo, getPayCallback(payResultCallback, null, null));
        return true;
    }

    /**
     * Builds an order string of the form
     * new_external_info=={"url":"U","bizcontext":C,"extern_token":"T", "user_id":"ID"}, with the
     * bizcontext part present only when bizContext is non-empty. For example, URL U with no
     * context, an empty token and user 42 gives new_external_info=={"url":"U","extern_token":"",
     * "user_id":"42"}. It returns false when the URL does not parse or no login provider exists.
     */
    private boolean startPaymentWithUrl(String url, PayResultCallback payResultCallback, H5Event event) {
        url = preProcessUrl(url);
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri == null) {
            return false;
        }

        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils
                .getProvider(H5LoginProvider.class.getName());
        if (loginProvider == null) {
            return false;
        }

        // The URL and bizContext are pasted in as they are, so bizContext must already be a JSON
        // value for the result to stay valid.
        String external_info = "new_external_info=={\"url\":\"" + url + "\",";

        if (!TextUtils.isEmpty(bizContext)) {
            external_info = external_info + "\"bizcontext\":" + bizContext
                    + ",";
        }

        H5Log.d(TAG, "before startPaymentWithUrl addUseScan orderInfo "
                + external_info);

        // The use-scan check reads the cached h5Page, while the tiny-app step below reads the
        // event target.
        boolean useScanValue = h5Page != null
                && H5Utils.enableAddUseScan()
                && H5PayUtil.needAddScanValue(h5Page);
        if (useScanValue) {
            String value = H5PayUtil.getUseScanValue(h5Page);
            external_info = H5PayUtil.generateOrderInfoWithUrl(external_info,
                    value);
        }

        H5Log.d(TAG, "after startPaymentWithUrl addUseScan orderInfo "
                + external_info);

        H5Log.d(TAG, "before generateTinybizContext4UrlOrderStr orderInfo "
                + external_info);
        H5Page page = (H5Page) event.getTarget();
        // The tiny-app context is added only when the enableSpecial4UrlOrderStr switch in
        // H5PayUtil is on.
        if (page != null && H5PayUtil.enableSpecial4UrlOrderStr()) {
            Bundle bundle = page.getParams();
            String appId = H5Utils.getString(bundle, "appId");
            boolean isTinyApp = H5Utils.getBoolean(bundle, "isTinyApp", false);
            if (isTinyApp) {
                external_info = H5PayUtil.generateTinybizContext4UrlOrderStr(
                        external_info, appId);
            }
        }

        H5Log.d(TAG, "after generateTinybizContext4UrlOrderStr orderInfo "
                + external_info);

        String extern_token = loginProvider.getExtern_token();
        // An empty or null token becomes "", so the extern_token value is always a quoted string.
        if (TextUtils.isEmpty(extern_token)) {
            extern_token = "";
        }

        String userId = loginProvider.getUserId();
        String orderInfo = external_info + "\"extern_token\":\""
                + extern_token + "\", " + "\"user_id\":\"" + userId + "\"}";
        H5Log.d(TAG, "orderInfo " + orderInfo);

        JSONObject json = new JSONObject();
        json.put("type", "intercept");
        payType = "intercept";
        json.put("url", url);
        page.sendEvent("H5_AL_PAY_START", json);
        // Passing "url" as payType keeps the string overload from adding the tradePay tiny-app
        // context a second time.
        return startPayment(orderInfo, payResultCallback, event, "url");
    }

    /**
     * The orderStr and tradeNO branches are independent checks, so params holding both keys go
     * through both and boot the cashier twice; params holding neither start nothing. The whole
     * param object, serialized, serves as the "url" in the start events.
     */
    private void tradePay(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        String url = null;
        if (param != null && !param.isEmpty()) {
            url = param.toJSONString();
        }
        final PayBridgeResultCallback tradeResultCallback = new PayBridgeResultCallback(this, bridgeContext);

        PhoneCashierServcie cashierService = (PhoneCashierServcie)NebulaBiz
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        if (cashierService == null) {
            H5Log.d(TAG, "cashierService is null.");
        }

        // An explicit bizContext in the event wins; otherwise the page's safePayContext is used.
        String bizContent = H5Utils.getString(param, "bizContext");
        if (TextUtils.isEmpty(bizContent)) {
            bizContent = bizContext;
            H5Log.d(TAG, "set trade bizContext " + bizContent);
        }

        if (param != null && param.containsKey("orderStr")) {
            H5Log.d(TAG, "tradePay orderStr way");
            String orderStr = H5Utils.getString(param, "orderStr");
            H5Log.d(TAG, "orderInfo:" + orderStr);

            // This runs before the append check below, so when processBizContext has added its own
            // "&bizcontext=" part, bizContent is not appended again.
            if (fromScan) {
                orderStr = processBizContext(orderStr);
            }

            // Appends only when no "&bizcontext=" part is present; for example, orderStr a=1 with
            // bizContent x becomes a=1&bizcontext="x".
            if (!TextUtils.isEmpty(bizContent) && !TextUtils.isEmpty(orderStr) && !orderStr.contains("&bizcontext=")) {
                orderStr = orderStr + "&bizcontext=\"" + bizContent + "\"";
            }

            H5Log.d(TAG, "before tradePay addUseScan orderInfo " + orderStr);
            boolean useScanValue = h5Page != null && H5Utils.enableAddUseScan() && H5PayUtil.needAddScanValue(h5Page);
            if (useScanValue) {
                String value = H5PayUtil.getUseScanValue(h5Page);
                orderStr = H5PayUtil.generateTradePayUseScanOrderStr(orderStr, value);
            }
            H5Log.d(TAG, "after tradePay addUseScan orderInfo " + orderStr);

            JSONObject json = new JSONObject();
            json.put("orderStr", orderStr);

            // This default name applies when no page is cached. Pages whose class name contains
            // H5BasePage receive the event through the H5Service, and all others receive it
            // directly.
            String className = "com.alipay.mobile.nebulacore.core.H5PageImpl";
            if (h5Page != null) {
                className = h5Page.getClass().getName();
            }
            if (!TextUtils.isEmpty(className) && className.contains("H5BasePage")) {
                H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class
                        .getName());
                if (h5Service != null) {
                    H5Event.Builder eventBuilder = new H5Event.Builder();
                    eventBuilder.action(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT);
                    eventBuilder.param(json);
                    h5Service.sendEvent(eventBuilder.build());
                }
            } else {
                h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT, json);
            }
            JSONObject json2 = new JSONObject();
            json2.put("type", "jsapi");
            json2.put("url", url);
            json2.put("bzContext", orderStr);
            payType = "jsapi";
            // The final order string, after the scene, context and use-scan changes, is kept in
            // the field.
            this.bizContent = orderStr;
            h5Page.sendEvent("H5_AL_PAY_START", json2);
            // The boolean result is ignored, so a missing cashier service sends nothing back
            // through the bridge.
            startPayment(orderStr, tradeResultCallback, event, "tradePay");
        }

        if (param != null && param.containsKey("tradeNO")) {
            H5Log.d(TAG, "tradePay tradeNO way");
            // tradeNO falls back to "" if its value reads as null, and the result page is shown
            // unless displayPayResult is false.
            String tradeNO = H5Utils.getString(param, "tradeNO", "");
            boolean displayPayResult = H5Utils.getBoolean(param, "displayPayResult", true);

            String bizType = H5Utils.getString(param, "bizType");
            if (TextUtils.isEmpty(bizType)) {
                bizType = "trade";
            }

            PhoneCashierOrderExp co = new PhoneCashierOrderExp();
            co.setBizType(bizType);

            String bizSubType = H5Utils.getString(param, "bizSubType");
            co.setBizSubType(bizSubType);
            String partnerID = H5Utils.getString(param, "partnerID");
            co.setPartnerID(partnerID);

            // The configuration decides which setter carries the display flag; see
            // useNewCashierAPI.
            if (useNewCashierAPI()) {
                co.setDisplayPayResult(displayPayResult);
            } else {
                co.setShowBizResultPage(displayPayResult);
            }

            co.setOrderNo(tradeNO);
            co.setBizContext(bizContent);
            // Only scan-origin orders carry the app environment map.
            if (fromScan) {
                co.setAppenv(getAppEnv());
            }

            // A JSON summary of the order, sent as bzContext in the start event; the local
            // variable bizContext here shadows the field.
            JSONObject bizJson = new JSONObject();
            bizJson.put("partner", partnerID);
            bizJson.put("tradeNo", tradeNO);
            bizJson.put("bizType", bizType);
            bizJson.put("bizSubType", bizSubType);
            bizJson.put("bizContext", bizContent);
            String bizContext = bizJson.toJSONString();

            JSONObject json = new JSONObject();
            json.put("tradeNo", tradeNO);

            String className = "com.alipay.mobile.nebulacore.core.H5PageImpl";
            if (h5Page != null) {
                className = h5Page.getClass().getName();
            }
            if (!TextUtils.isEmpty(className) && className.contains("H5BasePage")) {
                H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class
                        .getName());
                if (h5Service != null) {
                    H5Event.Builder eventBuilder = new H5Event.Builder();
                    eventBuilder.action(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT);
                    eventBuilder.param(json);
                    h5Service.sendEvent(eventBuilder.build());
                }
            } else {
                h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_PAY_BEFORE_INTERCEPT, json);
            }

            JSONObject json2 = new JSONObject();
            json2.put("type", "jsapi");
            json2.put("url", url);
            json2.put("bzContext", bizContext);
            json2.put("partnerId", partnerID);
            json2.put("tradeNo", tradeNO);
            json2.put("bizType", bizType);
            json2.put("bizSubType", bizSubType);
            json2.put("bizContext", bizContent);
            // The flag is sent as the strings "YES" or "NO", not as a boolean.
            json2.put("shouldDisplayResultPage", displayPayResult ? "YES" : "NO");
            h5Page.sendEvent("H5_AL_PAY_START", json2);

            // The url argument is null, so this order's callback gets the order object but no url.
            startPayment(co, tradeResultCallback, null, event);
        }
    }

    /**
     * Returns true unless the h5_useNewCashierAPI setting is "NO" in any letter case. A missing
     * config provider or a missing setting also gives true.
     */
    private boolean useNewCashierAPI() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils
                .getProvider(H5ConfigProvider.class.getName());
        if (configProvider == null) {
            return true;
        }

        String configValue = configProvider.getConfig("h5_useNewCashierAPI");
        return !"NO".equalsIgnoreCase(configValue);
    }

    /**
     * The first event initializes page state; if its target is not a page, an INVALID_PARAM error
     * goes to the bridge and false is returned. URL-load events inside the tiny-app process are
     * not checked, while the other three actions still are. tradePay and deposit always return
     * true; URL events return handlePayment's result.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();

        if (h5Page == null && !initPage(event)) {
            H5Log.e(TAG, "failed to init payment page info.");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }

        if ((!"h5PageShouldLoadUrl".equals(action) || !H5Utils.isInTinyProcess())) {
            boolean result;
            if ("h5PageShouldLoadUrl".equals(action) || SPECIAL_CASH_PAY.equals(action)) {
                result = handlePayment(event);
            } else if (TRADE_PAY.equals(action)) {
                tradePay(event, context);
                return true;
            } else if (DEPOSIT.equals(action)) {
                deposit(event, context);
                return true;
            } else {
                return false;
            }
          return result;
        }
        H5Log.d(TAG, " is tinyApp not check pay");
        return false;
    }

    /**
     * The "tradePay" literal equals TRADE_PAY, so these four actions are exactly those
     * interceptEvent dispatches on.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("tradePay");
        filter.addAction(SPECIAL_CASH_PAY);
        filter.addAction(DEPOSIT);
    }

    /**
     * Only the page reference is cleared, so the next intercepted event runs initPage again; the
     * other fields keep their values until then.
     */
    @Override
    public void onRelease() {
        h5Page = null;
    }
}
