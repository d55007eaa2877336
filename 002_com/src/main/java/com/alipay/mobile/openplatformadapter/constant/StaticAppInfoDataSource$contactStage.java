package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed contact-stage data, built once when the class is first initialized. Both public lists are
 * shared by every reader.
 */
public class StaticAppInfoDataSource$contactStage {
    public static List contactStageAppInfos;
    public static List contactStageStages;

    public StaticAppInfoDataSource$contactStage() {
    }

    static {
        // Assign the lists before any call below, because the calls receive them and static fields
        // start as null.
        contactStageAppInfos = new ArrayList();
        contactStageStages = new ArrayList();
        // Each entry's last argument is "contactstage_" followed by that entry's own app ID. Keep
        // this pairing when adding an app.
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20001121", true, true, "一字千金", "https://gw.assets.example/zos/mwalletmngappcenter/20001121/0_0_4/1514262955461_icon_L.png", "", "", "wallet://platformapi/startapp?appId=20001121&target=send&clientVersion=10.1.12.123469&prevBiz=CHAT&appClearTop=false", "", "", "contactstage_20001121");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000780", true, true, "小视频", "https://t.assets.example/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactstage_20000780");
        // The launch URL opens app 20000116, not this entry's ID 20000221.
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000221", true, true, "转账", "https://t.assets.example/L1/71/10001/20000221/1_0_0_0/1447386631736_icon_S.png", "", "", "wallet://platformapi/startapp?appId=20000116&actionType=toAccount&sourceId=contactStage", "", "", "contactstage_20000221");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "66666759", true, true, "流量钱包", "https://gw.assets.example/zos/mwalletmngappcenter/66666759/1_1_2/1502703225586_icon_S.png", "", "", "", "", "", "contactstage_66666759");
        // The launch URL and icon path both use 88886666 instead of the entry ID 60000164.
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "60000164", true, true, "红包", "https://t.assets.example/L1/71/10001/88886666/1_0_0_12/1456137627260_icon_S.png", "", "", "wallet://platformapi/startapp?appId=88886666&target=personal&schemaMode=portalInside&prevBiz=chat&entryMode=personalStage", "", "", "contactstage_60000164");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000226", true, true, "位置", "http://tfs.assets.example/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "", "", "", "", "contactstage_20000226");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000752", true, true, "悄悄话", "https://gw.assets.example/zos/mwalletmngappcenter/20000752/1_0_0_1/1501560345193_icon_S.png", "", "", "", "", "", "contactstage_20000752");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000674", true, true, "收款", "http://tfs.assets.example/L1/71/10001/20000674/1_0_0_0/1432041154756_icon_S.png", "", "", "", "", "", "contactstage_20000674");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000227", true, true, "卡券", "http://tfs.assets.example/L1/71/10001/20000227/1_0_0_0/1432041484986_icon_S.png", "", "", "", "", "", "contactstage_20000227");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000245", true, true, "收藏", "http://tfs.assets.example/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "", "", "", "", "contactstage_20000245");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000228", true, true, "个人名片", "http://tfs.assets.example/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "", "", "", "", "contactstage_20000228");
        AllAppInfoDaoImpl.addAppStageInfo(contactStageAppInfos, "20000219", true, true, "图片", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "", "", "", "", "contactstage_20000219");
        // This JSON array names all twelve app IDs added above, in its own order rather than call
        // order. An app added or removed above must be changed here too.
        AllAppInfoDaoImpl.addStageViewEntity(contactStageStages, "contactA", "联系人-第一屏", "contactStage", "[\"20000219\",\"20000780\",\"20000221\",\"60000164\",\"20001121\",\"20000674\",\"20000752\",\"20000226\",\"20000228\",\"20000245\",\"20000227\",\"66666759\"]", 1);
    }
}
