/*
 * Parses one intro item from the gateway response, using bizType to decide how the JSON text in
 * infoValue is read. NORMAL fills normalInfos with one object, PLATE fills plateInfos from a JSON
 * array of plate entries, and COLUMN fills columns with plain strings; the other two lists stay
 * null. Parse failures are logged and swallowed, so construction completes whatever infoValue
 * holds.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.secuprod.biz.service.gw.stockv51.model.IntroItemV51PB;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SDIntroItemModel {

    private static final String TAG = "SDIntroItemModel";
    private static final String BIZ_TAG = "[stock_detail_material]";
    public static final String NORMAL = "NORMAL";
    public static final String PLATE = "PLATE";
    public static final String COLUMN = "COLUMN";

    /** item标题名称*/
    public String name;

    /** item业务type，NORMAL/PLATE-板块/COLUMN-子栏目*/
    public String bizType;

    /** 显示列数*/
    public int columnSize;

    /** 通用列表展示*/
    public List<SDIntroNormalInfo> normalInfos;

    /** PLATE列表展示*/
    public List<SDIntroPlateInfo> plateInfos;

    /** 仅COLUMN类型使用，子栏目列表*/
    public List<String> columns;

    public SDIntroItemModel() {

    }

    SDIntroItemModel(IntroItemV51PB introItemV51PB) {
        name = introItemV51PB.name;
        bizType = introItemV51PB.bizType;

        // columnSize is a boxed value in the source, and unboxing a missing value would throw, so
        // this check leaves the field at 0 when the value is absent.
        if (introItemV51PB.columnSize != null) {
            columnSize = introItemV51PB.columnSize;
        }

        if (NORMAL.equals(bizType)) {
            // 通用类型，解析NormalInfo
            normalInfos = new ArrayList<SDIntroNormalInfo>();
            try {
                SDIntroNormalInfo normalInfo = JSON.parseObject(introItemV51PB.infoValue, SDIntroNormalInfo.class);
                normalInfos.add(normalInfo);
            } catch (Exception e) {
                Logger.logError(TAG, BIZ_TAG, "normal: " + e.toString());
                // Even on failure the list gets one null entry, so a NORMAL item's normalInfos
                // always has size 1 and readers must check the element itself.
                normalInfos.add(null);
            }
        } else if (PLATE.equals(bizType)) {
            // 板块类型。解析PlateInfo
            try {
                plateInfos = JSON.parseArray(introItemV51PB.infoValue, SDIntroPlateInfo.class);
            } catch (Exception e) {
                Logger.logError(TAG, BIZ_TAG, "plate: " + e.toString());
                // A malformed array leaves plateInfos null rather than holding a partial list.
                plateInfos = null;
            }
        } else if (COLUMN.equals(bizType)) {
            // 子栏目类型
            try {
                // Empty infoValue skips parsing, so columns stays null. A non-string element makes
                // the cast below throw, which also ends in null: ["a", 1] yields null, not ["a"].
                if(!TextUtils.isEmpty(introItemV51PB.infoValue)) {
                    JSONArray jsonArray = JSONArray.parseArray(introItemV51PB.infoValue);
                    columns = new ArrayList<String>();
                    String value;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        value = (String) jsonArray.get(i);
                        columns.add(value);
                    }
                }
            } catch (Exception e) {
                Logger.logError(TAG, BIZ_TAG, "column: " + e.toString());
                columns = null;
            }
        } else {
            // An unknown type leaves all three lists null.
            Logger.logError(TAG, BIZ_TAG, "not supported bizType");
        }
        Logger.logDebug(TAG, BIZ_TAG, "parse introItem success");
    }
}
