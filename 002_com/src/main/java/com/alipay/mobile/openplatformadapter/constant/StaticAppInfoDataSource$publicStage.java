package com.alipay.mobile.openplatformadapter.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共应用库-第一展台数据
 */
public class StaticAppInfoDataSource$publicStage {
    /**
     * Filled once, by the static block, when the class is first initialized. Reading this field
     * from another class is enough to run that block, and it fills stages in the same pass. The
     * JVM runs the block once under its class-initialization lock, so no reader sees a half-built
     * list through normal class loading. The field is public, static and not final, so after
     * initialization any caller can add to it or replace it. Those changes are visible to every
     * later reader.
     */
    public static List appInfos = new ArrayList();
    /**
     * Holds what addStageViewEntity appends. Here a single call adds one entry, "publicStage1",
     * after all app entries have been added to appInfos.
     */
    public static List stages = new ArrayList();
    /**
     * Compile-time constant, so every "!isOffline" below is fixed to false when the class is
     * compiled. Flipping it to false would make the third argument true in the 161 calls that pass
     * !isOffline. The 34 calls that pass isABTest there would be unchanged, so after such a flip
     * all 195 entries would carry true.
     */
    private static final boolean isOffline = true;
    /**
     * Compile-time constant used in two roles. It is always the fourth argument, and in 34 of the
     * 195 calls it is also the third argument in place of !isOffline. Setting it to false would
     * change the fourth argument of all 195 entries and the third argument of those 34 at the same
     * time. To change only one of these roles, the calls would have to pass a literal or a
     * separate constant.
     */
    private static final boolean isABTest = true;

