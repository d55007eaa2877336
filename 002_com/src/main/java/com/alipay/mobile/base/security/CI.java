/*
 * Decides whether this process has been tampered with. The constructor reads three regex fragments
 * and a kill flag from ConfigService. scanProcMaps reads this process's memory map and flags
 * shared libraries whose path matches a keyword pattern or lies outside the allowed directories.
 * It scans only when isCheckNeeded returns true. checkHooks loads a class, named by a decoded
 * string, from a given ClassLoader and inspects three of its static maps through scanMapField. The
 * static injectReported flag and the cached injectKeywords are shared by all callers, and
 * ShowDialogRunnable builds the same warning dialog as ShowDialogTask.
 */
package com.alipay.mobile.base.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

/**
 * 检查该进程是否被注入
 */
public class CI {

    /**
     * The three pattern fields become "" when the config value is null, but they stay null if the
     * constructor's lookup throws before reaching them.
     */
    public String configPattern;
    String pathPattern;
    String soPattern;
    private ConfigService configService;
    Context context;
    boolean killOnInject;

    /**
     * Built once when the class loads, from this process's own pid.
     */
    private static final File procMapsFile = new File("/proc/" + android.os.Process.myPid() + "/maps");

    /**
     * Static, so it is shared by every CI instance; InjectionCheckTask sets it after its first
     * report so the monitor exception is sent at most once in this process.
     */
    static boolean injectReported = false;

    public static class CheckResult {
        boolean injected = false;
        String injectPath = "";

        public CheckResult() {
        }

        @Override
        public String toString() {
            return
                    new String(Base64.decode("Q2hlY2tSZXN1bHQgW2lzSW5qZWN0PQ==", 0))+ injected + new String(Base64.decode("LCBpbmplY3RQYXRoPQ==", 0)) + injectPath + "]";

        }
    }

