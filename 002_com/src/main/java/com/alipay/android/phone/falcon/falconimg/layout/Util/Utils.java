/*
 * Parses a layout configuration JSON into nested lists of LayoutDetail objects and offers a
 * proportional scaling helper. parseLayoutArrays pulls the four arrays keyed "2" to "5" out of the
 * config. buildLayoutDetails then walks each array and hands every element to parseLayoutDetail,
 * which copies the layout fields and its cell rectangles. Parse errors are logged through
 * falconLog and yield partial results, except in parseLayoutArrays, which returns null.
 */
package com.alipay.android.phone.falcon.falconimg.layout.Util;

import com.alipay.android.phone.falcon.falconimg.layout.CellDetail;
import com.alipay.android.phone.falcon.falconimg.layout.LayoutDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * 尺寸按比例缩放：用两者中较小值与较大值之比乘以targetVal
     */
    public static float scaleRatio(float targetW, float currentW, float targetVal) {
        float ratio;
        // The smaller width is always divided by the larger, so the ratio never exceeds 1: targetW
        // 200, currentW 100 and targetVal 50 give 0.5 × 50 = 25, and equal widths give a ratio of
        // 1.
        if (targetW > currentW) {
            ratio = currentW / targetW;
        } else {
            ratio = targetW / currentW;
        }
        return ratio * targetVal;
    }

    private static LayoutDetail parseLayoutDetail(JSONObject json) {
        LayoutDetail layoutDetail = new LayoutDetail();
        JSONArray jsonArray = new JSONArray();
        JSONObject item = new JSONObject();
        try {
            // Any missing or mistyped key throws and ends parsing, but the object is still
            // returned with whatever fields and cells were set before the failure.
            layoutDetail.fullHeight = (float) json.getDouble("fullH");
            layoutDetail.layoutType = json.getString("layoutType");
            layoutDetail.weight = (float) json.getDouble("weight");
            jsonArray = json.getJSONArray("cellList");
            for (int i = 0; i < jsonArray.length(); ++i) {
                CellDetail cellDetail = new CellDetail();
                item = jsonArray.getJSONObject(i);
                cellDetail.upLeftx = (float) item.getDouble("upLeftx");
                cellDetail.upLefty = (float) item.getDouble("upLefty");
                cellDetail.width = (float) item.getDouble("width");
                cellDetail.height = (float) item.getDouble("height");
                layoutDetail.itemList.add(cellDetail);
            }
        } catch (JSONException e) {
            falconLog.error4("SmartCalc jsonerror1:" + e.toString());
        }
        return layoutDetail;
    }

    /**
     * 解析configJson
     */
    public static ArrayList parseLayoutArrays(String configJson) {
        ArrayList configArrays = new ArrayList();
        JSONArray mArray = new JSONArray();
        try {
            JSONObject mJsonObject = new JSONObject(configJson);
            // The result keeps the order "2", "3", "4", "5", so index 0 holds the "2" array; one
            // missing key makes the whole result null.
            mArray = mJsonObject.getJSONArray("2");
            configArrays.add(mArray);
            mArray = mJsonObject.getJSONArray("3");
            configArrays.add(mArray);
            mArray = mJsonObject.getJSONArray("4");
            configArrays.add(mArray);
            mArray = mJsonObject.getJSONArray("5");
            configArrays.add(mArray);
        } catch (JSONException e) {
            configArrays = null;
        }
        return configArrays;
    }

    /**
     * 根据layoutArrays生成LayoutDetail结构数组
     */
    public static ArrayList buildLayoutDetails(ArrayList layoutArrays) {
        ArrayList laysArray = new ArrayList();
        JSONArray mArray = new JSONArray();
        // Expects a non-null list with at least four JSONArray entries, as parseLayoutArrays
        // returns. A bad element ends that group early, but the partial list is still added, so
        // the result always has four entries.
        for (int i = 0; i < 4; ++i) {
            mArray = (JSONArray) layoutArrays.get(i);
            JSONObject item = new JSONObject();
            ArrayList list = new ArrayList();
            try {
                for (int j = 0; j < mArray.length(); ++j) {
                    item = mArray.getJSONObject(j);
                    list.add(parseLayoutDetail(item));
                }
            } catch (JSONException e) {
                falconLog.error4("SmartCalc jsonerror:" + e.toString());
            }
            laysArray.add(list);
        }
        return laysArray;
    }

}
