/*
 * Builds share text from a token, writes it to the clipboard and opens a send screen. It also
 * reads text from a Bundle or the clipboard, filters it, and hands it to a TokenCheckTask on the
 * RPC thread pool for decoding. The share and check paths both call getCheckConfig and then
 * beyondMaxLength, and these methods keep their settings in instance fields between calls. The
 * check path also calls matchCheckRules. mDecodingToken marks a check that is in flight, and
 * openDecodeActivity compares against it. onCreate registers a foreground/background listener, and
 * onDestroy removes it.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.StringRes;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService$CheckTokenExcutor;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenSkin;
import com.alipay.android.phone.wallet.sharetoken.ui.SendShareTokenActivity;
import com.alipay.android.phone.wallet.sharetoken.ui.TokenDecodeActivity;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.mobile.beehive.util.SecurityCacheManager;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
import com.alipay.mobile.common.fgbg.FgBgMonitor.FgBgListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobilecodec.service.coderoute.RoutePbRepPB;
import com.alipay.mobilecodec.service.shakecode.ShareCodeRpcService;
import com.alipay.mobilecodec.service.shakecode.SharecodeConfigRPCService;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeConfigPbRequestPB;
import com.alipay.mobilecodec.service.shakecode.encode.ShareCodeConfigPbResultPB;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ThreadPoolExecutor;

public class ShareTokenServiceImpl extends ShareTokenService {
    public static final String TAG = "ShareTokenServiceImpl";
    @Override
    protected void onCreate(Bundle arg0) {
    	// The listener is registered only when the host application's package name equals this
    	// fixed id; otherwise fgBgMonitor stays null and onDestroy skips unregistering.
    	if ("com.eg.android.AlipayGphone".equals(LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName())) {
			 // A monitor already assigned to the public field is reused rather than fetched again.
			 if(fgBgMonitor == null)
			 {
				 fgBgMonitor = FgBgMonitor.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
			 }
			 if (fgBgMonitor != null) {
				 fgBgMonitor.registerFgBgListener(mFgBgListener);
			 }
		}
    }

    
    @Override
    protected void onDestroy(Bundle arg0) {
    	// This null check covers hosts whose package name made onCreate skip registration.
    	if (fgBgMonitor != null) {
    		 fgBgMonitor.unregisterFgBgListener(mFgBgListener);
    	}
    }
  
	@Override
	public ShareTokenSkin getShareTokenSkin() {
		return mShareTokenSkin;
	}
	
	@Override
	public void shareToken(String title, String contentPrefix,
						   String token, String contentSuffix) {
		// Defaults to ShareTokenChannelBoth, which getNumByChannel turns into "0".
		shareToken(title, contentPrefix, token,
				contentSuffix, ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth);
	}
    @Override
    public void shareToken(String title, String contentPrefix,
			String token, String contentSuffix, ShareTokenService.ShareTokenChannel channel) {
		// A null userScene means the send intent gets no extra_share_biztype extra.
		shareToken(title, contentPrefix, token, contentSuffix,
				channel, null);
	}
    
    @Override
    public void shareToken(String title, String contentPrefix,
			String token, String contentSuffix, ShareTokenService.ShareTokenChannel channel,
			String userScene) {
    	// isSoftKey is false, so the token is signed by getVerifiedToken unless the
    	// SHARE_TOKEN_DISABLE_CRC config is non-empty.
    	shareToken(title, contentPrefix, token, contentSuffix, channel, userScene, false);
	}
	
	/**
	 * Public and null until onCreate assigns it on a matching host.
	 */
	public FgBgMonitor fgBgMonitor;
	private FgBgMonitor.FgBgListener mFgBgListener = new ShareTokenFgBgListener(this);
	
	/**
	 * Asks the server for fresh codec configuration and stores the reply. refreshConfig returns
	 * its result directly, so this method waits for the network call before returning.
	 */
	final void checkAvmpUpdate(final RpcService rpcService) {
		String tcodeTime = ShareTokenUtil.getConfig("SHARE_TOKEN_CODE_UPDATE_TIME");
		SecurityCacheManager securityCacheMgr = SecurityCacheManager.getInstance();
		// All three cache entries live under one shared key, not under the current user.
		String userId = "AllUser";
		String savedtcodeTime = securityCacheMgr.getString(userId, "SHARE_TOKEN_CODE_UPDATE_TIME");
		try {
			// refresh the codec config when the configured update time changed or nothing was saved yet
			if(!TextUtils.isEmpty(tcodeTime) && !TextUtils.equals(tcodeTime, savedtcodeTime) || (TextUtils.isEmpty(savedtcodeTime)))
			{
				SharecodeConfigRPCService sharecodeConfigRPCService = rpcService.getPBRpcProxy(SharecodeConfigRPCService.class);
				ShareCodeConfigPbRequestPB shareCodeConfigPbRequestPB = new ShareCodeConfigPbRequestPB();
				String tconfig = securityCacheMgr.getString(userId, "SHARE_TOKEN_CODE_CONFIG");
				String dic = securityCacheMgr.getString(userId, "SHARE_TOKEN_CODE_DIC");
				
				// Loads the cached config into a new codec instance once, so that getConfigTime
				// below reads the stored config.
				if (!TextUtils.isEmpty(tconfig) && ShareTokenCodec.avmpInstance == null) {
					ShareTokenCodec.initAvmpInstance();
					ShareTokenCodec.decryptToken(tconfig, dic, "1");
				}
				
				// A currentVersion of -1 tells the server that nothing is cached; otherwise the
				// codec reports the time of the config it loaded.
				int a = -1;
				if(!TextUtils.isEmpty(tconfig)){
					a = ShareTokenCodec.getConfigTime();
				}

				shareCodeConfigPbRequestPB.currentVersion = a;
				ShareCodeConfigPbResultPB shareCodeConfigPbResultPB = sharecodeConfigRPCService.refreshConfig(shareCodeConfigPbRequestPB);
				// The cache is overwritten only when the server sets needRefresh; an empty dic in
				// the reply keeps the previously stored one.
				if(shareCodeConfigPbResultPB != null && shareCodeConfigPbResultPB.needRefresh){
					securityCacheMgr.set(userId, "SHARE_TOKEN_CODE_CONFIG", shareCodeConfigPbResultPB.config);
					if(!TextUtils.isEmpty(shareCodeConfigPbResultPB.dic)){
						securityCacheMgr.set(userId, "SHARE_TOKEN_CODE_DIC", shareCodeConfigPbResultPB.dic);
					}
				}
				// An empty config time is saved as "-1". Example: config empty and saved "-1"
				// means the first clause fails on the empty config and the second fails on the
				// non-empty saved value, so no refresh happens.
				if(TextUtils.isEmpty(tcodeTime))
				{
					tcodeTime = "-1";
				}
				// This is saved even when the reply was null or needRefresh was false, so the same
				// time does not trigger again. An exception skips the save, so the next call
				// retries.
				securityCacheMgr.set(userId, "SHARE_TOKEN_CODE_UPDATE_TIME", tcodeTime);
			}
		} catch (Exception e) {
			ShareTokenLog.error("ShareTokenServiceImpl", "exception", e);
		}
	}
	
	/**
	 * Returns true when the text is longer than the limit, and it overwrites defaultLength as a
	 * side effect. The limit is 100 unless configMaxLength parses as an int. Example: "200" with
	 * 150 characters returns false; "abc" fails to parse, falls back to 100, and returns true.
	 * kernelToken must not be null.
	 */
	final boolean beyondMaxLength(String kernelToken)
	{
		defaultLength = 100;
		if(!TextUtils.isEmpty(configMaxLength))
		{
			try {
				defaultLength = Integer.parseInt(configMaxLength);
			} catch (Exception e) {
				defaultLength = 100;
				LoggerFactory.getTraceLogger().error(TAG,"exception,return",e);
			}	
		}
		if(kernelToken.length() > defaultLength)
		{
			ShareTokenLog.warn5(TAG,"content.length()" + kernelToken.length() + " >" + defaultLength + " not show");
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true when the text starts with any listed prefix. A configured array replaces the
	 * two defaults rather than adding to them, so an empty configured array matches nothing. If an
	 * exception is thrown, the method logs it and returns false, because checkRule is set only
	 * just before break.
	 */
	private boolean matchCheckRules(String kernelToken)
	{
		checkRule = false;
		defaultCheckArray = new JSONArray();
		defaultCheckArray.add("http://");
		defaultCheckArray.add("https://");
		if(configCheckArray != null)
		{
			defaultCheckArray = configCheckArray;
		}
		try {
			for (int i = 0; i < defaultCheckArray.size(); i++) {
				if ( kernelToken.startsWith(defaultCheckArray.getString(i))) {
					LoggerFactory.getTraceLogger().warn(TAG, "content.startsWith " + defaultCheckArray.getString(i) + " not show" );
					checkRule = true;
					break;
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG,"exception",e);
		}
		
		return checkRule;
	}
	
	/**
	 * Re-reads the JSON switch config on every call and copies maxLength and rulerStrs into
	 * fields. A missing maxLength stores null, which beyondMaxLength treats as empty, giving the
	 * limit 100. An empty rulerStrs leaves the previously parsed configCheckArray in place.
	 */
	final void getCheckConfig()
	{
		String shareTokenConfigStr = ShareTokenUtil.getConfig("SHARE_TOKEN_CONFIG_SWITCH");
		
		if (!TextUtils.isEmpty(shareTokenConfigStr)) {
			try {
				JSONObject config = ShareTokenUtil.parseJsonObject(shareTokenConfigStr);
				if (config != null && !config.isEmpty()) {
					String maxLength ="";

					maxLength = config.getString("maxLength");
					configMaxLength = maxLength;
					String rulerStrs = "";
					rulerStrs = config.getString("rulerStrs");
					if(!TextUtils.isEmpty(rulerStrs))
					{
						configCheckArray = JSON.parseArray(rulerStrs);
					}
					LoggerFactory.getTraceLogger().debug(TAG,"maxLength:" + configMaxLength + " rulerStrs:" + rulerStrs);
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG,"exception",e);
			}
		}
		
	}


	/**
	 * Raw maxLength text from the switch config; it is parsed again on each beyondMaxLength call.
	 */
	private String configMaxLength = "";
	private JSONArray configCheckArray = null;
	/**
	 * defaultLength, defaultCheckArray and checkRule are rewritten at the start of each check and
	 * keep no meaning between calls.
	 */
	private int defaultLength = 100;
	private JSONArray defaultCheckArray = null;
	private boolean checkRule = false;
	private ShareTokenSkin mShareTokenSkin;
	private ShareTokenService.SendShareTokenActivityCallback mSendShareTokenActivityCallback;
	
	@Override
	public ShareTokenService.SendShareTokenActivityCallback getSendShareTokenActivityCallback() {
		return mSendShareTokenActivityCallback;
	}
	
	@Override
	public void setSendShareTokenActivityCallback(
			ShareTokenService.SendShareTokenActivityCallback mSendShareTokenActivityCallback) {
		this.mSendShareTokenActivityCallback = mSendShareTokenActivityCallback;
	}
	
	/**
	 * Package-visible default product value, replaced by setProduct.
	 */
	String mProduct = "product_wallet";

	@Override
	public void checkToken() {
		// A null Bundle makes checkToken read the clipboard instead of an extra.
		checkToken(null, null);
	}
	
	/**
	 * Runs the filters on the caller's thread and returns early at the first one that rejects. It
	 * submits the decode to the RPC executor only when all of them pass.
	 */
	@Override
	public void checkToken(ShareTokenService$CheckTokenExcutor executor, final Bundle extData) {
		String kernelToken;
		if(extData != null)
		{
			kernelToken = extData.getString("extra_share_content");
		}
		else
		{
			kernelToken = ClipBoardHelper.getClipboardText();
		}
		ShareTokenLog.debug5(TAG,"checkToken,content:" + kernelToken);
		if(TextUtils.isEmpty(kernelToken))
		{
			return;
		}
		getCheckConfig();
		if(beyondMaxLength(kernelToken))
		{
			return;
		}
		
		if(matchCheckRules(kernelToken))
		{
			return;
		}
		
		// Any non-null value ends the call, whatever its text, so only one check runs at a time.
		if(mDecodingToken != null)
		{
			ShareTokenLog.debug5(TAG,"kernelToken equals mDecodingToken:" + mDecodingToken);
			return;
		}
		// This is set before the task is submitted, so a second call made while the task runs is
		// rejected; openDecodeActivity later compares the decoded text against it.
		mDecodingToken = kernelToken;
		
		TaskScheduleService taskScheduleService = (TaskScheduleService) ShareTokenUtil.findService(TaskScheduleService.class.getName());
	    // executor2 is the shared RPC pool; the caller's CheckTokenExcutor is only passed on to
	    // the task.
	    ThreadPoolExecutor executor2 = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
	    final String kernelTokenTmp = kernelToken;
	    final ShareTokenService$CheckTokenExcutor executor2Tmp = executor;
	    executor2.execute(new TokenCheckTask(this, extData, kernelTokenTmp, executor2Tmp));
	}
	
	/**
	 * Counts as logged in only if the auth service exists, reports isLogin, and has non-null user
	 * info.
	 */
	final boolean hasLogin() {
		AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		if (authService == null || !authService.isLogin() || authService.getUserInfo() == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * The result is the original token with the codec's signature appended; shareToken puts this
	 * on the clipboard, while the send intent keeps the unsigned token.
	 */
	@Override
	public String getVerifiedToken(String originalToken) {
		String tokeString = ShareTokenCodec.getTokenSign(originalToken);
		ShareTokenLog.debug5(TAG,"originalToken:" + originalToken + " tokeString:" + tokeString);
		return originalToken + tokeString;
	}
	
	/**
	 * Clears the clipboard only when all three hold: the caller did not set noclearclip, the
	 * decode succeeded, and the text is still the one recorded in mDecodingToken. success and
	 * resultCode are sent as strings, so true becomes "true".
	 */
	final void openDecodeActivity(String kernelToken,RoutePbRepPB routePbRepPB,Intent toDecodeActivity,Bundle extData) {
		boolean noClear = false;
		if(extData != null) {
			noClear = extData.getBoolean("extra_token_decode_noclearclip");
		}
		if(!noClear && routePbRepPB.success && TextUtils.equals(mDecodingToken, kernelToken))
		{
			ClipBoardHelper.clearClipboard();
		}
		toDecodeActivity.putExtra("extra_token_decode_success", routePbRepPB.success+"");
		toDecodeActivity.putExtra("extra_token_decode_resultCode", routePbRepPB.resultCode+"");
		toDecodeActivity.putExtra("extra_token_decode_memo", routePbRepPB.memo);
		toDecodeActivity.putExtra("extra_token_decode_biztype", routePbRepPB.bizType);
		toDecodeActivity.putExtra("extra_token_decode_routeInfos", routePbRepPB.routeInfos);
		toDecodeActivity.putExtra("extra_token_decode_noclearclip", noClear);
		ShareTokenUtil.startActivity(TokenDecodeActivity.class, toDecodeActivity);
	}
	
	@Override
	public void setShareTokenSkin(ShareTokenSkin shareTokenSkin) {
		ShareTokenLog.debug5("ShareTokenServiceImpl", "mShareTokenSkin:" + shareTokenSkin);
		mShareTokenSkin = shareTokenSkin;
	}
	
	@Override
	public void setProduct(String product) {
		mProduct = product;
	}
	
	/**
	 * Returns uppercase hex of the MD5 of the bytes in the platform default charset, which is 32
	 * characters for the 16-byte digest. Null or empty input returns null. If MD5 is unavailable,
	 * it falls back to the decimal hashCode.
	 */
	public String getMd5(String sInput) {
		String s = null;
		if (!TextUtils.isEmpty(sInput)) {
			try {
				String Algorithm = "MD5";
				MessageDigest mdInst = MessageDigest.getInstance(Algorithm);
				mdInst.update(sInput.getBytes());
				byte[] sByte = mdInst.digest();
				s = byteArrayToHex(sByte);
			} catch (NoSuchAlgorithmException e)  {
				int s_hashCode = sInput.hashCode();
				s = String.valueOf(s_hashCode);
			}
		}
		return s;
	}
	
	/**
	 * Each byte becomes two characters, high nibble first; masking with 0xFF lifts negative bytes
	 * into 0..255, so byte -1 gives 255 and "FF".
	 */
	private static String byteArrayToHex(byte[] byteArray) {
		char[] hexArray = "0123456789ABCDEF".toCharArray();
		char[] hexChars = new char[byteArray.length * 2];
		int v;
		int j = 0;
		for (byte b : byteArray) {
			v = b & 0xFF;
			hexChars[j++] = hexArray[v >>> 4 & 0xf];
			hexChars[j++] = hexArray[v & 0xf];
		}
		return new String(hexChars);
	}
	
	/**
	 * Returns null when the bundle lookup throws, and callers check for null before reading
	 * strings.
	 */
	private static Resources getBundleResources(String pkgName) {
		Resources res = null;
		try {
			res = LauncherApplicationAgent.getInstance().getBundleContext()
					.getResourcesByBundle(pkgName);
		} catch (Exception e) {
			e.getMessage();
		}
		return res;
	}
	
	/**
	 * Shows the server memo as a toast on the top activity's UI thread; nothing happens if no top
	 * activity exists or it has been collected.
	 */
	final void showErrorToast(RoutePbRepPB routePbRepPB) {
		WeakReference<Activity> activityWeakReference = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
		if(activityWeakReference != null)
		{
			String memo = routePbRepPB.memo;
			Activity activity = activityWeakReference.get();
			if (activity != null) {
				activity.runOnUiThread(new ToastTask(this, activity, memo));
			}
		}
	}



	/**
	 * Package-visible so the check task can reach it; checkToken is the only method here that
	 * assigns it.
	 */
	String mDecodingToken;

	@Override
	public void setNeedCheck(boolean needCheck) {
		this.needCheck = needCheck;
	}
	/**
	 * Defaults to false until setNeedCheck changes it.
	 */
	boolean needCheck = false;
	/**
	 * Parses SHARE_TOKEN_TOKEN_SIZES, a JSON array of objects with a "size" field;
	 * [{"size":"10"},{"size":"12"}] gives {10,12}. Empty or unparsable text returns null. An entry
	 * that fails after allocation leaves the rest of the array as zeros.
	 */
	private int[] getConfig() {
		int[] sTokenSize = null;

		String shareTokenSize = ShareTokenUtil.getConfig("SHARE_TOKEN_TOKEN_SIZES");
		ShareTokenLog.debug5(TAG, "getConfig shareTokenSize:" + shareTokenSize);
		
		try {
			if(TextUtils.isEmpty(shareTokenSize)) {
				return sTokenSize;
			}
			JSONArray array = JSON.parseArray(shareTokenSize);
			if(array == null) {
				return sTokenSize;
			}
			
			sTokenSize = new int[array.size()];
			
			JSONObject json = null;
			
			for(int i= 0;i<array.size();i++) {
				json = array.getJSONObject(i);
				sTokenSize[i] = Integer.parseInt(json.getString("size"));
				
				ShareTokenLog.debug5(TAG, "config:index:" + i + " size:" + sTokenSize[i]);
			}
			
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, "exception", e);
		}
		
		return sTokenSize;
	}
	
	/**
	 * Tries extraction with length 8 first, then each configured size in order, and stops at the
	 * first non-empty result. If all fail, the last attempt's empty result is returned.
	 */
	public String getTokenLengthToCheck(String kernelToken, String product,
			String extraToken) {
		
		int check = 8;
		String result = ShareTokenCodec.extractToken(kernelToken, check,
				product, extraToken);
		if(!TextUtils.isEmpty(result)) { 
			ShareTokenLog.debug5(TAG, "get token with 8 success,return,not to get config");
			return result;
		}
		
		int[] kernelTokenLengthArray = null;
		try {
			kernelTokenLengthArray = getConfig();
		} catch (Exception e) {
			ShareTokenLog.error(TAG, "exception", e);
			return result;
		}
		
		if(kernelTokenLengthArray != null) {
			for (int i = 0; i < kernelTokenLengthArray.length; i++) {
				result = ShareTokenCodec.extractToken(kernelToken, kernelTokenLengthArray[i],
						product, extraToken);
				
				ShareTokenLog.debug5(TAG, "check:index:" + i + " token:" + result);
				
				if (!TextUtils.isEmpty(result)) {
					break;
				}
			}
		}
		else {
			ShareTokenLog.warn5(TAG, "kernelTokenLengthArray == null");
		}
		return result;
	}
	
	private static final String DEFAULT_BIZTYPE = "COMMON_SHARE";

	@Override
	public void shareToken(String msgTitle, String contentPrefix, final String token, String contentSuffix, ShareTokenService.ShareTokenChannel channel, String userScene, boolean isSoftKey) {
		if (TextUtils.isEmpty(token)) {
			return;
		}
		
		if (TextUtils.isEmpty(msgTitle)) {
			msgTitle = "";
		}
		if (TextUtils.isEmpty(contentPrefix)) {
			contentPrefix = "";
		}
		if (TextUtils.isEmpty(contentSuffix)) {
			contentSuffix = "";
		}
		String resultToken;
		//app管控SHARE_TOKEN_DISABLE_CRC, 则不做crc
		if (isSoftKey || !TextUtils.isEmpty(ShareTokenUtil.getConfig("SHARE_TOKEN_DISABLE_CRC"))) {
			resultToken = token;
		} else {
			resultToken = getVerifiedToken(token);
		}
		String content = contentPrefix + resultToken + contentSuffix;
		ShareTokenLog.debug5(TAG,"writeToClip content:" + content + " title:" + msgTitle);
		getCheckConfig();
		// The limit covers the whole text including prefix and suffix; the prefix rules are not
		// applied when sharing.
		if(beyondMaxLength(content))
		{
			return;
		}
		boolean success = ClipBoardHelper.setClipboardText(content);
		if(!success) {
			ShareTokenLog.debug5(TAG, "writeToClip return false");
			return;
		}
		final Intent toSendActivity = new Intent();
		toSendActivity.putExtra("extra_share_title", msgTitle);
		toSendActivity.putExtra("extra_share_content", content);
		toSendActivity.putExtra("extra_share_token", token);
		// The channel is sent as a numeric string, for example ShareTokenChannelQQOnly becomes
		// "3".
		toSendActivity.putExtra("channel", getNumByChannel(channel));
		if (!TextUtils.isEmpty(userScene)) {
			toSendActivity.putExtra("extra_share_biztype", userScene);
		}
		ShareTokenUtil.startActivity(SendShareTokenActivity.class, toSendActivity);
		ShareTokenLog.debug5(TAG, "startActivity");
	}
	
	
	@Override
	public void shareTokenwithShareData(ShareTokenData shareTokenData, ShareTokenService.ShareTokenCallback shareTokenCallback) {
		shareTokenwithShareData(shareTokenData, shareTokenCallback, null);
	}
	
	@Override
	public void shareTokenwithShareData(ShareTokenData shareTokenData, ShareTokenService.ShareTokenCallback shareTokenCallback,  ShareTokenService.SendShareTokenActivityCallback sendShareTokenActivityCallback) {
		// The callback is stored even when verification then fails, replacing any earlier one.
		mSendShareTokenActivityCallback = sendShareTokenActivityCallback;
		boolean verify = shareTokenDataVerify(shareTokenData);
		if (!verify) {
			// A failed verification reports code 2001 with an empty message, and no RPC is made.
			shareTokenCallback.onFailed(2001, "");
			return;
		}
		TaskScheduleService taskScheduleService = (TaskScheduleService) ShareTokenUtil.findService(TaskScheduleService.class.getName());
		RpcService rpcService = (RpcService) ShareTokenUtil.findService(RpcService.class.getName());
		ShareCodeRpcService service = rpcService.getPBRpcProxy(ShareCodeRpcService.class);
	    
		Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
		
		// The progress dialog is shown only when the top activity implements ActivityResponsable.
		if(topActivity != null && topActivity instanceof ActivityResponsable) {
			((ActivityResponsable) topActivity).showProgressDialog("");
		}
	    
	    ThreadPoolExecutor executor2 = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
	    // The encode task gets the data, the activity, the RPC proxy and the callback, and runs on
	    // the RPC pool.
	    executor2.execute(new ShareTokenEncodeTask(this, shareTokenData, topActivity, service, shareTokenCallback));

	}
	
	
	/**
	 * Returns false when btn1 is empty while both actions are set, or when neither action is set.
	 * It then fills empty labels in place: cancel when the matching action is empty, chakan
	 * otherwise. Example: btn1 "", btn1A "x", btn2A "" gives btn1 chakan and an empty btn2 cancel.
	 * Labels stay empty if the resources are null.
	 */
	private boolean shareTokenDataVerify(ShareTokenData shareTokenData) {
		if ((TextUtils.isEmpty(shareTokenData.btn1) || TextUtils.isEmpty(shareTokenData.btn1)) && (!TextUtils.isEmpty(shareTokenData.btn1A) && !TextUtils.isEmpty(shareTokenData.btn2A))) {
			return false;
		}
		
		if ((!TextUtils.isEmpty(shareTokenData.btn1A) || !TextUtils.isEmpty(shareTokenData.btn2A))) {
			
		} else {
			return false;
		}
		
		if (TextUtils.isEmpty(shareTokenData.btn1)) {
			Resources resource = getBundleResources("android-phone-wallet-sharetoken");
			
			if (TextUtils.isEmpty(shareTokenData.btn1A)) {
				if (resource != null) {
					shareTokenData.btn1 = resource.getString(StringRes.cancel);
				}
			} else {
				if (resource != null) {
					shareTokenData.btn1 = resource.getString(StringRes.chakan);
				}
			}
		}
		
		if (TextUtils.isEmpty(shareTokenData.btn2)) {
			Resources resource = getBundleResources("android-phone-wallet-sharetoken");
			if (TextUtils.isEmpty(shareTokenData.btn2A)) {
				if (resource != null) {
					shareTokenData.btn2 = resource.getString(StringRes.cancel);
				}
			} else {
				if (resource != null) {
					shareTokenData.btn2 = resource.getString(StringRes.chakan);
				}
			}
		}
		
		return true;
	}

	/**
	 * Null or any unlisted channel falls to "0", the same code as ShareTokenChannelBoth.
	 */
	final String getNumByChannel(ShareTokenService.ShareTokenChannel channel) {
		if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth) {
			return "0";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelNeither) {
			return "1";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelWeChatOnly) {
			return "2";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelQQOnly) {
			return "3";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelWeChatTimeLine) {
			return "4";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelWeChatGroup) {
			return "5";
		} else if (channel == ShareTokenService.ShareTokenChannel.ShareTokenChannelQQZone) {
			return "6";
		} else {
			return "0";
		}
	}
	
	/**
	 * extData must not be null. Returns true only when the MD5 of the token plus a salt equals the
	 * string passed in the Bundle. The salt is the SHARE_TOKEN_SCHEMA_TOKEN_CRC config when it is
	 * set, otherwise a fixed literal. A missing check string returns false.
	 */
	final boolean checkSchemaSec(Bundle extData,String kernelToken) {
		String schemaTokenCheckCrcString = extData.getString("extra_token_decode_schemacheck");
		if(TextUtils.isEmpty(schemaTokenCheckCrcString))
		{
			return false;
		}
		String SCHEMA_TOKEN_CRC = ShareTokenUtil.getConfig("SHARE_TOKEN_SCHEMA_TOKEN_CRC");
		String tmpToken = "schemaTokenCRC";
		if(!TextUtils.isEmpty(SCHEMA_TOKEN_CRC)) {
			tmpToken = SCHEMA_TOKEN_CRC;
		}
		String schemaTokenCrc = MD5Util.encrypt(kernelToken + tmpToken);
		if(TextUtils.equals(schemaTokenCrc, schemaTokenCheckCrcString))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
}
