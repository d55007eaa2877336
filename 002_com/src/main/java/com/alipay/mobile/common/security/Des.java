/*
 * DES encryption helpers that keep ciphertext as Base64. Encrypt returns Base64 of the cipher
 * output, and decrypt expects Base64 input. The string and byte-array entry points skip null or
 * empty input and pass the rest to the matching doFinal. Each doFinal call builds a new key and
 * cipher from the password bytes. Any failure inside doFinal is logged and gives null, so callers
 * must handle a null result.
 */
package com.alipay.mobile.common.security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Des {
	/**
	 * Null or empty content is returned unchanged. Other input is Base64-decoded and decrypted,
	 * giving null if any step fails.
	 */
	public static String decrypt(String content, String password) {
		if (!TextUtils.isEmpty(content))
			content = doFinal(Cipher.DECRYPT_MODE, content, password);
		return content;
	}

	/**
	 * Unlike the string overload, null or empty input gives null here, not the input itself.
	 */
	public static byte[] decrypt(byte[] message, String password) {
		byte[] output = null;
		if (null != message && 0 < message.length)
			output = doFinal(Cipher.DECRYPT_MODE, message, password);
		return output;
	}

	public static String doFinal(int mode, String input, String password) {
		String output = null;
		try {
			// The key is the password's bytes in the default charset. A key the DES cipher rejects
			// makes init throw; the catch below turns that into a null result.
			SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
			// The transformation names only the algorithm, so the provider's default mode and
			// padding apply, and both overloads must match them.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(mode, key);
			byte[] temp = null;
			if (mode == Cipher.DECRYPT_MODE)
				/** decrypt, use base64 decode */
				temp = Base64.decode(input, Base64.DEFAULT);
			else
				/** encrypt, use the raw UTF-8 bytes */
				temp = input.getBytes("UTF-8");
			byte[] out = cipher.doFinal(temp);
			// Encrypted text is produced with Base64.DEFAULT, which wraps lines and adds a
			// trailing newline; the decode branch above accepts that same form.
			if (mode == Cipher.DECRYPT_MODE)
				output = new String(out);
			else
				/**
				 * use base64 to transcoding if need to transmit the encrypting
				 * binary data
				 */
				output = Base64.encodeToString(out, Base64.DEFAULT);
		} catch (Exception e) {
			Log.w("Des", "string cipher operation failed", e);
		}
		return output;
	}

	/**
	 * Byte-array version of the same round trip: decrypt reads the message as Base64 ASCII bytes,
	 * and encrypt returns Base64 ASCII bytes, not raw cipher bytes.
	 */
	public static byte[] doFinal(int mode, byte[] message, String password) {
		byte[] output = null;
		try {
			SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(mode, key);
			// When encrypting, the message bytes are used unchanged; only decryption replaces them
			// with the decoded bytes.
			byte[] temp = message;
			if (mode == Cipher.DECRYPT_MODE)
				/** decrypt, use base64 decode */
				temp = Base64.decode(message, Base64.DEFAULT);
			byte[] out = cipher.doFinal(temp);
			output = out;
			if (mode != Cipher.DECRYPT_MODE)
				/**
				 * use base64 to transcoding if need to transmit the encrypting
				 * binary data
				 */
				output = Base64.encode(out, Base64.DEFAULT);
		} catch (Exception e) {
			Log.w("Des", "byte cipher operation failed", e);
		}
		return output;
	}

	/**
	 * For example, encrypt("", key) returns "" without touching the cipher. Non-empty text gives
	 * Base64 ciphertext, or null on failure.
	 */
	public static String encrypt(String content, String password) {
		if (!TextUtils.isEmpty(content))
			content = doFinal(Cipher.ENCRYPT_MODE, content, password);
		return content;
	}

	public static byte[] encrypt(byte[] content, String password) {
		byte[] output = null;
		if ((content != null) && (0 < content.length))
			output = doFinal(Cipher.ENCRYPT_MODE, content, password);
		return output;
	}
}
