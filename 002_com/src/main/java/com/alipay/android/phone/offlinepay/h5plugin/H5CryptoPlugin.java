/*
 * Exposes native cryptographic operations to H5 pages as bridge actions: SM2 and ECDSA signing and
 * verification, and SM3, SHA-1 and SHA-256 digests and their checks. onPrepare registers the ten
 * action names on the event filter. handleEvent then maps each action to a private helper, which
 * reads hex strings and keys from the event parameters and calls CryptoJNI. The helper parses the
 * JSON text that CryptoJNI returns and sends it back as the bridge result. Missing parameters,
 * unknown actions and thrown exceptions are all answered with resultCode -1001 and a message.
 */
package com.alipay.android.phone.offlinepay.h5plugin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.exception.IllegalParameterException;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

/**
 * All helpers lock on the class object, so native crypto calls from any instance or thread run one
 * at a time.
 */
public class H5CryptoPlugin extends H5SimplePlugin {
    public static final String TAG = "H5CryptoPlugin";

    public static final String ACTION_CRYPTO_SM2_SIGN = "crypto.sm2Sign";
    public static final String ACTION_CRYPTO_SM2_VERIFY = "crypto.sm2Verify";
    public static final String ACTION_CRYPTO_ECDSA_SIGN = "crypto.ecdsaSign";
    public static final String ACTION_CRYPTO_ECDSA_VERIFY = "crypto.ecdsaVerify";
    public static final String ACTION_CRYPTO_SM3_DIGEST = "crypto.sm3Digest";
    public static final String ACTION_CRYPTO_SM3_VERIFY = "crypto.sm3Verify";
    public static final String ACTION_CRYPTO_SHA1_DIGEST = "crypto.sha1Digest";
    public static final String ACTION_CRYPTO_SHA1_VERIFY = "crypto.sha1Verify";
    public static final String ACTION_CRYPTO_SHA256_DIGEST = "crypto.sha256Digest";
    public static final String ACTION_CRYPTO_SHA256_VERIFY = "crypto.sha256Verify";

    /**
     * Parameter names read from the bridge event; hex-encoded data, signatures and digests are
     * passed to the native layer as strings.
     */
    public static final String PARAM_HEX_DATA = "hexData";
    public static final String PARAM_HEX_SIGN_DATA = "hexSignData";
    public static final String PARAM_HEX_DIGEST_DATA = "hexDigestData";
    public static final String PARAM_PRIVATE_KEY = "privateKey";
    public static final String PARAM_PUBLIC_KEY = "publicKey";
    public static final String PARAM_ECC_NAME = "eccName";
    public static final String PARAM_SIGN_MODE = "signMode";

    /**
     * Keys of the error replies built in handleEvent; on success the reply is whatever JSON the
     * native layer produced.
     */
    public static final String PARAM_RESULT_CODE = "resultCode";
    public static final String PARAM_RESULT_MSG = "resultMsg";

    public static final long ERR_EXCEPTION = 64535;

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Without an event or a bridge context no reply can be sent, so handling is left to the
        // superclass.
        if (event == null || context == null) {
            return super.handleEvent(event, context);
        }

        JSONObject result = new JSONObject();

        JSONObject params = event.getParam();
        // A missing parameter object is rejected before dispatch, with the same -1001 code used
        // for every error in this method.
        if (params == null) {
            result.put(PARAM_RESULT_CODE, -1001L);
            result.put(PARAM_RESULT_MSG, "params is null.");
            context.sendBridgeResult(result);
            return false;
        }

        String actionType = event.getAction();

        try {
            // Dispatch by exact action string; each branch replaces the empty result object with
            // the parsed native output, so that output is what gets sent.
            if (ACTION_CRYPTO_SM2_SIGN.equals(actionType)) {
                result = sm2Sign(params);
            } else if (ACTION_CRYPTO_SM2_VERIFY.equals(actionType)) {
                result = sm2Verify(params);
            } else if (ACTION_CRYPTO_ECDSA_SIGN.equals(actionType)) {
                result = ecdsaSign(params);
            } else if (ACTION_CRYPTO_ECDSA_VERIFY.equals(actionType)) {
                result = ecdsaVerify(params);
            } else if (ACTION_CRYPTO_SM3_DIGEST.equals(actionType)) {
                result = sm3Digest(params);
            } else if (ACTION_CRYPTO_SM3_VERIFY.equals(actionType)) {
                result = sm3Verify(params);
            } else if (ACTION_CRYPTO_SHA1_DIGEST.equals(actionType)) {
                result = sha1Digest(params);
            } else if (ACTION_CRYPTO_SHA1_VERIFY.equals(actionType)) {
                result = sha1Verify(params);
            } else if (ACTION_CRYPTO_SHA256_DIGEST.equals(actionType)) {
                result = sha256Digest(params);
            } else if (ACTION_CRYPTO_SHA256_VERIFY.equals(actionType)) {
                result = sha256Verify(params);
            } else {
                // An action not in the list is refused here; it can only arrive if onPrepare and
                // this chain fall out of step.
                result.put(PARAM_RESULT_CODE, -1001L);
                result.put(PARAM_RESULT_MSG, "invalid action.");
                context.sendBridgeResult(result);
                return false;
            }
        } catch (IllegalParameterException ipe) {
            result.put(PARAM_RESULT_CODE, -1001L);
            result.put(PARAM_RESULT_MSG, "illegal param: 参数错误!");
            context.sendBridgeResult(result);
            return false;
        } catch (Exception e) {
            result.put(PARAM_RESULT_CODE, -1001L);
            result.put(PARAM_RESULT_MSG, "exception: 参数错误!");
            context.sendBridgeResult(result);
            return false;
        }

