/*
 * Answers device and GPU capability questions from static tables filled once in the static
 * initializer. Device checks lowercase the manufacturer to find a key, then test whether that
 * entry's string contains the lowercased model. The GPU check tries an exact-name whitelist, then
 * parses Adreno version numbers. Each check returns false rather than throwing when lookup or
 * parsing fails.
 */
package com.alipay.android.phone.render;

import android.os.Build;

import com.alipay.android.phone.device.Ant3DLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RenderConfig {

    // tag
    private static final String TAG = "RenderConfig";

    // 低性能设备的配置
    private static Map lowPerformanceModels = new HashMap();

    //high performance device list
    private static Map performanceModels = new HashMap();

    //long touch slot device list
    private static Map longTouchSlotModels = new HashMap();

    /**
     * Same lookup as isLowPerformanceDevice but against longTouchSlotModels; e.g. HUAWEI and
     * LON-AL00 both lowercase to match the huawei entry, giving true.
     */
    public static boolean isLongTouchSlot(){
        boolean inList = false;
        try{
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if(longTouchSlotModels.containsKey(manufacturer)){
                String models = (String) longTouchSlotModels.get(manufacturer);
                if(models.contains(Build.MODEL.toLowerCase())){
                    inList = true;
                }
            }
            Ant3DLog.info(TAG, "isLongTouchSlot: " + inList + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        }catch(Exception e){
            Ant3DLog.error(TAG, "isLongTouchSlot exception = "+e);
        }

        return inList;
    }

    // GPU白名单：判为高端GPU的名单
    private static List gpuWhitelist = new ArrayList();
    private static final String[] knownGpuNames = {
            "PowerVR Rogue Marlowe",
            "PowerVR Rogue G6200"
    };

    static {
        // 初始化静态变量

        performanceModels.put("xiaomi", "MI 5C".toLowerCase());

        // Keys and values are stored lowercase because lookups lowercase the Build values before
        // comparing; each manufacturer holds one string, so a second put for the same key replaces
        // the first.
        lowPerformanceModels.put("xiaomi", ("2014813").toLowerCase());
        lowPerformanceModels.put("vivo", "X3L".toLowerCase());

        gpuWhitelist.addAll(Arrays.asList(knownGpuNames));

        longTouchSlotModels.put("huawei", "LON-AL00".toLowerCase());
        longTouchSlotModels.put("vivo", "v7".toLowerCase());
    }

    /**
     * 判断是否低端机
     *
     * @return boolean
     */
    public static boolean isLowPerformanceDevice() {
        boolean inList = false;
        try {

            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (lowPerformanceModels.containsKey(manufacturer)) {

                String models = (String) lowPerformanceModels.get(manufacturer);
                // This is a substring test, not equality: any model that appears inside the stored
                // string also matches.
                if (models.contains(Build.MODEL.toLowerCase())) {
                    inList = true;
                }
            }
            Ant3DLog.info(TAG, "inLowPerformanceList: " + inList + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable(TAG, "isLowPerformance error", e);
            inList = false;
        }

        return inList;
    }

    /**
     * 判断是否高端GPU
     *
     * @param gpName gpu name
     * @return boolean
     */
    public static boolean isHighEndGpu(String gpName) {
        if (null == gpName) {
            return false;
        }

        // 白名单
        if (gpuWhitelist.contains(gpName)) {
            return true;
        }

        // Adreno GPU
        String prefix = "Adreno (TM)";
        // The prefix is stripped and the rest trimmed: "Adreno (TM) 530" gives 530, which passes
        // the 510 cutoff, while "Adreno (TM) 506" gives false, and a non-numeric remainder returns
        // false from the catch.
        if (gpName.contains(prefix)) {
            String vstr = gpName.replace(prefix, "");
            vstr = vstr.trim();
            int version = 0;
            try {
                version = Integer.parseInt(vstr);
            } catch (Throwable e) {
                Ant3DLog.error(TAG, "isHighGPU exception = " + e);
                return false;
            }

            // Version小于510的都判为低端GPU
            return version >= 510;
        }

        // others
        return false;
    }
}
