/*
 * Refreshes an advertisement view for the user's currently selected city. Each refresh reads the
 * city, sends the fixed space code with the city's adCode and an overseas flag, and asks for a
 * forced refresh only when the city differs from the one sent last time. The last adCode is kept
 * in this instance between calls. Nothing happens when there is no view or no selected city.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.mobile.beehive.cityselect.model.CityVO;

import java.util.HashMap;
import java.util.Map;

/**
 * 公告管理
 */
public class AnnouncementController {
    private APAdvertisementView mAnnouncement;
    private String mAdCodeOld = "";

    public AnnouncementController(APAdvertisementView announcement){
        this.mAnnouncement = announcement;
    }

    /**
     * 刷新公告
     */
    public void refreshView(){
        updateAnnouncement();
    }

    /**
     * 更新公告
     */
    private void updateAnnouncement(){
        CityVO selectedCity = UserSelectCity.getInstance().getCurrentCity();
        if (mAnnouncement == null || selectedCity == null){
            return;
        }
        Map<String, String> extParams = new HashMap<>();
        String spaceCode = "business_toptips";
        extParams.put("adCode", selectedCity.adCode);

        // The overseas flag is the negation of isMainLand, sent as the string "true" or "false".
        extParams.put("overseasCity", String.valueOf(!selectedCity.isMainLand));

        boolean forceRefresh = false;
        // Forcing only on a city change lets repeated refreshes in one city leave the forceRefresh
        // flag false.
        if(!TinyAssistant.isSameCity(selectedCity.adCode, mAdCodeOld)){
            forceRefresh = true;
        }
        mAnnouncement.updateSpaceCode(spaceCode, extParams, forceRefresh);
        // Stored only after the request, so the next call compares the new city against this one.
        mAdCodeOld = selectedCity.adCode;
    }

}