        // A reply is sent only on this path and the error paths above, and the return value is
        // true only here.
        context.sendBridgeResult(result);
        return true;
    }

    private JSONObject sm2Sign(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        String privateKey = params.getString(PARAM_PRIVATE_KEY);

        // signMode is required for SM2 only; it is read as an Integer so that an absent key is
        // caught here rather than unboxed.
        Integer modeInteger = params.getInteger(PARAM_SIGN_MODE);
        if (modeInteger == null) {
            throw new IllegalParameterException("signMode is null.");
        }
        int signMode = modeInteger;

        String rs = null;
        // Holding the class lock serializes this call with every other CryptoJNI call made by this
        // plugin.
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sm2Sign(hexData, privateKey, signMode);
        }

        // The native layer returns JSON text, and this object becomes the bridge reply unchanged.
        return JSON.parseObject(rs);
    }

    private JSONObject sm2Verify(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        String hexSignData = params.getString(PARAM_HEX_SIGN_DATA);
        String publicKey = params.getString(PARAM_PUBLIC_KEY);

        Integer modeInteger = params.getInteger(PARAM_SIGN_MODE);
        if (modeInteger == null) {
            throw new IllegalParameterException("signMode is null.");
        }
        int signMode = modeInteger;

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sm2Verify(hexData, hexSignData, publicKey, signMode);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject ecdsaSign(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        String privateKey = params.getString(PARAM_PRIVATE_KEY);
        // ECDSA takes a curve name instead of a sign mode, and none of its parameters is checked
        // for presence before the native call.
        String eccName = params.getString(PARAM_ECC_NAME);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.ecdsaSign(hexData, privateKey, eccName);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject ecdsaVerify(JSONObject params) {
        String hexData = params.getString(PARAM_HEX_DATA);
        String hexSignData = params.getString(PARAM_HEX_SIGN_DATA);
        String publicKey = params.getString(PARAM_PUBLIC_KEY);
        // Verification passes the data, the signature and the public key together with the same
        // curve name used for signing.
        String eccName = params.getString(PARAM_ECC_NAME);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.ecdsaVerify(hexData, hexSignData, publicKey, eccName);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sm3Digest(JSONObject params) {

        // Digest actions need only the hex data; the native JSON carries the digest back.
        String hexData = params.getString(PARAM_HEX_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sm3Digest(hexData);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sm3Verify(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        // Verify actions take the data and an expected hex digest, and the comparison is done in
        // the native call.
        String hexDigestData = params.getString(PARAM_HEX_DIGEST_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sm3Verify(hexData, hexDigestData);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sha1Digest(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sha1Digest(hexData);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sha1Verify(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        String hexDigestData = params.getString(PARAM_HEX_DIGEST_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sha1Verify(hexData, hexDigestData);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sha256Digest(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sha256Digest(hexData);
        }

        return JSON.parseObject(rs);
    }

    private JSONObject sha256Verify(JSONObject params) {

        String hexData = params.getString(PARAM_HEX_DATA);
        String hexDigestData = params.getString(PARAM_HEX_DIGEST_DATA);

        String rs = null;
        synchronized (H5CryptoPlugin.class) {
            rs = CryptoJNI.sha256Verify(hexData, hexDigestData);
        }

        return JSON.parseObject(rs);
    }

    @Override
    public void onRelease() {
        // do nothing
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Each action registered here must have a branch in handleEvent, or its events are
        // answered with "invalid action."
        filter.addAction(ACTION_CRYPTO_SM2_SIGN);
        filter.addAction(ACTION_CRYPTO_SM2_VERIFY);
        filter.addAction(ACTION_CRYPTO_ECDSA_SIGN);
        filter.addAction(ACTION_CRYPTO_ECDSA_VERIFY);
        filter.addAction(ACTION_CRYPTO_SM3_DIGEST);
        filter.addAction(ACTION_CRYPTO_SM3_VERIFY);
        filter.addAction(ACTION_CRYPTO_SHA1_DIGEST);
        filter.addAction(ACTION_CRYPTO_SHA1_VERIFY);
        filter.addAction(ACTION_CRYPTO_SHA256_DIGEST);
        filter.addAction(ACTION_CRYPTO_SHA256_VERIFY);
        // The superclass is called after the actions are added, so its preparation sees the
        // complete filter.
        super.onPrepare(filter);
    }

}
