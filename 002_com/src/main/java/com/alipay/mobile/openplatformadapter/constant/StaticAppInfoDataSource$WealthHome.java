package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Static app entries and sections for the WealthHome stage, filled once when the class is
 * initialised.
 */
public class StaticAppInfoDataSource$WealthHome {
   public static List appList;
   public static List sectionList;

   static {
	// Assigned before the calls below so that they are not passed null.
	appList = new ArrayList();
   	sectionList = new ArrayList();
	// The 16 ids registered here split exactly across the four sections, 2 + 6 + 6 + 2 = 16, with
	// none repeated and none left out.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"60000081",true, true, "商家服务", "https://gw.assets.example/zos/mwalletmngappcenter/60000081/1_0_0/1510801606174_icon_S.png", "", "", "", "", "", "wealthhome_60000081");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"66666867",true, true, "公益", "https://gw.assets.example/zos/nebulamng/90*90%25E5%2585%25AC%25E7%259B%258A%25E5%2585%25A5%25E5%258F%25A3/7e8qg5ot2y.png", "", "", "", "", "", "wealthhome_66666867");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000899",true, true, "网商贷", "https://zos.assets.example/mwalletmngappcenter/20000899/1_0_0/1481609152330_icon_S.png", "", "", "", "", "", "wealthhome_20000899");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000142",true, true, "娱乐宝", "https://gw.assets.example/zos/mwalletmngappcenter/20000142/1_0_0/1510801480185_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000142", "", "", "wealthhome_20000142");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"66666708",true, true, "余利宝", "https://gw.assets.example/zos/mwalletmngappcenter/66666708/1_0_0/1510800757997_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=66666708&url=https%3A%2F%2Frender.wallet.example%2Fp%2Fh5%2Fwallet-yulibao%2Fwww%2Findex.html%3FchInfo%3Dtabs", "", "", "wealthhome_66666708");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000243",true, true, "总资产", "https://gw.assets.example/zos/mwalletmngappcenter/20000243/1_0_0/1510799747360_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000243&sd=NO&so=NO", "", "", "wealthhome_20000243");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000118",true, true, "芝麻信用", "https://gw.assets.example/zos/mwalletmngappcenter/20000118/1_0_0/1510800949708_icon_S.png", "", "", "walletapp://platformapi/startApp?appId=20000118", "", "", "wealthhome_20000118");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000160",true, true, "星光会员", "https://gw.assets.example/zos/mwalletmngappcenter/20000160/1_0_0/1510801573232_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000160&url=%2Fwww%2Findex.htm%3F__webview_options__%3DstartMultApp%253dYES%2526transparentTitle%253dauto", "", "", "wealthhome_20000160");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000019",true, true, "余额", "https://gw.assets.example/zos/mwalletmngappcenter/20000019/1_0_0/1510799875954_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000019", "", "", "wealthhome_20000019");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000199",true, true, "花呗", "https://gw.assets.example/zos/mwalletmngappcenter/20000199/1_0_0/1510801087560_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000199&amp;url=%2Fwww%2Findex.htm%3FbizScenario%3Dwallet-home", "", "", "wealthhome_20000199");
	// Registered as 20000913, but its URL launches appId 20000067; the section strings use the
	// registered id.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000913", true, true, "网商银行", "https://gw.assets.example/zos/mwalletmngappcenter/20000899/1_0_0/1510801211213_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.wallet.example%2Fp%2Ff%2Ffd-j9ez49d1%2Findex.html", "", "", "wealthhome_20000913");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000032",true, true, "余额宝", "https://gw.assets.example/zos/mwalletmngappcenter/20000032/1_0_0/1510799914259_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000032&amp;sou", "", "", "wealthhome_20000032");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000003",true, true, "账单", "https://gw.assets.example/zos/mwalletmngappcenter/20000003/1_0_0/1510748519718_icon_L.png", "", "", "walletapp://platformapi/startapp?appId=20000003&returnHome=NO&scene=BILL_LIST", "", "", "wealthhome_20000003");
	// This is the only entry here with false as the first flag. It is registered as 20001070,
	// while its URL opens appId 20000243.
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20001070",false, true, "星光财富", "https://gw.assets.example/zos/mwalletmngappcenter/20001070/1_0_0/1510800920822_icon_S.png", "", "", "walletapp://platformapi/startApp?appId=20000243&url=%2Fwww%2Findex.html%3Fpage%3Djubao%26fr%3Dmywealth", "", "", "wealthhome_20001070");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000936",true, true, "保险服务", "https://gw.assets.example/zos/mwalletmngappcenter/20000936/1_0_0/1510801053642_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000936&url=%2Fwww%2Findex.html%3FbizScenario%3Dcfsy", "", "", "wealthhome_20000936");
	AllAppInfoDaoImpl.addAppStageInfo(appList,"20000014",true, true, "银行卡", "https://gw.assets.example/zos/mwalletmngappcenter/20000014/1_0_0/1510800787153_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000014&source=asset", "", "", "wealthhome_20000014");
	// The trailing number runs 1 to 4 in call order and does not follow the digit in the section
	// id: WealthSection4 takes 1 and WealthSection1 takes 2.
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"WealthSection4", "财富首页-子展台4", "WealthHome", "[\"20000160\",\"60000081\"]", 1);
	// Each section string is a JSON array of ids with quotes escaped for Java. The ids are written
	// exactly as they are registered above.
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"WealthSection1", "财富首页-子展台1", "WealthHome", "[\"20000003\",\"20000243\",\"20000019\",\"20000032\",\"66666708\",\"20000014\"]", 2);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"WealthSection2", "财富首页-子展台2", "WealthHome", "[\"20001070\",\"20000118\",\"20000936\",\"20000199\",\"20000899\",\"20000913\"]", 3);
	AllAppInfoDaoImpl.addStageViewEntity(sectionList,"WealthSection3", "财富首页-子展台3", "WealthHome", "[\"66666867\",\"20000142\"]", 4);
   }
}
