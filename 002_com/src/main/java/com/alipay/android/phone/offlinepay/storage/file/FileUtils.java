/*
 * Provides file-system helpers: recursive clearing and deletion, existence checks, listing a
 * directory's first entries by name, and whole-file string reading and writing. read and write
 * rethrow I/O errors without declaring them, and close failures are only logged; clearDir and
 * delete report their outcome as booleans.
 */
package com.alipay.android.phone.offlinepay.storage.file;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.log.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils
{
	static final String TAG = "offlinecode.unify";

	public static boolean clearDir(String path)
	{
		return clearDir(path, null);
	}

	/**
	 * Deletes every child except names in excludedNames and recurses into subdirectories with no
	 * exclusions; returns false for an empty path or a non-directory and true otherwise, even if
	 * some deletes fail.
	 */
	public static boolean clearDir(String path, List<String> excludedNames) {
		boolean result = true;
		if (!TextUtils.isEmpty(path)) {
			File dir = new File(path);
			if (dir.isDirectory()) {
				if (!dir.exists())
					return result;
				File[] files = dir.listFiles();
				if ((files != null) && (files.length != 0)) {
					int count = files.length;
					int index = 0;
					while (index < count) {
						File child = files[index];
						if ((excludedNames == null) || (!excludedNames.contains(child.getName()))) {
							if (child.isDirectory()) {
								// Children are emptied first because File.delete fails on a
								// non-empty directory.
								clearDir(child.getAbsolutePath());
							}
							child.delete();
						}
						index++;
					}
				}
			} else {
				return false;
			}
		} else {
			result = false; } 
		return result;
	}

	/**
	 * Returns true when the file is already absent; a directory is cleared first, and the result
	 * reflects only the deletion of the file itself.
	 */
	public static boolean delete(File file) {
		boolean result = true;
		if (file.exists()) {
			if (file.isDirectory()) {
				clearDir(file.getAbsolutePath());
			}
			result = file.delete();
		}
		return result;
	}

	public static boolean delete(String path)
	{
		boolean result;
		if (TextUtils.isEmpty(path)) {
			result = false;
		} else
			result = delete(new File(path));
		return result;
	}

	public static boolean exists(String path)
	{
		boolean result;
		if (TextUtils.isEmpty(path))
			result = false;
		else {
			File file = new File(path);
			result = file.exists();
		}
		return result;
	}

	/**
	 * Splits at the last '/' or, failing that, the last backslash, so a/b/c.txt creates a/b;
	 * returns false when there is no separator and true when the parent already exists.
	 */
	private static boolean initializeFileDir(String path)
	{
		int separatorIndex = path.lastIndexOf("/");
		if (separatorIndex == -1) {
			separatorIndex = path.lastIndexOf("\\");
		}
		if (separatorIndex != -1) {
			boolean result = true;
			try {
				File parentDir = new File(path.substring(0, separatorIndex));
				if (!parentDir.exists())
					result = parentDir.mkdirs();
			} catch (Throwable e) {
				LogUtils.error("offlinecode.unify", e);
			}
			return result;
		}
		return false;
	}

	/**
	 * Sorts entries by path, keeps the first maxCount and emits them reversed, so a, b, c, d with
	 * maxCount 2 gives [b, a]; returns null for an empty path, a non-positive count, a missing
	 * directory or a failed listing.
	 */
	public static List<String> listFiles(String path, int maxCount) {
		File[] files = null;
		if ((TextUtils.isEmpty(path)) || (maxCount <= 0))
			return null;
		File dir = new File(path);
		if (dir.exists()) {
			files = dir.listFiles();
			if (files != null) {
				Arrays.sort(files);
			}
		}
		if (files == null) {
			return null;
		}
		int count = files.length > maxCount ? maxCount : files.length;

		List paths = new ArrayList();
		for (int index = count - 1; index >= 0; index--) {
			paths.add(files[index].getAbsolutePath());
		}
		return paths;
	}

	public static String read(File file)
	{
		if ((file == null) || (!file.exists()))
			return null;
		ByteArrayOutputStream builder = new ByteArrayOutputStream();
		FileInputStream input = null;
		try {
			input = new FileInputStream(file);
			byte[] buffer = new byte[1024];

			while (true) {
				int read = input.read(buffer);
				if (read == -1) break;
				builder.write(buffer, 0, read);
			}
			// Bytes are decoded with the platform default charset, which matches getBytes() in
			// write.
			String content = builder.toString();
			return content;
		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception closeError) {
					LogUtils.error("offlinecode.unify", closeError);
				}
		}
	}

	/**
	 * Overwrites path with content, creating missing parent directories and the file, and writes
	 * null content as an empty file; returns false only for an empty path and rethrows any other
	 * failure.
	 */
	public static boolean write(String path, String content)
	{
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		BufferedOutputStream output = null;
		ByteArrayInputStream input = null;
		if (content == null) {
			content = "";
		}
		byte[] buffer = new byte[1024];
		// If the parent directory cannot be created, createNewFile or the stream open below throws
		// instead.
		initializeFileDir(path);
		try
		{
			File file = new File(path);
			if ((!file.exists()) && (!file.createNewFile())) {
				throw new Exception("cache file create error.");
			}
			output = new BufferedOutputStream(new FileOutputStream(path, false));
			// Empty content writes zero bytes directly, since opening the stream with append set
			// to false has already truncated the file.
			if (TextUtils.equals(content, ""))
				output.write(content.getBytes());
			else {
				input = new ByteArrayInputStream(content.getBytes());

				int read = 0;
				while ((read = input.read(buffer)) != -1) {
					output.write(buffer, 0, read);
				}
			}
			output.flush();

			return true;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		finally
		{
			if (output != null)
				try {
					output.close();
				} catch (Exception closeError) {
					LogUtils.error("offlinecode.unify", closeError);
				}
			if (input != null)
				try {
					input.close();
				} catch (Exception closeError) {
					LogUtils.error("offlinecode.unify", closeError);
				}
		}
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
