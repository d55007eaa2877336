/*
 * Static crypto helpers: AES-128 CBC encryption and decryption with hex strings via ByteFormat,
 * RSA PKCS#1 encryption under a Base64 X.509 public key, a hand-written SHA-1 digest, HMAC-SHA1
 * built on that digest, and random letter/digit strings. getHmacSHA1 turns key and message into
 * UTF-8 bytes with getBytes and builds inner and outer pads. It joins each pad to its data with
 * concatPadAndMessage and hashes the result with getDigestOfBytes, which in turn uses rotateLeft.
 * encryptByRsa parses the key text with getPublicKey and hands it to encrypt. The SHA-1 start
 * words are copied on each call, so calls share no changing state.
 */
package com.ali.user.mobile.register.carrier.utils;

import com.ali.user.mobile.log.AliUserLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密相关工具类 <br>
 * 
 */
public class EncryptUtils {


	/**
	 * 核心算法 向左循环移位<br>
	 * num向左移位len位
	 * 
	 * @param num
	 * @param len
	 * @return
	 */
	private static int rotateLeft(int num, int len) {
		// Rotates the 32 bits of num left by len; the unsigned >>> brings the bits pushed out at
		// the top back in at the bottom with no sign fill. Called with len 1, 5 and 30, e.g.
		// rotateLeft(0x80000001, 1) gives 0x00000003.
		return (num << len) | (num >>> (32 - len));
	}

	/**
	 * 核心算法 拼接64字节的填充块与信息区<br>
	 * 
	 * @param pad
	 * @param data
	 * @return
	 */
	private static byte[] concatPadAndMessage(byte[] pad, byte[] data) {
		// Only the first 64 bytes of pad are read, so pad must hold at least 64; a 20-byte data
		// array gives an 84-byte result, as in the outer HMAC step.
		byte[] message = new byte[data.length + 64];
		for (int i = 0; i < 64; i++) {
			message[i] = pad[i];
		}
		for (int i = 0; i < data.length; i++) {
			message[i + 64] = data[i];
		}
		return message;
	}

