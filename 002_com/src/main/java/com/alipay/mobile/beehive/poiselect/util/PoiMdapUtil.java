/*
 * Records user-behavior log events for POI selection through the behavior logger. Both methods tag
 * events with the same seed and user-case IDs and tell them apart by ACTION_CODE, "click" for a
 * chosen POI and "search" for a search press. Each call builds a fresh Behavor and sends it with
 * click().
 */
package com.alipay.mobile.beehive.poiselect.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.map.model.geocode.PoiItem;

public class PoiMdapUtil {
    public static void onPoiItemClick(PoiItem selectPoiItem, int rank, int pageNum, double userLatitude, double userLongitude) {
        // A null POI logs nothing.
        if (selectPoiItem != null) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("LBS_LOCATION_ACTIVE_135");
            behavor.setUserCaseID("UC-LBS-0");
            behavor.addExtParam("POI_NAME", selectPoiItem.getTitle());
            behavor.addExtParam("POI_ADDRESS", selectPoiItem.getSnippet());
            behavor.addExtParam("POI_ID", selectPoiItem.getPoiId());
            // Rank and page are stored as decimal strings, e.g. rank 3 on page 2 gives "3" and
            // "2".
            behavor.addExtParam("POI_RANK", String.valueOf(rank));
            behavor.addExtParam("POI_PAGE", String.valueOf(pageNum));
            behavor.addExtParam("DT_LOG_MONITOR", selectPoiItem.getDtLogMonitor());
            if (null != selectPoiItem.getLatLonPoint()) {
                // POI_XY puts longitude first, while USER_POI below puts latitude first; both join
                // the pair with XYTAG.
                behavor.addExtParam("POI_XY", selectPoiItem.getLatLonPoint().getLongitude() + XYTAG + selectPoiItem.getLatLonPoint().getLatitude());
            }
            if (null != selectPoiItem.getLatLonPoint()) {
                behavor.addExtParam("USER_POI", userLatitude + XYTAG + userLongitude);
            }
            behavor.addExtParam("ACTION_CODE", "click");
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    public static void onSearchBtnClick(String keyword) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("LBS_LOCATION_ACTIVE_135");
        behavor.setUserCaseID("UC-LBS-0");
        behavor.addExtParam("KEY_WORD", keyword);
        behavor.addExtParam("ACTION_CODE", "search");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static final String XYTAG = "\\001";
}
