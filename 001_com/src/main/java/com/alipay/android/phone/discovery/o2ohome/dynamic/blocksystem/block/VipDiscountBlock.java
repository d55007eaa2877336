/*
 * Turns a home page block's business data into one VIP discount item and one delegate, and reports
 * an exposure event while doing so. The constructor picks the list key. preProcessInWorker then
 * builds the RouteMsgVipDiscount, counts the list items and stores the isNew flag in a shared
 * cache named "VipDiscountIsShown". After that, parse hands out the built item and requireDelegate
 * adds a delegate sized by the count.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate.VipDiscountDelegate;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipDiscountBlock extends AbstractBlock<HomeDynamicModel>{
    private static String ISNEW = "isNew";
    /**
     * Key of the JSON array in bizData whose length becomes itemSize; the template's listDataKey
     * replaces it when that key is non-empty.
     */
    public String mDataKey = "items";
    private RouteMsgVipDiscount reserveDiscount;
    /**
     * Stays 0 until preProcessInWorker finds an array under mDataKey, and keeps its previous value
     * when a later load has none.
     */
    protected int itemSize;
    private SharedCacheHelper sharedCacheHelper;
    /**
     * Creates the helper lazily; returns false when no flag has been stored yet.
     */
    private boolean getCacheNewTag(){
        if (sharedCacheHelper == null){
            sharedCacheHelper = new SharedCacheHelper("VipDiscountIsShown");
        }
        return sharedCacheHelper.getBoolean(ISNEW, false);
    }
    private boolean getNewUserStyle(JSONObject bizData){
        if (bizData != null && "newUser".equals(bizData.getString("styleType"))){
            return true;
        }
        return false;
    }
    /**
     * A null value, as when bizData has no isNew field, leaves the stored flag unchanged.
     */
    private void setCacheNewTag(Boolean isNew){
        if (isNew != null){
            if (sharedCacheHelper == null){
                sharedCacheHelper = new SharedCacheHelper("VipDiscountIsShown");
            }
            sharedCacheHelper.setBoolean(ISNEW, isNew);
        }
    }
	public VipDiscountBlock(HomeDynamicModel model) {
        super(model);
        if (null != model.templateModel.templateConfig
                && !model.templateModel.templateConfig.isEmpty()) {
            String key = model.templateModel.templateConfig
                    .getString("listDataKey");
            if (!TextUtils.isEmpty(key)) {
                mDataKey = key;
            }
        }
	}

	@Override
	public void parse(List<IDelegateData> list) {
        // Adds nothing until preProcessInWorker has seen non-null bizData.
        if (reserveDiscount != null){
            list.add(reserveDiscount);
        }
	}

	@Override
	public void preProcessInWorker(boolean fromCache) {
        if (model.bizData != null){
            reserveDiscount = new RouteMsgVipDiscount();
            
            reserveDiscount.templateId = model.templateModel.getName();
            reserveDiscount.templateJson = model.templateModel.getInfo();
            reserveDiscount.templateKey = model.templateModel.blockUniqueKey;
            reserveDiscount.reserveDiscountData = model.bizData;
            reserveDiscount.fromCache = fromCache;
            // write cache
            if (!fromCache) {
                // Only fresh data updates the stored flag, so a load from cache never overwrites a
                // value saved by a newer load.
                setCacheNewTag(reserveDiscount.reserveDiscountData.getBoolean(ISNEW));
            }
        }
        if (model.bizData != null && model.bizData.containsKey(mDataKey)) {
            JSONArray extendData = model.bizData.getJSONArray(mDataKey);
            if (extendData != null) {
                itemSize = extendData.size();
            }
        }
        //新人弹层曝光
        Map<String, String> map = new HashMap<String, String>();
        // Read after the write above, so fresh data with isNew true reports "1", while cached data
        // reports the last stored value.
        map.put("red", getCacheNewTag() ? "1" : "0");
        map.put("newUser", getNewUserStyle(model.bizData) ? "1" : "0");
        String styleType = "";
        if (model.bizData != null){
            styleType = model.bizData.getString("styleType");
        }
        // getString gives null for a missing styleType, and this keeps the map value non-null.
        if (styleType == null){
            styleType = "";
        }
        map.put("styleType", styleType);
        SpmMonitorWrap.behaviorExpose(this.getContext(), "a13.b42.c76", map, new String[0]);
	}

	@Override
	public int requireDelegate(List<DynamicDelegate> list, int i) {
		// Adds exactly one delegate at position i and returns the next free position, e.g. i = 3
		// gives 4.
		list.add(new VipDiscountDelegate(model.templateModel, i, itemSize));
		i += 1;
		return i;
	}

}
