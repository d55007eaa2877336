/*
 * Converts between the protobuf types of the space service and the plain domain objects used
 * elsewhere. Query responses come in through toQueryResult, which builds each SpaceInfo, then its
 * SpaceObjectInfo entries, then their behaviors, while feedback requests go out through
 * toFeedbackPb. Enum fields become strings through fixed value tables, giving null for a missing
 * enum and an empty string for an unknown value. Protobuf string maps become HashMaps through
 * toMap and go back through toMapStringString. All methods are static and keep no state.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.SpaceRuleInfo;
import com.alipay.cdp.common.service.facade.space.domain.pb.EntryStringString;
import com.alipay.cdp.common.service.facade.space.domain.pb.MapStringString;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFatigueInfoPbPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceFeedbackPbReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPbPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceObjectBehaviorPbPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceObjectInfoPbPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryPbResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceRuleInfoPbPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.FatigueBehaviorPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceLocationPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceMultiStylePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectBehaviorEnumPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectTypePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceTypePB;
import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceUpdatePolicyPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SpaceConverter {
    /**
     * Builds a SpaceInfo from one protobuf space; a null input gives null, which toQueryResult
     * keeps as a null list element and QueryRpcTask then skips.
     */
    private static SpaceInfo toSpaceInfo(SpaceInfoPbPB pb) {
        if (pb == null) {
            return null;
        }
        SpaceInfo spaceInfo = new SpaceInfo();
        spaceInfo.spaceCode = pb.spaceCode;
        spaceInfo.appId = pb.appId;
        spaceInfo.androidViewId = pb.androidViewId;
        spaceInfo.h5ViewId = pb.h5ViewId;
        spaceInfo.rotationTime = pb.rotationTime;
        spaceInfo.width = pb.width;
        spaceInfo.displayMaxCount = pb.displayMaxCount;
        spaceInfo.height = pb.height;
        SpaceLocationPB spaceLocationPB = pb.location;
        String str = null;
        // Shared fallback for enum values outside each table; str is reused across all the tables
        // below and every branch assigns it before it is stored.
        String str2 = "";
        if (spaceLocationPB == null) {
            str = null;
        } else {
            // Location table: value 0 gives "TOP", 5 gives "FLOATTOP", and 6 or higher falls
            // through to the empty string.
            switch (spaceLocationPB.getValue()) {
                case 0:
                    str = "TOP";
                    break;
                case 1:
                    str = "BOTTOM";
                    break;
                case 2:
                    str = "HEADER";
                    break;
                case 3:
                    str = "FOOTER";
                    break;
                case 4:
                    str = "FULL";
                    break;
                case 5:
                    str = "FLOATTOP";
                    break;
                default:
                    str = str2;
                    break;
            }
        }
        spaceInfo.location = str;
        SpaceTypePB spaceTypePB = pb.type;
        if (spaceTypePB == null) {
            str = null;
        } else {
            // Type table: 0 to 4 are named, from "ADVERTISE" to "PC"; any other value stores an
            // empty type.
            switch (spaceTypePB.getValue()) {
                case 0:
                    str = "ADVERTISE";
                    break;
                case 1:
                    str = "APPLICATION";
                    break;
                case 2:
                    str = "GOODS";
                    break;
                case 3:
                    str = "MEMBER";
                    break;
                case 4:
                    str = "PC";
                    break;
                default:
                    str = str2;
                    break;
            }
        }
        spaceInfo.type = str;
        SpaceUpdatePolicyPB spaceUpdatePolicyPB = pb.updatePolicy;
        if (spaceUpdatePolicyPB == null) {
            str = null;
        } else {
            // Only 0 to 2 are known update policies; any other value stores an empty updatePolicy.
            switch (spaceUpdatePolicyPB.getValue()) {
                case 0:
                    str = "ALWAYS";
                    break;
                case 1:
                    str = "NEVER";
                    break;
                case 2:
                    str = "TIMER";
                    break;
                default:
                    str = str2;
                    break;
            }
        }
        spaceInfo.updatePolicy = str;
        spaceInfo.reqRpcTime = pb.reqRpcTime;
        SpaceMultiStylePB spaceMultiStylePB = pb.multiStyle;
        if (spaceMultiStylePB == null) {
            str = null;
        } else {
            // The multi-style table covers values 0 to 12; 13 or higher yields an empty string.
            switch (spaceMultiStylePB.getValue()) {
                case 0:
                    str = "ROTATION";
                    break;
                case 1:
                    str = "LIST";
                    break;
                case 2:
                    str = "BANNER";
                    break;
                case 3:
                    str = "ANNOUNCEMENT";
                    break;
                case 4:
                    str = "MESSAGE";
                    break;
                case 5:
                    str = "LAUNCHER";
                    break;
                case 6:
                    str = "SUBSCRIPT";
                    break;
                case 7:
                    str = "NOTIFY";
                    break;
                case 8:
                    str = "SDKCONFIG";
                    break;
                case 9:
                    str = "TAB";
                    break;
                case 10:
                    str = "SERCHKEY";
                    break;
                case 11:
                    str = "IMMERSION";
                    break;
                case 12:
                    str = "BADGE";
                    break;
                default:
                    str = str2;
                    break;
            }
        }
        spaceInfo.multiStyle = str;
        // A missing or empty protobuf extInfo gives null here, not an empty map, because of how
        // toMap treats empty input.
        spaceInfo.extInfo = toMap(pb.extInfo);
        // Unlike spaceObjectList, the rule and fatigue lists are always assigned, and are empty
        // when the protobuf list is null or empty.
        List arrayList = new ArrayList();
        if (pb.localRuleList != null && pb.localRuleList.size() > 0) {
            for (SpaceRuleInfoPbPB spaceRuleInfoPbPB : (List<SpaceRuleInfoPbPB>) pb.localRuleList) {
                SpaceRuleInfo spaceRuleInfo = new SpaceRuleInfo();
                spaceRuleInfo.ruleBizInfo = toMap(spaceRuleInfoPbPB.ruleBizInfo);
                // Feedback rules below are named through the same local rule table as local rules,
                // so both lists use one set of type strings.
                spaceRuleInfo.ruleType = LocalRuleEnumConverter.toRuleName(spaceRuleInfoPbPB.ruleType);
                arrayList.add(spaceRuleInfo);
            }
        }
        spaceInfo.localRuleList = arrayList;
        List arrayList2 = new ArrayList();
        if (pb.feedbackRuleList != null && pb.feedbackRuleList.size() > 0) {
            for (SpaceRuleInfoPbPB spaceRuleInfoPbPB2 : (List<SpaceRuleInfoPbPB>) pb.feedbackRuleList) {
                SpaceRuleInfo spaceRuleInfo2 = new SpaceRuleInfo();
                spaceRuleInfo2.ruleBizInfo = toMap(spaceRuleInfoPbPB2.ruleBizInfo);
                spaceRuleInfo2.ruleType = LocalRuleEnumConverter.toRuleName(spaceRuleInfoPbPB2.ruleType);
                arrayList2.add(spaceRuleInfo2);
            }
        }
        spaceInfo.feedbackRuleList = arrayList2;
        List arrayList3 = new ArrayList();
        if (pb.spaceFatigues != null && pb.spaceFatigues.size() > 0) {
            for (SpaceFatigueInfoPbPB spaceFatigueInfoPbPB : (List<SpaceFatigueInfoPbPB>) pb.spaceFatigues) {
                SpaceFatigueInfo spaceFatigueInfo = new SpaceFatigueInfo();
                // Fatigue behaviors 0 to 8 get names, with 8 giving "FUNKNOWN" and any other value
                // the empty string; the counters and time bounds are copied unchanged.
                FatigueBehaviorPB fatigueBehaviorPB = spaceFatigueInfoPbPB.behavior;
                if (fatigueBehaviorPB == null) {
                    str = null;
                } else {
                    switch (fatigueBehaviorPB.getValue()) {
                        case 0:
                            str = "FCLOSE_EVERYMONTH_TIMES";
                            break;
                        case 1:
                            str = "FCLOSE_EVERYWEEK_TIMES";
                            break;
                        case 2:
                            str = "FCLOSE_EVERYDAY_TIMES";
                            break;
                        case 3:
                            str = "FCLOSE_AFTER_TIMES";
                            break;
                        case 4:
                            str = "FCLOSE_EVERYMONTH_CLICK";
                            break;
                        case 5:
                            str = "FCLOSE_EVERYWEEK_CLICK";
                            break;
                        case 6:
                            str = "FCLOSE_EVERYDAY_CLICK";
                            break;
                        case 7:
                            str = "FCLOSE_AFTER_CLICK";
                            break;
                        case 8:
                            str = "FUNKNOWN";
                            break;
                        default:
                            str = str2;
                            break;
                    }
                }
                spaceFatigueInfo.behavior = str;
                spaceFatigueInfo.showTimes = spaceFatigueInfoPbPB.showTimes;
                spaceFatigueInfo.behaviorUpdateTime = spaceFatigueInfoPbPB.behaviorUpdateTime;
                spaceFatigueInfo.hadShowedTimes = spaceFatigueInfoPbPB.hadShowedTimes;
                spaceFatigueInfo.gmtStart = spaceFatigueInfoPbPB.gmtStart;
                spaceFatigueInfo.gmtEnd = spaceFatigueInfoPbPB.gmtEnd;
                arrayList3.add(spaceFatigueInfo);
            }
        }
        spaceInfo.spaceFatigues = arrayList3;
        // spaceObjectList is only assigned when the protobuf list has entries, so for a null or
        // empty list the field keeps whatever new SpaceInfo holds; QueryRpcTask checks it for null
        // before merging increment ads.
        List<SpaceObjectInfoPbPB> list = pb.spaceObjectList;
        if (!(list == null || list.size() == 0)) {
            ArrayList arrayList4 = new ArrayList();
            for (SpaceObjectInfoPbPB spaceObjectInfoPbPB : list) {
                // Elements are converted without a null check, so each protobuf object in the list
                // must be non-null.
                arrayList4.add(toSpaceObjectInfo(spaceObjectInfoPbPB));
            }
            spaceInfo.spaceObjectList = arrayList4;
        }
        return spaceInfo;
    }

    /**
     * Builds one object behavior; the argument must be non-null because its fields are read
     * directly.
     */
    private static SpaceObjectBehavior toObjectBehavior(SpaceObjectBehaviorPbPB spaceObjectBehaviorPbPB) {
        String str;
        SpaceObjectBehavior spaceObjectBehavior = new SpaceObjectBehavior();
        SpaceObjectBehaviorEnumPB spaceObjectBehaviorEnumPB = spaceObjectBehaviorPbPB.behavior;
        if (spaceObjectBehaviorEnumPB == null) {
            str = null;
        } else {
            // Starting from the empty string makes values outside 0 to 8 store "", while a null
            // enum stores null.
            str = "";
            switch (spaceObjectBehaviorEnumPB.getValue()) {
                case 0:
                    str = "ALWAYS";
                    break;
                case 1:
                    str = "CLOSE_AFTER_SHUT";
                    break;
                case 2:
                    str = "CLOSE_AFTER_MOMENT";
                    break;
                case 3:
                    str = "CLOSE_EVERYDAY_TIMES";
                    break;
                case 4:
                    str = "CLOSE_AFTER_TIMES";
                    break;
                case 5:
                    str = "CLOSE_EVERYDAY_CLICK";
                    break;
                case 6:
                    str = "CLOSE_AFTER_CLICK";
                    break;
                case 7:
                    str = "CLOSE_AFTER_CLOSE";
                    break;
                case 8:
                    str = "CLOSE_EVERYDAY_CLOSE";
                    break;
            }
        }
        spaceObjectBehavior.behavior = str;
        spaceObjectBehavior.period = spaceObjectBehaviorPbPB.period;
        // If reading showTimes as an int throws, as calling intValue on a null value does, the
        // count falls back to 0 instead of failing the whole conversion.
        try {
            spaceObjectBehavior.showTimes = spaceObjectBehaviorPbPB.showTimes.intValue();
        } catch (Exception e) {
            spaceObjectBehavior.showTimes = 0;
        }
        spaceObjectBehavior.hadShowedTimes = spaceObjectBehaviorPbPB.hadShowedTimes;
        spaceObjectBehavior.behaviorUpdateTime = spaceObjectBehaviorPbPB.behaviorUpdateTime;
        spaceObjectBehavior.closedByUser = spaceObjectBehaviorPbPB.closedByUser;
        spaceObjectBehavior.jumpedByUser = spaceObjectBehaviorPbPB.jumpedByUser;
        return spaceObjectBehavior;
    }

    /**
     * Copies one ad object field by field; nested string maps go through toMap and behaviors
     * through toObjectBehavior.
     */
    private static SpaceObjectInfo toSpaceObjectInfo(SpaceObjectInfoPbPB spaceObjectInfoPbPB) {
        String str;
        SpaceObjectInfo spaceObjectInfo = new SpaceObjectInfo();
        spaceObjectInfo.content = spaceObjectInfoPbPB.content;
        spaceObjectInfo.actionUrl = spaceObjectInfoPbPB.actionUrl;
        spaceObjectInfo.hrefUrl = spaceObjectInfoPbPB.hrefUrl;
        spaceObjectInfo.md5 = spaceObjectInfoPbPB.md5;
        spaceObjectInfo.fgColor = spaceObjectInfoPbPB.fgColor;
        spaceObjectInfo.bgColor = spaceObjectInfoPbPB.bgColor;
        spaceObjectInfo.gmtStart = spaceObjectInfoPbPB.gmtStart;
        spaceObjectInfo.gmtEnd = spaceObjectInfoPbPB.gmtEnd;
        // The numeric id is kept as text, and toFeedbackPb parses it back with Long.parseLong, so
        // id 42 becomes "42" here and 42 again on the way out.
        spaceObjectInfo.objectId = String.valueOf(spaceObjectInfoPbPB.objectId);
        spaceObjectInfo.preload = spaceObjectInfoPbPB.preload;
        spaceObjectInfo.priority = spaceObjectInfoPbPB.priority;
        spaceObjectInfo.resVersion = spaceObjectInfoPbPB.resVersion;
        spaceObjectInfo.textColor = spaceObjectInfoPbPB.textColor;
        SpaceObjectTypePB contentType = spaceObjectInfoPbPB.contentType;
        if (contentType == null) {
            str = null;
        } else {
            // Content types 0 to 12 are named; any other value leaves "", while a null enum leaves
            // null.
            str = "";
            switch (contentType.getValue()) {
                case 0:
                    str = "ALL";
                    break;
                case 1:
                    str = "TEXT";
                    break;
                case 2:
                    str = "PIC";
                    break;
                case 3:
                    str = "HTML";
                    break;
                case 4:
                    str = "URL";
                    break;
                case 5:
                    str = "TEMPLATE";
                    break;
                case 6:
                    str = "POINT";
                    break;
                case 7:
                    str = "PIC_TEXT";
                    break;
                case 8:
                    str = "BIRD_NEST";
                    break;
                case 9:
                    str = "LOTTIE";
                    break;
                case 10:
                    str = "DIALOG";
                    break;
                case 11:
                    str = "VIDEO";
                    break;
                case 12:
                    str = "BADGE";
                    break;
            }
        }
        spaceObjectInfo.contentType = str;
        spaceObjectInfo.widgetColor = spaceObjectInfoPbPB.widgetColor;
        spaceObjectInfo.widgetId = spaceObjectInfoPbPB.widgetId;
        spaceObjectInfo.mrpRuleId = spaceObjectInfoPbPB.mrpRuleId;
        spaceObjectInfo.userId = spaceObjectInfoPbPB.userId;
        spaceObjectInfo.clickRealtimeReport = spaceObjectInfoPbPB.clickRealtimeReport;
        spaceObjectInfo.showRealtimeReport = spaceObjectInfoPbPB.showRealtimeReport;
        spaceObjectInfo.closeRealtimeReport = spaceObjectInfoPbPB.closeRealtimeReport;
        spaceObjectInfo.shortImgUrl = spaceObjectInfoPbPB.shortImgUrl;
        spaceObjectInfo.bizExtInfo = toMap(spaceObjectInfoPbPB.bizExtInfo);
        spaceObjectInfo.logExtInfo = toMap(spaceObjectInfoPbPB.logExtInfo);
        spaceObjectInfo.contentHeight = spaceObjectInfoPbPB.contentHeight;
        spaceObjectInfo.crontabList = spaceObjectInfoPbPB.crontabList;
        spaceObjectInfo.timeSensitive = spaceObjectInfoPbPB.timeSensitive;
        spaceObjectInfo.selfAdapt = spaceObjectInfoPbPB.selfAdapt;
        spaceObjectInfo.clientMinVersion = spaceObjectInfoPbPB.clientMinVersion;
        spaceObjectInfo.clientMaxVersion = spaceObjectInfoPbPB.clientMaxVersion;
        spaceObjectInfo.needLbs = spaceObjectInfoPbPB.needLbs;
        List<SpaceObjectBehaviorPbPB> list = spaceObjectInfoPbPB.behaviors;
        // behaviors is only assigned when the protobuf list has entries; otherwise the field keeps
        // what new SpaceObjectInfo holds.
        if (list != null && list.size() > 0) {
            ArrayList arrayList = new ArrayList();
            for (SpaceObjectBehaviorPbPB spaceObjectBehaviorPbPB : list) {
                arrayList.add(toObjectBehavior(spaceObjectBehaviorPbPB));
            }
            spaceObjectInfo.behaviors = arrayList;
        }
        return spaceObjectInfo;
    }

    /**
     * Entry point for query responses; the argument must be non-null. The result's space list is
     * null, not empty, when the response has no spaces, which QueryRpcTask logs as a warning
     * before returning early.
     */
    public static SpaceQueryResult toQueryResult(SpaceQueryPbResultPB spaceQueryPbResultPB) {
        ArrayList arrayList = null;
        SpaceQueryResult spaceQueryResult = new SpaceQueryResult();
        spaceQueryResult.success = spaceQueryPbResultPB.success;
        spaceQueryResult.resultCode = spaceQueryPbResultPB.resultCode;
        spaceQueryResult.resultDesc = spaceQueryPbResultPB.resultDesc;
        spaceQueryResult.globalOpLogId = spaceQueryPbResultPB.globalOpLogId;
        spaceQueryResult.userOpLogId = spaceQueryPbResultPB.userOpLogId;
        List<SpaceInfoPbPB> list = spaceQueryPbResultPB.spaceInfoList;
        if (!(list == null || list.size() == 0)) {
            ArrayList arrayList2 = new ArrayList();
            for (SpaceInfoPbPB spaceInfoPbPB : list) {
                arrayList2.add(toSpaceInfo(spaceInfoPbPB));
            }
            arrayList = arrayList2;
        }
        spaceQueryResult.spaceInfoList = arrayList;
        return spaceQueryResult;
    }

    /**
     * A null or empty map converts to null rather than to an empty message. Otherwise each entry
     * becomes one EntryStringString, in the map's iteration order, and the whole list is handed to
     * the message through fillTagValue.
     */
    public static MapStringString toMapStringString(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        MapStringString mapStringString = new MapStringString();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            EntryStringString entryStringString = new EntryStringString();
            entryStringString.key = entry.getKey();
            entryStringString.value = entry.getValue();
            arrayList.add(entryStringString);
        }
        mapStringString.fillTagValue(1, arrayList);
        return mapStringString;
    }

    /**
     * Builds the outgoing feedback message from a non-null request; extInfos goes through
     * toMapStringString, so an empty map becomes null.
     */
    public static SpaceFeedbackPbReqPB toFeedbackPb(SpaceFeedbackReq spaceFeedbackReq) {
        SpaceFeedbackPbReqPB spaceFeedbackPbReqPB = new SpaceFeedbackPbReqPB();
        spaceFeedbackPbReqPB.spaceCode = spaceFeedbackReq.spaceCode;
        spaceFeedbackPbReqPB.userId = spaceFeedbackReq.userId;
        spaceFeedbackPbReqPB.behavior = spaceFeedbackReq.behavior;
        spaceFeedbackPbReqPB.mrpRuleId = spaceFeedbackReq.mrpRuleId;
        spaceFeedbackPbReqPB.extInfos = toMapStringString(spaceFeedbackReq.extInfos);
        // A null or non-numeric spaceObjectId makes parseLong throw; the error is logged,
        // spaceObjectId keeps what the new message set, and the message is still returned with its
        // other fields.
        try {
            spaceFeedbackPbReqPB.spaceObjectId = Long.parseLong(spaceFeedbackReq.spaceObjectId);
        } catch (Exception e) {
            AdLog.logError("convert2SpaceFeedbackPbReq", e);
        }
        return spaceFeedbackPbReqPB;
    }

    /**
     * Turns a protobuf string map into a HashMap; a null map, null entries list or zero entries
     * give null. Null entries are skipped and a repeated key keeps its last value, so entries
     * (a,1) then (a,2) give {a=2}.
     */
    private static Map<String, String> toMap(MapStringString mapStringString) {
        if (mapStringString == null || mapStringString.entries == null || mapStringString.entries.size() == 0) {
            return null;
        }
        HashMap hashMap = new HashMap();
        for (EntryStringString entryStringString : (List<EntryStringString>) mapStringString.entries) {
            if (entryStringString != null) {
                hashMap.put(entryStringString.key, entryStringString.value);
            }
        }
        return hashMap;
    }
}
