/*
 * Builds a deregistration command from a JSON request in the message bundle, sends it to the
 * native adapter and turns the adapter's reply into a result bundle of response type 10. Only the
 * first authenticator's deregistration data is sent. It is URL-safe Base64 decoded into a key ID
 * and placed after a command word and a length word. Status 0 in the parsed reply gives code 100
 * with the status string. Every other path gives code 101, including an empty authenticator list
 * and any exception.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.DeregisterAuthenticator;
import com.alipay.fido.message.DeregisterRequest;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni.BraceletNativeAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.google.gson.Gson;

public class BraceletDeRegister {

    protected static final String TAG = BraceletDeRegister.class.getName();

    protected Context mContext;
    protected Bundle mMessage;

    /**
     * Response type stamped on every bundle this class returns; BraceletTask's fallback of
     * operation type plus 6 gives the same 10 for operation type 4.
     */
    protected int getReponseType() {
        return 10;
    }

    public BraceletDeRegister(Context context, Bundle message) {
        mContext = context;
        mMessage = message;
    }

    public Bundle doDeReg() {
        try {
            String message = mMessage.getString("KEY_MESSAGE");
            Gson gson = new Gson();
            DeregisterRequest request = gson.fromJson(message, DeregisterRequest.class);
            DeregisterAuthenticator[] deregisterAuthenticators = request.getAuthenticators();
            // An empty authenticator array skips this block and falls through to the 101 bundle at
            // the end; a null request or array throws and is caught below.
            if (deregisterAuthenticators.length > 0) {
                byte[] keyID = Base64.decode(deregisterAuthenticators[0].getDeregData(),
                        Base64.URL_SAFE);

                // The command is a four-byte command word, a four-byte length word, then the key
                // ID. A 16-byte key ID gives a 24-byte command with the key ID starting at offset
                // 8.
                byte[] cmd = new byte[keyID.length + 4 + 4];

                /*
                 * 0 - 3 : command
                 */
                byte[] command = ByteUtils.toBytes(Commands.COMMAND_BRACELET_DEREG);
                System.arraycopy(command, 0, cmd, 0, 4);

                /*
                 * 4 - 7 : keyID_length
                 */
                byte[] keyIDLengthBytes = ByteUtils.toBytes((int)keyID.length);
                System.arraycopy(keyIDLengthBytes, 0, cmd, 4, 4);

                /*
                 * 8 - end : keyID
                 */
                System.arraycopy(keyID, 0, cmd, 8, keyID.length);

                BraceletNativeAdapter mAdapter = new BraceletNativeAdapter(mContext);
                Result result = BraceletDataUtil.buildResult(mAdapter.invokeCmd(cmd));

                if (result.getStatus() == 0) {
                    return BraceletDataUtil.constructResultBundle(getReponseType(), 100,
                            result.getStatusString());
                } else {
                    String errorMessage = "bracelet register result not 0, " + result.getStatusString();
                    AuthenticatorLOG.error(TAG, errorMessage);
                    return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
                }
            }
        } catch (Exception e) {
            AuthenticatorLOG.error("DU", e);
        }
        return BraceletDataUtil.constructResultBundle(getReponseType(), 101);
    }
}
