/*
 * Helpers that log operation outcomes, detect root, decide the gateway environment, check for an
 * authenticator service and extract a challenge from a TLV. logResult turns a result code, plus
 * the operation type from a Bundle, into a status tag and passes it to logStub. logStub builds one
 * Behavor event with a device summary, a case ID picked by operation range and a seed ID per
 * operation, then hands it to the behaviour logger. isOnline reads the gateway URL from manifest
 * meta-data, then from a settings provider on debuggable builds only, then from a built-in
 * default. Root status is computed once and cached in a static field shared by all callers.
 */
package com.alipay.security.mobile.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.fido.message.ByteArray;
import com.alipay.fido.message.MessageException;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.DiagnoseInfo;
import com.alipay.security.mobile.auth.DiagnoseInfo$DiagnoseCode;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

public class AlipayWalletUtil
{
  /**
   * Same literal that logStub prepends to every description placed in param2.
   */
  public static final String PREFIX = "DESC:";
  /**
   * Key under which logStub stores the extend code among the event's extra parameters.
   */
  public static final String PREFIX_EXTEND = "EXTENDCODE";
  /**
   * Operation codes at 512 and above get the service case ID in logStub; these codes also have
   * names in operationToString.
   */
  public static final int FP_GETAAID = 512;
  public static final int FP_GETIDS = 513;
  public static final int FP_STARTFPMANAGER = 514;
  public static final int FP_CHECKUPDATE = 515;
  public static final int FP_DIAGNOSE = 768;
  public static final int FP_RECOMMEND = 769;
  /**
   * TEE operation codes; logStub gives any code from 263 to 511 the TEE case ID, while 260 falls
   * below 263 and gets the SDK one.
   */
  public static final int TEE_PREPARE_KEYPAIR = 262;
  public static final int TEE_GET_TA_VERSION = 263;
  public static final int TEE_FINGERPRINT_DEREG = 260;
  public static final int TEE_CERT_CSR = 265;
  public static final int TEE_CERT_INSTALL = 266;
  public static final int TEE_CERT_SIGN = 267;
  public static final int TEE_CERT_DELETE = 268;
  public static final int TEE_CERT_SUPPORT_ALG = 269;
  public static final int TEE_CERT_SN_LIST = 270;
  public static final int TEE_CERT_SE_ENV = 271;
  /**
   * logStub picks the first three of these by range: below 263, 512 and up, and 263 to 511.
   */
  public static final String sdkUserCaseID = "XY-FP-160805-08";
  public static final String serviceUserCaseID = "XY-FP-160805-07";
  public static final String teeUserCaseID = "XY-FP-160805-06";
  public static final String fpPayUserCaseID = "XY-FP-160805-01";
  public static final String newFPBizCaseID = "XY-FP-160805-09";
  /**
   * When true, logStub returns without building or sending anything.
   */
  public static boolean doesIgnoreLog = false;
  /**
   * Production gateway address; isOnline uses the same literal as its default.
   */
  private static final String mUrl = "https://mobilegw.example/mgw.htm";
  public static final String mBehavorPro = "biosecurity";
  /**
   * Built once by initJoinPoints in the static block and shared by every getValue call.
   */
  private static StaticPart queryStaticPart;
  
  static
  {
    // Runs before the static initializers below; queryStaticPart must be set before any getValue
    // call builds a join point.
    initJoinPoints();
  }
  
  public static String TAG = AlipayWalletUtil.class.getSimpleName();
  
  /**
   * Root check cache: -1 means not yet checked, otherwise the 0 or 1 from findBinary.
   */
  public static int mIsRootDevice = -1;
  /**
   * Reported in each event's param1 as IFAA_Version; it starts as NA.
   */
  public static String mVersion = "NA";
  
  // Join point describing the ContentResolver.query call made in getValue
  private static void initJoinPoints()
  {
    // The static part names the query call site with its five parameter types, parameter names and
    // Cursor return type; makeJP later pairs it with the receiver and the actual arguments.
    Factory localFactory = new Factory("AlipayWalletUtil.java", AlipayWalletUtil.class);
    queryStaticPart = localFactory.makeSJP("method-call", localFactory.makeMethodSig("11", "query", "android.content.ContentResolver", "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String", "uri:projection:selection:selectionArgs:sortOrder", "", "android.database.Cursor"), 245);
  }
  
