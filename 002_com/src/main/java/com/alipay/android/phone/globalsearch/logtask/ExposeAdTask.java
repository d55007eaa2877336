/*
 * Sends an ad exposure through SpmTracker under a fixed spm id, tagged with the space code, ad id
 * and rule id.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

final class ExposeAdTask implements Runnable {
    final String adId;
    final Map extras;
    final String ruleId;
    final String spaceCode;

    final GlobalSearchLogger logger;

    ExposeAdTask(GlobalSearchLogger logger, Map extras, String spaceCode, String adId, String ruleId) {
        this.logger = logger;
        this.extras = extras;
        this.spaceCode = spaceCode;
        this.adId = adId;
        this.ruleId = ruleId;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("ucid", "UC-SS-161012-01");
        hashMap.put("actionId", "openPage");
        // Null extras are skipped. Extras are copied after ucid and actionId, so an extras entry
        // with either of those keys replaces them. spaceCode, adId and ruleId are written
        // afterwards and override any extras entry with the same key.
        if (this.extras != null) {
            hashMap.putAll(this.extras);
        }
        hashMap.put("spaceCode", this.spaceCode);
        hashMap.put("adId", this.adId);
        hashMap.put("ruleId", this.ruleId);
        SpmTracker.expose(this.logger.page, "a194.b1961.c4089.d6140", "GlobalSearch", hashMap);
    }
}
