/*
 * Keeps a most-recent-first list of cities the user picked, capped at three mainland and three
 * overseas entries, and saves it to the disk cache under a fixed key. readHistoryCity replaces the
 * in-memory list with the cached copy, so it should run before addHistoryCity; otherwise entries
 * added earlier are dropped from memory. Each add writes the whole list back asynchronously. The
 * getters read the in-memory list and return null when there is nothing to give.
 */
package com.alipay.android.phone.o2o.common.city;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;

import java.util.ArrayList;
import java.util.Iterator;

public class CityHistoryModel {
    private static final int MAX_HISTORY_COUNT = 3;
    private CityVOList mHistoryCity;
    private String mIdentifier;

    public CityHistoryModel() {
        // Disk cache key shared by the read and write methods; changing it means the list saved
        // under the old key is no longer found.
        mIdentifier = "o2o_lorrezo_history_CityVOList_1002_";
    }

    /**
     * Two cities count as the same when both are non-null, their adCodes match ignoring case, and
     * their biz area IDs from UserSelectCity match ignoring case; a null adCode on the first city
     * never matches.
     */
    private boolean compareCityVO(CityVO city1, CityVO city2) {
        if (city1 == null || city2 == null) {
            return false;
        }
        if (city1.adCode != null && city1.adCode.equalsIgnoreCase(city2.adCode)) {
            String bizId1 = UserSelectCity.getBizAreaId(city1);
            String bizId2 = UserSelectCity.getBizAreaId(city2);
            if (bizId1.equalsIgnoreCase(bizId2)) {
                return true;
            }
        }
        return false;
    }

    public void addHistoryCity(CityVO city) {
        // Skips null input, mainland cities with an empty adCode, and a city equal to the current
        // first entry, so picking the same city twice writes nothing.
        if (city != null && (!city.isMainLand || !TextUtils.isEmpty(city.adCode)) && (mHistoryCity == null || mHistoryCity.cityList == null || mHistoryCity.cityList.isEmpty() || !compareCityVO(mHistoryCity.cityList.get(0), city))) {
            if (mHistoryCity == null) {
                mHistoryCity = new CityVOList();
            }
            if (mHistoryCity.cityList == null) {
                mHistoryCity.cityList = new ArrayList();
            }
            mHistoryCity.cityList.add(0, city);
            // Only the first older copy of the city is removed, because the loop stops at the
            // first match.
            for (int i = 1; i < mHistoryCity.cityList.size(); i++) {
                if (compareCityVO(mHistoryCity.cityList.get(i), city)) {
                    mHistoryCity.cityList.remove(i);
                    break;
                }
            }
            // keep at most MAX_HISTORY_COUNT mainland and MAX_HISTORY_COUNT oversea cities
            int mainLandCount = 0;
            int overseaCount = 0;
            // Example: mainland list [A, B, C] plus new mainland D becomes [D, A, B, C]; the
            // fourth mainland entry, C, is removed, while overseas entries are counted separately.
            Iterator iterator = mHistoryCity.cityList.iterator();
            while (iterator.hasNext()) {
                CityVO cityVO = (CityVO) iterator.next();
                if (cityVO.isMainLand) {
                    mainLandCount++;
                    if (mainLandCount > MAX_HISTORY_COUNT) {
                        iterator.remove();
                    }
                } else {
                    overseaCount++;
                    if (overseaCount > MAX_HISTORY_COUNT) {
                        iterator.remove();
                    }
                }
            }
            writeHistoryCity();
        }
    }

    /**
     * The most recent pick of either kind, since new cities always go to index 0.
     */
    public CityVO getCurrentCity() {
        if (mHistoryCity == null || mHistoryCity.cityList == null || mHistoryCity.cityList.isEmpty()) {
            return null;
        }
        return mHistoryCity.cityList.get(0);
    }

    /**
     * Returns the most recent mainland or overseas city, chosen by the flag, or null if none of
     * that kind exists.
     */
    public CityVO getCurrentCity(boolean mainLand) {
        if (mHistoryCity != null && mHistoryCity.cityList != null) {
            for (CityVO city : mHistoryCity.cityList) {
                if (city.isMainLand == mainLand) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty list, so callers only need a null check.
     */
    public CityVOList getHistoryCity() {
        if (mHistoryCity == null || mHistoryCity.cityList == null || mHistoryCity.cityList.isEmpty()) {
            return null;
        }
        return mHistoryCity;
    }

    public void readHistoryCity() {
        mHistoryCity = (CityVOList) DiskCacheHelper.readFromCache(CityVOList.class, mIdentifier);
    }

    public void writeHistoryCity() {
        DiskCacheHelper.asyncWriteToDisk(mHistoryCity, mIdentifier);
    }
}
