/*
 * Shared state for the two gesture modes, a mode name and its config item list, plus the
 * single-field matching rule that both modes use.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GestureAppearModeBaseData {

    static public final String NORMAL_MODE = "normalStage2";

    static public final String CONVENIENT_MODE = "fastStage2";

    // 目前只有两种类型，一个是：normalStage2 ，另一个是：fastStage2;
    public String modeName;
    public List<ConfigItemData> configItem = new ArrayList<>();

    /**
     * Exact match of inData against one comma-separated entry of configData; the indexOf check
     * only rejects early. With configData "a,b", inData "b" gives true and "a,b" or "c" give
     * false; an empty value on either side gives false.
     */
    public static boolean isContainAndEqual(String inData, String configData) {
        if (TextUtils.isEmpty(inData) || TextUtils.isEmpty(configData)) {
            return false;
        }

        if (configData.indexOf(inData) < 0) {
            return false;
        }

        String[] inAry = configData.split(",");
        for (String one : inAry) {
            if (!TextUtils.isEmpty(one) && one.equals(inData)) {
                return true;
            }
        }

        return false;

    }

}
