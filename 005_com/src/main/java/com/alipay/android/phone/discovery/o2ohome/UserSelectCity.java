package com.alipay.android.phone.discovery.o2ohome;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.util.ConfigServiceUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;

/**
 * The city the user last picked on the o2o home page, stored per user id in the app's
 * preferences. With loadNow the stored city of the current user is read at once (an account
 * change builds a new instance this way); otherwise it is read on the first getSelectCity.
 */
public class UserSelectCity {
    private static final String PREFS_NAME = "o2ohome_select_city";

    private final SharedPreferences prefs;
    private CityVO selectCity;
    private boolean loaded;

    public UserSelectCity(Context context, boolean loadNow) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (loadNow) {
            load();
        }
    }

    /**
     * Null when the current user has never picked a city.
     */
    public CityVO getSelectCity() {
        if (!this.loaded) {
            load();
        }
        return this.selectCity;
    }

    public void saveSelectCityInfo(String adCode, String city) {
        String userId = ConfigServiceUtils.getCurUserId();
        this.prefs.edit().putString(userId + "_adCode", adCode).putString(userId + "_city", city).apply();
        this.selectCity = toCity(adCode, city);
        this.loaded = true;
    }

    private void load() {
        String userId = ConfigServiceUtils.getCurUserId();
        this.selectCity = toCity(this.prefs.getString(userId + "_adCode", null), this.prefs.getString(userId + "_city", null));
        this.loaded = true;
    }

    private static CityVO toCity(String adCode, String city) {
        if (TextUtils.isEmpty(adCode)) {
            return null;
        }
        CityVO cityVO = new CityVO();
        cityVO.adCode = adCode;
        cityVO.city = city;
        return cityVO;
    }
}
