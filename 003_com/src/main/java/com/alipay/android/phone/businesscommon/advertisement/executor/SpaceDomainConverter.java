/*
 * Converts space query data between protobuf-layer types and plain domain objects, with no state
 * shared between calls. The inbound path starts at convertQueryResult, which turns each space
 * through convertSpaceInfo. That method maps enums to names, ext-info maps through toMap and rule
 * lists through LocalRuleConverter, and it sends each space object through convertObjectInfo,
 * which in turn sends each behavior through convertObjectBehavior. The outbound path is
 * convertFeedbackRequest, which builds a protobuf feedback request and uses toMapStringString for
 * its ext-info map.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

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
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SpaceDomainConverter {

    /**
     * Returns null for a null source. Otherwise scalar fields are copied as they are, and every
     * enum field follows the same rule: a null enum leaves the string null, a known value gives
     * its name, and an unknown value gives "". For example, location value 2 becomes "HEADER".
     */
    private static SpaceInfo convertSpaceInfo(SpaceInfoPbPB src) {
        SpaceInfo dest = null;
        if (src == null) {
            return dest;
        }

        dest = new SpaceInfo();
        dest.spaceCode = src.spaceCode;
        dest.appId = src.appId;
        dest.androidViewId = src.androidViewId;
        dest.h5ViewId = src.h5ViewId;
        dest.rotationTime = src.rotationTime;
        dest.width = src.width;
        dest.displayMaxCount = src.displayMaxCount;
        dest.height = src.height;
        SpaceLocationPB spaceLocationPB = src.location;
        String location = null;
        if (spaceLocationPB != null) {
            switch(spaceLocationPB.getValue()){
                case 0 : {
                    location = "TOP";
                    break;
                }
                case 1 : {
                    location = "BOTTOM";
                    break;
                }
                case 2 : {
                    location = "HEADER";
                    break;
                }
                case 3 : {
                    location = "FOOTER";
                    break;
                }
                case 4 : {
                    location = "FULL";
                    break;
                }
                case 5 : {
                    location = "FLOATTOP";
                    break;
                }
                default:
                    location = "";
                    break;
            }
        }
        dest.location = location;
        // The space type covers values 0 to 7. The object content type in convertObjectInfo uses
        // the same names and adds 8.
        SpaceTypePB spaceTypePB = src.type;
        String type = null;
        if (spaceTypePB != null) {
            switch(spaceTypePB.getValue()){
                case 0 : {
                    type = "ALL";
                    break;
                }
                case 1 : {
                    type = "TEXT";
                    break;
                }
                case 2 : {
                    type = "PIC";
                    break;
                }
                case 3 : {
                    type = "HTML";
                    break;
                }
                case 4 : {
                    type = "URL";
                    break;
                }
                case 5 : {
                    type = "TEMPLATE";
                    break;
                }
                case 6 : {
                    type = "POINT";
                    break;
                }
                case 7 : {
                    type = "PIC_TEXT";
                    break;
                }
                default:
                    type = "";
                    break;
            }
        }
        dest.type = type;
        SpaceUpdatePolicyPB spaceUpdatePolicyPB = src.updatePolicy;
        String updatePolicy = null;
        if (spaceUpdatePolicyPB != null) {
            switch(spaceUpdatePolicyPB.getValue()){
                case 0 : {
                    updatePolicy = "ALWAYS";
                    break;
                }
                case 1 : {
                    updatePolicy = "NEVER";
                    break;
                }
                case 2 : {
                    updatePolicy = "TIMER";
                    break;
                }
                default:
                    updatePolicy = "";
                    break;
            }
        }
        dest.updatePolicy = updatePolicy;
        dest.reqRpcTime = src.reqRpcTime;
        // Values 0 to 10 are named, so a value of 11 or above stores "".
        SpaceMultiStylePB spaceMultiStylePB = src.multiStyle;
        String multiStyle = null;
        if (spaceMultiStylePB != null) {
            switch(spaceMultiStylePB.getValue()){
                case 0 : {
                    multiStyle = "ROTATION";
                    break;
                }
                case 1 : {
                    multiStyle = "LIST";
                    break;
                }
                case 2 : {
                    multiStyle = "BANNER";
                    break;
                }
                case 3 : {
                    multiStyle = "ANNOUNCEMENT";
                    break;
                }
                case 4 : {
                    multiStyle = "MESSAGE";
                    break;
                }
                case 5 : {
                    multiStyle = "LAUNCHER";
                    break;
                }
                case 6 : {
                    multiStyle = "SUBSCRIPT";
                    break;
                }
                case 7 : {
                    multiStyle = "NOTIFY";
                    break;
                }
                case 8 : {
                    multiStyle = "SDKCONFIG";
                    break;
                }
                case 9 : {
                    multiStyle = "TAB";
                    break;
                }
                case 10 : {
                    multiStyle = "SERCHKEY";
                    break;
                }
                default:
                    multiStyle = "";
                    break;
            }
        }
        dest.multiStyle = multiStyle;
        // toMap returns null for a null or empty protobuf map, so extInfo can be null even when
        // the source had an empty map.
        dest.extInfo = toMap(src.extInfo);
        List<SpaceRuleInfo> localRuleList =  null;
        // The local rule list is always set, and it is left empty when the source list is null or
        // empty. spaceObjectList below does not follow this pattern.
        localRuleList = new ArrayList<SpaceRuleInfo>();
        if ((src.localRuleList != null) && (src.localRuleList.size() > 0)) {
            SpaceRuleInfo item = null;
            // Each element is read without a null check, so the source list must hold only
            // non-null rules.
            for (SpaceRuleInfoPbPB data  : (List<SpaceRuleInfoPbPB>) src.localRuleList) {
                item = new SpaceRuleInfo();
                item.ruleBizInfo = toMap(data.ruleBizInfo);
                // A null ruleType on the source rule leaves ruleType null on the domain rule.
                item.ruleType = LocalRuleConverter.toRuleName(data.ruleType);
                localRuleList.add(item);
            }
        }
        dest.localRuleList = localRuleList;
        List<SpaceRuleInfo> feedbackRuleList =  null;
        // Feedback rules use the same LocalRuleConverter names as local rules and are also always
        // set to a list, possibly empty.
        feedbackRuleList = new ArrayList<SpaceRuleInfo>();
        if ((src.feedbackRuleList != null) && (src.feedbackRuleList.size() > 0)) {
            SpaceRuleInfo item = null;
            for (SpaceRuleInfoPbPB data  : (List<SpaceRuleInfoPbPB>) src.feedbackRuleList) {
                item = new SpaceRuleInfo();
                item.ruleBizInfo = toMap(data.ruleBizInfo);
                item.ruleType = LocalRuleConverter.toRuleName(data.ruleType);
                feedbackRuleList.add(item);
            }
        }
        dest.feedbackRuleList = feedbackRuleList;
        List<SpaceFatigueInfo> spaceFatigues =  null;
        // The fatigue list is always set as well, and it is empty when the source has no fatigue
        // entries.
        spaceFatigues = new ArrayList<SpaceFatigueInfo>();
        if ((src.spaceFatigues != null) && (src.spaceFatigues.size() > 0)) {
            SpaceFatigueInfo item = null;
            for (SpaceFatigueInfoPbPB data  : (List<SpaceFatigueInfoPbPB>) src.spaceFatigues) {
                item = new SpaceFatigueInfo();
                FatigueBehaviorPB behaviorPB = data.behavior;
                String behavior = null;
                if (behaviorPB != null) {
                    // Fatigue behaviors 0 to 8 are named here. Any other value gives "", and a
                    // null enum leaves the behavior null.
                    switch(behaviorPB.getValue()){
                        case 0 : {
                            behavior = "FCLOSE_EVERYMONTH_TIMES";
                            break;
                        }
                        case 1 : {
                            behavior = "FCLOSE_EVERYWEEK_TIMES";
                            break;
                        }
                        case 2 : {
                            behavior = "FCLOSE_EVERYDAY_TIMES";
                            break;
                        }
                        case 3 : {
                            behavior = "FCLOSE_AFTER_TIMES";
                            break;
                        }
                        case 4 : {
                            behavior = "FCLOSE_EVERYMONTH_CLICK";
                            break;
                        }
                        case 5 : {
                            behavior = "FCLOSE_EVERYWEEK_CLICK";
                            break;
                        }
                        case 6 : {
                            behavior = "FCLOSE_EVERYDAY_CLICK";
                            break;
                        }
                        case 7 : {
                            behavior = "FCLOSE_AFTER_CLICK";
                            break;
                        }
                        case 8 : {
                            behavior = "FUNKNOWN";
                            break;
                        }
                        default:
                            behavior = "";
                            break;
                    }
                }
                item.behavior = behavior;
                // Counts and the start, end and update times are copied unchanged, with no range
                // checks.
                item.showTimes = data.showTimes;
                item.behaviorUpdateTime = data.behaviorUpdateTime;
                item.hadShowedTimes = data.hadShowedTimes;
                item.gmtStart = data.gmtStart;
                item.gmtEnd = data.gmtEnd;
                spaceFatigues.add(item);
            }
        }
        dest.spaceFatigues = spaceFatigues;
        List<SpaceObjectInfoPbPB> spaceObjectInfoPbPBList = src.spaceObjectList;
        List<SpaceObjectInfo> spaceObjectList = null;
        // The object list is assigned only when the source list has at least one element. For a
        // null or empty source, dest.spaceObjectList is not touched here, whereas the rule and
        // fatigue lists are always assigned.
        if (spaceObjectInfoPbPBList != null && spaceObjectInfoPbPBList.size() != 0) {
            spaceObjectList = new ArrayList<>();
            for(SpaceObjectInfoPbPB src1 : spaceObjectInfoPbPBList) {
                // convertObjectInfo reads its argument without a null check, so every element must
                // be non-null.
                spaceObjectList.add(convertObjectInfo(src1));
            }
            dest.spaceObjectList = spaceObjectList;
        }
        return dest;
    }
    /**
     * The source must be non-null, because it is read directly. Behaviors 0 to 6 are named, any
     * other value gives "", and a null enum leaves the behavior null.
     */
    private static SpaceObjectBehavior convertObjectBehavior(SpaceObjectBehaviorPbPB src) {
        SpaceObjectBehavior dest = new SpaceObjectBehavior();
        SpaceObjectBehaviorEnumPB spaceObjectBehaviorEnumPB = src.behavior;

        String behavior = null;
        if (spaceObjectBehaviorEnumPB != null) {
            switch(spaceObjectBehaviorEnumPB.getValue()){
                case 0 : {
                    behavior = "ALWAYS";
                    break;
                }
                case 1 : {
                    behavior = "CLOSE_AFTER_SHUT";
                    break;
                }
                case 2 : {
                    behavior = "CLOSE_AFTER_MOMENT";
                    break;
                }
                case 3 : {
                    behavior = "CLOSE_EVERYDAY_TIMES";
                    break;
                }
                case 4 : {
                    behavior = "CLOSE_AFTER_TIMES";
                    break;
                }
                case 5 : {
                    behavior = "CLOSE_EVERYDAY_CLICK";
                    break;
                }
                case 6 : {
                    behavior = "CLOSE_AFTER_CLICK";
                    break;
                }
                default:
                    behavior = "";
                    break;
            }
        }

        dest.behavior = behavior;
        dest.period = src.period;
        // showTimes is unboxed with intValue. Any exception, such as a null count, is caught and
        // the count becomes 0, so a count of 3 stays 3 and a missing count becomes 0.
        try {
            dest.showTimes = src.showTimes.intValue();
        } catch (Exception e) {
            dest.showTimes = 0;
        }
        dest.hadShowedTimes = src.hadShowedTimes;
        dest.behaviorUpdateTime = src.behaviorUpdateTime;
        dest.closedByUser = src.closedByUser;
        dest.jumpedByUser = src.jumpedByUser;

        return dest;
    }
    /**
     * Builds one domain object from a non-null source. Most fields are copied unchanged, the
     * content type is mapped by name, and the ext map and behaviors are converted.
     */
    private static SpaceObjectInfo convertObjectInfo(SpaceObjectInfoPbPB src) {
        SpaceObjectInfo dest = new SpaceObjectInfo();
        dest.content = src.content;
        dest.actionUrl = src.actionUrl;
        dest.hrefUrl = src.hrefUrl;
        dest.md5 = src.md5;
        dest.fgColor = src.fgColor;
        dest.bgColor = src.bgColor;
        dest.gmtStart = src.gmtStart;
        dest.gmtEnd = src.gmtEnd;
        // objectId is turned into a string here, so 12345 becomes "12345". convertFeedbackRequest
        // parses that string back with Long.parseLong on the way out.
        dest.objectId = String.valueOf(src.objectId);
        dest.preload = src.preload;
        dest.priority = src.priority;
        dest.resVersion = src.resVersion;
        dest.textColor = src.textColor;
        SpaceObjectTypePB spaceObjectTypePB = src.contentType;
        String contentType = null;
        if (spaceObjectTypePB != null) {
            // The same names as the space type, plus value 8. Any other value gives "", and a null
            // enum leaves contentType null.
            switch(spaceObjectTypePB.getValue()){
                case 0 : {
                    contentType = "ALL";
                    break;
                }
                case 1 : {
                    contentType = "TEXT";
                    break;
                }
                case 2 : {
                    contentType = "PIC";
                    break;
                }
                case 3 : {
                    contentType = "HTML";
                    break;
                }
                case 4 : {
                    contentType = "URL";
                    break;
                }
                case 5 : {
                    contentType = "TEMPLATE";
                    break;
                }
                case 6 : {
                    contentType = "POINT";
                    break;
                }
                case 7 : {
                    contentType = "PIC_TEXT";
                    break;
                }
                case 8 : {
                    contentType = "BIRD_NEST";
                    break;
                }
                default:
                    contentType = "";
                    break;
            }
        }
        dest.contentType = contentType;
        dest.widgetColor = src.widgetColor;
        dest.widgetId = src.widgetId;
        dest.mrpRuleId = src.mrpRuleId;
        dest.userId = src.userId;
        dest.clickRealtimeReport = src.clickRealtimeReport;
        dest.showRealtimeReport = src.showRealtimeReport;
        dest.closeRealtimeReport = src.closeRealtimeReport;
        dest.shortImgUrl = src.shortImgUrl;
        // Null when the source map is null or has no entries.
        dest.bizExtInfo = toMap(src.bizExtInfo);
        dest.contentHeight = src.contentHeight;
        dest.crontabList = src.crontabList;
        dest.timeSensitive = src.timeSensitive;
        dest.selfAdapt = src.selfAdapt;
        dest.clientMinVersion = src.clientMinVersion;
        dest.clientMaxVersion = src.clientMaxVersion;
        dest.needLbs = src.needLbs;
        // behaviors is assigned only when the source list is non-empty. Each element goes through
        // convertObjectBehavior, which needs a non-null element.
        if ((src.behaviors != null) && (src.behaviors.size() > 0)) {
            List<SpaceObjectBehavior> behaviors = new ArrayList<>();
            for (SpaceObjectBehaviorPbPB data : (List<SpaceObjectBehaviorPbPB>) src.behaviors) {
                behaviors.add(convertObjectBehavior(data));
            }
            dest.behaviors = behaviors;
        }

        return dest;
    }
    /**
     * Public entry for inbound results. The source must be non-null, since its fields are read
     * directly.
     */
    public static SpaceQueryResult convertQueryResult(SpaceQueryPbResultPB src) {
        SpaceQueryResult dest = new SpaceQueryResult();
        dest.success = src.success;
        dest.resultCode = src.resultCode;
        dest.resultDesc = src.resultDesc;
        dest.globalOpLogId = src.globalOpLogId;
        dest.userOpLogId = src.userOpLogId;
        List<SpaceInfoPbPB> spaceInfoPbPBList = src.spaceInfoList;
        List<SpaceInfo> spaceInfoList = null;
        // A null or empty source list leaves spaceInfoList null rather than an empty list.
        if (spaceInfoPbPBList != null && spaceInfoPbPBList.size() != 0) {
            spaceInfoList = new ArrayList<>();
            for (SpaceInfoPbPB src1 : spaceInfoPbPBList) {
                // convertSpaceInfo returns null for a null element, so the result list can hold
                // nulls at the same positions as the source.
                spaceInfoList.add(convertSpaceInfo(src1));
            }
        }
        dest.spaceInfoList = spaceInfoList;
        return dest;
    }

    /**
     * Returns null for a null or empty map, so an empty map and no map convert alike. Otherwise it
     * makes one entry per key/value pair, in the map's iteration order, and passes the entry list
     * to fillTagValue under tag 1.
     */
    public  static MapStringString toMapStringString(Map<String,String> src) {
        MapStringString dest = null;
        if (src == null || src.size() == 0) {
            return dest;
        }
        dest = new MapStringString();
        List<EntryStringString> entryList = new ArrayList<>();
        for (Map.Entry<String,String> data: src.entrySet()) {
            EntryStringString pb = new EntryStringString();
            pb.key = data.getKey();
            pb.value = data.getValue();
            entryList.add(pb);
        }
        dest.fillTagValue(1, entryList);
        return dest;

    }
    /**
     * The request must be non-null. The ext-info map becomes null when it is empty, as
     * toMapStringString gives.
     */
    public static SpaceFeedbackPbReqPB convertFeedbackRequest(SpaceFeedbackReq req) {
        SpaceFeedbackPbReqPB pb = new SpaceFeedbackPbReqPB();
        pb.spaceCode = req.spaceCode;
        pb.userId = req.userId;
        pb.behavior = req.behavior;
        pb.mrpRuleId = req.mrpRuleId;
        pb.extInfos = SpaceDomainConverter.toMapStringString(req.extInfos);
        try {
            // "12345" parses to 12345L. A null or non-numeric id throws, the exception is only
            // logged, and spaceObjectId keeps whatever value the new request object already holds,
            // while the request is still returned.
            pb.spaceObjectId = Long.parseLong(req.spaceObjectId);
        } catch (Exception e) {
            AdLogger.logException("convert2SpaceFeedbackPbReq", e);
        }

        return pb;
    }

    /**
     * Returns null for a null map, null entry list or empty entry list. Null entries are skipped,
     * and with duplicate keys the later entry wins: the entries (a,1) then (a,2) give {a=2}.
     */
    private static Map<String, String> toMap(MapStringString src) {
        Map<String, String> dest = null;
        if (src == null || src.entries == null || src.entries.size() == 0) {
            return dest;
        }
        dest = new HashMap<>();
        for (EntryStringString data : (List<EntryStringString>) src.entries) {
            if (data != null) {
                dest.put(data.key, data.value);
            }
        }
        return dest;
    }
}
