/*
 * Adds the inherited hex time to the input and SM2-signs that string with the password through the
 * native crypto binding. It returns input, then time, then "15", then the signature.
 */
package com.alipay.android.phone.offlinepay.nfc.protocal;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

public class TransportDepCodeProtocol extends ICodeProtocol {

    static final int SIGNMODE = 1;

    private String sm2Sign(String plainStr, String password) {
        String signedData = CryptoJNI.sm2Sign(plainStr, password, SIGNMODE);
        return getCryptoJNIResult(signedData);
    }

    @Override
    public String generateCode(String inputName, String pass) {
        String code = inputName + getHexTime();
        String sign = sm2Sign(code, pass);
        // The signature covers only the input and the time. The "15" marker is added after
        // signing.
        code += "15" + sign;
        return code;
    }

}
