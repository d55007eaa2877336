/*
 * Computes MD5 hex strings for whole files, byte ranges of files and byte arrays. The File and
 * path overloads open a stream and hand it to the stream overloads, which feed MessageDigest in
 * buffer-sized reads and format the 16-byte digest as 32 lowercase hex characters. A missing file,
 * bad argument or exception in the file and stream overloads ends in null rather than a thrown
 * error. getMessageDigest instead returns an empty string on failure.
 */
package com.alipay.mobile.personalbase.share;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class MD5 {

	public static String getMD5(File file) {
		// Reads with a 100 KB buffer.
		return getMD5(file, 100 * 1024);
	}

	/**
	 * len sets the read buffer size, not a byte limit, so the whole file is still hashed.
	 */
	public static String getMD5(File file, int len) {
		if (file != null && len > 0 && file.exists()) {
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				// 如果读取的字节数大于文件大小
				int fileLen = (len <= file.length()) ? len : Math.max(1, (int) file.length());
				String md5String = getMD5(inputStream, fileLen);
				inputStream.close();
				return md5String;
			} catch (Exception e) {
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					SocialLogger.error("pb",e);
				}
			}
		}

		return null;
	}

	/**
	 * Hashes len bytes starting at offset pos with a 100 KB buffer. If the file ends first, fewer
	 * bytes are hashed.
	 */
	public static String getMD5(File file, int pos, int len) {
		if (file != null && file.exists() && pos >= 0 && len > 0) {
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				String md5String = getMD5(inputStream, 100 * 1024, pos, len);
				inputStream.close();
				return md5String;
			} catch (Exception e) {
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					SocialLogger.error("pb",e);
				}
			}
		}

		return null;
	}

	/**
	 * Returns null for a null path or a file that does not exist.
	 */
	public static String getMD5(String filePath) {
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				return getMD5(file, 100 * 1024);
			}
		}
		return null;
	}

	public static String getMD5(String filePath, int pos, int len) {
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				return getMD5(file, pos, len);
			}
		}

		return null;
	}


    /**
     * holds all the hex characters as char.
     */
    private final static char[] digits = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Returns the MD5 signature this method produced for a given byte array.
     * @param in     this byte array will be used to calculate MD5 signature
     * @return the hex digest
     * the MD5 signature as a string of hex characters,
     * like 6d8303244aa6460a3c59909480c85c50
     */
    public final static String getMessageDigest(byte[] in) {
        char[] result;
        try {
            // use MD5 Engine from MessageDigest
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(in);
            byte[] theDigest = md.digest();
            final int l = theDigest.length;
            result = new char[2 * l];
            for (int i = 0, j = 0; i < l; i++) {
                // Each byte becomes two hex characters, high nibble first, so 0x5c gives '5' then
                // 'c'. Masking with 0xf keeps the index in 0 to 15 even for negative,
                // sign-extended bytes.
                result[j++] = digits[0xf & (theDigest[i] >>> 4)];
                result[j++] = digits[0xf & theDigest[i]];
            }

        } catch (Exception e) {
            // On failure this returns an empty string, not null.
            result = new char[] {};
        }
        return new String(result);
    }

	/**
	 * Returns the 16 raw digest bytes instead of hex, or null on failure.
	 */
	public final static byte[] getRawDigest(byte[] in) {
		try {
			// use MD5 Engine from MessageDigest
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(in);
			return md.digest();

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads from the stream's current position to its end. The caller owns the stream and closes
	 * it.
	 */
	public final static String getMD5(FileInputStream fileInputStream,
			int bufferLen) {
		if (fileInputStream == null || bufferLen <= 0) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");

			StringBuilder md5String = new StringBuilder(32);

			byte[] buf = new byte[bufferLen];
			int len = 0;
			while ((len = fileInputStream.read(buf)) != -1) {
				digest.update(buf, 0, len);
			}

			byte[] md5Bytes = digest.digest();
			for (int i = 0; i < md5Bytes.length; i++) {
				// Adding 0x100 forces three hex digits, so substring(1) leaves a zero-padded pair.
				// For example, 0x0a becomes "10a" and then "0a".
				md5String.append(Integer.toString(
						(0xFF & md5Bytes[i]) + 0x100, 16).substring(1));
			}

			return md5String.toString();
		} catch (Exception e) {
		}
		return null;
	}

	public final static String getMD5(FileInputStream fileInputStream,
			int bufferLen, int pos, int len) {
		if (fileInputStream == null || bufferLen <= 0 || pos < 0 || len <= 0) {
			return null;
		}
		try {
			// skip may move fewer bytes than asked. In that case the range is treated as
			// unreachable and null is returned.
			if (fileInputStream.skip(pos) < pos) {
				return null;
			}
			MessageDigest digest = MessageDigest.getInstance("MD5");

			StringBuilder md5String = new StringBuilder(32);

			int all = len;
			int count = 0;
			byte[] buf = new byte[bufferLen];
			int readLen = 0;
			// Stops at the end of the stream or once len bytes have been counted.
			while ((readLen = fileInputStream.read(buf)) != -1 && count < all) {
				if (count + readLen <= all) {
					digest.update(buf, 0, readLen);
					count += readLen;
				} else {
					// Trims the final chunk to what remains of the range. For example, len 150000
					// with a 102400 buffer hashes 102400 bytes and then 47600.
					int updateLen = all - count;
					digest.update(buf, 0, updateLen);
					count += updateLen;
				}
			}

			byte[] md5Bytes = digest.digest();
			for (int i = 0; i < md5Bytes.length; i++) {
				md5String.append(Integer.toString(
						(0xFF & md5Bytes[i]) + 0x100, 16).substring(1));
			}

			return md5String.toString();
		} catch (Exception e) {
		}
		return null;
	}

}
