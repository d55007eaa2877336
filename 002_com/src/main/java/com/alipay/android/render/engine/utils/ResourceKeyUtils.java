/*
 * Builds theme resource keys for cards from their type id, card id, optional color status and
 * face, and registers the module theme with the shared resource manager. Keys take the form
 * FH_<type>_<cardId>_, then an optional COLORSTATUS_<n>_ segment, ending in F or B.
 */
package com.alipay.android.render.engine.utils;

import android.text.TextUtils;

import com.alipay.mobile.antui.theme.ResourceFileManager;

public class ResourceKeyUtils {

    /**
     * Returns the part after ALIPAY_WEALTH_TAB_, or null when the id is empty, lacks that prefix
     * or is the prefix alone.
     */
    private static String extractCardType(String cardTypeId) {
        if (!TextUtils.isEmpty(cardTypeId)) {

            if (cardTypeId.startsWith("ALIPAY_WEALTH_TAB_")) {
                if (cardTypeId.length() > "ALIPAY_WEALTH_TAB_".length()) {
                    return cardTypeId.substring("ALIPAY_WEALTH_TAB_".length(), cardTypeId.length());
                }
            }
        } else {
            LoggerUtils.logErrorMessage("ResourceKeyUtils", "cardTypeId is null");
        }
        return null;

    }

    /**
     * For ALIPAY_WEALTH_TAB_FUND, card c1, colorStatus 2 and the front face this gives
     * FH_FUND_c1_COLORSTATUS_12_F. An id without the prefix drops the type segment, giving FH_c1_
     * and so on.
     */
    public static String buildResourceKey(String cardTypeId, String cardId, int colorStatus, boolean isFront) {
        StringBuilder keyBuilder = new StringBuilder();

        keyBuilder.append("FH").append("_");

        String cardType = extractCardType(cardTypeId);

        if (!TextUtils.isEmpty(cardType)) {
            keyBuilder.append(cardType).append("_");
        } else {
            LoggerUtils.logErrorMessage("ResourceKeyUtils", "cardTypeId is illegal, is not start with " + "ALIPAY_WEALTH_TAB_");
        }

        keyBuilder.append(cardId).append("_");

        //add ColorStatus
        if (-9999 != colorStatus) {
            keyBuilder.append("COLORSTATUS").append("_");
            keyBuilder.append(String.valueOf((10 + colorStatus))).append("_");
        }

        if (isFront) {
            keyBuilder.append("F");
        } else {
            keyBuilder.append("B");
        }

        return keyBuilder.toString();
    }

    public static String buildDefaultResourceKey(String cardTypeId, String cardIdName, boolean isFront) {
        return buildResourceKey(cardTypeId, cardIdName, -9999, isFront);
    }

    /**
     * 注册主题到基础组件
     */
    public static void registerFortuneTheme() {
        ResourceFileManager.getInstance().registerTheme("fortuneHome", "AUTheme_FortuneHome");
    }

}
