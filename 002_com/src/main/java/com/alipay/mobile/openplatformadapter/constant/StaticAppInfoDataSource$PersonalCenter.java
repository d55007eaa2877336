package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed app entries and section layout for the PersonalCenter stage, built once when the class is
 * initialised. Both lists are public and non-final, so any caller can replace them.
 */
public class StaticAppInfoDataSource$PersonalCenter {
   public static List appList;
   public static List sectionList;

   static {
	// Both lists must be assigned before the calls below, which take them as arguments; if moved
	// later, those calls would be handed null.
	appList = new ArrayList();
   	sectionList = new ArrayList();
	// Every id registered here is named in at least one section string below, and every section id
	// is registered here. Keep the two in step when adding or removing an app.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000308",true, true, "钱包账号", "", "", "", "", "", "", "");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000710",true, true, "淘宝会员名", "", "", "", "", "", "", "");
	// This is the only entry in this class whose first flag is false.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000243",false, true, "总资产", "https://zos.assets.example/mwalletmngappcenter/20000243/1_0_0/1480387859930_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000243&sd=NO&so=NO", "", "", "personalcenter_20000243");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000186",true, true, "个人主页", "", "", "", "walletapp://platformapi/startapp?appId=20000186&amp;amp;actionType=profile&amp;amp;userId=**&amp;amp;loginId=**", "", "", "");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000085",true, true, "我的二维码", "https://zos.assets.example/mwalletmng/20000085/1_0_0/1480303229654_icon_S.png", "", "", "walletapp://platformapi/startApp?appId=20000085", "", "", "personalcenter_20000085");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000038",true, true, "身份认证", "http://tfs.assets.example/L1/71/10001/20000038/1_0_0_1/1435719731390_icon_S.png", "", "", "", "", "", "personalcenter_20000038");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000691",true, true, "我的客服", "https://zos.assets.example/mwalletmngappcenter/20000691/1_0_0/1480389369356_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000691&amp;url=/www/src/index.html?scene=app_personal#/paIndex", "", "", "personalcenter_20000691");
	// The registered id and the appId in the launch URL differ here, as they do for 20000714. The
	// section strings refer to the registered id.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"66666688",true, true, "我的发票抬头", "https://zos.assets.example/mwalletmngappcenter/66666688/1_0_0/1496673155760_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000920&url=%2Fwww%2Ftitle.htm%3Ffrom%3Dmytab", "", "", "personalcenter_66666688");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000245",true, true, "我的收藏", "https://zos.assets.example/mwalletmngappcenter/20000245/1_0_0/1480389240663_icon_S.png", "收藏信息的应用", "", "walletapp://platformapi/startapp?appId=20000245", "", "", "personalcenter_20000245");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000714",true, true, "收货地址", "http://tfs.assets.example/L1/71/10001/20000714/1_0_0_0/1435720017533_icon_L.png", "", "", "walletapp://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fcertdoccenter.wallet.example%2Faddress%2FaddressForm.htm&showTitleBar=YES&showToolBar=NO", "", "", "security_center_main_20000070");
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"PersonalCenter-Section0", "个人中心子展台1", "PersonalCenter", "[\"20000186\",\"20000038\",\"20000308\",\"20000085\",\"20000710\"]", 1);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"PersonalCenter-Section1", "个人中心子展台2", "PersonalCenter", "[\"20000714\",\"66666688\"]", 2);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"PersonalCenter-Section2", "个人中心子展台3", "PersonalCenter", "[\"20000245\",\"20000691\"]", 3);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"PersonalCenter-Section3", "个人中心子展台4", "PersonalCenter", "[\"20000243\"]", 4);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"PersonalCenter-Sention5", "个人中心子展台5", "PersonalCenter", "[\"20000243\"]", 5);
   }
}
