/*
 * Records what users do with ads (shows, clicks, closes) in three ways. It updates fatigue
 * counters on the space and on each ad, writes behavior log entries in two formats (mdapReport and
 * spmReport), and sends feedback requests through AdExecutorService. The counters live on the
 * SpaceInfo, SpaceFatigueInfo and SpaceObjectBehavior objects passed in, and are changed in place.
 * Callers that read those objects see the new counts straight away. The public reportBehavior
 * methods do no reporting themselves: they wrap the arguments in a UserBehaviorFeedbackTask and
 * submit it to the executor. The static helpers here are what that work can call.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.LbsHelper2;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;
import java.util.Map;

public final class AdReporter {
    /**
     * Looked up once, when the class loads, and may be null; isDeprecatedMdapEnabled checks for
     * that before using it.
     */
    static ConfigService configService;
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static AdReporter instance;

    static {
        configService = (ConfigService) ServiceUtil2.getExtService(ConfigService.class);
    }

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        if (instance == null) {
            instance = new AdReporter();
        }
        return instance;
    }

    // counts shows and clicks against the space fatigue rules that are active now
    static void updateSpaceFatigue(SpaceInfo spaceInfo, String behavior) {
        // A null rule list does nothing. Each rule is counted on its own, and only while server
        // time is within [gmtStart, gmtEnd], both ends included. The behavior is matched ignoring
        // case, but the rule type is matched exactly, with equals.
        if (spaceInfo.spaceFatigues != null) {
            for (SpaceFatigueInfo fatigueInfo : spaceInfo.spaceFatigues) {
                if (fatigueInfo != null) {
                    // Time comes from ServerTimeUtil, not the device clock, so the active window
                    // and the period resets follow server time.
                    long now = ServerTimeUtil.getServerTime();
                    if (now >= fatigueInfo.gmtStart && now <= fatigueInfo.gmtEnd) {
                        if ("AdShow".equalsIgnoreCase(behavior)) {
                            if ("FCLOSE_AFTER_TIMES".equals(fatigueInfo.behavior)) {
                                // An AFTER rule never resets, so hadShowedTimes keeps growing for
                                // the rule's whole life.
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYDAY_TIMES".equals(fatigueInfo.behavior)) {
                                // Period rules reset before they count. For example, if
                                // behaviorUpdateTime was yesterday and hadShowedTimes is 3, the
                                // count goes to 0 and then to 1, and the update time becomes now.
                                // If the last update was today, 3 becomes 4.
                                if (!AdvertisementUtils.isSameDay(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYWEEK_TIMES".equals(fatigueInfo.behavior)) {
                                if (!AdvertisementUtils.isSameWeek(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYMONTH_TIMES".equals(fatigueInfo.behavior)) {
                                if (!AdvertisementUtils.isSameMonth(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            }
                        } else if ("AdClick".equalsIgnoreCase(behavior)) {
                            // Click rules keep their count in the same hadShowedTimes field that
                            // show rules use, so for these rule types the field counts clicks.
                            if ("FCLOSE_AFTER_CLICK".equals(fatigueInfo.behavior)) {
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYDAY_CLICK".equals(fatigueInfo.behavior)) {
                                if (!AdvertisementUtils.isSameDay(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYWEEK_CLICK".equals(fatigueInfo.behavior)) {
                                if (!AdvertisementUtils.isSameWeek(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            } else if ("FCLOSE_EVERYMONTH_CLICK".equals(fatigueInfo.behavior)) {
                                if (!AdvertisementUtils.isSameMonth(fatigueInfo.behaviorUpdateTime)) {
                                    fatigueInfo.hadShowedTimes = 0;
                                }
                                fatigueInfo.hadShowedTimes++;
                                fatigueInfo.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                            }
                        }
                        // This is logged for every active rule, even when the behavior matched
                        // none of its rule types and nothing changed.
                        AdLog.logDebug("updateSpaceFatigue spaceCode:" + spaceInfo.spaceCode + " behavior:" + behavior
                                + " times:" + fatigueInfo.showTimes + " hadShowedTimes:" + fatigueInfo.hadShowedTimes);
                    }
                }
            }
        }
    }

    /**
     * Copies the space code, the behavior and four fields of the ad (its logExtInfo, id and
     * mrpRuleId, among them) into a SpaceFeedbackReq. It then passes the request and the callback
     * unchanged to AdExecutorService. objectInfo must not be null.
     */
    static void sendFeedback(SpaceObjectInfo objectInfo, String spaceCode, String behavior,
                             IAdFeedbackCallBack iAdFeedbackCallBack) {
        SpaceFeedbackReq req = new SpaceFeedbackReq();
        req.spaceCode = spaceCode;
        req.behavior = behavior;
        req.extInfos = objectInfo.logExtInfo;
        req.spaceObjectId = objectInfo.objectId;
        req.mrpRuleId = objectInfo.mrpRuleId;
        AdExecutorService.getInstance().sendFeedback(req, iAdFeedbackCallBack);
    }

    // counts the user's action against the ad's own close rules
    static void updateObjectBehaviors(SpaceObjectInfo objectInfo, String behavior, boolean isUserAction) {
        // A null or empty behavior list does nothing. Each rule on the ad is checked, and rule
        // types here are matched ignoring case.
        if (objectInfo.behaviors != null && !objectInfo.behaviors.isEmpty()) {
            for (SpaceObjectBehavior objectBehavior : objectInfo.behaviors) {
                if ("AdClick".equalsIgnoreCase(behavior)) {
                    if ("CLOSE_AFTER_CLICK".equalsIgnoreCase(objectBehavior.behavior)) {
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    } else if ("CLOSE_EVERYDAY_CLICK".equalsIgnoreCase(objectBehavior.behavior)) {
                        if (!AdvertisementUtils.isSameDay(objectBehavior.behaviorUpdateTime)) {
                            objectBehavior.hadShowedTimes = 0;
                        }
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    } else if ("CLOSE_AFTER_JUMP".equalsIgnoreCase(objectBehavior.behavior)) {
                        // CLOSE_AFTER_JUMP sets a flag instead of counting, so one click is enough
                        // to mark it.
                        objectBehavior.jumpedByUser = true;
                    }
                } else if ("AdShow".equalsIgnoreCase(behavior)) {
                    if ("CLOSE_AFTER_TIMES".equalsIgnoreCase(objectBehavior.behavior)) {
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    } else if ("CLOSE_EVERYDAY_TIMES".equalsIgnoreCase(objectBehavior.behavior)) {
                        if (!AdvertisementUtils.isSameDay(objectBehavior.behaviorUpdateTime)) {
                            objectBehavior.hadShowedTimes = 0;
                        }
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    }
                } else if ("AdClose".equalsIgnoreCase(behavior) && isUserAction) {
                    if ("CLOSE_AFTER_SHUT".equalsIgnoreCase(objectBehavior.behavior)) {
                        // CLOSE_AFTER_SHUT also sets a flag, so one user close is enough to mark
                        // it.
                        objectBehavior.closedByUser = true;
                    } else if ("CLOSE_AFTER_CLOSE".equalsIgnoreCase(objectBehavior.behavior)) {
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    } else if ("CLOSE_EVERYDAY_CLOSE".equalsIgnoreCase(objectBehavior.behavior)) {
                        if (!AdvertisementUtils.isSameDay(objectBehavior.behaviorUpdateTime)) {
                            objectBehavior.hadShowedTimes = 0;
                        }
                        objectBehavior.hadShowedTimes++;
                        objectBehavior.behaviorUpdateTime = ServerTimeUtil.getServerTime();
                    }
                }
            }
        }
    }

    /**
     * Builds one behavior log entry. param1 is the ad id, param2 the ad's position, param3 the
     * space code, and the seed id is the behavior itself.
     */
    static void mdapReport(String behavior, SpaceInfo spaceInfo, SpaceObjectInfo objectInfo) {
        Behavor behavor = new Behavor();
        behavor.setParam1(objectInfo.objectId);
        String adIndex = getAdIndex(spaceInfo, objectInfo.objectId);
        // param2 stays unset when getAdIndex finds no position for the ad.
        if (!TextUtils.isEmpty(adIndex)) {
            behavor.setParam2(adIndex);
        }
        behavor.setParam3(spaceInfo.spaceCode);
        if (objectInfo.logExtInfo != null && !objectInfo.logExtInfo.isEmpty()) {
            for (Object item : objectInfo.logExtInfo.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // Entries with an empty key or a null value are skipped; keys and values are cast
                // to String when added.
                if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && entry.getValue() != null) {
                    behavor.addExtParam((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        // The Promotion value is read from bizExtInfo, not from logExtInfo.
        behavor.setBehaviourPro(AdvertisementUtils.getExtValue("Promotion", objectInfo.bizExtInfo));
        behavor.setLoggerLevel(1);
        behavor.setSeedID(behavior);
        // Clicks and closes are both logged as click; a show is logged as openPage. Any other
        // behavior gets only a warning and no log entry, though the debug line below is still
        // written.
        if ("AdClick".equalsIgnoreCase(behavior)) {
            LoggerFactory.getBehavorLogger().click(behavor);
        } else if ("AdShow".equalsIgnoreCase(behavior)) {
            LoggerFactory.getBehavorLogger().openPage(behavor);
        } else if ("AdClose".equalsIgnoreCase(behavior)) {
            LoggerFactory.getBehavorLogger().click(behavor);
        } else {
            AdLog.logWarn("Not supportive behaior:" + behavior);
        }
        AdLog.logDebug("mdapReport spaceCode:" + spaceInfo.spaceCode + " adid:" + objectInfo.objectId
                + " behavior:" + behavior + " logExtinfo:" + objectInfo.logExtInfo + " adIndex:" + adIndex);
    }

    /**
     * An ad's report is real-time when its own flag for that behavior is set, or when the space's
     * feedbackRuleList holds the matching FEEDBACK_*REALTIMEREPORT rule. For example, AdClick with
     * clickRealtimeReport false but FEEDBACK_CLICKREALTIMEREPORT in the list gives true. Behaviors
     * other than show, click and close always give false.
     */
    static boolean isRealtimeReport(SpaceInfo spaceInfo, SpaceObjectInfo objectInfo, String behavior) {
        boolean realtime = false;
        if ("AdShow".equalsIgnoreCase(behavior)) {
            if (Boolean.TRUE.booleanValue() == objectInfo.showRealtimeReport
                    || LbsHelper2.hasRuleType(spaceInfo.feedbackRuleList, "FEEDBACK_SHOWREALTIMEREPORT")) {
                realtime = true;
            }
        } else if ("AdClick".equalsIgnoreCase(behavior)) {
            if (Boolean.TRUE.booleanValue() == objectInfo.clickRealtimeReport
                    || LbsHelper2.hasRuleType(spaceInfo.feedbackRuleList, "FEEDBACK_CLICKREALTIMEREPORT")) {
                realtime = true;
            }
        } else if ("AdClose".equalsIgnoreCase(behavior)) {
            if (Boolean.TRUE.booleanValue() == objectInfo.closeRealtimeReport
                    || LbsHelper2.hasRuleType(spaceInfo.feedbackRuleList, "FEEDBACK_CLOSEREALTIMEREPORT")) {
                realtime = true;
            }
        } else {
            realtime = false;
        }
        return realtime;
    }

    /**
     * Returns the ad's zero-based position, as a string, in the list left after filterSpaceObjects
     * runs with a null second argument. Because the position is counted after filtering, ads
     * removed by the filter do not count. For example, a filtered list [A, B, C] and the id of B
     * give "1".
     */
    static String getAdIndex(SpaceInfo spaceInfo, String objectId) {
        SpaceInfo filteredInfo = AdvertisementUtils.filterSpaceObjects(spaceInfo, null);
        if (filteredInfo.spaceObjectList != null) {
            for (int i = 0; i < filteredInfo.spaceObjectList.size(); i++) {
                // An empty objectId never matches, so the result is null. It is also null when the
                // filtered list is null or the id is not found.
                if (!TextUtils.isEmpty(objectId)
                        && objectId.equals(filteredInfo.spaceObjectList.get(i).objectId)) {
                    return String.valueOf(i);
                }
            }
        }
        return null;
    }

    /**
     * Logs the same facts as mdapReport, but as named ext params (spaceCode, adId, behavior,
     * adIndex). adIndex is added even when it is null.
     */
    static void spmReport(String behavior, SpaceInfo spaceInfo, SpaceObjectInfo objectInfo) {
        Behavor behavor = new Behavor();
        behavor.addExtParam("spaceCode", spaceInfo.spaceCode);
        behavor.addExtParam("adId", objectInfo.objectId);
        behavor.addExtParam("behavior", behavior);
        String adIndex = getAdIndex(spaceInfo, objectInfo.objectId);
        behavor.addExtParam("adIndex", adIndex);
        if (objectInfo.logExtInfo != null && !objectInfo.logExtInfo.isEmpty()) {
            for (Object item : objectInfo.logExtInfo.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && entry.getValue() != null) {
                    behavor.addExtParam((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        // The seed id comes from the space's extInfo under CDP_SPM, so spaceInfo.extInfo must not
        // be null.
        behavor.setSeedID(spaceInfo.extInfo.get("CDP_SPM"));
        behavor.setBehaviourPro(AdvertisementUtils.getExtValue("Promotion", objectInfo.bizExtInfo));
        behavor.setLoggerLevel(1);
        if ("AdClick".equalsIgnoreCase(behavior)) {
            LoggerFactory.getBehavorLogger().click(behavor);
        } else if ("AdShow".equalsIgnoreCase(behavior)) {
            // Unlike mdapReport, a show is logged as an "exposure" event instead of openPage.
            LoggerFactory.getBehavorLogger().event("exposure", behavor);
        } else if ("AdClose".equalsIgnoreCase(behavior)) {
            LoggerFactory.getBehavorLogger().click(behavor);
        } else {
            AdLog.logWarn("Not supportive behaior:" + behavior);
        }
        AdLog.logDebug("spmReport spaceCode:" + spaceInfo.spaceCode + " adid:" + objectInfo.objectId
                + " spmId:" + behavor.getSeedID() + " behavior:" + behavior + " logExtInfo:"
                + objectInfo.logExtInfo + " adIndex:" + adIndex);
    }

    /**
     * Returns false with a warning when no config service was found. Otherwise it returns true
     * only when the config value is exactly "true": the comparison is case-sensitive, and a
     * missing value gives false.
     */
    static boolean isDeprecatedMdapEnabled() {
        if (configService == null) {
            AdLog.logWarn("configService == null");
            return false;
        }
        return TextUtils.equals(configService.getConfig("CDP_ENABLE_DEPRECATED_MDAP"), "true");
    }

    /**
     * Passes true for the boolean flag of the full overload.
     */
    public final void reportBehavior(String behavior, SpaceInfo spaceInfo, String trackId, String url,
                                     IAdFeedbackCallBack iAdFeedbackCallBack) {
        reportBehavior(behavior, spaceInfo, trackId, url, true, iAdFeedbackCallBack);
    }

    public final void reportBehavior(String str, SpaceInfo spaceInfo, String str2, String str3, boolean z,
                                     IAdFeedbackCallBack iAdFeedbackCallBack) {
        // Only builds and submits the task; the reporting runs later through
        // AdExecutorService.submitOrdered. The arguments reach the task in the order trackId,
        // behavior, url.
        AdExecutorService.getInstance().submitOrdered(new UserBehaviorFeedbackTask(this, str2, str, str3, z, spaceInfo, iAdFeedbackCallBack));
    }

    public final void reportBehaviorWithoutInfo(String spaceId, String action, String trackId) {
        // Reports with a null SpaceInfo and no callback, passing true for the flag.
        reportBehavior(spaceId, null, action, trackId, true, null);
    }
}
