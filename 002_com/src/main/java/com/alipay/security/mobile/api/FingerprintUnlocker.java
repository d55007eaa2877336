package com.alipay.security.mobile.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.bic.common.service.facade.DeviceUnLockService;
import com.alipay.bic.common.service.facade.rpc.model.DeviceUnlockRegRequest;
import com.alipay.bic.common.service.facade.rpc.model.DeviceUnlockRequest;
import com.alipay.bic.common.service.facade.rpc.model.RpcResult;
import com.alipay.fido.message.ByteArray;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.task.FingerprintTask;
import com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util.FingerprintBroadcastUtil;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorFactory;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.IAuthenticator;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.CommonUtils;
import com.alipay.security.mobile.util.TLV;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ifaa.ifaf.message.IFAFMessage;
import org.json.JSONObject;

/**
 * Instances come only from create, so every instance has a non-blank user id and a context; the
 * user id is also sent as the key id and prefixes the checkUserStatus key.
 */
public class FingerprintUnlocker {
    /**
     * Results of checkDeviceStatus; doRegisterInternal stops only on NOT_SUPPORT and NOT_ENROLLED,
     * while doAuthenticateInternal also stops on NOT_REGISTERED and REGFP_DELETED.
     */
    public static final int STATUS_NOT_SUPPORT = 1;
    public static final int STATUS_NOT_ENROLLED = 2;
    public static final int STATUS_NOT_REGISTERED = 3;
    public static final int STATUS_REGFP_DELETED = 4;
    public static final int STATUS_REGISTERED = 5;
    /**
     * Native authenticator created in the constructor with factory type 1; process, cancel and
     * checkUserStatus all go through this one instance.
     */
    IAuthenticator mAuthenticator;
    /**
     * Set from the caller's JSON at each authentication; the online path overwrites its
     * authRequest, and its JSON is returned to the caller once the authenticator reports result
     * 100.
     */
    AuthInfo mAuthInfo = null;
    /**
     * Retries left after a 103 (no match) result; reset to DEFAULT_RETRY_COUNT at the start of
     * each flow and after it runs out. Starting at 2, a user gets three attempts: the first, two
     * retries, then EXCEED_RETRY_COUNT.
     */
    int mRetryCount = 2;
    private final static int DEFAULT_RETRY_COUNT = 2;
    /**
     * Cap on how many finger indexes the comma-separated trusted list keeps; the private
     * updateFingerprintBase drops the oldest entry once this many are stored.
     */
    private final static int DEFAULT_FINGERINDEX_COUNT = 10;
    /**
     * Values of the mode field in the FP_UNLOCK_MODE config; only online, matched in any letter
     * case, makes authentication fetch a fresh request from the server, and anything else behaves
     * as offline.
     */
    private static final String SYNC_MODE_OFFLINE = "offline";
    private static final String SYNC_MODE_ONLINE = "online";
    /**
     * Config key read by syncConfigMode; its value is parsed as a JSON object with an optional
     * mode string.
     */
    private final static String KEY_FP_UNLOCK = "FP_UNLOCK_MODE";
    private String mUserId;
    /**
     * Finger index that passed the signature check but was missing from the trusted list at the
     * last authentication; the public updateFingerprintBase consumes it and clears it.
     */
    private String mLastAuthFingerIndex = null;
    private Context mContenxt;
    /**
     * Set by cancel and cleared at the start of each authentication; it lets the online path stop
     * before the sensor starts and keeps the next 113 result from being reported as a timeout.
     */
    boolean mCanceled = false;

    /**
     * Creates and initialises the authenticator at once so create returns an instance ready for
     * checkDeviceStatus and the two flows; the init callback ignores responses and the init result
     * is only logged, not checked.
     */
    private FingerprintUnlocker(Context context, String userId) {
        mUserId = userId;
        mContenxt = context;
        mAuthenticator = AuthenticatorFactory.create(mContenxt, 1);
        int result = mAuthenticator.init(mContenxt, new AuthenticatorCallback() {
            @Override
            public void callback(AuthenticatorResponse resp) {

            }
        }, null);
        AuthenticatorLOG.log_unlock("patched init result:" + result);
    }

    static {
        // Loads the native library behind ecdsaVerify; a load failure is only logged, so the class
        // stays usable and a later ECC check throws an error that handleAuthNativeResponse catches
        // as AUTH_RESULT_UNKNOWN.
        try {
            System.loadLibrary("alipay_iot_auth");
        } catch (Throwable e) {
            AuthenticatorLOG.log_unlock(e.toString());
        }
    }

