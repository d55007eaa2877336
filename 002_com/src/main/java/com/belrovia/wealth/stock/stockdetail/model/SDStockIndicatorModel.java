/*
 * Describes a chart indicator with its ordered parameters, and parses a compact JSON config into a
 * list of such models. getIndicatorConfig reads the array under "idt". From each entry it takes
 * the name from "n", the row type from "tp" and the parameters from "p", and each parameter
 * becomes an SDStockIndicatorParamModel holding "pn" and "pv" as text. mockIndicatorConfigData
 * returns a sample in the same shape, so it can be fed straight to the parser.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SDStockIndicatorModel extends BaseModel {
    //指标名称
    public String name;
    //指标排列方式
    public int indicatorRowType = 0;
    /**
     * Starts as an empty list; the parser replaces it with a list of SDStockIndicatorParamModel
     * items.
     */
    public List indicatorParams;
    public boolean isSelected;
    public boolean hadPreLoaded = false;

    public SDStockIndicatorModel() {
        indicatorParams = new ArrayList();
    }

    /**
     * Sample config with three indicators: MACD with 12, 26, 9 and tp 3, KDJ with 9, 3, 3 and tp
     * 4, RSI with 6, 12, 24 and tp 1.
     */
    public static String mockIndicatorConfigData() {
        return "{\n" +
                "    \"idt\": [\n" +
                "        {\n" +
                "            \"n\": \"MACD\", \n" +
                "            \"p\": [\n" +
                "                {\n" +
                "                    \"pn\": \"p1\", \n" +
                "                    \"pv\": 12\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p2\", \n" +
                "                    \"pv\": 26\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p3\", \n" +
                "                    \"pv\": 9\n" +
                "                }\n" +
                "            ], \n" +
                "            \"tp\": 3\n" +
                "        }, \n" +
                "        {\n" +
                "            \"n\": \"KDJ\", \n" +
                "            \"p\": [\n" +
                "                {\n" +
                "                    \"pn\": \"p1\", \n" +
                "                    \"pv\": 9\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p2\", \n" +
                "                    \"pv\": 3\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p3\", \n" +
                "                    \"pv\": 3\n" +
                "                }\n" +
                "            ], \n" +
                "            \"tp\": 4\n" +
                "        }, \n" +
                "        {\n" +
                "            \"n\": \"RSI\", \n" +
                "            \"p\": [\n" +
                "                {\n" +
                "                    \"pn\": \"p1\", \n" +
                "                    \"pv\": 6\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p2\", \n" +
                "                    \"pv\": 12\n" +
                "                }, \n" +
                "                {\n" +
                "                    \"pn\": \"p3\", \n" +
                "                    \"pv\": 24\n" +
                "                }\n" +
                "            ], \n" +
                "            \"tp\": 1\n" +
                "        }\n" +
                "    ]\n" +
                "}";
    }

    /**
     * Null or empty text gives an empty list, but a parsed object without "idt" gives null, so
     * callers must handle both results.
     */
    public static List getIndicatorConfig(String data) {
        List indicatorConfigList = new ArrayList();
        if (TextUtils.isEmpty(data)) {
            return indicatorConfigList;
        }
        // Malformed text makes fastjson throw here; nothing in this method catches it.
        JSONObject indicatorDataObject = JSON.parseObject(data);
        if (!indicatorDataObject.containsKey("idt")) {
            return null;
        }
        //对指标数据进行解析
        JSONArray indicatorDataArray = indicatorDataObject.getJSONArray("idt");
        JSONObject indicatorItem = null;
        SDStockIndicatorModel indicatorModel = null;
        // The size is read once. An empty "idt" array yields an empty list.
        for (int index = 0, size = indicatorDataArray.size(); index < size; index++) {
            indicatorItem = indicatorDataArray.getJSONObject(index);
            indicatorModel = new SDStockIndicatorModel();
            indicatorModel.name = indicatorItem.getString("n");
            // getInteger returns a boxed Integer, so a missing "tp" gives null and unboxing it
            // into the int field throws NullPointerException.
            indicatorModel.indicatorRowType = indicatorItem.getInteger("tp");
            //获取指标参数
            JSONArray paramArray = indicatorItem.getJSONArray("p");
            // Each entry needs a "p" array: a missing one makes getJSONArray return null and
            // size() throw.
            int paramSize = paramArray.size();
            List params = new ArrayList();
            SDStockIndicatorParamModel paramModel = null;
            JSONObject paramItem = null;
            for (int paramIndex = 0; paramIndex < paramSize; paramIndex++) {
                paramItem = paramArray.getJSONObject(paramIndex);
                paramModel = new SDStockIndicatorParamModel();
                paramModel.name = paramItem.getString("pn");
                // The value is kept as text even when the JSON holds a number, so the sample's pv
                // 12 becomes "12".
                paramModel.value = paramItem.getString("pv");
                params.add(paramModel);
            }
            // A fresh list replaces the empty one from the constructor, and the parameters keep
            // their JSON order.
            indicatorModel.indicatorParams = params;
            indicatorConfigList.add(indicatorModel);
        }
        return indicatorConfigList;
    }
}
