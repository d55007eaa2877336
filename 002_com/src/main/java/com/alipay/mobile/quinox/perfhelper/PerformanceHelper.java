/*
 * Prepares an Android process for a faster start. Static flags decide when dex-optimization hooks
 * may run, an optional qspower CPU boost records before and after CPU statistics, and cookies,
 * config preferences, device info, security components and view classes are warmed on background
 * threads. beforeStartApp clears dexOptHookAllowed on qualifying devices, needHookDexOpt reads
 * that flag, and afterStartApp restores it, so the three are meant to bracket app start in that
 * order. Each optional step is switched by a boolean in the default shared preferences. cpuInfo is
 * a shared static map that enableBurstMode and isBoostArchSupported fill with short keys holding
 * "1"/"0" or numeric strings.
 */
package com.alipay.mobile.quinox.perfhelper;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.startup.UpgradeHelper.UpgradeEnum;
import com.alipay.mobile.quinox.utils.ProcessInfo;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.qualcomm.qspower.PowerControl;
import com.qualcomm.qspower.CpuInfo;
import com.qualcomm.qspower.PowerMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PerformanceHelper {

    /**
     * While true, needHookDexOpt returns false at once. beforeStartApp clears it only on
     * qualifying ART devices, and afterStartApp sets it back.
     */
    private static boolean dexOptHookAllowed = true;
    /**
     * Null until the first beforeStartApp call, which caches whether the device is ART, not YunOS
     * and not x86, so the SystemUtil checks run once per process.
     */
    private static AtomicBoolean artRuntimeFlag = null;
    /**
     * Set by setDex2OatOptimized and reset to false by beforeStartApp on qualifying devices and by
     * afterStartApp when it restores the hook flag.
     */
    private static boolean dex2OatOptimized = false;
    /**
     * Plain HashMap written from the boost and ABI checks. It is logged whole at the end of
     * enableBurstMode, so entries from an earlier isBoostArchSupported call show up there too.
     */
    public static Map cpuInfo = new HashMap();

    /**
     * Undoes beforeStartApp: if hooks were disallowed, it allows them again and clears the
     * optimized marker. When dexOptHookAllowed is already true, nothing changes.
     */
    public static void afterStartApp(Context context) {
        if (!dexOptHookAllowed) {
            dexOptHookAllowed = true;
            if(dex2OatOptimized){
                dex2OatOptimized = false;
            }
        }
    }

    /**
     * Only API 21 through 25 (LOLLIPOP to N_MR1) go further. For example, SDK 26 or SDK 20 return
     * here with every flag untouched.
     */
    public static void beforeStartApp(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // message is built but not logged
            new StringBuilder("invalid apilevel: ").append(Build.VERSION.SDK_INT);
            return;
        }
        // Also skips a device whose release string is "O" in any case, even when its SDK level is
        // inside the range above.
        if ("O".equalsIgnoreCase(Build.VERSION.RELEASE)) {
            return;
        }

        // Lazy one-time detection; later calls reuse the cached result.
        if (artRuntimeFlag == null) {
            artRuntimeFlag = new AtomicBoolean(false);
            if (SystemUtil.isArt()
                    && !SystemUtil.isYunOs()
                    && !SystemUtil.isX86()) {
                artRuntimeFlag.set(true);
            }
        }

        // On a qualifying device, disallowing the hook lets needHookDexOpt return true until
        // afterStartApp runs.
        if (artRuntimeFlag.get()) {
            dexOptHookAllowed = false;
            //set dex2Oat not optimized
            dex2OatOptimized = false;
        }
    }

    /**
     * disableBurstMode
     */
    public static void disableBurstMode() {
        // Ends the qspower session and removes the conservative-startup marker set by
        // enableBurstMode. Any failure is logged and swallowed.
        try {
            PowerControl.terminate();
            StartupSafeguard.getInstance().removeCpuConservativeStartup();
        } catch (Throwable e) {
            TraceLogger.e("PerformanceHelper", "disable burst mode failed", e);
        }
    }

    /**
     * enable burst mode, return true if enable burst mode success
     */
    public static boolean enableBurstMode(final Context ctx) {
        try {
            // The marker is set below just before PowerControl.init and removed by
            // disableBurstMode. While it reads as set, no boost is tried and CCS is recorded as
            // "1".
            boolean cpubcs = StartupSafeguard.getInstance().isCpuConserativeStartup();
            cpuInfo.put("CCS", cpubcs ? "1" : "0");
            if (cpubcs) {
                //Cpu Conservative Startup
                TraceLogger.w("PerformanceHelper", "wanna to enable cpu burst mode, but cpu conserative found, return");
                return false;
            }
            SharedPreferences defaultSharedPreference = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(ctx);
            // Opt-in switch: with no stored value the boost is never attempted.
            boolean supported = defaultSharedPreference.getBoolean("quinox_cpu_boost", false);
            if (supported) {
                // The marker goes in before init and setMode, so it is already in place if either
                // of them fails or throws.
                StartupSafeguard.getInstance().setCpuConservativeStartup();
                boolean result = PowerControl.init();
                cpuInfo.put("I", result ? "1" : "0");
                if (result) {
                    boolean support = PowerControl.is_supported();
                    cpuInfo.put("S", support ? "1" : "0");
                    if (support) {
                        TraceLogger.i("PerformanceHelper", "qspower init success!");
                        // Snapshot of CPU online states and frequencies taken before the mode
                        // change, so the effect of MODE_THREE can be measured.
                        int[] before_cpui = CpuInfo.getOnlineCpuStates();
                        int[] before_freq = CpuInfo.getCpuFrequencies();
                        // -1 marks every count that could not be taken because the state array was
                        // null.
                        int before_cputotal = -1, before_cpuo = -1, before_cpu0 = -1, before_cpuno = -1;
                        int before_freqtotal = -1;
                        String before_cpui_info = CpuInfo.joinValues(before_cpui);
                        String before_freq_info = CpuInfo.joinValues(before_freq);
                        if (before_cpui != null) {
                            // Indexes 0, 1 and 2 of the countCpuStates result are stored under the
                            // O, OF and UN keys below.
                            int[] cpuinfo = CpuInfo.countCpuStates(before_cpui);
                            before_cputotal = before_cpui.length;
                            before_cpuo = cpuinfo[0];
                            before_cpu0 = cpuinfo[1];
                            before_cpuno = cpuinfo[2];
                            before_freqtotal = CpuInfo.sumPositive(before_freq);
                        }
                        // Switches the power mode, then repeats the same measurements into the
                        // after_ variables.
                        PowerControl.setMode(PowerMode.MODE_THREE);
                        int[] after_cpui = CpuInfo.getOnlineCpuStates();
                        int[] after_freq = CpuInfo.getCpuFrequencies();
                        String after_cpui_info = CpuInfo.joinValues(after_cpui);
                        String after_freq_info = CpuInfo.joinValues(after_freq);
                        int after_cputotal = -1, after_cpuo = -1, after_cpu0 = -1, after_cpuno = -1, after_freqtotal = -1;
                        if (after_cpui != null) {
                            int[] cpuinfo = CpuInfo.countCpuStates(after_cpui);
                            after_cputotal = after_cpui.length;
                            after_cpuo = cpuinfo[0];
                            after_cpu0 = cpuinfo[1];
                            after_cpuno = cpuinfo[2];
                            after_freqtotal = CpuInfo.sumPositive(after_freq);
                        }
                        cpuInfo.put("BCI", before_cpui_info);
                        cpuInfo.put("BFI", before_freq_info);
                        cpuInfo.put("ACI", after_cpui_info);
                        cpuInfo.put("AFI", after_freq_info);

                        cpuInfo.put("BCN", String.valueOf(before_cputotal));
                        cpuInfo.put("BONC", String.valueOf(before_cpuo));
                        cpuInfo.put("BOFC", String.valueOf(before_cpu0));
                        cpuInfo.put("BUNC", String.valueOf(before_cpuno));
                        cpuInfo.put("BTF", String.valueOf(before_freqtotal));

                        cpuInfo.put("ACN", String.valueOf(after_cputotal));
                        cpuInfo.put("AONC", String.valueOf(after_cpuo));
                        cpuInfo.put("AOFC", String.valueOf(after_cpu0));
                        cpuInfo.put("AUNC", String.valueOf(after_cpuno));
                        cpuInfo.put("ATF", String.valueOf(after_freqtotal));

                        // Relative frequency gain stored as a whole percent. For example, a before
                        // total of 4000000 and an after total of 6000000 give 2000000/4000000 =
                        // 0.5, stored as "50". A -1 before total gives a negative or meaningless
                        // value.
                        float bp = (after_freqtotal - before_freqtotal) * 1.0f / before_freqtotal;
                        cpuInfo.put("BP", String.valueOf((int) (bp * 100)));
                        // Change in the index-0 count between the two snapshots. For example, 4
                        // before and 8 after gives "4".
                        cpuInfo.put("ICC", String.valueOf(after_cpuo - before_cpuo));

                        // The only path that reports success: config enabled, init succeeded and
                        // the platform is supported.
                        return true;
                    } else {
                        TraceLogger.i("PerformanceHelper", "qspower not supported.");
                    }
                }
            } else {
                TraceLogger.i("PerformanceHelper", "wanna to enable cpu burst mode, but config say we can not do it");
            }
            // Reached when the config is off, init returned false or the platform is unsupported.
            // The conservative marker stays set in the last two cases.
            return false;
        } catch (Throwable e) {
            TraceLogger.e("PerformanceHelper", "enable BurstMode error:", e);
            return false;
        } finally {
            // message is built but not logged
            new StringBuilder("cput boost info ").append(cpuInfo.toString());
            // Runs on every exit, including the early return, so the map is always logged with
            // whatever keys were filled so far.
            TraceLogger.i("PerformanceHelper", "CPU Boost Info: " + cpuInfo.toString());
        }
    }

    public static void loadCookieAsync(Context context) {
        int apilevel = Build.VERSION.SDK_INT;
        // Preloading only runs on API 23 and above and only when quinox_preload_cookie is stored
        // as true.
        if(apilevel >= Build.VERSION_CODES.M){
            SharedPreferences defaultSharedPreference = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context);
            boolean supportCookieManager = defaultSharedPreference.getBoolean("quinox_preload_cookie", false);
            if (supportCookieManager) {
                try {
                    AsyncTaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Raised priority so the CookieManager instance is built quickly.
                                // The finally resets the executor's thread to normal priority even
                                // if creation throws.
                                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                                CookieManager.getInstance();
                            } catch (Throwable e) {
                                TraceLogger.w("PerformanceHelper", e);
                            } finally {
                                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                            }
                        }
                    }, "load-cookie");
                } catch (Throwable throwable) {

                }
            } else {
                TraceLogger.i("PerformanceHelper", "preload cookie manager, but config say we can not do it");
            }
        }

    }

    public static native int pauseGc();

    public static native int pauseGcLollipop(int apiLevel);

    public static native void resumeGc();

    public static native void resumeGcLollipop(int apiLevel);

    public static native void startHookOpt();

    public static native void stopHookOpt();

    public static native int startHookVerify();

    public static native void hookArtCl();

    /**
     * preloadMisc calls this with resumeDex2Oat, both taking the current SDK level, to pause
     * dex2oat while security components load during an upgrade.
     */
    public static native void pauseDex2Oat(int apiLevel);

    public static native void resumeDex2Oat(int apiLevel);

    public static native void stopJit();

    public static void log(int reason) {
        // Uses "hookLollipopGc" as the label when only a reason code is given.
        log(reason, "hookLollipopGc");
    }

    public static void log(int reason, String s) {
        // message is built but not logged
        new StringBuilder().append(s).append(" hook failed, reason:").append(reason);
    }

    public static boolean needHookArtCl(Context context) {
        // Reads perf_preferences directly from the context instead of through
        // SharedPreferenceUtil. It defaults to true when the key is absent.
        SharedPreferences sp = context.getSharedPreferences("perf_preferences", Context.MODE_PRIVATE);
        return sp.getBoolean("needHookArtCl", true);
    }

    /**
     * Reports true once per new patch directory for a given hash. First call ("h", "/a"): stored
     * null differs, so "/a" is saved and true returned. Repeat ("h", "/a"): false. Later ("h",
     * "/b"): true again. This only happens while dexOptHookAllowed is false.
     */
    public static boolean needHookDexOpt(Context context, String hash, String patchDirPath) {
        if (dexOptHookAllowed) {
            return false;
        }
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "perf_preferences", Context.MODE_PRIVATE);
        try {
            String apphash = sharedPreferences.getString(hash, null);
            if (TextUtils.equals(apphash, patchDirPath)) {
                return false;
            } else {
                // commit writes synchronously, so the record is stored before the caller goes on
                // to hook.
                sharedPreferences.edit().putString(hash, patchDirPath).commit();
                return true;
            }
        } catch (Throwable e) {

            // Any failure while reading or writing counts as needing the hook.
            return true;
        }
    }

    public static void setDex2OatOptimized(Context context) {
        // Cleared again by beforeStartApp on qualifying devices or by afterStartApp.
        if (!dex2OatOptimized) {
            dex2OatOptimized = true;
        }
    }

    /**
     * preloadMisc
     * @param applicationContext Application instance
     * @param processInfo ProcessInfo
     */
    public static void preloadMisc(final Application applicationContext, final ProcessInfo processInfo) {
        // Runs only for the main process with both arguments non-null; otherwise nothing is
        // preloaded. The security guard, config and device-info switches default to true, and the
        // two view switches default to false.
        if(processInfo != null && applicationContext != null && processInfo.isMainProcess()){
            //preload security guard
            boolean supportSg = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(applicationContext)
                .getBoolean("quinox_preload_sg", true);
            if (supportSg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean needResume = false;
                        try {
                            // dex2oat is paused only when an upgrade is pending, meaning the
                            // result is not NONE. The finally resumes it on the same condition,
                            // even when loading the security classes throws.
                            needResume =
                                    UpgradeHelper.getInstance(applicationContext).getUpgrade() != UpgradeEnum.NONE;
                            if (needResume) {
                                TraceLogger.i("PerformanceHelper", "preload sg, pause dex2oat for speed.");
                                PerformanceHelper.pauseDex2Oat(Build.VERSION.SDK_INT);
                            }
                            // -20 is the highest priority Process.setThreadPriority accepts. This
                            // dedicated thread keeps it until it ends.
                            Process.setThreadPriority(-20);
                            // Reached by reflection, so a missing class or method becomes a caught
                            // exception that is logged.
                            Class<?> clz = Class.forName("com.alibaba.wireless.security.open.SecurityGuardManager");
                            Method mGetInstance = clz.getDeclaredMethod("getInstance", new Class[] {Context.class});
                            Object sgManager = mGetInstance.invoke(null, new Object[] {applicationContext});
                            Method mGetSSComp = clz.getDeclaredMethod("getSecureSignatureComp");
                            mGetSSComp.invoke(sgManager);
                            Method mGetSBComp = clz.getDeclaredMethod("getSecurityBodyComp");
                            mGetSBComp.invoke(sgManager);

                        } catch (Throwable t) {
                            TraceLogger.e("PerformanceHelper", "preload security guard failed.", t);
                        } finally {
                            if (needResume) {
                                PerformanceHelper.resumeDex2Oat(Build.VERSION.SDK_INT);
                            }
                        }

                        // Separate try, so the encryptor warm-up still runs when the security
                        // guard step failed.
                        try {
                            Class<?> EncryptClz = Class
                                .forName("com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor");
                            Method EncryptInitMethod = EncryptClz.getDeclaredMethod("encrypt",
                                new Class[] {ContextWrapper.class, String.class});
                            EncryptInitMethod.invoke(null, new Object[] {applicationContext, "init"});
                        } catch (Throwable e) {
                            TraceLogger.e("PerformanceHelper", "preload security guard failed.", e);
                        }
                    }
                }, "preload_sg").start();

            } else {
                TraceLogger.i("PerformanceHelper", "preload sg, but config say we can not do it");
            }

            //preload config service
            boolean supportPreloadConfig = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(applicationContext)
                .getBoolean("quinox_preload_config", true);
            if (supportPreloadConfig) {
                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Opening these preference files starts their loading early, so later
                            // lookups of the same names find them ready.
                            applicationContext.getSharedPreferences("CommonConfigEncrypt_Cache", Context.MODE_PRIVATE);
                            applicationContext.getSharedPreferences("CommonConfigEncrypt", Context.MODE_PRIVATE);
                        } catch (Throwable t) {
                            TraceLogger.e("PerformanceHelper", "preload config failed.", t);
                        }
                    }
                }, "preload_config");
            } else {
                TraceLogger.i("PerformanceHelper", "preload config service, but config say we can not do it");
            }

            //preload device info
            boolean isYunOs = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
            if (!isYunOs &&  SharedPreferenceUtil.getInstance().getDefaultSharedPreference(applicationContext)
                .getBoolean("quinox_preload_deviceinfo", true)) {
                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                            Class<?> DeviceInfoClz = Class.forName("com.alipay.mobile.common.info.DeviceInfo");
                            Method createInstance = DeviceInfoClz.getDeclaredMethod("createInstance", new Class[] {
                                    Context.class});
                            // Passes the Application's base context rather than the Application
                            // itself.
                            createInstance.invoke(null, new Object[] {applicationContext.getBaseContext()});
                        } catch (Throwable t) {
                            TraceLogger.e("PerformanceHelper", "preload device info failed.", t);
                        } finally {
                            // Leaves the executor thread at minimum priority, not the priority it
                            // had before.
                            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                        }
                    }
                }, "preload_device_info");
            } else {
                TraceLogger.i("PerformanceHelper", "preload device info, but config say we can not do it : " + isYunOs);
            }

            //preload common alipay views
            if (!isYunOs && SharedPreferenceUtil.getInstance().getDefaultSharedPreference(applicationContext)
                    .getBoolean("quinox_preload_ap_view", false)) {
                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().setPriority(Thread.MAX_PRIORITY - 3);
                            String[] targetClass = new String[] {
                                    "com.alipay.mobile.commonui.widget.APRelativeLayout",
                                    "com.alipay.mobile.commonui.widget.APFrameLayout",
                                    "com.alipay.mobile.commonui.widget.APImageView",
                                    "com.alipay.mobile.commonui.widget.APView",
                                    "com.alipay.mobile.commonui.widget.APButton",
                                    "com.alipay.mobile.commonui.widget.APTextView",
                                    "com.alipay.mobile.mpass.badge.ui.BadgeView",
                            };
                            // Each class has its own try, so one missing or unbuildable view does
                            // not stop the rest.
                            for (String view : targetClass) {
                                try {
                                    Class cls = Class.forName(view);
                                    Constructor constructor = cls.getConstructor(new Class[] {Context.class});
                                    // Building an instance with the base context loads and
                                    // initializes the class ahead of real use.
                                    Object apView = constructor.newInstance(new Object[]{applicationContext.getBaseContext()});
                                    TraceLogger.i("PerformanceHelper", "preload alipay view finished:" + apView.hashCode());
                                } catch (Throwable t) {
                                    // a view that cannot be created is skipped
                                }
                            }
                        } catch (Throwable t) {
                            TraceLogger.e("PerformanceHelper", "preload alipay view failed.", t);
                        } finally {
                            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                        }
                    }
                }, "preload_ap_view");
            } else {
                TraceLogger.i("PerformanceHelper", "preload alipay view, but config say we can not do it");
            }

            //preload common views
            boolean supportPreloadCommonView = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(applicationContext)
                    .getBoolean("quinox_preload_view", false);
            if(supportPreloadCommonView) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String[] targetClass = new String[] {
                                    "android.support.v7.widget.RecyclerView"
                            };
                            for (String view : targetClass) {
                                // No per-item catch here: a failure ends the loop and is logged
                                // below.
                                Class cls = Class.forName(view);
                                Constructor constructor = cls.getConstructor(new Class[] {Context.class});
                                Object apView = constructor.newInstance(new Object[]{applicationContext.getBaseContext()});
                                TraceLogger.i("PerformanceHelper", "preload recycleView finished:" + apView.hashCode());
                            }
                        } catch (Throwable t) {
                            TraceLogger.e("PerformanceHelper", "preload recycleView failed.", t);
                        }
                    }
                }, "preload_recycler_view").start();
            } else {
                TraceLogger.i("PerformanceHelper", "preload view, but config say we can not do it");
            }
        }
    }

    /**
     * is boost arch supported
     */
    public static boolean isBoostArchSupported(){
        // Checks CPU_ABI, CPU_ABI2 and, from API 21, SUPPORTED_ABIS for "armeabi-v7a" in any case,
        // skipping null entries. For example, SUPPORTED_ABIS {arm64-v8a, armeabi-v7a} gives true,
        // while {arm64-v8a} alone with no match elsewhere gives false.
        boolean ret = false;
        try {
            List<String> supportedArchs = new ArrayList<String>();
            supportedArchs.add(Build.CPU_ABI);
            supportedArchs.add(Build.CPU_ABI2);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.SUPPORTED_ABIS != null) {
                    supportedArchs.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
                }
            }
            for(int i=0;i<supportedArchs.size(); i++){
                String curabi = supportedArchs.get(i);
                if(curabi != null && curabi.equalsIgnoreCase("armeabi-v7a")){
                    ret = true;
                    break;
                }
            }

        } catch (Exception e) {
            ret = false;
            TraceLogger.w("SystemUtil", "isArmeabiV7a error", e);
        }
        TraceLogger.i("SystemUtil","isArmeabiV7a=" + ret);
        // Recorded in the shared map, so a later enableBurstMode log includes it.
        cpuInfo.put("IAS", ret ? "1" : "0");
        return ret;
    }
}