	/**
	 * AES 128 解密
	 * 
	 * @param Ciphertext
	 *            16进制形式的密文
	 * @param sKey
	 *            密钥，必须长度为16位
	 * @return
	 */
	public static String decryptByAes(String Ciphertext, String sKey){
		try {
			// A null or wrong-length key and any failure below are logged and return null, so
			// callers must check for null rather than catch.
			if (null == sKey) {
				AliUserLog.d("EncryptUtils", "Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if (sKey.length() != 16) {
				AliUserLog.d("EncryptUtils", "Key长度不是16位");
				return null;
			}
			// The key bytes come from the platform default charset and are used directly as the
			// AES key.
			byte[] raw = sKey.getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// "算法/模式/补码方式"
			// Fixed IV built from the bytes of sixteen '0' characters; encryptByAes uses the same
			// IV and mode, so text it produces decrypts here with the same key.
			IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			// 16进制密文转成字节
			byte[] encrypted1 = ByteFormat.hexToBytes(Ciphertext);
			try {
				// A wrong key or damaged hex makes the padding check fail here, which gives null
				// rather than an exception.
				byte[] original = cipher.doFinal(encrypted1);
				String originalString = new String(original);
				return originalString;
			} catch (Exception e) {
				AliUserLog.w("EncryptUtils", e);
				return null;
			}
		} catch (Throwable e) {
			AliUserLog.w("EncryptUtils", e);
			return null;
		}
	}



	// SHA1 初始常量值
	private final static int[]         sha1InitState      = new int[] {
			0x67452301,
			0xEFCDAB89,
			0x98BADCFE,
			0x10325476,
	0xC3D2E1F0 }      ;

	// RSA Cipher Padding
	private static String rsaTransformation = "RSA/ECB/PKCS1Padding";

	
	/**
	 * 加密
	 * 
	 * @param publicKey
	 * @param srcBytes
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(RSAPublicKey publicKey, byte[] srcBytes)
			throws Exception {
		// A null key throws. A missing padding scheme is logged and returns null, while other
		// cipher failures become a plain Exception with a message, so callers can see both
		// outcomes.
		if (publicKey != null) {
			// Cipher负责完成加密或解密工作，基于RSA
			try {
				Cipher cipher = Cipher.getInstance(rsaTransformation);
				// 根据公钥，对Cipher对象进行初始化
				cipher.init(Cipher.ENCRYPT_MODE, publicKey);
				// PKCS#1 padding limits one call to the key modulus length less 11 bytes, e.g. 117
				// bytes for a 1024-bit key; longer input raises IllegalBlockSizeException, which
				// is rethrown below.
				return cipher.doFinal(srcBytes);
			} catch (NoSuchAlgorithmException e) {
				throw new Exception("无此加密算法");
			} catch (NoSuchPaddingException e) {
				AliUserLog.e("EncryptUtils", "encrypt error", e);
				return null;
			} catch (InvalidKeyException e) {
				throw new Exception("加密公钥非法,请检查");
			} catch (IllegalBlockSizeException e) {
				throw new Exception("明文长度非法");
			} catch (BadPaddingException e) {
				throw new Exception("明文数据已损坏");
			}
		} else {
			throw new Exception("加密公钥为空, 请设置");
		}
	}

	
	/**
	 * AES加密
	 *
	 * @param content
	 *            String
	 * @param sKey
	 *            String
	 * @return String
	 */
	public static String encryptByAes(String content, String sKey) {

		try {
			// No null or length check here: a null argument throws NullPointerException, which
			// none of the catches handle, so it reaches the caller; a key that is not a valid AES
			// length is logged and gives null.
			IvParameterSpec zeroIv = new IvParameterSpec("0000000000000000".getBytes());
			SecretKeySpec skey = new SecretKeySpec(sKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] byteContent = content.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, skey,zeroIv);// 初始化
			byte[] result = cipher.doFinal(byteContent);
			// The ciphertext length is the UTF-8 length rounded up to the next multiple of 16, and
			// an exact multiple gains a full padding block, so 16 input bytes give 32.
			return ByteFormat.bytesToHexString(result); // 加密

		} catch (NoSuchPaddingException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		} catch (NoSuchAlgorithmException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		} catch (UnsupportedEncodingException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		} catch (InvalidKeyException e) {
			AliUserLog.w("EncryptUtils", "InvalidKeyException", e);
		} catch (IllegalBlockSizeException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		} catch (BadPaddingException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		} catch (InvalidAlgorithmParameterException e) {
			AliUserLog.w("EncryptUtils", "encryptByAes", e);
		}

		return null;
	}

	
	/**
	 * rsa加密
	 *
	 * @param content
	 *
	 * @return String
	 */
	public static String encryptByRsa(String content, String rsaPublicKey) {
		String decryptString = null;
		try {
			// Any Throwable from parsing the key, encrypting or hex conversion is logged, and the
			// method returns null.
			RSAPublicKey publicKey = (RSAPublicKey) getPublicKey(rsaPublicKey);
			// Content bytes use the platform default charset, not UTF-8.
			byte[] pubKeyEncryptBT = encrypt(publicKey, content.getBytes());
			decryptString = ByteFormat.toHex(pubKeyEncryptBT);
		} catch (Throwable e) {
			AliUserLog.e("EncryptUtils", "encryptByRsa error", e);
		}
		return decryptString;
	}


