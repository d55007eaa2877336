/*
 * Declares the data operations over the Wi-Fi tables (ssid, ssid mac, location, black mac, sync
 * mac) and the shop icon table; no implementation is given here. Most writes take a list, and most
 * lookups take a list of keys and return either a list or a HashMap keyed by String or Long. The
 * database helper holds an instance and calls updateSsidMatchType with "3" and "4" from inside
 * onUpgrade when starting at schema 7. Method names, including the deletXxx spellings, are used as
 * they stand.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidVO;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ShopIcon;

import java.util.HashMap;
import java.util.List;

/**
 * Wifi相关数据访问对象。
 * 
 */
public interface WifiSsidDao {

    /**
     * 删除过期或离线的mac。
     */
    void deletExpireOrOfflineMac(boolean deleteAll, boolean includeOfflineWifi);

    /**
     * 删除ssid为离线状态的数据
     */
    void deletOfflineSsid();

    /**
     * 删除WifiMac表。
     * 
     *
     */
    void deletSsidMacByMacs(List<String> macs);

    /**
     * 删除WifiMac表。
     * 
     *
     */
    void deletSsidMacBySsidId(List<Long> ssidIds);

    /**
     * 删除ssidId对应的WiFiMac
     */
    int deleteSsidWifiMac(String ssidId);

    /**
     * 删除wifi黑名单列表中过期的mac。
     * 
     *
     */
    void deletExpireBlackMac();

    /**
     * 插入或者更新Wifi与位置信息。
     * 
     *
     */
    void insertWifiLocationList(List<WifiLocation> wifiLocations);

    /**
     * 插入或者更新Wifi的黑名单列表。
     * 
     *
     */
    void insertWifiBlackMacList(List<WifiBlackMac> wifiBlackMacs);

    /**
     * 插入或者更新Wifi的mac列表。
     * 
     *
     */
    void insertWifiMacList(List<WifiSsidMac> wifiSsidMacs);

    /**
     * 插入或者更新Wifi的列表。
     * 
     *
     */
    void insertWifiSsidList(List<WifiSsid> wifiSsids);

    /**
     * 根据输入的xy坐标，查询对应的位置记录。
     * 
     *
     */
    WifiLocation queryWifiLocation(int locationx, int locationy);

    /**
     * 根据输入的列表，查询匹配的黑名单mac。
     * 
     *
     */
    HashMap<String, WifiBlackMac> queryWifiBlackMacByMacList(List<String> macs);

    /**
     * 根据ssid、门店id与时间戳查询对应的脱机Wifi列表.
     * 
     *
     */
    List<WifiSsid> queryOfflineWifiByKey(String ssid, String shopid, long timestamp);

    /**
     * 查询所有处于脱机状态的wifi ssid。
     * 
     *
     */
    List<WifiSsid> queryOfflineWifiSsid();

    /**
     * Takes no input and reports an int. Which ShopIcon rows count as out of date is left wholly
     * to the implementation, since no cutoff is passed in.
     */
    int deleteOutDateShopIcon();

    /**
     * 根据SSID查询已缓存对应的ssid对象。
     * 
     *
     */
    List<WifiSsid> queryWifiSsidBySsidList(List<String> ssids);

    /**
     * 根据MAC查询wifi mac。
     * 
     *
     */
    WifiSsidMac queryWifiSsidMacByMac(String mac);
    
    /**
     * 删除需要sync的MAC
     * 
     *
     */
    void cleanWifiSynMacs();
    
    /**
     * 插入需要sync的MAC
     * 
     *
     */
    void insertNeedSynMacs(List<WifiSyncMac> wifiSyncMac);
    
    /**
     * 查询需要sync的MAC
     * 
     *
     */
    List<WifiSyncMac> queryNeedSynMacs();
    
    /**
     * 根据MAC列表查询对应的wifi mac列表。
     * 
     *
     */
    List<WifiSsidMac> queryWifiSsidMacByMacList(List<String> macs);

    /**
     * 根据SSID ID列表查询对应的wifi ssid。
     * 
     *
     */
    HashMap<Long, WifiSsid> queryWifiSsidBySsidIdList(List<Long> ssids);

    /**
     * 插入或者更新Wifi的门店Icon列表。
     * 
     *
     */
    void insertShopIconList(List<ShopIcon> shopIcons);
    
    /**
     * 根据ShopID列表查询门店Icon列表。
     * 
     *
     */
    List<ShopIcon> queryShopIconByShopIdList(List<String> shopids);

    /**
     * 检查ssid表的大小。
     */
    void checkSsidTableSize();

    /**
     * 更新MacAddress的过期时间。
     * 
     *
     */
    void updateSsidMacExpireTime(List<Long> ssids, long expireTime);

    /**
     * 更新SsidMatchType。
     * 
     *
     */
    void updateSsidMatchType(String original, String newValue);

    /**
     * 更新SSID的时间戳。
     * 
     *
     */
    void updateSsidTimeStamp(List<SsidVO> ssidVOs);

}
