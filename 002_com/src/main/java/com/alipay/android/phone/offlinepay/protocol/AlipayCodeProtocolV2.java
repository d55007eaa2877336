package com.alipay.android.phone.offlinepay.protocol;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

/**
 * Alipay offline code, V2 layout: the user info, the hex time, then the ECDSA signature of both
 * made with the card's certificate key. V1 codes are turned into this layout first.
 */
public class AlipayCodeProtocolV2 extends ICodeProtocol {
    /**
     * Curve of the card certificate's key.
     */
    static final String ECC_NAME = "secp256r1";

    @Override
    public String generateCode(String userInfo, String user_certId, String data) {
        // The time goes in before signing, so the signature covers it.
        userInfo = userInfo + getHexTime();
        String signHex = getCryptoJNIResult(CryptoJNI.ecdsaSign(userInfo, user_certId, ECC_NAME));
        return userInfo + signHex;
    }
}
