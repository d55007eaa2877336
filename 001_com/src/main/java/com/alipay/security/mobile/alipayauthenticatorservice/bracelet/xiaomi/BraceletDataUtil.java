/*
 * Static helpers that turn native command output and outcome codes into Bundles and JSON.
 * buildResult and getKeyFromResult read one layout: a 4-byte status, a 4-byte length, a block of
 * that length, then trailing data; buildResult keeps the trailing data and getKeyFromResult the
 * block. constructResultBundle and isSuccess share the Bundle keys, with KEY_RESULT 100 meaning
 * success. The two response builders wrap the result data as URL-safe Base64 in an assertion and
 * serialize it with Gson.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.AuthenticationResponse;
import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.OperationHeader;
import com.alipay.fido.message.RegisterResponse;
import com.alipay.fido.message.RegistrationAssertion;
import com.alipay.fido.message.SignAssertion;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.google.gson.Gson;

/**
 * @description：bracelet - data util
 */
public class BraceletDataUtil {

	/**
	 * Decode the result
	 * 
	 * STATUS(4) + LENGTH(4) + SKIPPED(LENGTH) + DATA
	 */
	public static Result buildResult(byte[] resultBuffer) {
		// A null buffer becomes status 101, the code callers use for failure.
		if (resultBuffer == null) {
			return new Result(101, null);
		}

		byte[] uint32 = new byte[4];

		Result result = new Result();

		// skip the status code
		int pos = 4;
		// Buffers shorter than 8 bytes get no data; the status is still read.
		if (resultBuffer.length >= 8) {

			// Uint32 resultLength = 0
			ByteUtils.copy(resultBuffer, pos, uint32.length, uint32, 0);
			pos += 4;

			int length = ByteUtils.toInt(uint32);

			// E.g. a 40-byte buffer with length 16 gives pos 8 and 40-8-16 = 16 data bytes copied
			// from offset 24.
			byte[] data = new byte[resultBuffer.length - pos - length];
			ByteUtils.copy(resultBuffer, pos + length,
					resultBuffer.length - pos - length, data, 0);

			result.setData(data);
		}

		// Uint32 statusCode = 0
		int statusCode = ByteUtils.toInt(resultBuffer);

		// Status comes from the leading four bytes, the ones skipped above.
		result.setStatus(statusCode);

		return result;
	}

	public static Bundle constructResultBundle(int operationType, int result) {
		return BraceletDataUtil.constructResultBundle(operationType, result,
				null);
	}

	public static Bundle constructResultBundle(int operationType, int result,
			String jsonString) {
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_OPERATIONT_TYPE", operationType);
		bundle.putInt("KEY_RESULT", result);
		// A null or empty string adds no KEY_MESSAGE entry.
		if (jsonString != null && jsonString.length() != 0) {
			bundle.putString("KEY_MESSAGE", jsonString);
		}
		return bundle;
	}

	/**
	 * Get key From Result
	 */
	public static byte[] getKeyFromResult(byte[] resultBuffer) {
		if (resultBuffer == null) {
			return null;
		}

		// skip the status code
		int pos = 4;

		byte[] uint32 = new byte[4];

		// Uint32 length = 0
		ByteUtils.copy(resultBuffer, pos, uint32.length, uint32, 0);
		pos += 4;

		int length = ByteUtils.toInt(uint32);

		// The array is always 16 bytes; a different length is only logged.
		byte[] key = new byte[16];

		if (length != 16) {
			AuthenticatorLOG.error("bracelet", "length is not 16");
		}

		ByteUtils.copy(resultBuffer, pos, length, key, 0);

		return key;
	}

	public static boolean isSuccess(Bundle result) {
		// Null, or a bundle without KEY_RESULT (read as 0), counts as failure.
		if (result == null) {
			return false;
		}
		int status = result.getInt("KEY_RESULT");
		if (status == 100) {
			return true;
		}

		return false;
	}

	public static String makeAuthResponse(OperationHeader header,
			String finalChallenge, Result result) {
		AuthenticationResponse response = new AuthenticationResponse();
		response.setHeader(header);
		response.setFcParams(finalChallenge);

		// Needs result data, which buildResult sets only for buffers of at least 8 bytes.
		byte[] signedData = new byte[result.getData().length];

		ByteUtils.copy(result.getData(), 0, result.getData().length,
				signedData, 0);

		SignAssertion signAssertion = new SignAssertion();
		signAssertion.setAaid("");
		signAssertion.setScheme("UAFV1ALI");
		signAssertion.setSignedData(Base64.encodeToString(signedData,
				Base64.URL_SAFE));

		response.setAssertions(new SignAssertion[] { signAssertion });

		Gson gson = new Gson();
		String jsonResponse = gson.toJson(response);

		return jsonResponse;
	}

	public static String makeRegResponse(OperationHeader header,
			String finalChallenge, String ters, Result result) {
		RegisterResponse response = new RegisterResponse();
		response.setHeader(header);
		response.setFcParams(finalChallenge);

		byte[] signedData = new byte[result.getData().length];

		ByteUtils.copy(result.getData(), 0, result.getData().length,
				signedData, 0);

		RegistrationAssertion regAssertion = new RegistrationAssertion();

		// Registration takes its aaid from the ters argument.
		regAssertion.setAaid(ters);
		regAssertion.setScheme("UAFV1ALI");
		regAssertion.setKrd(Base64.encodeToString(signedData, Base64.URL_SAFE));

		response.setAssertions(new RegistrationAssertion[] { regAssertion });

		Gson gson = new Gson();
		String jsonResponse = gson.toJson(response);

		return jsonResponse;
	}
}
