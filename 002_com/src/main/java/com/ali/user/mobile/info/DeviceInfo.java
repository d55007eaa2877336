/*
 * Exposes device identity data through a lazily created shared instance. Subscriber and equipment
 * ids, the device id and the screen size are delegated to the common-info DeviceInfo singleton.
 * The device name comes from the Bluetooth adapter, with the build model as a fallback. Installed
 * packages are folded into a two-character bitmask. init must run before getInstallAppList,
 * because that method reads the context init stores; no other method uses it.
 */
package com.ali.user.mobile.info;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.List;

public final class DeviceInfo {

    private final String logTag = "DeviceInfo";
    private static DeviceInfo sInstance;
    private Context context;
    /**
     * Maps watched package names to codes 1 to 32. It is filled on the first getInstallAppList
     * call and reused on every later call.
     */
    private HashMap installAppCodes;

    private DeviceInfo() {
    }

    /**
     * Creates the instance under the class lock on first use, so later calls get the same object.
     */
    public static DeviceInfo getInstance() {
        synchronized (DeviceInfo.class) {
            if (sInstance == null) {
                sInstance = new DeviceInfo();
            }
        }
        return sInstance;
    }

    /**
     * Only stores the context. If getInstallAppList runs before this, the null context makes it
     * throw inside its try block, and it returns the empty string.
     */
    public final void init(Context context) {
        AliUserLog.d(logTag, "fake init");
        this.context = context;
    }

    public final String getIMSI() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getImsi();
    }

    public final String getIMEI() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getImei();
    }

    public final String getUtDid() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDid();
    }

    public final String getUtDidAsync() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDidAsync();
    }

    public final int getWidthPix() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getScreenWidth();
    }

    public final int getHeightPix() {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getScreenHeight();
    }

    /**
     * Prefers the Bluetooth adapter name. A missing adapter, an exception, or a null or empty name
     * all fall back to Build.MODEL.
     */
    public final String getDeviceName() {

        String deviceName = "";
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null) {
                deviceName = mBluetoothAdapter.getName();
                AliUserLog.d(logTag, "获取deviceName:" + deviceName);
            }
        } catch (Exception e) {
            AliUserLog.w(logTag, e);
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
        }
        return deviceName;
    }

    public final String getInstallAppList() {
        int codes = 0;
        if (installAppCodes == null) {
            installAppCodes = new HashMap(32);
            this.installAppCodes.put("cn.wps.moffice_eng", 1);
            this.installAppCodes.put("com.smile.gifmaker", 2);
            this.installAppCodes.put("com.google.android.marvin.talkback", 3);
            this.installAppCodes.put("com.nearme.note", 4);
            this.installAppCodes.put("com.sdu.didi.psnger", 5);
            this.installAppCodes.put("com.chinamworld.main", 6);
            this.installAppCodes.put("com.MobileTicket", 7);
            this.installAppCodes.put("com.ximalaya.ting.android", 8);
            this.installAppCodes.put("com.icbc", 9);
            this.installAppCodes.put("com.tmall.wireless", 10);
            this.installAppCodes.put("com.sinovatech.unicom.ui", 11);
            this.installAppCodes.put("me.ele", 12);
            this.installAppCodes.put("com.netease.cloudmusic", 13);
            this.installAppCodes.put("com.android.bankabc", 14);
            this.installAppCodes.put("com.duokan.reader", 15);
            this.installAppCodes.put("com.shoujiduoduo.ringtone", 16);
            this.installAppCodes.put("com.ct.client", 17);
            this.installAppCodes.put("com.chinamworld.bocmbci", 18);
            this.installAppCodes.put("com.huawei.wallet", 19);
            this.installAppCodes.put("com.alibaba.wireless", 20);
            this.installAppCodes.put("com.taobao.trip", 21);
            this.installAppCodes.put("com.taobao.qianniu", 22);
            this.installAppCodes.put("com.achievo.vipshop", 23);
            this.installAppCodes.put("com.dianping.t", 24);
            this.installAppCodes.put("com.cubic.autohome", 25);
            this.installAppCodes.put("com.suning.mobile.ebuy", 26);
            this.installAppCodes.put("com.zhihu.android", 27);
            this.installAppCodes.put("com.hexin.plat.android", 28);
            this.installAppCodes.put("com.xiachufang", 29);
            this.installAppCodes.put("ctrip.android.view", 30);
            this.installAppCodes.put("com.Qunar", 31);
            this.installAppCodes.put("cmb.pb", 32);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            List installAppList = packageManager.getInstalledPackages(0);
            // Walks every installed package and ORs in the bit for each one found in
            // installAppCodes.
            for (int iterator = 0; iterator < installAppList.size(); ++iterator) {
                PackageInfo packageInfo = (PackageInfo) installAppList.get(iterator);
                Integer installAppCode = (Integer) this.installAppCodes.get(packageInfo.packageName);
                // Code n sets bit n-1, so code 1 sets bit 0 and code 32 sets bit 31, which makes
                // codes negative. Unknown packages and non-positive codes contribute 0.
                int code = (installAppCode != null) && (installAppCode.intValue() > 0) ? 1 << installAppCode.intValue() - 1 : 0;
                codes |= code;
            }
            // When no watched package is present, codes stays 0 and the method falls through to
            // return the empty string.
            if (codes != 0) {
                // Splits the 32-bit mask into two chars, high half first. codes >> 16 keeps the
                // upper bits, and codes << 16 >> 16 sign-extends the lower 16 bits, of which the
                // char cast keeps only those 16. With codes 1 and 17 installed, codes is
                // 0x00010001 and the result is the chars 0x0001 then 0x0001.
                return new StringBuilder().append((char) (codes >> 16)).append((char) (codes << 16 >> 16)).toString();
            }
        } catch (Throwable t) {
            // Catches Throwable, so any failure in the package query is logged and ends in the
            // empty string.
            LoggerFactory.getTraceLogger().error("DeviceInfo", t);
        }

        return "";
    }
}
