/*
 * Caches reverse-geocoded locations per mobile cell, so a rough location can be returned for the
 * current cell without a new fix. Entries are keyed by area code and cell id, kept in an in-memory
 * map guarded by this object's monitor, and saved to disk. The constructor starts an asynchronous
 * disk read, and its readJsonResult callback merges the saved entries on a background executor.
 * setLocation records a location for the current cell and getLocation looks it up; both read the
 * cell again on each call.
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
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

import java.util.HashMap;

public class CoarseCellLocation implements DiskCacheHelper.ReadJsonNotify<CellLocationData> {

	/**
	 * Disk cache key; changing the suffix leaves data saved under the old key unread.
	 */
	private static final String CACHE_KEY = CellLocationData.class.getName() + "_10.0.3";

	private int mCellId = 0;
	private int mLocationAreaCode = 0;
	/**
	 * Entry limit: 150 on low-end devices and 300 otherwise; see setLocation.
	 */
	private int mCapacity;

	CellLocationData mCellData;

	public CoarseCellLocation() {
		mCellData = new CellLocationData();
		mCellData.linkedHashMap = new HashMap<String, SimpleLBS>();
		mCapacity = AlipayUtils.isLowEndDevice() ? 150 : 300;
		DiskCacheHelper.asyncReadFromDisk(CellLocationData.class, CACHE_KEY, this);
	}

	/**
	 * Synchronized because updateCellLocation writes the shared fields right before they are read.
	 * Area codes outside 1 to 65535, including the 0 left when no cell is found, give an empty
	 * key. Example: area code 4123 and cell id 56789 give 4123@56789.
	 */
	private synchronized String buildLocationKey() {
		updateCellLocation();
		if(mLocationAreaCode > 0 && mLocationAreaCode < 65536){// 16 bits
			return mLocationAreaCode + "@" + mCellId;
		} else {
			return "";
		}
	}

	private LBSLocation convertToLocationLBS(SimpleLBS lbs) {
		LBSLocation locationLBS = new LBSLocation();
		locationLBS.setLongitude(lbs.longitude);
		locationLBS.setLatitude(lbs.latitude);
		locationLBS.setCountry(lbs.country);
		locationLBS.setProvince(lbs.province);
		locationLBS.setCity(lbs.city);
		locationLBS.setDistrict(lbs.district);
		locationLBS.setAdCode(lbs.adCode);
		locationLBS.setLocalTime(lbs.localTime);

		ReGeocodeResult reGeocodeResult = new ReGeocodeResult();
		reGeocodeResult.setChineseMainLand(lbs.chineseMainLand);
		locationLBS.setReGeocodeResult(reGeocodeResult);
		return locationLBS;
	}

	private SimpleLBS convertToSimpleLBS(LBSLocation locationLBS) {
		SimpleLBS lbs = new SimpleLBS();
		lbs.longitude = locationLBS.getLongitude();
		lbs.latitude = locationLBS.getLatitude();
		lbs.country = locationLBS.getCountry();
		lbs.province = locationLBS.getProvince();
		lbs.city = locationLBS.getCity();
		lbs.district = locationLBS.getDistrict();
		lbs.adCode = locationLBS.getAdCode();
		lbs.localTime = locationLBS.getLocalTime();
		if (locationLBS.getReGeocodeResult() != null) {
			lbs.chineseMainLand = locationLBS.getReGeocodeResult().isChineseMainLand();
		}

		return lbs;
	}

	private TelephonyManager getTelephonyManager() {
		try {
			Context c = AlipayApplication.getInstance().getApplicationContext();
			return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("TelephonyManager", e);
		}
		return null;
	}

	/**
	 * Resets both fields first, so a failed or empty read leaves 0 and buildLocationKey returns no
	 * key. For CDMA, the base-station latitude and longitude fill the cell id and the area code.
	 */
	private void updateCellLocation() {
		mLocationAreaCode = 0;
		mCellId = 0;
		TelephonyManager tm = getTelephonyManager();
		if(tm != null){
			try {
				CellLocation cellLocation = tm.getCellLocation();
				if(cellLocation == null){
					return ;
				}
				if (cellLocation instanceof GsmCellLocation) {
					GsmCellLocation loc = (GsmCellLocation) cellLocation;
					this.mCellId = loc.getCid();
					this.mLocationAreaCode = loc.getLac();
				} else if (cellLocation instanceof CdmaCellLocation) {
					CdmaCellLocation loc = (CdmaCellLocation) cellLocation;
					this.mCellId = loc.getBaseStationLatitude();
					this.mLocationAreaCode = loc.getBaseStationLongitude();
				}
				if(CommonUtils.isDebug){
					LogCatUtil.debug("O2O_LBS", String.format("mLocationAreaCode:%d, mCellId:%d", mLocationAreaCode, mCellId));
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("CellLocationInfo", e);
			}
		}
	}

	/**
	 * Returns null when the cell is unknown or nothing is cached for it. The map is read under the
	 * lock, and the conversion runs outside it.
	 */
	public LBSLocation getLocation() {
		String key = buildLocationKey();
		if(TextUtils.isEmpty(key)) {
			return null;
		}
		SimpleLBS lbs = null;
		synchronized (this) {
			lbs = mCellData.linkedHashMap.get(key);
		}
		if (lbs != null) {
			return convertToLocationLBS(lbs);
		}
		return null;
	}

	@Override
	public void readJsonResult(final CellLocationData data) {
		// Only non-empty saved data is merged. putAll lets saved entries replace entries for the
		// same cell that were added before the read finished.
		if (data != null && data.linkedHashMap != null && !data.linkedHashMap.isEmpty()) {

		    TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
		    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {

				@Override
				public void run() {
					synchronized (CoarseCellLocation.this) {
						mCellData.linkedHashMap.putAll(data.linkedHashMap);
					}
				}
			});
		}
	}

	/**
	 * Replacing the entry of a known cell changes memory only, while a new cell writes the whole
	 * map to disk. Once the map holds more than mCapacity entries, the next new cell clears it
	 * first; with a limit of 300, the map grows to 301 entries and then restarts at 1.
	 */
	public void setLocation(LBSLocation LBSLocation) {
		String key = buildLocationKey();
		if (LBSLocation == null || TextUtils.isEmpty(key)) {
			return;
		}
		SimpleLBS lbs = convertToSimpleLBS(LBSLocation);
		synchronized (this) {
			if (mCellData.linkedHashMap.containsKey(key)) {
				mCellData.linkedHashMap.put(key, lbs);// update location
			} else {
				if (mCellData.linkedHashMap.size() > mCapacity) {
					mCellData.linkedHashMap.clear();// remove all
				}
				mCellData.linkedHashMap.put(key, lbs);
				DiskCacheHelper.writeToDisk(mCellData, CACHE_KEY);
			}
		}
	}
}
