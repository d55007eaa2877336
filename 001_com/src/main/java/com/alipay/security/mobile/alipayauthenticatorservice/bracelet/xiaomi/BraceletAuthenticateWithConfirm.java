/*
 * Authenticates with the bracelet by pairing its signature with the server request and handing
 * both to native code. doTransaction hashes the request challenge, asks the bracelet's auth
 * service to sign it in up to three attempts, and passes the signature to sendMessageToTee. That
 * method packs the request signature, final challenge, bracelet MAC, device ID and bracelet data
 * into one length-prefixed command for BraceletNativeAdapter.invokeCmd. The native status then
 * decides between a success bundle carrying the auth response and code 101.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.AuthenticationRequest;
import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.FinalChallengeParams;
import com.alipay.fido.message.OperationHeader;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni.BraceletNativeAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message.BraceletMessage;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.DigestUtil;
import com.alipay.security.mobile.util.MessageUtils;
import com.google.gson.Gson;

public class BraceletAuthenticateWithConfirm extends BraceletAuth {
    
    protected static final String TAG = BraceletAuthenticateWithConfirm.class.getName();
    
    public BraceletAuthenticateWithConfirm(Context context, Bundle message, BluetoothDevice device) {
        super(context, message,device);
    }
    
    @Override
    protected int getReponseType() {
        // The response type stamped on every bundle this class returns, including the failure
        // bundles built by BraceletAuth.doAuth.
        return 9;
    }

    @Override
    protected Bundle doTransaction() {
        // KEY_MESSAGE holds an AuthenticationRequest as JSON; sendMessageToTee parses it again on
        // its own.
        String jsonMsg = mMessage.getString("KEY_MESSAGE");
        AuthenticationRequest authenticator = new Gson().fromJson(jsonMsg,
                AuthenticationRequest.class);
        //note，这里由于这是是MD5，因此直接转byte，无需截取8字节
        byte[] challenge = DigestUtil.MD5(authenticator.getChallenge());
        sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_WAITING_AUTH);
        byte[] authSignature = BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
                .getAuthService().authenticate(APPID, challenge);
        // A first failure retries the same call; a second tears the connection down, rebinds the
        // device and reconnects before a third and last try.
        if (authSignature == null) {//调用腕带接口失败时再调一次
            authSignature = BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
                    .getAuthService().authenticate(APPID, challenge);
            if (authSignature == null) {//出现两次异常，断开重连
                disconnectBracelet();
                initialPeripheral();
                connectToBracelet();
                authSignature = BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
                        .getAuthService().authenticate(APPID, challenge);
            }
        }
        
        if (authSignature == null) {
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        Bundle result = sendMessageToTee(authSignature);
        // STATUS_INPUT_COMPLETED is broadcast only for a successful native result, so listeners
        // see no completion on failure.
        if (BraceletDataUtil.isSuccess(result)) {
            sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_INPUT_COMPLETED);
        }
        return result;
    }
    
    private Bundle sendMessageToTee(byte[] authData) {
        try {
            BraceletNativeAdapter adapter = new BraceletNativeAdapter(mContext);
            AuthenticationRequest request = null;
            String jsonMsg = mMessage.getString("KEY_MESSAGE");
            request = new Gson().fromJson(jsonMsg, AuthenticationRequest.class);

            // The request's authData is URL-safe Base64; once decoded it becomes the first section
            // of the command, named signature here.
            byte[] signature = Base64.decode(request.getAuthData(), Base64.URL_SAFE);
            FinalChallengeParams challengeParams = new FinalChallengeParams();
            challengeParams.setAppID(request.getHeader().getAppID());
            challengeParams.setChallenge(request.getChallenge());
            // The facet ID is this app's package name, taken in BraceletAuth's constructor.
            challengeParams.setFacetID(mFacetId);

            String finalChallenge = null;
            try {
                finalChallenge = MessageUtils.toFinalChallenge(challengeParams);
            } catch (Throwable e) {
                AuthenticatorLOG.error(TAG, e);
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }
            // Both strings become bytes in the platform default charset, and the length fields
            // count those bytes.
            byte[] finalChallengeData = finalChallenge.getBytes();
            byte[] macData = mDevice.getAddress().getBytes();
            byte[] uidData = adapter.getDeviceIDByte();
            // 命令字 + 各段(长度 + 数据)
            int totalLength = 4+4+signature.length+4+finalChallengeData.length
                    +4+macData.length+4+uidData.length+4+authData.length;
            // Layout: a 4-byte command, then five sections each preceded by a 4-byte length
            // (request signature, final challenge, MAC address text, device ID, bracelet
            // signature); for example, lengths 64, 100, 17, 16 and 32 give
            // 4+4+64+4+100+4+17+4+16+4+32 = 253 bytes.
            byte[] data = new byte[totalLength];
            System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_BRACELET_AUTH), 0, data,  0, 4);
            System.arraycopy(ByteUtils.toBytes(signature.length), 0, data,  4, 4);
            System.arraycopy(signature, 0, data,  8, signature.length);
            System.arraycopy(ByteUtils.toBytes(finalChallengeData.length), 0, data,  8+signature.length, 4);
            System.arraycopy(finalChallengeData, 0, data, 8+signature.length+4,  finalChallengeData.length);
            // Each offset is the previous section's offset plus its length; with the example
            // numbers the challenge length sits at 72, the MAC length at 176, the device ID length
            // at 197 and the bracelet data length at 217, ending at 253.
            System.arraycopy(ByteUtils.toBytes(macData.length), 0, data, 8+signature.length+4+finalChallengeData.length,  4);
            System.arraycopy(macData, 0, data, 8+signature.length+4+finalChallengeData.length+4,  macData.length);
            System.arraycopy(ByteUtils.toBytes(uidData.length), 0, data, 8+signature.length+4+finalChallengeData.length+4+macData.length,  4);
            System.arraycopy(uidData, 0, data, 8+signature.length+4+finalChallengeData.length+4+macData.length+4,  uidData.length);
            System.arraycopy(ByteUtils.toBytes(authData.length), 0, data, 8+signature.length+4+finalChallengeData.length+4+macData.length+4+uidData.length,  4);
            System.arraycopy(authData, 0, data, 8+signature.length+4+finalChallengeData.length+4+macData.length+4+uidData.length+4,  authData.length);

            BraceletNativeAdapter braceletNativeAdapter = new BraceletNativeAdapter(mContext);
            byte[] result = braceletNativeAdapter.invokeCmd(data);
            // buildResult parses the native reply; only status 0 yields RESULT_SUCCESS, with the
            // response built from the original header, the final challenge and the parsed result.
            Result resultHandler = BraceletDataUtil.buildResult(result);
            if (resultHandler.getStatus() == 0) {
                OperationHeader operationHeader = new OperationHeader();
                String message = BraceletDataUtil.makeAuthResponse(request.getHeader(),
                        finalChallenge, resultHandler);
                return BraceletDataUtil.constructResultBundle(getReponseType(),
                        BraceletMessage.StatusCode.RESULT_SUCCESS, message);
            } else {
                AuthenticatorLOG.error(TAG, "bracelet auth TA onResult not 0, " + resultHandler.getStatusString());
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }
        } catch (Throwable e) {
            AuthenticatorLOG.error(TAG, e);
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
    }

}
