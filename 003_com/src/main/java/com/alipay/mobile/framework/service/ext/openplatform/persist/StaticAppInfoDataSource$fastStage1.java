package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in data for the fastStage1 stage: the app entries and one stage view, fastStage2, that
 * groups them. Both lists are public and mutable, and they are filled once when the class is
 * initialized.
 */
public class StaticAppInfoDataSource$fastStage1 {
    public static List<AppStageInfo> appStageInfos = new ArrayList();
    public static List<StageViewEntity> stageViewEntities = new ArrayList();

    static {
        // The JSON argument's appId may hold one id or several comma-separated ids. It need not
        // match the entry's own id: 80000002 below names seven other ids. Its name can also differ
        // from the display name, as with 财富Tab and 财富.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000077", false, false, "娱乐宝", "", "", "", "", "", "", "{\"appId\":\"20000077\",\"name\":\"娱乐宝\",\"on\":0}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000165", false, false, "定期理财", "", "http://tfs.assets.example/L1/71/10001/20000165/2_0_5_14/1440476473012_icon_S.png", "", "定期 招财宝 招财", "", "", "{\"appId\":\"20000165,20000059\",\"name\":\"招财宝\",\"on\":0}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000166", false, false, "我的朋友", "", "", "羊城通，便捷出行，充！充！充！", "羊城通充值应用是电子钱包面向羊城通卡用户提供的网上便捷充值转账服务。用户充值转账成功后，需持实体卡片在羊城通线下服务网点的自动充值机具上触碰后将充值金额存入卡内。", "", "", "{\"appId\":\"20000166,20000167,09999988\",\"name\":\"转账和我的朋友\",\"on\":0}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000118", true, true, "芝麻信用", "", "https://t.assets.example/L1/71/10001/20000118/1_0_0_1/1444361911710_icon_S.png", "", "信用评分 芝麻分", "", "", "{\"appId\":\"20000118\",\"name\":\"芝麻信用\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000168", true, false, "记账本", "", "https://t.assets.example/L1/71/10001/20000168/1_1_0_1/1443520335170_icon_S.png", "", "", "", "", "{\"appId\":\"20000168\",\"name\":\"记账本\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "80000002", false, false, "服务窗", "", "", "", "卡券和旅行推荐服务窗列表", "", "", "{\"appId\":\"20000042,20000047,20000048,20000114,20000133,20000079,20000101\",\"name\":\"服务窗\",\"on\":0}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000032", true, true, "余额宝", "", "https://t.assets.example/L1/71/10001/20000032/1_0_0_2/1443513844515_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "", "", "{\"appId\":\"20000032\",\"name\":\"余额宝\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000811", true, true, "蚂蚁聚宝", "", "https://t.assets.example/L1/71/10001/20000811/1_0_2_5/1443537335901_icon_S.png", "最棒的理财工具", "投资 理财 财富", "", "", "{\"appId\":\"20000811\",\"name\":\"蚂蚁聚宝\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000007", true, false, "扫一扫", "", "", "", "", "", "", "{\"appId\":\"10000007\",\"name\":\"扫一扫\",\"on\":0}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000003", true, false, "账单", "", "https://t.assets.example/L1/71/10001/20000003/1_0_0_2/1448155498831_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000003&returnHome=NO", "", "{\"appId\":\"20000003,20000076,20000091,20000090,20000092,20000093\",\"name\":\"账单\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000004", true, true, "财富Tab", "", "https://t.assets.example/L1/71/10001/20000004/1_0_0_1/1448155256500_icon_S.png", "", "", "", "", "{\"appId\":\"20000004\",\"name\":\"财富\",\"on\":1}", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000014", false, false, "我的银行卡", "", "", "", "", "", "", "{\"appId\":\"20000014\",\"name\":\"银行卡\",\"on\":0}", "");
        // The JSON array holds the twelve app ids added above, in a different order. The view's
        // own code is fastStage2, while the third string is fastStage1, the stage named by this
        // class. Keep both in step when renaming.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "fastStage2", "安全便捷二级展台", "fastStage1", "[\"20000165\",\"20000077\",\"20000003\",\"10000007\",\"20000014\",\"80000002\",\"20000168\",\"20000166\",\"20000032\",\"20000004\",\"20000811\",\"20000118\"]", Integer.valueOf(1));
    }

    public StaticAppInfoDataSource$fastStage1() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
