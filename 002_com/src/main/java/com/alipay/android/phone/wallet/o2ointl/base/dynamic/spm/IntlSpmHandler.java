/*
 * Page-level SPM state that trackers read when they are built. It holds a key set that limits each
 * exposure to once, and two parameter maps copied into every tracker: updateExtraParams replaces
 * one wholesale, and addExtParam fills the other. It also holds a replacement for the b segment of
 * seed ids. IntlSpmTracker copies the maps in its constructor and applies the b replacement in
 * setSeedID. The two handleBizDataForTracker methods are empty hooks.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SPM Handler
 */
public class IntlSpmHandler {

    protected static final String TAG = "IntlSpmHandler";

    /**
     * A HashSet, so keys match by equals and hashCode; it grows until clearExposureKeyList is
     * called.
     */
    protected Set mExposureKeyList;

    protected Map mExtraParams;

    protected Map mManualExtraParams;

    // 用于替换 spm id 中 b 位的部分. eg, spm id: a.{spm_b}.{spm_c}.{spm_d}.
    protected String mSpmIdReplace_b;

    public IntlSpmHandler() {
        super();
        this.mExposureKeyList = new HashSet();
        this.mExtraParams = new HashMap();
        this.mManualExtraParams = new HashMap();
    }

    /**
     * Example: seed "a.b.c_1.d" with b "x" and c "y" splits into [a,b,c_1,d] and becomes
     * "a.x.y_1.d". When the c segment has no underscore, or starts with one, the whole segment
     * becomes "y". A seed with no dot, or with both replacements empty, is returned unchanged.
     */
    public static String replaceSeedId_b_c(String seedId, String spmIdReplace_b,
                                           String spmIdReplace_c) {
        if (!TextUtils.isEmpty(seedId)
            && (!TextUtils.isEmpty(spmIdReplace_b) || !TextUtils.isEmpty(spmIdReplace_c))) {
            String[] segments = seedId.split("\\.");
            if (segments.length > 1) {
                if (!TextUtils.isEmpty(spmIdReplace_b)) {
                    segments[1] = spmIdReplace_b;
                }
                // The c replacement needs at least three segments; with only two, just b is
                // replaced.
                if (!TextUtils.isEmpty(spmIdReplace_c) && segments.length >= 3) {
                    String cSegment = segments[2];
                    int start = cSegment.indexOf("_");
                    if (start > 0) {
                        segments[2] = spmIdReplace_c + cSegment.substring(start);
                    } else {
                        segments[2] = spmIdReplace_c;
                    }
                }
                seedId = StringUtils.join(segments, ".");
            }
        }
        return seedId;
    }

    /**
     * 添加业务的扩展字段.
     * @param paramName 扩展字段名
     * @param paramValue 扩展字段值, 如果值为 NULL 则忽略, 如果对值有其他需要可自行处理.
     * @return this
     */
    public IntlSpmHandler addExtParam(String paramName, Object paramValue) {
        if (paramValue != null) {
            // Non-null values are stringified, for example Integer 3 becomes "3".
            return addExtParam(paramName, String.valueOf(paramValue));
        } else {
            return this;
        }
    }

    /**
     * 添加业务的扩展字段.
     * @param paramName 扩展字段名
     * @param paramValue 扩展字段值
     * @return this
     */
    public IntlSpmHandler addExtParam(String paramName, String paramValue) {
        // A repeated name overwrites the earlier value.
        this.mManualExtraParams.put(paramName, paramValue);
        return this;
    }

    public void addExtParamsForTracker(IntlSpmTracker tracker) {
        // Biz-data parameters are added first, then the manual ones.
        tracker.addExtParams(this.mExtraParams);
        tracker.addExtParams(this.mManualExtraParams);
    }

    /**
     * 清空曝光 key 列表
     */
    public void clearExposureKeyList() {
        this.mExposureKeyList.clear();
    }

    /**
     * 曝光配置检测
     *
     * @return 已经曝光过则不再曝光, 返回 false, 其他情况返回 true
     */
    public boolean exposure(Object key) {
        // Returns true only the first time a key is seen; recording the key is a side effect of
        // this check.
        boolean result = true;
        if (mExposureKeyList.contains(key)) {
            result = false;
        } else {
            mExposureKeyList.add(key);
        }
        return result;
    }

    public String getSpmIdReplace_b() {
        return mSpmIdReplace_b;
    }

    public void handleBizDataForTracker(IntlSpmTracker tracker, JSONObject bizData) {
    }

    public void handleBizDataForTracker(IntlSpmTracker tracker, Object bizData) {
    }

    public void setSpmIdReplace_b(String seedB) {
        this.mSpmIdReplace_b = seedB;
    }

    public void updateExtraParams(JSONObject bizData) {
        // The whole map is replaced, and each value is stringified: 5 becomes "5", and a null
        // value becomes "null".
        this.mExtraParams.clear();
        if (bizData != null && !bizData.isEmpty()) {
            Set<Map.Entry<String, Object>> bizDataEntrySet = bizData.entrySet();

            for (Map.Entry<String, Object> entry : bizDataEntrySet) {
                this.mExtraParams.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public void updateExtraParams(Map map) {
        this.mExtraParams.clear();
        if (map != null) {
            // Unlike the JSONObject overload, values are copied as-is without stringifying.
            this.mExtraParams.putAll(map);
        }
    }
}
