/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. encrypt runs the cipher and then the private encoder. decrypt runs
 * decodeBase64ToBytes, which drives decodeBase64Into and decodeBase64Char, and then the cipher.
 * Both public methods use the string key's default-charset bytes as the AES key and an IV of
 * block-size zero bytes. They log any failure through SdkConfig.logger when it is set and return
 * null instead of throwing.
 */
package com.cmic.sso.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.cmic.sso.sdk.SdkConfig;

public final class AesUtils {
	private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Maps one Base64 character to its 6-bit value. '=' maps to 0 so that padded groups still
	 * combine, and any other character outside the alphabet throws.
	 */
	private static int decodeBase64Char(char c) {
		int value;
		if(c >= 65 && c <= 90) {
			value = c - 65;
		}
		else if(c >= 97 && c <= 122) {
			value = c - 97 + 26;
		}
		else if(c >= 48 && c <= 57) {
			// Digits follow the 52 letters, so '0' (48) gives 48 - 48 + 52 = 52.
			value = c - 48 + 26 + 26;
		}
		else {
			switch(((int)c)) {
				case 43: {
					value = 62;
					break;
				}
				case 47: {
					value = 63;
					break;
				}
				case 61: {
					value = 0;
					break;
				}
				default: {
					throw new RuntimeException(new StringBuilder("unexpected code: ").append(c).toString());
				}
			}
		}

		return value;
	}

	public static String encrypt(String key, String plainText) {
		try {
			// The key must come to 16, 24 or 32 bytes or init throws, which ends in a null result.
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
			return AesUtils.encodeBase64(cipher.doFinal(plainText.getBytes("UTF-8")));
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("AESUtils", "have exception", e);
			}
		}

		return null;
	}

	/**
	 * Packs each 3 bytes into 24 bits and emits four 6-bit characters. For example, 0x4D 0x61 0x6E
	 * gives 0x4D616E, which becomes "TWFu". An empty array gives "".
	 */
	private static String encodeBase64(byte[] data) {
		int length = data.length;
		StringBuffer buffer = new StringBuffer(data.length * 3 / 2);
		int end = length - 3;
		int groupCount = 0;
		int pos = 0;
		while(pos <= end) {
			int bits = ((data[pos] & 255) << 16 | (data[pos + 1] & 255) << 8 | data[pos + 2] & 255);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 18 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 12 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 6 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits & 63]);
			pos += 3;
			// a space is inserted after every 15 encoded groups
			if(groupCount >= 14) {
				buffer.append(" ");
				groupCount = 0;
			}
			else {
				++groupCount;
			}
		}

		// Two leftover bytes give three characters plus one '='.
		if(pos == length + 0 - 2) {
			int bits = (data[pos] & 255) << 16 | (data[pos + 1] & 255) << 8;
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 18 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 12 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 6 & 63]);
			buffer.append("=");
		}
		else if(pos == length + 0 - 1) {
			int bits = (data[pos] & 255) << 16;
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 18 & 63]);
			buffer.append(AesUtils.BASE64_ALPHABET[bits >> 12 & 63]);
			buffer.append("==");
		}

		return buffer.toString();
	}

	/**
	 * Consumes four characters per group and writes up to three bytes. It expects complete groups:
	 * a short final group makes charAt throw, and that error is rethrown unchanged.
	 */
	private static void decodeBase64Into(String text, OutputStream out) {
		try {
			int padding = 61;
			int pos = 0;
			int length = text.length();
			while(true) {
				// skip whitespace and control characters between groups
				if((pos < length) && (text.charAt(pos) <= ' ')) {
					++pos;
					continue;
				}

				if(pos == length) {
					return;
				}

				int bits = (AesUtils.decodeBase64Char(text.charAt(pos)) << 18)
						+ (AesUtils.decodeBase64Char(text.charAt(pos + 1)) << 12)
						+ (AesUtils.decodeBase64Char(text.charAt(pos + 2)) << 6)
						+ AesUtils.decodeBase64Char(text.charAt(pos + 3));
				out.write(bits >> 16 & 255);
				// '=' in the third position means the group held one byte.
				if(text.charAt(pos + 2) == padding) {
					return;
				}

				out.write(bits >> 8 & 255);
				// '=' in the fourth position means the group held two bytes.
				if(text.charAt(pos + 3) == padding) {
					break;
				}

				out.write(bits & 255);
				pos += 4;
			}
		}
		catch(Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Any decoding failure becomes a bare RuntimeException, which decrypt catches and logs before
	 * returning null.
	 */
	private static byte[] decodeBase64ToBytes(String text) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			AesUtils.decodeBase64Into(text, stream);
		}
		catch(Throwable e) {
			throw new RuntimeException();
		}

		byte[] result = stream.toByteArray();
		try {
			stream.close();
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("AESUtils", "have exception", e);
			}
		}

		return result;
	}

	public static String decrypt(String key, String cipherText) {
		try {
			byte[] encrypted = AesUtils.decodeBase64ToBytes(cipherText);
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
			// A wrong key, altered text or bad padding make doFinal throw, so the result is null.
			byte[] decrypted = cipher.doFinal(encrypted);
			return new String(decrypted, "UTF-8");
		}
		catch(Throwable e) {
			if(SdkConfig.logger != null) {
				SdkConfig.logger.error("AESUtils", "have exception", e);
			}
		}

		return null;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/* com.cmic.sso.sdk.util.AesUtils */
