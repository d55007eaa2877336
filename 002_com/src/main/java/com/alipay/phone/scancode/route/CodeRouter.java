/*
 * Takes a decoded scan result or a scheme URL to its destination. routeQrCode and routeWithLevel
 * show a progress dialog and hand the work to a shared executor as RemoteRouteTask or RouteTask.
 * The static helpers take the router as an argument to show failures, dialogs and results, and
 * several of them post to the main-thread handler. handleRoutes walks a route list and stops at
 * the first route it completes. Native URIs go through SchemeService, mspay through the cashier
 * service, web through a confirmation dialog, and webview through a start-app URL. The dialog
 * field holds the most recent notice dialog.
 */
package com.alipay.phone.scancode.route;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.scan.biz.PayInfo;
import com.alipay.mobile.scan.biz.RouteInfo;
import com.alipay.mobile.scan.tool.ResultCallback;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ScanTimeReportTask;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.executor.ExecutorHolder;
import com.alipay.phone.scancode.launch.LaunchConfig;
import com.alipay.phone.scancode.config2.StringRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CodeRouter {

    /**
     * Read by closeApplication. True runs the destroy runnable at once on the calling thread;
     * false posts it to the main looper. The field is static, so one value applies to every
     * router.
     */
    public static boolean closeImmediately = false;
    /**
     * Each show method assigns its new dialog here, replacing the previous reference.
     */
    APNoticePopDialog dialog = null;
    /**
     * Bound to the main looper, so runnables posted from executor threads run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    long timeoutMillis;
    /**
     * A raw list of RouteProvider objects, created by initRouteProviders.
     */
    List routeProviders;

    /**
     * The base version has no statistics and returns null; subclasses can override it because it
     * is neither final nor private.
     */
    public ScanStats getRouteConfig() {
        return null;
    }

    public abstract ActivityApplication getApplication();

    public abstract BaseFragmentActivity getActivity();

    /**
     * Makes the dialog cancelable and routes a cancel to DestroyOnCancelListener with this router.
     * A null dialog is ignored.
     */
    final void configureDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DestroyOnCancelListener(this));
        }
    }

    /**
     * Moves RPC error handling onto the main thread, so a caller on an executor thread can report
     * the exception without touching UI itself.
     */
    static void postRpcError(CodeRouter router, RpcException e) {
        router.handler.post(new RpcErrorHandlerRunnable(router, e));
    }

    /**
     * Result code 40001 shows the memo with copy and cancel buttons and is cancelable through
     * configureDialog. Any other code shows the memo in a single-button error dialog; if that
     * throws, for example through a null activity, the error is only logged.
     */
    static void showRouteFailure(CodeRouter router, RouteRes res) {
        if (res.resultCode == 40001) {
            router.dialog = new APNoticePopDialog(router.getActivity(), "", res.memo,
                    router.getActivity().getResources().getString(StringRes.url_copy),
                    router.getActivity().getResources().getString(StringRes.browser_dlg_cancel));
            router.dialog.setPositiveListener(new CopyMemoPositiveListener(router, res));
            router.dialog.setNegativeListener(new CancelNegativeListener(router));
            router.configureDialog(router.dialog);
            router.dialog.show();
        } else {
            try {
                router.showErrorDialog(res.memo);
            } catch (Exception e) {
                Logger.e("CodeRouter", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Works like the overload above but passes callBack on to the dialog listeners. If the plain
     * message dialog cannot be shown, callBack still receives null.
     */
    static void showRouteFailure(CodeRouter router, RouteRes res, ResultCallback callBack) {
        if (res.resultCode == 40001) {
            router.dialog = new APNoticePopDialog(router.getActivity(), "", res.memo,
                    router.getActivity().getResources().getString(StringRes.url_copy),
                    router.getActivity().getResources().getString(StringRes.browser_dlg_cancel));
            router.dialog.setPositiveListener(new CopyMemoAndCloseListener(router, res, callBack));
            router.dialog.setNegativeListener(new ResultNegativeListener(router, callBack));
            router.configureDialog(router.dialog);
            router.dialog.show();
        } else {
            try {
                router.showMessageDialog(res.memo, callBack);
            } catch (Exception e) {
                Logger.e("CodeRouter", e.getLocalizedMessage());
                callBack.onResult(null);
            }
        }
    }

    /**
     * Parses the server's routeInfos JSON into RouteInfo objects and routes them. params and value
     * later decide the useScan suffix for whitelisted apps.
     */
    static void handleRouteResult(CodeRouter router, RouteRes res, String params, boolean value) {
        router.handleRoutes(RouteInfo.createListFromJson(res.routeInfos), params, value);
    }

    /**
     * Shows an image dialog whose single button carries the exit text and is handled by
     * ResultOrDismissClickListener. Nothing is shown when no activity is attached.
     */
    static void showExitDialog(CodeRouter router, String title, String subTitle) {
        Context context = router.getActivity();
        if (context != null) {
            AUImageDialog imageDialog = AUImageDialog.getInstance(context);
            imageDialog.setTitle(title);
            imageDialog.setSubTitle(subTitle);
            imageDialog.setConfirmBtnText(context.getResources().getString(StringRes.scan_exit));
            imageDialog.setOnConfirmBtnClick(new ResultOrDismissClickListener(router, imageDialog));
            imageDialog.showWithoutAnim();
        }
    }

    /**
     * Routes a list with null params and value false. If that list holds a native route to a
     * whitelisted app, the URI gets &useScan=null appended.
     */
    static void handleLocalRoutes(CodeRouter router, List routes) {
        router.handleRoutes(routes, null, false);
    }

    /**
     * A report is submitted only when all four timestamps are positive and sessionId is non-empty;
     * a single zero timestamp drops the whole report. The report task runs on BackgroundExecutor,
     * not on the caller's thread.
     */
    static void reportScanStats(ScanStats stats) {
        if (stats != null) {
            boolean valid = stats.startTime > 0L && stats.decodeTime > 0L && stats.rpcStartTime > 0L
                    && stats.rpcEndTime > 0L && stats.routeTime > 0L && !TextUtils.isEmpty(stats.sessionId);
            if (valid) {
                BackgroundExecutor.execute(new ScanTimeReportTask(stats));
            }
        }
    }

    /**
     * Because setCancelable(false) blocks back and outside touches, the OK button is the only way
     * to close this dialog; that press goes to ResultOrDismissPositiveListener with callBack.
     */
    final void showMessageDialog(String message, ResultCallback callBack) {
        this.dialog = new APNoticePopDialog(this.getActivity(), "", message, getActivity().getResources().getString(StringRes.dummy_ok), null);
        this.dialog.setCancelable(false);
        this.dialog.setPositiveListener(new ResultOrDismissPositiveListener(this, callBack));
        this.dialog.show();
    }

    /**
     * Uses a fresh main-looper handler rather than the field. In the immediate case the runnable
     * executes on whatever thread called this method.
     */
    public final void closeApplication() {
        Logger.d("CodeRouter", "When destroy the Application, the value of closeImmediately is " + closeImmediately);
        Handler handler = new Handler(Looper.getMainLooper());
        DestroyAppRunnable runnable = new DestroyAppRunnable(this);
        if (closeImmediately) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void handleRoutes(List routes, String params, boolean value) {
        // A null list counts as empty. An empty list shows the parameter-error dialog when an
        // activity exists and then returns without trying any route.
        int N = 0;
        if (routes != null) {
            N = routes.size();
        }
        if (N == 0) {
            Context context = getActivity();
            if (context != null) {
                showErrorDialog(context.getResources().getString(StringRes.param_error));
                return;
            }
            return;
        }

        // Each route sets finish: true ends the method, false moves on to the next route. Example:
        // for [null, native route with ret 0], the null is skipped and the loop stops after the
        // native route.
        for (int i = 0; i < N; i++) {
            boolean finish = true;
            RouteInfo route = (RouteInfo) routes.get(i);
            if (route == null) {
                finish = false;
            } else if (route.getMethod().equalsIgnoreCase("native")) {
                reportScanCode(route.getUri());
                String nativeUri = route.getUri();
                Logger.d("CodeRouter", "Start to invoke native app: " + System.currentTimeMillis());
                // The route proceeds when no activity is attached or the activity is not
                // finishing. With a finishing activity nothing launches, but finish stays true, so
                // the loop still stops.
                if (this.getActivity() == null || !this.getActivity().isFinishing()) {
                    SchemeService ss = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                    boolean isSelfScheme = false;
                    // Without SchemeService or a URI, finish stays true and isSelfScheme stays
                    // false, so the router closes without launching anything.
                    if (ss != null && nativeUri != null) {
                        String schemeUrl = nativeUri + "&schemeInnerSource=10000007";
                        Uri uri = Uri.parse(schemeUrl);
                        Uri nativeUri2 = uri;
                        String appId = ss.getAppId(uri);
                        ConfigService cs = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                        // App ids match as ;id; tokens, and the built-in entry is always present.
                        // Example: a config value of 111;222; lets 222 match, while 111;222 with
                        // no trailing semicolon does not.
                        String whiteList = ";20000067;";
                        if (cs != null) {
                            String optionValue2 = cs.getConfig("WithScanMarkWhiteList");
                            if (!TextUtils.isEmpty(optionValue2)) {
                                whiteList = whiteList + optionValue2;
                            }
                        }
                        // For whitelisted apps, value false appends useScan with the raw params,
                        // even when they are null. Value true appends useScan=route only for
                        // non-empty params; otherwise the URI stays unchanged.
                        if (whiteList.contains(";" + appId + ";")) {
                            if (!value) {
                                nativeUri2 = Uri.parse(schemeUrl + "&useScan=" + params);
                            } else if (!TextUtils.isEmpty(params)) {
                                nativeUri2 = Uri.parse(schemeUrl + "&useScan=route");
                            }
                        }
                        int ret = ss.process(nativeUri2, "10000007");
                        Logger.d("CodeRouter", "after invoke native app, ret: " + ret);
                        // A nonzero return from process marks this route as failed, so the loop
                        // tries the next one.
                        if (ret != 0) {
                            finish = false;
                        } else {
                            // A launched URI whose appId equals the caller id given to process
                            // keeps the router open; any other target closes it.
                            isSelfScheme = TextUtils.equals(nativeUri2.getQueryParameter("appId"), "10000007");
                        }
                    }
                    if (finish) {
                        if (!isSelfScheme) {
                            closeApplication();
                        } else {
                            Logger.d("CodeRouter", "process self scheme: " + nativeUri);
                        }
                    }
                }
            } else if (route.getMethod().equalsIgnoreCase("mspay")) {
                reportScanCode(route.getUri());
                // handleMsPay's return value decides whether the loop stops after this route.
                finish = handleMsPay(route.getUri());
            } else if (route.getMethod().equalsIgnoreCase("web")) {
                reportScanCode(route.getUri());
                String url = route.getUri();
                if (this.getActivity() == null || !(getActivity()).isFinishing()) {
                    Logger.d("CodeRouter", "Start to invoke broswer: " + System.currentTimeMillis());
                    // Requires an attached activity, because getResources is called on it. finish
                    // stays true once the dialog shows, so later routes are ignored, and the OK
                    // and cancel listeners decide what happens next.
                    this.dialog = new APNoticePopDialog(this.getActivity(), "", this.getActivity().getResources().getString(StringRes.browser_dlg_message) + url,
                            this.getActivity().getResources().getString(StringRes.browser_dlg_ok), this.getActivity().getResources().getString(StringRes.browser_dlg_cancel));
                    this.dialog.setPositiveListener(new OpenUriPositiveListener(this, url));
                    this.dialog.setNegativeListener(new DismissNegativeListener(this));
                    this.configureDialog(this.dialog);
                    this.dialog.show();
                }
            } else if (route.getMethod().equalsIgnoreCase("webview")) {
                reportScanCode(route.getUri());
                String h5Url = route.getUri();
                Logger.d("CodeRouter", "Start to invoke H5 app: " + System.currentTimeMillis());
                if (this.getActivity() == null || !(getActivity()).isFinishing()) {
                    LaunchConfig lc = new LaunchConfig();
                    lc.appParams = "20000053";
                    lc.sourceParams = "webview";
                    lc.extraParams = h5Url;
                    SchemeService ss = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                    Uri nativeUri = null;
                    if (lc.sourceParams == null) {
                        nativeUri = null;
                    } else if (lc.sourceParams.equalsIgnoreCase("webview")) {
                        // Produces startAppPrefix followed by appId, bizType=webview and bizData.
                        // The H5 URL is encoded, so its own query parameters stay inside bizData.
                        String url = lc.startAppPrefix + "appId=" + lc.appParams + "&bizType=" + lc.sourceParams + "&bizData=";
                        if (lc.extraParams != null && lc.extraParams.length() > 0) {
                            url = url + Uri.encode(lc.extraParams);
                        }
                        nativeUri = Uri.parse(url);
                    } else if (lc.sourceParams.equalsIgnoreCase("web")) {
                        nativeUri = null;
                    } else if (lc.sourceParams.equalsIgnoreCase("mspay")) {
                        nativeUri = null;
                    } else {
                        String url = lc.startAppPrefix + "appId=" + lc.appParams + "&bizType=" + lc.sourceParams + "&bizData=";
                        if (lc.extraParams != null && lc.extraParams.length() > 0) {
                            url = url + Uri.encode(lc.extraParams);
                        }
                        nativeUri = Uri.parse(url);
                    }
                    // The router closes whatever process returns, and finish stays true.
                    ss.process(nativeUri);
                    this.closeApplication();
                }
            } else {
                // An unknown method destroys the application with a null argument, then marks the
                // route failed, so the loop still goes on to the next route.
                this.getApplication().destroy(null);
                finish = false;
            }
            // stop at the first route that was handled, otherwise try the next one
            if (finish) {
                return;
            }
        }
    }

    static void initRouteProviders(CodeRouter router) {
        // Any earlier provider list is replaced, and ArCodeRouteProvider becomes the only entry.
        router.routeProviders = new ArrayList<>();
        router.routeProviders.add(new ArCodeRouteProvider());
    }

    /**
     * Splits on & and treats each pair as key="value". Example: k1="a%20b"&k2="x" maps k1 to "a b"
     * and k2 to "x": the key is the text before the first =, and the value skips the = and the
     * opening quote and drops the last character. A pair with no =, or one shorter than that
     * shape, makes substring throw, and nothing here catches it.
     */
    static void handlePayResult(String payResult) {
        if (!TextUtils.isEmpty(payResult)) {
            String[] pairs = payResult.split("&");
            HashMap<String, String> resultMap = new HashMap<>();
            for (String pair : pairs) {
                // each pair has the form key="value"
                int index = pair.indexOf("=");
                String key = pair.substring(0, index);
                String value = pair.substring(index + 2, pair.length() - 1);
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logger.d("CodeRouter", e.toString());
                }
                resultMap.put(key, value);
            }
            // Only a non-empty return_caller_result launches the success page. The page receives
            // the original, undecoded result string.
            if (!TextUtils.isEmpty(resultMap.get("return_caller_result"))) {
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "showSuccPage");
                bundle.putString("payResult", payResult);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "20000056", bundle);
                Logger.d("CodeRouter", "onPaySuccess:" + bundle.toString());
            }
        }
    }

    static void dismissProgress(CodeRouter router) {
        // Does nothing when no activity is attached.
        if (router.getActivity() != null) {
            router.getActivity().dismissProgressDialog();
        }
    }

    private boolean handleMsPay(String encodedPayInfo) {
        boolean finish = true;
        // A finishing activity skips payment but still returns true, so the route loop stops.
        if (getActivity() == null || !getActivity().isFinishing()) {
            PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) ServiceLocator.getInstance().getExternalService(PhoneCashierServcie.class.getName());
            // With no cashier service, or a payload that parses to null, this returns false and
            // the next route is tried.
            if (phoneCashierServcie == null) {
                finish = false;
            } else {
                Logger.d("CodeRouter", "msPayHandle(" + encodedPayInfo + ")");
                PayInfo payInfo = JSON.parseObject(encodedPayInfo, PayInfo.class);
                if (payInfo == null) {
                    finish = false;
                } else {
                    // Builds key="value" pairs joined by &, the same shape handlePayResult parses.
                    // Example: trade no T1 and biz type B add &trade_no="T1"&biz_type="B" after
                    // the two fixed entries.
                    StringBuilder orderInfo = new StringBuilder();
                    orderInfo.append("source_id=\"20000053\"");
                    orderInfo.append("&display_pay_result=\"true\"");
                    if (!TextUtils.isEmpty(payInfo.getTradeNo())) {
                        orderInfo.append("&trade_no=\"").append(payInfo.getTradeNo()).append("\"");
                    }
                    if (!TextUtils.isEmpty(payInfo.getBizType())) {
                        orderInfo.append("&biz_type=\"").append(payInfo.getBizType()).append("\"");
                    }
                    if (!TextUtils.isEmpty(payInfo.getSubBizType())) {
                        orderInfo.append("&biz_sub_type=\"").append(payInfo.getSubBizType()).append("\"");
                    }
                    if (!TextUtils.isEmpty(payInfo.getBizcontext())) {
                        orderInfo.append("&bizcontext=\"").append(payInfo.getBizcontext()).append("\"");
                    }
                    Map sediList = payInfo.getExtInfos();
                    // Extra infos are appended in the map's key order, and entries with an empty
                    // key or value are skipped. A key or value that is not a String throws
                    // ClassCastException.
                    if (sediList != null && !sediList.isEmpty()) {
                        for (Object entryObj : sediList.keySet()) {
                            String key = (String) entryObj;
                            String value = (String) sediList.get(key);
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                orderInfo.append("&").append(key).append("=\"").append(value).append("\"");
                            }
                        }
                    }
                    // Example: a map printed as {a=1, b=2} becomes a=1^b=2. Braces turn into
                    // spaces, quotes are dropped and commas become ^, then every space is removed,
                    // including any inside values.
                    Map appInfo = ScanUtils.getAppInfoParams();
                    if (!appInfo.isEmpty()) {
                        String value2 = appInfo.toString();
                        value2 = value2.replace('{', ' ').replace('}', ' ')
                                .replaceAll("\"", "").replaceAll(",", "^").replaceAll(" ", "");
                        orderInfo.append("&").append("appenv").append("=\"").append(value2).append("\"");
                    }
                    Logger.d("CodeRouter", "msPayHandle : the output parameters to wallet is (" + orderInfo.toString() + ")");
                    // PayResultCallback with this router receives the cashier's outcome later.
                    // finish stays true once boot has been called.
                    phoneCashierServcie.boot(orderInfo.toString(), new PayResultCallback(this));
                }
            }
        }
        return finish;
    }

    static void postUiTask(CodeRouter router) {
        router.handler.post(new ErrorToastRunnable(router));
    }

    /**
     * Records the routed URI on the scan tracking link, ends its RPC phase and commits the action.
     * It runs for every native, mspay, web and webview route tried, so two tried routes commit
     * twice.
     */
    static void reportScanCode(String qrCode) {
        PerformanceTracker.getInstance();
        PerformanceTracker.addParam("LINK_SCAN_CODE_IND", "PARAM_SCAN_CODE_IND_SCAN_RESULT", qrCode);
        PerformanceTracker.getInstance();
        PerformanceTracker.endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
        PerformanceTracker.getInstance();
        PerformanceTracker.commitAction("LINK_SCAN_CODE_IND");
    }

    final void showErrorDialog(String message) {
        // Requires an attached activity, since getResources is called on it. Unlike
        // showMessageDialog there is no callback, and OK only leads to DismissPositiveListener.
        this.dialog = new APNoticePopDialog(this.getActivity(), "", message, getActivity().getResources().getString(StringRes.dummy_ok), null);
        this.dialog.setCancelable(false);
        this.dialog.setPositiveListener(new DismissPositiveListener(this));
        this.dialog.show();
    }

    private void showProgress() {
        if (getActivity() != null) {
            // The progress dialog is cancelable, and a cancel goes to DurationCancelListener with
            // this router; dismissProgress removes the dialog. Nothing is shown when no activity
            // is attached.
            getActivity().showProgressDialog(getActivity().getString(StringRes.custom_progress_dialog_msg), true, new DurationCancelListener(this));
        }
    }

    /**
     * Returns at once. The remote lookup runs as RemoteRouteTask on the shared executor, and its
     * outcome is delivered through the task and callBack.
     */
    public final void routeQrCode(String qrCodeString, Map decodeResult, String template, String template_id, ResultCallback callBack, String qrCode) {
        Logger.d("CodeRouter", "Decode QrCode or BarCode successfully");
        this.showProgress();
        ExecutorHolder.getExecutor().execute(new RemoteRouteTask(this, qrCodeString, decodeResult, qrCode, template, template_id, callBack));
    }

    /**
     * OuterScheme starts at level 2 and every other action at 0. routeWithLevel decrements the
     * level first, so RouteTask receives 1 or -1.
     */
    public final boolean routeScheme(String schemeUrl, Map routeConfig, String actionType) {
        boolean isSchemePause;
        if (TextUtils.equals(actionType, "OuterScheme")) {
            isSchemePause = true;
        } else {
            isSchemePause = false;
        }
        return this.routeWithLevel(schemeUrl, routeConfig, actionType, ((isSchemePause) ? 2 : 0));
    }

    /**
     * Always returns true because the routing happens asynchronously; the return value says
     * nothing about whether routing succeeded.
     */
    public final boolean routeWithLevel(String string, Map routeConfig, String value, int resolverLevel) {
        resolverLevel--;
        this.showProgress();
        ExecutorHolder.getExecutor().execute(new RouteTask(this, string, routeConfig, value, resolverLevel));
        return true;
    }
}
