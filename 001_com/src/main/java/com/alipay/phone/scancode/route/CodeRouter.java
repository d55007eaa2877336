/*
 * Drives what happens after a code is decoded. startRoute and executeCode record the code type,
 * show a cancelable loading dialog and hand a request task to an urgent executor from the task
 * scheduler. For executeCode, RouteRequestTask posts its outcome to the main-looper handler.
 * handleRoutes then walks the returned routes and processes a scheme URI, boots the cashier with a
 * built order string, offers the URL in a browser dialog, or opens a webview scheme. Error paths
 * show notice dialogs kept in one static field, and subclasses supply the activity and micro
 * application these steps use.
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
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.scan.as.tool.ResultCallback;
import com.alipay.mobile.scan.biz.PayInfo;
import com.alipay.mobile.scan.biz.RouteInfo;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanProgressDialog;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.c.ScanStringRes;
import com.alipay.phone.scancode.scheme.SchemeBuilder;
import com.alipay.phone.scancode.scheme.SchemeParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Routes the given scan action to different handlers
 */
public abstract class CodeRouter {

    /**
     * Read by RouteResultTask and put in the memory cache when a card-type route fails.
     */
    String cardNumber;
    
    /**
     * Set by both entry points; RouteResultTask compares it case-insensitively with "card" to
     * choose the card fallback.
     */
    String codeType;
    
    ConfigService configService;
    
    /**
     * Created lazily by showLoading and reused; reset to null after dismissal so the next
     * showLoading builds a new one.
     */
    ScanProgressDialog loadingDialog = null;
    
    /**
     * Bound to the main looper so background tasks can post dialog and routing work to the UI
     * thread.
     */
    Handler handler;
    
    private ThreadPoolExecutor executor;

    private TaskScheduleService taskScheduler;
    
    /**
     * Static, so the newest notice dialog from any router instance replaces the reference held
     * here.
     */
    static APNoticePopDialog noticeDialog = null;
    
    protected PhoneCashierServcie cashierService;
	
	/**
	 * getApplication is called while this base constructor runs, so a subclass override executes
	 * before that subclass's own field initializers and must not depend on them.
	 */
	public CodeRouter() {
    	handler = new Handler(Looper.getMainLooper());
    	cashierService = (PhoneCashierServcie) getApplication().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
    	taskScheduler = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    	executor = taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    	configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    public abstract BaseFragmentActivity getActivity();
    
    public abstract ActivityApplication getApplication();
    
    /**
     * Null is ignored; otherwise the dialog becomes cancelable and cancellation goes to a
     * DestroyOnCancelListener bound to this router.
     */
    private void setupDialog(Dialog dialog){
		if(dialog == null){
			return;
		}
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DestroyOnCancelListener(this));
	}
    
    /**
     * Dismisses the loading dialog of the given router
     */
    static void dismissLoading(CodeRouter router) {
        if (router.loadingDialog != null) {
            router.loadingDialog.dismiss();
            // Clearing the field makes the next showLoading create a fresh dialog.
            router.loadingDialog = null;
        }
    }
    
    /**
     * Shows the route error and reports to the given callback
     */
    static void showRouteErrorWithCallback(CodeRouter router, RouteRes routeRes, ResultCallback callback) {
        // Result code 40001 gets a copy/cancel dialog whose two listeners both receive the
        // callback. Any other code shows a single-button result dialog, and if building it throws,
        // the callback receives null.
        if (routeRes.resultCode == 40001) {
            noticeDialog = new APNoticePopDialog(router.getActivity(), "", routeRes.memo,
                    router.getActivity().getResources().getString(ScanStringRes.url_copy),
                    router.getActivity().getResources().getString(ScanStringRes.browser_dlg_cancel));
            noticeDialog.setPositiveListener(new CopyMemoCallbackListener(router, routeRes, callback));
            noticeDialog.setNegativeListener(new CallbackOnNegativeListener(router, callback));
            router.setupDialog(noticeDialog);
            noticeDialog.show();
            return;
        }
        try {
            router.showResultDialog(routeRes.memo, callback);
        } catch (Exception e) {
            ScanLogger.error2("CodeRouter", e.getLocalizedMessage());
            callback.onResult(null);
        }
    }
    
