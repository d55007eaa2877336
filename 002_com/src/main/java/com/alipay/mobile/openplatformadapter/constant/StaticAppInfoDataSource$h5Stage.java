package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

public class StaticAppInfoDataSource$h5Stage {
    public static List h5StageAppInfos;
    public static List h5StageStages;

    public StaticAppInfoDataSource$h5Stage() {
    }

    static {
        h5StageAppInfos = new ArrayList();
        h5StageStages = new ArrayList();
        // Unlike the other stages, entries here pass an empty last argument. This launch URL
        // targets app 66666784, not 20000205.
        AllAppInfoDaoImpl.addAppStageInfo(h5StageAppInfos, "20000205", true, true, "亲情圈", "https://t.assets.example/L1/71/10001/20000205/1_0_0_1/1443520406189_icon_S.png", "", "", "wallet://platformapi/startapp?appId=66666784", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(h5StageAppInfos, "60000125", true, true, "租房", "https://zos.assets.example/mwalletmngappcenter/60000125/1_1/1487555600744_icon_S.png", "真房源，免中介，可月付。信用好，免押金。", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(h5StageAppInfos, "20000199", true, true, "花呗", "https://zos.assets.example/mwalletmngappcenter/marketStage/IOS/20000199_1470313360653_icon_L.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(h5StageAppInfos, "20000180", true, true, "蚂蚁借呗", "https://zos.assets.example/mwalletmngappcenter/20000180/1_0_0/1486639391861_icon_L.png", "", "", "", "", "", "");
        // The array holds the four app IDs added above, ordered differently from the calls. Keep
        // both in step.
        AllAppInfoDaoImpl.addStageViewEntity(h5StageStages, "h5Stage1", "H5容器展台－第一展台", "h5Stage", "[\"20000180\",\"20000199\",\"20000205\",\"60000125\"]", 1);
    }
}
