/*
 * Runs the face-login flow and keeps a per-user face-login flag on the device. doInitFaceLogin
 * moves the work to a background thread. There, initFaceLoginBackground builds the serialized
 * login request, asks the identity-verification service for pre-init data and calls the face-login
 * init RPC. It then either passes the returned verifyId to the verification service or turns the
 * failure status into an alert, a toast or a stored flag. The static helpers read and write that
 * flag in SharedPreferences named per userId, and turn it into a faceStatus JSON string for login
 * requests.
 */
package com.ali.user.mobile.login;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.log.LoginMonitor;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.rpc.vo.mobilegw.login.InitFaceLoginResPb;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.util.EdgeUtils;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceloginFlowService {
	
	/**
	 * Lazily created singleton; getInstance assigns it once, under the class lock, and nothing in
	 * this class resets it.
	 */
	private static FaceloginFlowService instance;
	
	/**
	 * Mutable inputs shared by the init call and its later callbacks. verifyId and loginParam are
	 * overwritten while the flow runs, so the callbacks read the values set by the earlier steps
	 * rather than the caller's originals.
	 */
	public static class FaceLoginParam {
		String account;
		String source;
		String userId;
		String verifyId;
		AliUserLoginActivity activity;
		LoginParam loginParam;
		String monitorTag;
		OnClickListener passwordLoginListener;
		OnClickListener initFaceloginListener;
		String avatar;
	}
	
	public static FaceloginFlowService getInstance() {
		synchronized (FaceloginFlowService.class) {
			if (instance == null) {
				instance = new FaceloginFlowService();
			}
		}
		return instance;
	}
	
	private FaceloginFlowService() {
		
	}
	
	/**
	 * Posts the work to BackgroundExecutor because initFaceLoginBackground makes a blocking RPC
	 * and would otherwise run on the caller's thread.
	 */
	public void doInitFaceLogin(final FaceLoginParam param) {
		BackgroundExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				initFaceLoginBackground(param);
			}
			
		});
		
	}
	
	/**
	 * Needs param.activity and param.account to be set. The progress indicator shown here is
	 * dismissed on the early empty-params return, after the init RPC, and before an RpcException
	 * is rethrown.
	 */
	public void initFaceLoginBackground(final FaceLoginParam param) {
		AliUserLoginActivity activity = param.activity;
		activity.showProgress("");
		
        try {
        	// Device risk data is collected for this account and sent along with the init RPC.
        	String rdsData = param.activity.getRdsWraper().getRdsData(activity.getApplicationContext(), param.account);
    		// Besides returning the JSON request, this call stores the assembled LoginParam on
    		// param.loginParam, which the success callback later passes to afterLogin. It must
    		// therefore run before the verification starts.
    		String loginParamsStr = buildLoginParams(param);
    		
    		// An empty string means assembling or serializing the request threw, so no init RPC is
    		// attempted.
    		if (TextUtils.isEmpty(loginParamsStr)) {
    			AliUserLog.e("FaceloginFlowService", "buildFastFaceLoginParams is empty and do not initFaceLogin");
    			activity.dismissProgress();
    			activity.toast(activity.getString(R.string.system_error_try_later), Toast.LENGTH_SHORT);
    			return;
    		}
    		
    		// Back is disabled only after the request was built, so the early return above leaves
    		// it enabled.
    		activity.disableBackButton();
    		
    		AliUserLog.i("FaceloginFlowService", "loginParamsStr: " + loginParamsStr);
    		
    		// Stays null when the verification service is missing; the init RPC is still called
    		// with null pre-init data.
    		Map params = null;
    		
    		VerifyIdentityService vis = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
			if(vis == null){
				AliUserLog.w("FaceloginFlowService", "viService is null and buildFastFaceVerifyParams error");
			}else {
	    		Bundle b = new Bundle();
	    		b.putString("isNeedBio", "true");
	    		b.putBoolean("isNeedFP", false);
	        	// Pre-init asks for biometric verification with fingerprint turned off; whatever
	        	// map it returns is forwarded to initFaceLoginV2.
	        	params = vis.preInit(b);
			}
        	final InitFaceLoginResPb result = AliuserLoginContext.getUserFaceLoginService().initFaceLoginV2(
        			param.account, param.userId, param.source, rdsData, param.verifyId, param.monitorTag, loginParamsStr, params);
    		AliUserLog.d("FaceloginFlowService", String.format("initFaceLogin result status:%s, memo:%s", result.resultStatus, result.memo));
    		
    		activity.dismissProgress();
    		final AliUserLoginActivity activity1 = param.activity;
    		if (result.success) {
    			// The server's verifyId always replaces the one in param, even when it is empty.
    			param.verifyId = result.verifyId;
    			if (!TextUtils.isEmpty(result.verifyId)) {
    				final com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService vis1 = (com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService.class.getName());
    				if (vis1 != null) {
    					Bundle b1 = new Bundle();
    					b1.putLong("face_delay_time", 200);
    					b1.putString("headurl", param.avatar);
    					b1.putBoolean("isNeedFP", false);
    				
    					// Starts face verification with the token, nextStep and data from the init
    					// result. The listener below runs later and finishes the login.
    					vis1.fastVerifyWithModuleRequest(result.verifyId, result.token, result.nextStep, result.data, null, b1,
    						new VIListenerByVerifyId() {

    							@Override
    							public void onVerifyResult(String s, String method, String ads, VerifyIdentityResult result) {
    								AliUserLog.d("FaceloginFlowService", "Facelogin VerifyIdentity result: " + result.getCode());
    								final AliUserLoginActivity activity = param.activity;
    								boolean loginSuccess = false;
    								// Only verification code "1000" leads to afterLogin; the
    								// business response carried in the result is parsed as the
    								// login result.
    								if ("1000".equals(result.getCode())) {
    									loginSuccess = true;
    									String loginResultStr = result.getBizResponseData();
    									AliUserLog.d("FaceloginFlowService", "loginResultStr: " + loginResultStr);
    									UnifyLoginRes res = null;
                                        try {
                                            res = JSON.parseObject(loginResultStr, UnifyLoginRes.class);
                                        } catch (Exception e) {
                                            AliUserLog.e("FaceloginFlowService", e);
                                        }
                                        // Parse failure or null data yields a UnifyLoginRes with
                                        // code "-1001" and the generic error text, so afterLogin
                                        // never receives null.
                                        if(res == null){
                                        	res = new UnifyLoginRes();
                                        	res.msg = activity.getString(R.string.system_error_try_later);
                                        	res.code = "-1001";
                            			}
                                        Behavor behavor = new Behavor();
                       					behavor.setBehaviourPro("AliLogin");
                       					behavor.setLoggerLevel(1);
                       					behavor.setUserCaseID("UC-RLSB-150901-06");
                       					behavor.setSeedID("faceOK");
                       					behavor.setAppID("20000189");
                       					behavor.setParam1("yes");
                       					behavor.setParam2(null);
                       					behavor.setParam3(res.code);
                       					behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
                       					LoggerFactory.getBehavorLogger().event("event", behavor);
                       					// The monitor report uses the login result's own code. For
                       					// example, verification "1000" with a parsed res.code of
                       					// "-1001" reports "-1001" and still calls afterLogin.
                       					if (!"1000".equals(res.code)) {
                       						LoginMonitor.mtBizReport("MTBIZ_LOGIN", "FACE_LOGIN", res.code, null);
                       					}
    									activity.afterLogin(param.loginParam, res);
    								} else {
    									LogAgent.writeFaceLog("UC-RLSB-150901-06", "faceOK", "no", null, "event");
    									LoginMonitor.mtBizReport("MTBIZ_LOGIN", "FACE_LOGIN", result.getCode(), null);
    									// For "1003" no alert is shown; only the extInfo
    									// faceResult value is checked. A non-Integer value is
    									// caught, leaving -1, which changes nothing; only 300
    									// switches the activity to state 1.
    									if ("1003".equals(result.getCode())) {
    										// 取消时判断人脸登录的结果是否需要更新
    										HashMap retMap = result.getExtInfo();
    										if (retMap != null && retMap.containsKey("faceResult")) {
    											int faceEnable = -1;
    											try {
													faceEnable = (Integer) retMap.get("faceResult");
												} catch (Exception e) {
													AliUserLog.w("FaceloginFlowService", e);
												}
    											AliUserLog.d("FaceloginFlowService", String.format("get facelogin result when cancel:%s", faceEnable));
    											// 系统提示人脸不可用,切换到密码登录
    											if (300 == faceEnable) {
    												activity.enterState(1);
    												LogAgent.logClick("UC-RLSB-150901-09", "failtopassword");
    											}
    										}
    									} else {
    										LogAgent.writeFaceLog("UC-RLSB-150901-07", "faceback", result.getCode(), null, "event");
    										HashMap extInfo;
    										// Code "2006" with verifyCode NOT_SAME_PERSON offers
    										// password login or one face retry through the two
    										// listeners from param; any other code gets a
    										// single-button generic error alert.
    										if ("2006".equals(result.getCode()) && (extInfo = result.getExtInfo()) != null && "NOT_SAME_PERSON".equals(extInfo.get("verifyCode"))) {
    											activity.alert(activity.getString(R.string.not_same_person),
    													activity.getString(R.string.make_sure_you_own), activity.getString(R.string.use_password_login), param.passwordLoginListener,
    													activity.getString(R.string.try_face_login_retry_once), param.initFaceloginListener);
    										} else {
    											activity.alert(null, activity.getString(R.string.system_error_try_later), activity.getString(R.string.comfirm), null, null, null);
    										}
    									}
    								}
    								// Runs for every verification outcome. loginSuccess is true
    								// only when the verification code was "1000", whatever
    								// res.code turned out to be.
    								EdgeUtils.afterRPC("login", param.account, "9", param.userId, loginSuccess);
    							}
    							
    						}, "Aliuser.Login.FaceloginV2");
    				} else {
    					AliUserLog.d("FaceloginFlowService", "verifyIdentityService = null");
    					LogAgent.logEvent("faceLogin", "verifyIdentityService = null");
    					activity1.toast(param.activity.getString(R.string.system_error_try_later), Toast.LENGTH_SHORT);
    				}
    			} else {
    				// The progress indicator is already dismissed here and no message reaches the
    				// user; this case is only logged.
    				AliUserLog.d("FaceloginFlowService", "invokeFaceLogin fail, verifyId = null");
    				LogAgent.logEvent("faceLogin", "initFaceLogin verifyId = null");
    			}
    			
    		} else {
    			// Status "1102" starts a separate verification by verifyId. On "1000" the whole
    			// initFaceLoginBackground runs again on a background thread with the same param,
    			// which repeats the init RPC. "1003" ends silently, and other codes show the
    			// generic alert.
    			if ("1102".equals(result.resultStatus)) {
    				param.verifyId = result.verifyId;
    				if (!TextUtils.isEmpty(param.verifyId)) {
    					AliUserLoginActivity rdsActivity = param.activity;
    					VerifyIdentityService vis1 = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
    					if (vis1 != null) {
    						vis1.startVerifyByVerifyId(param.verifyId, "", "Aliuser.Login.FaceloginV2Rds", null, new VIListenerByVerifyId() {

								@Override
								public void onVerifyResult(String verifyId, String nextStep, String bizType, VerifyIdentityResult vir) {
									AliUserLog.d("FaceloginFlowService", "Facelogin rds VerifyIdentity result: " + vir.getCode());
				    				if ("1000".equals(vir.getCode())) {
				    					BackgroundExecutor.execute(new Runnable() {

				    						@Override
				    						public void run() {
				    							FaceloginFlowService.this.initFaceLoginBackground(param);
				    						}

				    					});
				    				} else if (!"1003".equals(vir.getCode())) {
				    					AliUserLoginActivity activity = param.activity;
				    					activity.alert(null, activity.getString(R.string.system_error_try_later), activity.getString(R.string.comfirm), null, null, null);
				    				}
								}
    						});
    					} else {
    						AliUserLog.d("FaceloginFlowService", "verifyIdentityService = null");
    						LogAgent.logEvent("faceLogin", "verifyIdentityService = null");
    						rdsActivity.toast(rdsActivity.getString(R.string.system_error_try_later), Toast.LENGTH_SHORT);
    					}
    				} else {
    					AliUserLog.d("FaceloginFlowService", "invoke facelogin rds verify fail, verifyId = null");
    					LogAgent.logEvent("faceLogin", "initFaceLogin rds verifyId = null");
    				}
    			} else if ("1108".equals(result.resultStatus) || "1119".equals(result.resultStatus)
    					|| "1120".equals(result.resultStatus)) {
    				// These statuses show the server memo with a single button that leads to
    				// password login.
    				activity1.alert(null, result.memo, activity1.getString(
    						R.string.use_password_login), param.passwordLoginListener, null, null);
    			} else if ("1110".equals(result.resultStatus)) {
    				// "1110" logs a click and shows the memo; its confirm button still uses the
    				// password-login listener.
    				LogAgent.writeFaceLog("UC-LOG-150512-14", "loginFaceFail", null, null, "clicked");
    				activity1.alert(null, result.memo, activity1.getString(
    						R.string.comfirm), param.passwordLoginListener, null, null);
    			} else if ("1104".equals(result.resultStatus) || "1111".equals(result.resultStatus)
    					|| "1115".equals(result.resultStatus) || "1116".equals(result.resultStatus)
    					|| "1117".equals(result.resultStatus) || "1118".equals(result.resultStatus)){
    				activity1.alert(null, result.memo, activity1.getString(
    						R.string.use_password_login), param.passwordLoginListener, null, null);
    				// These statuses also store flag 0 for the user, so getFaceLoginNewFlag
    				// returns 0 afterwards and isSupportFaceLogin stays false without consulting
    				// the old keys.
    				disableFaceLoginRecommend(activity1.getApplicationContext(), param.userId);
    			} else {
    				// Any other status only toasts the server memo.
    				activity1.toast(result.memo, Toast.LENGTH_SHORT);
    			}
    		}
        } catch (RpcException e) {
        	// Rethrown after dismissing, so the exception propagates to the background runner.
        	activity.dismissProgress();
        	throw e;
        }
	}
	
	/**
	 * Fills a fresh LoginParam from the activity's inputs, marks it for face validation by
	 * verifyId, assembles a UnifyLoginReq, adds edgeData and serializes it to JSON. Any exception
	 * yields "", though param.loginParam may already be set by then.
	 */
	private static String buildLoginParams(FaceLoginParam param) {
		String loginParamsStr = "";
		try {
			LoginParam loginParam = new LoginParam();
			param.activity.getLoginParams(loginParam);
			loginParam.validateTpye = "withface";
			loginParam.addExternalParam("faceVerifyType", "verifyId");
			
			param.loginParam = loginParam;
			UnifyLoginReq unifyLoginReq = AliuserLoginContext.getUserLoginService().assembleParam(loginParam);
			// assembleParam may leave externParams null; creating the map lets edgeData be added.
			if (unifyLoginReq.externParams == null) {
				unifyLoginReq.externParams = new HashMap<>();
			}
			unifyLoginReq.externParams.put("edgeData", EdgeUtils.getEdgeData("login", "9", param.account, param.userId));
			loginParamsStr = JSON.toJSONString(unifyLoginReq);
		} catch (Exception e) {
			AliUserLog.e("FaceloginFlowService", e);
		}
		return loginParamsStr;
	}
	
	/**
	 * Returns the faceStatus JSON for the account in param, or "" if building the JSON throws. A
	 * matching history entry with flag 1 gives {"faceStatus":"Y"}; a missing entry or any other
	 * flag gives {"faceStatus":"N"}.
	 */
	public static String getFaceLoginSyncConfig(Context context, List histories, LoginParam param) {
		String ret = "";
		try {
			JSONObject obj = new JSONObject();
			if (!FaceloginFlowService.getFaceLoginSyncConfig(context, histories, param, obj)) {
				AliUserLog.d("FaceloginFlowService", "no corresponding account in history, need facelogin sync");
				obj.put("faceStatus", "N");
			}
			ret = obj.toString();
		} catch (Exception e) {
			AliUserLog.w("FaceloginFlowService", e);
		}
		return ret;
	}
	
	/**
	 * Stops at the first history entry whose loginAccount equals param.loginAccount and writes
	 * faceStatus only for that match. A null param.loginAccount never matches, while param itself
	 * must not be null. The return value tells the caller whether an entry was found.
	 */
	public static boolean getFaceLoginSyncConfig(Context context, List histories, LoginParam param, JSONObject obj) throws JSONException {
		boolean foundAccount = false;
		if (histories != null && !histories.isEmpty()) {
			for (int i = 0; i < histories.size(); i++) {
				LoginHistory lh = (LoginHistory) histories.get(i);
				if (param.loginAccount != null && lh != null && param.loginAccount.equals(lh.loginAccount)) {
					foundAccount = true;
					int newFlag = getFaceLoginNewFlag(context, lh.userId);
					String faceStatus = "N";
					// Only flag 1 gives "Y"; both 0 and -1 (absent) give "N". Unlike
					// isSupportFaceLogin, there is no fallback to the old flags here.
					if (newFlag == 1) {
						faceStatus = "Y";
					} else {
						faceStatus = "N";
					}
					AliUserLog.d("FaceloginFlowService", String.format("facelogin status is %s, and sync status is %s", newFlag, faceStatus));
					obj.put("faceStatus", faceStatus);
					break;
				}
			}
		}
		return foundAccount;
	}
	
	
	public static String addFaceLoginSyncConfigByUserId(Context context, String userId, LoginParam param) {
		String ret = null;
		// Returns null, not "", when the SDK level is below 14 or the config value equals "NO" in
		// any case; otherwise returns the userId-based JSON.
		if (Build.VERSION.SDK_INT >= 14 &&
				!"NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))) {
			ret = getFaceLoginSyncConfigByUserId(context, userId, param);
		}
		return ret;
	}
	
	/**
	 * Same mapping as the history-based variant, keyed directly by userId. An empty userId has no
	 * store, so the flag reads -1 and the result is {"faceStatus":"N"}.
	 */
	public static String getFaceLoginSyncConfigByUserId(Context context, String userId, LoginParam param) {
		String ret = "";
		try {
			JSONObject obj = new JSONObject();
			int newFlag = getFaceLoginNewFlag(context, userId);
			String faceStatus = "N";
			if (newFlag == 1) {
				faceStatus = "Y";
			} else {
				faceStatus = "N";
			}
			AliUserLog.d("FaceloginFlowService", String.format("facelogin status is %s, and sync status is %s", newFlag, faceStatus));
			obj.put("faceStatus", faceStatus);
			ret = obj.toString();
		} catch (Exception e) {
			AliUserLog.w("FaceloginFlowService", e);
		}
		return ret;
	}
	
	/**
	 * check supportFaceLogin
	 * @param context
	 * @param userId
	 */
	public static boolean isSupportFaceLogin(Context context, String userId) {
		boolean supportFaceLogin = false;
		// Requires SDK level 18, stricter than the 14 used by the sync-config helpers. Flag 1 or 0
		// decides directly, and only -1 falls back to isSupportFaceLoginOld.
		if (Build.VERSION.SDK_INT >= 18
				&& !"NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))) {
			int newFlag = getFaceLoginNewFlag(context, userId);
			if (newFlag == 1) {
				supportFaceLogin = true;
			} else if (newFlag == 0) {
				supportFaceLogin = false;
			} else {
				supportFaceLogin = isSupportFaceLoginOld(context, userId);
			}
		} else {
			supportFaceLogin = false;
		}
		return supportFaceLogin;
	}
	
	/**
	 * 获取人脸登录新标记
	 * @param context
	 * @param userId
	 * @return -1标记位不存在; 1支持; 0不支持
	 */
	public static int getFaceLoginNewFlag(Context context, String userId) {
		// Also stays -1 when no store can be opened because userId is empty.
		int enable = -1;
		SharedPreferences faceLoginSp = getFaceLoginStore(context, userId);
		if (faceLoginSp != null) {
			enable = faceLoginSp.getInt("faceStatus", enable);
			AliUserLog.d("FaceloginFlowService", String.format("fetch faceLogin config, enable:%s",
					enable));
		}
		AliUserLog.d("FaceloginFlowService", "isSupportFaceLoginNew:" + enable);
		return enable;
	}
	
	public static void disableFaceLoginRecommend(Context context, String userId) {
		SharedPreferences faceLoginSp = getFaceLoginStore(context, userId);
		if (faceLoginSp != null) {
			// commit writes synchronously. The value 0 makes getFaceLoginNewFlag return 0, so face
			// login is reported unsupported and the sync status becomes "N".
			faceLoginSp.edit().putInt("faceStatus", 0).commit();
		}
	}
	
	public static void enableFaceLoginRecommend(Context context, String userId) {
		SharedPreferences faceLoginSp = getFaceLoginStore(context, userId);
		if (faceLoginSp != null) {
			// The value 1 makes isSupportFaceLogin true (given SDK level and config allow it) and
			// the sync status "Y".
			faceLoginSp.edit().putInt("faceStatus", 1).commit();
		}
	}
	
	/**
	 * 获取人脸登录老标记
	 * @param context
	 * @param userId
	 */
	public static boolean isSupportFaceLoginOld(Context context, String userId) {
		boolean faceLoginEnable = false;
		SharedPreferences faceLoginSp = getFaceLoginStore(context, userId);
		if (faceLoginSp != null) {
			// Both conditions must hold: isOpenFaceLogin must be true, and faceResult counts as
			// true when it was never stored. For example, open=true with no faceResult gives true,
			// and open=true with faceResult=false gives false.
			boolean openFaceLogin = faceLoginSp.getBoolean("isOpenFaceLogin", false);
			boolean result = true;
			if (faceLoginSp.contains("faceResult")) {
				result = faceLoginSp.getBoolean("faceResult", false);
			}
			AliUserLog.d("FaceloginFlowService", String.format("fetch faceLogin config, open:%s, result:%s, has result:%s",
					openFaceLogin, result, faceLoginSp.contains("faceResult")));
			faceLoginEnable = openFaceLogin && result;
		}
		AliUserLog.d("FaceloginFlowService", "isSupportFaceLoginOld:" + faceLoginEnable);
		return faceLoginEnable;
	}
	
	/**
	 * 根据用户ID获取人脸登录配置缓存
	 * @param context
	 * @param userId
	 */
	public static SharedPreferences getFaceLoginStore(Context context, String userId) {
		if (!TextUtils.isEmpty(userId)) {
			// The preference file name is the MD5 digest of userId plus a fixed suffix, so each
			// user gets a separate file. Mode 0 is Context.MODE_PRIVATE, and null is returned for
			// an empty userId or an empty digest.
			String authCode = MD5Util.encrypt(userId + "securityappbiz");
			if (!TextUtils.isEmpty(authCode)) {
				return context.getSharedPreferences(authCode, 0);
			}
		}
		return null;
	}
	
	/**
	 * 根据登录账号获取用户ID
	 * @param histories
	 * @param phoneNo
	 */
	public static String getUserIdByAccount(List histories, String phoneNo) {
		// Returns the userId of the first entry whose loginAccount equals phoneNo, or "" when the
		// list is null, empty or has no match.
		if (histories != null && !histories.isEmpty()) {
			for (int i = 0; i < histories.size(); i++) {
				LoginHistory lh = (LoginHistory) histories.get(i);
				if (lh.loginAccount.equals(phoneNo)) {
					return lh.userId;
				}
			}
		}
		return "";
	}
	
	/**
	 * 添加人脸登录同步配置
	 * @param context
	 * @param histories
	 * @param param
	 */
	public static String addFaceLoginSyncConfig(Context context,  List histories, LoginParam param) {
		String ret = null;
		// Uses the same gate as addFaceLoginSyncConfigByUserId and returns null when it is off;
		// otherwise it returns the history-based faceStatus JSON.
		if (Build.VERSION.SDK_INT >= 14 &&
				!"NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))) {
			ret = getFaceLoginSyncConfig(context, histories, param);
		}
		return ret;
	}
}
