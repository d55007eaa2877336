/*
 * Holds shared string keys for the block-based home page and small static helpers that read
 * template config strings, a city id and nested JSON values, falling back to an empty string where
 * data is absent. No state is kept, and each helper stands alone.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.lorrezo.android.mist.api.TemplateModel;

public class BlockConstants {

    public static final String HEADLINE_FOLLOW = "headline_follow";

    public static final String TAG = "MIST-Home";

    public static final String CAN_DEGRADE = "CAN_DEGRADE";

    public static final String DEGRADED = "DEGRADED";

    public static final String DEGRADE_BLOCK_DELIMITER = ";";

    public static final String HEADLINE_UPDATE_TIME = "update_time_";

    /**
     * 子模板类型标识key
     */
    public static final String Sub_Template_Id_Key = "templateId";

    /**
     * header模板json存储的key
     */
    public static final String HEADER_Key = "header";

    /**
     * 子模板json存储的key
     */
    public static final String Template_Json_Key = "templateJson";

    public static final String CACHE_DEGRADE_BLOCK_TIME = "_cache_time";

    /**
     * Returns the config value for the key, or "" when the model has no templateConfig or the key
     * is absent.
     */
    public static String getSubTemplate(TemplateModel model, String key) {
        if (model.templateConfig != null && model.templateConfig.containsKey(key)) {
            return model.templateConfig.getString(key);
        }
        return "";
    }

    public static String getHeaderTemplate(TemplateModel model) {
        if (model.templateConfig != null && model.templateConfig.containsKey(HEADER_Key)) {
            return model.templateConfig.getString(HEADER_Key);
        }
        return "";
    }

    /**
     * An id is returned only when the city is marked open and its info exists; a closed city
     * yields "" even if cityInfo is set.
     */
    public static String getCityId(MainPageData mainPageData) {
        if(mainPageData != null && mainPageData.cityOpen && mainPageData.cityInfo != null) {
            return mainPageData.cityInfo.cityId;
        }
        return "";
    }

    /**
     * 拷贝 block 信息
     */
    public static void copyBlock(BlockDetailInfo blockSrc, BlockDetailInfo blockTar) {
        // These are plain field assignments, so the target shares the source's objects rather than
        // copies of them. Fields other than these five keep their old values on the target.
        blockTar.data = blockSrc.data;
        blockTar.blockId = blockSrc.blockId;
        blockTar.degradeInfo = blockSrc.degradeInfo;
        blockTar.md5 = blockSrc.md5;
        blockTar.templateJson = blockSrc.templateJson;
    }

    /**
     * Walks every key but the last as a nested object, then reads the last key as a string: keys
     * ("a", "b", "c") read "c" from json.a.b. At least one key is needed, and each intermediate
     * key must name an existing object.
     */
    public static String getStringFromJSON(JSONObject jsonObject, String... keys) {
        JSONObject targetObject = jsonObject;
        int length = keys.length;
        for (int i=0; i<length-1; i++) {
           targetObject = targetObject.getJSONObject(keys[i]);
        }
        return targetObject.getString(keys[length - 1]);
    }
}
