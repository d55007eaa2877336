/*
 * Gzip-compresses and decompresses byte arrays and UTF-8 strings in memory, and writes a list of
 * files into a zip archive. zipFile skips unusable files and names each entry through
 * buildZipEntryName. That method asks an optional ZipFileHandler for a name and then prefixes the
 * folder path below a root folder. The gzip helpers wrap every failure in IllegalStateException,
 * while zipFile wraps failures in a checked Exception.
 */
package com.alipay.mobile.monitor.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * May supply the base name of an entry. A null or empty result, or a thrown error, falls back
	 * to the file's own name.
	 */
	public static interface ZipFileHandler {
		public String handleFileNameInZip(File file);
	}

	private static String buildZipEntryName(File baseFolder, File file, ZipFileHandler zipFileHandler) {
		// Example: with baseFolder /data/logs, file /data/logs/a/b.txt and no handler, the name
		// starts as "b.txt". The loop prefixes "a" to give "a/b.txt" and then stops at /data/logs.
		// A null baseFolder becomes the file's parent, so only the bare name remains.
		String entryName = null;
		if (file == null) {
			return null;
		}
		if (baseFolder == null) {
			baseFolder = file.getParentFile();
		}
		if (zipFileHandler != null) {
			try {
				entryName = zipFileHandler.handleFileNameInZip(file);
			} catch (Throwable e) {
			}
		}
		if (TextUtils.isEmpty(entryName)) {
			entryName = file.getName();
		}
		// Prepend parent folder names up to (but excluding) the base folder
		File dir = file;
		for (;;) {
			dir = dir.getParentFile();
			if (dir == null) {
				break;
			}
			// File.equals compares pathnames as written, so a relative base never matches an
			// absolute file path, and the walk then continues upward.
			if (dir.equals(baseFolder)) {
				break;
			}
			String dirName = dir.getName();
			// The filesystem root has an empty name, so the walk ends there when baseFolder is not
			// an ancestor of the file.
			if (TextUtils.isEmpty(dirName)) {
				break;
			} else {
				entryName = dirName + '/' + entryName;
			}
		}
		return entryName;
	}

	public static byte[] gzipDataByBytes(byte[] bytesCacheData, int offset, int length) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(8 * 1024);
		GZIPOutputStream gos = null;
		try {
			gos = new GZIPOutputStream(baos);
			gos.write(bytesCacheData, offset, length);
			// finish writes the gzip trailer into baos; without it, toByteArray would return an
			// incomplete stream.
			gos.finish();
			byte[] bytes = baos.toByteArray();
			return bytes;
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		} finally {
			if (gos != null) {
				try {
					gos.close();
				} catch (Throwable e1) {
				}
			}
			try {
				baos.close();
			} catch (Throwable e1) {
			}
		}
	}

	public static byte[] gzipDataByString(String strContent) {
		byte[] src;
		String charset = "UTF-8";
		try {
			src = strContent.getBytes(charset);
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		}
		return gzipDataByBytes(src, 0, src.length);
	}

	public static byte[] ungzipDataToBytes(byte[] bytesCacheData, int offset, int length) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(8 * 1024);
		ByteArrayInputStream bais = new ByteArrayInputStream(bytesCacheData, offset, length);
		GZIPInputStream gis = null;
		try {
			gis = new GZIPInputStream(bais);
			byte[] buffer = new byte[8 * 1024];
			int size;
			// Copies in 8 KB chunks until read reports end of stream with -1.
			while ((size = gis.read(buffer)) >= 0) {
				baos.write(buffer, 0, size);
			}
			byte[] bytes = baos.toByteArray();
			return bytes;
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		} finally {
			if (gis != null) {
				try {
					gis.close();
				} catch (Throwable e1) {
				}
			}
			try {
				bais.close();
			} catch (Throwable e1) {
			}
			try {
				baos.close();
			} catch (Throwable e1) {
			}
		}
	}

	public static String ungzipDataToString(byte[] bytesCacheData, int offset, int length) {
		byte[] bytes = ungzipDataToBytes(bytesCacheData, offset, length);
		String charset = "UTF-8";
		try {
			return new String(bytes, charset);
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * willZipList is a raw List whose elements are cast to File, so any other element type fails
	 * and is rethrown as Exception. Null, missing, non-regular and zero-length files are skipped,
	 * so the archive can end up with no entries.
	 */
	public static void zipFile(List willZipList, String zipFilePath, File rootFile, ZipFileHandler zipFileHandler) throws Exception {
		ZipOutputStream zipOS = null;
		InputStream fis = null;
		if (willZipList == null || willZipList.isEmpty()) {
			throw new Exception("willZipList is empty");
		}
		if (zipFilePath == null || zipFilePath.length() == 0) {
			throw new Exception("zipFilePath is none");
		}
		File zipFile = new File(zipFilePath);
		if (zipFile.isDirectory()) {
			throw new Exception("zipFilePath is directory: " + zipFilePath);
		}
		try {
			File parentFile = zipFile.getParentFile();
			if (parentFile != null) {
				if (!parentFile.exists()) {
					// A failed mkdirs is ignored here; it shows up later when FileOutputStream
					// cannot open the path.
					parentFile.mkdirs();
				}
			}
		} catch (Throwable e1) {
		}
		try {
			zipOS = new ZipOutputStream(new FileOutputStream(zipFilePath));
			byte[] bytes = new byte[8 * 1024];
			File file;
			ZipEntry entry;
			for (int i = 0; i < willZipList.size(); i++) {
				file = (File) willZipList.get(i);
				if (file == null) {
					continue;
				}
				if (!file.exists()) {
					continue;
				}
				if (!file.isFile()) {
					continue;
				}
				if (file.length() == 0) {
					continue;
				}
				// If two files map to the same entry name, putNextEntry throws a duplicate-entry
				// ZipException, which ends the whole archive with an Exception.
				String entryName = buildZipEntryName(rootFile, file, zipFileHandler);
				entry = new ZipEntry(entryName);
				// The size is taken from the file before it is read.
				entry.setSize(file.length());
				entry.setTime(file.lastModified());
				zipOS.putNextEntry(entry);
				fis = new BufferedInputStream(new FileInputStream(file));
				int numRead = 0;
				while ((numRead = fis.read(bytes)) != -1) {
					zipOS.write(bytes, 0, numRead);
				}
				try {
					fis.close();
				} catch (Throwable e) {
				}
				try {
					zipOS.flush();
				} catch (Throwable e) {
				}
				try {
					zipOS.closeEntry();
				} catch (Throwable e) {
				}
			}
			// Closing here writes the archive's central directory; the later close in finally does
			// nothing more.
			zipOS.close();
		} catch (Throwable e) {
			throw new Exception(e);
		} finally {
			// fis still refers to the last opened stream, so a failure during a copy still gets
			// that file closed.
			if (fis != null) {
				try {
					fis.close();
				} catch (Throwable e) {
				}
			}
			if (zipOS != null) {
				try {
					zipOS.close();
				} catch (Throwable e) {
				}
			}
		}
	}
}
