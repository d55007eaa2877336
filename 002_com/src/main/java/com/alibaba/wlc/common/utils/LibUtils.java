/*
 * Copies a native library from the app's own APK into its data directory once and returns the
 * absolute path of that copy. getLibFile names the target file. releaseLibs returns an existing
 * copy unchanged, or else extracts the lib/armeabi entry for that name.
 */
package com.alibaba.wlc.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibUtils {
	/**
	 * The library goes directly in the data directory, so name "foo" gives <dataDir>/libfoo.so.
	 */
	public static File getLibFile(Context context, String name) {
		String libDir = context.getApplicationInfo().dataDir;
		String libPath = String.format("lib%s.so", new Object[] { name });

		return new File(libDir, libPath);
	}

	public static String releaseLibs(Context context, String name) {
		try {
			File soFileReleased = getLibFile(context, name);
			if (!soFileReleased.exists()) {
				ApplicationInfo ai = context.getApplicationInfo();
				ZipFile apk = null;
				InputStream is = null;
				OutputStream os = null;
				boolean complete = false;
				try {
					apk = new ZipFile(ai.sourceDir);

					String entryName = String.format("lib/armeabi/lib%s.so",
							new Object[] { name });
					ZipEntry ze = apk.getEntry(entryName);
					// A missing entry returns null rather than throwing, and the finally block
					// still closes the zip.
					if (ze == null) {
						return null;
					}
					is = apk.getInputStream(ze);
					byte[] buffer = new byte[1024];
					os = new FileOutputStream(soFileReleased);

					int read = 0;
					while ((read = is.read(buffer, 0, buffer.length)) != -1) {
						os.write(buffer, 0, read);
					}
					os.close();
					complete = true;
					return soFileReleased.getAbsolutePath();
				} finally {
					if (os != null) {
						try {
							os.close();
						} finally {
							// Deletes a partly written copy; otherwise a later call would find the
							// file present and skip extraction.
							if (!complete) {
								soFileReleased.delete();
							}
						}
					}
					if (is != null) {
						is.close();
					}
					if (apk != null) {
						apk.close();
					}
				}
			}
			return soFileReleased.getAbsolutePath();
		} catch (IOException e) {
			// The IOException leaves as itself, but undeclared.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