	/**
	 * 将字符串转成 数组<br>
	 * 
	 * @param message
	 * @return
	 */
	public static byte[] getBytes(String message) {
		byte[] bytes = new byte[0];
		try {
			// A null message throws inside the try, so the result is an empty array; getHmacSHA1
			// therefore treats a null key or message as empty.
			bytes = message.getBytes("UTF-8");
		} catch (Exception e) {
			AliUserLog.d("EncryptUtils", "getBytes error");
		} 
		return bytes;
	}

	
	/**
	 * 生成摘要<br>
	 * 
	 * @param message
	 *            数据
	 * @return sha1摘要
	 */
	public static byte[] getDigestOfBytes(byte[] message) {
		// SHA1 Buffer
		int[] sha1State = new int[5];
		// SHA1 消息处理过程变量
		int[] messageSchedule = new int[80];
		// Works on a copy so the shared start words are never changed between calls.
		System.arraycopy(sha1InitState, 0, sha1State, 0, sha1InitState.length);

		// 原来的message大小
		int length = message.length;

		// 预处理 补充成位长度为512的k倍
		// 除64取余
		int k = length % 64;
		int tempMLength;
		// Picks the padded length so that one 0x80 byte, k zero bytes and an 8-byte bit length end
		// on a 64-byte boundary. Length 3 gives 64 bytes with 52 zeros; length 56 gives 128 with
		// 63 zeros; length 60 gives 128 with 59 zeros.
		if (k < 56) {
			tempMLength = length - k + 64;
			k = 55 - k;
		} else if (k == 56) {
			tempMLength = length + 8 + 64;
			k = 63;
		} else {
			tempMLength = length + 64 - k + 64;
			k = 63 - k + 56;
		}

		byte[] tempMessage = new byte[tempMLength];
		System.arraycopy(message, 0, tempMessage, 0, length);

		int index = length;
		// -128 is the byte 0x80, a single 1 bit right after the message.
		tempMessage[index++] = -128;
		/** 补上 128 这是个特殊的位 */

		// 补0
		for (int i = 0; i < k; i++) {
			tempMessage[index++] = 0;
		}

		// Computed as a long so that messages over 2^28 bytes don't overflow int when counted in
		// bits.
		long l = (long) length * 8; /** 原文件位长度 */

		// 按大端序写入8字节的位长度
		tempMessage[index++] = (byte) (l >> 56);
		tempMessage[index++] = (byte) ((l >> 48) & 0xFF);
		tempMessage[index++] = (byte) ((l >> 40) & 0xFF);
		tempMessage[index++] = (byte) ((l >> 32) & 0xFF);
		tempMessage[index++] = (byte) ((l >> 24) & 0xFF);
		tempMessage[index++] = (byte) ((l >> 16) & 0xFF);
		tempMessage[index++] = (byte) ((l >> 8) & 0xFF);
		tempMessage[index++] = (byte) (l & 0xFF);

		// 分割成512位的block
		int blockNumber = tempMessage.length / 64;
		// Each 64-byte block updates sha1State in turn, so the blocks must be processed in order.
		for (int i = 0; i < blockNumber; i++) {

			// 1.分组信息
			for (int j = 0; j < 16; j++) {
				// Reads four bytes big-endian into each of the first 16 schedule words; & 0xFF
				// stops negative bytes from sign-extending over the higher bits.
				int offset = i * 64 + j * 4;
				// 2.扩展信息
				// 前16个字，每个字等于信息分组的一个字
				messageSchedule[j] = ((tempMessage[offset] & 0xFF) << 24) | ((tempMessage[offset + 1] & 0xFF) << 16) | ((tempMessage[offset + 2] & 0xFF) << 8)
						| ((tempMessage[offset + 3] & 0xFF));

			}
			// 信息分组的前16个字，不能覆盖其他的字
			// swt > 15 为其他的字
			// 下面的字 = (前一个字xor后8个字的某一个字xor后14个字的某一个字xor后16个字的某一个字)向左循环1位
			for (int swt = 16; swt <= 79; swt++) {
				// 信息扩展算法的核心
				messageSchedule[swt] = rotateLeft((messageSchedule[swt - 3] ^ messageSchedule[swt - 8] ^ messageSchedule[swt - 14] ^ messageSchedule[swt - 16]), 1);
			}
			// Java int addition wraps modulo 2^32, which every sum in the 80 steps below relies
			// on.
			int a, b, c, d, e, f;

			/** 注意 buffer[i] 是一个 int32 的数，包含4个byte */
			a = sha1State[0];
			b = sha1State[1];
			c = sha1State[2];
			d = sha1State[3];
			e = sha1State[4];
			for (int swt = 0; swt <= 79; swt++) {

				// case 1
				int sftTemp = 5;
				int sftTemp2 = 30;
				int valueTemp = rotateLeft(a, sftTemp);
				// Each 20-step range of swt uses its own mixing function of b, c and d and its own
				// added constant.
				if (0 <= swt && swt <= 19) {
					// f = (b AND c) OR ((NOT b) AND d)
					f = ((b & c) | ((~b) & d));
					f = f + valueTemp + e + messageSchedule[swt] + 1518500249;

				} else if (20 <= swt && swt <= 39) {
					// f = b XOR c XOR d
					f = (b ^ c ^ d);
					f = f + valueTemp + e + messageSchedule[swt] + 1859775393;

				} else if (40 <= swt && swt <= 59) {
					// f = (b AND c) OR (b AND d) OR (c AND d)
					f = ((b & c) | (b & d) | (c & d));
					f = f + valueTemp + e + messageSchedule[swt] + (-1894007588);
				} else {
					// f = b XOR c XOR d
					f = (b ^ c ^ d);
					f = f + valueTemp + e + messageSchedule[swt] + (-899497514);
				}

				// Shifts the working words down one place: c takes b rotated left by 30, and a
				// takes the step's sum.
				e = d;
				d = c;
				c = rotateLeft(b, sftTemp2);
				b = a;
				a = f;
				// A,B,C,D,E核心算法完毕

			}

			// Adding the block's result to the state, rather than replacing it, chains each block
			// to the ones before it.
			sha1State[0] = sha1State[0] + a;

			sha1State[1] = sha1State[1] + b;

			sha1State[2] = sha1State[2] + c;

			sha1State[3] = sha1State[3] + d;

			sha1State[4] = sha1State[4] + e;

			for (int j = 0; j < messageSchedule.length; j++) {
				messageSchedule[j] = 0;
			}

		}
		// Writes the five state words big-endian into 20 bytes, the digest length.
		byte[] byteState = new byte[20];
		for (int i = 0; i < sha1State.length; i++) {
			byteState[i * 4] = (byte) (sha1State[i] >>> 24);
			byteState[i * 4 + 1] = (byte) (sha1State[i] >>> 16);
			byteState[i * 4 + 2] = (byte) (sha1State[i] >>> 8);
			byteState[i * 4 + 3] = (byte) (sha1State[i]);
		}

		return byteState;
	}

