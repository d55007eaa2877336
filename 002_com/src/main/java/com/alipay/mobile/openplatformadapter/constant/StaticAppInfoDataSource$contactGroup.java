package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chat stage: eleven apps, each listed once in the single section below. This class keeps
 * its own entries, so 20000245 here differs in name and icon from the PersonalCenter copy.
 */
public class StaticAppInfoDataSource$contactGroup {
   public static List appList;
   public static List sectionList;

   static {
	appList = new ArrayList();
   	sectionList = new ArrayList();
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20001121", true, true, "一字千金", "https://gw.assets.example/zos/mwalletmngappcenter/20001121/0_0_4/1514262955461_icon_L.png", "", "", "walletapp://platformapi/startapp?appId=20001121&target=send&clientVersion=10.1.12.123469&prevBiz=CHAT&appClearTop=false", "", "", "contactstage_20001121");
	// Registered as 66666696, but its URL launches appId 60000154; the section string uses
	// 66666696.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"66666696",true, true, "AA收款", "http://tfs.assets.example/L1/71/10001/20000263/1_0_0_0/1439541920300_icon_L.png", "", "", "walletapp://platformapi/startapp?appId=60000154", "", "", "contactgroup_66666696");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"60000121",true, true, "投票", "https://zos.assets.example/mwalletmngappcenter/60000121/1_0_7_8/1491469709070_icon_S.png", "", "", "", "", "", "contactgroup_60000121");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000780", true, true, "小视频", "https://t.assets.example/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactstage_20000780");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"66666759",true, true, "流量钱包", "https://gw.assets.example/zos/mwalletmngappcenter/66666759/1_1_2/1502703225586_icon_S.png", "", "", "", "", "", "contactstage_66666759");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000259",true, true, "活动收款", "http://tfs.assets.example/L1/71/10001/20000259/1_0_0_0/1439541948973_icon_S.png", "", "", "", "", "", "contactgroup_20000259");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000226", true, true, "位置", "http://tfs.assets.example/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "", "", "", "", "contactstage_20000226");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000245",true, true, "收藏", "http://tfs.assets.example/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "", "", "", "", "contactstage_20000245");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000228", true, true, "个人名片", "http://tfs.assets.example/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "", "", "", "", "contactstage_20000228");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000688",true, true, "红包", "https://zos.assets.example/mwalletmngappcenter/20000688/1_0_0/1486836621805_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=88886666&target=group&formType=combine&prevBiz=chat&appClearTop=false&navStyle=present&schemeMode=portalInside&entryMode=groupStage", "", "", "contactgroup_20000688");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000219", true, true, "图片", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "", "", "", "", "contactstage_20000219");
	// The ids in this string follow their own order, not the registration order above; 1 is the
	// only section number for this stage.
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"contactB", "群会话展台二级展台", "contactGroup", "[\"20000219\",\"20000780\",\"20000245\",\"20000688\",\"20001121\",\"66666696\",\"20000228\",\"20000226\",\"20000259\",\"60000121\",\"66666759\"]", 1);
   }
}
