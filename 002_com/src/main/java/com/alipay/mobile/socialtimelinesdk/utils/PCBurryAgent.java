/*
 * Sends behavior-log records through LoggerFactory's behavior logger. Each click method fills a
 * Behavor with the SocialChat product, a case id and a seed, then calls click and logs any
 * exception to SocialLogger. logLocationPublish instead builds an event with extra parameters
 * taken from a POI and has no catch.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class PCBurryAgent {
   public static void logAtClick() {
      try {
         Behavor behavor = new Behavor();
         behavor.setBehaviourPro("SocialChat");
         behavor.setUserCaseID("UC-LFC-161315-03");
         behavor.setSeedID("at");
         LoggerFactory.getBehavorLogger().click(behavor);
      } catch (Exception e) {
         SocialLogger.error("SocialSdk_TimeLine", e);
      }

   }

   public static void logDeleteLinkClick() {
      try {
         Behavor behavor = new Behavor();
         behavor.setBehaviourPro("SocialChat");
         behavor.setUserCaseID("UC-LFC-161315-04");
         behavor.setSeedID("deletelink");
         LoggerFactory.getBehavorLogger().click(behavor);
      } catch (Exception e) {
         SocialLogger.error("SocialSdk_TimeLine", e);
      }

   }

   public static void logEmotionClick() {
      try {
         Behavor behavor = new Behavor();
         behavor.setBehaviourPro("SocialChat");
         behavor.setUserCaseID("UC-LFC-161315-01");
         behavor.setSeedID("emotion");
         LoggerFactory.getBehavorLogger().click(behavor);
      } catch (Exception e) {
         SocialLogger.error("SocialSdk_TimeLine", e);
      }

   }

   public static void logLocationPublish(PoiItemExt poiItem) {
      // A null POI sends nothing.
      if (poiItem != null) {
         Behavor behavor = new Behavor();
         behavor.setSeedID("LBS_LOCATION_ACTIVE_135");
         behavor.setUserCaseID("UC-LBS-0");
         behavor.setBehaviourPro("135");
         if (poiItem.getDtLogMonitor() != null) {
            behavor.addExtParam("DT_LOG_MONITOR", poiItem.getDtLogMonitor());
         } else {
            // The literal text NULL is written when the POI has no monitor value, so the key is
            // always present.
            behavor.addExtParam("DT_LOG_MONITOR", "NULL");
         }

         behavor.addExtParam("ACTION_CODE", "publish");
         // POI_ID and POI_XY are both added only when the POI has a coordinate.
         if (poiItem.getLatLonPoint() != null) {
            behavor.addExtParam("POI_ID", poiItem.getPoiId());
            // Longitude comes first and is joined to latitude by the four characters backslash, 0,
            // 0, 1; for example, 120.1 and 30.2 give 120.1\00130.2.
            behavor.addExtParam("POI_XY", poiItem.getLatLonPoint().getLongitude() + "\\001" + poiItem.getLatLonPoint().getLatitude());
         }

         // This is logged as an event with a null first argument, unlike the click methods.
         LoggerFactory.getBehavorLogger().event(null, behavor);
      }

   }

   public static void logPhotoClick() {
      try {
         Behavor behavor = new Behavor();
         behavor.setBehaviourPro("SocialChat");
         behavor.setUserCaseID("UC-LFC-161315-02");
         behavor.setSeedID("photo");
         LoggerFactory.getBehavorLogger().click(behavor);
      } catch (Exception e) {
         SocialLogger.error("SocialSdk_TimeLine", e);
      }

   }
}