    /**
     * Each pattern is read under its own decoded config key and null is replaced by "".
     * killOnInject is true only when the value equals "true" ignoring case, so null or any other
     * text gives false.
     */
    public CI(Context context) {
        this.context = context;
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            configPattern = configService.getConfig(new String(Base64.decode("aG9va19yZWc=", 0)));
            if (configPattern == null) {
                configPattern = "";
            }
            soPattern = configService.getConfig(new String(Base64.decode("aW5qZWN0X3Nv", 0)));
            if (soPattern == null) {
                soPattern = "";
            }
            pathPattern = configService.getConfig(new String(Base64.decode("aW5qZWN0X3BhdGg=", 0)));
            if (pathPattern == null) {
                pathPattern = "";
            }
            killOnInject = "true".equalsIgnoreCase(configService.getConfig(new String(Base64.decode("aW5qZWN0X2tpbGw=", 0))));
        } catch (Throwable e) {
            // If any lookup throws (no application instance, no service, config error), the
            // remaining fields keep their defaults: null patterns and killOnInject false.
            LoggerFactory.getTraceLogger().error("CI", "ext:初始化是否进行日志加载异常", e);
        }
    }

    /**
     * 扫描指定类的静态 Map 字段中的键
     *
     * @return 1 if found, 2 for a suspicious key, otherwise 0
     */
    private static byte scanMapField(Class targetClass, String fieldName,String strictClasses) {
        // Returns 1 for a brand-keyword or strictClasses match, 2 for a platform or library
        // prefix, and 0 otherwise; cnt never changes, so the fall-through result is 0.
        int cnt = (byte)0;
        HashMap tmp = null;
        try {
            // getDeclaredField finds only fields declared on targetClass itself, and get(null)
            // needs a static field; a missing field, a non-static field or a non-HashMap value is
            // swallowed, leaving tmp null and the result 0.
            Field field = targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            tmp = (HashMap) field.get(null);
        } catch (Throwable ex) {
            // 字段不存在或无法读取时视为未命中
        }
        if (tmp != null && !tmp.isEmpty()) {
            try {
                Set<String> keys = tmp.keySet();
                // Keys are visited in HashMap order and the first key that hits any rule decides
                // the result, so a key that returns 2 ends the scan before a later key that would
                // have returned 1.
                for (String key : keys) {
                    String lowerCase = key.toLowerCase();
                    if(lowerCase.contains("alipay") || lowerCase.contains("taobao")){
                        LoggerFactory.getMonitorLogger().exception(
                                ExceptionID.MONITORPOINT_CLIENTSERR,
                                new Exception("hook " + fieldName+":"+ lowerCase));
                        LoggerFactory.getTraceLogger().error("qq", lowerCase);
                        return 1;
                    }
                    // strictClasses is inserted as raw regex, so "foo|bar" gives ".*(foo|bar).*".
                    // An invalid pattern throws, is caught below, and the method returns 0.
                    if (!TextUtils.isEmpty(strictClasses) && lowerCase.matches(".*(" + strictClasses + ").*")) {
                        return 1;
                    }
                    if (lowerCase.contains("android.support") || lowerCase.contains("javax.") ||
                            lowerCase.contains("android.webkit") || lowerCase.contains("java.util") ||
                            lowerCase.contains("android.widget") || lowerCase.contains("sun.") || lowerCase.contains("http")) {
                        LoggerFactory.getTraceLogger().error("qq", lowerCase);

                        return 2;
                    }
                }
            } catch (Throwable th) {
                // Exceptions raised while matching, including a non-String key failing the cast,
                // are logged and the method falls through to return 0.
                LoggerFactory.getTraceLogger().error(new String(Base64.decode("cm9vdA==", 0)), "matcherror:"+th.getMessage());
            }
        }
        return (byte)cnt;
    }

    /**
     * 扫描 /proc/&lt;pid&gt;/maps 中加载的 so
     */
    public static CheckResult scanProcMaps(String soPattern,String pathPattern, String packageName) {
        // When isCheckNeeded is false, the default result (not injected, empty path) comes back
        // without reading the map file.
        CheckResult result = new CheckResult();
        
        if(!isCheckNeeded()){
        	return result;
        }

        // The trailing "|" turns a configured fragment into an extra alternative ahead of the
        // built-in keywords; an empty fragment adds nothing.
        String userSoPattern = TextUtils.isEmpty(soPattern) ? "" : soPattern + "|";
        // Decoded once and then cached in the static field for later calls.
        if (injectKeywords == null) {
            injectKeywords = new String(Base64.decode("aGFja3xpbmplY3R8aG9va3xjYWxs", 0));
        }
        // With soPattern "abc" this becomes ".*(abc|" + injectKeywords + ").*\\.so", matched
        // against the lowercased path.
        String soPatternTmp = ".*(" + userSoPattern + injectKeywords
                + ").*\\.so";

        String userPathPattern = TextUtils.isEmpty(pathPattern) ? "" : pathPattern + "|";
        try {
            // Dots are escaped so the package name matches literally, e.g. "com.x" becomes
            // "com\\.x"; a null name is concatenated as the text "null".
            packageName = packageName != null ? packageName.replace(".", "\\.") : null;
            // Allowed locations are the configured paths (only their dots escaped), /system/, and
            // the package's plugin lib, app-lib and lib directories; any .so path outside them
            // counts as injected.
            String pathPatternTmp = ".*("+userPathPattern.replace(".", "\\.")
                    +"/system/|/data/data/"+packageName+"/app_plugins_lib/"+  "|/data/app-lib/" + packageName+ "|/data/data/" + packageName+ "/lib/" + ").*\\.so";
            BufferedReader bufferedReader = new BufferedReader(new FileReader(procMapsFile));
            String line = null;
            String tmp = null;
            String lowerCase = null;
            boolean found = false;
            while ((line = bufferedReader.readLine()) != null) {
                // Mappings without a path contain no "/" and are skipped. For "7f00-7f10 r-xp 0
                // 103:04 12 /system/lib/libc.so", the substring from the first "/" is
                // "/system/lib/libc.so".
                if (!line.contains("/")) {
                    continue;
                }
                tmp = line.substring(line.indexOf("/"));
                lowerCase = tmp.toLowerCase();
                found = tmp.contains(".so");
                if (found) {
                    try {
                        // A keyword match is decisive: it records the path and stops reading.
                        if (lowerCase.matches(soPatternTmp)) {
                            LoggerFactory.getTraceLogger().debug(new String(Base64.decode("cm9vdA==", 0)), new String(Base64.decode("aW5qZWN0IHNvOg==", 0)) + tmp);
                            result.injected = true;
                            result.injectPath = tmp;
                            break;
                        }
                        // A path outside the allowed directories is recorded, but scanning
                        // continues, so a later line can overwrite injectPath and a later keyword
                        // match replaces it and stops the loop.
                        if (!lowerCase.matches(pathPatternTmp)) {
                            LoggerFactory.getTraceLogger().debug(new String(Base64.decode("cm9vdA==", 0)), new String(Base64.decode("aW5qZWN0IHNvIGZpbGUgZXJyb3I6", 0)) + tmp);
                            result.injected = true;
                            result.injectPath = tmp;
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error(new String(Base64.decode("cm9vdA==", 0)), "", e);
                    }
                }
            }
            bufferedReader.close();
        } catch (Throwable e) {
            // Open or read failures are logged and whatever result was gathered so far is
            // returned.
            LoggerFactory.getTraceLogger().error(new String(Base64.decode("cm9vdA==", 0)), new String(Base64.decode("Y2hlY2vjgIBJbmplY3TjgIBFcnJvcg==", 0))+e.getMessage());
        }
        return result;
    }

    private static String injectKeywords = null;

    /**
     * 扫描 classLoader 中指定类的静态 Map 字段，查找被 hook 的类
     */
    public static byte checkHooks(ClassLoader classLoader, String detailHookRegex) {
        // The three maps are scanned in a fixed order and a 1 from any of them returns at once.
        // Otherwise 2 is returned if any scan gave 2, and 0 if none did or if the class cannot be
        // loaded.
        try{
            StringBuffer hookClassName = new StringBuffer();
            hookClassName.append(new String(Base64.decode("ZGUucm9idi5hbmRyb2lkLnhwb3NlZC5YcG9zZWRIZWxwZXJz", 0)));
            Class clasz = classLoader.loadClass(hookClassName.toString());
            byte firstResult = scanMapField(clasz, new String(Base64.decode("ZmllbGRDYWNoZQ==", 0)),detailHookRegex);
            if(firstResult == 1){
                return 1;
            }
            byte secondResult = scanMapField(clasz, new String(Base64.decode("bWV0aG9kQ2FjaGU=", 0)),detailHookRegex);
            if(secondResult == 1){
                return 1;
            }
            byte thirdResult = scanMapField(clasz, new String(Base64.decode("Y29uc3RydWN0b3JDYWNoZQ==", 0)),detailHookRegex);
            if(thirdResult == 1){
                return 1;
            }
            // No scan returned 1 by this point, so a positive value here can only be 2.
            if(firstResult > 0 || secondResult > 0 || thirdResult > 0){
                return 2;
            }
        }
        catch (Throwable e){
            LoggerFactory.getTraceLogger().debug(new String(Base64.decode("cm9vdA==", 0)), new String(Base64.decode("Y2hlY2sgWHBvc2VkOjo=", 0))+ e.getMessage());
        }
        return 0;
    }

    /**
     * 通过系统属性和若干文件判断是否需要进行检查
     */
    public static boolean isCheckNeeded() {
        // Returns true if the reflectively read property equals "0". Otherwise it returns true
        // when any of three decoded file paths exists. With "1" and none of the files present, it
        // returns false.
        Object property = null;
        try {
            Class sp = Class.forName(new String(Base64.decode("YW5kcm9pZC5vcy5TeXN0ZW1Qcm9wZXJ0aWVz", 0)));
            Class[] classArray = new Class[1];
            Class<String> type = String.class;
            classArray[0] = type;
            // Looks up a static get(String) method and invokes it with a null receiver; any
            // failure leaves property null, which takes the file check.
            Method get = sp.getMethod("get", classArray);
            property = get.invoke(null, new Object[]{new String(Base64.decode("cm8uc2VjdXJl", 0))});
        } catch (Throwable e) {
            property = null;
            LoggerFactory.getTraceLogger().error(new String(Base64.decode("cm9vdA==", 0)), new String(Base64.decode("cm9vdA==", 0)) +" "+e.getMessage());
        }
        boolean devChanged = false;
        // "1" sets devChanged to false, which it already was, so that case still goes on to the
        // file check.
        if (property != null && "1".equals(property)) {
            devChanged = false;
        } else if (property != null && "0".equals(property)) {
            devChanged = true;
        }
        if (!devChanged) {
            if (!new File(new String(Base64.decode("L3N5c3RlbS9iaW4vc3U=", 0))).exists() && !new File(new String(Base64.decode("L3N5c3RlbS94YmluL3N1", 0))).exists()
                    && !new File(new String(Base64.decode("L3N1L2Jpbi9zdQ==", 0))).exists()) {
                devChanged = false;
            } else {
                devChanged = true;
            }
        }
        return devChanged;
    }

    /**
     * 获取栈顶的Activity2
     */
    public static Activity getTopActivity2() {
        // Any exception in the framework lookup is logged and null is returned.
        Activity activity = null;
        try {
            activity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity()
                    .get();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("CI", e);
        }

        return activity;
    }

    /**
     * 弹出对话框，可退出应用或打开详情链接
     */
    final class ShowDialogRunnable
            implements Runnable {

        /**
         * Kept only to hand to the two button listeners.
         */
        final CI checker;

        public ShowDialogRunnable(CI checker) {
            this.checker = checker;
        }

        /**
         * Must run on the main thread. The dialog cannot be cancelled, so it closes only through
         * its two buttons. Any exception while building or showing it is logged and no dialog
         * appears.
         */
        public final void run() {

            // The dialog is built on whatever getTopActivity2 returns, with a UTF-8 decoded
            // message and positive label, and the detail string resource on the negative button.
            Activity activity = getTopActivity2();

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(new String(Base64.decode("6Z2e5rOV5pON5L2c77yM5b2T5YmN5omL5py65LiN5a6J5YWo77yB", 0), "utf-8"));

                builder.setPositiveButton(new String(Base64.decode("56Gu5a6a", 0), "utf-8"),
                        new ExitClickListener(checker, activity));
                builder.setNegativeButton(R.string.detail, new OpenLinkClickListener(checker, activity));
                builder.setCancelable(false);
                builder.show();

            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("CI", "show dialog error", e);
            }

        }

    }
}