  /**
   * True when the app's ApplicationInfo has flag 0x2 (FLAG_DEBUGGABLE) set; any lookup failure
   * counts as not debuggable.
   */
  private static boolean isDebug(Context paramContext)
  {
    boolean bool = false;
    try
    {
      ApplicationInfo localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 16384);
      int i = localApplicationInfo.flags;
      if ((i & 0x2) != 0) {
        bool = true;
      }
    }
    catch (Exception localException)
    {
      bool = false;
    }
    return bool;
  }
  
  // Reads the first column of the first row at the given content URI, falling back to the default value
  private static String getValue(Context paramContext, String paramString1, String paramString2)
  {
    ContentResolver localContentResolver = paramContext.getContentResolver();
    Uri localUri = Uri.parse(paramString1);
    // The query goes through the aspect center rather than straight to the resolver. The closure
    // carries the resolver, the URI, four nulls (projection, selection, args, sort order) and a
    // join point, and its run calls runQuery with these values in this order.
    Cursor localCursor = (Cursor)AliAspectCenter.aspectOf().doAspect(new AlipayWalletUtil$QueryClosure(new Object[] { localContentResolver, localUri, null, null, null, null, Factory.makeJP(queryStaticPart, null, localContentResolver, new Object[] { localUri, null, null, null, null }) }).linkClosureAndJoinPoint(16));
    // Only a non-empty cursor replaces the default; a null cursor or one with no rows leaves the
    // given default value.
    if ((localCursor != null) && (localCursor.getCount() > 0))
    {
      // Only the first column of the first row is read; extra rows or columns are ignored.
      localCursor.moveToFirst();
      paramString2 = localCursor.getString(0);
      localCursor.close();
    }
    else if ((localCursor != null) && (!localCursor.isClosed()))
    {
      localCursor.close();
    }
    return paramString2;
  }
  
  /**
   * Decides production versus test gateway: returns false only when the chosen gateway URL
   * contains the test host marker; a null context, or any failure caught along the way, yields
   * true.
   */
  public static final boolean isOnline()
  {
    boolean bool = true;
    Context localContext;
    try
    {
      localContext = AlipayApplication.getInstance().getApplicationContext();
    }
    catch (Exception localException1)
    {
      // Without an application context the check cannot run, so the result is online.
      return true;
    }
    if (localContext != null)
    {
      try
      {
        ApplicationInfo localApplicationInfo = localContext.getPackageManager().getApplicationInfo(localContext.getPackageName(), 128);
        // A missing metaData bundle throws here and is handled by the catch, after which the code
        // falls through to the debug/default path.
        String str1 = localApplicationInfo.metaData.getString("mobilegw.url");
        // A non-empty manifest URL decides the result outright; an empty one falls through to the
        // next source.
        if (!TextUtils.isEmpty(str1)) {
          return !str1.contains("mobilegw-test.example");
        }
      }
      catch (Exception localException2)
      {
        // If even logging the failure throws, give up and report online.
        try
        {
          AuthenticatorLOG.error(localException2);
        }
        catch (Exception localException3)
        {
          return true;
        }
      }
      try
      {
        String str2;
        // Only debuggable builds consult the settings provider; release builds use the built-in
        // production URL here, so they reach this point and return true.
        if (isDebug(localContext)) {
          str2 = getValue(localContext, "content://com.alipay.setting/GWFServerUrl", "https://mobilegw.example/mgw.htm");
        } else {
          str2 = "https://mobilegw.example/mgw.htm";
        }
        // The test host is matched anywhere in the URL, not just in the host part.
        boolean bool2 = str2.contains("mobilegw-test.example");
        if (bool2) {
          bool = false;
        }
      }
      catch (Exception localException4)
      {
        return true;
      }
    }
    return bool;
  }
  
  /**
   * Returns 1 if a file named paramString exists in any of the nine listed directories, else 0;
   * e.g. su is probed as /sbin/su, then /system/bin/su and so on, stopping at the first hit.
   */
  private static int findBinary(String paramString)
  {
    int result = 0;
    String[] arrayOfString = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/", "/data/local/tmp/" };
    int i = arrayOfString.length;
    for (int j = 0; j < i; j++)
    {
      String str = arrayOfString[j];
      // Each directory ends in a slash, so the name is appended directly.
      File localFile = new File(str + paramString);
      if (localFile.exists())
      {
        result = 1;
        break;
      }
    }
    return result;
  }
  
  /**
   * Checks once per process and returns the cached result on later calls.
   */
  public static int isDeviceRooted()
  {
    if (mIsRootDevice != -1)
    {
      return mIsRootDevice;
    }
    // Set to 0 before probing, so an exception from the file checks leaves a cached 0 rather than
    // -1 and the probe is not retried.
    mIsRootDevice = 0;
    String str = "su";
    try
    {
      mIsRootDevice = findBinary(str);
    }
    catch (Exception localException) {}
    return mIsRootDevice;
  }
  
  /**
   * Maps an operation code to a readable name for logs; several codes share a name (0 and 6 both
   * give initVendorClient, 17 and 515 both give checkUpdate), and any unlisted code gives unknown.
   */
  public static String operationToString(int paramInt)
  {
    String str = "unknown";
    switch (paramInt)
    {
    default: 
      break;
    case 0: 
      str = "initVendorClient";
      break;
    case 2: 
      str = "RegisterFingerPrint";
      break;
    case 3: 
      str = "Authentication";
      break;
    case 4: 
      str = "DeRegisterFingerPrint";
      break;
    case 6: 
      str = "initVendorClient";
      break;
    case 8: 
      str = "RegisterFingerPrint";
      break;
    case 9: 
      str = "Authentication";
      break;
    case 10: 
      str = "DeRegisterFingerPrint";
      break;
    case 12: 
      str = "getDeviceID";
      break;
    case 13: 
      str = "queryFingerPrints";
      break;
    case 14: 
      str = "queryUserStatus";
      break;
    case 263: 
      str = "getTAVersion";
      break;
    case 15: 
      str = "preparekeypare";
      break;
    case 1: 
      str = "LOGIN_REQUEST";
      break;
    case 5: 
      str = "QUERYTOKENS_REQUEST";
      break;
    case 7: 
      str = "LOGIN_RESPONSE";
      break;
    case 11: 
      str = "QUERYTOKENS_RESPONSE";
      break;
    case 16: 
      str = "OPEN_FINGERPRINT_MANAGER";
      break;
    case 17: 
    case 515: 
      str = "checkUpdate";
      break;
    case 18: 
      str = "updateTA";
      break;
    case 19: 
      str = "getDeviceToken";
      break;
    case 265: 
      str = "gencsr";
      break;
    case 266: 
      str = "installcert";
      break;
    case 267: 
      str = "certsign";
      break;
    case 268: 
      str = "deletecert";
      break;
    case 269: 
      str = "getSupportAlg";
      break;
    case 270: 
      str = "getSnList";
      break;
    case 271: 
      str = "checkSEEnv";
      break;
    case 512: 
      str = "getAAID";
      break;
    case 513: 
      str = "getIds";
      break;
    case 514: 
      str = "startFpManager";
      break;
    case 768: 
      str = "FP_DIAGNOSE";
      break;
    case 769: 
      str = "FP_RECOMMEND";
    }
    return str;
  }
  
  /**
   * Builds and sends one behaviour event: paramInt is the operation code, paramLong an elapsed
   * time stored as param3, paramString1 the status description and paramString2 the extend code.
   * The switch may override seed ID, param2 and logger level; codes without a case leave the seed
   * ID unset.
   */
  public static void logStub(int paramInt, long paramLong, String paramString1, String paramString2)
  {
    if (!doesIgnoreLog)
    {
      Behavor localBehavor = new Behavor();
      // Device summary for param1, e.g. ROOT:false|PRODUCT:x|VENDOR:y|IFAA_Version:NA;
      // isDeviceRooted is cached, so only the first event pays for the file probe.
      String str1 = "ROOT:" + (isDeviceRooted() == 1) + "|PRODUCT:" + Build.PRODUCT + "|VENDOR:" + Build.MANUFACTURER + "|IFAA_Version:" + mVersion;
      String str2 = "ROOT:" + (isDeviceRooted() == 1) + "|PRODUCT:" + Build.PRODUCT + "|VENDOR:" + Build.MANUFACTURER + "|IFAA_Version:" + mVersion;
      localBehavor.setParam1(str2);
      localBehavor.setParam2("DESC:" + paramString1);
      localBehavor.setBehaviourPro("biosecurity");
      localBehavor.setLoggerLevel(1);
      String str3 = "EXTENDCODE";
      // A null extend code is stored as the text null, so the extra parameter always has a value.
      if (paramString2 == null) {
        paramString2 = "null";
      }
      localBehavor.addExtParam(str3, paramString2);
      localBehavor.setParam3(String.valueOf(paramLong));
      // Case ID by range: below 263 the SDK ID, 512 and above the service ID, 263 to 511 the TEE
      // ID; e.g. 9 gives SDK, 265 gives TEE and 515 gives service.
      if (paramInt < 263) {
        localBehavor.setUserCaseID("XY-FP-160805-08");
      } else if ((paramInt < 263) || (paramInt >= 512)) {
        localBehavor.setUserCaseID("XY-FP-160805-07");
      } else {
        localBehavor.setUserCaseID("XY-FP-160805-06");
      }
      switch (paramInt)
      {
      default: 
        break;
      // Authentication and registration results (cases 9 and 8) also go to BioBizLogger, when an
      // instance exists, and to LogCollect.
      case 9: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPAuth.toString());
        localBehavor.setParam2("DESC:" + paramString1);
        if (BioBizLogger.getInstance(null) != null) {
          // The extend code is appended to the EXTENDCODE key with no separator.
          BioBizLogger.getInstance(null).setResult("DESC:" + paramString1, "EXTENDCODE" + paramString2);
        }
        LogCollect.logPf(operationToString(paramInt), "DESC:" + paramString1);
        break;
      case 8: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPReg.toString());
        if (BioBizLogger.getInstance(null) != null) {
          BioBizLogger.getInstance(null).setResult("DESC:" + paramString1, "EXTENDCODE" + paramString2);
        }
        LogCollect.logPf(operationToString(paramInt), "DESC:" + paramString1);
        localBehavor.setParam2("DESC:" + paramString1);
        break;
      case 10: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDeReg.toString());
        LogCollect.logPf(operationToString(paramInt), "DESC:" + paramString1);
        localBehavor.setParam2("DESC:" + paramString1);
        break;
      // For device ID (12) and init (0), the logger level is raised to 2 unless the description
      // equals FPFAILED.
      case 12: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$SDKStub.SDKFPGetDeviceID.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetDeviceID.toString());
        if (!paramString1.equals(AlipayWalletUtil$StubTag.FPFAILED.toString())) {
          localBehavor.setLoggerLevel(2);
        }
        break;
      case 13: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$SDKStub.SDKFPGetIdNum.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetIdNum.toString());
        break;
      case 14: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$SDKStub.SDKFPGetUserStatus.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetUserStatus.toString());
        break;
      case 19: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$SDKStub.SDKFPGetDeviceToken.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetDeviceToken.toString());
        break;
      case 0: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$SDKStub.SDKFPInit.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPInit.toString());
        if (!paramString1.equals(AlipayWalletUtil$StubTag.FPFAILED.toString())) {
          localBehavor.setLoggerLevel(2);
        }
        break;
      // Operation starts (codes 2, 3 and 4) log FPSTART and record param2 as
      // DESC:FPSTART|description.
      case 4: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDeReg.toString());
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$StubTag.FPSTART.toString());
        localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPSTART.toString() + "|" + paramString1);
        break;
      case 3: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPAuth.toString());
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$StubTag.FPSTART.toString());
        localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPSTART.toString() + "|" + paramString1);
        break;
      case 2: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPReg.toString());
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$StubTag.FPSTART.toString());
        localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPSTART.toString() + "|" + paramString1);
        break;
      // For 512 and the certificate operations 265 to 271, a null description is recorded as
      // DESC:FPFAILED instead of DESC:null.
      case 512: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$ServiceStub.FPGetAAID.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$ServiceStub.FPGetAAID.toString());
        break;
      case 513: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$ServiceStub.FPGetIds.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$ServiceStub.FPGetIds.toString());
        break;
      case 514: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$ServiceStub.FPStartFpManager.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$ServiceStub.FPStartFpManager.toString());
        break;
      case 17: 
      case 515: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$ServiceStub.FPCheckUpdate.toString() + "[" + paramLong + "]");
        localBehavor.setSeedID(AlipayWalletUtil$ServiceStub.FPCheckUpdate.toString());
        break;
      // Diagnose and recommend events carry the raw description without the DESC: prefix.
      case 768: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDiag.toString());
        localBehavor.setParam2(paramString1);
        break;
      case 769: 
        localBehavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPRecommend.toString());
        localBehavor.setParam2(paramString1);
        break;
      case 265: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTCSR.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTCSR.toString());
        break;
      case 266: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTINSTALL.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTINSTALL.toString());
        break;
      case 267: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTSIGN.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTSIGN.toString());
        break;
      case 268: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTDELETE.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTDELETE.toString());
        break;
      case 269: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTSUPPORTALG.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTSUPPORTALG.toString());
        break;
      case 270: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTSNLIST.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTSNLIST.toString());
        break;
      case 271: 
        LogCollect.logPf(operationToString(paramInt), AlipayWalletUtil$TEEStub.TEECERTSEENV.toString() + "[" + paramLong + "]");
        if (paramString1 == null) {
          localBehavor.setParam2("DESC:" + AlipayWalletUtil$StubTag.FPFAILED.toString());
        }
        localBehavor.setSeedID(AlipayWalletUtil$TEEStub.TEECERTSEENV.toString());
      }
      StringBuilder localStringBuilder1 = new StringBuilder().append("Operation:");
      Object localObject;
      if (localBehavor.getSeedID() == null) {
        localObject = Integer.valueOf(paramInt);
      } else {
        localObject = localBehavor.getSeedID();
      }
      localStringBuilder1.append(localObject);
      new StringBuilder().append("resultCode:").append(localBehavor.getParam2());
      new StringBuilder().append("performance:").append(localBehavor.getParam3());
      new StringBuilder().append("extendCode:").append((String)localBehavor.getExtParams().get("EXTENDCODE"));
      // Sends the event; everything before this only prepares it.
      LoggerFactory.getBehavorLogger().click(localBehavor);
    }
  }
  
  /**
   * Translates a result code into a StubTag and logs it via logStub with elapsed time 0, for the
   * operation type stored in the bundle. A bundle without KEY_OPERATIONT_TYPE yields operation 0,
   * which is Bundle.getInt's default.
   */
  public static void logResult(Bundle paramBundle, int paramInt)
  {
    long l = 0L;
    switch (paramInt)
    {
    case 100: 
      // Success logs FPSUCCESS with an empty extend code; the other mapped codes do the same with
      // their own tag.
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSUCCESS.toString(), "");
      break;
    // Failure: when present, the vendor error code replaces the generic error code as the extend
    // code.
    case 101: 
    {
      String str1 = paramBundle.getString("KEY_VENDOR_ERROR_CODE");
      String str2 = paramBundle.getString("KEY_ERROR_CODE");
      int i = paramBundle.getInt("KEY_OPERATIONT_TYPE");
      String str3 = AlipayWalletUtil$StubTag.FPFAILED.toString();
      if (str1 != null) {
        str2 = str1;
      }
      logStub(i, l, str3, str2);
      break;
    }
    case 102: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPCANCELED.toString(), "");
      break;
    case 103: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNO_MATCH.toString(), "");
      break;
    case 104: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPINCORRECT_ORIGIN.toString(), "");
      break;
    // Codes 105 and 115 also set a DiagnoseInfo code besides logging.
    case 105: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_INSTALLED.toString(), "");
      DiagnoseInfo.setDiagnoseCode(DiagnoseInfo$DiagnoseCode.AFP_DIAG_SERVICE_NOT_INSTALLED);
      break;
    case 106: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_COMPATIBLE.toString(), "");
      break;
    case 107: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPAPP_NOT_FOUND.toString(), "");
      break;
    case 108: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPUPDATE.toString(), "");
      break;
    case 109: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPTRANSACTION_ERROR.toString(), "");
      break;
    case 110: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPTSI_ERROR.toString(), "");
      break;
    case 111: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_SUPPORT.toString(), "");
      break;
    case 112: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_REGISTERED_FINGERPRINT.toString(), "");
      break;
    case 113: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPTIMEOUT.toString(), "");
      break;
    case 114: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_ENROLLED.toString(), "");
      break;
    case 115: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNOT_ENABLED.toString(), "");
      DiagnoseInfo.setDiagnoseCode(DiagnoseInfo$DiagnoseCode.AFP_DIAG_NOT_ENROLLED);
      break;
    case 116: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSENSOR_ERROR.toString(), "");
      break;
    case 117: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPUSER_NOTREGISTER.toString(), "");
      break;
    case 118: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPFINGERPRINT_BUSY.toString(), "");
      break;
    case 119: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPREGISTERFINGER_DELETE.toString(), "");
      break;
    case 120: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPHARDWARE_ERROR.toString(), "");
      break;
    case 121: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPCHANGE_TO_PASSWORD.toString(), "");
      break;
    case 122: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPAUTHSERVICE_OK.toString(), "");
      break;
    case 123: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPBLUETOOTH_OFF.toString(), "");
      break;
    case 124: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPROOT.toString(), "");
      break;
    case 125: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPNO_BLUETOOTH_MAC.toString(), "");
      break;
    case 126: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSERVICE_START_ERROR.toString(), "");
      break;
    case 127: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSERVICE_OLD.toString(), "");
      break;
    case 128: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPDEVICE_TYPE_UNKNOWN.toString(), "");
      break;
    case 129: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSYSTEMBLOCK.toString(), "");
      break;
    case 130: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPSERVICE_DISABLED.toString(), "");
      break;
    case 131: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPDEVICE_NOT_SUPPORT_AREA.toString(), "");
      break;
    case 403: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPPERMISSION_DENY.toString(), "");
      break;
    case 404: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPOPEN_VENDOR_FP_AUTH_FAILED.toString(), "");
      break;
    case 405: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPTEE_INVOKE_RETURN_NULL.toString(), "");
      break;
    // Unmapped codes are logged as FPUNKONOW with the raw code in the extend code, e.g. 200 gives
    // XY-FP-UNKNOW:200.
    default: 
      logStub(paramBundle.getInt("KEY_OPERATIONT_TYPE"), l, AlipayWalletUtil$StubTag.FPUNKONOW.toString(), "XY-FP-UNKNOW:" + paramInt);
    }
  }
  
  public static boolean checkActivity(String paramString)
  {
    try
    {
      AlipayWalletUtil$SDKStub.SDKFPAuth.toString();
    }
    catch (Exception localException) {}
    return false;
  }
  
  /**
   * True if either of two authenticator packages is installed, checked in order; getPackageInfo
   * throws when a package is absent, which moves on to the next candidate. A null context returns
   * false.
   */
  public static boolean checkServiceExist(Context paramContext)
  {
    long l1 = System.currentTimeMillis();
    if (paramContext == null) {
      return false;
    }
    try
    {
      try
      {
        paramContext.getPackageManager().getPackageInfo("com.alipay.security.mobile.authenticator", 256);
        return true;
      }
      catch (Exception localException1)
      {
        try
        {
          paramContext.getPackageManager().getPackageInfo("com.alipay.security.mobile.authentication.huawei", 256);
          return true;
        }
        catch (Exception localException2)
        {
          return false;
        }
      }
    }
    finally
    {
      long l2 = System.currentTimeMillis();
      long l3 = l2 - l1;
      new StringBuilder().append("checkServiceExist cost:[").append(l3).append("]");
    }
  }
  
  /**
   * Decodes the TLV in paramByteArray and returns the value under tag 32769 as a string in the
   * platform default charset; returns empty when the TLV fails to decode.
   */
  public static String getChanllenge(ByteArray paramByteArray)
  {
    long l1 = System.currentTimeMillis();
    TLV localTLV = new TLV();
    String str = "";
    try
    {
      localTLV.decode(paramByteArray);
      // A TLV that is not a directory, or has zero length, holds no challenge, so the empty string
      // is returned at once.
      if ((!localTLV.isDirectory()) || (localTLV.calcLength() == 0)) {
        return str;
      }
      str = new String(localTLV.getValueByTag(32769));
    }
    catch (MessageException localMessageException)
    {
      new StringBuilder().append("getChanllenge catch exception:[").append(localMessageException.toString()).append("]");
      str = "";
    }
    long l2 = System.currentTimeMillis();
    long l3 = l2 - l1;
    new StringBuilder().append("getChanllenge cost:[").append(l3).append("]");
    return str;
  }
  
  /**
   * Performs the real query for AlipayWalletUtil$QueryClosure.run, which passes its state array in
   * this parameter order.
   */
  static final Cursor runQuery(ContentResolver paramContentResolver, Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2, JoinPoint paramJoinPoint)
  {
    return paramContentResolver.query(paramUri, paramArrayOfString1, paramString1, paramArrayOfString2, paramString2);
  }
}
