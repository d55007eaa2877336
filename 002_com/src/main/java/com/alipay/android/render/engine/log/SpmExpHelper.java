/*
 * Builds the key strings and parameter maps used for spm exposure and click logging. Key builders
 * format "spmId:<id>,obId:<tag>" strings, and the join helpers put a dot between two parts. The
 * card map builders copy tracking fields from a card model into a fresh map where every key is
 * present, using empty strings for missing values.
 */
package com.alipay.android.render.engine.log;

import android.text.TextUtils;

import com.alipay.android.render.engine.model.BaseCardModel;

import java.util.HashMap;
import java.util.Map;

public class SpmExpHelper {


    /**
     * Produces a key with an empty obId, e.g. "x.y" gives "spmId:x.y,obId:".
     */
    public static String buildSpmId(String spmId) {
        return formatSpmKey(spmId, "");
    }

    /**
     * Reads "ob_id" from a map such as the one buildCardSpmMap returns, so the map must be
     * non-null. A missing or null id, like a null spmId, becomes an empty string.
     */
    public static String buildExposureKey(Map map, String spmId) {
        return String.format("spmId:%s,obId:%s", nullToEmpty(spmId), nullToEmpty((String) map.get("ob_id")));
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String joinDotted(String prefix, String suffix) {
        return String.format("%s.%s", prefix, suffix);
    }

    /**
     * Unlike buildExposureKey, a null spmId is not replaced here, and String.format prints it as
     * "null".
     */
    public static String formatSpmKey(String spmId, String spmTag) {
        return String.format("spmId:%s,obId:%s", spmId, nullToEmpty(spmTag));
    }

    public static Map cardSpmMap(BaseCardModel cardModel) {
        return cardModel != null ? cardSpmMapByFag(cardModel, null) : null;
    }

    public static Map cardSpmMapByFag(BaseCardModel cardModel, String fagId) {
        return buildCardSpmMap(cardModel, fagId, null, null);
    }

    public static Map cardSpmMapByObId(BaseCardModel cardModel, String obId, String obType) {
        return buildCardSpmMap(cardModel, null, obId, obType);
    }

    /**
     * Always puts all eight keys, so readers never meet a missing entry; note that crowdId is
     * stored under "templet_type". Example: fagId "f1" with null tag and type gives fag_id "f1",
     * ob_id "" and ob_type "".
     */
    public static Map buildCardSpmMap(BaseCardModel cardModel, String fagId, String spmTag, String spmType) {
        if (cardModel == null) {
            return null;
        } else {
            Map spmInfo = new HashMap();
            if (!TextUtils.isEmpty(cardModel.spaceId)) {
                spmInfo.put("space_id", cardModel.spaceId);
            } else {
                spmInfo.put("space_id", "");
            }

            if (!TextUtils.isEmpty(cardModel.mtrAbTest)) {
                spmInfo.put("mtr_abtest", cardModel.mtrAbTest);
            } else {
                spmInfo.put("mtr_abtest", "");
            }

            if (!TextUtils.isEmpty(cardModel.crowdId)) {
                spmInfo.put("templet_type", cardModel.crowdId);
            } else {
                spmInfo.put("templet_type", "");
            }

            if (!TextUtils.isEmpty(cardModel.scm)) {
                spmInfo.put("scm", cardModel.scm);
            } else {
                spmInfo.put("scm", "");
            }

            if (!TextUtils.isEmpty(cardModel.obFloor)) {
                spmInfo.put("ob_floor", cardModel.obFloor);
            } else {
                spmInfo.put("ob_floor", "");
            }

            if (!TextUtils.isEmpty(fagId)) {
                spmInfo.put("fag_id", fagId);
            } else {
                spmInfo.put("fag_id", "");
            }

            if (!TextUtils.isEmpty(spmTag)) {
                spmInfo.put("ob_id", spmTag);
            } else {
                spmInfo.put("ob_id", "");
            }

            if (!TextUtils.isEmpty(spmType)) {
                spmInfo.put("ob_type", spmType);
            } else {
                spmInfo.put("ob_type", "");
            }

            return spmInfo;
        }
    }

    /**
     * Same output as joinDotted, e.g. ("a", "b") gives "a.b".
     */
    public static String joinWithDot(String spmId, String spmTag) {
        return String.format("%s.%s", spmId, spmTag);
    }
}
