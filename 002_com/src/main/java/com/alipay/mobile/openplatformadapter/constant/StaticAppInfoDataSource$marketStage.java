package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Static catalogue of market-stage apps and of the groups that arrange them. Both lists are filled
 * once, by the static initializer, when the class is first initialized. The JVM runs that block a
 * single time per class loader, so the calls below are never repeated. The lists are public and
 * mutable, so other code can still change them later.
 */
public class StaticAppInfoDataSource$marketStage {
    public static List marketStageApps = new ArrayList();
    public static List stageGroups = new ArrayList();

    static {
        // Every entry ends with "marketstage_" followed by the same id as its first argument. When
        // copying a line for a new app, update both the id and this suffix. Entries are added in
        // the order written, so this list order is the call order.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000141", true, true, "医疗健康", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000141/1_0_0_3/1522150608726_icon_L.png", "", "", "", "", "", "marketstage_60000141");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000071", true, true, "天天有料", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000071/1_0_0/1523181041434_icon_L.png", "", "", "", "", "", "marketstage_60000071");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "66666877", true, true, "智能设备", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666877/1_1/1522414497137_icon_L.png", "", "", "alipays://platformapi/startapp?appId=YOUR_APP_ID", "", "", "marketstage_66666877");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000131", true, true, "淘票票电影", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000131_1470313379336_icon_S.png", "", "", "", "", "", "marketstage_20000131");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000178", true, true, "城市服务", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000178/1_0_0/1523244429965_icon_L.png", "", "", "", "", "", "marketstage_20000178");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000077", true, true, "优酷", "https://zos.alipayobjects.com/mwalletmngappcenter/60000077/5_13/1482998313261_icon_S.png", "", "", "", "", "", "marketstage_60000077");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000841", true, true, "人脸识别", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000841_1470313382729_icon_S.png", "", "", "", "", "", "marketstage_20000841");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000987", true, true, "充值中心", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000987/1_0_0/1523176939561_icon_L.png", "", "", "", "", "", "marketstage_20000987");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000132", true, true, "亲密付", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000132_1470313379433_icon_S.png", "", "", "", "", "", "marketstage_20000132");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000988", true, true, "体育服务", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000988_1470313383423_icon_S.png", "", "", "", "", "", "marketstage_20000988");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "10000033", true, true, "话费卡转让", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/10000033/1_0_0/1523180614801_icon_L.png", "", "", "", "", "", "marketstage_10000033");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000088", true, true, "城市一卡通", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000088/1_0_0/1522724724204_icon_L.png", "城市一卡通，出行更轻松", "", "", "", "", "marketstage_20000088");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000002", true, true, "蚂蚁森林", "https://zos.alipayobjects.com/mwalletmngappcenter/60000002/1_0_0/1472020018555_icon_S.png", "", "", "", "", "", "marketstage_60000002");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000754", true, true, "我的快递", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000754/1_0_0/1522722962226_icon_L.png", "", "", "", "", "", "marketstage_20000754");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000103", true, true, "奖励金", "https://zos.alipayobjects.com/mwalletmngappcenter/60000103/1_0_1_75/1487928468453_icon_S.png", "", "", "", "", "", "marketstage_60000103");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000936", true, true, "保险服务", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000936/1_0_0/1522724673332_icon_L.png", "", "", "", "", "", "marketstage_20000936");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000859", true, true, "大学生活", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000859_1470313382824_icon_S.png", "", "", "https://campus.alipay-eco.com/public/mobile.html#/", "", "", "marketstage_20000859");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "66666674", true, true, "蚂蚁庄园", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666674/1_0_4/1499743379130_icon_S.png", "", "", "", "", "", "marketstage_66666674");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000000", true, true, "天猫", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000000/1_0_0/1523180800984_icon_L.png", "", "", "", "", "", "marketstage_20000000");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000168", true, true, "记账本", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000168/1_0_0/1522724441345_icon_L.png", "", "", "", "", "", "marketstage_20000168");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000078", true, true, "上银汇款", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000078_1470313378629_icon_S.png", "", "", "", "", "", "marketstage_20000078");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000920", true, true, "发票管家", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000920/1_0_0/1523177915182_icon_L.png", "", "", "", "", "", "marketstage_20000920");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000134", true, true, "股票", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000134/1_0_0/1522725265308_icon_L.png", "", "", "", "", "", "marketstage_20000134");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000135", true, true, "火车票机票", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000135/1_0_0/1522724283697_icon_L.png", "", "", "", "", "", "marketstage_20000135");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000691", true, true, "我的客服", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000691/2_0_5/1506691156144_icon_L.png", "", "", "", "", "", "marketstage_20000691");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000032", true, true, "余额宝", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000032_1470313378537_icon_S.png", "", "", "", "", "", "marketstage_20000032");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "09999988", true, true, "转账", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/09999988_1470313377683_icon_S.png", "到账快，0服务费！", "", "", "", "", "marketstage_09999988");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000125", true, true, "租房", "https://zos.alipayobjects.com/mwalletmngappcenter/60000125/1_1/1487555600744_icon_S.png", "真房源，免中介，可月付。信用好，免押金。", "", "", "", "", "marketstage_60000125");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "10000009", true, true, "爱心捐赠", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000009_1470313377993_icon_S.png", "", "", "", "", "", "marketstage_10000009");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000120", true, true, "福员外", "https://zos.alipayobjects.com/mwalletmngappcenter/60000120/1_2/1487130442339_icon_S.png", "互联网福利管家", "", "", "", "", "marketstage_60000120");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000967", true, true, "爱彼迎民宿", "https://zos.alipayobjects.com/mwalletmngappcenter/20000967/1_0_0/1474425064012_icon_S.png", "", "", "", "", "", "marketstage_20000967");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000869", true, true, "运动", "https://zos.alipayobjects.com/mwalletmngappcenter/20000869/1_0_0/1478590492423_icon_L.png", "", "", "", "", "", "marketstage_20000869");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000101", true, true, "生活号", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000101/1_0_0/1522725100402_icon_L.png", "服务窗，享受便利生活", "", "alipays://platformapi/startApp?appId=20000101", "", "", "marketstage_20000101");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "10000011", true, true, "彩票", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000011_1470313378087_icon_S.png", "阿里彩票官方", "", "", "", "", "marketstage_10000011");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000735", true, true, "蚂蚁微客", "https://zos.alipayobjects.com/mwalletmngappcenter/20000735/1_3_6/1488867279088_icon_L.png", "", "", "", "", "", "marketstage_20000735");
        // The inner address is percent-encoded inside the outer url parameter. For example %3A is
        // ':', %2F is '/', %3F is '?', %3D is '=' and %26 is '&'. Because of this, the nested
        // query "isFromAppCenter=true&chInfo=ch_appcenter" stays part of the inner link instead of
        // splitting the outer one.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000107", true, true, "出境", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000107/1_0_0/1523180000709_icon_L.png", "", "", "alipays://platformapi/startapp?appId=20000107&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fcjbb%2Findex.html%3FisFromAppCenter%3Dtrue%26chInfo%3Dch_appcenter", "", "", "marketstage_20000107");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000161", true, true, "理财小工具", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000161_1470313380056_icon_S.png", "", "", "", "", "", "marketstage_20000161");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000778", true, true, "滴滴出行", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000778_1470313382447_icon_S.png", "", "", "", "", "", "marketstage_20000778");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000919", true, true, "车主服务", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000919/1_0_0_4/1522150481128_icon_L.png", "", "", "", "", "", "marketstage_20000919");
        // This id has seven digits, unlike its eight-digit neighbours. Group arrays must quote it
        // exactly as "9000258" to match.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "9000258", true, true, "AA收款", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/9000258/1_0_0/1522414776067_icon_L.png", "", "", "alipays://platformapi/startapp?appId=60000154", "", "", "marketstage_9000258");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "09999999", true, true, "信用卡还款", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/09999999/1_0_0/1522727223015_icon_L.png", "", "", "跨行还款0服务费，当天到账信用无忧", "", "", "marketstage_09999999");
        // This is the only entry whose first flag is false; all other entries pass true for both
        // flags.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000811", false, true, "蚂蚁财富", "https://zos.alipayobjects.com/mwalletmngappcenter/20000811/2_6_3/1497519855204_icon_S.png", "最棒的理财工具", "", "alipays://platformapi/startApp?appId=20000243&url=%2Fwww%2Findex.html%3Fpage%3Djubao%26fr%3Dappmarket", "", "", "marketstage_20000811");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000155", true, true, "共享单车", "https://zos.alipayobjects.com/mwalletmngappcenter/60000155/0_1/1493277204597_icon_S.png", "", "", "", "", "", "marketstage_60000155");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "88886666", true, true, "红包", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/88886666_1470313383726_icon_S.png", "", "", "alipays://platformapi/startapp?appId=88886666&target=main", "", "", "marketstage_88886666");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000120", true, true, "饿了么外卖", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000120/5_3_5/1506325215266_icon_L.png", "外卖--美食、水果，支付享优惠", "", "", "", "", "marketstage_20000120");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "66666753", true, true, "大麦", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666753/0_3_4/1510557133917_icon_L.png", "", "", "", "", "", "marketstage_66666753");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000155", true, true, "飞猪旅行", "https://zos.alipayobjects.com/mwalletmngappcenter/20000155/1_0_0/1482754218730_icon_S.png", "", "", "", "", "", "marketstage_20000155");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000153", true, true, "游戏中心", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000153_1470313379864_icon_S.png", "", "", "", "", "", "marketstage_20000153");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000150", true, true, "汇率换算", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000150/1_0_0/1522725002146_icon_L.png", "", "", "", "", "", "marketstage_20000150");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000118", true, true, "芝麻信用", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000118_1470313379006_icon_S.png", "", "", "", "", "", "marketstage_20000118");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000057", true, true, "蚂蚁宝卡", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000057/3_2_410/1523180224036_icon_L.png", "", "", "", "", "", "marketstage_60000057");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000199", true, true, "花呗", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000199_1470313381634_icon_S.png", "", "", "", "", "", "marketstage_20000199");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20001010", true, true, "安全课堂", "https://zos.alipayobjects.com/mwalletmngappcenter/20001010/1_0_0_1/1478704275833_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fsafe-class%2Findex.html", "", "", "marketstage_20001010");
        // The redirect_uri value is percent-encoded in lower case (%3a, %2f), and
        // __webview_options__ carries its own encoded pairs joined by %26. Decoding any part of it
        // by hand would change which parameters belong to which address.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "60000012", true, true, "中小学", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000012/0_1_5/1523244598895_icon_L.png", "", "", "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&scope=auth_base&redirect_uri=https%3a%2f%2fk12.alipay-eco.com%2findex%2fhome%3ftype%3d5&__webview_options__=showOptionMenu%3DYES%26backBehavior%3Dback", "", "", "marketstage_60000012");
        // This id has 16 digits, 2013082800000932, which is far beyond the int maximum of
        // 2147483647. That is one more reason ids are kept as strings throughout, never as
        // numbers.
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "2013082800000932", true, true, "淘宝", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/2013082800000932_1470313383534_icon_S.png", "随时随地乐享购物", "", "taobao://m.taobao.com/index.htm", "", "", "marketstage_2013082800000932");
        AllAppInfoDaoImpl.addAppStageInfo(marketStageApps, "20000193", true, true, "生活缴费", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000193/1_0_0/1523244489034_icon_L.png", "", "", "", "", "", "marketstage_20000193");
        // Each group's contents are a JSON array of app ids written as quoted strings, so the
        // escaped quotes must stay for the text to remain valid JSON. Some ids depend on a leading
        // zero: parsed as a number, "09999988" would become 9999988 and no longer equal the entry
        // id. Every id in these arrays is the first argument of one addAppStageInfo call above, so
        // keep both sides in step when renaming or removing an app. The last argument runs 1 to 9
        // across the groups with no gaps or repeats. This first group's 11 ids all appear again in
        // later groups, so the same app may sit in more than one group.
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "homeStage", "我的应用", "marketStage", "[\"09999988\",\"09999999\",\"20000987\",\"20000032\",\"20000131\",\"20000778\",\"20000178\",\"20000118\",\"20000135\",\"20000199\",\"20000120\"]", 1);
        // An empty array "[]" still registers the group and takes order 2, so the numbering of the
        // groups after it does not shift.
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "recommend", "为你推荐", "marketStage", "[]", 2);
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "livingConvenience", "便民生活", "marketStage", "[\"20000987\",\"09999999\",\"20000193\",\"20000178\",\"20000101\",\"20000691\",\"20000754\",\"60000141\",\"20000168\",\"20000088\",\"20000920\",\"60000057\",\"20000919\",\"60000071\",\"20000735\",\"60000155\",\"20000988\",\"66666877\"]", 3);
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "financialManagement", "财富管理", "marketStage", "[\"20000032\",\"20000199\",\"20000118\",\"20000811\",\"20000134\",\"20000936\",\"20000150\",\"20000161\"]", 4);
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "capitalTransactions", "资金往来", "marketStage", "[\"09999988\",\"88886666\",\"9000258\",\"20000132\",\"20000078\",\"10000033\"]", 5);
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "shoppingEntertainment", "购物娱乐", "marketStage", "[\"66666674\",\"20000153\",\"20000107\",\"10000011\",\"20000841\",\"60000103\"]", 6);
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "educationWelfare", "教育公益", "marketStage", "[\"20000859\",\"10000009\",\"60000002\",\"60000012\",\"20000869\",\"20001010\"]", 7);
        // Groups 3 to 9 split the 56 entries above with no overlap: 18 + 8 + 6 + 6 + 6 + 11 + 1 =
        // 56, and each app id is listed in exactly one of them. Keep that balance when adding an
        // entry: give the new id a place in one of these groups as well.
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "othersStage", "第三方服务", "marketStage", "[\"20000131\",\"20000778\",\"20000120\",\"20000000\",\"2013082800000932\",\"20000135\",\"20000155\",\"20000967\",\"60000077\",\"60000125\",\"66666753\"]", 8);
        // This group holds the single id 60000120, which no other group lists.
        AllAppInfoDaoImpl.addStageViewEntity(stageGroups, "hideStage", "隐藏展台(可添加到最近使用)", "marketStage", "[\"60000120\"]", 9);
    }
}
