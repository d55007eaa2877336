/*
 * Answers runtime and device questions for the patch code: which VM (Dalvik, ART, JIT) is running,
 * the instruction set, CPU type, app version, process name, OS vendor and whether the system
 * fingerprint has changed. Hidden platform APIs such as SystemProperties, VMRuntime and
 * ActivityThread are reached by reflection. Most failures are logged and turned into false or
 * null, while getCurrentInstructionSet rethrows. Several answers are cached in static fields after
 * the first successful lookup, so later calls skip the reflection or shell work.
 */
package com.alipay.dexpatch.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DPSystemUtil {
  /**
   * Both VM flags are computed once, when the class is initialised, and never refreshed.
   */
  private static final boolean vmArt = isVmArtInternal();
  private static final boolean vmJitInternal = isVmJitInternal();
  private static String appVersion = null;
  private static String currentInstructionSet = null;
  /**
   * Stays null until isX86CPU runs once; after that it always holds true or false.
   */
  private static Boolean x86CPU = null;

  /**
   * Parses java.vm.version as major.minor[.patch]; for example "2.1.0" gives true, while "2.0.0"
   * and "1.6.0" give false, and any non-matching string gives false.
   */
  private static boolean isVmArtInternal() {
    boolean isVmArtInternal = false;
    try {
      String versionString = System.getProperty("java.vm.version");
      if (versionString == null) {
        return false;
      }

      final Pattern pattern = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?");
      Matcher matcher = pattern.matcher(versionString);
      if (!matcher.matches()) {
        return false;
      }

      int major = Integer.parseInt(matcher.group(1));
      int minor = Integer.parseInt(matcher.group(2));

      // VM versions above 2.0 are treated as ART
      isVmArtInternal = (major > 2 || (major == 2 && minor > 0));
    } catch (Throwable error) {
      DPLogger.printStackTrace("DexP.SystemUtil", error, "isVmArtInternal error");
    }
    return isVmArtInternal;
  }

  /**
   * Reads two system properties through the hidden SystemProperties.get(String); the result is
   * true only when dalvik.vm.usejit is exactly "true" and dalvik.vm.usejitprofiles is null or
   * empty.
   */
  private static boolean isVmJitInternal() {
    boolean isVmJitInternal = false;
    try {

      Class<?> systemProperties = Class.forName("android.os.SystemProperties");
      Class[] parameterTypes = new Class[1];
      parameterTypes[0] = String.class;
      Method get = systemProperties.getDeclaredMethod("get", parameterTypes);
      String usejit = (String) get.invoke(null, "dalvik.vm.usejit");
      String usejitProfiles = (String) get.invoke(null, "dalvik.vm.usejitprofiles");
      if ((!isNullOrNil(usejit)) && isNullOrNil(usejitProfiles)) {
        isVmJitInternal = usejit.equals("true");
      }
    } catch (Throwable e) {
      DPLogger.e("DexP.SystemUtil", "isVmJitInternal: ex:" + e);
    }
    return isVmJitInternal;
  }

  /**
   * The cache is used only when the version is non-empty, so a null or empty versionName makes
   * each call query the PackageManager again.
   */
  public static String getAppVersion(Context context) {
    if (!TextUtils.isEmpty(appVersion)) {
      return appVersion;
    }
    try {
      String pkg = context.getPackageName();
      PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
      appVersion = pi.versionName;
    } catch (Throwable thr) {
      DPLogger.printStackTrace("DexP.SystemUtil", thr, "getAppVersion: failed");
    }
    return appVersion;
  }

  /**
   * A non-null result is cached; any reflection failure is rethrown unchecked, with no wrapping,
   * and nothing is cached.
   */
  public static String getCurrentInstructionSet() {
    if (currentInstructionSet != null) {
      return currentInstructionSet;
    }
    try {
      Class<?> vmruntime = Class.forName("dalvik.system.VMRuntime");
      Method currentGet = vmruntime.getDeclaredMethod("getCurrentInstructionSet");
      currentInstructionSet = (String) currentGet.invoke(null);

      DPLogger.d("DexP.SystemUtil", "getCurrentInstructionSet:" + currentInstructionSet);
      return currentInstructionSet;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Calls ActivityThread.currentActivityThread().getProcessName() by reflection; returns null if
   * any step throws.
   */
  public static String getProcessName() {
    String proc = null;
    try {
      Class<?> actThread = Class.forName("android.app.ActivityThread");
      Method currentMT = actThread.getDeclaredMethod("currentActivityThread");
      Object thread = currentMT.invoke(null);
      Method realP = actThread.getDeclaredMethod("getProcessName");
      proc = (String) realP.invoke(thread);
    } catch (Throwable e) {
      DPLogger.printStackTrace("DexP.SystemUtil", e, "get process failed");
    }
    return proc;
  }

  /**
   * Returns true when either persist.sys.dalvik.vm.lib or persist.sys.dalvik.vm.lib.2 equals
   * "libart.so"; any other value, or a reflection failure, gives false.
   */
  public static boolean isAOC() {
    try {
      Class<?> systemProperties = Class.forName("android.os.SystemProperties");
      Class[] paramTypes = new Class[1];
      paramTypes[0] = String.class;

      Method method = systemProperties.getMethod("get", paramTypes);

      String runtimeLib = (String) method.invoke(systemProperties, "persist.sys.dalvik.vm.lib");
      DPLogger.i("DexP.SystemUtil", "runtimeLib is " + runtimeLib);
      if (runtimeLib != null && "libart.so".equals(runtimeLib)) {
        return true;
      }
      runtimeLib = (String) method.invoke(systemProperties, "persist.sys.dalvik.vm.lib.2");
      DPLogger.i("DexP.SystemUtil", "runtimeLib2 is " + runtimeLib);
      if (runtimeLib != null && "libart.so".equals(runtimeLib)) {
        return true;
      }

    } catch (Throwable thr) {
      DPLogger.printStackTrace("DexP.SystemUtil", thr, "isAOC: error");
    }
    return false;
  }

  /**
   * N_MR1 is API 25, so this holds for API 26 and later.
   */
  public static boolean isAfterAndroidO() {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
  }

  /**
   * Only devices below API 21 can give true, and only when java.vm.version starts with "2"; a null
   * property throws inside the try and yields false.
   */
  public static boolean isDalvikArt() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return false;
    }
    try {
      if (System.getProperty("java.vm.version").startsWith("2")) {
        return true;
      }
    } catch (Throwable e) {
      return false;
    }
    return false;
  }

  public static boolean isNullOrNil(String str) {
    return (str == null) || (str.length() <= 0);
  }

  /**
   * The brand match is case-sensitive, and the release must be exactly 5.0.1 or 5.0.2 on API 21.
   */
  public static boolean isSamsung50() {
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
        && Build.BRAND.contains("samsung")
        && (Build.VERSION.RELEASE.equals("5.0.2") || Build.VERSION.RELEASE.equals("5.0.1"));
  }

  /**
   * Compares a stored fingerprint with Build.FINGERPRINT; it returns true only when both are
   * non-empty and differ, and treats a missing value on either side as no change.
   */
  public static boolean isSystemOTA(String orgFingerPrint) {
    String currentPrint = Build.FINGERPRINT;
    if (orgFingerPrint == null
        || orgFingerPrint.equals("")
        || currentPrint == null
        || currentPrint.equals("")) {
      DPLogger.d(
          "DexP.SystemUtil",
          "isSystemOTA: fingerprint empty:" + orgFingerPrint + ",current:" + currentPrint);
      return false;
    }
    if (orgFingerPrint.equals(currentPrint)) {
      DPLogger.d("DexP.SystemUtil", "isSystemOTA: same fingerprint:" + currentPrint);
      return false;
    }
    DPLogger.d(
        "DexP.SystemUtil",
        "isSystemOTA: fingerprint not equal:" + orgFingerPrint + "," + currentPrint);
    return true;
  }

  public static boolean isVmArt() {
    // Any device at API 21 or later counts as ART, whatever the version parse gave.
    return vmArt || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean isVmJit() {
    // Even with the JIT properties set, this is false from API 24 on.
    return vmJitInternal && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
  }

  /**
   * Runs the shell command "getprop ro.product.cpu.abi" once, under the class lock, and caches the
   * answer.
   */
  public static boolean isX86CPU() {
    synchronized (DPSystemUtil.class) {
      if (x86CPU != null) {
        return x86CPU;
      } else {
        Process r = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader localBufferedReader = null;
        try {
          r = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
          inputStreamReader = new InputStreamReader(r.getInputStream());
          localBufferedReader = new BufferedReader(inputStreamReader);
          String cpuAbi = localBufferedReader.readLine();
          // A null first line throws here, and the catch below leaves the flag unset.
          if (cpuAbi.contains("x86")) {
            DPLogger.i("DexP.SystemUtil", "isX86CPU: cpu: " + cpuAbi);
            x86CPU = true;
          }
        } catch (Throwable e) {
          DPLogger.printStackTrace("DexP.SystemUtil", e, "isX86CPU");
        } finally {
          // Closes the reader, then the inner stream reader, then destroys the process; each step
          // has its own catch so that one failure does not skip the rest.
          if (localBufferedReader != null) {
            try {
              localBufferedReader.close();
            } catch (Throwable e) {
              DPLogger.printStackTrace("DexP.SystemUtil", e, "isX86CPU");
            }
          }
          if (inputStreamReader != null) {
            try {
              inputStreamReader.close();
            } catch (Throwable e) {
              DPLogger.printStackTrace("DexP.SystemUtil", e, "isX86CPU");
            }
          }
          if (r != null) {
            try {
              r.destroy();
            } catch (Throwable e) {
              DPLogger.printStackTrace("DexP.SystemUtil", e, "isX86CPU");
            }
          }
        }
      }

      // Failure and a non-x86 ABI both end up cached as false, so the command is not run again.
      if (x86CPU == null) x86CPU = false;

      return x86CPU;
    }
  }

  /**
   * Reports true when the VM name contains "lemur" in any letter case, or when ro.yunos.version
   * holds non-blank text.
   */
  public static boolean isYunOS() {
    String version = null;
    String vmName = null;
    try {
      Class<?> clz = Class.forName("android.os.SystemProperties");
      Method get = clz.getMethod("get", new Class[] {String.class});
      version = (String) get.invoke(null, new Object[] {"ro.yunos.version"});
      // Both values are read through SystemProperties rather than System.getProperty.
      vmName = (String) get.invoke(null, new Object[] {"java.vm.name"});
    } catch (Throwable thr) {
      // properties that could not be read stay null
    }
    if ((vmName != null && vmName.toLowerCase().contains("lemur"))
        || (version != null && version.trim().length() > 0)) {
      return true;
    }
    return false;
  }

  // throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site and the cast is erased, so checked
    // throwables pass through unchanged; the RuntimeException return type lets callers write
    // "throw rethrow(e)".
    throw (T) thrown;
  }
}
