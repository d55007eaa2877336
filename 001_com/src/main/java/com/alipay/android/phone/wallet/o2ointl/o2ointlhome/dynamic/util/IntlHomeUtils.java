/*
 * Forwards pixel parsing, color parsing and image binding to DynamicUtils, with overloads that
 * supply R.drawable.intl_home_default_ad_theme as the default image. It also groups JSON items by
 * a field value. collectByFieldName walks the array in order, can filter and re-key each item
 * through a CollectChecker, and gathers items with equal keys into lists in a sorted map.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntlHomeUtils {
    private static final String TAG = "IntlHomeUtils";

    public static final String bundleName = "android-phone-wallet-o2ointlhome";
    public static final String packageName = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome";

    public static int stringToPixel(String value) {
        return DynamicUtils.stringToPixel(value);
    }

    public static int stringToPixel(String value, boolean horizontal) {
        return DynamicUtils.stringToPixel(value, horizontal);
    }

    public static int parseColor(String value, int defaultColor) {
        return DynamicUtils.parseColor(value, defaultColor);
    }

    /**
     * The overloads without defaultResId pass R.drawable.intl_home_default_ad_theme as the
     * fallback image.
     */
    public static void bindImageByRatio(final ImageView imageView, String imageUrl, int maxPixelWidth, float displayRatio, String spmTag) {
        bindImageByRatio(imageView, imageUrl, maxPixelWidth, displayRatio, R.drawable.intl_home_default_ad_theme, spmTag);
    }

    public static void bindImageByRatioAverageScreenWidth(final ImageView imageView, String imageUrl, int maxPixelWidth, float displayRatio, int defaultResId, String spmTag) {
        DynamicUtils.bindImageByRatioAverageScreenWidth(imageView, imageUrl, maxPixelWidth, displayRatio, defaultResId, spmTag);
    }

    public static void bindImageByRatioAverageScreenWidth(final ImageView imageView, String imageUrl, int maxPixelWidth, float displayRatio, String spmTag) {
        bindImageByRatioAverageScreenWidth(imageView, imageUrl, maxPixelWidth, displayRatio, R.drawable.intl_home_default_ad_theme, spmTag);
    }

    /**
     * 按照指定宽高比显示图片
     * @param imageView
     * @param imageUrl
     * @param maxPixelWidth
     * @param displayRatio 显示比例，高：宽
     * @param defaultResId
     * @param spmTag
     */
    public static void bindImageByRatio(final ImageView imageView, String imageUrl, int maxPixelWidth, float displayRatio, int defaultResId, String spmTag) {
        DynamicUtils.bindImageByRatio(imageView, imageUrl, maxPixelWidth, displayRatio, defaultResId, spmTag);
    }

    /**
     * 根据View大小显示图片
     * @param imageView
     * @param imageUrl
     * @param spmTag
     */
    public static void bindImageByViewSize(final ImageView imageView, String imageUrl,
                                           String spmTag) {
        bindImageByViewSize(imageView, imageUrl, R.drawable.intl_home_default_ad_theme, spmTag);

    }

    /**
     * 根据View大小显示图片
     * @param imageView
     * @param imageUrl
     * @param defaultResId 默认图片
     * @param spmTag 图片SPMTag
     */
    public static void bindImageByViewSize(final ImageView imageView, String imageUrl, int defaultResId, String spmTag) {
        DynamicUtils.bindImageByViewSize(imageView, imageUrl, defaultResId, spmTag);
    }

    /**
     * Returns null for a null array and an empty map for an empty one. The TreeMap sorts keys by
     * natural order, so keys must be mutually Comparable. An item whose key is null, or cannot be
     * compared with earlier keys, throws inside the try; it is logged and left out. For example,
     * items a{type:1}, b{type:2} and c{type:1}, grouped by type with no checker, give {1:[a,c],
     * 2:[b]}, and each list keeps array order.
     */
    public static <T> Map<T, List<JSONObject>> collectByFieldName(JSONArray items, String field, CollectChecker<T> checker) {
        if(items == null) {
           return null;
        }
        Map<T, List<JSONObject>> result = new TreeMap<T, List<JSONObject>>();
        for(int i=0; i<items.size(); ++i) {
            JSONObject tmp = items.getJSONObject(i);
            // With a checker, rejected items are skipped before any key is computed.
            if(checker != null && !checker.checkToAdd(tmp)) {
                continue;
            }

            try {
                // Without a checker the raw field value is the key.
                T key = (T) tmp.get(field);
                if(checker != null) {
                    key = checker.convertKey(tmp.get(field));
                }

                // The first item with a given key creates its list; later items with an equal key
                // append to it.
                List<JSONObject> keepList = result.get(key);
                if(keepList == null) {
                    keepList = new ArrayList<JSONObject>();
                    result.put(key, keepList);
                }

                keepList.add(tmp);
            } catch (Exception e) {
                LogCatLog.e(TAG, "collectByFieldName parse exception: " + field, e);
            }
        }
        return result;
    }

    /**
     * The default checker accepts every item and uses the raw field value as the key. Subclasses
     * override either method to filter items or to convert the value into a key type whose order
     * suits the sorted result.
     */
    public static class CollectChecker<T> {
        public T convertKey(Object value) {
            return (T)value;
        }

        public boolean checkToAdd(JSONObject item) {
            return true;
        }
    }
}
