/*
 * Adapts a Samsung fingerprint reader to the authenticator framework: Spass checks device support
 * and enrolled fingers, and the Fido agent does the initialization. init starts a looper thread
 * that runs toInit, then waits up to two seconds on a shared lock for that thread to signal, and
 * returns mResult. The register, authenticate and deregister calls each start a fresh thread that
 * runs an operation object and reports through its callback. The enrolled-finger count and the
 * device id are read from a global cache first. If that is empty, they fall back to per-instance
 * fields.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.security.mobile.agent.AuthenticatorLock;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util.DeviceInfoUtil;
import com.alipay.security.mobile.auth.AbstractAuthenticator;
import com.alipay.security.mobile.auth.AuthInfo;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.AuthenticatorResponseUtil;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.DiagnoseInfo;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;
import com.alipay.security.mobile.cache.AuthenticatorCache;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.CommonUtils;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.api.ResultType;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class SamsungNNLFIDOFingerPrint extends AbstractAuthenticator {
  private static final String SECURITY_PREFERENCE = "securitypreference00";
  private static final String KEY_DEVICEID        = "deviceid";
  private String              mDeviceid           = null;

  /**
   * Last enrolled-finger result from Spass. It is reused only while mFingerPrintNumberValid, an
   * epoch time in milliseconds, is still in the future.
   */
  private int                 mFingerPrintNumberCache;
  private long                mFingerPrintNumberValid;
  InitHandler                 initHandler;
  /**
   * Written by the init thread and read by the caller thread in init. It starts at 101.
   */
  int                         mResult;
  /**
   * Monitor the init caller waits on. The wrapped callback or the 105/106 branch notifies it.
   */
  Object                      lock                = new Object();

  public SamsungNNLFIDOFingerPrint() {
    mResult = 101;
    // Validity 0 is already past, so this placeholder 6 is never returned before the first real
    // query.
    mFingerPrintNumberCache = 6;
    mFingerPrintNumberValid = 0;
    mCachedDeviceId = "";
    AlipayWalletUtil.mVersion = "NNL";
  }

  /**
   * Reads the persisted id from private preferences. Only when none is stored does it derive one,
   * hash it and store it, so later calls read the same value.
   */
  private String getDeviceIdInternal() {
    if (mDeviceid != null) {
      return mDeviceid;
    } else {
      SharedPreferences pref = context.getSharedPreferences(SECURITY_PREFERENCE, Context.MODE_PRIVATE);
      String deviceId = pref.getString(KEY_DEVICEID, null);
      if (deviceId == null) {
        String imei = DeviceInfoUtil.getIMEI(context);
        // A 15-digit IMEI passes this check, while a trimmed length of 11 or less falls back to
        // the model plus a random long. That fallback id differs on every fresh creation but stays
        // fixed once persisted.
        if ((imei != null) && (imei.trim().length() > 11)) {
          deviceId = sha_hash(imei);
          SharedPreferences.Editor ed = pref.edit();
          ed.putString(KEY_DEVICEID, deviceId);
          // commit writes synchronously, so the stored id is visible before this method returns.
          ed.commit();
        } else {
          imei = android.os.Build.MODEL;
          Random random = new Random();
          imei += random.nextLong();
          deviceId = sha_hash(imei);
          SharedPreferences.Editor ed = pref.edit();
          ed.putString(KEY_DEVICEID, deviceId);
          ed.commit();
        }
      }
      return deviceId;
    }
  }

  /**
   * Returns true only if Spass initializes and reports the fingerprint feature enabled. Any
   * exception along the way yields false.
   */
  private boolean isSupportFingerPrint(Context context) {
    boolean isFeatureEnabled_fingerprint = false;
    try {
      Spass mSpass = new Spass();
      try {
        mSpass.initialize(context);
      } catch (SsdkUnsupportedException e) {
        return isFeatureEnabled_fingerprint;
      } catch (UnsupportedOperationException e) {
        return isFeatureEnabled_fingerprint;
      }
      isFeatureEnabled_fingerprint = mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
    } catch (Exception e) {
      return isFeatureEnabled_fingerprint;
    }
    return isFeatureEnabled_fingerprint;
  }

  /**
   * Yields only 0 or 1, so two enrolled fingers still report 1.
   */
  private int registedFingerPrintNumberInternal() {
    SpassFingerprint mSpassFingerprint = new SpassFingerprint(context);
    int number;
    if (mSpassFingerprint.hasRegisteredFinger() == true) {
      number = 1;
    } else {
      number = 0;
    }

    return number;
  }

  /**
   * SHA-1 over the string's default-charset bytes, as lowercase hex with two digits per byte,
   * giving 40 characters. If SHA-1 is unavailable, the input comes back unhashed.
   */
  private String sha_hash(String hashMe) {
    MessageDigest md = null;
    String digString = "";

    try {
      md = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException ex) {
      return hashMe;
    }

    md.update(hashMe.getBytes());
    digString = "";

    byte input[] = md.digest();
    String stmp = "";

    for (int n = 0; n < input.length; n++) {
      // Masking turns a negative byte such as -1 into 255, giving "ff". A byte of 10 gives "a",
      // which the next branch pads to "0a".
      stmp = Integer.toHexString(input[n] & 0XFF);
      if (stmp.length() == 1) {
        digString = digString + "0" + stmp;
      } else {
        digString = digString + stmp;
      }
    }

    return digString;
  }

  /**
   * Both the 101 and 111 paths, and the exception path, invoke the callback, which wakes init. The
   * 105 and 106 returns do not.
   */
  final int toInit(Context context, final AuthenticatorCallback callback) {
    try {
      if (context != null) {
        this.context = context;
      } else {
        mResult = 101;
        callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(new Message()));
        return 101;
      }
      ResultType result = null;
      // Ends any earlier Fido session before starting a new one.
      Fido.Instance().uninit();
      if (!isSupportFingerPrint(context)) {
        mResult = 111;
        callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(new Message()));
        return 111;
      }
      // A Handler built here binds to this thread's looper, so it needs the Looper.prepare call
      // made in run first. Its messages are then handled inside the Looper.loop at the end of run.
      initHandler = new InitHandler(callback);
      result = Fido.Instance().init(context, initHandler);

      if (!ResultType.NOT_COMPATIBLE.equals(result)) {
        if (ResultType.NOT_INSTALLED.equals(result)) {
          DiagnoseInfo.setDiagnoseCode(DiagnoseInfo.DiagnoseCode.AFP_DIAG_SERVICE_NOT_INSTALLED);
          return 105;
        }
        // Results other than NOT_COMPATIBLE and NOT_INSTALLED are mapped to a code by ResultUtils.
        return ResultUtils.getResult(result);
      } else {
        return 106;
      }
    } catch (Exception e) {
      AuthenticatorLOG.fpInfo(e);
      mResult = 101;
      callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(new Message()));
      return 101;
    }
  }

  /**
   * INIT_LOCK serializes this with every other init that uses it, so only one init thread is
   * waited on at a time.
   */
  public int init(final Context context, final AuthenticatorCallback callback, String token) {
    synchronized (AuthenticatorLock.INIT_LOCK) {
      AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init enter [userID:" + token + "] [model:" + Build.MODEL
                                  + "]");
      final Context innerContext;
      if (context != null) {
        innerContext = context.getApplicationContext();
      } else {
        // A null context stays null here, so toInit reports 101 through the callback.
        innerContext = context;
      }

      // Wraps the caller's callback so that finishing also unblocks init. When it runs on the init
      // thread it quits that thread's loop, and it notifies the waiting caller before forwarding
      // the response.
      AuthenticatorCallback authenticatorCallback = new AuthenticatorCallback() {
        @Override
        public void callback(AuthenticatorResponse response) {
          if (Looper.myLooper() != null) {
            Looper.myLooper().quit();
          }
          synchronized (lock) {
            lock.notify();
          }
          if (callback != null) {
            callback.callback(response);
          }
        }
      };

      final AuthenticatorCallback callbackTemp = authenticatorCallback;
      Runnable runnable = new Runnable() {
        @Override
        public void run() {
          Looper.prepare();
          long time = System.currentTimeMillis();

          mResult = toInit(innerContext, callbackTemp);

          // these results never reach the init callback, so wake the waiting caller here
          if ((106 == mResult) || (105 == mResult)) {
            Looper.myLooper().quit();
            synchronized (lock) {
              lock.notify();
            }
          }
          long costTime = System.currentTimeMillis() - time;

          AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init inside [result:" + mResult + "] [timecost:"
                                      + costTime + "]");
          AlipayWalletUtil.logStub(0, costTime, AuthenticatorResponse.toString(mResult), null);

          // This keeps the init thread alive so InitHandler can receive messages; it ends only
          // when the looper is quit.
          Looper.loop();
        }
      };

      // A dedicated thread is used because its looper must keep running for InitHandler after init
      // returns.
      Thread initThread = new Thread(runnable);
      initThread.start();

      synchronized (lock) {
        try {
          // Waits at most 2000 ms. Whether it is woken or times out, it returns whatever mResult
          // holds at that moment, and on timeout the init thread keeps looping.
          lock.wait(2 * 1000);
        } catch (InterruptedException e) {
          // continue with the current result
        }
        AuthenticatorLOG.fpInfo("VendorFingerPrint_init exit [result:" + mResult + "]");
      }
      AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init exit [result:" + mResult + "]");
      return mResult;
    }
  }

  public void release() {

  }

  @Override
  public int registedFingerPrintNumber() {
    AuthenticatorLOG.fpInfo("registedFingerPrintNumber enter []");
    // -100 means the global cache holds no value, so the local five-second cache is tried next.
    int ret = AuthenticatorCache.getInstance().getFingerprintNumberCache();
    String msg;
    if (ret != -100) {
      msg = "registedFingerPrintNumber exit [number:" + ret + "] [from cache]";
      AuthenticatorLOG.fpInfo(msg);
      return ret;
    } else if (mFingerPrintNumberValid > System.currentTimeMillis()) {
      msg = "registedFingerPrintNumber exit [number:" + mFingerPrintNumberCache + "] [from cache]";
      AuthenticatorLOG.fpInfo(msg);
      return mFingerPrintNumberCache;
    }
    long time = System.currentTimeMillis();
    mFingerPrintNumberCache = registedFingerPrintNumberInternal();
    // Example: a Spass query at time t returning 1 means calls before t+5000 return 1 without
    // querying Spass again.
    mFingerPrintNumberValid = System.currentTimeMillis() + 5 * 1000;
    long costTime = System.currentTimeMillis() - time;
    msg = "registedFingerPrintNumber exit [number:" + mFingerPrintNumberCache + "] [timecost:" + costTime + "]";
    AuthenticatorLOG.fpInfo(msg);
    return mFingerPrintNumberCache;
  }

  @Override
  protected void doAuthenticate(final AuthenticatorMessage message, final AuthenticatorCallback authenticatorCallback) {
    // The caller is not blocked: the result arrives only through authenticatorCallback, from the
    // new thread.
    Runnable authOperation = new AuthenticateOperation(message, authenticatorCallback);
    Thread authThread = new Thread(authOperation);
    authThread.start();
  }

  @Override
  protected void doRegister(final AuthenticatorMessage message, final AuthenticatorCallback authenticatorCallback) {
    Runnable regOperation = new RegisterOperation(message, authenticatorCallback);
    Thread regThread = new Thread(regOperation);
    regThread.start();
  }

  @Override
  protected void doDeregister(final AuthenticatorMessage message, final AuthenticatorCallback authenticatorCallback) {
    Runnable operation = new DeRegisterOperation(message, authenticatorCallback);
    Thread thread = new Thread(operation);
    thread.start();
  }

  public AuthInfo getAuthInfo() {
    // Reports the same fixed values on every device, with only the model string varying.
    return new AuthInfo(1, 1, 1, 1, Build.MODEL);
  }

  @Override
  public int checkUserStatus(String UserID) {
    // Returns 2 for every user id without consulting the device.
    return 2;
  }

  private String mCachedDeviceId;

  /**
   * A non-blank global cache value wins. Otherwise the instance computes its id once and reuses it
   * unless it is blank.
   */
  public String getDeviceId() {
    String ret = AuthenticatorCache.getInstance().getFingerprintDeviceIDCache();
    if (CommonUtils.isBlank(ret)) {
      if ((CommonUtils.isBlank(mCachedDeviceId))) {
        mCachedDeviceId = getDeviceIdInternal();
      }
      ret = mCachedDeviceId;
    }
    return ret;
  }

  public void cancel() {
  }

  public void cancel(Context context) {
  }

  /**
   * Runs on the init thread's looper. Any message, whatever its content, marks the operations as
   * initialized and sends a completion through the wrapped callback, which is what ends the wait
   * in init.
   */
  public static class InitHandler extends Handler {

    AuthenticatorCallback authenticatorCallback;

    public InitHandler(AuthenticatorCallback callback) {
      authenticatorCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
      SamsungFingerPrintsOperation.isInited = true;
      AuthenticatorUtils.sendAuthenticatorMessage(authenticatorCallback, 6, 100, true, null);
    }
  }
}