    /**
     * Shows a dialog with the given title and subtitle and an exit button
     */
    static void showExitDialog(CodeRouter router, String title, String subTitle) {
        Context context = router.getActivity();
        // Nothing is shown when the subclass has no activity.
        if (context != null) {
            AUImageDialog imageDialog = AUImageDialog.getInstance(context);
            imageDialog.setTitle(title);
            imageDialog.setSubTitle(subTitle);
            imageDialog.setConfirmBtnText(context.getResources().getString(ScanStringRes.scan_exit));
            imageDialog.setOnConfirmBtnClick(new ExitConfirmListener(router, imageDialog));
            imageDialog.showWithoutAnim();
        }
    }
    
    /**
     * Parses the cashier result and opens the success page when a caller result is requested
     */
    static void handlePayResult(String payResult) {
        if (!TextUtils.isEmpty(payResult)) {
            // Each pair is split at its first '=' and the value runs from two characters after it
            // to one before the end, which drops the quotes. For example, trade_no="123" gives key
            // trade_no and value 123, which is then URL-decoded.
            String[] pairs = payResult.split("&");
            Map<String, String> results = new HashMap<String, String>();
            for (String pair : pairs) {
                int index = pair.indexOf("=");
                String key = pair.substring(0, index);
                // value is wrapped in quotes
                String value = pair.substring(index + 2, pair.length() - 1);
                try {
                    // UTF-8 support is required of every Java platform, so the catch only logs.
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ScanLogger.debug2("CodeRouter", e.toString());
                }
                results.put(key, value);
            }
            // Only a non-empty return_caller_result starts the success page, and the bundle
            // carries the original string rather than the parsed map.
            if (!TextUtils.isEmpty(results.get("return_caller_result"))) {
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "showSuccPage");
                bundle.putString("payResult", payResult);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "20000056", bundle);
                ScanLogger.debug2("CodeRouter", "onPaySuccess:" + bundle.toString());
            }
        }
    }
    
    /**
     * Records the type, shows loading, then runs RouteRequestTask2 on the executor, passing the
     * callback and action along, so the caller's thread does not wait for the network.
     */
    public final void startRoute(String codeType, Map<String, String> requestParams, String sourceId, String requestType, ResultCallback callback, String action){
    	ScanLogger.debug2("CodeRouter", "Decode QrCode or BarCode successfully");
		this.codeType = codeType;
		showLoading();
		//异步获取路由
		executor.execute(new RouteRequestTask2(this, codeType, sourceId, requestParams, action, requestType, callback));
    }
    
    /**
     * Same pattern without a callback. It returns true in every case because the request is only
     * queued here.
     */
    public final boolean executeCode(String requestType, Map<String, String> requestParams, String sourceId){
        this.codeType = requestType;
        showLoading();
        ScanLogger.debug2("CodeRouter", "start execute: type is "+requestType+", sourceId is "+sourceId+", codeData is "+requestParams);
        executor.execute(new RouteRequestTask(this, requestType, requestParams, sourceId));// executeCode
        return true;
    }
    
    /**
     * Helper to show some messages in a dialog
     * @param message
     */
    final void showNotice(String message) {
        // Not cancelable, so the OK button, whose listener gets this router, is the only way out.
        noticeDialog = new APNoticePopDialog(getActivity(), "", message, getActivity().getResources().getString(ScanStringRes.dummy_ok), null);
        noticeDialog.setCancelable(false);
        noticeDialog.setPositiveListener(new DismissOnPositiveListener(this));
        noticeDialog.show();
    }
    
    /**
     * Routes are tried in list order and the loop stops at the first one taken: a native scheme
     * processed with result 0, an mspay route whose pay info parses, or any web or webview route.
     * A native route with a nonzero result or an unparsed mspay route falls through to the next
     * entry. An unknown method destroys the application and the loop still continues.
     */
    final void handleRoutes(RouteRes routeRes) {
    	List<RouteInfo> routes = RouteInfo.createListFromJson(routeRes.routeInfos);
        for (int index = 0; index < routes.size(); index++) {
            RouteInfo route = routes.get(index);
            // Null entries from the parsed list are skipped.
            if(route == null){
            	continue;
            }
            if (route.getMethod().equalsIgnoreCase("native")) {// 应用发起,可使用scheme地址
            	reportScanResult(route.getUri());
                String schemeUrl = route.getUri();
                ScanLogger.debug2("CodeRouter",
                        "Start to invoke native app: " + System.currentTimeMillis());
                SchemeService schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName()));
                Uri data = Uri.parse(schemeUrl);
                int result = schemeService.process(data);
                ScanLogger.debug2("CodeRouter",
                        "after invoke native app, ret: " + result);
                // After a successful scheme the app is destroyed with a delay, unless the URI's
                // appId query parameter is "10000007", in which case the call is only logged.
                if (result == 0) {// 成功
                	if(!"10000007".equals(data.getQueryParameter("appId"))){
                		//延迟销毁
                		destroyDelayed();
                	}else{
                		ScanLogger.debug2("CodeRouter",
                                "process self scheme: " + data.toString());
                	}
                    break;
                }

            } else if (route.getMethod().equalsIgnoreCase("mspay")) {
            	reportScanResult(route.getUri());
                if (handleMspayRequest(route.getUri())) {
                    break;
                }

            } else if (route.getMethod().equalsIgnoreCase("web")) {// 抛出系统浏览器
            	reportScanResult(route.getUri());
                final String url = route.getUri();
                ScanLogger.debug2("CodeRouter",
                        "Start to invoke broswer: " + System.currentTimeMillis());
                // The message is the prompt text followed by the URL; OK goes to an
                // OpenUriPositiveListener and Cancel to a DismissOnNegativeListener.
                noticeDialog = new APNoticePopDialog(getActivity(), "",
                        getActivity().getResources().getString(
                                ScanStringRes.browser_dlg_message) + url, getActivity()
                                .getResources().getString(ScanStringRes.browser_dlg_ok),
                        getActivity().getResources().getString(
                                ScanStringRes.browser_dlg_cancel));
                noticeDialog.setPositiveListener(new OpenUriPositiveListener(this, url));
                noticeDialog.setNegativeListener(new DismissOnNegativeListener(this));
                this.setupDialog(noticeDialog);
                noticeDialog.show();
                break;

            } else if (route.getMethod().equalsIgnoreCase("webview")) {// 拼装scheme地址
            	reportScanResult(route.getUri());
                final String data = route.getUri();
                ScanLogger.debug2("CodeRouter",
                        "Start to invoke H5 app: " + System.currentTimeMillis());
                // The route URI becomes bizData of a webview scheme for app id "20000053"; the
                // result of process is not checked and the delayed destroy follows either way.
                SchemeParams schemeParams = new SchemeParams();
                schemeParams.appId = "20000053";
                schemeParams.bizType = "webview";
                schemeParams.bizData = data;
                Uri schemeUri = SchemeBuilder.buildSchemeUri(schemeParams);
                SchemeService schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName()));
                schemeService.process(schemeUri);
                
                destroyDelayed();
                break;
            } else {
            	this.getApplication().destroy(null);
            }

        }
        
    }
    
    /**
     * 延迟二百毫秒关闭当前小应用
     */
    public final void destroyDelayed(){
    	// A fresh main-looper Handler is used rather than the field; a null application skips
    	// scheduling.
    	final ActivityApplication app = getApplication();
    	if(app != null){
    		new Handler(Looper.getMainLooper()).postDelayed(new DestroyAppTask(this, app), 200);
    	}
    }

    final void showRouteError(RouteRes routeRes) {
    	// A null response is ignored; 40001 again gets the copy/cancel pair, here with listeners
    	// that take no callback.
    	if(routeRes == null){
    		return;
    	}
    	/** For result code 40001, alert one dialog with "copy" and "cancel" options */
        String memo = routeRes.memo;
        if(routeRes.resultCode==40001){ 
        	noticeDialog = new APNoticePopDialog(getActivity(), "",
                    memo, getActivity().getResources().getString(
                            ScanStringRes.url_copy), getActivity()
                            .getResources().getString(
                                    ScanStringRes.browser_dlg_cancel));
	        noticeDialog.setPositiveListener(new CopyMemoPositiveListener(this, routeRes));
	        noticeDialog.setNegativeListener(new DismissAndCloseNegativeListener(this));
	        setupDialog(noticeDialog);
	        noticeDialog.show();
        }else{
	        // A failure to build the notice is logged and otherwise swallowed.
	        try{
		        showNotice(memo);
	        }catch(Exception e){
	        	ScanLogger.error2("CodeRouter",e.getLocalizedMessage());
	        }
	        
        }
    }
    
    /**
     * Parses the pay info from the given Mspay code text and boots the cashier with it.
     * 
     * @param codeText the text from a Mspay QrCode
     * @return false if no pay info could be parsed, true otherwise
     */
	private boolean handleMspayRequest(String codeText) {
		ScanLogger.debug2("CodeRouter", "msPayHandle(" + codeText + ")");

		ScanLogger.debug2("CodeRouter",
				"Start to invoke Mspay app: " + System.currentTimeMillis());
		// Returns false only when the JSON yields no PayInfo; empty fields never stop the boot.
		PayInfo payInfo = JSON.parseObject(codeText, PayInfo.class);
		if (payInfo == null) {
			return false;
		}
		// Builds an order string of key="value" pairs joined by &, e.g.
		// source_id="20000053"&display_pay_result="true"&trade_no="T1"; optional fields and ext
		// infos are appended only when non-empty.
		StringBuilder builder = new StringBuilder();
		builder.append("source_id=\"20000053\"");
		builder.append("&display_pay_result=\"true\"");
		if (!TextUtils.isEmpty(payInfo.getTradeNo())) {
			builder.append("&trade_no=\"" + payInfo.getTradeNo() + "\"");
		}
		if (!TextUtils.isEmpty(payInfo.getBizType())) {
			builder.append("&biz_type=\"" + payInfo.getBizType() + "\"");
		}
		if (!TextUtils.isEmpty(payInfo.getSubBizType())) {
			builder.append("&biz_sub_type=\"" + payInfo.getSubBizType() + "\"");
		}
		if (!TextUtils.isEmpty(payInfo.getBizcontext())) {
			builder.append("&bizcontext=\"" + payInfo.getBizcontext() + "\"");
		}

		String key;
		String value;
		Map<String, String> infos = payInfo.getExtInfos();
		if (infos != null && !infos.isEmpty()) {
			for (Iterator<String> ks = infos.keySet().iterator(); ks.hasNext();) {
				key = ks.next();
				value = infos.get(key);
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					builder.append("&" + key + "=\"" + value + "\"");
				}
			}

		}
		// The app info map is flattened from its toString form: braces become spaces, quotes are
		// removed, commas become ^ and all spaces are dropped, so {a=1, b=2} becomes a=1^b=2, sent
		// as appenv.
		Map<String, String> paramsMap = ScanUtils.getAppInfoParams();
		if (!paramsMap.isEmpty()) {
			String paramsStr = paramsMap.toString();
			paramsStr = paramsStr.replace('{', ' ');
			paramsStr = paramsStr.replace('}', ' ');
			paramsStr = paramsStr.replaceAll("\"", "");
			paramsStr = paramsStr.replaceAll(",", "^");
			paramsStr = paramsStr.replaceAll(" ", "");
			builder.append("&appenv="+"\"" + paramsStr+"\"");
		}
		ScanLogger.debug2("CodeRouter", "msPayHandle : the output parameters to wallet is ("+ builder.toString() + ")");
		// The cashier's result goes to a CashierPayCallback bound to this router.
		cashierService.boot(builder.toString(), new CashierPayCallback(this));
		return true;
	}
    
    /**
     * Helper to setup the loading dialog
     */
    private void showLoading() {
        
        // Reuses an existing dialog, so setupDialog runs only when a new one is created.
        if(this.loadingDialog == null){
        	this.loadingDialog = ScanProgressDialog.show(getActivity());
        	setupDialog(this.loadingDialog);
        }
        this.loadingDialog.show();
    }
    
    /**
     * A single-button dialog that cannot be cancelled; its OK listener receives both this router
     * and the callback.
     */
    final void showResultDialog(String memoString,final ResultCallback callback){
	     noticeDialog = new APNoticePopDialog(getActivity(), "", memoString, getActivity().getResources().getString(ScanStringRes.dummy_ok), null);
	     noticeDialog.setCancelable(false);
	     noticeDialog.setPositiveListener(new CallbackOrCloseListener(this, callback));
	     noticeDialog.show();
    }
    
    /**
     * Records the decode result and finishes the scan performance link
     * @param decodeResult
     */
    static void reportScanResult(String decodeResult){
		// Records the given value as the scan result, ends the RPC phase and finishes the action
		// on the same tracker link; callers pass a route URI, "Card" or "_".
		ScanPerformanceTracker.getInstance().addRecordParam("LINK_SCAN_CODE_IND",//
				"PARAM_SCAN_CODE_IND_SCAN_RESULT", //
				decodeResult);
		ScanPerformanceTracker.getInstance().endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");//收到rpc结果后结束点
        ScanPerformanceTracker.getInstance().finishAction("LINK_SCAN_CODE_IND");
    }
}