    /**
     * Hex digits indexed by nibble value, used by byte2HexStr.
     */
    private static final char[] mChars = "0123456789ABCDEF".toCharArray();

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so {0x0A, 0xFF} gives
     * "0AFF" and an empty array gives an empty string. Used both to print finger indexes and to
     * feed RSA key parts to BigInteger in radix 16.
     */
    public static String byte2HexStr(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            // Masking to 0..255 keeps the right shift from carrying the sign bit, so byte 0xFF
            // gives high index 15 rather than a negative one.
            int bt = value[i] & 0xff;
            sb.append(mChars[(bt >> 4)]);
            // The low-nibble mask alone already yields 0..15 even for negative bytes; (byte) 0xFF
            // & 0x0F is 15.
            sb.append(mChars[value[i] & 0x0F]);
        }
        return sb.toString().trim().toUpperCase();
    }

    /**
     * Reads four bytes little-endian from offset; each shifted byte is masked so sign extension
     * cannot leak in, so {0x00, 0x01, 0x00, 0x00} gives 256. The buffer must hold offset + 4 bytes
     * or an ArrayIndexOutOfBoundsException follows. Every length and sign-type field in this class
     * is decoded this way.
     */
    public static int bytesToInt(byte[] buffer, int offset) {
        return (buffer[offset] & 0xff) | (buffer[offset + 1] << 8 & 0xff00) | (buffer[offset + 2] << 16 & 0xff0000) | (buffer[offset + 3] << 24 & 0xff000000);
    }

    /**
     * 创建解锁管理类。此处会产生认证机中间件实例。
     *
     * @param context Context实例
     * @param userId  用户id
     * @return FingerprintUnlocker实例，参数无效时返回null
     */
    public static FingerprintUnlocker create(Context context, String userId) {
        AuthenticatorLOG.log_unlock("create");
        // A blank user id or a missing context yields null instead of an exception, so callers
        // must check for null.
        if (CommonUtils.isBlank(userId) || context == null) {
            return null;
        }

        return new FingerprintUnlocker(context, userId);
    }

    /**
     * 发起注册。
     * 调用后收到AUTH_STATUS_SENSOR_START时提示用户按指纹，收到AUTH_STATUS_SENSOR_END表示传感器采集结束。
     * 注册成功时返回AUTH_RESULT_SUCCESS及认证信息。
     *
     * @param callback 回调对象
     */
    public void doRegister(final AuthCallback callback) {
        // Runs the whole registration on a new thread because it makes blocking RPC calls; every
        // result, including early failures, arrives only through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doRegisterInternal(callback);
            }
        }).start();
    }

    /**
     * Implemented in the native library loaded in the static block; called only through
     * verifyECCSignature.
     */
    public native boolean ecdsaVerify(byte[] signedData, byte[] pubKey, byte[] signature);

    /**
     * Logging wrapper over ecdsaVerify, used by handleAuthNativeResponse when the sign type is 1
     * and the stored key is shorter than 128 bytes.
     */
    public boolean verifyECCSignature(byte[] signedData, byte[] pubKey, byte[] signature) {
        AuthenticatorLOG.log_unlock("ecc verify");
        return ecdsaVerify(signedData, pubKey, signature);
    }

    /**
     * Checks in order: API level 23 or higher, bit 0 of the supported bio types, enrolled system
     * fingerprints, then the authenticator's record under userId + "_device_unlock". Any exception
     * while querying support or the fingerprint manager counts as NOT_SUPPORT.
     */
    public int checkDeviceStatus() {
        int result = 0;
        // FingerprintManager exists only from API 23, so older devices are turned away before it
        // is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AuthenticatorLOG.log_unlock("SDK Version lower than 23");
            return STATUS_NOT_SUPPORT;
        }
        boolean enrolled;
        try {
            int scopes = IFAAManagerAdaptor.getSupportBioTypes(mContenxt);
            // Only bit 0 of the returned bit set is consulted; other bio types do not make the
            // device supported.
            boolean supported = (scopes & 1) != 0;
            if (!supported) {
                AuthenticatorLOG.log_unlock("not support");
                return STATUS_NOT_SUPPORT;
            }

            FingerprintManager fp = (FingerprintManager) mContenxt.getSystemService(Context.FINGERPRINT_SERVICE);
            // A missing fingerprint service is treated the same as having no enrolled fingers.
            enrolled = fp != null && fp.hasEnrolledFingerprints();
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return STATUS_NOT_SUPPORT;
        }

        if (!enrolled) {
            return STATUS_NOT_ENROLLED;
        }

        // Key under which the authenticator tracks this user's unlock registration; the bare user
        // id is what the server receives as keyId.
        String key = mUserId + "_device_unlock";
        result = mAuthenticator.checkUserStatus(key);

        // Maps the authenticator's raw status: -1 and 1 to REGFP_DELETED, 0 to NOT_REGISTERED, 2
        // and any other value to REGISTERED, so a raw 7 is reported as registered.
        switch (result) {
            case -1:
            case 1:
                AuthenticatorLOG.log_unlock("reg fingerprint deleted");
                result = STATUS_REGFP_DELETED;
                break;
            case 0:
                AuthenticatorLOG.log_unlock("not registered");
                result = STATUS_NOT_REGISTERED;
                break;
            case 2:
                AuthenticatorLOG.log_unlock("registerd");
                result = STATUS_REGISTERED;
                break;
            default:
                result = STATUS_REGISTERED;
                break;
        }
        return result;
    }

    /**
     * Stops the native operation and marks the instance canceled; only the authentication flow
     * reads the flag, where it blocks the sensor start after an online RPC and silences the
     * following 113 result.
     */
    public void cancel() {
        // 取消的时候集成自己的临时取消动作
        AuthenticatorLOG.log_unlock("cancel");
        mAuthenticator.cancel();
        mCanceled = true;
    }

    /**
     * Registration sequence: device check, server registration request, SENSOR_START, native
     * processing of type 2 with the request data, then on success server registration plus
     * certificate check, a fresh authentication request, and a SUCCESS response whose info is the
     * AuthInfo JSON that doAuthenticate later takes. A null callback makes the call do nothing.
     */
    final void doRegisterInternal(final AuthCallback callback) {
        AuthenticatorLOG.log_unlock("doRegister");
        if (callback == null) {
            return;
        }

        // Unlike authentication, NOT_REGISTERED and REGFP_DELETED fall through to the default
        // branch, so registration goes ahead in those states.
        switch (checkDeviceStatus()) {
            case STATUS_NOT_ENROLLED:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NOT_ENROLLED, true, null));
                return;
            case STATUS_NOT_SUPPORT:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NOT_SUPPORT, true, null));
                return;
            default:
                break;
        }

        // Reset before each registration so a counter left low by an earlier flow on this instance
        // does not cut the retries short.
        mRetryCount = DEFAULT_RETRY_COUNT;
        // 发起Rpc调用获取指纹注册请求
        final RpcResult regRequest = getRegRequest();
        if (regRequest == null) {
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
            return;
        }

        // Server refusals are checked by code before the data field, so DOWN_PRODUCT or
        // DEVICE_HAS_RISK ends the flow even when data is present.
        if (regRequest.code != null && regRequest.code.equalsIgnoreCase("DOWN_PRODUCT")) {
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_DOWN_PRODUCT, true, null));
            return;
        }

        if (regRequest.code != null && regRequest.code.equalsIgnoreCase("DEVICE_HAS_RISK")) {
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RISK_MODEL, true, null));
            return;
        }

        final String data = regRequest.data;
        if (CommonUtils.isBlank(data)) {
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
            return;
        } else {
            // Non-terminal event telling the caller to prompt for a finger; sent only after the
            // request data is known to be non-blank.
            callback.onResult(new AuthResponse(AuthResponse.AUTH_STATUS_SENSOR_START, false, null));
        }

        // 注册监听指纹结束状态
        final BroadcastReceiver sensorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bun = intent.getExtras();
                int result = bun.getInt("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_VALUE");
                AuthenticatorLOG.log_unlock("broadcast result:" + result);
                switch (result) {
                    case 100:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_STATUS_SENSOR_END, false, null));
                        break;
                    default:
                        break;
                }
            }
        };
        // Registered before processing starts so the first attempt's sensor-end broadcast is not
        // missed; the processing callback below unregisters it.
        mContenxt.registerReceiver(sensorReceiver, FingerprintBroadcastUtil.getIdentifyChangeBroadcastFilter());

        // 与Native认证机通信--开始准备注册
        processAsync(2, new AuthenticatorCallback() {
            @Override
            public void callback(AuthenticatorResponse resp) {
                // Keeps the receiver across a retriable no-match so the next attempt's sensor
                // events still reach the caller; it is dropped on every other result and on the
                // no-match that uses up the retries. With mRetryCount at 0, a 103 unregisters here
                // and then reports EXCEED_RETRY_COUNT.
                if (resp.getResult() != 103 || mRetryCount == 0) {
                    mContenxt.unregisterReceiver(sensorReceiver);
                }
                // Native results: 100 leads to server registration, 102 to CANCELED, 103 to a
                // retry, 113 to TIMEOUT, 129 to SYS_BLOCK, and 101 or any other code to UNKNOWN;
                // each of these responses is terminal except the retry's NO_MATCH.
                switch (resp.getResult()) {
                    case 100:
                        // 上报注册信息并校验签名
                        AuthInfo regInfo = handleRegNativeResponse(resp.getData());
                        if (regInfo == null) {
                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_UNKNOWN, true, null));
                        } else {
                            // 发起Rpc调用获取指纹认证请求
                            RpcResult authRequest = getAuthRequest();
                            if (authRequest == null) {
                                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
                            } else if (authRequest.code != null && authRequest.code.equalsIgnoreCase("DOWN_PRODUCT")) {
                                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_DOWN_PRODUCT, true, null));
                            } else if (authRequest.code != null && authRequest.code.equalsIgnoreCase("DEVICE_HAS_RISK")) {
                                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RISK_MODEL, true, null));
                            } else {
                                String data = authRequest.data;
                                if (CommonUtils.isBlank(data)) {
                                    callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
                                } else {
                                    regInfo.authRequest = data;
                                    Gson gson = new Gson();
                                    // This JSON carries fingerIndex, pubKey and authRequest and is
                                    // the authReq string doAuthenticate expects back.
                                    String regInfoJson = gson.toJson(regInfo);
                                    callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_SUCCESS, true,
                                            regInfoJson));
                                }
                            }
                        }
                        break;
                    case 101:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_UNKNOWN, true, null));
                        break;
                    case 102:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_CANCELED, true, null));
                        break;
                    case 103:
                        // 指纹不匹配时在剩余次数内重试
                        if (mRetryCount != 0) {
                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NO_MATCH, false, null));
                            processAsync(2, this, data);
                            mRetryCount--;
                        } else {
                            // The counter is restored and the native operation canceled before the
                            // terminal EXCEED_RETRY_COUNT response.
                            mRetryCount = DEFAULT_RETRY_COUNT;
                            if (mAuthenticator != null) {
                                mAuthenticator.cancel();
                            }
                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_EXCEED_RETRY_COUNT, true, null));
                        }
                        break;
                    case 113:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_TIMEOUT, true, null));
                        break;
                    case 129:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_SYS_BLOCK, true, null));
                        break;
                    default:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_UNKNOWN, true, null));
                        break;
                }
            }
        }, data);
    }

    /**
     * Builds an unlock request for this user (keyId equal to the user id, productType "1", AAID
     * and secData from AuthenticatorApi) and asks the server for an authentication command over a
     * background RPC proxy. Returns null on any exception while building the request, finding the
     * RPC service or calling it, and callers treat null as an RPC error.
     */
    final RpcResult getAuthRequest() {
        MicroApplicationContext context;
        RpcService rpcService;
        DeviceUnLockService dus;
        DeviceUnlockRequest request = null;
        try {
            context = AlipayApplication.getInstance().getMicroApplicationContext();
            // 获取指纹认证请求
            request = new DeviceUnlockRequest();
            request.userId = mUserId;
            // 获取指纹AAID
            request.aaid = AuthenticatorApi.getFpAAID(mContenxt);
            request.keyId = mUserId;
            request.productType = "1";
            request.secData = AuthenticatorApi.getPayAuthData(context.getApplicationContext(), mUserId);

            Gson gson = new Gson();
            // 日志中不输出安全数据
            String secData = request.secData;
            request.secData = null;
            AuthenticatorLOG.log_unlock(gson.toJson(request));
            request.secData = secData;
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }

        try {
            rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }

        try {
            dus = rpcService.getBgRpcProxy(DeviceUnLockService.class);
            return dus.getAuthCommand(request);
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
        }

        return null;
    }

    /**
     * Same request fields as getAuthRequest but asks for a registration command; its data is what
     * the native authenticator processes as type 2.
     */
    private RpcResult getRegRequest() {
        MicroApplicationContext context;
        RpcService rpcService;
        DeviceUnLockService dus;
        DeviceUnlockRequest request = null;
        try {
            context = AlipayApplication.getInstance().getMicroApplicationContext();
            // 获取指纹注册请求
            request = new DeviceUnlockRequest();
            request.userId = mUserId;
            // 获取指纹AAID
            request.aaid = AuthenticatorApi.getFpAAID(mContenxt);
            request.keyId = mUserId;
            request.productType = "1";
            request.secData = AuthenticatorApi.getPayAuthData(context.getApplicationContext(), mUserId);

            Gson gson = new Gson();
            // 日志中不输出安全数据
            String secData = request.secData;
            request.secData = null;
            AuthenticatorLOG.log_unlock(gson.toJson(request));
            request.secData = secData;
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }
        
        try {
            rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }
        
        try {
            dus = rpcService.getBgRpcProxy(DeviceUnLockService.class);
            return dus.getRegCommand(request);
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
        }
        
        return null;
    }

    /**
     * Checks a successful native authentication against the registration data: signature with the
     * stored public key, finger index against the trusted list, and challenge against the one
     * inside authInfo.authRequest. Returns AUTH_RESULT_SUCCESS only when all three pass; any
     * throwable, including a malformed TLV or a short field, gives AUTH_RESULT_UNKNOWN.
     */
    final int handleAuthNativeResponse(String nativeResponse, AuthInfo authInfo) {
        if (CommonUtils.isBlank(nativeResponse)) {
            return AuthResponse.AUTH_RESULT_UNKNOWN;
        }

        try {
            Gson gson = new Gson();
            IFAFMessage message = gson.fromJson(nativeResponse, IFAFMessage.class);
            // identifyData is URL-safe Base64 of a TLV directory; an empty or non-directory TLV is
            // rejected before any tag is read.
            byte[] identifyData = Base64.decode(message.getSignedData().getIdentifyData(), Base64.URL_SAFE);
            TLV bob = new TLV();
            bob.decode(new ByteArray(identifyData));
            if (!bob.isDirectory() || bob.calcLength() == 0) {
                return AuthResponse.AUTH_RESULT_UNKNOWN;
            }

            // pubKey was stored by handleRegNativeResponse with the same URL-safe Base64 flag.
            byte[] publicKey = Base64.decode(authInfo.pubKey, Base64.URL_SAFE);
            final byte[] signature = bob.getValueByTag(0x8007);
            byte[] signedData = bob.getValueByTag(0x08);
            byte[] signTypeBytes = bob.getValueByTag(0x8008);
            // Tag 0x8008 holds the sign type as a four-byte little-endian int, so bytes {1, 0, 0,
            // 0} give 1; fewer than four bytes throw and end as UNKNOWN.
            int signType = bytesToInt(signTypeBytes, 0);
            // Sign type 1 with a key under 128 bytes goes to the native ECC check; every other
            // combination is read as the length-prefixed RSA key layout that
            // verifySignIFAARAWByClientKey parses.
            if (signType == 1 && publicKey.length < 128) {
                if (!verifyECCSignature(signedData, publicKey, signature)) {
                    AuthenticatorLOG.log_unlock("signature not right");
                    AlipayWalletUtil.logStub(768, 0, "UNLOCK:AUTH_ECC_SIGNATURE_NOT_REIGHT", "");
                    return AuthResponse.AUTH_RESULT_UNKNOWN;
                }
            } else {
                if (!verifySignIFAARAWByClientKey(publicKey, signature, signedData)) {
                    AuthenticatorLOG.log_unlock("signature not right");
                    AlipayWalletUtil.logStub(768, 0, "UNLOCK:AUTH_RSA_SIGNATURE_NOT_REIGHT", "");
                    return AuthResponse.AUTH_RESULT_UNKNOWN;
                }
            }

            // The authentication TLV keeps the finger index under tag 0x8010, and it is compared
            // as uppercase hex text.
            byte[] fingerIndexValue = bob.getValueByTag(0x8010);
            String fingerIndex = byte2HexStr(fingerIndexValue);
            AuthenticatorLOG.log_unlock("finger index: " + fingerIndex);
            if (CommonUtils.isBlank(fingerIndex)) {
                return AuthResponse.AUTH_RESULT_UNKNOWN;
            }

            // An untrusted finger is remembered so the caller can add it later through
            // updateFingerprintBase; the challenge is not checked in this case.
            if (!checkTrustFingerprint(fingerIndex, authInfo.fingerIndex)) {
                mLastAuthFingerIndex = fingerIndex;
                return AuthResponse.AUTH_RESULT_NOT_REGISTERED_FINGERPRINT;
            }

            // Challenge from the device's signed response, compared below with the challenge
            // carried by the server request.
            byte[] challenge = bob.getValueByTag(0x8001);

            gson = new Gson();
            // authRequest is the one saved at registration, or in online mode the one
            // doAuthenticateInternal just fetched.
            message = gson.fromJson(authInfo.authRequest, IFAFMessage.class);
            identifyData = Base64.decode(message.getSignedData().getIdentifyData(), Base64.URL_SAFE);
            bob = new TLV();
            bob.decode(new ByteArray(identifyData));
            if (!bob.isDirectory() || bob.calcLength() == 0) {
                return AuthResponse.AUTH_RESULT_UNKNOWN;
            }

            byte[] authChallenge = bob.getValueByTag(0x8001);
            // Byte-for-byte comparison; a mismatch is logged as a stub event and reported as
            // UNKNOWN.
            if (!Arrays.equals(challenge, authChallenge)) {
                AuthenticatorLOG.log_unlock("challenge not match");
                AlipayWalletUtil.logStub(768, 0, "UNLOCK:AUTH_CHALLENGE_NOT_MATCH", "");
                return AuthResponse.AUTH_RESULT_UNKNOWN;
            }

            return AuthResponse.AUTH_RESULT_SUCCESS;
        } catch (Throwable e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return AuthResponse.AUTH_RESULT_UNKNOWN;
        }
    }

    /**
     * Forwards the native registration output to the server, then reads the server's reply as an
     * IFAF message whose TLV holds the signed content, signature, intermediate certificate, finger
     * index and new public key. Returns an AuthInfo with fingerIndex and pubKey set, or null on
     * blank input, RPC failure, a rejected chain, a blank field or any throwable.
     */
    final AuthInfo handleRegNativeResponse(String nativeResponse) {
        if (CommonUtils.isBlank(nativeResponse)) {
            return null;
        }
        String message = register(nativeResponse);
        if (CommonUtils.isBlank(message)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            IFAFMessage messageB = gson.fromJson(message, IFAFMessage.class);
            byte[] identifyData = Base64.decode(messageB.getSignedData().getIdentifyData(), Base64.URL_SAFE);
            TLV bob = new TLV();
            bob.decode(new ByteArray(identifyData));
            if (!bob.isDirectory() || bob.calcLength() == 0) {
                return null;
            }
            final byte[] IFAA_CA_1_ROOT = { (byte) 0x89, (byte) 0x91, (byte) 0xc3, (byte) 0x0f, (byte) 0x87,
                    (byte) 0x19, (byte) 0xef, (byte) 0xbf, (byte) 0xec, (byte) 0x56, (byte) 0xb6, (byte) 0x14,
                    (byte) 0x33, (byte) 0x6f, (byte) 0xd9, (byte) 0x6b, (byte) 0xbd, (byte) 0xc8, (byte) 0x06,
                    (byte) 0x09, (byte) 0x3a, (byte) 0x42, (byte) 0xa4, (byte) 0x76, (byte) 0xcd, (byte) 0x01,
                    (byte) 0x26, (byte) 0x06, (byte) 0x44, (byte) 0xfe, (byte) 0x88, (byte) 0x5c, (byte) 0x59,
                    (byte) 0xc9, (byte) 0xef, (byte) 0x12, (byte) 0xea, (byte) 0xdd, (byte) 0x2d, (byte) 0xf3,
                    (byte) 0x77, (byte) 0xaa, (byte) 0x0d, (byte) 0xf2, (byte) 0x95, (byte) 0x60, (byte) 0x08,
                    (byte) 0x2a, (byte) 0xd7, (byte) 0x75, (byte) 0x3c, (byte) 0x96, (byte) 0x9f, (byte) 0xd6,
                    (byte) 0x62, (byte) 0xd8, (byte) 0xe4, (byte) 0xa8, (byte) 0xa2, (byte) 0x12, (byte) 0xb6,
                    (byte) 0x01, (byte) 0x78, (byte) 0x2a, (byte) 0x55, (byte) 0x82, (byte) 0x4f, (byte) 0x76,
                    (byte) 0x4d, (byte) 0x91, (byte) 0x00, (byte) 0xa2, (byte) 0x42, (byte) 0xb6, (byte) 0x8e,
                    (byte) 0x30, (byte) 0xf0, (byte) 0xb6, (byte) 0x5c, (byte) 0x5a, (byte) 0x5c, (byte) 0x3d,
                    (byte) 0xb3, (byte) 0xb0, (byte) 0x93, (byte) 0xb9, (byte) 0xcb, (byte) 0x06, (byte) 0xaa,
                    (byte) 0xc0, (byte) 0x29, (byte) 0x5f, (byte) 0x0e, (byte) 0xc2, (byte) 0x4a, (byte) 0x23,
                    (byte) 0xca, (byte) 0xbe, (byte) 0x15, (byte) 0xf1, (byte) 0x64, (byte) 0x98, (byte) 0xad,
                    (byte) 0xfa, (byte) 0xd5, (byte) 0x87, (byte) 0xed, (byte) 0x72, (byte) 0x5b, (byte) 0x03,
                    (byte) 0xec, (byte) 0xb4, (byte) 0xb6, (byte) 0x44, (byte) 0xfe, (byte) 0x1c, (byte) 0x35,
                    (byte) 0x0f, (byte) 0x89, (byte) 0xaa, (byte) 0xa5, (byte) 0xf0, (byte) 0x31, (byte) 0x2a,
                    (byte) 0xb0, (byte) 0x24, (byte) 0xcc, (byte) 0x42, (byte) 0xa5, (byte) 0x41, (byte) 0x8e,
                    (byte) 0x9d, (byte) 0xeb, (byte) 0x91, (byte) 0xb2, (byte) 0x0e, (byte) 0xf3, (byte) 0xdb,
                    (byte) 0x8e, (byte) 0x25, (byte) 0x1b, (byte) 0xf5, (byte) 0x72, (byte) 0x35, (byte) 0xa9,
                    (byte) 0x41, (byte) 0xa2, (byte) 0x91, (byte) 0x13, (byte) 0xa1, (byte) 0x4d, (byte) 0x74,
                    (byte) 0xe4, (byte) 0xa3, (byte) 0x4a, (byte) 0x6c, (byte) 0xa6, (byte) 0x83, (byte) 0xef,
                    (byte) 0xc9, (byte) 0x71, (byte) 0x26, (byte) 0x8b, (byte) 0xa9, (byte) 0x81, (byte) 0x58,
                    (byte) 0x73, (byte) 0xfe, (byte) 0xf1, (byte) 0x21, (byte) 0x20, (byte) 0x35, (byte) 0x62,
                    (byte) 0x80, (byte) 0x2d, (byte) 0x7f, (byte) 0xb3, (byte) 0x50, (byte) 0xbf, (byte) 0x6a,
                    (byte) 0x85, (byte) 0x0b, (byte) 0x38, (byte) 0x0c, (byte) 0xa9, (byte) 0xa4, (byte) 0xd5,
                    (byte) 0x97, (byte) 0x71, (byte) 0x24, (byte) 0x3c, (byte) 0xfd, (byte) 0x6e, (byte) 0x77,
                    (byte) 0x01, (byte) 0x03, (byte) 0xdb, (byte) 0x1a, (byte) 0x9d, (byte) 0x5b, (byte) 0xa3,
                    (byte) 0xfa, (byte) 0x15, (byte) 0xad, (byte) 0x5a, (byte) 0x78, (byte) 0xcd, (byte) 0x4d,
                    (byte) 0x53, (byte) 0xad, (byte) 0xed, (byte) 0x81, (byte) 0x20, (byte) 0x4a, (byte) 0x8d,
                    (byte) 0x22, (byte) 0x3d, (byte) 0xfd, (byte) 0xb8, (byte) 0x8e, (byte) 0x6a, (byte) 0x13,
                    (byte) 0x41, (byte) 0xdb, (byte) 0xe9, (byte) 0xe2, (byte) 0xa8, (byte) 0x28, (byte) 0x78,
                    (byte) 0x5c, (byte) 0xf1, (byte) 0x6a, (byte) 0x5e, (byte) 0x83, (byte) 0x19, (byte) 0xb4,
                    (byte) 0x0d, (byte) 0xf5, (byte) 0xf8, (byte) 0xfe, (byte) 0x27, (byte) 0x90, (byte) 0xaf,
                    (byte) 0xbd, (byte) 0x25, (byte) 0xa6, (byte) 0x89, (byte) 0x84, (byte) 0xb1, (byte) 0xb9,
                    (byte) 0xdc, (byte) 0xe5, (byte) 0x9e, (byte) 0x00, (byte) 0x38, (byte) 0x27 };
            final byte[] RSA_PUBLIC_EXPONENT = { 0x01, 0x00, 0x01 };
            // Reply tags: 0x8007 signature, 0x4 signed content, 0x8006 intermediate certificate;
            // verifyCertChain checks the certificate against the built-in root key and then the
            // signature with the certificate's key.
            byte[] signature = bob.getValueByTag(0x8007);
            byte[] cert = bob.getValueByTag(0x4);
            byte[] cert2 = bob.getValueByTag(0x8006);
            boolean verifyResult = verifyCertChain(cert, signature, cert2);
            if (!verifyResult) {
                AuthenticatorLOG.log_unlock("signature not right");
                AlipayWalletUtil.logStub(768, 0, "UNLOCK:REG_SIGNATURE_NOT_REIGHT", "");
                return null;
            }
            // The finger index from tag 0x800E becomes the first and only entry of the trusted
            // list.
            byte[] fingerIndexValue = bob.getValueByTag(0x800E);
            String fingerIndex = byte2HexStr(fingerIndexValue);
            AuthenticatorLOG.log_unlock("finger index: " + fingerIndex);
            if (CommonUtils.isBlank(fingerIndex)) {
                return null;
            }

            // The key from tag 0x800B is kept as URL-safe Base64 text; handleAuthNativeResponse
            // decodes it with the same flag before choosing ECC or RSA by its length.
            byte[] publicKeyValue = bob.getValueByTag(0x800B);
            String publicKey = Base64.encodeToString(publicKeyValue, Base64.URL_SAFE);
            AuthenticatorLOG.log_unlock("public key: " + publicKey);
            if (CommonUtils.isBlank(publicKey)) {
                return null;
            }

            AuthInfo authInfo = new AuthInfo();
            authInfo.fingerIndex = fingerIndex;
            authInfo.pubKey = publicKey;
            return authInfo;
        } catch (Throwable e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }
    }

    /**
     * Sends the native registration message to the server together with the same user, AAID,
     * productType and secData fields as the other requests, and returns the data field of the
     * reply. Any exception, including one from a null reply, gives null.
     */
    private String register(String registerMessage) {
        MicroApplicationContext context;
        RpcService rpcService;
        DeviceUnLockService dus;
        DeviceUnlockRegRequest request = null;
        try {
            context = AlipayApplication.getInstance().getMicroApplicationContext();
            // 构造指纹注册请求
            request = new DeviceUnlockRegRequest();
            request.userId = mUserId;
            // 获取指纹AAID
            request.aaid = AuthenticatorApi.getFpAAID(mContenxt);
            request.keyId = mUserId;
            request.productType = "1";
            request.secData = AuthenticatorApi.getPayAuthData(context.getApplicationContext(), mUserId);
            request.registerMessage = registerMessage;

            Gson gson = new Gson();
            // 日志中不输出安全数据
            String secData = request.secData;
            request.secData = null;
            AuthenticatorLOG.log_unlock(gson.toJson(request));
            request.secData = secData;
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }

        try {
            rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            return null;
        }

        try {
            dus = rpcService.getBgRpcProxy(DeviceUnLockService.class);
            return dus.register(request).data;
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
        }

        return null;
    }

    /**
     * Delegates to AuthenticatorApi with the stored context.
     */
    public String getFingerprintExtInfo() {
        return AuthenticatorApi.getFingerprintExtInfo(mContenxt);
    }

    /**
     * Receives progress and results from both flows; isTerminate on each response tells whether
     * more events will follow.
     */
    public interface AuthCallback {
        void onResult(AuthResponse resp);
    }

    /**
     * Opens the system fingerprint settings through IFAAManagerAdaptor; any failure is logged and
     * swallowed.
     */
    public void startFingerprintManager() {
        AuthenticatorLOG.log_unlock("jump to fingerprint settings");
        try {
            IFAAManagerAdaptor.startFingerprintManager(mContenxt);
        } catch (Throwable e) {
            AuthenticatorLOG.log_unlock(e.toString());
        }
    }

    /**
     * Reads the unlock mode from the FP_UNLOCK_MODE config; a missing service, blank value,
     * invalid JSON or JSON without a mode key all give offline. For example {"mode":"ONLINE"}
     * returns ONLINE, which doAuthenticateInternal compares to online ignoring case.
     */
    private String syncConfigMode() {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            AuthenticatorLOG.fpInfo("configService is null");
            return SYNC_MODE_OFFLINE;
        } else {
            String configValue = configService.getConfig(KEY_FP_UNLOCK);
            if (CommonUtils.isBlank(configValue)) {
                AuthenticatorLOG.fpInfo("null config");
                return SYNC_MODE_OFFLINE;
            } else {
                AuthenticatorLOG.fpInfo("config value:" + configValue);
                String mode = SYNC_MODE_OFFLINE;

                try {
                    JSONObject confObj = new JSONObject(configValue);
                    if (confObj.has("mode")) {
                        mode = confObj.getString("mode");
                    }
                } catch (Exception e) {
                    AuthenticatorLOG.fpInfo(e.toString());
                }

                return mode;
            }
        }
    }

    /**
     * Exact match of the current index against the entries of the comma-separated list; a blank
     * value on either side counts as untrusted. For example "0A" is trusted by "01,0A" but not by
     * "01,0A0".
     */
    private boolean checkTrustFingerprint(String currentFingerprintIndex, String lastFingerprintIndex) {
        if (CommonUtils.isBlank(currentFingerprintIndex) || CommonUtils.isBlank(lastFingerprintIndex)) {
            AuthenticatorLOG.log_unlock("NULL fingerIndex");
            return false;
        }

        AuthenticatorLOG.log_unlock("finger_index: " + lastFingerprintIndex);

        List<String> fingerIndexList = new ArrayList<String>(Arrays.asList(lastFingerprintIndex.split(",")));
        if (fingerIndexList.contains(currentFingerprintIndex)) {
            return true;
        }

        AuthenticatorLOG.log_unlock("not contains in trust list");
        return false;
    }

    /**
     * Appends an index to authInfo's comma list unless already present, evicting the oldest once
     * the list holds DEFAULT_FINGERINDEX_COUNT entries. With ten entries A to J, adding K drops A
     * and stores B to K; a blank list becomes just K.
     */
    private void updateFingerprintBase(String currentFingerprintIndex, AuthInfo authInfo) {
        AuthenticatorLOG.log_unlock("updateFingerprintBase");
        if (CommonUtils.isBlank(currentFingerprintIndex) || authInfo == null) {
            AuthenticatorLOG.log_unlock("NULL lastAuthFingerIndex");
            return;
        }

        String fingerIndex = authInfo.fingerIndex;
        if (CommonUtils.isBlank(fingerIndex)) {
            authInfo.fingerIndex = currentFingerprintIndex;
            return;
        }

        List<String> fingerIndexList = new ArrayList<String>(Arrays.asList(fingerIndex.split(",")));
        if (fingerIndexList.contains(currentFingerprintIndex)) {
            AuthenticatorLOG.log_unlock("already contains");
            return;
        }

        // Using >= keeps the result at ten entries or fewer only when the incoming list has at
        // most ten; one entry is removed per call.
        if (fingerIndexList.size() >= DEFAULT_FINGERINDEX_COUNT) {
            fingerIndexList.remove(0);
        }

        fingerIndexList.add(currentFingerprintIndex);
        String newFingerIndex = TextUtils.join(",", fingerIndexList);
        authInfo.fingerIndex = newFingerIndex;
    }

    /**
     * Adds the finger index recorded by the last failed trust check to the caller's stored
     * AuthInfo JSON and returns the updated JSON, or null when no index is pending. The pending
     * index is cleared after one use, so a second call without a new authentication returns null.
     */
    public String updateFingerprintBase(String clientDataForSDK) {
        if (CommonUtils.isBlank(mLastAuthFingerIndex)) {
            AuthenticatorLOG.log_unlock("null mLastAuthFingerIndex");
            return null;
        }

        String clientData = null;
        Gson gson = new Gson();
        // If clientDataForSDK is not valid JSON, Gson's exception reaches the caller and the
        // pending index stays set, since it is cleared only after the update.
        AuthInfo clientInfoForSDK = gson.fromJson(clientDataForSDK, AuthInfo.class);
        updateFingerprintBase(mLastAuthFingerIndex, clientInfoForSDK);
        mLastAuthFingerIndex = null;

        try {
            clientData = gson.toJson(clientInfoForSDK);
        } catch (Exception e) {
            AuthenticatorLOG.log_unlock(e.toString());
            clientData = null;
        }

        return clientData;
    }

    /**
     * 发起认证。
     * AUTH_STATUS_SENSOR_START:该事件抛出后提示用户按指纹。
     * 如果调用返回成功，则会进入到成功后逻辑。
     * 如果需要取消，调用cancel接口。
     *
     * @param authReq  注册时返回的认证信息
     * @param callback 回调对象
     */
    public void doAuthenticate(final String authReq, final AuthCallback callback) {
        // Moves authentication off the calling thread because it may block on RPC; results come
        // only through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doAuthenticateInternal(authReq, callback);
            }
        }).start();
    }

    /**
     * Authentication sequence: reset the cancel flag, check parameters and device status, parse
     * authReq into mAuthInfo, in online mode replace its authRequest with a fresh server request,
     * announce SENSOR_START, and run native type 3 processing; result 100 is then checked by
     * handleAuthNativeResponse.
     */
    public void doAuthenticateInternal(String authReq, final AuthCallback callback) {
        AuthenticatorLOG.log_unlock("doAuthenticate");
        // Cleared here so a cancel from an earlier run cannot stop this one.
        mCanceled = false;
        if (callback == null || CommonUtils.isBlank(authReq)) {
            if (callback != null) {
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_WRONG_PARAM, true, null));
            }
            return;
        }

        // A registration must exist and its fingerprint must still be present; these statuses end
        // the flow before any RPC.
        switch (checkDeviceStatus()) {
            case STATUS_NOT_ENROLLED:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NOT_ENROLLED, true, null));
                return;
            case STATUS_NOT_SUPPORT:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NOT_SUPPORT, true, null));
                return;
            case STATUS_NOT_REGISTERED:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NOT_REGISTERD, true, null));
                return;
            case STATUS_REGFP_DELETED:
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_REGISTER_FP_DELETED, true, null));
                return;
            default:
                break;
        }

        try {
            Gson gson = new Gson();
            mAuthInfo = gson.fromJson(authReq, AuthInfo.class);
        } catch (Throwable e) {
            AuthenticatorLOG.log_unlock("json error");
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_WRONG_PARAM, true, null));
            return;
        }

        if (mAuthInfo == null) {
            AuthenticatorLOG.log_unlock("authinfo error");
            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_WRONG_PARAM, true, null));
            return;
        }
        
        String syncMode = syncConfigMode();
        // Online mode first sends a non-terminal ONLINE_MODE event and then needs a successful
        // RPC; offline mode uses the authRequest already stored in authReq.
        if (syncMode.equalsIgnoreCase(SYNC_MODE_ONLINE)) {
            AuthenticatorLOG.log_unlock("online mode");
            callback.onResult(new AuthResponse(AuthResponse.AUTH_STATUS_ONLINE_MODE, false, null));
            // 发起Rpc调用获取指纹认证请求
            RpcResult authRequest = getAuthRequest();
            if (authRequest == null) {
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
                return;
            } else if (authRequest.code != null && authRequest.code.equalsIgnoreCase("DOWN_PRODUCT")) {
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_DOWN_PRODUCT, true, null));
                return;
            } else if (authRequest.code != null && authRequest.code.equalsIgnoreCase("DEVICE_HAS_RISK")) {
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RISK_MODEL, true, null));
                return;
            }

            String data = authRequest.data;
            if (CommonUtils.isBlank(data)) {
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_RPC_ERROR, true, null));
                return;
            }
            mAuthInfo.authRequest = data;
            // cancel may have been called during the RPC; the flag is checked once here, before
            // the sensor starts, and cleared after CANCELED is reported.
            if (mCanceled) {
                AuthenticatorLOG.fpInfo("pre cancel");
                callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_CANCELED, true, null));
                mCanceled = false;
                return;
            }
        }
        AuthenticatorLOG.log_unlock("AUTH_STATUS_SENSOR_START");
        callback.onResult(new AuthResponse(AuthResponse.AUTH_STATUS_SENSOR_START, false, null));

        mRetryCount = DEFAULT_RETRY_COUNT;
        // Native认证中
        processAsync(3, new AuthenticatorCallback() {

            @Override
            public void callback(AuthenticatorResponse resp) {
                switch (resp.getResult()) {
                    case 100:
                        // The result code decides the outcome, while the info is the JSON of
                        // mAuthInfo whether the checks passed or not.
                        int authResult = handleAuthNativeResponse(resp.getData(), mAuthInfo);
                        Gson gson = new Gson();
                        callback.onResult(new AuthResponse(authResult, true, gson.toJson(mAuthInfo)));
                        break;
                    case 101:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_UNKNOWN, true, null));
                        break;
                    case 102:
                        AuthenticatorLOG.log_unlock("manual cancel: " + callback.toString());
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_CANCELED, true, null));
                        break;
                    case 103:
                        // 指纹不匹配时在剩余次数内重试
                        if (mRetryCount != 0) {
                            mRetryCount--;
                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_NO_MATCH, false, null));
                            processAsync(3, this, mAuthInfo.authRequest);
                        } else {
                            mRetryCount = DEFAULT_RETRY_COUNT;
                            if (mAuthenticator != null) {
                                mAuthenticator.cancel();
                            }

                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_EXCEED_RETRY_COUNT, true, null));
                        }
                        break;
                    case 113:
                        // A 113 after cancel is taken as the end of the canceled operation and not
                        // reported; clearing the flag lets the next timeout be reported.
                        if (mCanceled) {
                            mCanceled = false;
                        } else {
                            callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_TIMEOUT, true, null));
                        }
                        break;
                    case 129:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_SYS_BLOCK, true, null));
                        break;
                    default:
                        callback.onResult(new AuthResponse(AuthResponse.AUTH_RESULT_UNKNOWN, true, null));
                        break;
                }
            }
        }, mAuthInfo.authRequest);
    }

    /**
     * JSON shape exchanged with the caller: fingerIndex is a comma-separated uppercase hex list,
     * pubKey URL-safe Base64 of the registered key, and authRequest the server's authentication
     * request message.
     */
    public class AuthInfo {
        public String fingerIndex;
        public String pubKey;
        public String authRequest;
    }

    /**
     * Starts a native operation on its own thread; registration uses type 2 and authentication
     * type 3, each with the server message as payload, and the callback receives the result. Type
     * 2 also clears FingerprintTask.sDoubleCheck before starting.
     */
    public void processAsync(final int type, final AuthenticatorCallback callback, final String ifafMessage) {
        if (type == 2) {
            FingerprintTask.sDoubleCheck = false;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                mAuthenticator.process(new AuthenticatorMessage(type, 2, ifafMessage), callback);
            }
        }).start();
    }

    /**
     * Parses FMIECert as an 8-byte version, a 4-byte little-endian modulus length and the modulus,
     * the same for the exponent, then a length-prefixed signature. It first checks that signature
     * over the bytes from offset 8 through the exponent with IFAA_CA_1_ROOT, and only then checks
     * rootSign over fingerprint with the parsed key.
     */
    public static boolean verifyCertChain(byte[] fingerprint, byte[] rootSign, byte[] FMIECert) {
        int len = 8;
        ByteArray buffer = new ByteArray(FMIECert);
        byte[] ca2Version = new byte[len];
        for (int i = 0; i < len; i++) {
            ca2Version[i] = buffer.readByte();
        }

        byte[] ca2PubkeyModulusLength = new byte[4];
        for (int i = 0; i < 4; i++) {
            ca2PubkeyModulusLength[i] = buffer.readByte();
        }
        int ca2PubkeyModulusLengthInt = bytesToInt(ca2PubkeyModulusLength, 0);
        byte[] ca2PubkeyModulus = new byte[ca2PubkeyModulusLengthInt];
        for (int i = 0; i < ca2PubkeyModulusLengthInt; i++) {
            ca2PubkeyModulus[i] = buffer.readByte();
        }
        byte[] ca2PubkeyPublicExponentLength = new byte[4];
        for (int i = 0; i < 4; i++) {
            ca2PubkeyPublicExponentLength[i] = buffer.readByte();
        }
        int ca2PubkeyPublicExponentLengthInt = bytesToInt(ca2PubkeyPublicExponentLength, 0);
        byte[] ca2PubkeyPublicExponent = new byte[ca2PubkeyPublicExponentLengthInt];
        for (int i = 0; i < ca2PubkeyPublicExponentLengthInt; i++) {
            ca2PubkeyPublicExponent[i] = buffer.readByte();
        }
        byte[] ca2SignLength = new byte[4];
        for (int i = 0; i < 4; i++) {
            ca2SignLength[i] = buffer.readByte();
        }
        int ca2SignLengthInt = bytesToInt(ca2SignLength, 0);
        byte[] ca2Sign = new byte[ca2SignLengthInt];
        for (int i = 0; i < ca2SignLengthInt; i++) {
            ca2Sign[i] = buffer.readByte();
        }
        // Reading restarts and skips the version so certData covers both length fields, the
        // modulus and the exponent exactly as laid out.
        buffer = new ByteArray(FMIECert);
        for (int i = 0; i < len; i++) {
            buffer.readByte();
        }

        // 签名内容：两个长度字段及模数、指数
        byte[] certData = new byte[ca2PubkeyModulusLengthInt + 4 + 4 + ca2PubkeyPublicExponentLengthInt];
        for (int i = 0; i < certData.length; i++) {
            certData[i] = buffer.readByte();
        }

        boolean result = false;
        result = verifySignIFAARAW(IFAA_CA_1_ROOT, RSA_PUBLIC_EXPONENT, ca2Sign, certData);
        // The second check runs only when the root key accepts the intermediate certificate;
        // otherwise false is returned at once.
        if (result) {
            result = verifySignIFAARAW(ca2PubkeyModulus, ca2PubkeyPublicExponent, rootSign, fingerprint);
        }
        return result;
    }

    /**
     * Builds an RSA public key from big-endian modulus and exponent bytes and checks a
     * SHA256withRSA signature over the content. The bytes pass through byte2HexStr and radix 16,
     * so both numbers are non-negative; any exception, such as from an empty key part, gives
     * false.
     */
    public static boolean verifySignIFAARAW(byte[] ifaPubKeyModulus, byte[] ifaPubKeyPublicExponent, byte[] ifaRegInfoSignature, byte[] ifaRegInfoContent) {
        String sigalg = "SHA256withRSA";
        boolean result = false;
        try {
            BigInteger publicExponent = new BigInteger(byte2HexStr(ifaPubKeyPublicExponent), 16);
            BigInteger modulus = new BigInteger(byte2HexStr(ifaPubKeyModulus), 16);
            RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec);
            Signature signature = Signature.getInstance(sigalg);
            signature.initVerify(publicKey);
            signature.update(ifaRegInfoContent);
            result = signature.verify(ifaRegInfoSignature);

        } catch (Exception ex) {
            AuthenticatorLOG.log_unlock(ex.toString());
        }
        return result;
    }

    /**
     * Reads the client key layout: 4-byte little-endian modulus length, modulus, 4-byte
     * little-endian exponent length, exponent, then delegates to verifySignIFAARAW; bytes after
     * the exponent are ignored.
     */
    static public boolean verifySignIFAARAWByClientKey(byte[] clientKey, byte[] ifaRegInfoSignature, byte[] ifaRegInfoContent) {
        ByteArray buffer = new ByteArray(clientKey);
        byte[] ca2PubkeyModulusLength = new byte[4];
        for (int i = 0; i < 4; i++) {
            ca2PubkeyModulusLength[i] = buffer.readByte();
        }
        int ca2PubkeyModulusLengthInt = bytesToInt(ca2PubkeyModulusLength, 0);
        byte[] ca2PubkeyModulus = new byte[ca2PubkeyModulusLengthInt];
        for (int i = 0; i < ca2PubkeyModulusLengthInt; i++) {
            ca2PubkeyModulus[i] = buffer.readByte();
        }
        byte[] ca2PubkeyPublicExponentLength = new byte[4];
        for (int i = 0; i < 4; i++) {
            ca2PubkeyPublicExponentLength[i] = buffer.readByte();
        }
        int ca2PubkeyPublicExponentLengthInt = bytesToInt(ca2PubkeyPublicExponentLength, 0);
        byte[] ca2PubkeyPublicExponent = new byte[ca2PubkeyPublicExponentLengthInt];
        for (int i = 0; i < ca2PubkeyPublicExponentLengthInt; i++) {
            ca2PubkeyPublicExponent[i] = buffer.readByte();
        }
        return verifySignIFAARAW(ca2PubkeyModulus, ca2PubkeyPublicExponent, ifaRegInfoSignature, ifaRegInfoContent);
    }

    /**
     * Modulus of the root key that verifyCertChain, paired with RSA_PUBLIC_EXPONENT, requires to
     * have signed the intermediate certificate.
     */
    private static final byte[] IFAA_CA_1_ROOT = { (byte) 0x89, (byte) 0x91, (byte) 0xc3, (byte) 0x0f, (byte) 0x87, (byte) 0x19, (byte) 0xef, (byte) 0xbf, (byte) 0xec, (byte) 0x56, (byte) 0xb6, (byte) 0x14, (byte) 0x33, (byte) 0x6f, (byte) 0xd9,
            (byte) 0x6b, (byte) 0xbd, (byte) 0xc8, (byte) 0x06, (byte) 0x09, (byte) 0x3a, (byte) 0x42, (byte) 0xa4, (byte) 0x76, (byte) 0xcd, (byte) 0x01, (byte) 0x26, (byte) 0x06, (byte) 0x44, (byte) 0xfe, (byte) 0x88,
            (byte) 0x5c, (byte) 0x59, (byte) 0xc9, (byte) 0xef, (byte) 0x12, (byte) 0xea, (byte) 0xdd, (byte) 0x2d, (byte) 0xf3, (byte) 0x77, (byte) 0xaa, (byte) 0x0d, (byte) 0xf2, (byte) 0x95, (byte) 0x60, (byte) 0x08,
            (byte) 0x2a, (byte) 0xd7, (byte) 0x75, (byte) 0x3c, (byte) 0x96, (byte) 0x9f, (byte) 0xd6, (byte) 0x62, (byte) 0xd8, (byte) 0xe4, (byte) 0xa8, (byte) 0xa2, (byte) 0x12, (byte) 0xb6, (byte) 0x01, (byte) 0x78,
            (byte) 0x2a, (byte) 0x55, (byte) 0x82, (byte) 0x4f, (byte) 0x76, (byte) 0x4d, (byte) 0x91, (byte) 0x00, (byte) 0xa2, (byte) 0x42, (byte) 0xb6, (byte) 0x8e, (byte) 0x30, (byte) 0xf0, (byte) 0xb6, (byte) 0x5c,
            (byte) 0x5a, (byte) 0x5c, (byte) 0x3d, (byte) 0xb3, (byte) 0xb0, (byte) 0x93, (byte) 0xb9, (byte) 0xcb, (byte) 0x06, (byte) 0xaa, (byte) 0xc0, (byte) 0x29, (byte) 0x5f, (byte) 0x0e, (byte) 0xc2, (byte) 0x4a,
            (byte) 0x23, (byte) 0xca, (byte) 0xbe, (byte) 0x15, (byte) 0xf1, (byte) 0x64, (byte) 0x98, (byte) 0xad, (byte) 0xfa, (byte) 0xd5, (byte) 0x87, (byte) 0xed, (byte) 0x72, (byte) 0x5b, (byte) 0x03, (byte) 0xec,
            (byte) 0xb4, (byte) 0xb6, (byte) 0x44, (byte) 0xfe, (byte) 0x1c, (byte) 0x35, (byte) 0x0f, (byte) 0x89, (byte) 0xaa, (byte) 0xa5, (byte) 0xf0, (byte) 0x31, (byte) 0x2a, (byte) 0xb0, (byte) 0x24, (byte) 0xcc,
            (byte) 0x42, (byte) 0xa5, (byte) 0x41, (byte) 0x8e, (byte) 0x9d, (byte) 0xeb, (byte) 0x91, (byte) 0xb2, (byte) 0x0e, (byte) 0xf3, (byte) 0xdb, (byte) 0x8e, (byte) 0x25, (byte) 0x1b, (byte) 0xf5, (byte) 0x72,
            (byte) 0x35, (byte) 0xa9, (byte) 0x41, (byte) 0xa2, (byte) 0x91, (byte) 0x13, (byte) 0xa1, (byte) 0x4d, (byte) 0x74, (byte) 0xe4, (byte) 0xa3, (byte) 0x4a, (byte) 0x6c, (byte) 0xa6, (byte) 0x83, (byte) 0xef,
            (byte) 0xc9, (byte) 0x71, (byte) 0x26, (byte) 0x8b, (byte) 0xa9, (byte) 0x81, (byte) 0x58, (byte) 0x73, (byte) 0xfe, (byte) 0xf1, (byte) 0x21, (byte) 0x20, (byte) 0x35, (byte) 0x62, (byte) 0x80, (byte) 0x2d,
            (byte) 0x7f, (byte) 0xb3, (byte) 0x50, (byte) 0xbf, (byte) 0x6a, (byte) 0x85, (byte) 0x0b, (byte) 0x38, (byte) 0x0c, (byte) 0xa9, (byte) 0xa4, (byte) 0xd5, (byte) 0x97, (byte) 0x71, (byte) 0x24, (byte) 0x3c,
            (byte) 0xfd, (byte) 0x6e, (byte) 0x77, (byte) 0x01, (byte) 0x03, (byte) 0xdb, (byte) 0x1a, (byte) 0x9d, (byte) 0x5b, (byte) 0xa3, (byte) 0xfa, (byte) 0x15, (byte) 0xad, (byte) 0x5a, (byte) 0x78, (byte) 0xcd,
            (byte) 0x4d, (byte) 0x53, (byte) 0xad, (byte) 0xed, (byte) 0x81, (byte) 0x20, (byte) 0x4a, (byte) 0x8d, (byte) 0x22, (byte) 0x3d, (byte) 0xfd, (byte) 0xb8, (byte) 0x8e, (byte) 0x6a, (byte) 0x13, (byte) 0x41,
            (byte) 0xdb, (byte) 0xe9, (byte) 0xe2, (byte) 0xa8, (byte) 0x28, (byte) 0x78, (byte) 0x5c, (byte) 0xf1, (byte) 0x6a, (byte) 0x5e, (byte) 0x83, (byte) 0x19, (byte) 0xb4, (byte) 0x0d, (byte) 0xf5, (byte) 0xf8,
            (byte) 0xfe, (byte) 0x27, (byte) 0x90, (byte) 0xaf, (byte) 0xbd, (byte) 0x25, (byte) 0xa6, (byte) 0x89, (byte) 0x84, (byte) 0xb1, (byte) 0xb9, (byte) 0xdc, (byte) 0xe5, (byte) 0x9e, (byte) 0x00, (byte) 0x38,
            (byte) 0x27 };

    /**
     * Exponent paired with IFAA_CA_1_ROOT in the first chain check.
     */
    private static final byte[] RSA_PUBLIC_EXPONENT = { 0x01, 0x00, 0x01 };

    /**
     * Event passed to AuthCallback: a result or status code, whether it ends the flow, and
     * optional JSON info. SENSOR_START, SENSOR_END, ONLINE_MODE and NO_MATCH are always sent with
     * terminate false; every final result is sent with true.
     */
    public static class AuthResponse {
        /**
         * Only registration success and the responses after native result 100 in authentication
         * carry info; every other response is created with null info.
         */
        public final static int AUTH_RESULT_SUCCESS = 200;
        public final static int AUTH_RESULT_UNKNOWN = 201;
        public final static int AUTH_RESULT_CANCELED = 202;
        public final static int AUTH_RESULT_NO_MATCH = 203;
        public final static int AUTH_RESULT_NOT_SUPPORT = 204;
        public final static int AUTH_RESULT_NOT_REGISTERED_FINGERPRINT = 205;
        public final static int AUTH_RESULT_TIMEOUT = 206;
        public final static int AUTH_RESULT_NOT_ENROLLED = 207;
        public final static int AUTH_RESULT_WRONG_PARAM = 208;
        public final static int AUTH_RESULT_SYS_BLOCK = 209;
        public final static int AUTH_RESULT_NOT_REGISTERD = 210;
        public final static int AUTH_RESULT_EXCEED_RETRY_COUNT = 211;
        public final static int AUTH_RESULT_REGISTER_FP_DELETED = 212;
        public final static int AUTH_RESULT_RPC_ERROR = 213;
        public final static int AUTH_STATUS_SENSOR_START = 214;
        public final static int AUTH_STATUS_SENSOR_END = 215;
        public final static int AUTH_STATUS_ONLINE_MODE = 216;
        public final static int AUTH_RESULT_DOWN_PRODUCT = 217;
        public final static int AUTH_RESULT_RISK_MODEL = 218;

        /**
         * The setters allow changes after construction, but the flows here set these values only
         * through the constructor.
         */
        private int resultCode = 0;
        private String authInfo = null;
        private boolean isTerminate = false;

        public AuthResponse(int code, boolean terminate, final String info) {
            this.resultCode = code;
            this.isTerminate = terminate;
            this.authInfo = info;
        }

        public int getResultCode() {
            return resultCode;
        }

        public boolean isTerminate() {
            return isTerminate;
        }

        public String getAuthInfo() {
            return authInfo;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setTerminate(boolean isTerminate) {
            this.isTerminate = isTerminate;
        }

        public void setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
        }
    }
}
