package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

public class StaticAppInfoDataSource$security_center_main {
    public static List appInfos = new ArrayList();
    public static List appGroups = new ArrayList();
    static
    {
	    // Each entry registers one app under this data source. The last argument is the data
	    // source name plus the app id, as in "security_center_main_20000307".
	    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000307", true, true, "暗号", "https://zos.alipayobjects.com/mwalletmngappcenter/20000307/1_0_0_1/1496840470204_icon_S.png", "设置后可用它来验证身份", "", "", "", "", "security_center_main_20000307");
    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000184", true, true, "手势解锁", "https://zos.alipayobjects.com/mwalletmngappcenter/20000184/1_0_0_2/1496839449868_icon_S.png", "设置后可保护隐私信息", "", "", "", "", "security_center_main_20000184");
    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000070", true, true, "安全设置", "http://tfs.alipayobjects.com/L1/71/10001/20000070/1_0_0_0/1436271150985_icon_L.png", "", "", "", "", "", "security_center_main_20000070");
    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"60000011", true, true, "安全设备", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000011/1_0_0/1499917957093_icon_S.png", "可管理多设备登录功能", "", "", "", "", "security_center_main_60000011");
    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000298", true, true, "数字证书", "https://zos.alipayobjects.com/mwalletmngappcenter/20000298/1_0_0_2/1496837025774_icon_S.png", "可提升单日余额支付额度", "", "", "", "", "security_center_main_20000298");

	    // Every id in these JSON arrays is registered in appInfos above. Together the two groups
	    // list all five ids once each. The trailing number is 1 and 2.
	    AllAppInfoDaoImpl.addStageViewEntity(appGroups, "security_center_header", "安全中心首页-子展台1-安全检测", "security_center_main", "[\"20000070\"]", 1);
	    AllAppInfoDaoImpl.addStageViewEntity(appGroups, "security_center_entries", "安全中心首页-子展台2-固定功能", "security_center_main", "[\"20000184\",\"20000298\",\"20000307\",\"60000011\"]", 2);
    }
}
