/*
 * Registers a bracelet in two stages driven by doTransaction. It first reads wearable info (device
 * type, feature and model) from the peripheral's auth service. sendMessageToTee then builds a
 * length-prefixed registration message for the native adapter and, on status 0, stores the
 * returned key in a static field. doTransaction launches the UI, broadcasts status 4, asks the
 * bracelet to authorize with that key and broadcasts status 5 on success. The device fields must
 * be filled before sendMessageToTee runs, because they choose the model id that is sent.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.android.hackbyte.ClassVerifier;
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

/**
 * 手环注册 操作类型： 注册
 */
public class BraceletRegister extends BraceletAuth {

    protected static final String TAG = BraceletRegister.class.getName();

    /**
     * Static, so it persists across instances; it is only assigned after a native result with
     * status 0.
     */
    private static byte[] key;
    /**
     * These defaults stay in effect when no wearable info of at least 2 bytes is read: type 1,
     * feature 1 and an empty model, so the AAID is sent as the model id.
     */
    private int deviceType = 1;
    private int deviceFeature = 1;
    private String deviceModel = "";
    private boolean hasDeviceInfo = false;

    public BraceletRegister(Context context, Bundle message, BluetoothDevice device) {
        super(context, message, device);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Expected layout is byte 0 type, byte 1 feature, byte 2 model length, then the model bytes;
     * {1, 2, 3, 'A', 'B', 'C'} gives type 1, feature 2 and model "ABC". A length byte that is
     * negative as a signed byte makes copyOfRange throw, and doTransaction logs and ignores that.
     */
    private void readDeviceInfo(byte[] data) throws UnsupportedEncodingException {
        if (data == null || data.length < 2) {
            return;
        }

        hasDeviceInfo = true;
        deviceType = data[0];
        deviceFeature = data[1];
        if (data.length >= 4) {
            // If the declared length runs past the array end, copyOfRange pads the copy with zero
            // bytes.
            byte[] modleBytes = Arrays.copyOfRange(data, 3, 3 + data[2]);
            deviceModel = new String(modleBytes, "UTF-8");
            // Spaces in the model name are replaced with '#'.
            deviceModel = deviceModel.replace(" ", "#");
        }
    }

    /**
     * 发往TEE进行手环注册
     */
    private Bundle sendMessageToTee() throws UnsupportedEncodingException {
        try {
            BraceletNativeAdapter nativeAdapter = new BraceletNativeAdapter(mContext);

            String regReqJson = mMessage.getString("KEY_MESSAGE");
            RegisterRequest regRequest = (new Gson()).fromJson(regReqJson, RegisterRequest.class);

            byte[] registerData = Base64.decode(regRequest.getRegData(), Base64.URL_SAFE);

            // The final challenge combines the request's app ID and challenge with the facet ID
            // inherited from BraceletAuth; failure to serialize it returns 101 directly.
            FinalChallengeParams finalChallengeParams = new FinalChallengeParams();
            finalChallengeParams.setAppID(regRequest.getHeader().getAppID());
            finalChallengeParams.setChallenge(regRequest.getChallenge());
            finalChallengeParams.setFacetID(mFacetId);
            String finalChallengeJsonStr = null;
            try {
                finalChallengeJsonStr = MessageUtils.toFinalChallenge(finalChallengeParams);
            } catch (Exception e) {
                AuthenticatorLOG.error(TAG, e);
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }
            byte[] finalChallengeJsonBytes = finalChallengeJsonStr.getBytes("UTF-8");

            byte[] aaidBytes = BraceletNativeAdapter.AAID.getBytes("UTF-8");
            // The model id defaults to the AAID bytes and is replaced by the device model only
            // when wearable info was read and the model is not blank.
            byte[] modeidBytes = aaidBytes;
            if (hasDeviceInfo && !CommonUtils.isBlank(deviceModel)) {
                try {
                    modeidBytes = deviceModel.getBytes("UTF-8");
                } catch (Exception e) {
                    modeidBytes = aaidBytes;
                }
            }
            // A null mDevice throws here, and doTransaction's Throwable catch turns that into 101.
            byte[] mac = mDevice.getAddress().getBytes("UTF-8");
            byte[] pairId = nativeAdapter.getDeviceIDByte();

            int registerDataLen = registerData.length;
            int finalChallengeLen = finalChallengeJsonBytes.length;
            int modeidLen = modeidBytes.length;
            int pairIdLen = pairId.length;
            int macLen = mac.length;
            // The total is a 4-byte command plus five fields, each a 4-byte length and its data;
            // 10, 50, 17, 17 and 8 data bytes give 4 + 20 + 102 = 126 bytes.
            int registerMsgLen = 4 + 4 + registerDataLen + 4 + finalChallengeLen + 4 + modeidLen + 4 + macLen + 4
                    + pairIdLen;
            byte[] registerMsg = new byte[registerMsgLen];
            // writePos must advance in the same order as the length sum above, or the copies would
            // overlap or overrun the buffer.
            int writePos = 0;

            /** 注册指令 **/
            System.arraycopy(ByteUtils.toBytes(Commands.COMMAND_BRACELET_REG), 0, registerMsg, writePos, 4);
            writePos += 4;

            /** 注册数据 **/
            System.arraycopy(ByteUtils.toBytes(registerDataLen), 0, registerMsg, writePos, 4);
            writePos += 4;

            System.arraycopy(registerData, 0, registerMsg, writePos, registerDataLen);
            writePos += registerDataLen;

            /** final challenge **/
            System.arraycopy(ByteUtils.toBytes(finalChallengeLen), 0, registerMsg, writePos, 4);
            writePos += 4;

            System.arraycopy(finalChallengeJsonBytes, 0, registerMsg, writePos, finalChallengeLen);
            writePos += finalChallengeLen;

            /** modelname **/
            System.arraycopy(ByteUtils.toBytes(modeidLen), 0, registerMsg, writePos, 4);
            writePos += 4;

            System.arraycopy(modeidBytes, 0, registerMsg, writePos, modeidLen);
            writePos += modeidLen;

            /** devicemac **/
            System.arraycopy(ByteUtils.toBytes(macLen), 0, registerMsg, writePos, 4);
            writePos += 4;

            System.arraycopy(mac, 0, registerMsg, writePos, macLen);
            writePos += macLen;

            /** pairid **/
            System.arraycopy(ByteUtils.toBytes(pairIdLen), 0, registerMsg, writePos, 4);
            writePos += 4;

            // This is the last field, so writePos is not advanced.
            System.arraycopy(pairId, 0, registerMsg, writePos, pairIdLen);

            byte[] resultBytes = nativeAdapter.invokeCmd(registerMsg);
            Result regResult = BraceletDataUtil.buildResult(resultBytes);
            if (regResult.getStatus() == 0) {
                // The key is extracted only on success and is left in the static field for
                // doTransaction's authorization step.
                key = BraceletDataUtil.getKeyFromResult(resultBytes);
                OperationHeader regResultHeader = new OperationHeader();
                String regResponse = BraceletDataUtil.makeRegResponse(regRequest.getHeader(), finalChallengeJsonStr,
                        new String(modeidBytes), regResult);
                return BraceletDataUtil.constructResultBundle(getReponseType(), 100, regResponse);
            } else {
                AuthenticatorLOG.error(TAG, "bracelet register result not 0, " + regResult.getStatusString());
                return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
            }

        } catch (Throwable e) {
            // Rethrowing sends every failure to the Throwable catch in doTransaction, which
            // returns 101.
            throw e;
        }

    }

    /**
     * 1.处理手环公钥 2.密钥缓存 3.认证（发往手环硬件芯片）
     */
    @Override
    protected Bundle doTransaction() {
        // Failing to read wearable info is only logged; registration continues with the default
        // device fields.
        try {
            byte[] wearableInfo = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService()
                    .getWearableInfo();
            readDeviceInfo(wearableInfo);
        } catch (Exception e) {
            AuthenticatorLOG.error("get device info error", e);
        }

        Bundle regResponseBundle;
        boolean isSuccess;
        try {
            regResponseBundle = sendMessageToTee();
            isSuccess = BraceletDataUtil.isSuccess(regResponseBundle);
        } catch (Throwable e) {
            AuthenticatorLOG.error("bracelet register", e);
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }

        if (!isSuccess) {
            // A failed native registration bundle is returned unchanged, with no UI or broadcasts.
            return regResponseBundle;
        }

        // The static key is checked separately because a successful bundle alone does not
        // guarantee it was extracted.
        if (key == null) {
            AuthenticatorLOG.error("bracelet register", "kii is null");
            return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
        }

        // The device feature read earlier is passed to the activity, and status 4 is broadcast
        // before the bracelet is asked to authorize.
        UIUtil.startFPActivity(mContext, deviceFeature, 2);
        sendStatusChangeBroadcast(4);

        boolean regStatus = BraceletConnectorAdapter.getInstance(mContext).getPeripheral().getAuthService()
                .authroize(2 << 16 | 1, key);
        if (!regStatus) {
            // Bracelet-side failure returns 113, and status 5 is not broadcast.
            return BraceletDataUtil.constructResultBundle(getReponseType(), 113);
            // 注册失败
        }

        sendStatusChangeBroadcast(5);
        return regResponseBundle;
    }

    @Override
    protected int getReponseType() {

        // 8 matches the operationType + 6 mapping that BraceletTask uses for registration errors.
        return 8;
    }

}
