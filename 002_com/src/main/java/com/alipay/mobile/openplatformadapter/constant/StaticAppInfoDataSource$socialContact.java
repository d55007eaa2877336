package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

public class StaticAppInfoDataSource$socialContact {
	public static List appInfos = new ArrayList();
	public static List appGroups = new ArrayList();
	static
	{
		 AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000101", true, true, "生活号", "https://zos.alipayobjects.com/mwalletmngappcenter/20000101/1_0_0/1479108240201_icon_S.png", "服务窗，享受便利生活","", "alipays://platformapi/startApp?appId=20000101", "", "", "socialcontact_20000101");
	AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000943", true, true, "生活圈", "https://zos.alipayobjects.com/mwalletmngappcenter/20000943/1_0_5/1478326535358_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000943&sourceId=contacts", "", "", "socialcontact_20000943");
	AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000951", true, true, "群聊", "https://zos.alipayobjects.com/mwalletmngappcenter/20000951/1_0_0_1/1478160071291_icon_S.png", "", "", "", "", "", "socialcontact_20000951");
	AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000820", true, true, "新的朋友", "https://zos.alipayobjects.com/mwalletmngappcenter/20000820/1_0_0_1/1478160016615_icon_S.png", "", "", "", "", "", "socialcontact_20000820");
	// The one group lists all four registered ids, in an order that differs from the order they
	// were added above.
	AllAppInfoDaoImpl.addStageViewEntity(appGroups, "contactListA", "社交通讯录-子展台1", "socialContact", "[\"20000820\",\"20000951\",\"20000101\",\"20000943\"]", 1);
	}
}
