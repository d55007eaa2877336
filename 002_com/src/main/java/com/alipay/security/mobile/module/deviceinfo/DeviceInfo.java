/*
 * Gathers device, hardware, storage, network, telephony and runtime-environment attributes, mostly
 * as static methods that catch any Throwable and fall back to "", 0, null or a fixed placeholder
 * instead of throwing. Several checks compare build fields, system properties, files or loadable
 * classes against emulator-style markers and produce a prefix such as "00:" plus one '0' or '1'
 * digit per check, passed through CommonUtils.encode. Telephony identifier reads in the instance
 * methods go through the aspect: each builds a closure holding this, the TelephonyManager and any
 * slot, plus a join point from a static part, and the closure calls back a read* method when the
 * aspect proceeds. Shared state is one eagerly created instance holding a lazily filled wua cache,
 * plus a static boot-time cache.
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.securitybody.ISecurityBodyComponent;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The single instance is created in the static initializer and handed out by getInstance; the
 * instance methods route telephony reads through the aspect and own the wua cache, while the
 * static helpers keep no state except bootTime.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    /**
     * Wall-clock time of boot in milliseconds, filled in by the first getBootTime call; 0 means it
     * has not been computed yet.
     */
    private static long bootTime;
    /**
     * One static join-point part per intercepted TelephonyManager call site; each is paired with
     * its own closure class in the method that uses it, so the five slot reads in getDualImei stay
     * distinguishable even though they call the same method.
     */
    private static final JoinPoint.StaticPart deviceIdPart;
    private static final JoinPoint.StaticPart secondImeiFallbackPart;
    private static final JoinPoint.StaticPart firstImeiPart;
    private static final JoinPoint.StaticPart secondImeiPart;
    private static final JoinPoint.StaticPart firstImeiNoPropertyPart;
    private static final JoinPoint.StaticPart secondImeiNoPropertyPart;
    private static final JoinPoint.StaticPart subscriberIdPart;
    private static final JoinPoint.StaticPart simSerialPart;
    /**
     * Set only after a non-empty wua was fetched; it stays null after a disabled, failed or empty
     * fetch, so buildWuaMap tries again on its next call.
     */
    private Map wuaCache;

    static {
        // The factory records, for each intercepted call, the kind of join point and the called
        // method's declaring type, parameter types and return type; Factory.makeJP later combines
        // a part with the actual target and arguments.
        Factory factory = new Factory("DeviceInfo.java", DeviceInfo.class);
        deviceIdPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 225);
        secondImeiFallbackPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "int", "slotId", "", "java.lang.String"), 274);
        firstImeiPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "int", "slotId", "", "java.lang.String"), 277);
        secondImeiPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "int", "slotId", "", "java.lang.String"), 278);
        firstImeiNoPropertyPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "int", "slotId", "", "java.lang.String"), 281);
        secondImeiNoPropertyPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "int", "slotId", "", "java.lang.String"), 282);
        subscriberIdPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 309);
        simSerialPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSimSerialNumber", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 773);
        instance = new DeviceInfo();
        bootTime = 0;
    }

    /**
     * Private so that the static instance is the only one.
     */
    private DeviceInfo() {
        this.wuaCache = null;
    }

    /**
     * Reads only the first line of cpu0's maximum-frequency file and trims it; returns "" when the
     * file cannot be opened or read or that line is blank. Each reader is closed in its own try so
     * a failing close cannot skip the other or change the result.
     */
    private static String readCpuMaxFreq() {
        String str = "";
        FileReader fileReader;
        BufferedReader bufferedReader;
        try {
            fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        } catch (Throwable e) {
            return str;
        }
        // If wrapping fails, the raw reader is closed here because the later close steps are never
        // reached on this path.
        try {
            bufferedReader = new BufferedReader(fileReader, 8192);
        } catch (Throwable e) {
            try {
                fileReader.close();
            } catch (Throwable ignored) {
            }
            return str;
        }
        try {
            String readLine = bufferedReader.readLine();
            if (!CommonUtils.isBlank(readLine)) {
                str = readLine.trim();
            }
        } catch (Throwable e) {
        }
        try {
            bufferedReader.close();
        } catch (Throwable ignored) {
        }
        try {
            fileReader.close();
        } catch (Throwable ignored) {
        }
        return str;
    }

    /**
     * Asks the security body component for its data with an environment chosen from the configured
     * gateway URL. A SecException is logged with its error code and gives "", and a null result
     * also becomes "", so this path never returns null; other exceptions are not caught here and
     * reach the caller.
     */
    private static String getMiniWua(Context context) {
        String result;
        try {
            String url = new DefaultConfig().getUrl();
            // Flag 2 in ApplicationInfo.flags is FLAG_DEBUGGABLE.
            boolean debuggable = (context.getApplicationInfo().flags & 2) != 0;
            // Gateway environment handed to the security component; only debuggable builds pick a non-zero one
            int env = 2;
            // Worked cases: a debuggable build whose URL contains the third host marker gets 1;
            // one matching the first two markers or the fourth keeps 2; any other non-empty URL
            // gets 0; a non-debuggable build or an empty URL always gets 0.
            if (debuggable && !url.isEmpty()) {
                if (!url.contains("mobilegw.aaa.") && !url.contains("mobilegw-1-64.test.")) {
                    if (url.contains("mobilegwpre.")) {
                        env = 1;
                    } else if (!url.contains("mobilegw.stable.")) {
                        env = 0;
                    }
                }
            } else {
                env = 0;
            }
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            ISecurityBodyComponent component = (ISecurityBodyComponent) manager.getInterface(ISecurityBodyComponent.class);
            result = component.getSecurityBodyDataEx(null, null, null, null, 8, env);
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().info("APSecuritySdk", "getMiniWua throwable " + e.getErrorCode());
            result = "";
        }
        return result == null ? "" : result;
    }

    /**
     * Returns the cached map when present. Otherwise, if CommonUtils.isWuaEnabled allows, it
     * fetches a wua and caches a map of version "3.0", the fetch time and the wua, but only when
     * the wua is non-empty. With nothing cached it returns a new map holding the same three keys,
     * all "", so callers can always read every key.
     */
    private Map buildWuaMap(Context context) {
        if (wuaCache == null && CommonUtils.isWuaEnabled(context)) {
            LoggerFactory.getTraceLogger().info("t0dbg", "call getSecurityBodyDataEx");
            // The time is taken before the fetch, so "t" records when the request started rather
            // than when it finished.
            long currentTimeMillis = System.currentTimeMillis();
            Map map = new HashMap();
            String wua = getMiniWua(context);
            LoggerFactory.getTraceLogger().info("t0dbg", "wua length " + (wua == null ? 0 : wua.length()));
            if (wua != null) {
                try {
                    if (wua.length() > 0) {
                        map.put("version", "3.0");
                        map.put("t", String.valueOf(currentTimeMillis));
                        map.put("wua", wua);
                        // Caching happens only here; an empty wua leaves the cache null and the
                        // fallback below answers instead.
                        wuaCache = map;
                    }
                } catch (Throwable e) {
                }
            }
        }
        if (wuaCache == null) {
            LoggerFactory.getTraceLogger().info("t0dbg", "wua is null");
            Map map = new HashMap();
            map.put("version", "");
            map.put("t", "");
            map.put("wua", "");
            return map;
        }
        return wuaCache;
    }

    /**
     * Scans /proc/cpuinfo for the first line whose text before the first ':' contains BogoMIPS and
     * returns the trimmed text after it; "" when no line matches or any read fails. Example:
     * "BogoMIPS\t: 38.40" splits into "BogoMIPS\t" and " 38.40", giving "38.40".
     */
    private static String readBogoMips() {
        String str = "";
        FileReader fileReader;
        BufferedReader bufferedReader;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
        } catch (Throwable e) {
            return str;
        }
        try {
            bufferedReader = new BufferedReader(fileReader, 8192);
        } catch (Throwable e) {
            try {
                fileReader.close();
            } catch (Throwable ignored) {
            }
            return str;
        }
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (!CommonUtils.isBlank(readLine)) {
                    String[] split = readLine.split(":");
                    // split(":") splits on every colon, but only the piece right after the first
                    // one is used.
                    if (split != null && split.length > 1) {
                        if (split[0].contains("BogoMIPS")) {
                            str = split[1].trim();
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            try {
                fileReader.close();
            } catch (Throwable ignored) {
            }
            try {
                bufferedReader.close();
            } catch (Throwable ignored) {
            }
            return "";
        }
        try {
            fileReader.close();
        } catch (Throwable ignored) {
        }
        try {
            bufferedReader.close();
        } catch (Throwable ignored) {
        }
        return str;
    }

    /**
     * Returns "" when a default adapter exists but is disabled. With no adapter at all, the
     * getAddress call below throws, the catch leaves address as "", and "" is returned.
     */
    private static String getAdapterBluetoothAddress() {
        String address = "";
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                if (!defaultAdapter.isEnabled()) {
                    return address;
                }
            }
            address = defaultAdapter.getAddress();
        } catch (Throwable e) {
        }
        return address == null ? "" : address;
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware address as
     * upper-case hex pairs joined by colons, e.g. bytes 0x1a, 0x2b give "1A:2B". Returns
     * "02:00:00:00:00:00" when there is no such interface, it has no hardware address, or
     * enumeration throws; an empty address gives "".
     */
    private static String getWlan0MacAddress() {
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (list == null) {
                return "02:00:00:00:00:00";
            }
            for (NetworkInterface networkInterface : list) {
                if (!(networkInterface == null || networkInterface.getName() == null || !networkInterface.getName().equalsIgnoreCase("wlan0"))) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "02:00:00:00:00:00";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int i = 0; i < length; i++) {
                        // "& 255" maps the signed byte to 0..255, so a byte of -1 prints as "FF"
                        // rather than a negative number.
                        stringBuilder.append(String.format("%02X:", new Object[]{Integer.valueOf(hardwareAddress[i] & 255)}));
                    }
                    if (stringBuilder.length() <= 0) {
                        return stringBuilder.toString();
                    }
                    // Removes the colon left after the last pair.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    return stringBuilder.toString();
                }
            }
            return "02:00:00:00:00:00";
        } catch (Throwable e) {
            return "02:00:00:00:00:00";
        }
    }

    private static String getLocalIpv4Address() {
        String address = null;
        try {
            for (Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); address = "") {
                Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Throwable e) {
        }
        return address == null ? "" : address;
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The read* methods are the bodies that the closure classes call when the aspect lets an
     * intercepted telephony call proceed; each makes the raw TelephonyManager call with no checks
     * of its own.
     */
    static final String readDeviceId(TelephonyManager telephonyManager) {
        return telephonyManager.getDeviceId();
    }

    /**
     * The five slot readers behave identically; each is reached through a different closure class
     * and join point in getDualImei.
     */
    static final String readDeviceIdBySlot(TelephonyManager telephonyManager, int i) {
        return telephonyManager.getDeviceId(i);
    }

    static final String readDeviceIdOfSlot(TelephonyManager telephonyManager, int i) {
        return telephonyManager.getDeviceId(i);
    }

    static final String readDeviceIdOnSlot(TelephonyManager telephonyManager, int i) {
        return telephonyManager.getDeviceId(i);
    }

    static final String readPhoneDeviceIdForSlot(TelephonyManager telephonyManager, int i) {
        return telephonyManager.getDeviceId(i);
    }

    static final String readSimSerialNumber(TelephonyManager telephonyManager) {
        return telephonyManager.getSimSerialNumber();
    }

    static final String readSlotDeviceId(TelephonyManager telephonyManager, int i) {
        return telephonyManager.getDeviceId(i);
    }

    static final String readSubscriberId(TelephonyManager telephonyManager) {
        return telephonyManager.getSubscriberId();
    }

    /**
     * Returns the Settings.Secure android_id value, or "" when it is null or the lookup throws.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Throwable e) {
        }
        return androidId == null ? "" : androidId;
    }

    /**
     * "1" only when the setting reads exactly 1; a missing setting (default 0), any other value or
     * an error gives "0".
     */
    public static String getAirplaneMode(Context context) {
        int i = 0;
        try {
            i = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        } catch (Throwable e) {
        }
        return i == 1 ? "1" : "0";
    }

    /**
     * Packs six big-endian ints into 24 bytes: 1 when the ringer mode is 0 (silent), else 0, then
     * the volumes of streams 0 to 4 in order. Example: a silent phone starts 00 00 00 01. Returns
     * null when the audio service is missing or any call throws.
     */
    public static byte[] getAudioState(Context context) {
        byte[] result = null;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            int i = audioManager.getRingerMode() == 0 ? 1 : 0;
            int streamVolume = audioManager.getStreamVolume(0);
            int streamVolume2 = audioManager.getStreamVolume(1);
            int streamVolume3 = audioManager.getStreamVolume(2);
            int streamVolume4 = audioManager.getStreamVolume(3);
            int streamVolume5 = audioManager.getStreamVolume(4);
            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.BIG_ENDIAN);
            buffer.putInt(i);
            buffer.putInt(streamVolume);
            buffer.putInt(streamVolume2);
            buffer.putInt(streamVolume3);
            buffer.putInt(streamVolume4);
            buffer.putInt(streamVolume5);
            result = buffer.array();
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Calls the hidden SystemProperties.get by reflection with "no message" as the default, so an
     * unset property yields "no message"; "" only when reflection fails or returns null.
     */
    public static String getBasebandVersion() {
        String version = "";
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            version = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{"gsm.version.baseband", "no message"});
        } catch (Throwable e) {
        }
        return version == null ? "" : version;
    }

    /**
     * Falls back to the bluetooth_address secure setting when the adapter gives nothing or the
     * "02:00:00:00:00:00" placeholder; "" when both sources fail.
     */
    public static String getBluetoothAddress(Context context) {
        String address = getAdapterBluetoothAddress();
        if (address == null || address.length() == 0 || "02:00:00:00:00:00".equals(address)) {
            try {
                address = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
            } catch (Throwable e) {
            }
        }
        return address == null ? "" : address;
    }

    /**
     * Boot time is now minus time since boot, e.g. 1,000,000 ms now with 400,000 ms elapsed gives
     * 600,000. It is computed once and cached, so later wall-clock changes do not update it.
     */
    public static long getBootTime() {
        try {
            if (bootTime == 0) {
                bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            }
        } catch (Throwable e) {
        }
        return bootTime;
    }

    /**
     * Builds "00:" followed by one digit per Build field in insertion order, '1' when the
     * lower-cased field contains the listed substring. The LinkedHashMap keeps the order fixed, so
     * each position always stands for the same field. Example: only BRAND matching gives
     * "00:100000" before CommonUtils.encode.
     */
    public static String getBuildFieldFlags() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("00");
        stringBuilder.append(":");
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("BRAND", "generic");
        linkedHashMap.put("BOARD", "unknown");
        linkedHashMap.put("DEVICE", "generic");
        linkedHashMap.put("HARDWARE", "goldfish");
        linkedHashMap.put("PRODUCT", "sdk");
        linkedHashMap.put("MODEL", "sdk");
        for (String field : linkedHashMap.keySet()) {
            // 48 and 49 are the chars '0' and '1'; a null field or a reflection error counts as
            // '0'.
            int i = 48;
            try {
                String value = (String) Build.class.getField(field).get(null);
                String expected = linkedHashMap.get(field);
                String lowerCase = value != null ? value.toLowerCase() : null;
                if (lowerCase != null && lowerCase.contains(expected)) {
                    i = 49;
                }
            } catch (Throwable e) {
                i = 48;
            }
            stringBuilder.append((char) i);
        }
        return CommonUtils.encode(stringBuilder.toString());
    }

    /**
     * Block size times available blocks, both widened to long before multiplying so large volumes
     * do not overflow int, e.g. 4096 × 1,000,000 = 4,096,000,000, beyond int range. 0 on error.
     */
    public static long getDataAvailableBytes() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            return ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Same product as above but with the total block count; 0 on error.
     */
    public static long getDataTotalBytes() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            return ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 0 only if reading the clock throws.
     */
    public static long getElapsedRealtime() {
        try {
            return SystemClock.elapsedRealtime();
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 0 unless the state is exactly "mounted" (a read-only mount reports a different state) or
     * when anything throws; the path measured comes from CommonUtils.getExternalStorageDir.
     */
    public static long getExternalAvailableBytes() {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File directory = CommonUtils.getExternalStorageDir();
                StatFs statFs = new StatFs(directory.getPath());
                return ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
            }
            return 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Same rules as getExternalAvailableBytes, using the total block count instead.
     */
    public static long getExternalTotalBytes() {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File directory = CommonUtils.getExternalStorageDir();
                StatFs statFs = new StatFs(directory.getPath());
                return ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
            }
            return 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Returns 9 bytes: a flag byte, then a big-endian long. Without a secure keyguard both are 0;
     * otherwise the flag is 1 and the long is the newest lastModified time among the five
     * credential files. Missing files report 0, so if none exist the long is 0. This method has no
     * catch, so a failure getting the keyguard service reaches the caller.
     */
    public static byte[] getLockScreenFlags(Context context) {
        boolean isKeyguardSecure = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.order(ByteOrder.BIG_ENDIAN);
        if (!isKeyguardSecure) {
            buffer.put((byte) 0);
            buffer.putLong(0);
            return buffer.array();
        }
        String[] keyFiles = new String[]{"/data/system/password.key", "/data/system/gesture.key", "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key", "/data/system/gatekeeper.pattern.key"};
        // latest modification time among the lock credential files
        long latest = 0;
        for (String path : keyFiles) {
            long lastModified = -1;
            try {
                lastModified = new File(path).lastModified();
            } catch (Throwable e) {
            }
            // The -1 from a throwing lastModified can never beat the starting 0, so failures
            // simply do not count.
            latest = Math.max(lastModified, latest);
        }
        buffer.put((byte) 1);
        buffer.putLong(latest);
        return buffer.array();
    }

    /**
     * Same "00:" plus one digit per entry layout as getBuildFieldFlags, over eight system
     * properties read through CommonUtils.getSystemProperty with a "" default. Matching is a
     * case-sensitive substring test, e.g. ro.kernel.qemu set to "1" makes the second digit '1'.
     */
    public static String getQemuPropFlags() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("00");
        stringBuilder.append(":");
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("ro.hardware", "goldfish");
        linkedHashMap.put("ro.kernel.qemu", "1");
        linkedHashMap.put("ro.product.device", "generic");
        linkedHashMap.put("ro.product.model", "sdk");
        linkedHashMap.put("ro.product.brand", "generic");
        linkedHashMap.put("ro.product.name", "sdk");
        linkedHashMap.put("ro.build.fingerprint", "test-keys");
        linkedHashMap.put("ro.product.manufacturer", "unknow");
        for (String key : linkedHashMap.keySet()) {
            int i = 48;
            String expected = linkedHashMap.get(key);
            try {
                String value = CommonUtils.getSystemProperty(key, "");
                if (value != null && value.contains(expected)) {
                    i = 49;
                }
            } catch (Throwable e) {
                i = 48;
            }
            stringBuilder.append((char) i);
        }
        return CommonUtils.encode(stringBuilder.toString());
    }

    /**
     * Height in pixels from the resources' display metrics; 0 on failure.
     */
    public static int getScreenHeight(Context context) {
        try {
            return context.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Width and height joined by '*', e.g. "1080*2340"; "" on failure.
     */
    public static String getScreenResolution(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return Integer.toString(displayMetrics.widthPixels) + "*" + Integer.toString(displayMetrics.heightPixels);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Width in pixels from the resources' display metrics; 0 on failure.
     */
    public static int getScreenWidth(Context context) {
        try {
            return context.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Build.SERIAL, or "" when it is null or reading it throws.
     */
    public static String getSerialNumber() {
        String serial = "";
        try {
            serial = Build.SERIAL;
        } catch (Throwable e) {
        }
        return serial == null ? "" : serial;
    }

    /**
     * The short standard-time display name (daylight flag false, style 0) plus the zone ID, giving
     * "<short name> <ID>"; "" on failure.
     */
    public static String getTimeZone() {
        String zone = "";
        try {
            TimeZone timeZone = TimeZone.getDefault();
            zone = timeZone.getDisplayName(false, 0) + " " + timeZone.getID();
        } catch (Throwable e) {
        }
        return zone == null ? "" : zone;
    }

    /**
     * The loop runs exactly once; before encoding the text is "00:1" when dalvik.system.Taint can
     * be loaded and "00:0" otherwise.
     */
    public static String getTaintFlag() {
        String[] classNames = new String[1];
        classNames[0] = "dalvik.system.Taint";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("00");
        stringBuilder.append(":");
        for (int i = 0; i <= 0; i++) {
            try {
                Class.forName(classNames[0]);
                stringBuilder.append("1");
            } catch (Throwable e) {
                stringBuilder.append("0");
            }
        }
        return CommonUtils.encode(stringBuilder.toString());
    }

    /**
     * "" when Wi-Fi is disabled, the BSSID is null or any call throws.
     */
    public static String getWifiBssid(Context context) {
        String bssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            bssid = wifiManager.isWifiEnabled() ? wifiManager.getConnectionInfo().getBSSID() : "";
        } catch (Throwable e) {
        }
        return bssid == null ? "" : bssid;
    }

    /**
     * "" for a null context, a missing telephony service, a null name or any error.
     */
    public static String getNetworkOperatorName(Context context) {
        String name = null;
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    name = telephonyManager.getNetworkOperatorName();
                }
            }
        } catch (Throwable e) {
        }
        return name == null ? "" : name;
    }

    /**
     * Same rules as getNetworkOperatorName, but for the SIM's operator name.
     */
    public static String getSimOperatorName(Context context) {
        String name = null;
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    name = telephonyManager.getSimOperatorName();
                }
            }
        } catch (Throwable e) {
        }
        return name == null ? "" : name;
    }

    /**
     * Fetches a fresh wua on every call, without using or filling the cache that getWuaMap and
     * getSecGuardWua share.
     */
    public static String getWua(Context context) {
        return getMiniWua(context);
    }

    /**
     * Concatenates name, version and vendor of every sensor (type -1 requests all of them) in list
     * order and returns CommonUtils.digest of that text, so the same sensors in another order give
     * a different input. null when the context or manager is missing, there are no sensors, or
     * anything throws.
     */
    public static String getSensorsDigest(Context context) {
        String result = null;
        if (context != null) {
            try {
                SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
                if (sensorManager != null) {
                    List<Sensor> sensorList = sensorManager.getSensorList(-1);
                    if (sensorList != null && sensorList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (Sensor sensor : sensorList) {
                            stringBuilder.append(sensor.getName());
                            stringBuilder.append(sensor.getVersion());
                            stringBuilder.append(sensor.getVendor());
                        }
                        result = CommonUtils.digest(stringBuilder.toString());
                    }
                }
            } catch (Throwable e) {
                return null;
            }
        }
        return result;
    }

    /**
     * Returns a JSON array of {name, version, vendor} objects, skipping null sensors; "[]" when
     * nothing is available. The catch sits outside the loop, so an error midway returns the
     * entries added before it.
     */
    public static String getSensorsJson(Context context) {
        JSONArray jsonArray = new JSONArray();
        if (context != null) {
            try {
                SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
                if (sensorManager != null) {
                    List<Sensor> sensorList = sensorManager.getSensorList(-1);
                    if (sensorList != null && sensorList.size() > 0) {
                        for (Sensor sensor : sensorList) {
                            if (sensor != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("name", sensor.getName());
                                jsonObject.put("version", sensor.getVersion());
                                jsonObject.put("vendor", sensor.getVendor());
                                jsonArray.put(jsonObject);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        return jsonArray.toString();
    }

    /**
     * Uses the WifiManager MAC and falls back to the wlan0 interface when that is null, empty or
     * the "02:00:00:00:00:00" placeholder; "" when reaching WifiManager throws.
     */
    public static String getWifiMacAddress(Context context) {
        try {
            String macAddress = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
            try {
                if (macAddress == null) {
                    return getWlan0MacAddress();
                }
                if (macAddress.length() == 0 || "02:00:00:00:00:00".equals(macAddress)) {
                    return getWlan0MacAddress();
                }
                return macAddress;
            } catch (Throwable e) {
                return macAddress;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The numeric network-type code as text, e.g. "13"; "" when there is no telephony service or
     * the call throws.
     */
    public static String getNetworkType(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            return telephonyManager != null ? String.valueOf(telephonyManager.getNetworkType()) : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getNetworkTypeAndIp(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            String type;
            if (activeNetworkInfo == null) {
                type = null;
            } else if (activeNetworkInfo.getType() == 1) {
                type = "WIFI";
            } else if (activeNetworkInfo.getType() == 0) {
                // mobile network: map the radio subtype to a generation
                int subtype = activeNetworkInfo.getSubtype();
                // Subtypes are TelephonyManager network-type codes, e.g. 13 is LTE and gives "4G";
                // any code not listed here gives "UNKNOW".
                if (subtype == 4 || subtype == 1 || subtype == 2 || subtype == 7 || subtype == 11) {
                    type = "2G";
                } else if (subtype == 3 || subtype == 5 || subtype == 6 || subtype == 8 || subtype == 9 || subtype == 10
                        || subtype == 12 || subtype == 14 || subtype == 15) {
                    type = "3G";
                } else if (subtype == 13) {
                    type = "4G";
                } else {
                    type = "UNKNOW";
                }
            } else {
                type = null;
            }
            String ip = getLocalIpv4Address();
            if (CommonUtils.isNotBlank(type) && CommonUtils.isNotBlank(ip)) {
                return type + ":" + getLocalIpv4Address();
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Reads at most 99 lines of /proc/cpuinfo and returns the trimmed text after the first ':' on
     * the first line containing "Hardware", e.g. "Hardware\t: XYZ" gives "XYZ"; "-1" when no line
     * matches or reading fails.
     */
    public static String getCpuHardware() {
        String str = "-1";
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNumberReader = null;
        try {
            fileInputStream = new FileInputStream(new File("/proc/cpuinfo"));
            inputStreamReader = new InputStreamReader(fileInputStream);
            lineNumberReader = new LineNumberReader(inputStreamReader);
            for (int i = 1; i < 100; i++) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.indexOf("Hardware") >= 0) {
                    // With no ':' on the line, indexOf gives -1 and substring(0) keeps the whole
                    // trimmed line.
                    str = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
            }
        } catch (Throwable e) {
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return str;
    }

    /**
     * Joins every line of /proc/version without separators and returns the token after the first
     * "version " up to the next space, e.g. "Linux version 4.14.180 (gcc ...)" gives "4.14.180".
     * "" when the file cannot be opened, the text is blank, or no space follows so the substring
     * throws.
     */
    public static String getKernelVersion() {
        InputStream inputStream;
        BufferedReader bufferedReader = null;
        String version = "";
        try {
            inputStream = new FileInputStream("/proc/version");
        } catch (Throwable e) {
            return version;
        }
        String content = "";
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                content = content + line;
            }
        } catch (Throwable e) {
        }
        try {
            bufferedReader.close();
            inputStream.close();
        } catch (Throwable e) {
        }
        try {
            if (CommonUtils.isNotBlank(content)) {
                // "version " is 8 characters long, so +8 starts right after it.
                String rest = content.substring(content.indexOf("version ") + 8);
                version = rest.substring(0, rest.indexOf(" "));
            }
        } catch (Throwable e) {
        }
        return version == null ? "" : version;
    }

    /**
     * Locale.toString form such as "en_US"; "" on failure.
     */
    public static String getLocale() {
        String locale = "";
        try {
            locale = Locale.getDefault().toString();
        } catch (Throwable e) {
        }
        return locale == null ? "" : locale;
    }

    /**
     * Reads only the first line of /proc/cpuinfo and returns the untrimmed text after its first
     * colon and the whitespace that follows, e.g. "processor\t: 0" gives "0". "" when there is no
     * whitespace after the colon, the file is empty, or reading fails.
     */
    public static String getCpuModelName() {
        String str = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            String[] split = bufferedReader.readLine().split(":\\s+", 2);
            if (split != null && split.length > 1) {
                str = split[1];
            }
        } catch (Throwable e) {
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return str;
    }

    /**
     * Parses the second whitespace-separated token of the first /proc/meminfo line, e.g.
     * "MemTotal:  3842456 kB" gives 3842456, in the file's kB units rather than bytes; 0 on any
     * failure.
     */
    public static long getTotalMemory() {
        long total = 0;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            if (line != null) {
                total = Long.parseLong(line.split("\\s+")[1]);
            }
        } catch (Throwable e) {
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return total;
    }

    /**
     * Same scan as getCpuHardware but for the first line containing "Serial", with sixteen zeros
     * as the default when none is found or reading fails.
     */
    public static String getCpuSerial() {
        String str = "0000000000000000";
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNumberReader = null;
        try {
            fileInputStream = new FileInputStream(new File("/proc/cpuinfo"));
            inputStreamReader = new InputStreamReader(fileInputStream);
            lineNumberReader = new LineNumberReader(inputStreamReader);
            for (int i = 1; i < 100; i++) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.indexOf("Serial") >= 0) {
                    str = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
            }
        } catch (Throwable e) {
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return str == null ? "" : str;
    }

    /**
     * Prefers the cpu0 maximum frequency, in the file's kHz units, e.g. "1804800", and falls back
     * to the BogoMIPS value only when that is blank.
     */
    public static String getCpuInfoValue() {
        String maxFreq = readCpuMaxFreq();
        try {
            return CommonUtils.isBlank(maxFreq) ? readBogoMips() : maxFreq;
        } catch (Throwable e) {
            return maxFreq;
        }
    }

    /**
     * Package names in the order PackageManager returns them. With includeSystemApps false,
     * packages flagged 1 (system) or 128 (updated system) are left out. The catch is outside the
     * loop, so an error midway keeps the names gathered so far.
     */
    public static List getInstalledPackageNames(Context context, boolean includeSystemApps) {
        List arrayList = new ArrayList();
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            if (installedPackages != null && installedPackages.size() > 0) {
                for (PackageInfo packageInfo : installedPackages) {
                    if (!includeSystemApps) {
                        // system apps and updated system apps are skipped
                        boolean isSystemApp = (packageInfo.applicationInfo.flags & 1) != 0 || (packageInfo.applicationInfo.flags & 128) != 0;
                        if (isSystemApp) {
                            continue;
                        }
                    }
                    arrayList.add(packageInfo.packageName);
                }
            }
        } catch (Throwable e) {
        }
        return arrayList;
    }

    /**
     * Builds "01:" plus one digit per path in array order: seven fixed device paths and, last, the
     * app's sc_edge database; '1' where the file exists. If the app context lookup fails the last
     * path stays "", and new File("").exists() is false, so that digit is '0'. Returns null if the
     * checks themselves throw.
     */
    public static String getEmulatorFileFlags() {
        String edgeDbPath = "";
        try {
            File file = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getFilesDir() + "/sc_edge/DATA00.db");
            edgeDbPath = file.getAbsolutePath();
            LoggerFactory.getTraceLogger().info("t0dbg", "getSystemLockScreenStatus() edge database exists: " + file.exists() + ", file path = " + edgeDbPath);
        } catch (Throwable e) {
        }
        try {
            String[] paths = new String[]{"/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd", edgeDbPath};
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("01");
            stringBuilder.append(":");
            for (String path : paths) {
                if (new File(path).exists()) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
            }
            return CommonUtils.encode(stringBuilder.toString());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * For each of the three files, '1' if any lower-cased line contains the listed text;
     * unreadable files count as '0'. Insertion order fixes the digit positions, e.g. "00:011"
     * before encoding means the second and third files matched.
     */
    public static String getEmulatorProps() {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("/system/build.prop", "ro.product.name=sdk");
        linkedHashMap.put("/proc/tty/drivers", "goldfish");
        linkedHashMap.put("/proc/cpuinfo", "goldfish");
        stringBuilder.append("00");
        stringBuilder.append(":");
        for (String path : linkedHashMap.keySet()) {
            boolean found = false;
            LineNumberReader lineNumberReader = null;
            try {
                lineNumberReader = new LineNumberReader(new InputStreamReader(new FileInputStream(path)));
                String line;
                while ((line = lineNumberReader.readLine()) != null) {
                    if (line.toLowerCase().contains(linkedHashMap.get(path))) {
                        found = true;
                        break;
                    }
                }
            } catch (Throwable e) {
            }
            stringBuilder.append(found ? '1' : '0');
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (Throwable e) {
                }
            }
        }
        return CommonUtils.encode(stringBuilder.toString());
    }

    /**
     * Unions CPU_ABI and CPU_ABI2 with the supported-ABI arrays on API 21 and up, drops null and
     * empty entries, and returns a JSON array. The HashSet removes duplicates but has no fixed
     * order, so array order can vary between runs; "" on error.
     */
    public static String getSupportedAbis() {
        String abis = "";
        try {
            Set<String> hashSet = new HashSet<>();
            hashSet.add(Build.CPU_ABI);
            hashSet.add(Build.CPU_ABI2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.SUPPORTED_ABIS != null) {
                    for (String abi : Build.SUPPORTED_ABIS) {
                        hashSet.add(abi);
                    }
                }
                if (Build.SUPPORTED_32_BIT_ABIS != null) {
                    for (String abi : Build.SUPPORTED_32_BIT_ABIS) {
                        hashSet.add(abi);
                    }
                }
                if (Build.SUPPORTED_64_BIT_ABIS != null) {
                    for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
                        hashSet.add(abi);
                    }
                }
            }
            JSONArray jsonArray = new JSONArray();
            for (String abi : hashSet) {
                if (abi != null && abi.length() > 0) {
                    jsonArray.put(abi);
                }
            }
            abis = jsonArray.toString();
        } catch (Throwable e) {
        }
        return abis;
    }

    /**
     * Returns 5 bytes: a charging flag (status 2 charging or 5 full) then the level as a
     * big-endian int, -1 when absent. Example: charging at level 80 gives 01 00 00 00 50. A null
     * receiver only reads the sticky battery broadcast, so nothing stays registered. null on
     * failure.
     */
    public static byte[] getBatteryState(Context context) {
        byte[] result = null;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level = batteryIntent.getIntExtra("level", -1);
            int status = batteryIntent.getIntExtra("status", -1);
            boolean charging = status == 2 || status == 5;
            ByteBuffer buffer = ByteBuffer.allocate(5);
            buffer.order(ByteOrder.BIG_ENDIAN);
            buffer.put((byte) (charging ? 1 : 0));
            buffer.putInt(level);
            result = buffer.array();
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * True only when the mock_location secure setting is non-zero and the SDK is 22 or lower; on
     * newer releases the result is always false.
     */
    public static boolean isMockLocationEnabled(Context context) {
        boolean enabled = false;
        try {
            boolean mockLocation = Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0;
            if (mockLocation) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    enabled = mockLocation;
                }
            }
        } catch (Throwable e) {
            enabled = false;
        }
        return enabled;
    }

    /**
     * True only for an active, connected network of type 1 (Wi-Fi); this method has no catch.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1;
    }

    /**
     * Counts entries under /sys/devices/system/cpu/ accepted by CpuDirFilter; when listFiles
     * returns null, reading its length throws and the result is 1.
     */
    public final int getCpuCoreCount() {
        try {
            return new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        } catch (Throwable e) {
            return 1;
        }
    }

    /**
     * Below API 21 it returns readImei's single value. Otherwise it returns "first|second", e.g.
     * property "111,222" gives "111|222"; with one value the second comes from slot 1, and with a
     * blank property both come from slots 0 and 1. A null slot read shows as the text "null". "|"
     * is returned if anything throws.
     */
    public final String getDualImei(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return readImei(context);
        }
        String str = "|";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            try {
                Class cls = Class.forName("android.os.SystemProperties");
                String property = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{"ril.gsm.imei", ""});
                String firstImei;
                String secondImei;
                if (CommonUtils.isNotBlank(property)) {
                    String[] split = property.split(",");
                    if (split.length > 0) {
                        firstImei = split[0];
                        if (split.length > 1) {
                            secondImei = split[1];
                        } else {
                            // Closure state layout shared with the closure classes: [0] this, [1]
                            // the TelephonyManager, [2] the boxed slot, [3] the join point; run
                            // reads [1] and [2].
                            secondImei = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure3(new Object[]{this, telephonyManager, Conversions.intObject(1), Factory.makeJP(secondImeiFallbackPart, this, telephonyManager, Conversions.intObject(1))}).linkClosureAndJoinPoint(4112));
                        }
                    } else {
                        // Reached only when the property consists of commas alone, since split
                        // drops trailing empty strings and leaves an empty array.
                        firstImei = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure5(new Object[]{this, telephonyManager, Conversions.intObject(0), Factory.makeJP(firstImeiPart, this, telephonyManager, Conversions.intObject(0))}).linkClosureAndJoinPoint(4112));
                        secondImei = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure7(new Object[]{this, telephonyManager, Conversions.intObject(1), Factory.makeJP(secondImeiPart, this, telephonyManager, Conversions.intObject(1))}).linkClosureAndJoinPoint(4112));
                    }
                } else {
                    firstImei = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure9(new Object[]{this, telephonyManager, Conversions.intObject(0), Factory.makeJP(firstImeiNoPropertyPart, this, telephonyManager, Conversions.intObject(0))}).linkClosureAndJoinPoint(4112));
                    secondImei = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure11(new Object[]{this, telephonyManager, Conversions.intObject(1), Factory.makeJP(secondImeiNoPropertyPart, this, telephonyManager, Conversions.intObject(1))}).linkClosureAndJoinPoint(4112));
                }
                return firstImei + "|" + secondImei;
            } catch (Throwable e) {
            }
        }
        return str;
    }

    /**
     * Returns the cached map object itself when one exists, so a caller changing it changes what
     * later calls see.
     */
    public final Map getWuaMap(Context context) {
        return buildWuaMap(context);
    }

    /**
     * Serializes the map's three entries into a JSON object. buildWuaMap never returns null, so
     * with nothing cached the result is an object whose three values are "" rather than an empty
     * string.
     */
    public final String getSecGuardWua(Context context) {
        String str = "";
        Map wuaMap = buildWuaMap(context);
        if (wuaMap != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("version", wuaMap.get("version"));
                jsonObject.put("t", wuaMap.get("t"));
                jsonObject.put("wua", wuaMap.get("wua"));
                str = jsonObject.toString();
            } catch (Throwable e) {
            }
        }
        LoggerFactory.getTraceLogger().info("t0dbg", "getSecGuardWuaForDeviceID wua length " + str.length());
        return str;
    }

    /**
     * "" when the serial is null or empty, or when anything throws, including a null context.
     */
    public final String getSimSerialNumberFor(Context context) {
        String str = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            str = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure15(new Object[]{this, telephonyManager, Factory.makeJP(simSerialPart, this, telephonyManager)}).linkClosureAndJoinPoint(4112));
            if (str == null || str.length() == 0) {
                str = "";
            }
        } catch (Throwable e) {
            return "";
        }
        return str;
    }

    /**
     * "" for a null context, a missing telephony service, a null ID or any error.
     */
    public final String getSubscriberIdFor(Context context) {
        String str = "";
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    str = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure13(new Object[]{this, telephonyManager, Factory.makeJP(subscriberIdPart, this, telephonyManager)}).linkClosureAndJoinPoint(4112));
                } else {
                    str = "";
                }
            } catch (Throwable e) {
                str = "";
            }
        }
        return str == null ? "" : str;
    }

    /**
     * The device ID read through the aspect, or "" for a null context, a missing service, a null
     * ID or any error.
     */
    public final String readImei(Context context) {
        String str;
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    str = (String) AliAspectCenter.aspectOf().doAspect(new DeviceInfo$AjcClosure1(new Object[]{this, telephonyManager, Factory.makeJP(deviceIdPart, this, telephonyManager)}).linkClosureAndJoinPoint(4112));
                } else {
                    str = null;
                }
            } catch (Throwable e) {
                str = null;
            }
        } else {
            str = null;
        }
        return str == null ? "" : str;
    }
}
