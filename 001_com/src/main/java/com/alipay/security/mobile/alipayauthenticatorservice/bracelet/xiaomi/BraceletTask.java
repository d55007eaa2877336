/*
 * Runs one bracelet operation off the caller's thread. The constructor resolves the target
 * BluetoothDevice from a MAC address in the message. run then dispatches on KEY_OPERATIONT_TYPE: 2
 * registers, 3 authenticates with a confirm or update variant chosen by the request's update
 * policy, and 4 deregisters. Whatever bundle results, possibly null, is handed to
 * BraceletAdapter.finishAuth at the end of every run.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.fido.message.AuthenticationRequest;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;
import com.google.gson.Gson;

/**
 * 手环任务
 */
public class BraceletTask implements Runnable {

    public static final String BRACELET_MAC_KEY = "bracelet_device_mac";

    private Context mContext;

    private Bundle mMessage;

    private BluetoothDevice mDevice;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BraceletTask(Context context, Bundle message) {
        mContext = context;
        mMessage = message;
        String name = "";
        if (mMessage != null) {
            // For registration the MAC comes straight from KEY_EXTRA_PARAMS; otherwise it comes
            // from the extra params of the parsed authentication request, and a parse failure
            // leaves name empty.
            if (2 == mMessage.getInt("KEY_OPERATIONT_TYPE")) {
                name = mMessage.getString("KEY_EXTRA_PARAMS");
            } else {
                try {
                    String messageJson = mMessage.getString("KEY_MESSAGE");
                    AuthenticationRequest autRequest = (new Gson()).fromJson(messageJson, AuthenticationRequest.class);
                    if (autRequest != null) {
                        name = autRequest.getExtraParams();
                    }
                } catch (Exception e) {
                    AuthenticatorLOG.error("BT", e);
                }
            }
        }

        // mDevice stays null unless name is a non-blank address that checkBluetoothAddress
        // accepts, which is the uppercase colon-separated form.
        if (!CommonUtils.isBlank(name) && BluetoothAdapter.checkBluetoothAddress(name)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            mDevice = adapter.getRemoteDevice(name);
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        Bundle resultBundle = null;
        if (mMessage != null && mContext != null) {
            // getInt yields 0 for a missing key, which lands in the default case and leaves
            // resultBundle null.
            int operationType = mMessage.getInt("KEY_OPERATIONT_TYPE");
            BraceletAuth basic = null;
            try {
                switch (operationType) {
                    case 2:
                        // 注册
                        basic = new BraceletRegister(mContext, mMessage, mDevice);
                        break;
                    case 3:
                        // 认证
                        String messageJson = mMessage.getString("KEY_MESSAGE");
                        AuthenticationRequest autRequest = (new Gson()).fromJson(messageJson, AuthenticationRequest.class);
                        if (autRequest == null) {
                            basic = null;
                            break;
                        }
                        int updPolicy = autRequest.getUpdatePolicy();
                        // Policy 2 selects the update variant; 1 and every other value select the
                        // confirm variant.
                        switch (updPolicy) {
                            case 1:
                                basic = new BraceletAuthenticateWithConfirm(mContext, mMessage, mDevice);
                                break;
                            case 2:
                                basic = new BraceletAuthenticateWithUpdate(mContext, mMessage, mDevice);
                                break;
                            default:
                                basic = new BraceletAuthenticateWithConfirm(mContext, mMessage, mDevice);
                                break;
                        }

                        break;
                    case 4:
                        BraceletDeRegister deRegProcess = new BraceletDeRegister(mContext, mMessage);
                        // Deregistration produces its bundle directly, so basic stays null and
                        // doAuth is skipped.
                        resultBundle = deRegProcess.doDeReg();
                        break;
                    default:

                        break;
                }
                if (basic != null) {
                    resultBundle = basic.doAuth();

                }
            } catch (Exception e) {
                AuthenticatorLOG.error("BT", e);

                // operationType + 6 rebuilds the response type, so register 2 gives 8 and
                // deregister 4 gives 10, matching their getReponseType values, and authenticate 3
                // gives 9.
                resultBundle = BraceletDataUtil.constructResultBundle(operationType + 6, 101);
            }
        }

        // This is reached on every path, including a null message or context, so finishAuth can
        // receive null.
        BraceletAdapter.getInstance(mContext).finishAuth(resultBundle);
    }
}
