package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the built-in app entries and the single stage view for "publicStage". Both lists are
 * filled exactly once, in the static block, when the JVM first initializes this class. Class
 * initialization runs once and is serialized by the JVM, so any code that reaches these fields
 * sees the fully filled lists. The lists are public and mutable, so a change made through either
 * field is seen by every later reader.
 */
public class StaticAppInfoDataSource$publicStage {

    /**
     * This field and the next must stay above the static block. Their initializers run in textual
     * order before the block, so the lists already exist when the block appends to them. Moving
     * them below the block turns each use there into an illegal forward reference.
     */
    public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
    public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();

    static {
        // Each call appends one row in the order written here. Fields with no value get an empty
        // string rather than null, so each row keeps the same argument count and types. The second
        // boolean is true in every row; the first is true for only some of them.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000070", false, true, "地铁购票", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000989", false, true, "H5在线买单", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000146", false, true, "我的快递-寄件平台", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000796", false, true, "地铁票购票", "", "https://t.cdn-assets.example/L1/71/10001/20000796/1_0_0_83/1450257689775_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000130", false, true, "快的打车", "", "https://t.cdn-assets.example/L1/71/10001/20000130/2_1_1_3/1443517148303_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000076", false, true, "VIP预约服务", "", "", "VIP专属服务", "钻石 会员 预约 服务", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000987", true, true, "充值中心", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000987/1_0_1_17/1473413045278_icon_S.png", "", "手机充值 手机 话费 充话费 充流量 停机 欠费 流量 缴话费 交话费 流量包 闪充包 4G流量 流量费", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000946", false, true, "账单详情_鸟巢", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000981", true, true, "心愿储蓄", "", "https://t.cdn-assets.example/L1/71/10001/20000981/1_0_0_1/1447151177189_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000039", false, true, "大牌抢购", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000842", false, true, "春节送保障", "", "https://t.cdn-assets.example/L1/71/10001/20000842/1_0_0/1451980486253_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000047", false, true, "校园头条", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000991", false, true, "商家动态", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000939", false, true, "支付结果页口碑推荐", "", "https://t.cdn-assets.example/L1/71/10001/20000939/1_0_0_13/1465885184540_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000138", false, true, "飞猪国内机票", "", "https://t.cdn-assets.example/L1/71/10001/20000135/1_8_38_5/1443517619546_icon_S.png", "", "机票 火车票 汽车票", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000103", true, true, "奖励金", "", "https://zos.cdn-assets.example/mwalletmngappcenter/60000103/1_0_1_75/1487928468453_icon_S.png", "", "支付返现 奖励金发放中", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000750", false, true, "在线理赔", "", "http://tfs.cdn-assets.example/L1/71/10001/20000750/1_0_0_32/1442300952958_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000899", true, true, "网商贷", "", "https://t.cdn-assets.example/L1/71/10001/20000899/1_0_0_0/1460531427314_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000143", false, true, "火车票", "", "https://t.cdn-assets.example/L1/71/10001/20000143/0_4_3_0/1446541221770_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000142", false, true, "娱乐宝", "", "https://t.cdn-assets.example/L1/71/10001/20000142/2_5_0_28/1448964325625_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "80000002", false, true, "服务窗", "", "", "", "卡券和旅行推荐服务窗列表", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000856", false, true, "云市场-室内导航", "", "https://t.cdn-assets.example/L1/71/10001/20000522/1_0_0_79/1447941932403_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000029", false, true, "月度榜单", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000922", false, true, "汽车票", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000036", false, true, "口碑惠玩", "", "https://zos.cdn-assets.example/mwalletmngappcenter/60000015/1_0_0_1/1476359662184_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000139", false, true, "酒店", "", "http://tfs.cdn-assets.example/L1/71/10001/20000139/1_1_12_0/1439555459398_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000243", true, true, "总资产", "", "https://t.cdn-assets.example/L1/71/10001/20000243/1_0_0_0/1449046607696_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000033", false, true, "in定制印品", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000241", false, true, "蚂蚁乐驾", "", "http://tfs.cdn-assets.example/L1/71/10001/20000241/1_0_3_11/1442999535672_icon_L.png", "", "车险 汽车 保险", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000032", true, true, "证件中心", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000031", false, true, "口碑达人", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000266", false, true, "信用卡账单", "", "https://t.cdn-assets.example/L1/71/10001/20000266/0_0_0_3/1446429346734_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000793", true, true, "基金", "", "", "", "基金 收益 指数", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000791", false, true, "圈存机", "", "https://t.cdn-assets.example/L1/71/10001/20000791/1_0_0/1459822665868_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000928", false, true, "到位H5", "", "https://t.cdn-assets.example/L1/71/10001/20000928/1_0_0_0/1467858477146_icon_L.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000923", false, true, "口碑卡券", "", "https://t.cdn-assets.example/L1/71/10001/20000923/1_0_4_51/1463991378278_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000093", false, true, "行业头条", "", "", "", "", "", "", "", "");
        // This appId has 16 digits while the others have 8. Ids are kept as strings, so length
        // does not matter here. If an id is ever parsed as a number, this one needs a long:
        // 2013062600000474 is far above the int maximum of 2147483647.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2013062600000474", false, true, "校园一卡通", "", "https://t.cdn-assets.example/L1/71/10001/2013062600000474/1_3_3_1509291645/1443521617433_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000126", false, true, "余额宝-h5", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000120", true, true, "福员外", "", "https://zos.cdn-assets.example/mwalletmngappcenter/60000120/1_2/1487130442339_icon_S.png", "互联网福利管家", "福利", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000827", false, true, "云客服", "", "https://t.cdn-assets.example/L1/71/10001/20000827/1_0_0_0/1448865091716_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000965", false, true, "小店账单", "", "", "", "小店 账单 小店账单", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000826", false, true, "校园蚁客", "", "https://t.cdn-assets.example/L1/71/10001/20000826/1_0_0_26/1453788169070_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000202", false, true, "H5运营活动资源包", "", "https://t.cdn-assets.example/L1/71/10001/20000202/1_0_10_25/1448350402420_icon_L.png", "H5运营活动资源包", "H5运营活动资源包", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000157", false, true, "国际机票", "", "http://img.static-cdn.example/tps/i2/T1CeYDXkdcXXX1dP6j-57-5S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000869", true, true, "运动", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000869/2_0_0_14/1475131614094_icon_S.png", "", "行走捐 钱包运动 捐步 走路 行走 步行 跑步 公益捐步 健身 体育 健康", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000098", false, true, "电子公交卡", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000110", false, true, "保险服务", "", "http://tfs.cdn-assets.example/L1/71/10001/20000110/1_0_0_0/1436276160523_icon_S.png", "", "保险，保单，平安，人保，人寿，新华，太平，众安，安邦，泰康，阳光，友邦，财产，健康，旅行，理财，车险/投保", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001045", false, true, "财富交易组件", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000064", false, true, "美食美刻", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000165", false, true, "定期理财", "", "http://tfs.cdn-assets.example/L1/71/10001/20000165/2_0_5_14/1440476473012_icon_S.png", "", "定期 招财宝 招财", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000160", true, true, "会员特权", "", "https://t.cdn-assets.example/L1/71/10001/20000160/0_5_3_55/1450263668360_icon_S.png", "", "蚂蚁积分 积分 蚂蚁会员", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000735", true, true, "蚂蚁微客", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000735/1_3_6/1488785580462_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000109", false, true, "海外直购", "", "http://tfs.cdn-assets.example/L1/71/10001/20000109/1_0_1_40/1442902406494_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000117", false, true, "真心10亿", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000917", false, true, "社交H5", "", "https://t.cdn-assets.example/L1/71/10001/20000917/1_0_0_0/1462860874614_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000119", false, true, "定期", "", "", "", "", "，", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000026", false, true, "商圈", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000118", false, true, "口碑趣味榜", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000919", true, true, "车主服务", "", "https://t.cdn-assets.example/L1/71/10001/20000919/1_0_0_0/1464607328565_icon_S.png", "", "车主 车主服务 加油 车险 违章 缴罚 代驾 洗车 保养 停车 汽车 4S店 报价 估值 技师", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000877", false, true, "国内机票逆向", "", "https://t.cdn-assets.example/L1/71/10001/20000877/1_0_0/1457509882112_icon_S.png", "", "机票逆向", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000218", false, true, "存金宝", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000218/2_2_0/1477384491833_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001008", false, true, "如来神涨", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000008", false, true, "手艺人", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001091", false, true, "大学充值缴费", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000007", false, true, "国内机票React正向", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000971", false, true, "有财教练", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000909", false, true, "生活号", "", "https://t.cdn-assets.example/L1/71/10001/20000909/1_0_0_0/1461920522896_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000839", false, true, "保障红包", "", "https://t.cdn-assets.example/L1/71/10001/20000839/1_0_0/1451978985527_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000006", false, true, "专属优惠频道", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000837", false, true, "附近", "", "https://t.cdn-assets.example/L1/71/10001/20000837/1_0_0_0/1450859757489_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000975", false, true, "口碑我的订单", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000975/1_0_0_0/1470369632428_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000834", false, true, "淘宝电影H5", "", "https://t.cdn-assets.example/L1/71/10001/20000834/1_0_1_0/1450863128792_icon_L.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000152", false, true, "海外交通卡", "", "http://tfs.cdn-assets.example/L1/71/10001/20000152/3_0_0_2/1438055552032_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000010", false, true, "社交金融H5", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000196", false, true, "H5公共资源", "", "https://t.cdn-assets.example/images/rmsweb/T1.mxhXbNbXXXXXXXS.png", "H5公共资源", "H5公共资源", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000108", false, true, "新春", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000907", false, true, "最懂你的口碑", "", "https://t.cdn-assets.example/L1/71/10001/20000907/1_0_0_0/1463389238260_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000016", false, true, "账单关联业务-h5", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000106", false, true, "商城", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000905", false, true, "充值助手", "", "https://t.cdn-assets.example/L1/71/10001/20000905/1_0_0_0/1462846167641_icon_S.png", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000013", false, true, "我的影响力", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000105", false, true, "我的银行卡H5", "", "", "", "", "", "", "", "");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000014", false, true, "口碑在线购买H5", "", "", "", "", "", "", "", "");
        // The JSON array lists 84 ids, one for each of the 84 rows added above. Each row's appId
        // appears in it exactly once, in an order unrelated to the order the rows were added.
        // Adding or removing a row without editing this array, or the other way round, breaks that
        // one-to-one match. The quotes are escaped because the JSON text sits inside a Java string
        // literal. This call runs last, so every id it names already has its row in appStageInfos.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "publicStage1", "公共展台－第一展台", "publicStage", "[\"20000202\",\"20000143\",\"20000142\",\"80000002\",\"20000157\",\"20000165\",\"20000139\",\"20000735\",\"20000241\",\"20000266\",\"20000109\",\"20000196\",\"20000750\",\"20000130\",\"20000152\",\"20000827\",\"20000110\",\"20000837\",\"20000834\",\"20000839\",\"20000842\",\"20000856\",\"20000826\",\"20000243\",\"20000869\",\"20000877\",\"20000791\",\"20000899\",\"20000905\",\"20000907\",\"20000923\",\"20000939\",\"20000946\",\"20000909\",\"20000917\",\"20000160\",\"20000796\",\"20000928\",\"20000919\",\"2013062600000474\",\"20000975\",\"20000965\",\"20000991\",\"60000006\",\"20000987\",\"20000971\",\"60000007\",\"20000981\",\"60000013\",\"20000922\",\"20000989\",\"60000016\",\"60000010\",\"60000008\",\"60000033\",\"60000014\",\"20000218\",\"60000047\",\"60000026\",\"60000031\",\"60000029\",\"60000036\",\"60000070\",\"60000039\",\"60000064\",\"60000032\",\"20001008\",\"60000093\",\"60000108\",\"60000106\",\"20001091\",\"60000076\",\"60000117\",\"60000118\",\"20000793\",\"60000103\",\"20001045\",\"60000120\",\"60000126\",\"60000098\",\"60000138\",\"60000105\",\"60000146\",\"60000119\"]", 1);
    }

    public StaticAppInfoDataSource$publicStage() {
        // Class-verification hook; the branch never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
