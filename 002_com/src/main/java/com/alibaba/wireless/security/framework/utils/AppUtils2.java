/*
 * Finds a native library's path through a class loader, extracts a zip entry to a file, and reads
 * facts about the running app: system or updated-system status, whether native libraries are
 * extracted at install, and the current process name. Library lookup calls the loader's
 * findLibrary method by reflection and returns null on any failure. Each package-flag or process
 * check keeps two static fields: a flag that starts true and is cleared after the first lookup,
 * and a cached answer that every later call returns without querying PackageManager again.
 */
package com.alibaba.wireless.security.framework.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils2 {

    /**
     * Tries the public findLibrary first; getMethod also finds inherited public methods. If that
     * gives nothing, tries the one declared directly on the loader's own class, which may be
     * non-public. Returns null for a null loader, a null or empty name, or when neither lookup
     * yields a String.
     */
    public static String findLibraryPath(ClassLoader cl, String libName) {
        String path = null;
        if (cl != null && libName != null && !"".equals(libName)) {
            ClassLoader appCl = cl;
            path = findLibrary(appCl, libName, true);
            if (path == null) {
                path = findLibrary(appCl, libName, false);
            }
        }
        return path;
    }

    /**
     * Every reflection error (method absent, access denied, invocation failure) is swallowed, so
     * the result is simply null. getDeclaredMethod searches only the loader's exact class, not its
     * superclasses.
     */
    private static String findLibrary(ClassLoader classLoader, String libName, boolean isPublic) {
        if (classLoader == null) {
            return null;
        } else {
            String path = null;
            try {
                Method method;
                if (isPublic) {
                    method = classLoader.getClass().getMethod("findLibrary", new Class[]{String.class});
                } else {
                    method = classLoader.getClass().getDeclaredMethod("findLibrary", new Class[]{String.class});
                }
                if (method != null) {
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }

                    Object result = method.invoke(classLoader, new Object[]{libName});
                    if (result != null && result instanceof String) {
                        path = (String) result;
                    }
                }
            } catch (Exception e) {
                //ignore
            }
            return path;
        }
    }

    /**
     * True means the lookup still has to run; it is cleared after the first call, whatever the
     * outcome.
     */
    private static boolean systemAppChecked = true;
    private static boolean systemAppCache = false;

    public static boolean isSystemApp(Context context) {
        if (systemAppChecked) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // Counts as system only when FLAG_SYSTEM is set and FLAG_UPDATED_SYSTEM_APP is
                // clear, so a preinstalled app that has been updated has both bits and yields
                // false. A failed package lookup caches false.
                if (pi != null
                        && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        && (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                    systemAppCache = true;
                } else {
                    systemAppCache = false;
                }
            } catch (Throwable th) {
                systemAppCache = false;
            }
            systemAppChecked = false;
        }
        return systemAppCache;
    }



    /**
     * Writes the entry to a sibling temp file, then renames it onto the target only when its
     * length equals entry.getSize(). An existing target of that size is kept and counts as
     * success. Null arguments return false. The temp file is deleted in finally in every case.
     */
    public static boolean extractZipEntry(ZipFile zip, ZipEntry entry, File to) {
        boolean result = false;
        if (zip != null && entry != null && to != null) {
            File tmp = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                // For target /data/x/libfoo.so in pid 1234 this is /data/x/libfoo.so.tmp.1234, so
                // each process writes its own temp file.
                tmp = new File(to.getAbsolutePath() + ".tmp." + android.os.Process.myPid());
                if (tmp.exists()) {
                    tmp.delete();
                }

                in = zip.getInputStream(entry);
                out = new FileOutputStream(tmp);
                byte[] buff = new byte[8192];

                for (int len = in.read(buff); len != -1; len = in.read(buff)) {
                    out.write(buff, 0, len);
                }

                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
                // ZipEntry.getSize() is -1 when the size is unknown; no file length matches that,
                // so the result stays false.
                if (to.exists() && to.length() == entry.getSize()) {
                    result = true;
                } else if (tmp.exists() && tmp.length() == entry.getSize()) {
                    // A target of the wrong size is removed before the rename.
                    to.delete();
                    result = tmp.renameTo(to);
                }
            } catch (Exception e) {
                result = false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }

                if (tmp != null) {
                    tmp.delete();
                }
            }
            // an already extracted file of the right size counts as success
            if (!result && to.exists() && to.length() > 0L && to.length() == entry.getSize()) {
                // This check also runs after an exception, so a failed write still reports true
                // when a matching target is already present. The length > 0 test means a zero-size
                // entry never succeeds here.
                result = true;
            }
        }
        return result;
    }

	private static boolean storeModeChecked = true;
	private static boolean storeModeCache = false;

	/**
	 * True when the app's flags lack FLAG_EXTRACT_NATIVE_LIBS, meaning native libraries stay
	 * inside the package. The constant is read reflectively, so if the field or package info is
	 * unavailable the result is false. The result is logged once and cached.
	 */
	public static boolean isStoreMode(Context context) {
		if (storeModeChecked ) {
			PackageManager pm = context.getPackageManager();
			boolean contains = false;
			try {
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
				if (pi != null) {
					try {
						Field native_lib_extract = ApplicationInfo.class.getField("FLAG_EXTRACT_NATIVE_LIBS");
						if (native_lib_extract != null) {
							// getInt(null) reads the static constant's value.
							int flag = pi.applicationInfo.flags & native_lib_extract.getInt(null);
							if (flag ==0) {
								contains = true;
							}
						}
					} catch (Throwable e) {
					}
				}
			} catch (Throwable th) {

			}
			Logger2.log("storemode is " + contains);
			storeModeCache = contains;
			storeModeChecked = false;
		}
		return storeModeCache;
	}
    private static boolean updatedSystemChecked = true;
    private static boolean updatedSystemCache = false;

    /**
     * True whenever FLAG_UPDATED_SYSTEM_APP is set, regardless of FLAG_SYSTEM; these are exactly
     * the apps that isSystemApp excludes.
     */
    public static boolean isUpdatedSystemApp(Context context) {
        if (updatedSystemChecked) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    updatedSystemCache = true;
                } else {
                    updatedSystemCache = false;
                }
            } catch (Throwable th) {
                updatedSystemCache = false;
            }
            updatedSystemChecked = false;
        }

        return updatedSystemCache;
    }

    private static boolean mainProcessChecked = true;
    private static boolean mainProcessCache = false;

    /**
     * The main process is the one whose name equals the package name, so "com.example" is main and
     * "com.example:remote" is not. If an exception is thrown, for example with a null context, the
     * flag stays set and the next call retries. The call itself returns the current cache, which
     * starts as false.
     */
    public static boolean isMainProcess(Context context) {
        if (mainProcessChecked) {
            try {
                mainProcessCache = getProcessName(context).equals(
                        context.getPackageName()) ? true : false;
                mainProcessChecked = false;
            } catch (Exception e) {
            }
        }

        return mainProcessCache;
    }

    /**
     * Matches this process's pid against ActivityManager's running processes. Returns "" for a
     * null context, no match, a null name, or any Throwable.
     */
    public static String getProcessName(Context context) {
        String processName = "";
        try {
            int pid = android.os.Process.myPid();
            if (context != null) {
                ActivityManager am = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                for (RunningAppProcessInfo proc : am.getRunningAppProcesses()) {
                    if (proc.pid == pid) {
                        if (proc.processName != null) {
                            return proc.processName;
                        } else {
                            return "";
                        }
                    }
                }
                return processName;
            }
            return processName;
        } catch (Throwable th) {
            return processName;
        }
    }

	private static String[] supportedAbis = {
			"armeabi", "armeabi-v7a", "x86", "arm64-v8a", "x86_64"

	};
}
