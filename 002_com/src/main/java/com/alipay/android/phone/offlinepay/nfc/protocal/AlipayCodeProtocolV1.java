/*
 * Turns a V1 input into V2 form and passes it to the V2 generator. For example, "xyABrest" becomes
 * "0101ABrest". Input shorter than four characters makes substring throw.
 */
package com.alipay.android.phone.offlinepay.nfc.protocal;

public class AlipayCodeProtocolV1 extends ICodeProtocol {

    @Override
    public String generateCode(String inputName, String pass) {
        String code = inputName.substring(2, 4);
        code = "0101" + code;
        String sid = inputName.substring(4, inputName.length());
        code += sid;
        return (new AlipayCodeProtocolV2()).generateCode(code, pass);
    }
}
