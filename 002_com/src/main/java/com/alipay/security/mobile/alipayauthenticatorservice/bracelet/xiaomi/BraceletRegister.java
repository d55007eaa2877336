/*
 * Registers a bracelet in three steps. It reads the wearable's info, sends a framed registration
 * command to the native adapter, and on success asks the bracelet to authorize the returned key.
 * doTransaction first calls readDeviceInfo, whose device model may replace the AAID.
 * sendMessageToTee then builds the command from the JSON request, the final challenge, the AAID or
 * model, the device MAC and the adapter's device ID, and stores the key from a status-0 reply in
 * the static key field. doTransaction then opens the fingerprint screen, broadcasts status 4 and
 * calls authroize with that key.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.FinalChallengeParams;
import com.alipay.fido.message.OperationHeader;
import com.alipay.fido.message.RegisterRequest;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni.BraceletNativeAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.ui.UIUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;
import com.alipay.security.mobile.util.MessageUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class BraceletRegister extends BraceletAuth {

    protected static final String TAG = BraceletRegister.class.getName();
    /**
     * Device info defaults, kept when the wearable info is missing, shorter than two bytes, or
     * fails to read.
     */
    private int deviceType = 1;
    private int deviceFeature = 1;
    private String deviceModel = "";

    public BraceletRegister(Context context, Bundle message, BluetoothDevice device) {
        super(context, message, device);
    }

    @Override
    protected int getReponseType() {
        return 8;
    }

    /**
     * Set once at least two bytes of wearable info arrive; the model replaces the AAID only when
     * this is true and the model is not blank.
     */
    private boolean hasDeviceInfo = false;

    /**
     * Layout is byte 0 type, byte 1 feature, byte 2 model length, then the model bytes. For [1, 2,
     * 3, 'A', ' ', 'B'] this gives type 1, feature 2 and model "A#B", because spaces become '#'.
     * With only two or three bytes the model stays empty, so the AAID constant is sent.
     */
    private void readDeviceInfo(byte[] byteDeviceInfo) throws UnsupportedEncodingException {
        if (byteDeviceInfo != null && byteDeviceInfo.length >= 2) {
            hasDeviceInfo = true;
            deviceType = byteDeviceInfo[0];
            deviceFeature = byteDeviceInfo[1];

            if (byteDeviceInfo.length >= 4) {

                byte byteModelLength = byteDeviceInfo[2];
                byte[] byteModelIdentify = Arrays.copyOfRange(byteDeviceInfo, 3,
                        byteModelLength + 3);
                deviceModel = new String(byteModelIdentify, "UTF-8");
                deviceModel = deviceModel.replace(" ", "#");
            }
        }
    }

    /**
     * Static, so shared by every instance; written only when the native reply has status 0, and
     * read by doTransaction for the authorize call.
     */
    private static byte[] key;

    /**
     * Returns code 100 with the registration response when the native status is 0. Returns code
     * 101 when the status is not 0 or when the final challenge can't be built. Parsing and
     * encoding failures propagate to doTransaction.
     */
    private Bundle sendMessageToTee() throws UnsupportedEncodingException {
        Bundle bundle = null;
        BraceletNativeAdapter mAdapter = new BraceletNativeAdapter(mContext);

        /*
         * regData
         */
        String regMessage = mMessage.getString("KEY_MESSAGE");
        Gson gson = new Gson();
        RegisterRequest request = gson.fromJson(regMessage, RegisterRequest.class);
        byte[] regData = Base64.decode(request.getRegData(), Base64.URL_SAFE);

        /*
         * regData_length
         */
        byte[] regDataLengthBytes = ByteUtils.toBytes((int)regData.length);

        /*
         * challenge and challenge_length
         */
        FinalChallengeParams params = new FinalChallengeParams();
        // The app ID and challenge from the request and the facet ID from the parent class make up
        // the final challenge; the same string is sent to the adapter and put in the response.
        params.setAppID(request.getHeader().getAppID());
        params.setChallenge(request.getChallenge());
        params.setFacetID(mFacetId);
        String finalChallenge = null;
        try {
            finalChallenge = MessageUtils.toFinalChallenge(params);
        } catch (IOException e1) {
            AuthenticatorLOG.error(TAG, e1);
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }
        byte[] challengeBytes = finalChallenge.getBytes("UTF-8");
        byte[] challengeLengthBytes = ByteUtils.toBytes((int)challengeBytes.length);
        /*
         * aaid and aaid_length; the device model replaces the AAID when known
         */
        byte[] aaidBytes = BraceletNativeAdapter.AAID.getBytes("UTF-8");

        if (hasDeviceInfo
                && !CommonUtils.isBlank(deviceModel)) {
            try {
                aaidBytes = deviceModel.getBytes("UTF-8");
            } catch (Exception e) {
            }
        }

        byte[] aaidLengthBytes = ByteUtils.toBytes((int)aaidBytes.length);
        // mDevice is null when BraceletTask found no valid MAC; this call then throws, and
        // doTransaction turns that into code 101.
        byte[] deviceMacBytes = mDevice.getAddress().getBytes("UTF-8");
        byte[] deviceMacLengthBytes = ByteUtils.toBytes(deviceMacBytes.length);

        byte[] deviceID = mAdapter.getDeviceIDByte();
        /*
         * 4 : command
         * 4 : regData_length
         * X : regData
         * 4 : challenge_length
         * X : challenge
         * 4 : aaid_length
         * X : aaid
         * 4 : device_mac_length
         * X : device_mac
         * 4 : device_ID_length
         * X : device_ID
         */
        int all_length = 4 + 4 + regData.length + 4 + challengeBytes.length + 4 + aaidBytes.length
                + 4 + deviceMacBytes.length + 4 + deviceID.length;

        // After the four-byte command word, each field is a four-byte length word followed by its
        // bytes. With regData 10, challenge 50, AAID 9, MAC 17 and device ID 8 bytes, the total is
        // 118 and the challenge bytes start at offset 22.
        byte[] cmd = new byte[all_length];

        /*
         * 0 - 3: command
         */
        byte[] command = ByteUtils.toBytes(Commands.COMMAND_BRACELET_REG);
        System.arraycopy(command, 0, cmd, 0, 4);

        /*
         * 4 - 7: regData_length
         */
        byte[] regString = regDataLengthBytes;
        System.arraycopy(regString, 0, cmd, 4, 4);

        /*
         * regData
         */
        System.arraycopy(regData, 0, cmd, 8, regData.length);

        /*
         * challenge_length
         */
        System.arraycopy(challengeLengthBytes, 0, cmd, 8 + regData.length, 4);

        /*
         * challenge
         */
        System.arraycopy(challengeBytes, 0, cmd, 8 + regData.length + 4, challengeBytes.length);

        /*
         * aaid_length
         */
        System.arraycopy(aaidLengthBytes, 0, cmd, 8 + regData.length + 4 + challengeBytes.length, 4);

        /*
         * aaid
         */
        System.arraycopy(aaidBytes, 0, cmd, 8 + regData.length + 4 + challengeBytes.length + 4, aaidBytes.length);

        /*
         * device_mac_length
         */
        System.arraycopy(deviceMacLengthBytes, 0, cmd, 8 + regData.length + 4 + challengeBytes.length + 4 + aaidBytes.length, 4);

        /*
         * device_mac
         */
        System.arraycopy(deviceMacBytes, 0, cmd, 8 + regData.length + 4 + challengeBytes.length + 4 + aaidBytes.length + 4, deviceMacBytes.length);

        /*
         * device_ID_length
         */
        byte[] deviceIDLengthBytes = ByteUtils.toBytes((int)deviceID.length);
        System.arraycopy(deviceIDLengthBytes, 0, cmd, 8 + regData.length + 4 + challengeBytes.length + 4 + aaidBytes.length + 4 + deviceMacBytes.length, 4);

        /*
         * device_ID
         */
        System.arraycopy(deviceID, 0, cmd, 8 + regData.length + 4 + challengeBytes.length + 4 + aaidBytes.length + 4 + deviceMacBytes.length + 4, deviceID.length);

        byte[] mResult = mAdapter.invokeCmd(cmd);
        Result result = BraceletDataUtil.buildResult(mResult);

        if (result.getStatus() == 0) {
            // The key is read from the raw reply rather than the parsed Result. The AAID bytes
            // that were sent, whether the constant or the model, go into the response.
            key = BraceletDataUtil.getKeyFromResult(mResult);
            OperationHeader header = new OperationHeader();
            String regResponse = BraceletDataUtil.makeRegResponse(request.getHeader(), finalChallenge,
                    new String(aaidBytes), result);
            AuthenticatorLOG.debug(TAG, "reg_response: " + regResponse);
            bundle = BraceletDataUtil.constructResultBundle(getReponseType(),
                    100, regResponse);
        } else {
            String errorMessage = "bracelet register result not 0, " + result.getStatusString();
            AuthenticatorLOG.error(TAG, errorMessage);
            bundle = BraceletDataUtil.constructResultBundle(getReponseType(),
                    101);
        }
        return bundle;
    }

    @Override
    protected Bundle doTransaction() {
        try {
            readDeviceInfo(BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
                    .getAuthService().getWearableInfo());
        } catch (Exception e) {
            AuthenticatorLOG.error("get device info error", e);
        }
        Bundle bundle;
        boolean success;
        try {
            bundle = sendMessageToTee();
            success = BraceletDataUtil.isSuccess(bundle);
        } catch (Throwable e) {
            AuthenticatorLOG.error("bracelet register", e);
            return BraceletDataUtil.constructResultBundle(getReponseType(),
                    101);
        }
        if (success) {// 设备认证通过
            // key is assigned in sendMessageToTee's status-0 branch; if it is still null here,
            // code 101 replaces the success bundle.
            if (key == null) {
                AuthenticatorLOG.error("bracelet register", "kii is null");
                bundle = BraceletDataUtil.constructResultBundle(getReponseType(),
                                101);
            } else {

                // The fingerprint screen is started with the device feature from the wearable
                // info, or 1 by default, and the status 4 broadcast goes out before the authorize
                // call.
                UIUtil.startFPActivity(
                        mContext,
                        deviceFeature,
                        2);
                sendStatusChangeBroadcast(4);

                // ask the bracelet to authorize the key by fingerprint
                boolean auth = BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
                        .getAuthService()
                        .authroize(131073, key);

                // A refused authorization replaces the registration response with code 113; an
                // accepted one keeps the response and broadcasts status 5.
                if (!auth)
                    bundle = BraceletDataUtil.constructResultBundle(getReponseType(),
                            113);
                else
                    sendStatusChangeBroadcast(5);
            }
        }
        return bundle;
    }
}
