/*
 * Runs an update-style authentication with a paired bracelet and returns a result Bundle.
 * doTransaction parses the request JSON from the message Bundle, sends an MD5 of the challenge to
 * the bracelet's auth service and passes the bracelet's reply to sendMessageToTee.
 * sendMessageToTee packs that reply with the request data into one length-prefixed buffer for the
 * native adapter. On native status 0 it stores the returned key and builds the JSON response, and
 * doTransaction then pushes that key back to the bracelet. Status broadcasts 3, 4 and 5 mark the
 * stages reached, and failures become bundles with result 101.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.fido.message.AuthenticationRequest;
import com.alipay.fido.message.ByteUtils;
import com.alipay.fido.message.FinalChallengeParams;
import com.alipay.fido.message.OperationHeader;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni.BraceletNativeAdapter;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Commands;
import com.alipay.security.mobile.alipayauthenticatorservice.message.Result;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.DigestUtil;
import com.alipay.security.mobile.util.MessageUtils;
import com.google.gson.Gson;

import java.io.IOException;

public class BraceletAuthenticateWithUpdate extends BraceletAuth {

	protected static final String TAG = BraceletAuthenticateWithUpdate.class
			.getName();

	/**
	 * Key block from the native reply, set only when its status is 0; doTransaction reads it only
	 * after sendMessageToTee has reported success in the same call.
	 */
	private byte[] key;

	public BraceletAuthenticateWithUpdate(Context context, Bundle message,
			BluetoothDevice device) {
		super(context, message, device);
	}

	/**
	 * Buffer layout is a 4-byte command code, then for each of authData, final-challenge JSON,
	 * device address, device ID and cii a 4-byte length followed by its bytes; e.g. lengths 10,
	 * 50, 17, 8 and 20 give 4+4+10+4+50+4+17+4+8+4+20 = 129 bytes.
	 */
	private Bundle sendMessageToTee(byte[] cii) {
		Bundle result = null;
		try {
			BraceletNativeAdapter adapter = new BraceletNativeAdapter(mContext);
			String authJsonRequest = this.mMessage.getString("KEY_MESSAGE");
			AuthenticationRequest req = new Gson().fromJson(authJsonRequest,
					AuthenticationRequest.class);

			// The request carries authData as URL-safe Base64.
			byte[] authData = Base64.decode(req.getAuthData(),
					Base64.URL_SAFE);

			FinalChallengeParams fClient = new FinalChallengeParams();
			fClient.setAppID(req.getHeader().getAppID());
			fClient.setChallenge(req.getChallenge());
			fClient.setFacetID(mFacetId);
			// The same JSON string goes to the native side and into the response, so both carry
			// identical final-challenge bytes.
			String fcJsonStr = MessageUtils.toFinalChallenge(fClient);

			// Address string bytes in the platform default charset.
			byte[] rii = mDevice.getAddress().getBytes();

			byte[] tiiBuffer = adapter.getDeviceIDByte();

			// The size must match the sum of the copies below; adding a field means changing both.
			byte[] messageBuffer = new byte[4 + 4 + authData.length + 4
					+ fcJsonStr.getBytes().length + 4 + rii.length + 4
					+ tiiBuffer.length + 4 + cii.length];

			int pos = 0;
			System.arraycopy(ByteUtils
					.toBytes(Commands.COMMAND_BRACELET_AUTH_UPDATE), 0,
					messageBuffer, pos, 4);
			pos += 4;

			System.arraycopy(ByteUtils.toBytes(authData.length), 0,
					messageBuffer, pos, 4);
			pos += 4;
			System.arraycopy(authData, 0, messageBuffer, pos, authData.length);
			pos += authData.length;

			System.arraycopy(ByteUtils.toBytes(fcJsonStr.getBytes().length), 0,
					messageBuffer, pos, 4);
			pos += 4;
			System.arraycopy(fcJsonStr.getBytes(), 0, messageBuffer, pos,
					fcJsonStr.getBytes().length);
			pos += fcJsonStr.getBytes().length;

			System.arraycopy(ByteUtils.toBytes(rii.length), 0, messageBuffer,
					pos, 4);
			pos += 4;
			System.arraycopy(rii, 0, messageBuffer, pos, rii.length);
			pos += rii.length;

			System.arraycopy(ByteUtils.toBytes(tiiBuffer.length), 0,
					messageBuffer, pos, 4);
			pos += 4;
			System.arraycopy(tiiBuffer, 0, messageBuffer, pos,
					tiiBuffer.length);
			pos += tiiBuffer.length;

			System.arraycopy(ByteUtils.toBytes(cii.length), 0, messageBuffer,
					pos, 4);
			pos += 4;
			System.arraycopy(cii, 0, messageBuffer, pos, cii.length);

			// The reply is parsed as status, a skipped length-prefixed block and trailing data.
			byte[] tempResult = adapter.invokeCmd(messageBuffer);

			Result decodeResult = BraceletDataUtil.buildResult(tempResult);
			// Status 0 from the native command means success; the key is the block after the
			// status, and the trailing data becomes the signed data in the response.
			if (decodeResult.getStatus() == 0) {
				// Add auth code

				key = BraceletDataUtil.getKeyFromResult(tempResult);

				OperationHeader header = new OperationHeader();

				String jsonResponse = BraceletDataUtil.makeAuthResponse(
						req.getHeader(), fcJsonStr, decodeResult);

				result = BraceletDataUtil.constructResultBundle(
						getReponseType(), 100, jsonResponse);
			} else {
				result = BraceletDataUtil.constructResultBundle(
						getReponseType(), 101);
			}
		} catch (Exception e) {
			// Also takes the IOException that MessageUtils.toFinalChallenge passes on undeclared.
			AuthenticatorLOG.error(TAG, e);
			// Any exception, parse errors included, yields the same 101 failure bundle as a
			// non-zero native status.
			result = BraceletDataUtil.constructResultBundle(
					getReponseType(), 101);
		}

		return result;

	}

	@Override
	protected Bundle doTransaction() {
		Bundle result = null;

		String authJsonRequest = this.mMessage.getString("KEY_MESSAGE");
		AuthenticationRequest req = new Gson().fromJson(authJsonRequest,
				AuthenticationRequest.class);
		// The bracelet gets an MD5 digest of the challenge, while the native side gets the raw
		// challenge inside the final-challenge JSON.
		byte[] challenge = DigestUtil.MD5(req.getChallenge());

		sendStatusChangeBroadcast(3);
		byte[] cii = BraceletConnectorAdapter.getInstance(this.mContext)
				.getPeripheral().getAuthService()
				.authenticate(131073, challenge);

		// A null reply gets exactly one retry before failing.
		if (cii == null) {
			cii = BraceletConnectorAdapter.getInstance(this.mContext)
					.getPeripheral().getAuthService()
					.authenticate(131073, challenge);
		}

		if (cii == null) {
			result = BraceletDataUtil.constructResultBundle(
					getReponseType(), 101);

			AuthenticatorLOG.error(TAG, "bracelet update cii is null");

			return result;
		}

		result = sendMessageToTee(cii);

		// A failure bundle from sendMessageToTee is returned unchanged.
		if (BraceletDataUtil.isSuccess(result) == false) {
			return result;
		}

		if (key == null) {
			AuthenticatorLOG.error(TAG, "bracelet update kii is null");
			result = BraceletDataUtil.constructResultBundle(
					getReponseType(), 101);
			return result;
		}

		// Reached only with a success bundle and a key from this run.
		sendStatusChangeBroadcast(4);

		// If the bracelet refuses the key, the success bundle is replaced by a 101 failure.
		if (BraceletConnectorAdapter.getInstance(mContext).getPeripheral()
				.getAuthService()
				.authroize(131073, key) == false) {
			result = BraceletDataUtil.constructResultBundle(
					getReponseType(), 101);
			return result;
		}

		// On full success the bundle returned is the one from sendMessageToTee, holding result 100
		// and the JSON response.
		sendStatusChangeBroadcast(5);

		return result;
	}

	/**
	 * Written as the operation type of each bundle this class builds.
	 */
	@Override
	protected int getReponseType() {
		return 9;
	}

}
