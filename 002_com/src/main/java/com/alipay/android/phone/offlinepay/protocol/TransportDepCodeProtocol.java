/*
 * Builds a code by appending a hex time to userInfo, SM2-signing that text with the given
 * certificate, and then appending the signature.
 */
package com.alipay.android.phone.offlinepay.protocol;

import com.alipay.offlinepay.usersslwrapper.CryptoJNI;

public class TransportDepCodeProtocol extends ICodeProtocol {

	/**
	 * 国密SM2计算时的签名模式指示位
	 */
	final static int SIGNMODE = 1;


	private String sm2Sign(String buf, String certId) {
		return getCryptoJNIResult(CryptoJNI.sm2Sign(buf, certId, SIGNMODE));
	}

	@Override
	public String generateCode(String userInfo, String user_certId, String data) {

		userInfo = userInfo + getHexTime();

		String dataHex = sm2Sign(userInfo, user_certId);

		// The output layout is the signed text, then the literal "15", then the signature.
		userInfo = userInfo+"15"+ dataHex;
		return userInfo;
	}
}
