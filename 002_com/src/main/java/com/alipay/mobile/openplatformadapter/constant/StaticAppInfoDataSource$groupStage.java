package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

public class StaticAppInfoDataSource$groupStage {
    public static List groupStageAppInfos;
    public static List groupStageStages;

    public StaticAppInfoDataSource$groupStage() {
    }

    static {
        // Assign the lists first so the calls below get a list, not null.
        groupStageAppInfos = new ArrayList();
        groupStageStages = new ArrayList();
        AllAppInfoDaoImpl.addAppStageInfo(groupStageAppInfos, "20000672", true, true, "活动群", "http://tfs.assets.example/L1/71/10001/20000672/1_0_0_0/1432042992899_icon_S.png", "", "", "", "", "", "groupstage_20000672");
        AllAppInfoDaoImpl.addAppStageInfo(groupStageAppInfos, "20000216", true, true, "吃货群", "http://tfs.assets.example/L1/71/10001/20000216/1_0_0_0/1430390070241_icon_S.png", "", "", "", "", "", "groupstage_20000216");
        AllAppInfoDaoImpl.addAppStageInfo(groupStageAppInfos, "20000673", true, true, "经费群", "https://t.assets.example/L1/71/10001/20000673/1_0_0_1/1451442522256_icon_S.png", "", "", "", "", "", "groupstage_20000673");
        // The array lists the three app IDs added above, in the same order as the calls. Keep the
        // two in step.
        AllAppInfoDaoImpl.addStageViewEntity(groupStageStages, "groupHome", "建群首页二级展台", "groupStage", "[\"20000672\",\"20000216\",\"20000673\"]", 1);
    }
}
