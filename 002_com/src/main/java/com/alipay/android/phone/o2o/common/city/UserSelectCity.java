/*
 * Keeps the city the user picked and the user's city history, with one shared instance for the
 * whole process. The picked city is cached on disk, and it is reloaded only when the current user
 * id differs from the last one seen. Saving a pick stamps it with server time, and getSelectedCity
 * returns the pick only while that stamp is within a configured expiry. Saving a pick or adding a
 * history city also tells the tracking monitor and the image loader about the city's adCode.
 */
package com.alipay.android.phone.o2o.common.city;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;

import java.util.HashMap;

/**
 * 用户选择城市的数据模型
 */
public class UserSelectCity {

    /**
     * Created lazily under a class lock in getInstance.
     */
    private static UserSelectCity instance;
    private CityVO selectedCity;
    private CityHistoryModel historyModel;
    /**
     * bizmap key under which saveSelectCityInfo stores the pick time and getSelectedCity reads it
     * back.
     */
    private final String selectedTimestampKey = "selectedTimestamp";

    /**
     * Fixed disk-cache key for the picked city, set once in the constructor.
     */
    private String cacheKey;
    /**
     * Last user id the cache was loaded or saved for; initCityInfoFromCache compares against it to
     * decide whether to reload.
     */
    private String userId;
    //CityVO.bizmap中的扩展参数key
    public static final String BIZ_CITY_CODE = "bizCityCode";
    public static final String BIZ_AREA_ID = "bizAreaId";

    //通知其他业务，城市切换的信息

    private static void applyCityChange(CityVO selectedCity, boolean isChange) {
        if (selectedCity != null) {
            // isChange is true when called from addHistoryCity and false when called from
            // saveSelectCityInfo.
            SpmMonitorWrap.notifyCityChanged(selectedCity.adCode,selectedCity.city, isChange, selectedCity.isMainLand);
            ImageLoader.getInstance().setCityCode(selectedCity.adCode);
        }
    }

    private UserSelectCity() {
        cacheKey = "o2o_lorrezo_selected_CityVO_10018_";
        historyModel = new CityHistoryModel();
    }

    //返回UserSelectCity单例
    public static UserSelectCity getInstance() {
        if (instance == null) {
            synchronized (UserSelectCity.class) {
                if (instance == null) {
                    instance = new UserSelectCity();
                }
            }
        }
        // Runs on every call, not just on creation, so a user switch is noticed the next time
        // anyone fetches the instance.
        instance.initCityInfoFromCache();
        return instance;
    }

    //获取当前城市的adCode，没有当前城市时返回空字符串
    public String getCurAdCode() {
        CityVO cityVO = getCurrentCity();
        // The current city comes from the history model, not from the saved pick.
        return cityVO != null ? cityVO.adCode : "";
    }

    public void addHistoryCity(CityVO cityVO) {
        historyModel.addHistoryCity(cityVO);
        // Notifies with isChange true, unlike a saved pick.
        applyCityChange(cityVO, true);
    }

    public CityVOList getHistoryCity() {
        return historyModel.getHistoryCity();
    }

    //初始化用户已经选择的城市信息，以及用户历史选择过的城市
    public void initCityInfoFromCache() {
        //需要判断用户是否一致
        String tempUserId = GlobalConfigHelper.getCurUserId();
        // TextUtils.equals treats two nulls as equal, so while no user id is available (field
        // still null) nothing is read from disk.
        if (!TextUtils.equals(userId, tempUserId)) {
            userId = tempUserId;
            // Returns whatever the cache holds for the fixed key, which may be null if nothing was
            // saved.
            selectedCity = (CityVO) DiskCacheHelper.readFromCache(CityVO.class, cacheKey);

            historyModel.readHistoryCity();
        }
    }

    public void saveSelectCityInfo(CityVO cityVO) {
        // Null cities and cities with an empty adCode are ignored entirely: no cache write and no
        // notification.
        if (cityVO != null && !TextUtils.isEmpty(cityVO.adCode)) {
            selectedCity = cityVO;
            // Records the user so that the next initCityInfoFromCache for the same user does not
            // overwrite this pick with the disk copy.
            userId = GlobalConfigHelper.getCurUserId();
            if (cityVO.bizmap == null){
                cityVO.bizmap = new HashMap<>();
            }
            // The timestamp is written into the caller's own CityVO before it is cached.
            cityVO.bizmap.put(selectedTimestampKey, String.valueOf(AlipayUtils.getServerTime()));
            DiskCacheHelper.writeToDisk(cityVO, cacheKey);

            applyCityChange(cityVO, false);
        }
    }

    //内部获取当前的城市，可能为空
    public CityVO getCurrentCity(boolean isMainLand) {
        return historyModel.getCurrentCity(isMainLand);
    }

    //内部获取当前的城市，可能为空
    public CityVO getCurrentCity() {
        return historyModel.getCurrentCity();
    }

    public static String getCityCode(CityVO selectedCity){
        return getExtraParam(selectedCity, BIZ_CITY_CODE);
    }

    public static String getBizAreaId(CityVO selectedCity){
        return getExtraParam(selectedCity, BIZ_AREA_ID);
    }

    public static String getExtraParam(CityVO selectedCity, String key){
        String addition = "";
        // Returns an empty string when the city, its bizmap, the key or the stored value is
        // missing.
        if(selectedCity!=null && selectedCity.bizmap!=null && selectedCity.bizmap.containsKey(key)){
            Object obj = selectedCity.bizmap.get(key);
            addition = obj!=null ? obj.toString():"";
        }
        return addition;
    }

    public CityVO getSelectedCity() {
        long selectedTimestamp = 0L;
        if (selectedCity != null && selectedCity.bizmap != null && selectedCity.bizmap.containsKey(selectedTimestampKey)) {
            Object obj = selectedCity.bizmap.get(selectedTimestampKey);
            // bizmap holds strings; saveSelectCityInfo writes server time here as a decimal string.
            selectedTimestamp = obj!=null ? Long.parseLong(obj.toString()):0L;
        }

        // With no stamp the result is null. Mainland picks expire after a configured number of
        // minutes (default 180, so 180 × 60 × 1000 = 10,800,000 ms). Overseas picks use a
        // configured millisecond limit (default 10,000 ms).
        if (selectedTimestamp > 0 && (selectedCity.isMainLand ?
                (AlipayUtils.getServerTime() - selectedTimestamp < GlobalConfigHelper.getConfigLong("O2OHOME_LOCATION_EXPIRY_MINUTES", 180L, 0L) * 60 * 1000L) :
                (AlipayUtils.getServerTime() - selectedTimestamp < GlobalConfigHelper.getConfigLong("OVERSEA_CITY_SELECTED_EXPIRE_MILLIS", 10000L, 0L)))) {
            return selectedCity;
        } else {
            return null;
        }
    }

}
