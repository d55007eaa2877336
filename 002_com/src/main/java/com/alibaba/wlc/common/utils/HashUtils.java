/*
 * Computes message digests of byte arrays, files and zip entries and returns them as lowercase hex
 * strings. Each path reads the whole input into memory and passes it to getDataHash, which calls
 * toHex on the digest. The MD5 and SHA-1 helpers only fix the algorithm name.
 */
package com.alibaba.wlc.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class HashUtils {
	
	final private static char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * If the platform has no digest for the algorithm name, this returns null instead of throwing.
	 * A new MessageDigest is created on each call, so calls share no digest state.
	 */
	public static String getDataHash(byte[] datas, String algorithm) {
		MessageDigest md = null;
		String hash;
		try {
			md = MessageDigest.getInstance(algorithm);

			md.update(datas);
			hash = toHex(md.digest());

		} catch (NoSuchAlgorithmException e) {
			hash = null;
		}
		return hash;
	}

	public static String getDataMD5(byte[] datas) {
		return getDataHash(datas, "MD5");
	}

	public static String getDataSha1(byte[] datas) {
		return getDataHash(datas, "SHA-1");
	}

	/**
	 * The IOException is swallowed, so a file that cannot be opened or read yields null. The
	 * stream is closed on every path.
	 */
	public static String getFileHash(String filepath, String algorithm) {
		InputStream is = null;
		String hash = null;
		try {
			is = new FileInputStream(new File(filepath));

			ByteArrayOutputStream def = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read = 0;
			while ((read = is.read(buffer, 0, buffer.length)) != -1) {
				def.write(buffer, 0, read);
			}
			hash = getDataHash(def.toByteArray(), algorithm);

		} catch (IOException e) {
			// I/O failures yield a null hash
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return hash;
	}

	public static String getFileMD5(String filepath) {
		return getFileHash(filepath, "MD5");
	}

	public static String getFileSha1(String filepath) {
		return getFileHash(filepath, "SHA-1");
	}

	/**
	 * Unlike getFileHash, read and close failures reach the caller, while an unknown algorithm
	 * still yields null.
	 */
	public static String getZipEntryHash(ZipEntry ze, ZipFile jar,
			String algorithm) throws IOException {
		InputStream is = null;
		try {
			is = jar.getInputStream(ze);
			ByteArrayOutputStream def = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int read = 0;
			while ((read = is.read(buffer, 0, buffer.length)) != -1) {
				def.write(buffer, 0, read);
			}
			return getDataHash(def.toByteArray(), algorithm);
		} finally {
			if (null != is)
				is.close();
		}
	}

	/**
	 * Each byte becomes two hex digits, high nibble first. For example, byte 0xA7 gives j = 167,
	 * then 167 >>> 4 = 10 gives 'a' and 167 & 0xF = 7 gives '7'. An empty array gives an empty
	 * string.
	 */
	public static String toHex(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0;; i++) {
			if (i >= bytes.length)
				return new String(chars);
			int j = bytes[i] & 0xFF;
			chars[(i * 2)] = hexDigits[(j >>> 4)];
			chars[(i * 2 + 1)] = hexDigits[(j & 0xF)];
		}
	}

}