	/**
	 * 获取签名<br>
	 * 
	 * @param message
	 * @param key
	 * @return
	 */
	public static String getHmacSHA1(String message, String key) {
		// block64 starts all zero, so a short key is right-padded with zeros, and a long key
		// hashed to 20 bytes leaves bytes 20 to 63 zero.
		byte[] block64 = new byte[64];
		byte[] k_ipad = new byte[64];
		byte[] k_opad = new byte[64];

		byte[] byteKey = getBytes(key);
		int blen = byteKey.length;

		// Keys over 64 bytes are replaced by their 20-byte digest, e.g. a 100-byte key fills only
		// block64[0..19].
		if (blen > 64) {
			byteKey = getDigestOfBytes(byteKey);
			for (int i = 0; i < byteKey.length; i++) {
				block64[i] = byteKey[i];
			}
		} else {
			for (int i = 0; i < byteKey.length; i++) {
				block64[i] = byteKey[i];
			}
		}

		/** 以下为填充密钥 */
		if (blen < 64) {
			for (int i = blen; i < 64; i++) {
				block64[i] = 0;
			}
		}
		// K = K xor Ipad;

		for (int i = 0; i < block64.length; i++) {
			// XOR with 0x36 and with 0x5C gives distinct inner and outer pads from the same key
			// block.
			k_ipad[i] = (byte) (block64[i] ^ (byte) (0x36));
		}
		for (int i = 0; i < block64.length; i++) {
			k_opad[i] = (byte) (block64[i] ^ (byte) (0x5C));
		}
		byte[] byteMessage = getBytes(message);
		byte[] key_ipad_message = concatPadAndMessage(k_ipad, byteMessage);

		// Inner hash over ipad plus message, then an outer hash over opad plus the 20-byte inner
		// digest (84 bytes); the outer digest is returned as hex.
		byte[] first_mac = getDigestOfBytes(key_ipad_message);
		byte[] key_opad_first_mac = concatPadAndMessage(k_opad, first_mac);
		byte[] second_mac = getDigestOfBytes(key_opad_first_mac);

		return ByteFormat.bytesToHexString(second_mac);
	}

	
	/**
	 * 得到公钥对象
	 * 
	 * @param publicKeyText
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	public static PublicKey getPublicKey(String publicKeyText)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// base64编码的公钥
		byte[] decoded = Base64Utils.decode(publicKeyText);
		// Expects Base64 of an X.509-encoded key; a bad encoding makes generatePublic throw
		// InvalidKeySpecException, and the cast needs the result to be an RSA key.
		RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(decoded));
		return pubKey;
	}
	
	
	/**
	 * 生成随机字符串
	 *
	 * @param length
	 *            字符串长度
	 * @return
	 */
	public static String getRandomStr(int length) {
		// Each character is an even choice between letter and digit. Letters add 0 to 25 to 65
		// ('A') or 97 ('a'), so the output holds only A-Z, a-z and 0-9. A length of zero or less
		// returns an empty string.
		String returnStr = "";
		Random rand = new Random();

		for (int i = 0; i < length; i++) {
			int randNum = rand.nextInt(2) % 2 == 0 ? 1 : 2;
			String strOrNum = "";
			if (randNum == 1) {
				strOrNum = "char";
			} else if (randNum == 2) {
				strOrNum = "num";
			}
			if (strOrNum.equalsIgnoreCase("char")) {
				int letterOffset = rand.nextInt(26);
				int temp = rand.nextInt(2) % 2 == 0 ? 65 : 97;
				returnStr += (char) (temp + letterOffset);
			} else if (strOrNum.equalsIgnoreCase("num")) {
				returnStr += String.valueOf(rand.nextInt(10));
			}

		}
		return returnStr;
	}
	
	

	

	
	/**
	 * Base64 X.509 public key text in the form getPublicKey parses; encryptByRsa takes such text
	 * as its second argument.
	 */
	public static final String sRsaKey_Online = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5se07mkN71qsSJHjZ2Z0+Z+4LlLvf2sz7Md38VAa3EmAOvI7vZp3hbAxicL724ylcmisTPtZQhT/9C+25AELqy9PN9JmzKpwoVTUoJvxG4BoyT49+gGVl6s6zo1byNoHUzTfkmRfmC9MC53HvG8GwKP5xtcdptFjAIcgIR7oAWQIDAQAB";

}
