/*
 * Decides whether face login is offered for a stored account, keeps a per-user face login flag,
 * and runs the face login flow. Status checks read a per-user SharedPreferences from
 * getFaceLoginStore: the "faceStatus" int is 1 for on, 0 for off and -1 when unset, and only -1
 * makes isSupportFaceLogin fall back to older boolean keys. The sync-config methods turn that flag
 * into a small JSON object such as {"faceStatus":"Y"}. The flow runs doInitFaceLogin →
 * initFaceLoginBackground on a background thread. That method builds the login request JSON, calls
 * the init RPC and, by result status, either starts a verification whose callback ends in
 * onFaceVerifyResult, starts a verification by verify id that reruns init, or shows a dialog or
 * toast. One FaceLoginParam carries the account, activity and listeners through every step, and
 * its loginParam and verifyId fields are filled in along the way.
 */
package com.ali.user.mobile.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.alipay.mobile.verifyidentity.callback.VIListener;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceloginFlowService
{
  /**
   * Created lazily in getInstance under the class lock; the constructor is private, so getInstance
   * is the only way to get one.
   */
  private static FaceloginFlowService instance = null;

  private FaceloginFlowService()
  {
  }

  /**
   * Fills a LoginParam from the activity, marks it as a "withface" login with faceVerifyType
   * "verifyId", turns it into a request and serialises that request to JSON. Any exception gives
   * "", which initFaceLoginBackground treats as a reason to stop before any RPC.
   */
  private static String buildFaceLoginParams(FaceLoginParam faceLoginParam)
  {
    try
    {
      LoginParam loginParam = new LoginParam();
      faceLoginParam.activity.getLoginParams(loginParam);
      loginParam.validateTpye = "withface";
      loginParam.addExternalParam("faceVerifyType", "verifyId");
      // Kept on the param object so onFaceVerifyResult can hand the same LoginParam to afterLogin
      // once verification ends.
      faceLoginParam.loginParam = loginParam;
      UnifyLoginReq request = AliuserLoginContext.getUserLoginService().assembleParam(loginParam);
      // assembleParam may return a request without an extra-params map, so one is created before
      // edgeData is added.
      if (request.externParams == null)
        request.externParams = new HashMap();
      // The "login" scene and "9" type match the EdgeUtils.afterRPC call at the end of
      // onFaceVerifyResult, which reports the outcome for the same account and user id.
      request.externParams.put("edgeData", EdgeUtils.getEdgeData("login", "9", faceLoginParam.account, faceLoginParam.userId));
      String edgeData = JSON.toJSONString(request);
      return edgeData;
    }
    catch (Exception e)
    {
      AliUserLog.e("FaceloginFlowService", e);
    }
    return "";
  }

  // Handles the result of the face verification started by initFaceLoginBackground
  private void onFaceVerifyResult(FaceLoginParam faceLoginParam, VerifyIdentityResult result)
  {
    AliUserLog.d("FaceloginFlowService", "Facelogin VerifyIdentity result: " + result.getCode());
    boolean success;
    // Only code "1000" goes on to log in: the verification's bizResponseData is parsed as a
    // UnifyLoginRes and passed to the activity.
    if ("1000".equals(result.getCode()))
    {
      AliUserLoginActivity activity = faceLoginParam.activity;
      String bizResponseData = result.getBizResponseData();
      AliUserLog.d("FaceloginFlowService", "loginResultStr: " + bizResponseData);
      UnifyLoginRes loginRes;
      try
      {
        loginRes = JSON.parseObject(bizResponseData, UnifyLoginRes.class);
      }
      catch (Exception e)
      {
        AliUserLog.e("FaceloginFlowService", e);
        loginRes = null;
      }
      // A null or unparsable response is replaced by one with code "-1001" and a system-error
      // message, so afterLogin is never given null.
      if (loginRes == null)
      {
        loginRes = new UnifyLoginRes();
        loginRes.msg = activity.getString(R.string.system_error_try_later);
        loginRes.code = "-1001";
      }
      String code = loginRes.code;
      Behavor behavor = new Behavor();
      behavor.setBehaviourPro("AliLogin");
      behavor.setLoggerLevel(1);
      behavor.setUserCaseID("UC-RLSB-150901-06");
      behavor.setSeedID("faceOK");
      behavor.setAppID("20000189");
      behavor.setParam1("yes");
      behavor.setParam2(null);
      behavor.setParam3(code);
      behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
      LoggerFactory.getBehavorLogger().event("event", behavor);
      // The monitor report goes out only when the parsed login code differs from "1000". success
      // below is still true, because it follows the verification code and not the login code.
      if (!"1000".equals(loginRes.code))
        LoginMonitor.mtBizReport("MTBIZ_LOGIN", "FACE_LOGIN", loginRes.code, null);
      activity.afterLogin(faceLoginParam.loginParam, loginRes);
      success = true;
    }
    else
    {
      // Every result other than "1000" is logged as "no" and reported with the verification code
      // before the cases below.
      LogAgent.writeFaceLog("UC-RLSB-150901-06", "faceOK", "no", null, "event");
      LoginMonitor.mtBizReport("MTBIZ_LOGIN", "FACE_LOGIN", result.getCode(), null);
      // For "1003" no dialog is shown; only a faceResult of 300 in extInfo moves the activity to
      // state 1 and logs a switch to password.
      if ("1003".equals(result.getCode()))
      {
        AliUserLoginActivity activity = faceLoginParam.activity;
        HashMap extInfo = result.getExtInfo();
        if ((extInfo != null) && (extInfo.containsKey("faceResult")))
        {
          int faceResult;
          try
          {
            // A value that is not an Integer, or a null value that fails to unbox, becomes -1,
            // which never equals 300, so nothing further happens.
            faceResult = (Integer)extInfo.get("faceResult");
          }
          catch (Exception e)
          {
            AliUserLog.w("FaceloginFlowService", e);
            faceResult = -1;
          }
          AliUserLog.d("FaceloginFlowService", String.format("get facelogin result when cancel:%s", new Object[] { Integer.valueOf(faceResult) }));
          if (300 == faceResult)
          {
            activity.enterState(1);
            LogAgent.logClick("UC-RLSB-150901-09", "failtopassword");
          }
        }
        success = false;
      }
      else
      {
        AliUserLoginActivity activity = faceLoginParam.activity;
        LogAgent.writeFaceLog("UC-RLSB-150901-07", "faceback", result.getCode(), null, "event");
        // For "2006" with verifyCode NOT_SAME_PERSON, a two-button dialog offers password login or
        // one more face attempt through initFaceloginListener; any other code gets a single
        // confirm error dialog.
        if ("2006".equals(result.getCode()))
        {
          HashMap extInfo = result.getExtInfo();
          if ((extInfo != null) && ("NOT_SAME_PERSON".equals(extInfo.get("verifyCode"))))
            activity.alert(activity.getString(R.string.not_same_person), activity.getString(R.string.make_sure_you_own), activity.getString(R.string.use_password_login), faceLoginParam.passwordLoginListener, activity.getString(R.string.try_face_login_retry_once), faceLoginParam.initFaceloginListener);
          else
            activity.alert(null, activity.getString(R.string.system_error_try_later), activity.getString(R.string.comfirm), null, null, null);
        }
        else
        {
          activity.alert(null, activity.getString(R.string.system_error_try_later), activity.getString(R.string.comfirm), null, null, null);
        }
        success = false;
      }
    }
    // Runs on every branch, so each verification result is reported once with the same scene and
    // type used when building edgeData.
    EdgeUtils.afterRPC("login", faceLoginParam.account, "9", faceLoginParam.userId, success);
  }

  /**
   * Returns null when the SDK is below 14 or the enable config is "NO" (any case); otherwise
   * returns the JSON from getFaceLoginSyncConfig.
   */
  public static String addFaceLoginSyncConfig(Context context, List<LoginHistory> histories, LoginParam loginParam)
  {
    if ((Build.VERSION.SDK_INT < 14) || ("NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))))
      return null;
    return getFaceLoginSyncConfig(context, histories, loginParam);
  }

  /**
   * Same gate as addFaceLoginSyncConfig, but looks up the flag by user id instead of through the
   * login history.
   */
  public static String addFaceLoginSyncConfigByUserId(Context context, String userId, LoginParam loginParam)
  {
    if ((Build.VERSION.SDK_INT < 14) || ("NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))))
      return null;
    return getFaceLoginSyncConfigByUserId(context, userId, loginParam);
  }

  /**
   * Writing 0 makes isSupportFaceLogin return false without checking the older keys. commit writes
   * synchronously, and nothing is written when userId is empty because there is no store.
   */
  public static void disableFaceLoginRecommend(Context context, String userId)
  {
    SharedPreferences faceLoginStore = getFaceLoginStore(context, userId);
    if (faceLoginStore != null)
      faceLoginStore.edit().putInt("faceStatus", 0).commit();
  }

  /**
   * Writing 1 makes isSupportFaceLogin return true once its SDK and config checks pass.
   */
  public static void enableFaceLoginRecommend(Context context, String userId)
  {
    SharedPreferences faceLoginStore = getFaceLoginStore(context, userId);
    if (faceLoginStore != null)
      faceLoginStore.edit().putInt("faceStatus", 1).commit();
  }

  /**
   * Returns -1 when there is no store (empty user id) or "faceStatus" was never written; otherwise
   * returns the stored 0 or 1.
   */
  public static int getFaceLoginNewFlag(Context context, String userId)
  {
    int i = -1;
    SharedPreferences faceLoginStore = getFaceLoginStore(context, userId);
    if (faceLoginStore != null)
    {
      i = faceLoginStore.getInt("faceStatus", -1);
      AliUserLog.d("FaceloginFlowService", String.format("fetch faceLogin config, enable:%s", new Object[] { Integer.valueOf(i) }));
    }
    AliUserLog.d("FaceloginFlowService", "isSupportFaceLoginNew:" + i);
    return i;
  }

  // Per-user preferences, named by the MD5 of the user id plus a fixed suffix
  public static SharedPreferences getFaceLoginStore(Context context, String userId)
  {
    // Both an empty user id and an empty hash give null; mode 0 is the private mode for the app's
    // own preferences.
    if (!TextUtils.isEmpty(userId))
    {
      String str = MD5Util.encrypt(userId + "securityappbiz");
      if (!TextUtils.isEmpty(str))
        return context.getSharedPreferences(str, 0);
    }
    return null;
  }

  /**
   * Wraps the four-argument overload and writes "N" when no history entry matches the account.
   * Example: a matching entry whose flag is 1 gives {"faceStatus":"Y"}. A JSON error gives "".
   */
  public static String getFaceLoginSyncConfig(Context context, List<LoginHistory> histories, LoginParam loginParam)
  {
    try
    {
      JSONObject config = new JSONObject();
      if (!getFaceLoginSyncConfig(context, histories, loginParam, config))
      {
        AliUserLog.d("FaceloginFlowService", "no corresponding account in history, need facelogin sync");
        config.put("faceStatus", "N");
      }
      return config.toString();
    }
    catch (Exception e)
    {
      AliUserLog.w("FaceloginFlowService", e);
    }
    return "";
  }

  /**
   * Takes the first history entry whose loginAccount equals loginParam.loginAccount; a null
   * account or null entry never matches. A flag of 1 writes "Y"; 0 or -1 writes "N". Returns true
   * only when an entry matched, and JSONException from put reaches the caller.
   */
  public static boolean getFaceLoginSyncConfig(Context context, List<LoginHistory> histories, LoginParam loginParam, JSONObject config) throws JSONException
  {
    if ((histories != null) && (!histories.isEmpty()))
    {
      Iterator iterator = histories.iterator();
      while (iterator.hasNext())
      {
        LoginHistory history = (LoginHistory)iterator.next();
        if ((loginParam.loginAccount == null) || (history == null) || (!loginParam.loginAccount.equals(history.loginAccount)))
          continue;
        int i = getFaceLoginNewFlag(context, history.userId);
        String str;
        if (i == 1)
          str = "Y";
        else
          str = "N";
        AliUserLog.d("FaceloginFlowService", String.format("facelogin status is %s, and sync status is %s", new Object[] { Integer.valueOf(i), str }));
        config.put("faceStatus", str);
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the flag directly for userId, so an empty or unknown id gives -1 and therefore "N".
   */
  public static String getFaceLoginSyncConfigByUserId(Context context, String userId, LoginParam loginParam)
  {
    try
    {
      JSONObject config = new JSONObject();
      int i = getFaceLoginNewFlag(context, userId);
      String str;
      if (i == 1)
        str = "Y";
      else
        str = "N";
      AliUserLog.d("FaceloginFlowService", String.format("facelogin status is %s, and sync status is %s", new Object[] { Integer.valueOf(i), str }));
      config.put("faceStatus", str);
      return config.toString();
    }
    catch (Exception e)
    {
      AliUserLog.w("FaceloginFlowService", e);
    }
    return "";
  }

  /**
   * The class lock guards both the null check and creation, so at most one instance is built even
   * if several threads call at once.
   */
  public static FaceloginFlowService getInstance()
  {
    synchronized (FaceloginFlowService.class)
    {
      if (instance == null)
        instance = new FaceloginFlowService();
    }
    return instance;
  }

  /**
   * Returns the userId of the first entry whose loginAccount equals account, or "" when none does.
   * Each entry and its loginAccount must be non-null, since equals is called on them.
   */
  public static String getUserIdByAccount(List<LoginHistory> histories, String account)
  {
    if ((histories != null) && (!histories.isEmpty()))
    {
      Iterator iterator = histories.iterator();
      while (iterator.hasNext())
      {
        LoginHistory history = (LoginHistory)iterator.next();
        if (history.loginAccount.equals(account))
          return history.userId;
      }
    }
    return "";
  }

  /**
   * Needs SDK 18 or higher, stricter than the 14 used elsewhere. A flag of 1 returns true and 0
   * returns false; only -1 (unset or no store) defers to isSupportFaceLoginOld.
   */
  public static boolean isSupportFaceLogin(Context context, String userId)
  {
    if ((Build.VERSION.SDK_INT < 18) || ("NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE"))))
      return false;
    int faceLoginNewFlag = getFaceLoginNewFlag(context, userId);
    if (faceLoginNewFlag == 1)
      return true;
    if (faceLoginNewFlag == 0)
      return false;
    return isSupportFaceLoginOld(context, userId);
  }

  /**
   * True only when the SDK is at least 14, the enable config is not "NO", the button config is
   * "YES" and the history is non-empty; no per-user flag is read.
   */
  public static boolean isSupportFaceLoginBeta(List<LoginHistory> histories)
  {
    if ((Build.VERSION.SDK_INT < 14)
        || ("NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE")))
        || (!"YES".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_LOGIN_FACE_BUTTON_ENABLE")))
        || (histories == null) || (histories.isEmpty()))
      return false;
    return true;
  }

  /**
   * Needs isOpenFaceLogin (default false) to be true, and faceResult counts as true when the key
   * is absent. Example: open true with no faceResult gives true; open true with faceResult false
   * gives false.
   */
  public static boolean isSupportFaceLoginOld(Context context, String userId)
  {
    SharedPreferences faceLoginStore = getFaceLoginStore(context, userId);
    boolean supported;
    if (faceLoginStore != null)
    {
      boolean open = faceLoginStore.getBoolean("isOpenFaceLogin", false);
      boolean faceResult;
      if (faceLoginStore.contains("faceResult"))
        faceResult = faceLoginStore.getBoolean("faceResult", false);
      else
        faceResult = true;
      AliUserLog.d("FaceloginFlowService", String.format("fetch faceLogin config, open:%s, result:%s, has result:%s", new Object[] { Boolean.valueOf(open), Boolean.valueOf(faceResult), Boolean.valueOf(faceLoginStore.contains("faceResult")) }));
      supported = open && faceResult;
    }
    else
    {
      supported = false;
    }
    AliUserLog.d("FaceloginFlowService", "isSupportFaceLoginOld:" + supported);
    return supported;
  }

  /**
   * Moves the blocking RPC and service lookups off the caller's thread; the callbacks from the
   * started verifications arrive later, outside this call.
   */
  public void doInitFaceLogin(final FaceLoginParam faceLoginParam)
  {
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        initFaceLoginBackground(faceLoginParam);
      }
    });
  }

  /**
   * The order matters: progress shown, RDS data and login JSON built, and only on success are
   * Taobao SSO and the back button disabled, so the early exit leaves both untouched. After that
   * come the verification pre-init and the init RPC. Each exit dismisses progress before showing
   * anything.
   */
  public void initFaceLoginBackground(final FaceLoginParam faceLoginParam)
  {
    Map preInitData = null;
    final AliUserLoginActivity activity = faceLoginParam.activity;
    activity.showProgress("");
    try
    {
      String rdsData = faceLoginParam.activity.getRdsWraper().getRdsData(activity.getApplicationContext(), faceLoginParam.account);
      String loginParams = buildFaceLoginParams(faceLoginParam);
      if (TextUtils.isEmpty(loginParams))
      {
        AliUserLog.e("FaceloginFlowService", "buildFastFaceLoginParams is empty and do not initFaceLogin");
        activity.dismissProgress();
        activity.toast(activity.getString(R.string.system_error_try_later), 0);
        return;
      }
      TaobaoSsoLoginBiz.disableTaobaoSsoLogin(activity.getApplicationContext());
      activity.disableBackButton();
      AliUserLog.i("FaceloginFlowService", "loginParamsStr: " + loginParams);
      VerifyIdentityService viService = (VerifyIdentityService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
      // Without the verification service, preInitData stays null and the RPC is still made with
      // it.
      if (viService == null)
      {
        AliUserLog.w("FaceloginFlowService", "viService is null and buildFastFaceVerifyParams error");
      }
      else
      {
        Bundle preInitBundle = new Bundle();
        preInitBundle.putString("isNeedBio", "true");
        preInitBundle.putBoolean("isNeedFP", false);
        preInitData = viService.preInit(preInitBundle);
      }
      // Blocking call; an RpcException from it is caught below so progress can be dismissed before
      // it is rethrown.
      InitFaceLoginResPb initResult = AliuserLoginContext.getUserFaceLoginService().initFaceLoginV2(faceLoginParam.account, faceLoginParam.userId, faceLoginParam.source, rdsData, faceLoginParam.verifyId, faceLoginParam.monitorTag, loginParams, preInitData);
      AliUserLog.d("FaceloginFlowService", String.format("initFaceLogin result status:%s, memo:%s", new Object[] { initResult.resultStatus, initResult.memo }));
      activity.dismissProgress();
      // On success, the returned verifyId is stored on the param. An empty verifyId ends the flow
      // after only a log event, with no message to the user.
      if (initResult.success)
      {
        faceLoginParam.verifyId = initResult.verifyId;
        if (TextUtils.isEmpty(initResult.verifyId))
        {
          AliUserLog.d("FaceloginFlowService", "invokeFaceLogin fail, verifyId = null");
          LogAgent.logEvent("faceLogin", "initFaceLogin verifyId = null");
          return;
        }
        VerifyIdentityService verifyService = (VerifyIdentityService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
        if (verifyService != null)
        {
          Bundle verifyBundle = new Bundle();
          // Adds a 200 ms face delay and the avatar URL as the header image, and turns fingerprint
          // off. The listener sends every result to onFaceVerifyResult with the same param.
          verifyBundle.putLong("face_delay_time", 200L);
          verifyBundle.putString("headurl", faceLoginParam.avatar);
          verifyBundle.putBoolean("isNeedFP", false);
          verifyService.fastVerifyWithModuleRequest(initResult.verifyId, initResult.token, initResult.nextStep, initResult.data, null, verifyBundle, new VIListener()
          {
            public void onVerifyResult(String verifyId, String token, String bizName, VerifyIdentityResult result)
            {
              onFaceVerifyResult(faceLoginParam, result);
            }
          }
          , "Aliuser.Login.FaceloginV2");
          return;
        }
        AliUserLog.d("FaceloginFlowService", "verifyIdentityService = null");
        LogAgent.logEvent("faceLogin", "verifyIdentityService = null");
        faceLoginParam.activity.toast(faceLoginParam.activity.getString(R.string.system_error_try_later), 0);
        return;
      }
      // "1102" starts a verification by the returned verifyId. A "1000" result schedules
      // initFaceLoginBackground again with the same param, which now carries that verifyId into
      // the next RPC. "1003" is ignored, and any other code shows the error dialog.
      if ("1102".equals(initResult.resultStatus))
      {
        faceLoginParam.verifyId = initResult.verifyId;
        if (TextUtils.isEmpty(faceLoginParam.verifyId))
        {
          AliUserLog.d("FaceloginFlowService", "invoke facelogin rds verify fail, verifyId = null");
          LogAgent.logEvent("faceLogin", "initFaceLogin rds verifyId = null");
          return;
        }
        VerifyIdentityService verifyService = (VerifyIdentityService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
        if (verifyService != null)
        {
          verifyService.startVerifyByVerifyId(faceLoginParam.verifyId, "", "Aliuser.Login.FaceloginV2Rds", null, new VIListenerByVerifyId()
          {
            public void onVerifyResult(String verifyId, String token, String bizName, VerifyIdentityResult result)
            {
              AliUserLog.d("FaceloginFlowService", "Facelogin rds VerifyIdentity result: " + result.getCode());
              if ("1000".equals(result.getCode()))
              {
                BackgroundExecutor.execute(new Runnable()
                {
                  public void run()
                  {
                    initFaceLoginBackground(faceLoginParam);
                  }
                });
              }
              else if (!"1003".equals(result.getCode()))
              {
                activity.alert(null, activity.getString(R.string.system_error_try_later), activity.getString(R.string.comfirm), null, null, null);
                return;
              }
            }
          });
          return;
        }
        AliUserLog.d("FaceloginFlowService", "verifyIdentityService = null");
        LogAgent.logEvent("faceLogin", "verifyIdentityService = null");
        activity.toast(activity.getString(R.string.system_error_try_later), 0);
        return;
      }
      // These statuses show the server memo with only a password-login button.
      if (("1108".equals(initResult.resultStatus)) || ("1119".equals(initResult.resultStatus)) || ("1120".equals(initResult.resultStatus)))
      {
        activity.alert(null, initResult.memo, activity.getString(R.string.use_password_login), faceLoginParam.passwordLoginListener, null, null);
        return;
      }
      // "1110" logs a failed face login and shows the memo; its confirm button still goes to
      // passwordLoginListener.
      if ("1110".equals(initResult.resultStatus))
      {
        LogAgent.writeFaceLog("UC-LOG-150512-14", "loginFaceFail", null, null, "clicked");
        activity.alert(null, initResult.memo, activity.getString(R.string.comfirm), faceLoginParam.passwordLoginListener, null, null);
        return;
      }
      // These statuses also set the user's flag to 0, so isSupportFaceLogin reports false for this
      // user from then on.
      if (("1104".equals(initResult.resultStatus)) || ("1111".equals(initResult.resultStatus)) || ("1115".equals(initResult.resultStatus))
          || ("1116".equals(initResult.resultStatus)) || ("1117".equals(initResult.resultStatus))
          || ("1118".equals(initResult.resultStatus)))
      {
        activity.alert(null, initResult.memo, activity.getString(R.string.use_password_login), faceLoginParam.passwordLoginListener, null, null);
        disableFaceLoginRecommend(activity.getApplicationContext(), faceLoginParam.userId);
        return;
      }
      // Any other status only shows the server memo as a toast.
      activity.toast(initResult.memo, 0);
      return;
    }
    catch (RpcException e)
    {
      // Progress is dismissed before rethrowing, so the error still reaches whoever runs this
      // method.
      activity.dismissProgress();
      throw e;
    }
  }

  /**
   * Mutable state shared across one face login attempt: callers fill account, activity, listeners
   * and ids, buildFaceLoginParams sets loginParam, and init results overwrite verifyId.
   */
  public static class FaceLoginParam
  {
    public String account;
    public AliUserLoginActivity activity;
    public String avatar;
    /**
     * Used as the retry button in the NOT_SAME_PERSON dialog.
     */
    public DialogInterface.OnClickListener initFaceloginListener;
    public LoginParam loginParam;
    public String monitorTag;
    /**
     * Attached to each password-login or confirm button that these dialogs show.
     */
    public DialogInterface.OnClickListener passwordLoginListener;
    public String source;
    public String userId;
    public String verifyId;
  }
}
