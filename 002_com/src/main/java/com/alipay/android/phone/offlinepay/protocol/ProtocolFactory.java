/*
 * Maps a protocol name string to a new ICodeProtocol implementation for generating codes.
 * getCodeProtocol tests the name against each private predicate in a fixed order, builds a fresh
 * instance for the first match and logs the choice under TAG. An unknown name ends in an
 * OfflinePayException rather than a null result.
 */
package com.alipay.android.phone.offlinepay.protocol;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.exception.OfflinePayException;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;

public class ProtocolFactory {

	final static String TAG = "offlinecode.unify";

	/**
	 * Matching is exact and case-sensitive. TextUtils.equals treats null as unequal to every
	 * constant, so a null protocol falls through to the exception. No instance is cached between
	 * calls.
	 */
	public static ICodeProtocol getCodeProtocol(String protocol) {
		ICodeProtocol usrProtocolClient = null;
		if (isAlipayProtocolV1(protocol)) {
			LogUtils.info(TAG, "ProtocolFactory::getCodeProtocol > " + "alipay v1.");
			usrProtocolClient = new AlipayCodeProtocolV1();
		} else if (isAlipayProtocolV2(protocol)) {
			LogUtils.info(TAG, "ProtocolFactory::getCodeProtocol > " + "alipay v2.");
			usrProtocolClient = new AlipayCodeProtocolV2();

		} else if (isMotProtocol(protocol)) {
			LogUtils.info(TAG, "ProtocolFactory::getCodeProtocol > " + "trans protocol.");
			usrProtocolClient = new TransportDepCodeProtocol();

		} else if (isThirdPartyProtocol(protocol)){
			LogUtils.info(TAG, "ProtocolFactory::getCodeProtocol > " + "third party protocol.");
			usrProtocolClient = new ThirdPartyCodeProtocolV1();

		} else if(isYctProtocol(protocol)) {
			LogUtils.info(TAG, "ProtocolFactory::getCodeProtocol > " + "yct protocol.");
			usrProtocolClient = new YctCodeProtocol();

		} else {
			// The error carries the illegal-parameters code and a user-facing message asking the
			// user to upgrade the client, with "PAGE" as its display target.
			throw new OfflinePayException(ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.PARAMS_ILLEGAL.getCode(), "暂不支持,请升级支付宝客户端版本", "PAGE"));
		}
		return usrProtocolClient;
	}

	private static boolean isAlipayProtocolV1(String protocol) {
		return TextUtils.equals("ALIPAY_OFFLINE_CERT_V1", protocol);
	}

	private static boolean isAlipayProtocolV2(String protocol) {
		return TextUtils.equals("ALIPAY_OFFLINE_CERT_V2", protocol);
	}

	private static boolean isMotProtocol(String protocol) {
		// Both the double and triple SM2 variants are served by the same implementation.
		return TextUtils.equals("MOT_OFFLINE_CERT_DOUBLE_SM2", protocol)
				|| TextUtils.equals("MOT_OFFLINE_CERT_TRIPLE_SM2", protocol);
	}

	private static boolean isThirdPartyProtocol(String protocol) {
		return TextUtils.equals("THIRD_PARTY_CERT_V1",
				protocol);
	}

	private static boolean isYctProtocol(String protocol) {
		return TextUtils.equals("YCT_OFFLINE_CERT_V1",
				protocol);
	}
}
