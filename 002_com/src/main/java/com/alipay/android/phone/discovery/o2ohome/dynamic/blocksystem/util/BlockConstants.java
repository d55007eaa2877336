/*
 * Holds string keys shared by the home block code, plus small static helpers for copying block
 * data and reading template config. Each helper returns an empty string when its source is absent
 * rather than null, except getStringFromJSON, which returns whatever the last lookup gives.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.lorrezo.android.mist.api.TemplateModel;

public class BlockConstants {
    public static final String CACHE_DEGRADE_BLOCK_TIME = "_cache_time";
    public static final String CAN_DEGRADE = "CAN_DEGRADE";
    public static final String DEGRADED = "DEGRADED";
    public static final String DEGRADE_BLOCK_DELIMITER = ";";
    public static final String HEADER_Key = "header";
    public static final String HEADLINE_FOLLOW = "headline_follow";
    public static final String HEADLINE_UPDATE_TIME = "update_time_";
    public static final String Sub_Template_Id_Key = "templateId";
    public static final String TAG = "MIST-Home";
    public static final String Template_Json_Key = "templateJson";

    /**
     * Copies five fields by plain assignment, so source and target share the same data and
     * template objects afterwards.
     */
    public static void copyBlock(BlockDetailInfo source, BlockDetailInfo target) {
        target.data = source.data;
        target.blockId = source.blockId;
        target.degradeInfo = source.degradeInfo;
        target.md5 = source.md5;
        target.templateJson = source.templateJson;
    }

    /**
     * Returns "" when there is no page data, the city is not open or no city info is present;
     * otherwise the city's id is returned unchanged.
     */
    public static String getCityId(MainPageData mainPageData) {
        return (mainPageData == null || !mainPageData.cityOpen || mainPageData.cityInfo == null) ? "" : mainPageData.cityInfo.cityId;
    }

    public static String getHeaderTemplate(TemplateModel templateModel) {
        return (templateModel.templateConfig == null || !templateModel.templateConfig.containsKey("header")) ? "" : templateModel.templateConfig.getString("header");
    }

    /**
     * Walks nested objects by every key but the last, then reads the last key as a string. For
     * example, ("a", "b", "c") reads data.a.b.c. At least one key is required, and every key but
     * the last must name an object.
     */
    public static String getStringFromJSON(JSONObject jSONObject, String... strArgs) {
        int length = strArgs.length;
        int i = 0;
        while (i < length - 1) {
            jSONObject = jSONObject.getJSONObject(strArgs[i]);
            i++;
        }
        return jSONObject.getString(strArgs[i]);
    }

    /**
     * Same lookup as getHeaderTemplate, with the key supplied by the caller.
     */
    public static String getSubTemplate(TemplateModel templateModel, String str) {
        return (templateModel.templateConfig == null || !templateModel.templateConfig.containsKey(str)) ? "" : templateModel.templateConfig.getString(str);
    }
}
