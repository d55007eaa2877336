/*
 * Static helpers that connect the payment UI to framework services, so the rest of the program
 * never looks those services up itself. Most methods find a service in the micro application
 * context by interface name, forward the call, and return false, "" or null, or swallow the
 * exception, when the service or the call fails. Shared static state is cached here: the bundle
 * resources, the current H5 page, one password service and one keyboard service, the click
 * callback, and the session's result data and user id. Some calls depend on order: exitH5Page
 * needs an earlier createH5View, hideKeyboard acts only after showKeyboard has created the
 * keyboard service, and notifyPayFinish clears the click callback and the resource cache.
 */
package com.alipay.android.app.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.MspInitAssistService;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.android.app.birdnest.service.FlybirdTemplateKeyboardService;
import com.alipay.android.app.alikeyboard.KeyboardManager;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.util.Tools;
import com.alipay.android.app.data.InteractionData;
import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.android.app.html.Html;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.decorator.RpcRequestDecorator;
import com.alipay.android.app.logic.request.RequestConfig;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.source.utils.UrlUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.util.ChannelConfig;
import com.alipay.android.app.util.GlobalExcutorUtil;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.fingerprint.ActionCallBackManager;
import com.alipay.android.phone.secauthenticator.kcart.KcartService;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.transport.httpdns.AlipayHttpDnsClient;
import com.alipay.mobile.common.transport.httpdns.HttpDns.HttpdnsIP;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayAssist;
import com.alipay.mobile.phonecashier.service.util.PhoneCashierUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;
import com.alipay.mobilecashier.service.rpc.MspRpcResult;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicHeader;

public class MspAssistUtil
{
	/**
	 * Destroys the app with id "20000125", the id that startBiometricApp launches and
	 * sendActivityResumeBroadcast reports, and then empties resultData so getResultData returns ""
	 * afterwards.
	 */
	public static void destroyAssistApp()
	{
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext();
		microApplicationContext.findAppById("20000125").destroy(null);
		resultData = "";
	}

	/**
	 * Holds the page built by createH5View so exitH5Page can close it later; only one page is
	 * held, and each new createH5View call replaces it.
	 */
	private static H5Page h5Page = null;

	/**
	 * Loads the resources of the "android-phone-wallet-phonecashier" bundle on the first call and
	 * caches them; resetResources and notifyPayFinish set the cache to null, so the next call
	 * loads them again.
	 */
	public static Resources getBundleResources()
	{
		if (bundleResources == null)
		{
			bundleResources = LauncherApplicationAgent.getInstance()
			        .getBundleContext()
			        .getResourcesByBundle("android-phone-wallet-phonecashier");
		}
		return bundleResources;
	}

	public static String getLocaleDescription()
	{
		return LocaleHelper.getInstance().getAlipayLocaleDes();
	}

	public static void resetResources()
	{
		bundleResources = null;
	}

	/**
	 * Receives the JSON built by handleClickCallback; while it is null that method returns without
	 * doing anything, and notifyPayFinish sets it back to null.
	 */
	static ITemplateClickCallback clickCallback = null;
	static String sessionText;

