/*
 * Deregisters a bracelet authenticator by parsing the JSON request in the message bundle, framing
 * the first authenticator's Base64url deregistration data behind a command word and length, and
 * passing it to the native adapter. The native status is mapped to a result bundle: code 100 with
 * the status string on status 0, otherwise 101. getReponseType supplies the response type for
 * every bundle built here.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.DeregisterAuthenticator;
import com.alipay.fido.message.DeregisterRequest;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni.BraceletNativeAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.google.gson.Gson;

/**
 * 手环注销
 */
public class BraceletDeRegister {
    
    protected static final String TAG = BraceletDeRegister.class.getName();

    protected Context mContext;

    protected Bundle mMessage;
    
    public BraceletDeRegister(Context context, Bundle message) {
        mContext = context;
        mMessage = message;
        // Boolean.FALSE unboxes to false, so this body never runs; it only keeps a reference to
        // ClassVerifier in the constructor.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 解绑
     */
    public Bundle doDeReg() {
        try {
            String regReqJson = mMessage.getString("KEY_MESSAGE");
            // A missing KEY_MESSAGE makes Gson return null, and the following call then throws;
            // the catch below turns that into code 101.
            DeregisterRequest deRegRequest = (new Gson()).fromJson(regReqJson, DeregisterRequest.class);
            
            DeregisterAuthenticator[] deRegAuArray = deRegRequest.getAuthenticators();
            // Only the first authenticator is processed; an empty array falls through to the final
            // 101 return.
            if (deRegAuArray.length > 0) {
                DeregisterAuthenticator deReg = deRegAuArray[0];
                byte[] kii = Base64.decode(deReg.getDeregData(), Base64.URL_SAFE);
        
                // The layout is 4 command bytes, 4 length bytes, then the payload, so 16 bytes of
                // data give a 24-byte message.
                byte[] dereg_message = new byte[8 + kii.length];
                
                System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_BRACELET_DEREG), 0, dereg_message, 0, 4);
                System.arraycopy(ByteUtils.toBytes(kii.length), 0, dereg_message, 4, 4);
                System.arraycopy(kii, 0, dereg_message, 8, kii.length);
        
                BraceletNativeAdapter nativeAdapter = new BraceletNativeAdapter(mContext);
                byte[] resultBytes = nativeAdapter.invokeCmd(dereg_message);
        
                Result regResult = BraceletDataUtil.buildResult(resultBytes);
                if (regResult.getStatus() == 0) {
                    return BraceletDataUtil.constructResultBundle(getReponseType(), 100, regResult.getStatusString());
                }
                else {
                    AuthenticatorLOG.error(TAG, "bracelet register result not 0, " + regResult.getStatusString());
                    return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
                }
            }
        } catch (Exception e) {
            // Malformed JSON, invalid Base64 or a native failure all end here and yield 101
            // instead of propagating.
            AuthenticatorLOG.error("DU", e);
            
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        
        
        return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
    }

    /**
     * 返回的响应类型
     */
    protected int getReponseType() {
        
        // 10 is stamped on every bundle this class returns.
        return 10;
    }

   
}
