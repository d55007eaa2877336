package com.alipay.android.phone.nfd.nfdservice.biz.wifidata;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.ShopVO;
import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidVO;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsid;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a shop of a sync response into the rows of the WifiSsid table.
 */
public final class WifiSsidConverter {

    private WifiSsidConverter() {
    }

    /**
     * One row per SSID of the shop, in the given grid cell, with the shop's id and name. An SSID
     * marked 1 (del_ssid) is stored offline ("-1"), every other one online ("0"). The timestamp
     * starts at 0: it is the MAC data's, and only a MAC sync sets it. Returns null for a shop
     * without SSIDs.
     */
    public static List<WifiSsid> toWifiSsids(ShopVO shopVO, int gridX, int gridY) {
        if (shopVO == null || shopVO.ssids == null || shopVO.ssids.isEmpty()) {
            return null;
        }
        List<WifiSsid> wifiSsidList = new ArrayList<>();
        for (SsidVO ssidVO : shopVO.ssids) {
            if (ssidVO == null) {
                continue;
            }
            WifiSsid wifiSsid = new WifiSsid();
            wifiSsid.setSsidId(ssidVO.id);
            wifiSsid.setSsid(ssidVO.ssid);
            wifiSsid.setAuthType(ssidVO.authType == null ? null : String.valueOf(ssidVO.authType));
            wifiSsid.setMatchType(ssidVO.matchType == null ? null : String.valueOf(ssidVO.matchType));
            wifiSsid.setLocationX(gridX);
            wifiSsid.setLocationY(gridY);
            wifiSsid.setShopId(shopVO.id);
            wifiSsid.setShopName(shopVO.name);
            if (ssidVO.status != null && ssidVO.status.intValue() == 1) {
                wifiSsid.setStatus(WifiSsid.DEVICE_STATUS_OFFLINE);
            } else {
                wifiSsid.setStatus(WifiSsid.DEVICE_STATUS_ONLINE);
            }
            wifiSsid.setTimeStamp(0L);
            wifiSsidList.add(wifiSsid);
        }
        return wifiSsidList;
    }
}
