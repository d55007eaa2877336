package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页=》财富Tab
 */
public class StaticAppInfoDataSource$WealthHome {
    
    /**
     * 应用 AppStageInfo 数据
     */
    public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
    
    /**
     * 展台的展示 StageView 数据
     */
    public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
    
    
    static{
        /**
         * 财富首页
         * AppStageInfo 数据
         */
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000243", true, true, "总资产", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000243/1_0_0/1481601946625_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000243&sd=NO&so=NO", "", "", "wealthhome_20000243");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000118", true, true, "芝麻信用", "", "https://zos.alipayobjects.com/mwalletmng/20000118/1_0_0/1480144664739_icon_L.png", "", "", "alipays://platformapi/startApp?appId=20000118", "", "", "wealthhome_20000118");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000899", true, true, "网商贷", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000899/1_0_0/1481609152330_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000899", "", "", "wealthhome_20000899");
        // 20000160 is also added in PersonalCenter. The two calls differ: the icon is different,
        // and this one passes an empty scheme.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000160", true, true, "蚂蚁会员", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000160/1_0_0/1488200694993_icon_S.png", "", "蚂蚁积分 积分 蚂蚁会员", "", "", "", "wealthhome_20000160");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"10000009", true, true, "爱心捐赠", "", "https://zos.alipayobjects.com/mwalletmngappcenter/10000009/1_0_0/1481601172119_icon_S.png", "", "献爱心 做好事 蚂蚁公益 支付宝公益 公益捐赠 公益捐款 慈善捐款 慈善捐赠  资助 环保 儿童  老人 疾病救助", "alipays://platformapi/startapp?appId=10000009&amp;amp;st=YES&amp;amp;sb=NO&amp;amp;url=%2Fwww%2Fmy.htm", "", "", "wealthhome_10000009");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000019", true, true, "余额", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000019/1_0_0/1481601979135_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000019", "", "", "wealthhome_20000019");
        // The entry is stored as 20000913, the id WealthSection2 refers to, but its scheme opens
        // appId 20000067 with an encoded page URL.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000913", true, true, "网商银行", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000913/1_0_0/1480922675465_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fds.alipay.com%2Ffd-io115x8r%2Findex.html", "", "", "wealthhome_20000913");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000142", true, true, "娱乐宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000142/1_0_0/1481601212051_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000142", "", "", "wealthhome_20000142");
        // Keyword fields here are comma-separated, while others in this list, such as 10000009's,
        // are space-separated. Both forms are passed as one string.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000032", true, true, "余额宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000032/1_0_0/1481602010161_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "alipays://platformapi/startapp?appId=20000032&amp;sou", "", "", "wealthhome_20000032");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000003", true, true, "账单", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000003/1_0_0/1481602047252_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000003&returnHome=NO", "", "", "wealthhome_20000003");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000936", true, true, "保险服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000936/1_0_0/1479784017820_icon_S.png", "", "保险 财产 健康 蚂蚁保险 买保险 保障 保险理赔 理赔服务 保单 保单管理", "alipays://platformapi/startapp?appId=20000936&url=%2Fwww%2Findex.html%3FbizScenario%3Dcfsy", "", "", "wealthhome_20000936");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20001070", true, true, "蚂蚁聚宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001070/1_0_0/1480927103426_icon_S.png", "", "资产管理 资产配置", "alipays://platformapi/startapp?appId=20001070", "", "", "wealthhome_20001070");
        /**
         * 财富首页
         * StageView 数据
         */
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection1", "财富首页-子展台1", "WealthHome", "[\"20000003\",\"20000160\",\"20000243\",\"20000019\",\"20000032\"]", 1);
        // WealthSection1, WealthSection2 and WealthSection3 hold 5, 5 and 2 ids, covering each of
        // the 12 apps added above exactly once. Order inside an array is not call order. For
        // example, WealthSection1 starts with 20000003, which is added tenth.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection2", "财富首页-子展台2", "WealthHome", "[\"20001070\",\"20000118\",\"20000936\",\"20000899\",\"20000913\"]", 2);
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection3", "财富首页-子展台3", "WealthHome", "[\"10000009\",\"20000142\"]", 3);
        
    }

    /**
     * The lists are static and filled once, when the class initializes. Boolean.FALSE unboxes to
     * false, so the toString call below never runs.
     */
    public StaticAppInfoDataSource$WealthHome() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