	/**
	 * Returns null instead of throwing when the lookup fails, so readBankCard, getAssistInfo,
	 * isQihooGuardOpened, isQihooInstalled and readQihooSms can each test for null and fall back
	 * to a default.
	 */
	private static PhoneCashierAssistService getAssistService()
	{
		try
		{
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			return (PhoneCashierAssistService) microApplicationContext
			        .getExtServiceByInterface(
			                PhoneCashierAssistService.class.getName());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static Spanned toSpanned(float paramFloat, String paramString)
	{
		return Html.fromHtml(paramFloat, paramString);
	}

	/**
	 * Builds an H5 page that loads the given url with the title bar and tool bar hidden, and
	 * installs AssistH5PageHandler on it. The page is stored in h5Page and its content view is
	 * returned for embedding.
	 */
	public static View createH5View(Activity paramActivity, String url)
	{
		MicroApplicationContext micro = LauncherApplicationAgent.getInstance()
		        .getMicroApplicationContext();
		H5Service h5 = (H5Service) micro
		        .getExtServiceByInterface(H5Service.class.getName());

		Bundle params = new Bundle();
		params.putString("url", url);
		params.putBoolean("showTitleBar", false);
		params.putBoolean("showToolBar", false);

		H5Bundle bundle = new H5Bundle();
		bundle.setParams(params);
		h5Page = h5.createPage(paramActivity, bundle);
		h5Page.setHandler(new AssistH5PageHandler());
		LogUtils.info("inflate webview from h5page");
		return h5Page.getContentView();
	}

	/**
	 * Created on the first generateTemplate call and then handed to every later template, so all
	 * of them share one password service.
	 */
	private static TemplatePasswordService templatePasswordService = null;

	/**
	 * Renders a template through the dynamic template service. When flag is 1, no keyboard service
	 * is passed; any other flag gets a new FlybirdTemplateKeyboardService, separate from the
	 * static one. A null JSON object becomes null data. A name ending in "-flex" sets the last
	 * argument: "pay-flex" gives true and "pay" gives false.
	 */
	public static View generateTemplate(String paramString1,
	        JSONObject paramJSONObject, Activity paramActivity, int flag)
	{
		long start = System.currentTimeMillis();
		DynamicTemplateService dynamicService = (DynamicTemplateService) LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext()
		        .getExtServiceByInterface(DynamicTemplateService.class.getName());
		LogUtils.debug(paramString1 + " " + paramJSONObject);
		if (templatePasswordService == null)
		{
			templatePasswordService = new MspPasswordService();
		}

		FlybirdTemplateKeyboardService keyboardService = null;
		if (flag != 1){
			keyboardService = new FlybirdTemplateKeyboardService();
		}
		com.alibaba.fastjson.JSONObject jsonData = null;
		if (paramJSONObject != null)
			jsonData = paramJSONObject.getJSONObject();
		View localView = dynamicService.generateViewForUnreusePageWithKeyboard(
		        paramString1, jsonData, null, paramActivity, null,
		        keyboardService, templatePasswordService,
		        paramString1.endsWith("-flex"));
		long end = System.currentTimeMillis();
		LogUtils.debug("generateViewtime:" + (end - start) + "msms");
		return localView;
	}

	/**
	 * Asks KcartService for its token. Any exception, including a missing service, is logged and
	 * the method returns "".
	 */
	public static String extractKcartToken()
	{
		try
		{
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			KcartService kcartTokenService = (KcartService) microApplicationContext
			        .getExtServiceByInterface(KcartService.class.getName());

			return kcartTokenService.extract();
		}
		catch (Exception e)
		{
			LogUtils.printException(e);
		}
		return "";
	}

	public static String spannedToHtml(Spanned paramSpanned)
	{
		return Html.toHtml(paramSpanned);
	}

	public static String resolveHostIp(String urlstr)
	{
		URI uri;
		try
		{
			uri = new URI(urlstr);
			HttpdnsIP ip = AlipayHttpDnsClient.getDnsClient()
			        .getIpInfoByHost(uri.getAuthority());
			if (ip != null)
			{
				String address = ip.getIp();
				LogUtils.trace();
				return address;
			}
		}
		catch (Throwable localThrowable)
		{
		}
		LogUtils.trace();
		return null;
	}

	/**
	 * Runs a blocking request through the assist service's requestMspData and copies six fields
	 * into a new map under fixed keys; for example, api_nm is stored as "api_name" and api_nsp as
	 * "namespace". The elapsed time and each field are written to the debug log.
	 */
	public static Map<String, String> postRpcData(Map<String, String> mspdata)
	{
		long start = System.currentTimeMillis();
		MicroApplicationContext micro = LauncherApplicationAgent.getInstance()
		        .getMicroApplicationContext();
		PhoneCashierAssistService assist = (PhoneCashierAssistService) micro
		        .getExtServiceByInterface(
		                PhoneCashierAssistService.class.getName());
		MspRpcResult rpcresult = assist.requestMspData(mspdata);
		long end = System.currentTimeMillis();
		LogUtils.debug("postDataByWalletRpctime:" + (end - start) + "msms");
		Map<String, String> result = new HashMap<String, String>();
		result.put("namespace", rpcresult.api_nsp);
		result.put("api_name", rpcresult.api_nm);
		result.put("api_version", rpcresult.api_ver);
		result.put("code", rpcresult.code);
		result.put("params", rpcresult.params);
		result.put("mspParam", rpcresult.mspParam);
		LogUtils.debug("namespace:" + rpcresult.api_nsp);
		LogUtils.debug("api_name:" + rpcresult.api_nm);
		LogUtils.debug("api_version:" + rpcresult.api_ver);
		LogUtils.debug("code:" + rpcresult.code);
		LogUtils.debug("params:" + rpcresult.params);
		LogUtils.debug("mspparams:" + rpcresult.mspParam);
		return result;
	}

	/**
	 * Reports the end of a payment to the template service and records the statistics it returns.
	 * An entry with an "exception" key is recorded as an error under "0060012"; any other entry is
	 * recorded as window statistics from its five fields. Any exception is swallowed, and if one
	 * is thrown before the last two assignments, the callback and the resource cache are not
	 * cleared.
	 */
	public static void notifyPayFinish(int payFrom)
	{
		try
		{
			MicroApplicationContext micro = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			DynamicTemplateService dynamicService = (DynamicTemplateService) micro
			        .getExtServiceByInterface(
			                DynamicTemplateService.class.getName());
			if (dynamicService != null)
			{
				List statisticsLsit = dynamicService.onPayFinish(
				        payFrom, null);
				if (statisticsLsit != null)
				{
					// The raw list is cast to List<JSONObject>. An element of another type throws
					// ClassCastException, which the outer catch absorbs, and the remaining items
					// are then skipped.
					for (JSONObject item : (List<JSONObject>) statisticsLsit)
					{
						if (item.has("exception"))
						{
							StatisticManager
							        .recordError("de", "0060012", item.optString("exception"));
							continue;
						}
						StatisticManager
						        .recordWindowStatistic(item.optString("winName"),
						                item.optString("netType"),
						                item.optString("mode"),
						                item.optString("status"),
						                item.optString("time"));
					}
				}
			}
			clickCallback = null;
			bundleResources = null;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Type codes for startBiometricApp; any other value leaves orderinfo null.
	 */
	public final static int TYPE_BIOMETRICS_FINGERPRINT = 1;
	public final static int TYPE_BIOMETRICS_BRACELET = 2;

	/**
	 * Starts the assist app to switch a biometric payment setting.
	 * 
	 * @param type
	 *            1: fingerprint, 2: bracelet
	 * @param action
	 *            value put into the order info for the chosen type
	 */
	public static void startBiometricApp(int type, String action)
	{

		// Returns silently, launching nothing, when the context, the assist service or the user's
		// session id is missing.
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext();
		if (null == microApplicationContext)
		{
			return;
		}
		PhoneCashierAssistService assistService = (PhoneCashierAssistService) microApplicationContext
		        .getExtServiceByInterface(
		                PhoneCashierAssistService.class.getName());
		if (null == assistService)
		{
			return;
		}

		String externToken = assistService.getUserInfoSessionId();
		if (TextUtils.isEmpty(externToken))
		{
			return;
		}

		// Example: type 1, token "t" and action "open" give
		// biz_type="fingerprint"&extern_token="t"&fingerprintSwitch="open". Type 2 uses the bic
		// and bracelet form and puts the value under "action".
		String orderinfo = null;
		// biz_type="fingerprint"&extern_token="..."&fingerprintSwitch="..."
		// biz_type="bic"&bic_type="bracelet"&extern_token="..."&action="..."

		switch (type)
		{
			case TYPE_BIOMETRICS_FINGERPRINT:
				orderinfo = "biz_type=\"fingerprint\"&extern_token=\""
				        + externToken + "\"&fingerprintSwitch=\"" + action
				        + "\"";
				break;
			case TYPE_BIOMETRICS_BRACELET:
				orderinfo = "biz_type=\"bic\"&bic_type=\"bracelet\"&extern_token=\""
				        + externToken + "\"&action=\"" + action + "\"";

				break;
			default:
				break;
		}

		Bundle appBundle = new Bundle();
		appBundle.putString("orderSuffix", orderinfo);
		// The callback is registered under the same orderinfo string that goes to the app as
		// "orderSuffix", so the result can be matched to this request.
		PhoneCashierPayAssist.getInstance().putCallback(orderinfo, new BiometricResultCallback());
		LauncherApplicationAgent.getInstance().getMicroApplicationContext()
		        .startApp("", "20000125", appBundle);
	}

	/**
	 * Uses a local broadcast, so only receivers in this process get the resume event; it carries
	 * the app id and the activity's class name.
	 */
	public static void sendActivityResumeBroadcast(Activity paramActivity)
	{
		LocalBroadcastManager broadcastManager = LocalBroadcastManager
		        .getInstance(paramActivity);
		Intent intent = new Intent("com.alipay.mobile.framework.ACTIVITY_RESUME");
		intent.putExtra("app_id", "20000125");
		intent.putExtra("com.alipay.mobile.framework.ACTIVITY_DATA",
		        paramActivity.getClass().getName());
		broadcastManager.sendBroadcast(intent);
	}

	/**
	 * Loads the raw "msp" properties and then converts them. convertProperties and the AppInfo
	 * setup still run when loading fails, because the catch only logs. DEBUG follows the app's
	 * debuggable flag, and only debug builds go on to read the settings provider.
	 */
	public static void initConfig(Context paramContext)
	{
		try
		{
			InputStream localInputStream = paramContext.getResources().openRawResource(
			        ResUtils.getRawId("msp"));
			GlobalConstant.loadProperties(paramContext, localInputStream, true);
			localInputStream.close();
		}
		catch (Exception localException)
		{
			LogUtils.printException(localException);
		}
		GlobalConstant.convertProperties(paramContext);
		AppInfo.createInstance(paramContext);
		boolean bool1 = AppInfo.getInstance().isDebuggable();
		GlobalConstant.DEBUG = bool1;
		if (!bool1)
		{
			return;
		}
		// Debug builds may take the server url from the settings provider
		Cursor localCursor = paramContext.getContentResolver().query(
				Uri.parse("content://com.alipay.setting/SafePayServerUrl"), null, null, null, null);
		if (localCursor == null){
			return;
		}
		// An empty cursor leaves HTTP_URL unchanged. Otherwise column 0 of the first row replaces
		// it.
		if (localCursor.getCount() > 0 && localCursor.moveToFirst()){
			GlobalConstant.HTTP_URL = localCursor.getString(0);
		}
		localCursor.close();
	}

	/**
	 * Shared by showKeyboard and hideKeyboard. It is created lazily, so hideKeyboard does nothing
	 * until showKeyboard has run once.
	 */
	private static FlybirdTemplateKeyboardService keyboardService = null;

	/**
	 * Shows the secure keyboard for the input: flag true gives the numeric layout and false gives
	 * the text layout. The true and 200 arguments are passed unchanged on every call.
	 */
	public static void showKeyboard(EditText etPwdInput, boolean flag,
	        View keyBoardView, View anchorView)
	{
		if (keyboardService == null)
		{
			keyboardService = new FlybirdTemplateKeyboardService();
		}
		KeyboardType type;
		if(flag){
			type = KeyboardType.num;
		}
		else{
			type = KeyboardType.text;
		}

		keyboardService.showKeyboard(etPwdInput, type, anchorView,
		        keyBoardView, true, 200);
	}

	public static void readBankCard(Object paramObject, Activity paramActivity)
	{
		PhoneCashierAssistService pca = getAssistService();
		if (pca != null)
		{
			pca.readBankCard(paramObject, paramActivity);
		}
	}

	/**
	 * Returns without doing anything when the view or the id is null, or when the template service
	 * is missing. Otherwise the service's destoryView releases the view.
	 */
	public static void destroyView(String viewid, View view)
	{
		if ((view == null) || (viewid == null))
		{
			return;
		}
		MicroApplicationContext micro = LauncherApplicationAgent.getInstance()
		        .getMicroApplicationContext();
		DynamicTemplateService dynamicService = (DynamicTemplateService) micro
		        .getExtServiceByInterface(
		                DynamicTemplateService.class.getName());
		if (dynamicService != null)
		{
			dynamicService.destoryView(viewid, view);
		}
	}

	/**
	 * Starts face authentication with fixed action and app id values. The result reaches the
	 * listener through MspFaceAuthCallback, which also carries data.
	 */
	public static void authFace(String data, FlybirdEventListener response)
	{
		FaceAuthService face = (FaceAuthService) LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext()
		        .getExtServiceByInterface(FaceAuthService.class.getName());
		AntDetectParameter param = new AntDetectParameter();
		param.setAction(65536);
		param.setAppID(1);
		face.auth(param, new MspFaceAuthCallback(response, data));
	}

	public static void notifyActionCallBack(String actionCode, String result)
	{
		ActionCallBackManager actionManager = ActionCallBackManager.getInstance();
		actionManager.notifyResult(actionCode, result);
	}

	/**
	 * Maps the code string to an ExceptionID and reports the throwable through the monitor logger.
	 */
	public static void logException(String exceptionCode, Throwable throwable)
	{
		new StringBuilder("logException----").append(
		        Tools.getStackTrace(throwable));
		LogUtils.warn();
		ExceptionID exceptionID = ExceptionID.fromString(exceptionCode); 
		LoggerFactory.getMonitorLogger().exception(
		        exceptionID, throwable);
	}

	public static void logError(Throwable throwable)
	{
		LoggerFactory.getTraceLogger().error("MspPayApp",
		        Tools.getStackTrace(throwable));
	}

	/**
	 * The Flybird keyboard handles back first: if its showKeyboard returns true, the press is
	 * consumed. Otherwise the template service decides. A missing service or any exception returns
	 * false, meaning the press was not handled here.
	 */
	public static boolean handleBackPressed(View paramView)
	{

		try
		{
			FlybirdKeyboard dfk = new FlybirdKeyboard(paramView);
			boolean flag = dfk.showKeyboard();
			if (flag)
			{
				return true;
			}
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			DynamicTemplateService dynamicService = (DynamicTemplateService) microApplicationContext
			        .getExtServiceByInterface(
			                DynamicTemplateService.class.getName());
			if (dynamicService == null)
			{
				return false;
			}

			return dynamicService.onBackPressed(paramView);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Passes a server response to the template service for the given view. paramContext must be an
	 * Activity because of the cast. Only a forceUpdate value of exactly "1" forces an update: "1"
	 * gives true, while "true" or a missing key gives false. Any status other than FAIL returns
	 * true.
	 */
	public static boolean handleBirdResponse(String view, String viewId,
	        Context paramContext, String data, FlybirdEventListener flListener)
	{
		System.currentTimeMillis();
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext();
		DynamicTemplateService dynamicService = (DynamicTemplateService) microApplicationContext
		        .getExtServiceByInterface(
		                DynamicTemplateService.class.getName());

		System.currentTimeMillis();
		long starthandle = System.currentTimeMillis();
		BirdResponseCallback callback = new BirdResponseCallback(flListener);
		JSONObject jsonData = new JSONObject(data);
		boolean forceUpdate = false;
		if (jsonData.has("forceUpdate")
		        && TextUtils
		                .equals(jsonData.optString("forceUpdate"), "1")){
			forceUpdate = true;
		}

		DynamicTemplateService.TemplateStatus templateStatus = dynamicService
		        .handleBirdResponseForUnreusePage(viewId, view, callback,
		                (Activity) paramContext, data,
		                viewId.endsWith("-flex"), forceUpdate);
		long endhandle = System.currentTimeMillis();
		long time = endhandle - starthandle;
		LogUtils.debug("handleBirdResponsetime:" + (time) + "msms");
		if (templateStatus == DynamicTemplateService.TemplateStatus.FAIL){
			return false;
		}
		else{
			return true;
		}
	}


	// Joins the header values, but the returned array is always left empty
	public static String[] collectHeaderValues(InteractionData assistData)
	{
		StringBuilder s = new StringBuilder();
		if (assistData != null)
		{
			Iterator<?> iterator = assistData.getHeaders().iterator();
			while (iterator.hasNext())
			{
				BasicHeader basicheader = (BasicHeader) iterator.next();
				s.append(basicheader.getValue() + ";");
			}

		}
		String headerInfoString = s.toString();
		// Drops the trailing separator left by the loop, so headers "a" and "b" become "a;b"
		// rather than "a;b;".
		if (headerInfoString.length() > 0 && headerInfoString.endsWith(";")){
			headerInfoString = headerInfoString.substring(0,
			        headerInfoString.length() - 1);
		}

		MicroApplicationContext microApplicationContext = LauncherApplicationAgent
		        .getInstance().getMicroApplicationContext();
		microApplicationContext.getExtServiceByInterface(
		        PhoneCashierAssistService.class.getName());

		String[] result = new String[3];

		return result;
	}

	public static String getApdidToken2(Context context)
	{
		return APSecuritySdk.getInstance(context).getApdidToken();
	}

	/**
	 * Tells the template service that the quick pay activity was created; a missing service or any
	 * exception is ignored.
	 */
	public static void onQuikpayCreate(Activity act)
	{
		try
		{
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			DynamicTemplateService microApplicationContext2 = (DynamicTemplateService) microApplicationContext
			        .getExtServiceByInterface(
			                DynamicTemplateService.class.getName());
			if (microApplicationContext2 != null)
			{
				microApplicationContext2.onQuikpayActivityCreate(act);
			}
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * Asks the template service to reload the view, passing null as the first argument; failures
	 * are ignored.
	 */
	public static void reloadView(View viewReload)
	{
		try
		{
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			DynamicTemplateService microApplicationContext2 = (DynamicTemplateService) microApplicationContext
			        .getExtServiceByInterface(
			                DynamicTemplateService.class.getName());
			if (microApplicationContext2 != null)
			{
				microApplicationContext2.callOnreload(null, viewReload);
			}
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * Parses params as comma-separated items, each wrapped in one character at each end and
	 * holding key=value. For example, "(a=1),(b=2)" gives {"a":"1","b":"2"}. An item without "="
	 * or with an empty value is skipped, and for "(a=b=c)" only "b" is kept as the value.
	 */
	public static void handleClickCallback(String params)
	{
		JSONObject jsonObject = new JSONObject();
		if (clickCallback == null || params == null){
			return;
		}
		String[] paramString = params.split(",");
		if (paramString == null || paramString.length < 0){
			return;
		}
		for (String item : paramString){
			String[] data = item.substring(1, item.length() - 1).split("=");
			if (data == null || data.length < 2){
				continue;
			}
			jsonObject.put(data[0], data[1]);
		}
		clickCallback.onClickCallback(jsonObject.toString());
	}

	/**
	 * Acts only when address is an IP literal: a host name such as "example.com" returns at once.
	 * The url's authority is then marked as failing in the HTTP DNS client, and a malformed url is
	 * ignored.
	 */
	public static void markDnsError(String url, String address)
	{
		boolean isIp = UrlUtil.isIpAddress(address);

		if (!isIp)
		{
			return;
		}
		URI uri;
		try
		{
			uri = new URI(url);
			AlipayHttpDnsClient.getDnsClient().setErrorByHost(uri.getAuthority());
		}
		catch (Throwable localThrowable)
		{
			return;
		}

	}

	/**
	 * A failed request through the assist url: when its host is an IP address (from resolveHostIp),
	 * that address is marked as failing for the url's host.
	 */
	public static void onAssistFailed(String url, String assistUrl)
	{
		markDnsError(url, Uri.parse(assistUrl).getHost());
	}

	/** Sends the request's params through postRpcData, each value as its string. */
	public static Map<String, String> sendRpcRequest(Map<String, Object> params)
	{
		Map<String, String> mspdata = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : params.entrySet())
		{
			// A null value stays null instead of becoming the text "null".
			mspdata.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
		}
		return postRpcData(mspdata);
	}

	/** The login user's info that the assist service gives, as JSON; "" without the service. */
	public static String getAssistInfo()
	{
		PhoneCashierAssistService pca = getAssistService();
		if (pca != null){
			return new org.json.JSONObject(pca.getUserInfo()).toString();
		}
		return "";
	}

	public static String getDeviceInfo()
	{
		return com.alipay.mobile.common.info.DeviceInfo.createInstance(getAppContext()).getUserAgent();
	}

	public static String getAppInfo()
	{
		// Joins the product id and the version with an underscore, so id "X" and version "1.0"
		// give "X_1.0".
		AppInfo info = AppInfo.createInstance(getAppContext());
		return info.getProductID() + "_" + info.getProductVersion();
	}

	public static boolean isQihooGuardOpened()
	{
		PhoneCashierAssistService pca = getAssistService();
		if (pca != null)
		{
			return pca.isQihooGuardOpened();
		}
		return false;
	}


	/**
	 * Reads the umid token from the same token result that getApdid reads its apdid from.
	 */
	public static String getUmidToken(Context context){
		return APSecuritySdk.getInstance(context).getTokenResult().umidToken;
	}

	/**
	 * Monitor that getCachedUserId holds while it reads cachedUserId and looks up the user id.
	 */
	static Object lock = new Object();

	public static void hideKeyboard(View paramView){
		if(keyboardService!=null && paramView!=null){
			keyboardService.hideKeyboard(paramView);
		}
	}

	public static void logDebug(String debuglogInfo){
		LoggerFactory.getTraceLogger().debug("MspPayApp",
				debuglogInfo);
	}

	public static boolean isQihooInstalled(){
		PhoneCashierAssistService pca = getAssistService();
		if (pca != null){
			return pca.isQihooInstalled();
		}
		return false;
	}

	public static String readQihooSms(){
		PhoneCashierAssistService pca = getAssistService();
		if (pca != null){
			return pca.readQihooSMS();
		}
		return "";
	}

	public static String getApdid(Context context){

		String apdid = APSecuritySdk.getInstance(context).getTokenResult().apdid;
		LogUtils.debug("apdid:"+apdid);
		return apdid;
	}


	/**
	 * Attaches ExitPointCutAdvice to the framework's MicroApplicationContextImpl.exit(), so the
	 * advice runs whenever that method is called.
	 */
	public static void registerExitListener(){
		FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[] {"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.exit()"}, new ExitPointCutAdvice());
	}

	/**
	 * Finds the keyboard registered in KeyboardManager under the hash code of the activity's decor
	 * view and hides it. A context that is not an Activity throws ClassCastException, which is
	 * logged, not rethrown.
	 */
	public static void hideKeyboardInActivity(Context paramContext){

		LoggerFactory.getTraceLogger().info("keyboard-trace",
				"MspAssistUtil-hideKeyboard-enter");
		try
		{
			AlipayKeyboard inputboard = KeyboardManager.getKeyboard(((Activity) paramContext)
			        .getWindow().getDecorView().hashCode());
			if (inputboard != null){
				LoggerFactory.getTraceLogger().error("keyboard-trace",
						"MspAssistUtil-hideKeyboard-hide");
				inputboard.hideKeyboard();
			}
		}
		catch (Exception e){
			LoggerFactory.getTraceLogger().error("keyboard-trace", e);
		}
	}

	/**
	 * Reloads the channel config from the base context on every call. The result is true only when
	 * "isSandbox" equals "true" ignoring case; a missing key gives false.
	 */
	public static boolean isSandbox(){
		ChannelConfig config = new ChannelConfig();
		config.load(LauncherApplicationAgent.getInstance()
		        .getMicroApplicationContext().getApplicationContext()
		        .getBaseContext());
		String result = config.getValue("isSandbox");
		if (result != null    && "true".equalsIgnoreCase(result)){
			return true;
		}
		return false;
	}

	public static Context getAppContext(){
		return LauncherApplicationAgent.getInstance().getApplicationContext();
	}

	public static void initResources(){
	}

	private static Resources bundleResources = null;

	public static String getKernelVersion()
	{
		return GlobalConstant.KERNEL_VERSION;
	}

	public static String getMspVersion()
	{
		return GlobalConstant.MSP_VERSION;
	}

	public static String getFromWhich()
	{
		return GlobalConstant.FROM_WHICH;
	}

	public static void noOpHook()
	{}

	public static void reservedHook()
	{}

	public static void emptyHook()
	{}

	public static void idleHook()
	{}

	public static void blankHook()
	{}

	public static void stubHook()
	{}

	public static void inertHook()
	{}

	/**
	 * Tries the system library path first. On failure it tries the app's data "lib" directory,
	 * then the "app_plugins" directory only if that first attempt returned false. Every failure is
	 * swallowed, so the method never throws.
	 */
	public static void loadNativeLibrary(){
		try{
			System.loadLibrary("edittextutil");
		}
		catch (Throwable e){

			Context localContext = LauncherApplicationAgent.getInstance()
			        .getBaseContext();
			String str = localContext.getApplicationInfo().dataDir
			        + File.separator + "lib";
			try{
				if (PhoneCashierUtil.loadLibraryFromDir(str)){
					return;
				}

				File pluginDir = localContext.getDir("app_plugins", 0);
				if (pluginDir == null){
					return;
				}

				PhoneCashierUtil.loadLibraryFromDir(pluginDir.getAbsolutePath());
				return;
			}
			catch (Throwable localThrowable2){
			}

		}

	}

	public static String getActionToken()
	{
		return LoggerFactory.getLogContext().getLocalParam("actionToken");
	}

	/**
	 * h5Page is cleared only when exitPage returns normally; if exitPage throws, the field keeps
	 * the old page.
	 */
	public static void exitH5Page()
	{
		if (h5Page != null)
		{
			try
			{
				h5Page.exitPage();
				h5Page = null;
			}
			catch (Exception localException)
			{
			}
		}
	}

	/**
	 * Empties the result data and the cached user id at once, then queues SessionResetTask on the
	 * shared executor, so readers see the empty values before the task runs.
	 */
	public static void resetSessionData(){
		resultData = "";
		cachedUserId = "";
		GlobalExcutorUtil.execute(new SessionResetTask());
	}

	public static String getResultData(){
		LogUtils.verbose();
		return resultData;
	}

	public static String getDefaultCode()
	{
		return defaultCode;
	}

	/**
	 * Touches the request decorator, the message subject and the first-create setup in this order.
	 * An exception skips the remaining steps and is ignored.
	 */
	public static void initServices()
	{
		try{
			new RpcRequestDecorator();
			RpcRequestDecorator.decorate(new RequestConfig(""), "");
			MsgSubject.getInstance();
			LogUtils.trace();
			MspInitAssistService.initFirstCreate(LauncherApplicationAgent.getInstance().getBaseContext());
		}
		catch (Exception e){}
	}

	static LongLinkSyncService longLinkSyncService;
	static String cachedUserId = "";
	static String resultData = "";
	/**
	 * Returned by getDefaultCode; nothing shown here changes it.
	 */
	private static String defaultCode = "a502";

	private final static ISyncCallback syncCallback = new AssistSyncCallback();

	/**
	 * Returns the cached id when it is non-empty. Otherwise it reads "userId" from the assist
	 * service's user info and returns it directly, with the lookup done inside the lock.
	 */
	public static String getCachedUserId()
	{
		LogUtils.verbose();
		synchronized (lock)
		{
			if(!TextUtils.isEmpty(cachedUserId)){
				return cachedUserId;
			}
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent
			        .getInstance().getMicroApplicationContext();
			PhoneCashierAssistService assistService = (PhoneCashierAssistService) microApplicationContext
			        .getExtServiceByInterface(
			                PhoneCashierAssistService.class.getName());
			Map userMap = assistService.getUserInfo();
			LogUtils.verbose();
			return (String) userMap.get("userId");
		}
	}
}
