/*
 * Keeps, per logged-in user, the city the user picked and a city history, both backed by a disk
 * cache. getInstance lazily creates the singleton and, on every call, reloads the selection and
 * history when the current user id differs from the last one loaded. Saving a selection stamps it
 * with the current time in whole minutes inside its bizmap, writes it to disk and notifies
 * SpmMonitorWrap and the image loader. getSelectedCity returns the selection only while that stamp
 * is younger than the configured expiry. Current-city and history queries go to CityHistoryModel.
 */
package com.alipay.android.phone.o2o.common.city;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;

/**
 * 用户选择的城市
 */
public class UserSelectCity {
    public static final String BIZ_AREA_ID = "bizAreaId";
    private static UserSelectCity mInstance;

    private CityVO mSelectedCity;

    private CityHistoryModel mCityHistory;

    private String mLoginUid;

    /**
     * Key in the city's bizmap under which saveCityInfo stores the selection time, counted in
     * minutes since the epoch.
     */
    private final String SELECTED_TIMESTAMP = "selectedTimestamp";

    private static final long MINUTE_1_MILLIS = 1 * 60 * 1000;

    /**
     * Default expiry measured in minutes: 5 * 60 = 300.
     */
    private static final long HOUR_5_MINUTES = 5 * 60;

    /**
     * Returns "" when the city, its bizmap or the key is missing, or when the stored value is
     * null; otherwise toString, so a numeric id comes back as text.
     */
    public static String getBizAreaId(CityVO cityVO) {
        String result = "";
        if (cityVO != null && cityVO.bizmap != null && cityVO.bizmap.containsKey(BIZ_AREA_ID)) {
            Object areaId = cityVO.bizmap.get(BIZ_AREA_ID);
            if (areaId == null) {
                return "";
            }
            return areaId.toString();
        }
        return result;
    }

    /**
     * The same disk key is read and written whatever the user id, so a user switch reloads
     * whatever was last saved under it.
     */
    private String DISK_IDENTIFIER = "o2o_lorrezo_selected_CityVO_1002_";

    private UserSelectCity() {
        mCityHistory = new CityHistoryModel();
    }

    public static UserSelectCity getInstance() {
        if (mInstance == null) {
            synchronized (UserSelectCity.class) {
                if (mInstance == null) {
                    mInstance = new UserSelectCity();
                }
            }
        }

        // This runs on every call, not only on creation, so a change of logged-in user is picked
        // up the next time any caller fetches the instance.
        mInstance.initCityInfoFromCache();
        return mInstance;
    }

    /**
     * 获取 City 过期分钟数
     */
    private long getLocationExpiryMinutes() {
        // Falls back to 300 when the config is empty, unparsable, zero or negative; for example
        // "30" gives 30, while "abc" or "-5" give 300.
        long expiryMinutes = HOUR_5_MINUTES;
        String expiryMinutesConf = GlobalConfigHelper.getConfigValue("O2OHOME_LOCATION_EXPIRY_MINUTES");
        if (!TextUtils.isEmpty(expiryMinutesConf)) {
            try {
                expiryMinutes = Long.parseLong(expiryMinutesConf);
            } catch (NumberFormatException e) {
                LogCatLog.printStackTraceAndMore(e);
                expiryMinutes = HOUR_5_MINUTES;
            }

            // 配置异常
            if (expiryMinutes <= 0) {
                expiryMinutes = HOUR_5_MINUTES;
            }
        }
        return expiryMinutes;
    }

    /**
     * 判断City是否有效
     */
    private boolean isCacheValid() {
        long timeStamp = 0L;
        if (mSelectedCity != null && mSelectedCity.bizmap != null) {
            if (mSelectedCity.bizmap.containsKey(SELECTED_TIMESTAMP)) {
                Object fetchTimestamp = mSelectedCity.bizmap.get(SELECTED_TIMESTAMP);
                if (fetchTimestamp != null) {
                    // Read through Number, so the stamp is accepted whether it is stored as an
                    // Integer or a Long.
                    timeStamp = ((Number) fetchTimestamp).longValue();
                }
            }
        }

        if (timeStamp > 0) {
            long expiryMinutes = getLocationExpiryMinutes();
            long currentTimeMinutes = (System.currentTimeMillis() / MINUTE_1_MILLIS);
            // Example: stamp 28,000,000, now 28,000,120, expiry 300 gives 120 < 300, so the
            // selection is valid; from 300 minutes on it is not. A missing or zero stamp is never
            // valid.
            if (currentTimeMinutes - timeStamp < expiryMinutes) {
                return true;
            }
        }
        return false;
    }

    private void notifyCitySelected(CityVO selected, boolean isFromHistory) {
        if (selected != null) {
            SpmMonitorWrap.notifyCityChanged(selected.adCode, selected.city, isFromHistory, selected.isMainLand);
            ImageLoader.getInstance().setCityCode(selected.adCode);
        }
    }

    private void saveCityInfo(CityVO selected) {
        // The caller's own object is kept and its bizmap is changed in place.
        mSelectedCity = selected;
        // Recording the uid stops the next initCityInfoFromCache for this user from replacing the
        // in-memory selection with a disk read.
        mLoginUid = GlobalConfigHelper.getCurUserId();
        if (selected.bizmap == null) {
            selected.bizmap = new HashMap<>();
        }
        long timeStamp = System.currentTimeMillis() / MINUTE_1_MILLIS;
        selected.bizmap.put(SELECTED_TIMESTAMP, timeStamp);
        DiskCacheHelper.writeToDisk(selected, DISK_IDENTIFIER);
        notifyCitySelected(selected, false);
    }

    public void initCityInfoFromCache() {
        String userId = GlobalConfigHelper.getCurUserId();
        // TextUtils.equals treats two nulls as equal, so while no user id is available, nothing is
        // loaded from disk.
        if (!TextUtils.equals(mLoginUid, userId)) {
            mLoginUid = userId;

            mSelectedCity = DiskCacheHelper.readFromCache(CityVO.class, DISK_IDENTIFIER);
            mCityHistory.readHistoryCity();
        }
    }

    /**
     * 获取当前定位城市
     */
    public CityVO getCurrentCity() {
        return mCityHistory.getCurrentCity();
    }

    /**
     * 获取当前定位城市
     */
    public CityVO getCurrentCity(boolean needRelocation) {
        return mCityHistory.getCurrentCity(needRelocation);
    }

    /**
     * 获取当前定位城市adCode
     */
    public String getCurAdCode() {
        String cityCode = "";
        CityVO vo = mCityHistory.getCurrentCity();
        if (vo != null) {
            cityCode = vo.adCode;
        }
        return cityCode;
    }

    /**
     * 获得历史城市列表
     */
    public CityVOList getHistoryCity() {
        return mCityHistory.getHistoryCity();
    }

    /**
     * 保存用户选择的城市
     */
    public void saveSelectCityInfo(CityVO selected) {
        // A city without an adCode is ignored, and the previous selection stays.
        if (selected != null && !TextUtils.isEmpty(selected.adCode)) {
            saveCityInfo(selected);
        }
    }

    /**
     * 添加历史城市
     */
    public void addHistoryCity(CityVO selected) {
        mCityHistory.addHistoryCity(selected);
        // Reported with isFromHistory true, but the city is not stored as the selection and gets
        // no timestamp.
        notifyCitySelected(selected, true);
    }

    /**
     * 获取用户选择的City
     */
    public CityVO getSelectedCity() {
        // An expired selection stays in memory but is reported as null.
        if (isCacheValid()) {
            return mSelectedCity;
        }

        return null;
    }
}
