package com.alipay.android.phone.offlinepay.nfc.protocal;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

/**
 * Alipay offline code, V2 layout: the name, the hex time, then the ECDSA signature of both made
 * with the card's key. V1 codes are turned into this layout first.
 */
public class AlipayCodeProtocolV2 extends ICodeProtocol {
    /**
     * Curve of the card certificate's key.
     */
    static final String ECC_NAME = "secp256r1";

    @Override
    public String generateCode(String inputName, String pass) {
        // The signature covers the name plus hex time.
        String code = inputName + getHexTime();
        String sign = getCryptoJNIResult(CryptoJNI.ecdsaSign(code, pass, ECC_NAME));
        return code + sign;
    }
}
