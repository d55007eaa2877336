/*
 * Wraps FileUtils with SecurityGuard dynamic encryption: text is encrypted before it is written
 * and decrypted after it is read.
 */
package com.alipay.android.phone.offlinepay.storage.file;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.storage.sg.SecurityGuardUtils;

import java.io.File;

public class EncryptFileUtils
{
	public static String read(String path)
	{
		String encrypted = FileUtils.read(new File(path));
		String content = null;
		// A missing or empty file yields null without calling decrypt.
		if (!TextUtils.isEmpty(encrypted)) {
			content = SecurityGuardUtils.dynamicDecrypt(encrypted);
		}
		return content;
	}

	public static boolean write(String path, String content)
	{
		String encrypted = null;
		// Empty content skips encryption, and FileUtils.write then truncates the file to zero
		// bytes.
		if (!TextUtils.isEmpty(content))
			encrypted = SecurityGuardUtils.dynamicEncrypt(content);
		return FileUtils.write(path, encrypted);
	}
}
