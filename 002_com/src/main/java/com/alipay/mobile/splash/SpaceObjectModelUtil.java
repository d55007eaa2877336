/*
 * Copies an advertising space object field by field from the service domain type into the storable
 * SpaceObjectInfoModel, then derives display limits from its behavior list. A null input gives
 * null.
 */
package com.alipay.mobile.splash;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/** 
* @Description: 将SpaceObjectInfo转成SpaceObjectInfoModel
*/
public class SpaceObjectModelUtil {

    public static SpaceObjectInfoModel spaceObjectInfo2Model(SpaceObjectInfo spaceObjectInfo) {
        if (null == spaceObjectInfo) {
            return null;
        }

        SpaceObjectInfoModel adModel = new SpaceObjectInfoModel();
        adModel.actionUrl = spaceObjectInfo.actionUrl;
        adModel.bgColor = spaceObjectInfo.bgColor;
        adModel.content = spaceObjectInfo.content;
        adModel.contentType = spaceObjectInfo.contentType;
        adModel.fgColor = spaceObjectInfo.fgColor;
        adModel.gmtStart = spaceObjectInfo.gmtStart;
        adModel.gmtEnd = spaceObjectInfo.gmtEnd;
        adModel.hrefUrl = spaceObjectInfo.hrefUrl;
        adModel.md5 = spaceObjectInfo.md5;
        adModel.objectId = spaceObjectInfo.objectId;
        adModel.preload = spaceObjectInfo.preload;
        adModel.priority = spaceObjectInfo.priority;
        // The source name differs: showRealtimeReport lands in realTimeReport.
        adModel.realTimeReport = spaceObjectInfo.showRealtimeReport;
        adModel.resVersion = spaceObjectInfo.resVersion;
        adModel.textColor = spaceObjectInfo.textColor;
        adModel.userId = spaceObjectInfo.userId;
        adModel.widgetColor = spaceObjectInfo.widgetColor;
        adModel.widgetId = spaceObjectInfo.widgetId;
        adModel.mrpRuleId = spaceObjectInfo.mrpRuleId;
        
        // The behaviors list must be non-null. Names match ignoring case, unknown names are
        // skipped, and a later entry of the same kind overwrites an earlier one.
        for (int index = 0; index < spaceObjectInfo.behaviors.size(); index++) {
            
            String str = spaceObjectInfo.behaviors.get(index).behavior;
            if (str.equalsIgnoreCase("CLOSE_AFTER_MOMENT")) {
                LoggerFactory.getTraceLogger().info("SpaceObjectModelUtil", "showTimes = " + spaceObjectInfo.behaviors.get(index).showTimes);
                // showTimes is treated as seconds and stored as milliseconds, so 3 becomes 3000.
                adModel.hoverTime = (spaceObjectInfo.behaviors.get(index).showTimes * 1000);
            } else if (str.equalsIgnoreCase("CLOSE_EVERYDAY_TIMES")) {
                // The other two behaviors copy showTimes unchanged into showTimesEveryday and
                // showTimesAfter.
                adModel.showTimesEveryday = spaceObjectInfo.behaviors.get(index).showTimes;
            } else if (str.equalsIgnoreCase("CLOSE_AFTER_TIMES")) {
                adModel.showTimesAfter = spaceObjectInfo.behaviors.get(index).showTimes;
            }
            
        }
        return adModel;
    }

}
