package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-app stage: the one section below lists only 20000219, which is registered on the line
 * before it.
 */
public class StaticAppInfoDataSource$PublicPlatform {
   public static List appList;
   public static List sectionList;

   static {
	appList = new ArrayList();
   	sectionList = new ArrayList();
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000219", true, true, "图片", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "", "", "", "", "");
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"SelectPanel", "服务窗第一展台", "PublicPlatform", "[\"20000219\"]", 1);
   }
}
