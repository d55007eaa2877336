package com.alipay.mobile.phonecashier.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.R;
import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.base.util.Tools;
import com.alipay.android.app.hardwarepay.bracelet.BraceletOperator;
import com.alipay.android.app.hardwarepay.watch.WatchOperator;
import com.alipay.android.app.helper.PayHelper;
import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.statistic.logfield.LogFieldPref;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierWearDeviceService;
import com.alipay.mobile.framework.service.ext.phonecashier.SecDataModel;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceType;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.security.mobile.api.AuthenticatorApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for watch and bracelet payments. Session, header and config values are static and
 * shared by all instances.
 */
public class PhoneCashierWearDeviceServiceImp extends PhoneCashierWearDeviceService
{
  private static String header = "";
  private static BraceletOperator braceletOperator = new BraceletOperator();

  private static WatchOperator watchOperator = new WatchOperator();
  private static Properties properties = null;

  /**
   * Fills the common request fields. ua and utdid are added only when paramBoolean is true,
   * session only when it is non-empty, and secData only when secDataModel is given. A
   * JSONException stops filling partway and is only logged, so the object may hold some fields but
   * not others.
   */
  static void fillCommonReqeustModel(Context context, JSONObject paramJSONObject, String paramString1, String paramString2, String paramString3, SecDataModel secDataModel, boolean paramBoolean)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("type", getBizType(paramString1));
      localJSONObject.put("method", paramString3);
      paramJSONObject.put("action", localJSONObject);
      paramJSONObject.put("user_id", ((AuthService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName())).getUserInfo().getUserId());
      QuickPayUaInfo localQuickPayUaInfo = uaInfo();
      if (!TextUtils.isEmpty(localQuickPayUaInfo.pa))
        paramJSONObject.put("pa", localQuickPayUaInfo.pa);
      if (paramBoolean)
      {
        if (!TextUtils.isEmpty(localQuickPayUaInfo.ua))
          paramJSONObject.put("ua", localQuickPayUaInfo.ua);
        if (!TextUtils.isEmpty(localQuickPayUaInfo.utdid))
          paramJSONObject.put("utdid", localQuickPayUaInfo.utdid);
      }
      paramJSONObject.put("external_info", paramString1);
      if (!TextUtils.isEmpty(paramString2))
        paramJSONObject.put("session", paramString2);
      if (secDataModel != null)
      {
        // The time taken by getRegAuthData is recorded in milliseconds as a statistic field.
        long l = System.currentTimeMillis();
        String str = AuthenticatorApi.getRegAuthData(context, secDataModel.getAuthType(), secDataModel.getWearType(), secDataModel.getUserId());

        LogField[] arrayOfLogField = new LogField[1];
        arrayOfLogField[0] = new LogFieldPref("fp", "AuthenticatorApiGetRegAuthData2", Long.toString(System.currentTimeMillis() - l));
        StatisticManager.putFields(arrayOfLogField);

        paramJSONObject.put("secData", str);
      }
      return;
    }
    catch (JSONException localJSONException)
    {
      LogUtils.record(8, "phonecashier", "PhoneCashierWearDeviceServiceImp.fillCommonReqeustModel", "wwdc::" + Tools.exceptionToString(localJSONException));
    }
  }

  /**
   * Returns "vendorpay" for barcode requests and "bic" for everything else, including null.
   */
  private static String getBizType(String paramString)
  {
    String str = "bic";
    if ((paramString != null) && (paramString.contains("&bic_type=\"barcode\"")))
      str = "vendorpay";

    return str;
  }

  /**
   * Loads the wear device config into the static properties once. A failed load resets properties
   * to null, so the next call tries again.
   */
  private void intitial(Context paramContext)
  {
    InputStream localInputStream = null;
    if (properties == null)
    {
      LogUtils.record(2, "phonecashier", "PhoneCashierWearDeviceServiceImp.intitial", "001");

      localInputStream = PhonecashierMspEngine.getInstance().getResources(null).openRawResource(R.raw.wear_device_config);
      LogUtils.record(2, "phonecashier", "PhoneCashierWearDeviceServiceImp.intitial", "002");

      properties = new Properties();
      try
      {
        properties.load(localInputStream);
      }
      catch (IOException localIOException)
      {
        properties = null;
        LogUtils.record(8, "phonecashier", "PhoneCashierWearDeviceServiceImp.intitial", "wwdc::" + Tools.exceptionToString(localIOException));
      }
      finally
      {
        try
        {
          localInputStream.close();
        }
        catch (IOException localCloseException)
        {
          LogUtils.printExceptionStackTrace(localCloseException);
        }
      }
    }
  }

  /**
   * Equality that treats null and "" as the same value.
   */
  private static boolean isStringEqual(String paramString1, String paramString2)
  {
    if (paramString1 == null)
      paramString1 = "";
    if (paramString2 == null)
      paramString2 = "";
    return paramString1.equals(paramString2);
  }

  /**
   * True only when the top running app has this fixed app id. It is false when no app is running.
   */
  static boolean isToopQuickPay()
  {
    MicroApplication localMicroApplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
    String str = "";
    if (localMicroApplication != null)
      str = localMicroApplication.getAppId();
    return TextUtils.equals(str, "20000125");
  }

  /**
   * Returns the stored watch or bracelet session. Query and queryDisplay actions, null input and
   * other device types give null.
   */
  static String loadSession(String paramString)
  {
    String str = null;
    if ((paramString != null) && (!paramString.contains("&action=\"query\"")) && (!paramString.contains("&action=\"queryDisplay\"")))
    {
      if (paramString.contains("&bic_type=\"watch\""))
        str = watchOperator.loadSession();
      else if (paramString.contains("&bic_type=\"bracelet\""))
        str = braceletOperator.loadSession();
    }
    return str;
  }

  /**
   * Caches the last msp params header. With paramBoolean true, a non-empty value that differs from
   * the cache is stored both in memory and in shared preferences. With paramBoolean false, an
   * empty cache is filled from preferences. If no preferences are available, the argument replaces
   * the header as it is.
   */
  static String mspParamHeaderOp(Context paramContext, String paramString, boolean paramBoolean)
  {
    GlobalContext.getInstance();
    Context localContext = GlobalContext.getContext();
    SharedPreferences localSharedPreferences = localContext.getSharedPreferences("demo_global_settings", Context.MODE_PRIVATE);
    if (localSharedPreferences != null)
    {
      // This condition is the negated save path: the else branch does the writing.
      if ((!paramBoolean) || (isStringEqual(paramString, header)) || (TextUtils.isEmpty(paramString)))
      {
        if ((!paramBoolean) && (TextUtils.isEmpty(header)))
          header = localSharedPreferences.getString("last_msp_params", "");
      }
      else
      {
        localSharedPreferences.edit().putString("last_msp_params", paramString).apply();
        header = paramString;
      }
    }
    else
    {
      header = paramString;
    }
    return header;
  }

  /**
   * Stores a non-empty session under the device type named in the request. Other device types are
   * ignored.
   */
  static void saveSession(String paramString1, String paramString2)
  {
    if ((!TextUtils.isEmpty(paramString2)) && (paramString1 != null))
    {
      if (paramString1.contains("&bic_type=\"watch\""))
        watchOperator.saveSession(paramString2);
      else if (paramString1.contains("&bic_type=\"bracelet\""))
        braceletOperator.saveSession(paramString2);
    }
  }

  /**
   * Collects ua, pa and utdid. A failure is logged, and the fields not yet set stay null.
   */
  private static QuickPayUaInfo uaInfo()
  {
    PayHelper.init(MspContextUtil.getContext());
    QuickPayUaInfo localQuickPayUaInfo = new QuickPayUaInfo();
    try
    {
      GlobalContext localGlobalContext = GlobalContext.getInstance();
      String str = PhonecashierMspEngine.getInstance().getApdidToken(GlobalContext.getContext());
      // Uses user agent variant 1 when the apdid token is longer than 15 characters, and variant 2
      // otherwise.
      if ((!TextUtils.isEmpty(str)) && (str.length() > 15))
        localQuickPayUaInfo.ua = localGlobalContext.getAppConfig().getUserAgent(false, 1);
      else
        localQuickPayUaInfo.ua = localGlobalContext.getAppConfig().getUserAgent(false, 2);
      localQuickPayUaInfo.pa = GlobalContext.getPa();
      localQuickPayUaInfo.utdid = localGlobalContext.getUtdid();
    }
    catch (Throwable localThrowable)
    {
      LogUtils.printExceptionStackTrace(localThrowable);
    }
    return localQuickPayUaInfo;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
  }

  @Override
  protected void onDestroy(Bundle paramBundle)
  {
  }

  /**
   * Runs the request on a new thread with the application context, so the calling thread is not
   * blocked.
   */
  @Override
  public void requestData(String paramString1, String paramString2, SecDataModel tokenModel, boolean paramBoolean, WearDeviceCallback callback)
  {
    Application localApplication = LauncherApplicationAgent.getInstance().getApplicationContext();
    new Thread(new WearDeviceRequestTask(this, callback, paramString1, localApplication, paramString2, tokenModel, paramBoolean)).start();
  }

  @Override
  public void wearDeviceOperate(Context paramContext, WearDeviceType paramWearDeviceType, JSONObject paramJSONObject, WearDeviceCallback callback)
  {
    // Properties must be loaded before the bracelet operator reads them. They are still null if
    // loading failed.
    intitial(paramContext);
    LogUtils.record(1, "phonecashier", "PhoneCashierWearDeviceServiceImp.wearDeviceOperate", "wwdc:: Op::" + paramJSONObject.toString() + ",deviceType:" + paramWearDeviceType.name());

    // Only the bracelet path receives the context, callback and config. The watch path gets the
    // JSON alone.
    if (paramWearDeviceType == WearDeviceType.bracelet)
      braceletOperator.operate(paramContext, paramJSONObject, callback, properties);
    else if (paramWearDeviceType == WearDeviceType.watch)
      WatchOperator.operate(paramJSONObject);
  }
}
