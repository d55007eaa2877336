/*
 * Collects one pending exposure per stage code and sends them as behaviour exposure events.
 * recordExposure builds a "position:eapp.appId" list for a section and stores it by stage code,
 * replacing any earlier value for that code. flushExposures sends one event per stored code,
 * seeded "a18.b64.c1092_<code>", and then empties the map. The shared state is a static HashMap
 * with no locking.
 */
package com.alipay.android.widgets.asset.utils;

import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExposureLogger {
    private static Map pendingExposures = new HashMap();

    public static void flushExposures() {
        Set<String> entrySet = pendingExposures.keySet();
        for (String key : entrySet) {
            Behavor behavor = new Behavor();
            behavor.setSeedID(String.format("a18.b64.c1092_%s", new Object[]{key}));
            behavor.setLoggerLevel(1);
            behavor.setEntityContentId((String) pendingExposures.get(key));
            behavor.setBehaviourPro("common");
            LoggerFactory.getBehavorLogger().event("exposure", behavor);
        }
        pendingExposures.clear();
    }

    public static void recordExposure(WealthHomeSection wealthHomeSection) {
        String entityContentStr = "";
        String stageCode = null;
        List<WealthHomeModule> modules = wealthHomeSection.getModules();
        int groupSize = modules.size();
        // pos is 1-based. Example: modules A, B give "1:eapp.appId=A|2:eapp.appId=B". A null
        // module is skipped but still uses up its position, so a null last module leaves a
        // trailing "|".
        for (int pos = 1; pos <= groupSize; pos++) {
            WealthHomeModule wealthHomeModule = modules.get(pos - 1);
            if (wealthHomeModule != null) {
                if (stageCode == null) {
                    stageCode = wealthHomeModule.getStageCode();
                }
                entityContentStr = entityContentStr + String.valueOf(pos) + ":" + String.format("eapp.appId=%s", new Object[]{wealthHomeModule.getAppId()});
                if (pos != groupSize) {
                    entityContentStr = entityContentStr + "|";
                }
            }
        }
        // stageCode comes from the first non-null module. For an empty or all-null list it stays
        // null, and null becomes the map key.
        pendingExposures.put(stageCode, entityContentStr);
    }
}