    static {
        // Argument layout shared by every call below, in order: the target list and the app id as
        // a string. Then a boolean that is false wherever !isOffline is passed and true wherever
        // isABTest is passed, and a boolean that is true in every call. Then the name, an icon
        // URL, and a short text that is empty on most entries. Then a slot that is empty in every
        // call here, a link that is empty on most entries, and three more strings that are empty
        // in every call. Empty strings mark unset fields; no call passes null. Entries are
        // appended in call order, so moving a line moves that app's position within appInfos.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666733", !isOffline, isABTest, "花呗挖哦", "", "", "", "", "", "", "");

        // The name 基金组合 is used again for id 60000018. The two entries differ only by id, so the
        // id, not the name, identifies an entry.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666735", !isOffline, isABTest, "基金组合", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000070", !isOffline, isABTest, "地铁购票", "", "", "", "", "", "", "");

        // The icon slot is empty while the text slot is filled. Each slot is independent, and any
        // of them may be left empty.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000076", !isOffline, isABTest, "VIP预约服务", "","VIP专属服务", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000130", !isOffline, isABTest, "快的打车", "https://t.alipayobjects.com/L1/71/10001/20000130/2_1_1_3/1443517148303_icon_S.png", "", "", "", "", "", "");

        // One of the 34 calls that pass isABTest as the third argument, so that argument is true
        // here. Neighbouring calls pass !isOffline and get false.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666884", isABTest, isABTest, "口碑资源加速包一", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000103", isABTest, isABTest, "奖励金", "https://zos.alipayobjects.com/mwalletmngappcenter/60000103/1_0_1_75/1487928468453_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666741", !isOffline, isABTest, "财富社区", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666742", !isOffline, isABTest, "口碑平台弹层", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666881", !isOffline, isABTest, "淘票票H5资讯", "https://gw.alipayobjects.com/zos/nebulamng/tpplogo_350/60kkkq35kb.jpg", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666724", !isOffline, isABTest, "统一授权管理", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666722", !isOffline, isABTest, "钱包股票-行情和提醒", "https://66666722.h5app.alipay.com", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666721", !isOffline, isABTest, "钱包股票-社区资讯", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666728", !isOffline, isABTest, "区块链", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666865", !isOffline, isABTest, "口碑快消频道页", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666725", !isOffline, isABTest, "人气眼饭点红包", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000143", !isOffline, isABTest, "火车票", "https://t.alipayobjects.com/L1/71/10001/20000143/0_4_3_0/1446541221770_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000142", !isOffline, isABTest, "娱乐宝", "https://t.alipayobjects.com/L1/71/10001/20000142/2_5_0_28/1448964325625_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666729", !isOffline, isABTest, "口碑红人", "", "", "", "", "", "", "");

        // A 16-digit id. Ids are passed as strings, so their length does not matter to the list.
        // The array at the end lists it with the same 16 digits.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "2017041206668232", isABTest, isABTest, "ofo小黄车", "https://appstoreisvpic.alipayobjects.com/prod/44340321-1533-439c-b0b5-6321465995e1.png@120w.png", "示例供应商甲", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000139", !isOffline, isABTest, "酒店", "http://tfs.alipayobjects.com/L1/71/10001/20000139/1_1_12_0/1439555459398_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000093", !isOffline, isABTest, "行业头条", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666715", !isOffline, isABTest, "信用卡还款H5", "", "", "", "", "", "", "");

        // The percent signs in this icon path are themselves escaped as "%25", so the path is
        // encoded twice. Editing it by hand means keeping both layers; decoding it once changes
        // the requested path.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666897", !isOffline, isABTest, "工资理财", "https://gw.alipayobjects.com/zos/nebulamng/%25E5%25B7%25A5%25E8%25B5%2584%25E7%2590%2586%25E8%25B4%25A2icon-1/ny2o91h8eq.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666714", isABTest, isABTest, "收钱码服务", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "2013062600000474", !isOffline, isABTest, "校园一卡通", "https://t.alipayobjects.com/L1/71/10001/2013062600000474/1_3_3_1509291645/1443521617433_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666710", !isOffline, isABTest, "商圈聚合页", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000091", !isOffline, isABTest, "Mini 花呗", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000827", !isOffline, isABTest, "云客服", "https://t.alipayobjects.com/L1/71/10001/20000827/1_0_0_0/1448865091716_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666713", !isOffline, isABTest, "芝麻信用", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000826", !isOffline, isABTest, "校园蚁客", "https://t.alipayobjects.com/L1/71/10001/20000826/1_0_0_26/1453788169070_icon_S.png", "", "", "", "", "", "");

        // The text slot repeats the name. No call derives one field from another, so both must be
        // edited together if the name changes.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000202", !isOffline, isABTest, "H5运营活动资源包", "https://t.alipayobjects.com/L1/71/10001/20000202/1_0_10_25/1448350402420_icon_L.png", "H5运营活动资源包", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666719", !isOffline, isABTest, "功能管理", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666718", !isOffline, isABTest, "小程序关于页面", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000098", !isOffline, isABTest, "电子公交卡", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000218", isABTest, isABTest, "黄金", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000218/3_0_18/1503388929555_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666706", !isOffline, isABTest, "打开支付宝", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666888", !isOffline, isABTest, "国际机票交易", "https://gw.alicdn.com/tfs/TB10aDVnf1TBuNjy0FjXXajyXXa-128-128.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000971", !isOffline, isABTest, "有财教练", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666702", !isOffline, isABTest, "appraise", "https://gw.alipayobjects.com/os/nebulamng/b8inqfbvfm/ui7mfciyor.amr", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666700", !isOffline, isABTest, "实物黄金", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000975", !isOffline, isABTest, "口碑我的订单", "https://zos.alipayobjects.com/mwalletmngappcenter/20000975/1_0_0_0/1470369632428_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000834", !isOffline, isABTest, "淘票票H5票券", "https://t.alipayobjects.com/L1/71/10001/20000834/1_0_1_0/1450863128792_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666707", !isOffline, isABTest, "mallcoupon", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "2014021200003129", isABTest, isABTest, "教育缴费", "https://t.alipayobjects.com/L1/71/10001/2014021200003129/3_1_0_3/1443516248025_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000989", !isOffline, isABTest, "H5在线买单", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000796", !isOffline, isABTest, "地铁票购票", "https://t.alipayobjects.com/L1/71/10001/20000796/1_0_0_83/1450257689775_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666776", !isOffline, isABTest, "口碑签到", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666777", !isOffline, isABTest, "境外收款", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000987", isABTest, isABTest, "充值中心", "https://zos.alipayobjects.com/mwalletmngappcenter/20000987/1_0_1_17/1473413045278_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666779", !isOffline, isABTest, "懒人一键理财", "https://gw.alipayobjects.com/zos/nebulamng/1513139048115_20e774b8-393e-493f-98f9-294dae260597/87rueg7n3y.png", "", "", "", "", "", "");

        // The icon path names 20000032 rather than this entry's id 20000981. As elsewhere, the
        // icon URL is not derived from the id.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000981", isABTest, isABTest, "心愿储蓄-余额宝", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000032_1470313378491_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666831", !isOffline, isABTest, "一字千金", "https://gw.alipayobjects.com/zos/nebulamng/icon/qeqiacde7s.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000991", !isOffline, isABTest, "商家动态", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666782", !isOffline, isABTest, "蚂蚁庄园星星球", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666781", !isOffline, isABTest, "刷脸支付", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666781/1_0_0/1521179477495_icon_L.png", "", "", "https://bis.alipay.com/facepay/facepayManagement.htm?nopop=1", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666783", !isOffline, isABTest, "车险营销活动", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666786", !isOffline, isABTest, "信用生活", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000895", isABTest, isABTest, "境外上网", "https://t.alipayobjects.com/L1/71/10001/20000895/1_0_0_0/1466575224959_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000899", isABTest, isABTest, "网商贷", "https://zos.alipayobjects.com/mwalletmngappcenter/20000899/1_0_0/1481609152330_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666829", isABTest, isABTest, "小富婆", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666827", !isOffline, isABTest, "泛行业会场", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666824", !isOffline, isABTest, "绿色城市", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666825", !isOffline, isABTest, "财富标签页", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666820", !isOffline, isABTest, "天猫购物", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000243", !isOffline, isABTest, "总资产", "https://zos.alipayobjects.com/mwalletmngappcenter/20000243/1_0_0/1481601946625_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666774", !isOffline, isABTest, "商家说", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000241", !isOffline, isABTest, "蚂蚁乐驾", "http://tfs.alipayobjects.com/L1/71/10001/20000241/1_0_3_11/1442999535672_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666773", !isOffline, isABTest, "阿里智能", "", "", "", "", "", "", "");

        // This icon URL is the same string as the one passed for 20000218 (黄金) above. Editing this
        // line leaves that entry's icon unchanged, and vice versa.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000793", isABTest, isABTest, "基金", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000218/3_0_18/1503388929555_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000791", !isOffline, isABTest, "圈存机", "https://t.alipayobjects.com/L1/71/10001/20000791/1_0_0/1459822665868_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666754", !isOffline, isABTest, "商圈券包", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666755", !isOffline, isABTest, "我的健康", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000869", isABTest, isABTest, "运动", "https://zos.alipayobjects.com/mwalletmngappcenter/20000869/2_0_0_14/1474880447425_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666757", !isOffline, isABTest, "国际支付成功页", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666762", !isOffline, isABTest, "车金融", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666761", !isOffline, isABTest, "消费捐", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666861", !isOffline, isABTest, "直播频道", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666860", !isOffline, isABTest, "招牌来了", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666863", !isOffline, isABTest, "财富tab社区", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666862", !isOffline, isABTest, "特别来店", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000877", !isOffline, isABTest, "国内机票逆向", "https://t.alipayobjects.com/L1/71/10001/20000877/1_0_0/1457509882112_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20001091", !isOffline, isABTest, "大学充值缴费", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666749", !isOffline, isABTest, "店铺详情页报错", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666748", !isOffline, isABTest, "小程序示例升级", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666746", !isOffline, isABTest, "小程序领券应用", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666743", !isOffline, isABTest, "定时转账提醒", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666750", !isOffline, isABTest, "保险号", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666686", !isOffline, isABTest, "泛行业频道", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666687", !isOffline, isABTest, "jet离线加速一", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666684", !isOffline, isABTest, "信用借还", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666685", !isOffline, isABTest, "网银大额充值", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666682", !isOffline, isABTest, "福卡回忆", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666683", !isOffline, isABTest, "集分宝", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666681", isABTest, isABTest, "口袋小镇", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666679", !isOffline, isABTest, "新人气榜单", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666678", !isOffline, isABTest, "AR", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000750", !isOffline, isABTest, "在线理赔", "http://tfs.alipayobjects.com/L1/71/10001/20000750/1_0_0_32/1442300952958_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666677", !isOffline, isABTest, "亚博游戏", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666673", !isOffline, isABTest, "风险评测", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666673/4_0_3/1506333947684_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666675", !isOffline, isABTest, "口碑生活圈问答", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666676", !isOffline, isABTest, "账单详情", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666670", !isOffline, isABTest, "国际资源加速一", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666671", !isOffline, isABTest, "懒·生活", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666672", !isOffline, isABTest, "新消息通知", "https://gw.alipayobjects.com/zos/nebulamng/1436276988698_icon_L/1yb0whxjj0.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000266", !isOffline, isABTest, "信用卡账单", "https://t.alipayobjects.com/L1/71/10001/20000266/0_0_0_3/1446429346734_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666667", !isOffline, isABTest, "推荐卡", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666666", !isOffline, isABTest, "小程序", "https://gw.alipayobjects.com/zos/rmsportal/sDuHlJSYDeZPadQaFnGl.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666669", isABTest, isABTest, "口碑资源加速二", "", "", "", "", "", "", "");

        // Second entry named 基金组合; only the id 60000018 separates it from 66666735.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000018", !isOffline, isABTest, "基金组合", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000161", isABTest, isABTest, "周周乐", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20001045", !isOffline, isABTest, "财富交易组件", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000023", !isOffline, isABTest, "蚂蚁公益保险", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666699", !isOffline, isABTest, "境外当面付店铺码", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666807", !isOffline, isABTest, "飞猪国际机票WEEX", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666809", !isOffline, isABTest, "支付宝扫码红包", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000026", !isOffline, isABTest, "商圈", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666808", !isOffline, isABTest, "芝麻认证小程序", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000151", !isOffline, isABTest, "快消优惠", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666691", !isOffline, isABTest, "店铺弹窗领券", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000008", !isOffline, isABTest, "手艺人", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000150", !isOffline, isABTest, "我的口碑", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666692", !isOffline, isABTest, "小程序资源包", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000007", !isOffline, isABTest, "国内机票React正向", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000006", !isOffline, isABTest, "专属优惠频道", "https://gw.alipayobjects.com/zos/rmsportal/mrurffeFkHfKDjJQjjYm.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666695", !isOffline, isABTest, "口碑人气月报", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666698", !isOffline, isABTest, "标签系统", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666794", !isOffline, isABTest, "星巴克红包活动", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000158", !isOffline, isABTest, "借呗任务平台", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000157", isABTest, isABTest, "支付签约中心", "https://gw.alipayobjects.com/zos/nebulamng/logo/vkcke257lb.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666796", !isOffline, isABTest, "人传人转账拉新", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000156", !isOffline, isABTest, "红包相关H5产品", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000154", !isOffline, isABTest, "AA收款", "https://zos.alipayobjects.com/rmsportal/WloAFyMxtdDpOQkOISha.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666791", !isOffline, isABTest, "商家经营分析", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666793", !isOffline, isABTest, "国庆红包弹层", "", "", "", "", "", "", "");

        // The space-like sequences in this icon path are encoded three times ("%252520"). Each
        // "%25" stands for a literal percent sign, so the layers must be kept exactly as written.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666816", !isOffline, isABTest, "小钱袋", "https://gw.alipayobjects.com/zos/nebulamng/icon%252520copy%2525202/5g1oh7d218.png", "", "", "", "", "", "");

        // In the link, "%2f" decodes to "/", so the url parameter is a path under www inside the
        // same app 66666813. The id in the link matches the entry's id, so changing one means
        // changing both.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666813", isABTest, isABTest, "黄金红包", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666813/0_5_2/1515145687987_icon_S.png", "", "", "alipays://platformapi/startapp?appId=66666813&url=%2fwww%2findex.html&appClearTop=false", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666788", !isOffline, isABTest, "火车票正向主流程", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666787", !isOffline, isABTest, "飞猪酒店", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666810", !isOffline, isABTest, "财富通用工具", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666689", !isOffline, isABTest, "附近人气榜", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000199", isABTest, isABTest, "花呗", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/IOS/20000199_1470313360653_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000010", !isOffline, isABTest, "社交金融H5", "", "", "", "", "", "", "");

        // The text slot repeats the name, as with 20000202 above, and must be kept in step by
        // hand.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000196", !isOffline, isABTest, "H5公共资源", "https://t.alipayobjects.com/images/rmsweb/T1.mxhXbNbXXXXXXXX.png", "H5公共资源", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000015", isABTest, isABTest, "口碑惠玩", "https://zos.alipayobjects.com/mwalletmngappcenter/60000015/1_0_0_1/1476359662184_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000016", !isOffline, isABTest, "账单关联业务-h5", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666819", !isOffline, isABTest, "还贷管家", "https://gw.alipayobjects.com/zos/nebulamng/loans/iugr4toarr.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000014", !isOffline, isABTest, "口碑在线购买H5", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "66666817", isABTest, isABTest, "Tinyjs资源", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000142", !isOffline, isABTest, "财富运营承接中间页", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000145", !isOffline, isABTest, "冻结金额", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000146", !isOffline, isABTest, "我的快递-寄件平台", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000147", !isOffline, isABTest, "h5券详情页面", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000148", !isOffline, isABTest, "财富号", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000039", !isOffline, isABTest, "大牌抢购", "https://zos.alipayobjects.com/rmsportal/dojParYcqZBpRmXxcyqZ.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000047", !isOffline, isABTest, "校园头条", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000044", !isOffline, isABTest, "支付成功页权益区", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "68687002", !isOffline, isABTest, "2018五福首页", "https://gw.alipayobjects.com/zos/rmsportal/SyEJgmLYZKgDtUEzfMCC.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000939", !isOffline, isABTest, "支付结果页口碑推荐", "https://t.alipayobjects.com/L1/71/10001/20000939/1_0_0_13/1465885184540_icon_S.png", "", "", "", "", "", "");

        // The icon path sits under 20000135, not under this entry's own id 60000138. The icon and
        // the id are set independently.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000138", !isOffline, isABTest, "飞猪国内机票", "https://t.alipayobjects.com/L1/71/10001/20000135/1_8_38_5/1443517619546_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000040", isABTest, isABTest, "未来酒店", "http://gw.alicdn.com/tfs/TB1M3m1OXXXXXbqaXXXXXXXXXXX-54-54.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000132", !isOffline, isABTest, "质押资产", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000130", !isOffline, isABTest, "淘票票H5购票", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000134", !isOffline, isABTest, "外币兑换", "https://zos.alipayobjects.com/mwalletmngappcenter/60000134/1_0_0/1497281683052_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000135", !isOffline, isABTest, "飞猪汽车票新版", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000029", !isOffline, isABTest, "月度榜单", "", "", "", "", "", "", "");

        // The name 银行卡 is used again for id 60000105 further down. Only the ids tell the two
        // apart.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "68686988", !isOffline, isABTest, "银行卡", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000922", !isOffline, isABTest, "汽车票", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000033", !isOffline, isABTest, "in定制印品", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000032", isABTest, isABTest, "证件夹", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "2017012305370801", isABTest, isABTest, "永安行", "https://appstoreisvpic.alipayobjects.com/prod/681b74d3-8e62-4031-901b-95719531e581.png@120w.png", "示例供应商乙", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000923", !isOffline, isABTest, "口碑卡券", "https://t.alipayobjects.com/L1/71/10001/20000923/1_0_4_51/1463991378278_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000126", !isOffline, isABTest, "余额宝", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000120", isABTest, isABTest, "福员外", "https://zos.alipayobjects.com/mwalletmngappcenter/60000120/1_2/1487130442339_icon_S.png", "互联网福利管家", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000121", isABTest, isABTest, "投票", "https://zos.alipayobjects.com/mwalletmngappcenter/60000121/1_0_7_8/1491469709070_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000157", !isOffline, isABTest, "国际机票", "http://img.alicdn.com/tps/i2/T1CeYDXkdcXXX1dP6j-57-57.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "68687023", !isOffline, isABTest, "专享红包弹层", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000165", !isOffline, isABTest, "定期理财", "http://tfs.alipayobjects.com/L1/71/10001/20000165/2_0_5_14/1440476473012_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000735", isABTest, isABTest, "蚂蚁微客", "https://zos.alipayobjects.com/mwalletmngappcenter/20000735/1_3_6/1488867279088_icon_L.png", "", "", "", "", "", "");

        // The url parameter is encoded in two layers. "%253d" decodes once to "%3d" and only then
        // to "=", and "%2526" decodes to "%26" and then to "&". After the first decode, the
        // webview options remain one encoded value: startMultApp=YES and transparentTitle=auto
        // joined by "&". Removing one layer would let those options split into separate parameters
        // of the outer link.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000160", isABTest, isABTest, "蚂蚁会员", "https://zos.alipayobjects.com/mwalletmngappcenter/20000160/1_0_0/1488202464980_icon_L.png", "", "", "alipays://platformapi/startapp?appId=20000160&url=%2Fwww%2Findex.htm%3F__webview_options__%3DstartMultApp%253dYES%2526transparentTitle%253dauto", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000162", isABTest, isABTest, "羊城通充值", "https://t.alipayobjects.com/L1/71/10001/20000162/1_0_2_4/1443519740944_icon_S.png", "羊城通，便捷出行，充！充！充！", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000917", !isOffline, isABTest, "社交H5", "https://t.alipayobjects.com/L1/71/10001/20000917/1_0_0_0/1462860874614_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000119", !isOffline, isABTest, "定期+", "https://gw.alipayobjects.com/zos/nebulamng/LHHolAqrxXuBWkfTOTUF/bt41j9371r.png", "", "", "，", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000919", isABTest, isABTest, "车主服务", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20000919/1_0_0_4/1522150481128_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000909", !isOffline, isABTest, "生活号", "https://t.alipayobjects.com/L1/71/10001/20000909/1_0_0_0/1461920522896_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000522", isABTest, isABTest, "1688好货源", "https://zos.alipayobjects.com/mwalletmngappcenter/20000522/2_0_1/1494416586321_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "68687028", !isOffline, isABTest, "2018新春红包", "https://gw.alipayobjects.com/zos/rmsportal/SyEJgmLYZKgDtUEzfMCC.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20002018", isABTest, isABTest, "送福卡", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/20002018/0_0_12/1514369559472_icon_L.png", "", "", "alipays://platformapi/startApp?appId=20002018&target=cardSelect&source=contactStage", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "68687032", !isOffline, isABTest, "信用租承接", "", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000152", !isOffline, isABTest, "海外交通卡", "http://tfs.alipayobjects.com/L1/71/10001/20000152/3_0_0_2/1438055552032_icon_S.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000153", isABTest, isABTest, "游戏中心", "https://t.alipayobjects.com/L1/71/10001/20000153/1_1_5_3/1443521799935_icon_S.png", "", "", "", "", "", "");

        // The link starts app 20000067 and passes the page address as its url parameter. The app
        // that opens is therefore not this entry's own id 20001010. Changing the id in the second
        // argument does not change which app the link launches.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20001010", isABTest, isABTest, "安全课堂", "https://zos.alipayobjects.com/mwalletmngappcenter/20001010/1_0_0_1/1478704275833_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fsafe-class%2Findex.html", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "20000905", !isOffline, isABTest, "充值助手", "https://t.alipayobjects.com/L1/71/10001/20000905/1_0_0_0/1462846167641_icon_L.png", "", "", "", "", "", "");

        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000050", !isOffline, isABTest, "社交聚合H5", "", "", "", "", "", "", "");

        // Second entry named 银行卡; it is distinguished from 68686988 by id and by its icon.
        AllAppInfoDaoImpl.addAppStageInfo(appInfos, "60000105", !isOffline, isABTest, "银行卡", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000105/4_0_3/1500036296709_icon_L.png", "", "", "", "", "", "");

        // Builds the one stage entry: id "publicStage1", its title, the type "publicStage", the
        // member app ids, and the number 1. The ids form a JSON array written inside one Java
        // string literal, so every id needs its escaped quotes and a separating comma. If the
        // string is read as JSON, one missing quote or comma spoils the whole array, not just one
        // id. The ids are quoted strings, so 16-digit ones such as 2013062600000474 stay textually
        // equal to the ids passed above. The order here is independent of the call order above:
        // this array starts with 20000202, while appInfos starts with 66666733. Reordering one
        // therefore does not reorder the other. This call receives only stages and the id string,
        // not appInfos.
        AllAppInfoDaoImpl.addStageViewEntity(stages, "publicStage1", "公共展台－第一展台", "publicStage",
                "[\"20000202\",\"20000143\",\"20000142\",\"20000157\",\"20000165\",\"20000139\",\"20000241\",\"20000266\",\"20000196\",\"20000750\",\"20000130\",\"20000152\",\"20000827\",\"20000834\",\"20000826\",\"20000243\",\"20000869\",\"20000877\",\"20000791\",\"20000899\",\"20000905\",\"20000923\",\"20000939\",\"20000909\",\"20000917\",\"20000160\",\"20000796\",\"20000919\",\"2013062600000474\",\"20000975\",\"20000991\",\"60000006\",\"20000987\",\"20000971\",\"60000007\",\"20000981\",\"20000922\",\"20000989\",\"60000018\",\"60000016\",\"60000010\",\"60000008\",\"60000033\",\"60000014\",\"60000044\",\"20000218\",\"60000047\",\"60000026\",\"60000029\",\"60000070\",\"60000039\",\"60000032\",\"60000093\",\"20001091\",\"60000076\",\"20000793\",\"60000103\",\"20001045\",\"60000120\",\"60000126\",\"60000098\",\"60000138\",\"60000105\",\"60000145\",\"60000146\",\"60000119\",\"60000121\",\"60000147\",\"60000151\",\"60000142\",\"66666666\",\"2017012305370801\",\"2017041206668232\",\"66666672\",\"66666673\",\"66666677\",\"60000132\",\"66666670\",\"66666679\",\"60000150\",\"60000161\",\"66666671\",\"60000130\",\"66666667\",\"60000134\",\"66666684\",\"60000154\",\"66666687\",\"66666686\",\"66666685\",\"66666675\",\"66666682\",\"60000135\",\"66666678\",\"60000091\",\"66666691\",\"20001010\",\"60000156\",\"66666683\",\"66666692\",\"20000735\",\"66666707\",\"66666710\",\"66666714\",\"66666695\",\"66666718\",\"66666676\",\"60000015\",\"20000153\",\"20000522\",\"60000050\",\"66666722\",\"60000157\",\"66666702\",\"66666721\",\"60000023\",\"66666725\",\"66666719\",\"60000158\",\"66666699\",\"60000148\",\"66666698\",\"66666724\",\"66666700\",\"66666729\",\"20000199\",\"66666733\",\"66666742\",\"66666746\",\"66666728\",\"66666715\",\"66666748\",\"66666689\",\"66666713\",\"20000162\",\"66666754\",\"66666706\",\"66666761\",\"66666774\",\"66666779\",\"66666735\",\"66666755\",\"66666781\",\"66666741\",\"66666776\",\"66666788\",\"66666791\",\"60000040\",\"66666743\",\"66666773\",\"66666782\",\"66666757\",\"66666793\",\"66666787\",\"66666794\",\"66666783\",\"66666669\",\"66666750\",\"66666786\",\"66666808\",\"66666809\",\"66666807\",\"66666816\",\"66666749\",\"66666817\",\"66666813\",\"66666762\",\"66666681\",\"66666820\",\"66666810\",\"66666863\",\"66666824\",\"66666827\",\"66666829\",\"66666881\",\"66666861\",\"66666865\",\"66666860\",\"66666884\",\"66666796\",\"66666888\",\"66666825\",\"66666862\",\"20000895\",\"2014021200003129\",\"68687002\",\"66666819\",\"66666897\",\"68687023\",\"68686988\",\"66666831\",\"68687028\",\"66666777\",\"20002018\",\"68687032\"]",
                1);
    }
}
