/*
 * Copies native libraries out of an APK into a target directory. Each public entry point holds its
 * own cross-process file lock in the cache dir while copying. extractSosWithRetry opens the APK
 * itself and retries; on each failure it uploads logs and calls ExtractFailureHandler. Both copy
 * routines look each name up under lib/<cpu>/ for the supported ABIs in order, and rethrow
 * failures unchecked.
 */
package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.STLLibUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class SoExtractor {

	public static void extractSos(ZipFile apkFile, String[] soNames, String dstDir, boolean dropUnchangedOne) {
		String mutexFilepath = LauncherApplication.getInstance().getCacheDir() + "/.extractSosFromZipFile1.lock";
		final ProcessLock pl = new ProcessLock(mutexFilepath);
		try {
			// The lock serialises work with other processes using the same file. Each entry point
			// has a different file, so the three do not exclude one another.
			pl.lock();
			copySos(apkFile, soNames, dstDir, dropUnchangedOne);
		} finally {
			pl.unlock();
		}
	}
	
	public static void extractSosZip4j(net.lingala.zip4j.core.ZipFile apkFile, String[] soNames, String dstDir) throws net.lingala.zip4j.exception.ZipException {
		String mutexFilepath = LauncherApplication.getInstance().getCacheDir() + "/.extractSosFromZipFile2.lock";
		final ProcessLock pl = new ProcessLock(mutexFilepath);
		try {
			pl.lock();
			copySosZip4j(apkFile, soNames, dstDir);
		} finally {
			pl.unlock();
		}
	}
	
	public static boolean extractSosWithRetry(LauncherApplication application,final String apkFilePath, final String[] soNames, String dstDir, int retryCount, boolean dropUnchangedOne) {
		String mutexFilepath = application.getCacheDir() + "/.extractSosFromZipFile3.lock";
		final ProcessLock pl = new ProcessLock(mutexFilepath);
		try {
			// This lock stays held while extractSosOnce calls extractSos, which takes its own
			// lock, so two lock files are held during a copy.
			pl.lock();
			return extractSosOnce(application, apkFilePath, soNames, dstDir, retryCount, dropUnchangedOne);
		} finally {
			pl.unlock();
		}
	}
	
	private static boolean extractSosOnce(LauncherApplication application, final String apkFilePath, final String[] soNames, String dstDir, int retryCount, boolean dropUnchangedOne) {
		File apkFile = new File(apkFilePath);
		if (apkFile.exists()) {
			// The loop makes retryCount + 1 attempts; retryCount 2 gives attempts 0, 1 and 2. The
			// first success returns true, while a missing APK or all attempts failing returns
			// false.
			for (int i=0; i<=retryCount; i++) {
				ZipFile zipFile = null;
				try {
					zipFile = new ZipFile(apkFile);
					SoExtractor.extractSos(zipFile, soNames, dstDir, dropUnchangedOne);
					return true;
				} catch (Throwable e) {
					// write log and upload
					MonitorLogger.exception("extractSosFromZipFile", e,
							"(zipFilePath=" + apkFilePath +
							", dls=" + StringUtil.array2String(soNames) + ") an exception occurs: retry="+i);
					// Logs are flushed and uploaded before the handler sees the error and attempt
					// index.
					MonitorLogger.flush(true);

					MonitorLogger.upload(null);
					final ExtractFailureHandler fh = new ExtractFailureHandler();
					
					fh.handleInstallError(application, e, i);
				} finally {
					if (zipFile != null) {
						try {
							zipFile.close();
						} catch (IOException e) {
							TraceLogger.w("BootLoader", e);
						}
					}
				}
			} // for [0, retryCount]
		}
		return false;
	}
	
	private static void copySos(ZipFile zipFile, String[] dls, String dstDir, boolean dropUnchangedOne) {
		try {
			if (dls != null && dls.length > 0) {
				// STLLibUtil narrows the preferred ABIs, and the first ABI whose entry exists
				// wins. armeabi-v7a is tried before armeabi when both remain.
				String[] cpuList = new String[]{"armeabi-v7a", "armeabi"};
				cpuList = STLLibUtil.getSupportCpuList(cpuList);
				ZipEntry zipEntry = null;
				for (String dl : dls) {
					if (dl != null && dl.length() > 0) {
						for (String cpu : cpuList) {
							zipEntry = zipFile.getEntry("lib" + File.separator + cpu + File.separator + dl);
							if(zipEntry == null){
								continue;
							}else{
								break;
							}
						}
						if(zipEntry != null){
							String path = dstDir + File.separator + dl;
							File f = new File(path);
							boolean copyFile = false;
							boolean sameFile = false;
							// The entry's MD5 is compared with the existing target file, or, if
							// that is absent, with the same name in the app's native lib
							// directory. A match suppresses the copy and a mismatch forces it.
							if (dropUnchangedOne) {
								File mainDlfile = f.exists() ? f : new File(
										LauncherApplication.getInstance().getApplicationInfo().dataDir + File.separator + "lib", dl);
								if (mainDlfile.exists()) {
									InputStream entryIn = zipFile.getInputStream(zipEntry);
									InputStream fileIn = new FileInputStream(mainDlfile);
									try {
										sameFile = Md5Verifier.checkMd5(entryIn, fileIn);
									} finally {
										StreamUtil.closeSafely(entryIn);
										StreamUtil.closeSafely(fileIn);
									}
									// a differing md5 forces the copy
									if (!sameFile) {
										copyFile = true;
									}
								}
							}

							// a so with the same md5 as the packaged one is left untouched
							if (!sameFile && (!f.exists() || f.length() != zipEntry.getSize() || f.lastModified() != zipEntry.getTime()
									|| copyFile)) {
								// Without an MD5 match, a copy happens when the target is missing
								// or its length or time differs from the entry, for example 100
								// bytes on disk against a 120-byte entry.
								BufferedInputStream bin = null;
								try {
									bin = new BufferedInputStream(zipFile.getInputStream(zipEntry));
									FileUtil.copyFile(bin, f);
									// Stamping the entry time lets the next run see equal size and
									// time and skip the copy.
									f.setLastModified(zipEntry.getTime());
								} finally {
									StreamUtil.closeSafely(bin);
								}
							}
							f = new File(dstDir + File.separator + dl);
							TraceLogger.w("BootLoader", "copy so: " + dl + " finish, exist:" + f.exists() + ", length:" + f.length());
						}else{
							// A library found under no ABI is only logged, and the loop moves to
							// the next name.
							TraceLogger.e("BootLoader", "copy so: " + dl + " error, not exist.");
						}
					}
				}
			}
		} catch (Throwable t) {
			// The failure is rethrown unchecked so IO errors reach extractSosOnce's retry loop.
			throw SoExtractor.<RuntimeException>sneakyThrow(t);
		}
	}

	private static void copySosZip4j(net.lingala.zip4j.core.ZipFile zipFile, String[] dls, String dstDir) {
		try {
			if (dls != null && dls.length > 0) {
				String[] cpuList = new String[]{"armeabi-v7a", "armeabi"};
				cpuList = STLLibUtil.getSupportCpuList(cpuList);
				net.lingala.zip4j.model.FileHeader fileHeader = null;
				String fileName = null;
				for (String dl : dls) {
					if (dl != null && dl.length() > 0) {
						for (String cpu : cpuList) {
							fileName = "lib" + File.separator + cpu + File.separator + dl;
							fileHeader = zipFile.getFileHeader(fileName);
							if(fileHeader == null){
								continue;
							}else{
								break;
							}
						}
						if(fileHeader != null){
							// extract the matched entry directly into dstDir under its library name
							zipFile.extractFile(fileHeader, dstDir, null, dl);

							File f = new File(dstDir + File.separator + dl);
							TraceLogger.w("BootLoader", "copy so: " + dl + " finish, exist:" + f.exists() + ", length:" + f.length());
						}else{
							TraceLogger.e("BootLoader", "copy so: " + dl + " error, not exist.");
						}
					}
				}
			}
		} catch (Throwable t) {
			throw SoExtractor.<RuntimeException>sneakyThrow(t);
		}
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// This is the same unchecked rethrow as in BundleConfigManager.
		throw (T) t;
	}
}
