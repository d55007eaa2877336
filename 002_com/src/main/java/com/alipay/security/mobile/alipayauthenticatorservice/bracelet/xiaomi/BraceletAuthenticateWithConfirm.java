/*
 * Authenticates a request with the bracelet and then has the native side confirm it. doTransaction
 * parses the JSON AuthenticationRequest in KEY_MESSAGE, sends the MD5 of its challenge to the
 * bracelet's auth service, retrying once on the same link and once more after a full reconnect,
 * and hands the bracelet's reply to sendMessageToTee. That method packs the auth data, final
 * challenge, device address, native device ID and the reply into one length-prefixed command for
 * BraceletNativeAdapter, turning a zero native status into an auth response Bundle with code 100
 * and anything else into code 101.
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

import java.util.ArrayList;
import java.util.List;

public class BraceletAuthenticateWithConfirm extends BraceletAuth {
    protected static final String TAG = BraceletAuthenticateWithConfirm.class.getName();

    public BraceletAuthenticateWithConfirm(Context context, Bundle message, BluetoothDevice device) {
        super(context, message, device);
    }

    @Override
    protected int getReponseType() {
        // Response type 9 tags every result Bundle this class builds.
        return 9;
    }

    @Override
    protected Bundle doTransaction() {
        

        byte[] response;
        Bundle result = null;

        final String requestMessage = mMessage.getString("KEY_MESSAGE");
        AuthenticationRequest request = new Gson().fromJson(requestMessage,
                AuthenticationRequest.class);
        // Only the MD5 digest of the challenge string goes to the bracelet, not the challenge
        // itself.
        byte[] challenge = DigestUtil.MD5(request.getChallenge());

        // Shadows the inherited APPID with the same value.
        final int APPID = 0x20001;

        sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_WAITING_AUTH);
        response = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService().authenticate(APPID, challenge);

        if(response == null){
            response = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService().authenticate(APPID, challenge);
        }

        // 返回空重连一次
        if(response == null) {
            // Reconnect order is disconnect, re-init the peripheral for mDevice, then connect;
            // connectToBracelet's result is not checked, so a failed reconnect shows up as a null
            // response and code 101.
            disconnectBracelet();
            initialPeripheral();
            connectToBracelet();
            response = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService().authenticate(APPID, challenge);
        }

        if (response == null) {
            result = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            return result;
        }

        result = sendMessageToTee(response);

        if (BraceletDataUtil.isSuccess(result)) {
            // STATUS_INPUT_COMPLETED is broadcast only for a successful native result.
            sendStatusChangeBroadcast(BraceletMessage.StatusCode.STATUS_INPUT_COMPLETED);
        }

        return result;
    }
    
    /**
     * Parses KEY_MESSAGE again to get the auth data and header; a missing field throws and ends in
     * code 101.
     */
    private Bundle sendMessageToTee(byte[] signature) {
        Bundle result = null;

        try {
            byte[] nativeResponse = null;
            BraceletNativeAdapter bna = new BraceletNativeAdapter(mContext);
            String finalChallenge;
            OperationHeader responseHeader;

            List<byte[]> data = new ArrayList<byte[]>();
            String requestMessage = mMessage.getString("KEY_MESSAGE");
            AuthenticationRequest authRequest = new Gson().fromJson(requestMessage,
                    AuthenticationRequest.class);

            // The request's authData is URL-safe Base64 and is sent to the native side decoded.
            byte[] uafAuthData = Base64.decode(authRequest.getAuthData(), Base64.URL_SAFE);

            final FinalChallengeParams params = new FinalChallengeParams();

            params.setAppID(authRequest.getHeader().getAppID());
            params.setChallenge(authRequest.getChallenge());
            params.setFacetID(mFacetId);


            //聚合finalchanllenge
            finalChallenge = MessageUtils.toFinalChallenge(params);
            byte[] finalChallenge2Tee = finalChallenge.getBytes();
            data.add(uafAuthData);
            data.add(finalChallenge2Tee);

            // The address string's bytes are sent, so a 17-character address like
            // "AA:BB:CC:DD:EE:FF" adds 17 bytes.
            byte[] macAddress = mDevice.getAddress().getBytes();
            data.add(macAddress);

            byte[] vendorPubKey = bna.getDeviceIDByte();
            data.add(vendorPubKey);
            data.add(signature);

            // command id, then each item as a 4-byte length followed by its bytes
            int iLen = 4;
            for (int i = 0; i < data.size(); i++) {
                iLen += 4 + data.get(i).length;
            }

            byte[] cmdSendToTA = new byte[iLen];
            System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_BRACELET_AUTH),
                    0, cmdSendToTA, 0, 4);

            // Each item is written as its 4-byte length then its bytes, in list order; the five
            // unrolled copies must match the items counted in iLen.
            int iTmpOffset = 4;
            System.arraycopy(ByteUtils.toBytes(data.get(0).length), 0,
                    cmdSendToTA, iTmpOffset, 4);
            iTmpOffset += 4;

            System.arraycopy(data.get(0), 0, cmdSendToTA, iTmpOffset,
                    data.get(0).length);
            iTmpOffset += data.get(0).length;

            System.arraycopy(ByteUtils.toBytes(data.get(1).length), 0,
                    cmdSendToTA, iTmpOffset, 4);
            iTmpOffset += 4;
            System.arraycopy(data.get(1), 0, cmdSendToTA, iTmpOffset,
                    data.get(1).length);
            iTmpOffset += data.get(1).length;

            System.arraycopy(ByteUtils.toBytes(data.get(2).length), 0,
                    cmdSendToTA, iTmpOffset, 4);
            iTmpOffset += 4;
            System.arraycopy(data.get(2), 0, cmdSendToTA, iTmpOffset,
                    data.get(2).length);
            iTmpOffset += data.get(2).length;

            System.arraycopy(ByteUtils.toBytes(data.get(3).length), 0,
                    cmdSendToTA, iTmpOffset, 4);
            iTmpOffset += 4;
            System.arraycopy(data.get(3), 0, cmdSendToTA, iTmpOffset,
                    data.get(3).length);
            iTmpOffset += data.get(3).length;

            System.arraycopy(ByteUtils.toBytes(data.get(4).length), 0,
                    cmdSendToTA, iTmpOffset, 4);
            iTmpOffset += 4;
            System.arraycopy(data.get(4), 0, cmdSendToTA, iTmpOffset,
                    data.get(4).length);

            nativeResponse = new BraceletNativeAdapter(mContext).invokeCmd(cmdSendToTA);

            final Result resp = BraceletDataUtil.buildResult(nativeResponse);
            // Status 0 from the native result is the only success case.
            if (resp.getStatus() == 0){
                responseHeader = new OperationHeader();

                // requestMessage is reused to hold the response JSON built from the request
                // header, final challenge and native result.
                requestMessage = BraceletDataUtil.makeAuthResponse(authRequest.getHeader(), finalChallenge, resp);
                result = BraceletDataUtil.constructResultBundle(getReponseType(), 100, requestMessage);
            } else {
                AuthenticatorLOG.error(TAG, "bracelet auth TA onResult not 0, "
                        + resp.getStatusString());
                result = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }

        } catch (Throwable e) {
            // Any Throwable, from JSON parsing through the native call, becomes code 101 instead
            // of propagating.
            AuthenticatorLOG.error(TAG, e);
            result = BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }

        return result;

    }

}
