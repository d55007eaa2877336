package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.CityDataHelper;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.Map;

/**
 * Banner switch row, parsed from the block's bizData. pageName is one of
 * PageNameCacheHelper.pageTypeArray and tells the common page from the travel page.
 */
public class BannerSwitchData implements IDelegateData {
    public String pageName;
    public transient String uniqueKey;
    public transient TemplateModel templateModel;
    public transient JSONObject bizData;
    private transient String cityId;
    private transient String cityName;

    /**
     * Takes the city from the block system's shared data; "" when the city is not open.
     */
    public void setCurrentCity(Map<String, Object> shareData) {
        cityId = CityDataHelper.getCityId(shareData);
        cityName = CityDataHelper.getCityName(shareData);
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isCityValid() {
        return !TextUtils.isEmpty(cityId);
    }

    public boolean isCommonVersion() {
        return TextUtils.equals(pageName, PageNameCacheHelper.pageTypeArray[PageNameCacheHelper.COMMON_INDEX]);
    }

    public boolean isTravelVersion() {
        return TextUtils.equals(pageName, PageNameCacheHelper.pageTypeArray[PageNameCacheHelper.TRAVEL_INDEX]);
    }

    @Override
    public String uniqueKey() {
        return uniqueKey;
    }
}
