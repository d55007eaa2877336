/*
 * Caches coarse locations keyed by the current mobile cell, so a location stored while on one
 * tower is returned whenever the device is on that tower again. The key comes from the telephony
 * cell location. setLocation stores a SimpleLBS under the key and writes the whole map to disk
 * when the key is new, and getLocation converts a cached entry back to an LBSLocation. The
 * constructor sets the size limit and starts an asynchronous disk read; its readJsonResult
 * callback merges the saved entries on a background executor. Locking on the instance serializes
 * access to the map and to the scratch cell fields.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.model.CellLocationData;
import com.alipay.android.phone.o2o.o2ocommon.util.model.SimpleLBS;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

public class CoarseCellLocation implements DiskCacheHelper.ReadJsonNotify<CellLocationData> {
    /**
     * Scratch values that getCellKey overwrites on every call; they only mean something inside
     * that synchronized method.
     */
    private int                    cellId                      = 0;
    private int                    locationAreaCode            = 0;

    /**
     * Holds the map from cell key to SimpleLBS, which is saved to and read from disk as a whole;
     * every access to the map is made under the instance lock.
     */
    CellLocationData cellLocationData;
    private int                    maxCacheSize;  // 按低端机型/中高端机型区分缓存大小
    /**
     * Disk key for the cache. Data saved under a different key is not read back, so changing the
     * suffix starts with an empty disk cache.
     */
    private final static String    cacheKey                    = CellLocationData.class.getName() + "_10.1.0" ;

    /**
     * The map starts empty and can be used at once; entries saved on disk arrive later through
     * readJsonResult.
     */
    public CoarseCellLocation() {
        cellLocationData = new CellLocationData();
        cellLocationData.linkedHashMap = new HashMap<String, SimpleLBS>();

        // The limit is 100 on low-end devices and 200 on others; setLocation describes when it is
        // applied.
        if (AlipayUtils.isLowEndDevice()) {
            maxCacheSize = 100;
        } else {
            maxCacheSize = 200;
        }

        DiskCacheHelper.asyncReadFromDisk(CellLocationData.class, cacheKey, this);
    }

    private synchronized String getCellKey() {
        // Reset first so that a failed or unrecognized lookup cannot reuse the previous call's
        // values and instead yields "" below.
        cellId = 0;
        locationAreaCode = 0;
        String cellKey ="";
        boolean isCdma = false;

        TelephonyManager telephonyManager = getTelephonyManager();
        if (telephonyManager != null) {
            try {
                CellLocation location = telephonyManager.getCellLocation();
                if (location == null)
                    return cellKey;
                
                if (location instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                    cellId = gsmCellLocation.getCid(); 
                    locationAreaCode = gsmCellLocation.getLac();
                } else if (location instanceof CdmaCellLocation) {
                    // For CDMA, the key is built from the base station's latitude and longitude
                    // rather than from a cell id and area code.
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                    cellId = cdmaCellLocation.getBaseStationLatitude(); 
                    locationAreaCode = cdmaCellLocation.getBaseStationLongitude();
                    isCdma = true;
                }

                if (CommonUtils.isDebug) {
                    O2OLog.getInstance().debug("O2O_LBS", String.format("mLocationAreaCode:%d, mCellId:%d", locationAreaCode, cellId));
                }
            } catch (Exception e) {
                // Any exception from the telephony query is logged. The key test below then uses
                // whatever values were set before the failure.
                O2OLog.getInstance().error("CellLocationInfo", e);
            }
        }

        // A GSM area code from 1 to 65535, or a valid CDMA longitude, produces a key. For
        // example, area code 4660 with cell 909 gives "4660@909". Any other value, including the zero left when no location is
        // found, returns "", and the callers then skip the cache.
        if ((locationAreaCode > 0 && locationAreaCode < 65536)
                || (isCdma && locationAreaCode != 0 && locationAreaCode != Integer.MAX_VALUE)) { // 81438@909
            return locationAreaCode  + "@" + cellId;
        } 
        return cellKey;
    }

    /**
     * 封装系统的LBS信息
     */
    LBSLocation convertToLocationLBS(SimpleLBS lbs) {
        // The one adCode fills both the area code and the district code. A true reverseGeo sets
        // level 5, and convertToSimpleLBS reads level >= 5 back as reverseGeo, so the flag
        // survives a round trip.
        LBSLocation locationLBS = new LBSLocation();
        locationLBS.setLongitude(lbs.longitude);
        locationLBS.setLatitude(lbs.latitude);
        locationLBS.setCountry(lbs.country);
        locationLBS.setCityAdcode(lbs.cityCode);
        locationLBS.setCity(lbs.cityName);
        locationLBS.setDistrict(lbs.district);
        locationLBS.setAdCode(lbs.adCode);
        locationLBS.setDistrictAdcode(lbs.adCode);

        locationLBS.setLocationtime(lbs.lbsTime);
        locationLBS.setLocalTime(lbs.phoneTime);

        ReGeocodeResult regeocodeResult = new ReGeocodeResult();
        regeocodeResult.setChineseMainLand(lbs.chineseMainLand);
        locationLBS.setReGeocodeResult(regeocodeResult);

        locationLBS.setReGeocoded(lbs.reverseGeo);
        if (lbs.reverseGeo) {
            locationLBS.setReGeocodeLevel(5);
        }
        return locationLBS;
    }

    /**
    * 封装系统轻量LBS信息
    */
    SimpleLBS convertToSimpleLBS(LBSLocation lbsLocation) {
        SimpleLBS lbs = new SimpleLBS();
        lbs.longitude = lbsLocation.getLongitude();
        lbs.latitude = lbsLocation.getLatitude();
        lbs.country = lbsLocation.getCountry();
        lbs.cityCode = lbsLocation.getCityAdcode();
        lbs.cityName = lbsLocation.getCity();
        lbs.district = lbsLocation.getDistrict();
        lbs.adCode = lbsLocation.getAdCode();
        // The location time is copied only when present; otherwise SimpleLBS keeps its own
        // default.
        if (lbsLocation.getLocationtime() != null) {
            lbs.lbsTime = lbsLocation.getLocationtime();
        }
        lbs.phoneTime = lbsLocation.getLocalTime();
        // Without a reverse-geocode result, chineseMainLand keeps its default.
        if (lbsLocation.getReGeocodeResult() != null) {
            lbs.chineseMainLand = lbsLocation.getReGeocodeResult().isChineseMainLand();
        } 
        lbs.reverseGeo = lbsLocation.getReGeocodeLevel() >= 5;
        return lbs;
    }
    
    private static TelephonyManager getTelephonyManager(){
        TelephonyManager telephonyManager = null;
        
        try {
            // If the context or service lookup throws, the method returns null, and getCellKey
            // then produces an empty key.
            Context context = AlipayApplication.getInstance().getApplicationContext();
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            O2OLog.getInstance().error("TelephonyManager", e);
        }
        
        
        return telephonyManager;
    }

    public LBSLocation getLocation() {
        // Returns null when no cell key can be formed or nothing is cached for it; each hit builds
        // a new LBSLocation.
        String cellKey = getCellKey();
        if (TextUtils.isEmpty(cellKey)) {
            return null;
        }

        SimpleLBS simpleLBS = null;
        // The key is computed before this block, because getCellKey takes the instance lock on its
        // own.
        synchronized (this) {
            simpleLBS = (SimpleLBS) cellLocationData.linkedHashMap.get(cellKey);
        }
        if (simpleLBS != null) {
            return convertToLocationLBS(simpleLBS);
        }
        return null;
    }



    public void setLocation(SimpleLBS locationLBS) {
        String cellKey = getCellKey();
        // 如果获取数据失败，不保存
        if (locationLBS == null || TextUtils.isEmpty(cellKey)) {
            return;
        }
        synchronized (this) {
            // 如果已经包括这个key, 直接刷新。否则超出上限时清空缓存后再加入
            if (cellLocationData.linkedHashMap.containsKey(cellKey)) {
                cellLocationData.linkedHashMap.put(cellKey, locationLBS);
            } else {
                // 清理缓存
                if (cellLocationData.linkedHashMap.size() > maxCacheSize) {
                    cellLocationData.linkedHashMap.clear();
                }
                cellLocationData.linkedHashMap.put(cellKey, locationLBS);
                DiskCacheHelper.writeToDisk(cellLocationData, cacheKey);
            }
        }
    }



    @Override
    public void readJsonResult(final CellLocationData data) {
        // A missing or empty disk cache leaves the in-memory map unchanged.
        if (data == null || data.linkedHashMap == null || data.linkedHashMap.isEmpty()) {
            return;
        }

        // 线程池做异步处理
        TaskScheduleService service = (TaskScheduleService) AlipayUtils
            .findServiceByInterface(TaskScheduleService.class);
        service.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CoarseCellLocation.this) {
                    // putAll means a saved entry replaces any in-memory entry with the same key,
                    // and the merge runs under the same lock as getLocation and setLocation.
                    cellLocationData.linkedHashMap.putAll(data.linkedHashMap);
                }

            }
        });
    }

}
