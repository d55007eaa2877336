/*
 * Runs one bracelet authentication and then hands a key back to the bracelet. doTransaction parses
 * the JSON request, hashes its challenge and asks the bracelet's auth service for cii, retrying
 * once. sendMessageToTee packs the request data and cii into a length-prefixed message for the
 * native adapter, builds the JSON response and stores the returned key in the key field.
 * doTransaction then passes that key to the bracelet's authroize call. Because the key field is
 * shared state, sendMessageToTee must finish before the key is read. Every bundle carries response
 * type 9 with result 100 on success or 101 on failure.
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
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.DigestUtil;
import com.alipay.security.mobile.util.MessageUtils;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * 
 *  bracelet authenticate with updating command
 * 
 */
public class BraceletAuthenticateWithUpdate extends BraceletAuth {

    protected static final String TAG = BraceletAuthenticateWithUpdate.class.getName();

    public BraceletAuthenticateWithUpdate(Context context, Bundle message, BluetoothDevice device) {
        super(context, message, device);
    }

    /**
     * Set only when the native call reports status 0, then read by doTransaction for the authroize
     * call. On a failed native call it is left unchanged, but doTransaction returns before reading
     * it in that case.
     */
    private byte[] key;

    /**
     * Builds the native command from the request plus cii, sends it, and turns the reply into a
     * result bundle. On status 0 it also fills key as a side effect.
     */
    private Bundle sendMessageToTee(byte[] cii) {
        try {
            BraceletNativeAdapter braceletNative = new BraceletNativeAdapter(mContext);

            // construct request
            String request = mMessage.getString("KEY_MESSAGE");
            Gson gson = new Gson();
            AuthenticationRequest authenticationRequest = gson.fromJson(request, AuthenticationRequest.class);
            // authData arrives URL-safe Base64 encoded inside the JSON and is sent to the native
            // side as raw bytes.
            byte[] authData = Base64.decode(authenticationRequest.getAuthData(), Base64.URL_SAFE);
            // 计算client data

            FinalChallengeParams fcp = new FinalChallengeParams();

            // The serialized final challenge is used twice: as bytes inside the native message,
            // and as fcParams in the JSON response. Both must come from the same string.
            fcp.setAppID(authenticationRequest.getHeader().getAppID());
            fcp.setChallenge(authenticationRequest.getChallenge());
            fcp.setFacetID(mFacetId);

            String finalChallengeData = null;
            try {
                finalChallengeData = MessageUtils.toFinalChallenge(fcp);
            } catch (IOException e) {
                AuthenticatorLOG.error(TAG, e);
                // If the final challenge cannot be serialized, the method returns 101 before any
                // native call is made.
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }

            byte[] finalChallenge = finalChallengeData.getBytes();
            byte[] address = mDevice.getAddress().getBytes();
            byte[] deviceID = braceletNative.getDeviceIDByte();

            // Sizes the buffer as a 4-byte command plus five fields, each a 4-byte length followed
            // by its bytes. For example, authData 10, finalChallenge 50, address 17, deviceID 16
            // and cii 20 give 10+8+4+50+4+17+4+16+4+20 = 137 bytes.
            int totalLength = authData.length + 8 + 4 + finalChallenge.length + 4 + address.length + 4 + deviceID.length
                    + 4 + cii.length;
            byte[] message = new byte[totalLength];

            // authCommand;
            byte[] authCommand = ByteUtils.toBytes(Commands.COMMAND_BRACELET_AUTH_UPDATE);
            // The command fills bytes 0 to 3 and the authData length fills bytes 4 to 7, so
            // authData starts at offset 8.
            System.arraycopy(authCommand, 0, message, 0, 4);

            // authData
            byte[] authDataLength = ByteUtils.toBytes(authData.length);
            System.arraycopy(authDataLength, 0, message, 4, 4);
            System.arraycopy(authData, 0, message, 8, authData.length);

            // start is the write offset. Each later field moves it by 4 for its length prefix and
            // then by the field's length, so the fields must be written in this order to match
            // totalLength.
            int start = 8 + authData.length;
            // finalChallenge
            byte[] finalChallengeLengthData = ByteUtils.toBytes(finalChallenge.length);
            System.arraycopy(finalChallengeLengthData, 0, message, start, 4);
            start += 4;
            System.arraycopy(finalChallenge, 0, message, start, finalChallenge.length);

            start += finalChallenge.length;
            // deviceAddress
            byte[] addressLength = ByteUtils.toBytes(address.length);
            System.arraycopy(addressLength, 0, message, start, 4);
            start += 4;
            System.arraycopy(address, 0, message, start, address.length);

            start += address.length;
            // deviceID
            byte[] deviceIDLengthData = ByteUtils.toBytes(deviceID.length);
            System.arraycopy(deviceIDLengthData, 0, message, start, 4);
            start += 4;
            System.arraycopy(deviceID, 0, message, start, deviceID.length);

            start += deviceID.length;
            // cii
            byte[] ciiLenData = ByteUtils.toBytes(cii.length);
            System.arraycopy(ciiLenData, 0, message, start, 4);
            start += 4;
            System.arraycopy(cii, 0, message, start, cii.length);

            // buildResult takes the status from the reply and the data that follows the key block.
            // getKeyFromResult reads the key block from the same reply.
            byte[] result = braceletNative.invokeCmd(message);
            Result alipayResult = BraceletDataUtil.buildResult(result);
            if (alipayResult.getStatus() == 0) {
                // 获取kii
                key = BraceletDataUtil.getKeyFromResult(result);
                OperationHeader header = new OperationHeader();
                header = authenticationRequest.getHeader();

                String response = BraceletDataUtil.makeAuthResponse(header, finalChallengeData, alipayResult);

                // Result 100 is the value BraceletDataUtil.isSuccess checks for. The JSON response
                // rides along under KEY_MESSAGE.
                return BraceletDataUtil.constructResultBundle(getReponseType(), 100, response);

            } else {
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }
        } catch (Exception e) {
            // Any runtime failure, such as malformed JSON or a missing field, ends here as result
            // 101 rather than propagating.
            AuthenticatorLOG.error(BraceletAuthenticateWithUpdate.TAG, e);
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
    }

    /**
     * Drives the whole flow: bracelet authenticate, then the native call, then bracelet authorize.
     * It broadcasts status 3, 4 and 5 as each step is reached. A null cii, a failed native call, a
     * null key or a false authorize result each produce result 101.
     */
    @Override
    protected Bundle doTransaction() {

        // 读取message
        String request = mMessage.getString("KEY_MESSAGE");

        // constrcut request
        Gson gson = new Gson();
        AuthenticationRequest authenticationRequest = gson.fromJson(request, AuthenticationRequest.class);
        String challenge = authenticationRequest.getChallenge();

        // The bracelet receives the MD5 digest of the challenge string, not the challenge itself.
        byte[] challengeData = DigestUtil.MD5(challenge);

        sendStatusChangeBroadcast(3);
        byte[] cii = null;

        // A null return is the only failure signal checked here. The call is repeated exactly once
        // with the same arguments before giving up.
        cii = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService()
                .authenticate(131073, challengeData);

        // retry once
        if (cii == null) {
            cii = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService()
                    .authenticate(131073, challengeData);
        }

        Bundle resultBundle = null;
        if (cii == null) {
            AuthenticatorLOG.error(TAG, "bracelet update cii is null");
            resultBundle = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        } else {
            resultBundle = sendMessageToTee(cii);

            // A native failure bundle is returned unchanged, so authroize is never called and
            // status 4 is never broadcast.
            if (!BraceletDataUtil.isSuccess(resultBundle)) {
                // TEE 中出现错误
                return resultBundle;
            }

            if (key == null) {
                AuthenticatorLOG.error(TAG, "bracelet update kii is null");
                resultBundle = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            } else {
                sendStatusChangeBroadcast(4);
                // getPeripheral depends on the adapter having been initialized and connected. A
                // false return replaces the success bundle with 101.
                boolean result = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService()
                        .authroize(131073, key);

                if (result == false) {
                    resultBundle = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
                } else {
                    // After status 5, the bundle from sendMessageToTee, which carries result 100
                    // and the JSON response, is returned.
                    sendStatusChangeBroadcast(5);
                }
            }
        }
        return resultBundle;

    }

    @Override
    protected int getReponseType() {
        return 9;
    }

}
