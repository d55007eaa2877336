package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

public class StaticAppInfoDataSource$userConfig {
    public static List appInfos = new ArrayList();
    public static List appGroups = new ArrayList();
    static
    {
    // This is the only entry in these sources with false as the fourth argument. Every entry here
    // leaves the last argument empty.
    AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000049", true, false, "求助反馈", "http://tfs.alipayobjects.com/L1/71/10001/20000049/1_0_0_1/1435719474818_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000049&feedbackHelpPage=YES&feedBackBizId=20000049", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000057", true, true, "账号管理", "http://tfs.alipayobjects.com/L1/71/10001/20000057/1_0_0_0/1436275221357_icon_S.png", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000723", true, true, "隐私", "http://tfs.alipayobjects.com/L1/71/10001/20000723/1_0_0_0/1436274193338_icon_S.png", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000724", true, true, "通用", "http://tfs.alipayobjects.com/L1/71/10001/20000724/1_0_0_0/1436273874395_icon_S.png", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000024", true, true, "支付设置", "http://tfs.alipayobjects.com/L1/71/10001/20000024/1_0_0_0/1436272454161_icon_S.png", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000802", true, true, "手机号", "https://t.alipayobjects.com/L1/71/10001/20000802/1_0_0_0/1446025985261_icon_S.png", "", "", "", "", "", "");
   // 20000070, 20000801 and 20000774 have no icon URL. 20000070 is also registered by the
   // security_center_main source, under a different name.
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000070", true, true, "安全中心", "", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"66666826", true, true, "声音锁", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666826/1_0/1508938003171_icon_L.png", "通过声音验证，保护账号安全", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000801", true, true, "密码设置", "", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000774", true, true, "快捷方式设置", "", "", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"20000234", true, true, "人脸识别", "https://zos.alipayobjects.com/mwalletmngappcenter/20000234/1_0_0_2/1496836765185_icon_S.png", "开通后可刷脸登录", "", "", "", "", "");
   AllAppInfoDaoImpl.addAppStageInfo(appInfos,"10000110", true, true, "关于", "https://t.alipayobjects.com/L1/71/10001/10000110/1_0_0_1/1444374635160_icon_S.png", "", "", "", "", "", "");
   // The four groups are numbered 1 to 4, and between them they list all twelve registered ids
   // exactly once. A new app needs an id in one of these arrays.
   AllAppInfoDaoImpl.addStageViewEntity(appGroups, "userConfig1", "用户设置－第一展台", "userConfig", "[\"20000057\",\"20000802\"]", 1);
   AllAppInfoDaoImpl.addStageViewEntity(appGroups, "userConfig2", "用户设置－第二展台", "userConfig", "[\"20000070\",\"20000234\",\"66666826\"]", 2);
   AllAppInfoDaoImpl.addStageViewEntity(appGroups, "userConfig3", "用户设置－第三展台", "userConfig", "[\"20000024\",\"20000801\",\"20000723\",\"20000724\",\"20000774\"]", 3);
   AllAppInfoDaoImpl.addStageViewEntity(appGroups, "userConfig4", "用户设置－子展台4", "userConfig", "[\"20000049\",\"10000110\"]", 4);
    }
}
