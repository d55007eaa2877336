/*
 * Parses a block's bizData into BannerSwitchData, records city and travel state in the blocks'
 * shared map, and caches the page name per city. preProcessInWorker must run before parse, which
 * adds the data only if parsing succeeded; requireDelegate adds exactly one BannerSwitchDelegate
 * and advances the index by one.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.BannerSwitchDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.BannerSwitchData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.CityDataHelper;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.List;

public class BannerSwitchBlock extends AbstractBlock<HomeDynamicModel> {
    private BannerSwitchData data;

    public BannerSwitchBlock(HomeDynamicModel homeDynamicModel) {
        super(homeDynamicModel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void cachePageName(boolean flag, String cityId, String pageName) {
        if (checkSaveCondition(flag, cityId, pageName)) {
            PageNameCacheHelper.setCachePageName(cityId, pageName);
        }
    }

    /**
     * True only when flag is false and both strings are non-empty; for example, flag false with a
     * city id set and an empty page name gives false, so nothing is cached.
     */
    private boolean checkSaveCondition(boolean flag, String cityId, String pageName) {
        return (flag || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(pageName)) ? false : true;
    }

    @Override
    public void parse(List<IDelegateData> list) {
        if (this.data != null) {
            list.add(this.data);
        }
    }

    @Override
    public void preProcessInWorker(boolean flag) {
        JSONObject bizData;
        if (this.model != null && (bizData = this.model.bizData) != null) {
            this.data = JSON.parseObject(bizData.toString(), BannerSwitchData.class);
            if (this.data != null) {
                this.data.templateModel = this.model.templateModel;
                this.data.bizData = this.model.bizData;
                this.data.uniqueKey = this.model.templateModel.blockUniqueKey;
                // The shared map is handed to setCurrentCity before the city id is read from it
                // below and before isTravel is written into it.
                this.data.setCurrentCity(this.mShareData);
                // Stored as the string "1" or "0", not as a boolean.
                this.mShareData.put("isTravel", (Object) (this.data.isTravelVersion() ? "1" : "0"));
                // The caller's flag decides caching: a true flag skips it whatever the city and
                // page name are.
                cachePageName(flag, CityDataHelper.getCityId(this.mShareData), this.data.pageName);
            }
        }
    }

    @Override
    public int requireDelegate(List<DynamicDelegate> list, int index) {
        list.add(new BannerSwitchDelegate(this.model.templateModel, index));
        return index + 1;
    }
}
