/*
 * Provides a fingerprint authenticator built on the Spass SDK and the Fido agent. init runs toInit
 * on a new thread that owns a Looper. The caller waits on lock for up to two seconds for two
 * things: toInit must return, and either the callback must arrive or the result must be 106 or
 * 105. InitHandler turns the agent's message into a success response for the callback. Register,
 * authenticate and deregister each start a new thread. Device id and enrolled-finger count are
 * cached: the device id in preferences and a field, the finger count in a field.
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

	/**
	 * Starts at 101 and is reset to 101 on each init. It is written by the worker thread and read
	 * by the waiting caller. If the wait times out before toInit returns, init reports 101 unless
	 * toInit's early paths already set 111.
	 */
	int mResult = 101;
	InitHandler initHandler;
	/**
	 * Monitor for wait/notify between init and its worker. It also guards the initReturned and
	 * callbackArrived flags.
	 */
	Object lock = new Object();

	public SamsungNNLFIDOFingerPrint() {
		super();
		// Every construction overwrites this shared static value.
		AlipayWalletUtil.mVersion = "NNL";
	}

    private String mDeviceid = null;

    /**
     * Returns the id saved in preferences if one exists. Otherwise it hashes the IMEI, or failing
     * that the model plus a random long, and saves the result with commit, which writes
     * synchronously.
     */
    private String getDeviceIdInternal() {
	    if (mDeviceid != null) return mDeviceid;

        SharedPreferences settings = context.getSharedPreferences(SECURITY_PREFERENCE, Context.MODE_PRIVATE);
        String dataDir = settings.getString(KEY_DEVICEID, null);
        String id = null;
        if (dataDir == null) {
            String imeiStr = DeviceInfoUtil.getIMEI(context);
            // The IMEI is used only when it is non-null and has at least 12 characters after
            // trimming; anything shorter falls through to the random id.
            if (imeiStr != null && imeiStr.trim().length() > 11) {
                id = sha_hash(imeiStr);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(KEY_DEVICEID, id);
                editor.commit();
                return id;
            }

            // Each first run gives a different id, for example the model followed by "-5" before
            // hashing. The id stays stable only because it is persisted.
            Random random = new Random();
            String device = Build.MODEL + random.nextLong();
            id = sha_hash(device);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(KEY_DEVICEID, id);
            editor.commit();
            return id;
        } else {
            id = dataDir;
        }
        return id;
    }

	/**
	 * Returns true only if the SDK initializes and reports the fingerprint feature enabled. Any
	 * exception, including an unsupported SDK, yields false.
	 */
	private boolean isSupportFingerPrint(Context context){
		boolean IS_SUPPORT_FINGER = false;
		try {
			Spass mSpass = new Spass();
			boolean isFeatureEnabled = false;
			try {
				mSpass.initialize(context);
			} catch (SsdkUnsupportedException e) {
				return false;
			} catch (UnsupportedOperationException e) {
				return false;
			}
			isFeatureEnabled = mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
			IS_SUPPORT_FINGER = isFeatureEnabled;
		} catch(Exception e) {
			return false;
		}
		return IS_SUPPORT_FINGER;
	}

	private static final String KEY_DEVICEID = "deviceid";
	private static final String SECURITY_PREFERENCE = "securitypreference00";


	@Override
	public AuthInfo getAuthInfo() {
		AuthInfo authInfo = null;
		authInfo = new AuthInfo(1,
				1, 
				1,
	            1,
	            Build.MODEL);
		return authInfo;
	}

    @Override
    public String getDeviceId() {
        // A non-blank id in the shared AuthenticatorCache takes priority over the locally computed
        // one.
        String deviceId = AuthenticatorCache.getInstance().getFingerprintDeviceIDCache();
        if (!CommonUtils.isBlank(deviceId)) {
            return deviceId;
        }
        // mCachedDeviceId starts as "", so the first call computes the id and later calls reuse
        // it.
        if (CommonUtils.isBlank(mCachedDeviceId)) {
            mCachedDeviceId = getDeviceIdInternal();
        }
        return mCachedDeviceId;
    }

	@Override
	public int init(final Context context, final AuthenticatorCallback callback, String userID) {
		// Holding INIT_LOCK serializes concurrent init calls, so they cannot overwrite mResult or
		// the handler for one another.
		synchronized (AuthenticatorLock.INIT_LOCK) {
			AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init enter" + " [userID:" + userID
					+ "] [model:" + Build.MODEL +"]");
			final Context insideContext = context != null ? context.getApplicationContext() : context;
			// Single-element arrays let the anonymous classes set flags that the waiting caller
			// reads.
			final boolean[] initReturned = new boolean[1];
			final boolean[] callbackArrived = new boolean[1];
			mResult = 101;
			
			new Thread(new Runnable(){
	            @Override
	            public void run() {
	                // The Looper must exist before toInit builds InitHandler on this thread, so
	                // the handler receives its messages here; Looper.loop() below keeps the thread
	                // alive until the looper is quit.
	                Looper.prepare();
                    long start = System.currentTimeMillis();
		            mResult = toInit(insideContext, new AuthenticatorCallback() {
			
    				@Override
    				public void callback(AuthenticatorResponse response) {
    					// The callback runs on the worker thread, so this quits the worker's own
    					// looper. When toInit's early paths call it before Looper.loop(), loop
    					// returns at once.
    					if(Looper.myLooper() != null) {
    						Looper.myLooper().quit();
    					}
    					synchronized (lock) {
    						callbackArrived[0] = true;
    						lock.notify();
    					}
    					if(callback!=null) {
    						callback.callback(response);
    					}
    				}
    			});
                    // Marks that toInit has returned, which is one half of the caller's wait
                    // condition.
                    synchronized (lock) {
                        initReturned[0] = true;
                        lock.notify();
                    }
                    // For these two results no handler message will arrive, so the loop ends here;
                    // the notify above already woke the waiting caller.
                    if (106 == mResult
                            || 105 == mResult) {
                      //检测到三星设备的FIDO版本不支持或者未安装,则直接返回结果
                        Looper.myLooper().quit();
                    }
		            long end = System.currentTimeMillis();
		            long timeCost = (end - start);
					AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init inside"+ " [result:" + mResult + "] [timecost:"+timeCost+"]");
                    AlipayWalletUtil.logStub(0, timeCost,
                            AuthenticatorResponse.toString(mResult), null);
                    Looper.loop();
	            }
			}).start();
			
			// The wait ends when toInit has returned and either the callback arrived or the result
			// needs no callback (106 or 105), or when 2000 ms have passed in total.
			synchronized (lock) {
				try {
					long deadline = System.currentTimeMillis() + 2000;
					long remaining = 2000;
					while (!(initReturned[0] && (callbackArrived[0] || 106 == mResult || 105 == mResult))
							&& remaining > 0) {
						lock.wait(remaining);
						// Remaining time is recomputed after each wakeup so early wakeups do not
						// extend the limit. For example, a wakeup at 1500 ms leaves 500 ms.
						remaining = deadline - System.currentTimeMillis();
					}
				} catch (InterruptedException e) {
				}
			}
			AuthenticatorLOG.fpInfo("VendorFingerPrint_init exit" + " [result:" + mResult +"]");
			AuthenticatorLOG.fpInfo("SamsungNNLFIDOFingerPrint_init exit" + " [result:" + mResult +"]");
			
			return mResult;
		}
	}

	/**
	 * Call order matters: the null check gives 101, then the context is stored, then the agent is
	 * uninitialized before a fresh init. An unsupported sensor gives 111. On 101 and 111 the
	 * callback gets a response built from an empty Message.
	 */
	final int toInit(Context context, AuthenticatorCallback callback) {
		try{
			
			if(context == null) {
				mResult = 101;
				Message msg = new Message();
				callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(msg));
				return 101;
			}
			
			this.context = context;
	        Fido.Instance().uninit();

	        if(!isSupportFingerPrint(context)){
				mResult = 111;
				Message msg = new Message();
				callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(msg));
		        return 111;
	        }

			// Handler binds to the calling thread's Looper, which is why init prepares one first.
			// Without it the constructor throws and the catch reports 101.
			initHandler = new InitHandler(callback);

	        ResultType ret = Fido.Instance().init(context, initHandler);

	        ResultUtils.getResult(ret);

	        // 不支持，则这个设备无法使用FIDO功能
	        if(ResultType.NOT_COMPATIBLE.equals(ret)) {
	            return 106;
	        }
	        // 当前容器下FIDO服务未安装,返回对应错误.
	        if (ResultType.NOT_INSTALLED.equals(ret)) {
	            DiagnoseInfo.setDiagnoseCode(DiagnoseInfo.DiagnoseCode.AFP_DIAG_SERVICE_NOT_INSTALLED);
	            return 105;
	        }
			return ResultUtils.getResult(ret);

		} catch (Exception e) {
			AuthenticatorLOG.fpInfo(e);
			// Any exception during setup reports 101 both by return value and through the
			// callback.
			mResult = 101;
			Message msg = new Message();
			callback.callback(AuthenticatorResponseUtil.getAuthenticatorResponse(msg));
			return 101;
		}

	}

	@Override
	public void release() {
	}

	@Override
	public void cancel(Context context) {
	}

	@Override
	public void cancel() {
	}

	@Override
	protected void doRegister(final AuthenticatorMessage msg, final AuthenticatorCallback callback) {
		// Each call starts its own thread with no queue, so overlapping requests run at the same
		// time.
		new Thread(new RegisterOperation(msg, callback)).start();
	}

	@Override
	protected void doAuthenticate(final AuthenticatorMessage msg, final AuthenticatorCallback callback) {
		new Thread(new AuthenticateOperation(msg, callback)).start();
	}

	@Override
	protected void doDeregister(final AuthenticatorMessage msg, final AuthenticatorCallback callback) {
		new Thread(new DeRegisterOperation(msg, callback)).start();
	}

	/**
	 * Static, so it holds only the callback and not the authenticator.
	 */
	public static class InitHandler extends Handler {
		AuthenticatorCallback authenticatorCallback;
		public InitHandler(AuthenticatorCallback authenticatorCallback) {
			this.authenticatorCallback =  authenticatorCallback;
		}

		@Override
		public void handleMessage(Message msg) {

			SamsungFingerPrintsOperation.isInited =  true;
			AuthenticatorUtils.sendAuthenticatorMessage(authenticatorCallback,
					6, 100, true, null);
		}
	}

    /**
     * 缓存已注册指纹个数
     */
    private int mFingerPrintNumberCache = 6;
    /**
     * Expiry time in milliseconds. The initial 0 makes the first call query the sensor.
     */
    private long mFingerPrintNumberValid = 0;

    /**
     * 可用指纹个数
     */
    @Override
    public int registedFingerPrintNumber() {
        AuthenticatorLOG.fpInfo("registedFingerPrintNumber enter []");
        int ret = AuthenticatorCache.getInstance().getFingerprintNumberCache();
        // -100 marks an empty shared cache; any other value is returned as is.
        if (ret != -100) {
            AuthenticatorLOG.fpInfo("registedFingerPrintNumber exit [number:" + ret + "]"
                    + " [from cache]");
            return ret;
        }

        // 缓存 5 秒的有效期
        if (mFingerPrintNumberValid > System.currentTimeMillis()) {
            AuthenticatorLOG.fpInfo("registedFingerPrintNumber exit [number:" + mFingerPrintNumberCache + "]"
                    + " [from cache]");
            return mFingerPrintNumberCache;
        }

        long start = System.currentTimeMillis();
        mFingerPrintNumberCache = registedFingerPrintNumberInternal();
        // Results are reused for 5 seconds. A query at 10000 ms stays valid until 15000 ms, so a
        // call at 14999 ms uses the cached value.
        mFingerPrintNumberValid = System.currentTimeMillis() + 5000;
        long end = System.currentTimeMillis();
        AuthenticatorLOG.fpInfo("registedFingerPrintNumber exit [number:" + mFingerPrintNumberCache + "]"
                + " [timecost:" + (end - start) + "]");

        return mFingerPrintNumberCache;
    }

    /**
     * 可用指纹个数
     */
    private int registedFingerPrintNumberInternal() {
        // 获取可用指纹个数
        SpassFingerprint fingerPrint = new SpassFingerprint(context);
        // Returns 1 or 0 rather than a real count. It uses the context stored by toInit.
        return fingerPrint.hasRegisteredFinger() ? 1 : 0;
    }

	@Override
	public int checkUserStatus(String userID) {
		// Returns 2 for every userID.
		return 2;
	}

	/**
	 * Produces lowercase hex of the SHA-1 digest, 40 characters, padding single-digit bytes so
	 * that 0x0a becomes "0a". The input is encoded with the platform default charset. If SHA-1 is
	 * unavailable, the input is returned unchanged.
	 */
	private String sha_hash(String userId) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(userId.getBytes());
			byte[] re = md.digest();
			String ret = "";
			for (byte b : re) {
				String tmp = Integer.toHexString(b & 0xff);
				if (tmp.length() == 1) {
					ret += "0" + tmp;
				} else {
					ret += tmp;
				}
			}
			return ret;
		} catch (NoSuchAlgorithmException e) {
		}
		return userId;
	}


    /**
     * Blank until getDeviceId fills it on its first call.
     */
    private String mCachedDeviceId = "";
}
