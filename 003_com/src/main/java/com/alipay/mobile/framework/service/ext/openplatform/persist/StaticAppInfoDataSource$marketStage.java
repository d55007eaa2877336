package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in catalogue of app entries and the views that group them. Both lists are filled once, by
 * the static block during class initialisation, and nothing in this class changes them after that.
 */
public class StaticAppInfoDataSource$marketStage {

    /**
     * Entries are appended in the order of the calls below, so list order follows source order.
     */
    public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

    /**
     * Filled in the order of the addStageView calls, which also pass the sequence numbers 1
     * through 8.
     */
    public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();

    static {

    // The last argument of every entry is "marketstage_" followed by the same id, e.g. "20000131"
    // gives "marketstage_20000131". Keep the two in step when adding or renaming an entry.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000071", true, true, "天天有料", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000071/1_0_0_42/1482304501389_icon_S.png", "", "内容 有料号 支付宝生活号 资讯阅读 热门新闻 娱乐新闻 科技新闻 体育新闻短视频 小视频 支付宝天天有料 支付宝有料 热点 头条 文章 谈资 财经新闻 时尚新闻 生活资讯", "", "", "", "marketstage_60000071");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000131", true, true, "淘票票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000131_1470313379336_icon_S.png", "", "电影票 电影院", "", "", "", "marketstage_20000131");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000178", true, true, "城市服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000178_1470313381200_icon_S.png", "", "天气 限行", "", "", "", "marketstage_20000178");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000841", true, true, "未来蚁来", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000841_1470313382729_icon_S.png", "", "", "", "", "", "marketstage_20000841");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000077", true, true, "优酷", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000077/5_13/1482998313261_icon_S.png", "", "优酷 优酷视频 优酷会员", "", "", "", "marketstage_60000077");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000987", true, true, "充值中心", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000987/1_0_1_17/1473413045278_icon_S.png", "", "手机充值 手机 话费 充话费 充流量 停机 欠费 流量 缴话费 交话费 流量包 闪充包 4G流量 流量费", "", "", "", "marketstage_20000987");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000988", true, true, "阿里体育", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000988_1470313383423_icon_S.png", "", "", "", "", "", "marketstage_20000988");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000132", true, true, "亲密付", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000132_1470313379433_icon_S.png", "", "", "", "", "", "marketstage_20000132");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000033", true, true, "话费卡转让", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000033_1470313378180_icon_S.png", "", "", "", "", "", "marketstage_10000033");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000140", true, true, "来分期", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000140/1_0/1489650572258_icon_L.png", "", "", "", "", "", "marketstage_60000140");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000088", true, true, "城市一卡通", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000088_1470313378722_icon_S.png", "城市一卡通，出行更轻松", "城市一卡通产品是支付宝“未来公交”的一部分，向用户提供城市发行的实体公交卡便捷充值，以及手机公交卡的发卡、充值和消费服务，方便百姓出行。首期产品向用户开放台州、青岛、厦门、南昌、宁波、绍兴、嘉兴7个城市发行的公交卡充值服务，更多支持城市和更多功能敬请期待。", "", "", "", "marketstage_20000088");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000123", true, true, "收钱", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000123/1_0_0/1488877342024_icon_S.png", "", "收款 收钱", "", "", "", "marketstage_20000123");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000002", true, true, "蚂蚁森林", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000002/1_0_0/1472020018555_icon_S.png", "", "蚂蚁森林", "", "", "", "marketstage_60000002");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000754", true, true, "我的快递", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000754_1470313382349_icon_S.png", "", "", "", "", "", "marketstage_20000754");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000040", true, true, "未来酒店", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000040/1_0_0/1478744904995_icon_S.png", "", "", "", "", "", "marketstage_60000040");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000103", true, true, "奖励金", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000103/1_0_1_75/1487928468453_icon_S.png", "", "支付返现 奖励金发放中", "", "", "", "marketstage_60000103");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000936", true, true, "保险服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000936_1470313383330_icon_S.png", "", "保险 财产 健康 蚂蚁保险 买保险 保障 保险理赔 理赔服务 保单 保单管理", "", "", "", "marketstage_20000936");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000895", true, true, "境外流量包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000895_1470313382935_icon_S.png", "", "", "", "", "", "marketstage_20000895");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000859", true, true, "校园生活", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000859_1470313382824_icon_S.png", "", "大学 高校 校园一卡通 学生 校园", "alipays://platformapi/startapp?appId=20000943&path=homepage&bizType=college", "", "", "marketstage_20000859");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001028", true, true, "电视红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001028/1_0_0_0/1476681956124_icon_S.png", "", "红包 收红包 抢红包 咻红包", "alipays://platformapi/startApp?appId=20001028", "", "", "marketstage_20001028");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000000", true, true, "天猫", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000000_1470313378445_icon_S.png", "", "", "", "", "", "marketstage_20000000");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000168", true, true, "记账本", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000168_1470313381078_icon_S.png", "", "", "", "", "", "marketstage_20000168");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000078", true, true, "上银汇款", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000078_1470313378629_icon_S.png", "", "", "", "", "", "marketstage_20000078");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000690", true, true, "红包快手", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000690/1_0_0/1482833667708_icon_S.png", "", "", "", "", "", "marketstage_20000690");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000920", true, true, "发票管家", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000920_1470313383031_icon_S.png", "", "", "", "", "", "marketstage_20000920");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000134", true, true, "股票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000134_1470313379526_icon_S.png", "", "炒股 证券 券商 行情 涨跌 市值 交易所 美股 港股 沪深/支持A股 H股 美股行情查询", "", "", "", "marketstage_20000134");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000135", true, true, "机票火车票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000135_1470313379674_icon_S.png", "", "机票", "", "", "", "marketstage_20000135");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000691", true, true, "我的客服", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000691_1470313382062_icon_S.png", "", "", "", "", "", "marketstage_20000691");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000032", true, true, "余额宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000032_1470313378537_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "", "", "", "marketstage_20000032");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000925", true, true, "易积分", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000925_1470313383133_icon_S.png", "", "", "", "", "", "marketstage_20000925");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000926", true, true, "到位", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000926/1_0_0/1487585820524_icon_S.png", "", "摄影 健身 手绘 咨询 设计 代办 维修 美甲 宠物 配钥匙 占卜", "alipays://platformapi/startapp?appId=20000926&entryType=1&showMode=list", "", "", "marketstage_20000926");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000205", true, true, "亲情圈", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000205_1470313381729_icon_S.png", "", "", "", "", "", "marketstage_20000205");
    // Ids are strings, so the leading zero here is significant. Stored as a number, "09999988"
    // would become 9999988 and no longer match the "09999988" in the view lists below.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "09999988", true, true, "转账", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/09999988_1470313377683_icon_S.png", "到账快，0服务费！", "", "", "", "", "marketstage_09999988");
    // This and the "10000003" entry are the only ones passing false as the first boolean. Both are
    // still listed in livingConvenience.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000781", false, true, "加油服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000781_1470313382536_icon_S.png", "", "油卡 油卡充值", "", "", "", "marketstage_20000781");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000009", true, true, "爱心捐赠", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000009_1470313377993_icon_S.png", "", "献爱心 做好事 蚂蚁公益 支付宝公益 公益捐赠 公益捐款 慈善捐款 慈善捐赠  资助 环保 儿童  老人 疾病救助", "", "", "", "marketstage_10000009");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000967", true, true, "爱彼迎", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000967/1_0_0/1474425064012_icon_S.png", "", "airbnb 爱彼迎", "", "", "", "marketstage_20000967");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000869", true, true, "运动", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000869/1_0_0/1478587003626_icon_S.png", "", "行走捐 支付宝运动 捐步 走路 行走 步行 跑步 公益捐步 健身 体育 健康", "", "", "", "marketstage_20000869");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000003", false, true, "手机充值", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000003_1470313377863_icon_S.png", "话费随时充，9.8折起。", "流量充值", "", "", "", "marketstage_10000003");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000101", true, true, "生活号", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000101_1470313378814_icon_S.png", "服务窗，享受便利生活", "生活号", "alipays://platformapi/startApp?appId=20000101", "", "", "marketstage_20000101");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000011", true, true, "彩票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000011_1470313378087_icon_S.png", "彩民首选的购彩平台", "体彩 福彩 体育彩票 福利彩票  开奖结果 双色球 大乐透 福彩3D 排列三 排列3 七乐彩 七星彩 排列五 排列5 新快3 足球单场 足球竞猜 竞猜 足彩 竞彩 篮球 开奖号码", "", "", "", "marketstage_10000011");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000735", true, true, "蚂蚁微客", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000735/1_3_6/1488785580462_icon_S.png", "", "", "", "", "", "marketstage_20000735");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000161", true, true, "理财小工具", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000161_1470313380056_icon_S.png", "", "", "", "", "", "marketstage_20000161");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000107", true, true, "出境必备", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000107/6_0_0/1490348740764_icon_L.png", "", "出境 境外 国际", "", "", "", "marketstage_20000107");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000162", true, true, "羊城通充值", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000162_1470313380209_icon_S.png", "羊城通，便捷出行，充！充！充！", "羊城通充值应用是支付宝钱包面向羊城通卡用户提供的网上便捷充值转账服务。用户充值转账成功后，需持实体卡片在羊城通线下服务网点的自动充值机具上触碰后将充值金额存入卡内。", "", "", "", "marketstage_20000162");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000739", true, true, "天猫超市", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000739_1470313382257_icon_S.png", "", "", "", "", "", "marketstage_20000739");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000737", true, true, "超市惠", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000737/1_0_0/1473234129736_icon_S.png", "", "", "", "", "", "marketstage_20000737");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000778", true, true, "滴滴出行", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000778_1470313382447_icon_S.png", "", "打车 滴滴打车 滴滴快车 打的 用车 代驾 出租车 专车 巴士 拼车 顺风车 搭车 叫车 出租 快车 租车 taxi", "", "", "", "marketstage_20000778");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000919", true, true, "车主服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000919/1_0_0/1479876661192_icon_S.png", "", "车主 车主服务 加油 车险 违章 缴罚 代驾 洗车 保养 停车 汽车 4S店 报价 估值 技师", "", "", "", "marketstage_20000919");
    // This id has only seven digits, and othersStage lists it in exactly this form. Ids are
    // matched as text, so "9000258" and "09000258" would not be the same entry.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "9000258", true, true, "AA收款", "", "https://zos.alipayobjects.com/mwalletmngappcenter/9000258/1_0_0/1470318471405_icon_S.png", "", "", "", "", "", "marketstage_9000258");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "09999999", true, true, "信用卡还款", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/09999999_1470313377778_icon_S.png", "", "", "跨行还款0服务费，当天到账信用无忧", "", "", "marketstage_09999999");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000522", true, true, "云市场", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000522_1470313381862_icon_S.png", "", "", "", "", "", "marketstage_20000522");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000811", true, true, "蚂蚁聚宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000811_1470313382639_icon_S.png", "最棒的理财工具", "投资 理财 财富", "", "", "", "marketstage_20000811");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "88886666", true, true, "红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/88886666_1470313383726_icon_S.png", "", "", "", "", "", "marketstage_88886666");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000120", true, true, "外卖", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000120_1470313379150_icon_S.png", "外卖--美食、水果，支付享优惠", "", "", "", "", "marketstage_20000120");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "11000002", true, true, "壹基金月捐", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/11000002_1470313378356_icon_S.png", "", "", "", "", "", "marketstage_11000002");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000155", true, true, "飞猪旅行", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000155/1_0_0/1482754218730_icon_S.png", "", "", "", "", "", "marketstage_20000155");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000153", true, true, "游戏中心", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000153_1470313379864_icon_S.png", "", "Q币", "", "", "", "marketstage_20000153");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000118", true, true, "芝麻信用", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000118_1470313379006_icon_S.png", "", "信用评分 芝麻分", "", "", "", "marketstage_20000118");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000150", true, true, "汇率换算", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000150/1_0_0/1474422758149_icon_S.png", "", "汇率 兑换 货币 美元 日元 人民币", "", "", "", "marketstage_20000150");
    // Ids differ in length, from seven to sixteen digits. Nothing here pads or normalises them, so
    // each id must be copied exactly into the view lists.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2014021200003129", true, true, "教育缴费", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/2014021200003129_1470313383636_icon_S.png", "", "", "", "", "", "marketstage_2014021200003129");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000057", true, true, "蚂蚁宝卡", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000057/1_0_0/1479385118383_icon_S.png", "", "联通 M计划 蚂蚁宝卡", "", "", "", "marketstage_60000057");
    // The link is percent-encoded once per level of nesting. The inner URL is encoded again inside
    // the scheme parameter, so ":" appears as "%3A" at one level and "%253A" at the next. An
    // edited inner URL has to be re-encoded at each level.
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000012", true, true, "中小学", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000012/0_1_0/1475120591359_icon_S.png", "", "少年宫 教育缴费", "https://ds.alipay.com/?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D20000067%26url%3Dhttps%253A%252F%252Fopenauth.alipay.com%252Foauth2%252FpublicAppAuthorize.htm%253Fapp_id%253DYOUR_APP_ID%2526scope%253Dauth_userinfo%2526redirect_uri%253Dhttps%25253A%25252F%25252Fk12.alipay-eco.com%25252Findex%25252Fhome%2526__webview_options__%253DpullRefresh%25253DYES", "", "", "marketstage_60000012");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001010", true, true, "安全课堂", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001010/1_0_0_1/1478704275833_icon_S.png", "", "安全知识,安全教育,安全课堂,安全学堂", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fsafe-class%2Findex.html", "", "", "marketstage_20001010");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000197", true, true, "九游游戏", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000197_1470313381535_icon_S.png", "国内最大的手游爱好者交流平台", "", "", "", "", "marketstage_20000197");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2013082800000932", true, true, "淘宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/2013082800000932_1470313383534_icon_S.png", "随时随地乐享购物", "淘宝官方客户端", "taobao://m.taobao.com/index.htm", "", "", "marketstage_2013082800000932");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000015", true, true, "口碑惠玩", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000015/1_0_0_1/1476359662184_icon_S.png", "", "秒杀优惠 口碑惠玩 丽人 休闲娱乐 美容美发美甲 KTV 亲子早教 结婚摄影 足浴足疗 桑拿洗浴 网吧", "", "", "", "marketstage_60000015");
    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000193", true, true, "生活缴费", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000193_1470313381431_icon_S.png", "", "水费 电费 气费 煤气费 燃气费 停水 代扣", "", "", "", "marketstage_20000193");

        // The fourth argument is a JSON array of id strings with escaped quotes. In this class
        // every id listed in the views has a matching entry in appStageInfos. Adding an id here
        // without an addAppStageInfo call would break that. Removing an entry above means removing
        // its id from every view that lists it.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "homeStage", "我的应用", "marketStage","[\"09999988\",\"09999999\",\"20000987\",\"20000032\",\"20000131\",\"20000778\",\"20000178\",\"10000003\"]",1);

        // The views share the group name "marketStage" and differ only by key, title, id list and
        // sequence number. Sequence numbers run 1 to 8 without gaps or repeats.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "recommend", "为你推荐", "marketStage","[\"20000193\",\"20000135\",\"60000002\",\"20000178\",\"20000754\",\"20000118\",\"60000057\"]",2);

        AllAppInfoDaoImpl.addStageView(stageViewEntities, "livingConvenience", "便民生活", "marketStage","[\"10000003\",\"20000987\",\"09999999\",\"20000193\",\"20000178\",\"20000101\",\"20000926\",\"20000691\",\"20000754\",\"60000015\",\"20000168\",\"20000781\",\"20000162\",\"20000088\",\"20000920\",\"60000057\",\"20000895\",\"20000919\",\"60000071\",\"20000735\"]",3);

        AllAppInfoDaoImpl.addStageView(stageViewEntities, "capitalTransactions", "资金往来", "marketStage","[\"09999988\",\"88886666\",\"20000205\",\"20000123\",\"9000258\",\"20000132\",\"20000078\",\"10000033\"]",4);

        AllAppInfoDaoImpl.addStageView(stageViewEntities, "shoppingEntertainment", "购物娱乐", "marketStage","[\"20000153\",\"20001028\",\"20000107\",\"10000011\",\"20000841\",\"60000103\"]",5);

        AllAppInfoDaoImpl.addStageView(stageViewEntities, "financialManagement", "财富管理", "marketStage","[\"20000032\",\"20000118\",\"20000811\",\"20000134\",\"20000936\",\"20000150\",\"20000161\"]",6);

        AllAppInfoDaoImpl.addStageView(stageViewEntities, "educationWelfare", "教育公益", "marketStage","[\"20000859\",\"2014021200003129\",\"10000009\",\"60000002\",\"20001010\",\"60000012\",\"20000869\"]",7);

        // This view repeats "20000131", "20000778" and "20000135", which also appear in homeStage
        // or recommend. Changing one of these apps therefore affects more than one view.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "othersStage", "第三方提供服务", "marketStage","[\"20000131\",\"20000778\",\"20000120\",\"20000000\",\"2013082800000932\",\"20000739\",\"20000135\",\"20000155\",\"60000040\",\"20000967\",\"20000737\",\"20000988\",\"20000690\",\"20000522\",\"11000002\",\"20000925\",\"20000197\",\"60000077\",\"60000140\"]",8);



    }

    public StaticAppInfoDataSource$marketStage() {
        // Class-verification stub; the branch never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
