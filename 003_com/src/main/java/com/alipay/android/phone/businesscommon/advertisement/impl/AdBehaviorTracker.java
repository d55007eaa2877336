/*
 * Records ad shows, clicks and closes in two ways: it bumps the in-memory fatigue counters of a
 * space and the close-rule counters of its ad objects, and it writes Promotion behavior log
 * entries whose seed id picks the logger call. Reporting goes through a task: reportShow decides
 * which objects of a space count as shown, and reportBehavior, reportFeedback and submitBehavior
 * all funnel into a BehaviorTask handed to the executor's ordered queue. The counter methods
 * change the passed SpaceInfo and SpaceObjectInfo objects in place, so any holder of those objects
 * sees the new counts.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.TimeUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;
import java.util.Map;

public final class AdBehaviorTracker {
    private static AdBehaviorTracker instance;

    private AdBehaviorTracker() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker getInstance() {
        if (instance == null) {
            instance = new com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker();
        }
        return instance;
    }

    /**
     * Counts a show or click against every fatigue rule of the space that is active now.
     */
    static void updateSpaceFatigue(SpaceInfo spaceInfo, String action) {
        // A space without fatigue rules has nothing to count, so the action is ignored.
        if (spaceInfo.spaceFatigues == null) {
            return;
        }
        for (SpaceFatigueInfo fatigue : spaceInfo.spaceFatigues) {
            if (fatigue == null) {
                continue;
            }
            // Server time is read once per rule. A rule counts only while now lies within gmtStart
            // to gmtEnd, both ends inclusive, so an expired or not yet started rule keeps its old
            // count.
            long now = TimeUtil.currentServerTime();
            if (now < fatigue.gmtStart || now > fatigue.gmtEnd) {
                continue;
            }
            // Action names compare case-insensitively, but the rule names below must match
            // exactly. Show rules and click rules share the hadShowedTimes field, and each rule
            // counts only the action its name covers; rules of the other kind are left untouched.
            if ("AdShow".equalsIgnoreCase(action)) {
                // Lifetime rule: the count never resets, so it grows with each show while the rule
                // is active.
                if ("FCLOSE_AFTER_TIMES".equals(fatigue.behavior)) {
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYDAY_TIMES".equals(fatigue.behavior)) {
                    // Periodic rule: when the last update fell on an earlier day, the count
                    // restarts. Example: last show yesterday with hadShowedTimes 3; a show today
                    // sets it to 0 and then 1, and a second show today makes it 2.
                    if (!AdUtils.isToday(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYWEEK_TIMES".equals(fatigue.behavior)) {
                    // Same reset pattern as the daily rule, using the calendar week as judged by
                    // AdUtils.isThisWeek.
                    if (!AdUtils.isThisWeek(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYMONTH_TIMES".equals(fatigue.behavior)) {
                    if (!AdUtils.isThisMonth(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                }
            } else if ("AdClick".equalsIgnoreCase(action)) {
                // Click rules mirror the show rules above. They count clicks in the same
                // hadShowedTimes field, with the same lifetime, daily, weekly and monthly resets.
                if ("FCLOSE_AFTER_CLICK".equals(fatigue.behavior)) {
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYDAY_CLICK".equals(fatigue.behavior)) {
                    if (!AdUtils.isToday(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYWEEK_CLICK".equals(fatigue.behavior)) {
                    if (!AdUtils.isThisWeek(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("FCLOSE_EVERYMONTH_CLICK".equals(fatigue.behavior)) {
                    if (!AdUtils.isThisMonth(fatigue.behaviorUpdateTime)) {
                        fatigue.hadShowedTimes = 0;
                    }
                    fatigue.hadShowedTimes++;
                    fatigue.behaviorUpdateTime = TimeUtil.currentServerTime();
                }
            }
            // Logged for every active rule, including rules whose behavior did not match the
            // action and so kept their count.
            AdLogger.info("updateSpaceFatigue spaceCode:" + spaceInfo.spaceCode + " behavior:" + action
                    + " times:" + fatigue.showTimes + " hadShowedTimes:" + fatigue.hadShowedTimes);
        }
    }

    /**
     * Updates the close rules of an ad object after a user show, click or close.
     */
    static void updateObjectBehavior(SpaceObjectInfo objectInfo, String action, boolean closedByUser) {
        // Objects without close rules have nothing to update.
        if (objectInfo.behaviors == null || objectInfo.behaviors.isEmpty()) {
            return;
        }
        for (SpaceObjectBehavior behavior : objectInfo.behaviors) {
            // Unlike the space rules, these rule names compare case-insensitively and there is no
            // time window check, so every rule in the list is considered.
            if ("AdClick".equalsIgnoreCase(action)) {
                if ("CLOSE_AFTER_CLICK".equalsIgnoreCase(behavior.behavior)) {
                    behavior.hadShowedTimes++;
                    behavior.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("CLOSE_EVERYDAY_CLICK".equalsIgnoreCase(behavior.behavior)) {
                    if (!AdUtils.isToday(behavior.behaviorUpdateTime)) {
                        behavior.hadShowedTimes = 0;
                    }
                    behavior.hadShowedTimes++;
                    behavior.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("CLOSE_AFTER_JUMP".equalsIgnoreCase(behavior.behavior)) {
                    // Jump-close rules keep no count; a click just marks the object as jumped.
                    behavior.jumpedByUser = true;
                }
            } else if ("AdShow".equalsIgnoreCase(action)) {
                if ("CLOSE_AFTER_TIMES".equalsIgnoreCase(behavior.behavior)) {
                    behavior.hadShowedTimes++;
                    behavior.behaviorUpdateTime = TimeUtil.currentServerTime();
                } else if ("CLOSE_EVERYDAY_TIMES".equalsIgnoreCase(behavior.behavior)) {
                    if (!AdUtils.isToday(behavior.behaviorUpdateTime)) {
                        behavior.hadShowedTimes = 0;
                    }
                    behavior.hadShowedTimes++;
                    behavior.behaviorUpdateTime = TimeUtil.currentServerTime();
                }
            } else if ("AdClose".equalsIgnoreCase(action) && "CLOSE_AFTER_SHUT".equalsIgnoreCase(behavior.behavior)
                    && closedByUser) {
                // Reached only for an AdClose with closedByUser true on a CLOSE_AFTER_SHUT rule;
                // any other close changes nothing. Unlike the counting rules, this only sets a
                // flag.
                behavior.closedByUser = true;
            }
        }
    }

    /**
     * Writes a promotion behavior log entry; the seed id selects the log type.
     */
    static void writeBehaviorLog(String seedId, String param1, String param2, String param3, Map<?, ?> extParams) {
        Behavor behavor = new Behavor();
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        // Keys and values are cast to String, so a map holding other types throws
        // ClassCastException here.
        if (extParams != null && !extParams.isEmpty()) {
            for (Map.Entry<?, ?> entry : extParams.entrySet()) {
                behavor.addExtParam((String) entry.getKey(), (String) entry.getValue());
            }
        }
        behavor.setBehaviourPro("Promotion");
        behavor.setLoggerLevel(1);
        behavor.setSeedID(seedId);
        // Clicks and closes both go through the click logger and shows go through openPage; the
        // seed id on the entry still tells them apart. Any other seed id builds the entry but only
        // logs an error, and nothing is written.
        if ("AdClick".equalsIgnoreCase(seedId)) {
            LoggerFactory.getBehavorLogger().click(behavor);
            return;
        }
        if ("AdShow".equalsIgnoreCase(seedId)) {
            LoggerFactory.getBehavorLogger().openPage(behavor);
            return;
        }
        if ("AdClose".equalsIgnoreCase(seedId)) {
            LoggerFactory.getBehavorLogger().click(behavor);
            return;
        }
        AdLogger.error("Not supportive behaior:" + seedId);
    }

    public final void reportShow(SpaceInfo spaceInfo) {
        // Nothing is reported for a missing space or one with no objects, nor when filtering
        // leaves no valid objects.
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            return;
        }
        List<SpaceObjectInfo> info = AdUtils.filterValidObjects(spaceInfo.spaceObjectList);
        if (info == null || info.isEmpty()) {
            return;
        }
        // Styles that display one ad at a time report only the first valid object, while list and
        // rotation styles report each one. Example: a LIST space with three valid objects queues
        // three AdShow tasks, and a BANNER space with the same objects queues one. Any other style
        // reports nothing and only logs a warning.
        if ("ANNOUNCEMENT".equalsIgnoreCase(spaceInfo.multiStyle)
                || "BANNER".equalsIgnoreCase(spaceInfo.multiStyle)
                || "NOTIFY".equalsIgnoreCase(spaceInfo.multiStyle)) {
            reportBehavior("AdShow", spaceInfo.spaceCode, info.get(0).objectId);
        } else if ("LIST".equalsIgnoreCase(spaceInfo.multiStyle)
                || "ROTATION".equalsIgnoreCase(spaceInfo.multiStyle)) {
            for (SpaceObjectInfo ad : info) {
                reportBehavior("AdShow", spaceInfo.spaceCode, ad.objectId);
            }
        } else {
            AdLogger.warn("not support multistyle at onUerBehaviorShow:"
                    + spaceInfo.multiStyle);
        }
    }

    public final void reportFeedback(String behavior, SpaceInfo spaceInfo,
                                     String spaceCode, String objectId, AdvertisementService.IAdFeedbackCallBack callBack) {
        submitBehavior(behavior, spaceInfo, spaceCode, objectId, callBack);
    }

    /**
     * Plain reports carry no SpaceInfo and no callback; reportFeedback passes both through
     * unchanged.
     */
    public final void reportBehavior(String behavior, String spaceCode, String objectId) {
        submitBehavior(behavior, null, spaceCode, objectId, null);
    }

    public final void submitBehavior(String behavior, SpaceInfo spaceInfo,
                                     String spaceCode, String objectId, AdvertisementService.IAdFeedbackCallBack callBack) {
        // Every report path ends here. The task receives this tracker plus every argument and is
        // handed to the executor's ordered queue.
        AdExecutor.getInstance().submitOrdered(new BehaviorTask(
                this, spaceCode, behavior, objectId, spaceInfo, callBack));
    }
}
