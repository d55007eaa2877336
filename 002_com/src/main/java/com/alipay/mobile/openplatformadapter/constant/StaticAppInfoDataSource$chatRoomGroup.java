package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat room stage: five apps, all placed in one section whose id order differs from the
 * registration order above.
 */
public class StaticAppInfoDataSource$chatRoomGroup {
   public static List appList;
   public static List sectionList;

   static {
	appList = new ArrayList();
   	sectionList = new ArrayList();
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000780", true, true, "小视频", "https://t.assets.example/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactstage_20000780");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000226", true, true, "位置", "http://tfs.assets.example/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "", "", "", "", "contactstage_20000226");
	// Launches appId 88886666 rather than 20000688. Its last argument uses the contactgroup_
	// prefix, while most entries here use contactstage_.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000688",true, true, "红包", "https://zos.assets.example/mwalletmngappcenter/20000688/1_0_0/1486836731528_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=88886666&target=group&formType=combine&prevBiz=chat&appClearTop=false&navStyle=present&schemeMode=portalInside&entryMode=groupStage", "", "", "contactgroup_20000688");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000228", true, true, "个人名片", "http://tfs.assets.example/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "", "", "", "", "contactstage_20000228");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000219", true, true, "图片", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "", "", "", "", "contactstage_20000219");
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"chatRoomA", "聊天室-第一屏", "chatRoomGroup", "[\"20000219\",\"20000780\",\"20000688\",\"20000226\",\"20000228\"]", 1);
   }
}
