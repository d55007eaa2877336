/*
 * Times named search scenes and keeps their durations for logging. markStart stores a start time
 * for each scene, markEnd turns it into a cost in durations, and saveDuration copies a scene's
 * cost into extParams under its log group name. durations and extParams are public and are never
 * created here, so callers must assign both before calling markEnd or saveDuration.
 */
package com.alipay.android.phone.globalsearch.log;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class SearchTrace {
    public String searchId;
    public Map<String, String> extParams;
    public Map<String, Long> durations;
    public Map<String, Long> costs;
    private Map<String, Long> startTimes = new HashMap<String, Long>();

    public final void markStart(String searchScene) {
        if (startTimes.containsKey(searchScene)) {
            startTimes.remove(searchScene);
        }
        startTimes.put(searchScene, System.currentTimeMillis());
    }

    public final void markEnd(String searchScene) {
        long startTime = 0;
        if (startTimes.containsKey(searchScene)) {
            startTime = startTimes.get(searchScene);
        }
        long endTime = System.currentTimeMillis();
        // With no recorded start the cost is 0; otherwise, for a start of 1000 and an end of 1250,
        // the cost is 250. The start is kept, so a repeated markEnd measures again from it.
        long cost =  startTime == 0 ? 0 : endTime - startTime;
        if (durations.containsKey(searchScene)) {
            durations.remove(searchScene);
        }
        durations.put(searchScene, cost);
    }

    public final void saveDuration(String scene) {
        StringBuffer sb = new StringBuffer();
        if (durations.containsKey(scene)) {
            sb.append(durations.get(scene));
        }
        // A stored cost of 0 still appends "0", so only scenes never ended are skipped.
        if (sb.length() > 0) {
            String groupName = SearchLogger.toLogGroup(scene);
            // The publicplatform group is stored under publicplatformclient instead.
            if (TextUtils.equals("publicplatform", groupName)) {
                groupName = "publicplatformclient";
            }
            extParams.put(groupName, sb.toString());
        }
    }

}
