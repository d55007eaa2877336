/*
 * Holds built-in app catalogue and stage layout data as public static lists on static nested
 * classes. Static initializer blocks fill the lists through AllAppInfoDaoImpl.addEntity,
 * addAppStageInfo and addStageView. Entity collects AppEntity records for many app ids. Each stage
 * class pairs an AppStageInfo list with a StageViewEntity list whose JSON id arrays name ids
 * registered in that same class. Nothing runs until a nested class is first initialized, and each
 * nested class initializes on its own, so reading one class's lists never fills another's. All
 * lists are plain ArrayLists shared by every caller.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import java.util.ArrayList;
import java.util.List;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

/**
 * Declares no fields or methods of its own; it only groups the static nested classes, so callers
 * reach data through a path such as StaticAppInfoDataSource.WealthHome.appStageInfos. Nested
 * static classes initialize separately, so loading this outer class runs none of the static blocks
 * below. Each block runs the first time its own class is initialized.
 */
public class StaticAppInfoDataSource {
    /**
     * Flat catalogue of AppEntity records, one per addEntity call, 201 calls in all. No stage
     * class below reads this list. Each stage passes its own names, keywords and icons to
     * addAppStageInfo, so an id can carry one display name here and another in a stage: 20000160
     * differs from PersonalCenter, and 20000123 differs from marketStage. Changing a record here
     * leaves the stage copies as they are.
     */
    public static class Entity {
        /**
         * Public, static and mutable: a caller can add or remove records, and every later reader
         * in the same class loader sees the change. Java runs this initializer before the static
         * block below, so the list exists before the first addEntity call. ArrayList keeps call
         * order and takes no locks, so any change after initialization from several threads needs
         * outside synchronization.
         */
        public static List<AppEntity> sEntitys = new ArrayList<>();
        static {
            // Each call passes the list, then twelve values in a fixed order: display name, id, a
            // flag, free text, a second flag, the string online, a package address or empty
            // string, a JSON config string or empty string, a type string, a side field, a dotted
            // version, and a base address or empty string. Type strings used in this block are
            // nativeApp, H5App, HCFApp and independantApp. Like most nativeApp records, this one
            // leaves both addresses and the config empty.
            AllAppInfoDaoImpl.addEntity(sEntitys, "生活圈", "20000943", true, "", true, "online", "", "", "nativeApp", "", "1.0.7", "");
            // First flag is false, as it also is for 60000093, 60000146, 60000140, 60000047,
            // 60000138, 60000033 and 60000120; nearly every other record passes true. In the
            // config, third_platform holds the two-character text {} in quotes rather than a JSON
            // object. Code reading it gets a string and has to parse that string again to reach
            // any object inside.
            AllAppInfoDaoImpl.addEntity(sEntitys, "地铁购票", "60000070", false, "", false, "online", "", "{\"launchParams\":{\"url\":\"https://www.alipay.com\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.0.*\",\"host\":{\"enable\":true,\"online\":\"http://60000070.hybrid.alipay-eco.com\"}}", "H5App", "", "1.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "天天有料", "60000071", true, "内容 有料号 支付宝生活号 资讯阅读 热门新闻 娱乐新闻 科技新闻 体育新闻短视频 小视频 支付宝天天有料 支付宝有料 热点 头条 文章 谈资 财经新闻 时尚新闻 生活资讯", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000071/0/1_0_1_19/_60000071_1_0_1_19.amr", "{\"launchParams\":{\"url\":\"/www/index.html?bizType=appCenter&__webview_options__=pr%3DNO%26pd%3DNO\",\"showOptionMenu\":\"NO\",\"showDomain\":\"NO\",\"canPullDown\":\"NO\",\"pullRefresh\":\"NO\",\"defaultTitle\":\"\",\"backBehavior\":\"back\"},\"host\":{\"enable\":true,\"dev\":\"https://60000071.h5app.alipay.net\",\"test\":\"https://60000071.h5app.test.alipay.net\",\"online\":\"https://60000071.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.1.19", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000071/1_0_1_19/");
            // Config flags are JSON strings, not booleans: canSearch and canSysSearch hold the
            // text true, and launch options elsewhere use the text YES or NO. A reader that tests
            // for a JSON boolean true would see none of these as set, so the comparison has to be
            // on the string value.
            AllAppInfoDaoImpl.addEntity(sEntitys, "淘票票", "20000131", true, "电影票 电影院", true, "online", "", "{\"canSysSearch\":\"true\",\"canSearch\":\"true\"}", "nativeApp", "", "8.3.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "快的打车", "20000130", true, "", false, "online", "http://tfs.alipayobjects.com/L1/71/10001/20000130/2_1_1_3/_20000130-2_1_1_3+TAR.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/www/index.html\", \"showTitleBar\": \"YES\",\"showToolBar\": \"NO\",\"showLoading\":\"NO\",\"canPullDown\": \"NO\",\"safePayEnabled\":\"YES\",\"readTitle\":\"YES\",\"closeAfterPayFinish\":\"NO\",\"closeAfterPay\":\"NO\",\"defaultTitle\":\"滴滴出行\",\"ca\":\"NO\",\"backBehavior\":\"back\"},\"host\":{\"enable\":\"true\",\"dev\":\"http://20000130.h5app.alipay.net\",\"test\":\"http://20000130.h5app.test.alipay.net\",\"online\":\"https://20000130.h5app.alipay.com\"}}", "H5App", "20000130-2_1_0_6+TAR.amr", "2.1.1.3", "http://tfsu8.alipayobjects.com/L1/71/10001/h5/0/20000130/2_1_1_3/");
            // NebulaApp records pair a wildcard NebulaVersion with a concrete version that fills
            // the star with zero: 1.0.* here with 1.0.0, 1.1.* with 1.1.0 for 60000103, and 9.13.*
            // with 9.13.0 for 20000193. The side field holds plain text here rather than a file
            // name, so that position is not limited to .amr names. sub_url is the text [] in
            // quotes, an array encoded inside a string.
            AllAppInfoDaoImpl.addEntity(sEntitys, "VIP预约服务", "60000076", true, "钻石 会员 预约 服务", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000076-sign/3ldi9le97v.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.0.*\",\"host\":{\"enable\":true,\"online\":\"https://60000076.h5app.alipay.com\"}}", "H5App", "VIP预约", "1.0.0", "https://os.alipayobjects.com/nebulamng/AP_60000076/3ldi9le97v/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "优酷", "60000077", true, "优酷 优酷视频 优酷会员", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"backBehavior\":\"back\",\"ca\":\"NO\",\"canPullDown\":\"NO\",\"closeAfterPay\":\"NO\",\"closeAfterPayFinish\":\"NO\",\"defaultTitle\":\"优酷视频\",\"showOptionMenu\":\"YES\",\"showProgress\":\"YES\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"url\":\"http://m.vip.youku.com/?c=index&a=index&prom_site=zhifubaovipandroid&spm=a2h12.8269955.0.0\"}}", "H5App", "", "5.15", "");
            // Another H5App with no package: every launch option sits in launchParams and there is
            // no host object, so nothing here differs by environment. Records that do carry a host
            // object supply one address per environment name.
            AllAppInfoDaoImpl.addEntity(sEntitys, "未来蚁来", "20000841", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://bisbiz.alipay.com/tomorrow/indexgray.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showOptionMenu\":\"NO\",\"showLoading\":\"NO\",\"pullRefresh\":\"YES\"}}", "H5App", "", "1.3.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "亲密付", "20000132", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000132/0/2_3_0_15/_20000132_2_3_0_15.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000132.h5app.alipay.net\",\"test\":\"http://20000132.h5app.test.alipay.net\",\"online\":\"https://20000132.h5app.alipay.com\"}}", "H5App", "", "2.3.0.15", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000132/2_3_0_15/");
            // HCFApp is the type string on this record and on 10000033. Both set launchType to
            // birdnest at the top level of the config, and both leave the base address empty even
            // though a package address is given. A reader that expects every packaged record to
            // carry a base address finds none on these two.
            AllAppInfoDaoImpl.addEntity(sEntitys, "账单详情_鸟巢", "20000946", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000946/0/1_1_0_7/_20000946_1_1_0_7.amr", "{\"launchType\":\"birdnest\",\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://20000946.h5app.alipay.net\",\"test\":\"http://20000946.h5app.test.alipay.net\",\"online\":\"https://20000946.h5app.alipay.com\"}}", "HCFApp", "", "1.1.0.7", "");
            // The host object here names three environments, dev, test and online, each with its
            // own address. Some records add a fourth key, pre (20000139, 20000135, 20000877,
            // 60000138, 60000040), and NebulaApp records give only online. Code looking up an
            // environment must therefore allow the key to be absent. waitRender is the bare number
            // 300 here.
            AllAppInfoDaoImpl.addEntity(sEntitys, "春节送保障", "20000842", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000842/1_0_15/_20000842-1_0_15+TAR.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\",\"defaultTitle\":\"春节保障礼包\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"YES\",\"readTitle\":\"NO\",\"showProgress\":\"YES\",\"showTitleLoading\":\"YES\",\"backBehavior\":\"pop\",\"transparentTitle\":\"auto\",\"waitRender\":300},\"host\":{\"enable\":true,\"dev\":\"https://20000842.h5app.dev.alipay.com\",\"test\":\"https://20000842.h5app.test.alipay.com\",\"online\":\"https://20000842.h5app.alipay.com\"}}", "H5App", "", "1.0.15", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000842/1_0_15/");
            // Stage classes keep their own copies of these fields: marketStage registers this same
            // id, 20000123, under a different display name, while passing the same free text as a
            // separate string. Changing the name or the text here leaves the market copy as it
            // was.
            AllAppInfoDaoImpl.addEntity(sEntitys, "收款", "20000123", true, "收款 收钱", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            // backgroundColor is the quoted number 16119289 here, but 20000142 and 20000241 give
            // the same key as a bare JSON number. Both forms appear across the catalogue, so a
            // reader has to accept a string or a number for this key. canSearch and canSysSearch
            // sit at the config's top level beside launchParams, not inside it.
            AllAppInfoDaoImpl.addEntity(sEntitys, "奖励金", "60000103", true, "支付返现 奖励金发放中", true, "online", "https://os.alipayobjects.com/nebulamng/AP_60000103-sign/pw5hrl3seh.amr", "{\"launchParams\":{\"transparentTitle\":\"auto\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\",\"backgroundColor\":\"16119289\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.1.*\",\"host\":{\"enable\":true,\"online\":\"https://60000103.h5app.alipay.com\"}}", "H5App", "", "1.1.0", "https://os.alipayobjects.com/nebulamng/AP_60000103/pw5hrl3seh/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "校园生活", "20000859", true, "大学 高校 校园一卡通 学生 校园", true, "online", "", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "nativeApp", "", "0.0.1.8", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "群聊", "20000951", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "天猫", "20000000", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://www.tmall.com/?force=m&wh_from=alipay\",\"backBehavior\":\"back\",\"showTitleBar\":\"YES\",\"smartToolBar\":\"NO\",\"showToolBar\":\"NO\"}}", "H5App", "", "1.0.0.2", "");
            // Key order in the host object varies: enable comes last here and first in 60000071.
            // JSON objects are unordered, so a reader must look keys up by name. ttid sits inside
            // launchParams and is not repeated in the launch path, unlike 20000120, where the same
            // value appears in both.
            AllAppInfoDaoImpl.addEntity(sEntitys, "火车票", "20000143", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000143/0/0_5_58_0/_20000143_0_5_58_0.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/build_offline/pages/search/index.html\",\"showTitleBar\":\"YES\",\"pullRefresh\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"backBehavior\":\"back\",\"ttid\":\"12zfb0000099\"},\"host\":{\"dev\":\"http://20000143.h5app.waptest.taobao.com\",\"test\":\"http://20000143.h5app.waptest.taobao.com\",\"online\":\"https://20000143.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "0.5.58.0", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000143/0_5_58_0/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "娱乐宝", "20000142", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000142/0/3_6_0_26/_20000142_3_6_0_26.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/build/page/home.html\",\"pullRefresh\": \"YES\",\"backgroundColor\":16119289},\"host\":{\"enable\":true,\"dev\":\"http://20000142.h5app.alipay.net\",\"test\": \"http://20000142.h5app.test.alipay.net\",\"online\":\"https://20000142.h5app.alipay.com\"}}", "H5App", "", "3.6.0.26", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000142/3_6_0_26/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "云市场-室内导航", "20000856", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000856/1_0_48/_20000856-1_0_48+TAR.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/yunindoor/lib/port/index.html?path=yunindoor/page/index\",\"showTitleBar\":\"YES\",\"backBehavior\":\"back\", \"readTitle\": \"NO\"},\"host\":{\"enable\": true,\"dev\": \"http://20000856.h5app.waptest.taobao.com\",\"test\": \"http://20000856.h5app.waptest.taobao.com\",\"online\": \"http://20000856.h5app.m.taobao.com\"}}", "H5App", "", "1.0.48", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000856/1_0_48/");
            // The host here supplies pre alongside dev, test and online, and ttid inside
            // launchParams is the empty string. An empty ttid is still a present key, so a reader
            // checking only for presence would treat it as set; only a non-empty check tells the
            // two cases apart.
            AllAppInfoDaoImpl.addEntity(sEntitys, "酒店", "20000139", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000139/0/1_1_13_35/_20000139_1_1_13_35.amr", "{\"launchParams\":{\"url\":\"/build_offline/pages/search/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"\",\"backBehavior\":\"back\"},\"host\":{\"dev\":\"http://20000139.h5app.waptest.taobao.com\",\"test\":\"https://20000139.h5app.waptest.taobao.com\",\"pre\":\"https://20000139.h5app.wapa.taobao.com\",\"online\":\"https://20000139.h5app.m.taobao.com\",\"enable\":true},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.1.13.35", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000139/1_1_13_35/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "股票", "20000134", true, "炒股 证券 券商 行情 涨跌 市值 交易所 美股 港股 沪深/支持A股 H股 美股行情查询", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "8.3.0.2", "");
            // canDestroy is given twice with the same value. It appears as a launchParams key, and
            // inside the launch path as __webview_options__=canDestroy%3DNO, which percent-decodes
            // once to canDestroy=NO. ttid is likewise repeated in the query and as a key. Editing
            // one copy leaves the other unchanged, so each pair has to be changed together to stay
            // equal.
            AllAppInfoDaoImpl.addEntity(sEntitys, "机票火车票", "20000135", true, "机票", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000135/0/2_0_1_6/_20000135_2_0_1_6.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/build_offline/pages/search/index.html?historyFirst=1&defaultBiz=train&ttid=12zfb0000098&__webview_options__=canDestroy%3DNO\",\"showTitleBar\":\"YES\",\"showToolBar\":\"YES\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000098\",\"backBehavior\":\"back\",\"canDestroy\":\"NO\"},\"host\":{\"dev\":\"http://20000135.h5app.waptest.taobao.com\",\"test\":\"http://20000135.h5app.waptest.taobao.com\", \"pre\":\"http://20000135.h5app.wapa.taobao.com\",\"online\":\"https://20000135.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "2.0.1.6", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000135/2_0_1_6/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "亲情圈", "20000205", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "行业头条", "60000093", false, "", false, "online", "", "{\"launchParams\":{\"url\":\"https://www.alipay.com\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.0.*\",\"host\":{\"enable\":true,\"online\":\"http://60000093.hybrid.alipay-eco.com\"}}", "H5App", "", "1.0.0", "");
            // Ids are strings and vary in length: eight digits for most, sixteen here, seven for
            // 9000258. Sixteen digits exceed the ten-digit range of int (largest 2147483647), so
            // Integer.parseInt on this id would throw NumberFormatException. Keeping ids as
            // strings avoids that and also preserves leading zeros such as the one in 09999988.
            AllAppInfoDaoImpl.addEntity(sEntitys, "校园一卡通", "2013062600000474", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/2013062600000474/0/2_0_0_78/_2013062600000474_2_0_0_78.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://2013062600000474.h5app.alipay.net\",\"test\":\"http://2013062600000474.h5app.test.alipay.net\",\"online\":\"https://2013062600000474.h5app.alipay.com\"}}", "H5App", "", "2.0.0.78", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/2013062600000474/2_0_0_78/");
            // The host addresses here start with a name rather than the id, unlike records such as
            // 20000132 whose host begins with the id. The same holds for 20000975, 20000691,
            // 20000750, 20000939, 20000923, 20000165, 20000735, 20001070 and 60000098. An address
            // therefore cannot be built from the id; it has to be read from the config.
            AllAppInfoDaoImpl.addEntity(sEntitys, "云客服", "20000827", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000827/1_0_8_3/_20000827-1_0_8_3+TAR.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\",\"defaultTitle\":\"支付宝云在线服务\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"NO\",\"readTitle\":\"YES\",\"showProgress\":\"YES\",\"showTitleLoading\":\"YES\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://clive.h5app.alipay.net\",\"test\":\"http://clive.h5app.alipay.net\",\"online\":\"https://clive.h5app.alipay.com\"}}", "H5App", "", "1.0.8.3", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000827/1_0_8_3/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "手机号", "20000802", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            // Numeric options mix forms within one object: waitRender is a bare 300, while
            // backgroundColor is the quoted string 16119289. The host addresses also follow a
            // different naming layout from most records, another reason to read addresses from the
            // config rather than compose them.
            AllAppInfoDaoImpl.addEntity(sEntitys, "小店账单", "20000965", true, "小店 账单 小店账单", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000965/0/1_0_1_18/_20000965_1_0_1_18.amr", "{\"launchParams\":{\"url\":\"/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"YES\", \"pullRefresh\":\"YES\",\"waitRender\":300,\"backgroundColor\":\"16119289\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://20000965.dev.alipay.com\",\"test\":\"https://20000965.test.alipay.com\",\"online\":\"https://20000965.alipay.com\"},\"canSearch\":\"false\",\"canSysSearch\":\"false\"}", "H5App", "", "1.0.1.18", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000965/1_0_1_18/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "校园蚁客", "20000826", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000826/0/1_1_27/_20000826_1_1_27.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"defaultTitle\":\"蚁客\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"YES\",\"pullRefresh\":\"YES\",\"readTitle\":\"YES\",\"showProgress\":\"YES\",\"showTitleLoading\":\"YES\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://20000826.h5app.alipay.net\",\"test\":\"https://20000826.h5app.test.alipay.net\",\"online\":\"https://20000826.h5app.alipay.com\"}}", "H5App", "", "1.1.27", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000826/1_1_27/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "H5运营活动资源包", "20000202", true, "H5运营活动资源包", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000202/0/5_1_1_26/_20000202_5_1_1_26.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/index.html\"}}", "H5App", "", "5.1.1.26", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000202/5_1_1_26/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "密码设置", "20000801", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            // launchMode appears here inside launchParams with the value present. NebulaApp
            // records such as 60000076 carry launchMode at the top level with the value NebulaApp.
            // The same key name therefore lives at two depths with different values, and a reader
            // must look in the right object for the one it needs.
            AllAppInfoDaoImpl.addEntity(sEntitys, "求赞助", "20000800", true, "", true, "online", "https://t.alipayobjects.com/L1/71/10001/20000800/1_1_0_6/_20000800-1_1_0_6+TAR.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/www/list.htm\",\"launchMode\":\"present\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"showOptionMenu\":\"NO\",\"defaultTitle\":\"选择宝贝求赞助\",\"closeAfterPayFinish\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000800.h5app.alipay.net\",\"test\":\"http://20000800.h5app.test.alipay.net\",\"online\":\"https://20000800.h5app.alipay.com\"}}", "H5App", "", "1.1.0.6", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000800/1_1_0_6/");
            // The launch url embeds another address as a query value, percent-encoded once: %3A
            // stands for a colon and %2F for a slash. Encoding keeps the inner address's own
            // separators from being read as part of the outer query, and decoding once restores
            // them. canSearch and canSysSearch are both the string true.
            AllAppInfoDaoImpl.addEntity(sEntitys, "爱彼迎", "20000967", true, "airbnb 爱彼迎", true, "online", "", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&scope=auth_base&redirect_uri=https%3A%2F%2Fwww.airbnb.com%2Falipay\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"showOptionMenu\":\"NO\",\"readTitle\":\"NO\",\"defaultTitle\":\"Airbnb\",\"showProgress\":\"YES\",\"closeAfterPayFinish\":\"NO\",\"closeAfterPay\":\"NO\",\"ca\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.0.0", "");
            // nativeApp configs carry keys beyond canSearch: actionType here, and elsewhere
            // target, selfApp, mainType, bizType, actionId, mode and schemeMode. There is no
            // shared schema for them in this file. Each record lists only the keys it uses, so a
            // reader must treat every one as optional.
            AllAppInfoDaoImpl.addEntity(sEntitys, "新的朋友", "20000820", true, "", true, "online", "", "{\"actionType\":\"newFriends\"}", "nativeApp", "", "1.0.0.1", "");
            // waitRender is the quoted string 100 here, not a bare number as in 20000842. The base
            // address uses a different host from the package address, which shows that the two
            // addresses are stored whole rather than composed from parts.
            AllAppInfoDaoImpl.addEntity(sEntitys, "多设备登录", "20000301", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000301/0/0_1_0_1/_20000301_0_1_0_1.amr", "{\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"waitRender\":\"100\",\"showLoading\":\"NO\",\"canPullDown\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://20000301.h5app.alipay.net\",\"test\":\"http://20000301.h5app.test.alipay.net\",\"online\":\"https://20000301.h5app.alipay.com\"}}", "H5App", "", "0.1.0.1", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/20000301/0_1_0_1/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "电子公交卡", "60000098", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000098-sign/ths813qgh0.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\",\"showDomain\":\"NO\",\"backgroundColor\":\"16119289\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.9.*\",\"host\":{\"enable\":true,\"online\":\"https://virtual_card.h5app.alipay.com\"}}", "H5App", "", "1.9.0", "https://os.alipayobjects.com/nebulamng/AP_60000098/ths813qgh0/");
            // canSearch and canSysSearch sit inside launchParams here, not at the config's top
            // level as in most records, so a reader looking only at the top level sees neither.
            // The free text separates words with full-width commas instead of spaces, so splitting
            // on ASCII spaces yields a single token for this record.
            AllAppInfoDaoImpl.addEntity(sEntitys, "保险服务", "20000110", true, "保险，保单，平安，人保，人寿，新华，太平，众安，安邦，泰康，阳光，友邦，财产，健康，旅行，理财，车险/投保", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000110/3_0_0_1/_20000110-3_0_0_1+TAR.amr", "{\"launchParams\":{\"url\":\"/app/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"showDomain\":\"NO\",\"backgroundColor\":\"16119289\",\"showOptionMenu\":\"NO\",\"showProgress\":\"NO\",\"pullRefresh\":\"YES\",\"canPullDown\":\"YES\",\"canSearch\":\"false\",\"canSysSearch\":\"false\"},\"host\":{\"enable\":true,\"dev\":\"http://20000110.h5app.alipay.net\",\"test\":\"https://20000110.h5app.test.alipay.net\",\"online\":\"https://20000110.h5app.alipay.com\"}}", "H5App", "", "3.0.0.1", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000110/3_0_0_1/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "服务窗", "20000101", true, "生活号", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.2", "");
            // sub_url is a JSON string that itself holds a JSON array of two addresses. In the
            // Java source, each inner quote is written as three backslashes and a quote. Java
            // turns that into a backslash and a quote in the runtime text, and the JSON parser
            // then reads it as a quote inside the outer string. A second parse of that string
            // yields the array.
            AllAppInfoDaoImpl.addEntity(sEntitys, "出境必备", "20000107", true, "出境 境外 国际", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000107-sign/yat5ryg4dh.amr", "{\"launchParams\":{\"transparentTitle\":\"auto\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"showLoading\":\"YES\",\"url\":\"https://render.alipay.com/p/f/cjbb/index.html?chInfo=ch_appcenter\",\"sub_url\":\"[\\\"https://render.alipay.com\\\",\\\"https://fengdie.alipay.com\\\"]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"6.0.*\",\"host\":{\"enable\":true,\"online\":\"https://20000107.h5app.alipay.com\"}}", "H5App", "", "6.0.0", "https://os.alipayobjects.com/nebulamng/AP_20000107/yat5ryg4dh/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "海外直购", "20000109", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000109/1_0_1_63/_20000109-1_0_1_63+TAR.amr", "{\"launchParams\":{\"url\":\"/www/oatpexprod/0.1.0/src/orderDetail.htm\",\"showTitleBar\":\"YES\",\"readTitle\":\"YES\",\"defaultTitle\":\"\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\"},\"host\":{\"dev\":\"http://20000109.h5app.alipay.net\",\"test\":\"http://20000109.h5app.test.alipay.net\",\"online\":\"https://20000109.h5app.alipay.com\"}}", "H5App", "1442407992559_20000109-1_0_1_41+TAR.amr", "1.0.1.63", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000109/1_0_1_63/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "账单", "20000003", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.8", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "财富Tab", "20000004", true, "", true, "online", "", "{\"canSearch\":\"false\"}", "nativeApp", "", "1.0.0.1", "");
            // The side field holds an .amr file name whose embedded version, 1_0_0_48, differs
            // from the record version 2.4.0. NebulaVersion 2.4.* still fills its star with 0 to
            // give that version. Both addresses embed a short lowercase token instead of the
            // version, so no address here can be built from the version string.
            AllAppInfoDaoImpl.addEntity(sEntitys, "存金宝", "20000218", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000218-sign/iytg0sacb2.amr", "{\"launchParams\":{\"url\":\"/www/index.htm\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"2.4.*\",\"host\":{\"enable\":true,\"online\":\"https://20000218.h5app.alipay.com\"}}", "H5App", "20000218-1_0_0_48+TAR.amr", "2.4.0", "https://os.alipayobjects.com/nebulamng/AP_20000218/iytg0sacb2/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "有财教练", "20000971", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000971-sign/bbskxtegfu.amr", "{\"launchParams\":{\"transparentTitle\":\"auto\",\"url\":\"/www/myCoachFund.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.4.*\",\"host\":{\"enable\":true,\"online\":\"https://20000971.h5app.alipay.com\"}}", "H5App", "", "1.4.0", "https://os.alipayobjects.com/nebulamng/AP_20000971/bbskxtegfu/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "保障红包", "20000839", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000839/1_0_0_51/_20000839-1_0_0_51+TAR.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\",\"defaultTitle\":\"保障礼包\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"NO\",\"readTitle\":\"NO\",\"showProgress\":\"YES\",\"showTitleLoading\":\"YES\",\"backBehavior\":\"pop\",\"transparentTitle\":\"auto\",\"waitRender\":300},\"host\":{\"enable\":true,\"dev\":\"http://20000839.h5app.alipay.net\",\"test\":\"http://20000839.h5app.alipay.net\",\"online\":\"https://20000839.h5app.alipay.com\"}}", "H5App", "", "1.0.0.51", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000839/1_0_0_51/");
            // backgroundColor is a different quoted number here; nothing in this file interprets
            // it, and it passes through as text. dev and test use separate hosts here, while some
            // records, such as 20000975, give one address for both dev and test.
            AllAppInfoDaoImpl.addEntity(sEntitys, "附近", "20000837", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000837/1_0_3_8/_20000837-1_0_3_8+TAR.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"backgroundColor\":\"1975093\"},\"host\":{\"enable\":true,\"dev\":\"https://20000837.h5app.dev.alipay.com\",\"test\":\"https://20000837.h5app.test.alipay.com\",\"online\":\"https://20000837.h5app.alipay.com\"}}", "H5App", "", "1.0.3.8", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000837/1_0_3_8/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑我的订单", "20000975", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000975/0/1_0_0_18/_20000975_1_0_0_18.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://my-order.h5app.alipay.net\",\"test\":\"http://my-order.h5app.alipay.net\",\"online\":\"https://my-order.h5app.alipay.com\"}}", "H5App", "", "1.0.0.18", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000975/1_0_0_18/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "淘宝电影H5", "20000834", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000834/0/1_1_0_10/_20000834_1_1_0_10.amr", "{\"launchParams\":{\"url\":\"/build/pages/mine/orders-list.html?pkgInfo=true\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"NO\",\"defaultTitle\":\"淘票票\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"https://20000834.h5app.waptest.taobao.com\",\"test\":\"https://20000834.h5app.wapa.taobao.com\",\"online\":\"https://20000834.h5app.m.taobao.com\"}}", "H5App", "", "1.1.0.10", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000834/1_1_0_10/");
            // This record and 20001070 share a display name and the same launch path and options,
            // yet differ in id, host, keywords and version. They are separate AppEntity records,
            // so editing one does not change the other. preSSOLogin and preSSOLoginBindingPage
            // also appear on 20000243 and 20001070.
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁聚宝", "20000811", true, "投资 理财 财富", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000811/0/2_3_75/_20000811_2_3_75.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"showTitleBar\":\"YES\",\"pullRefresh\":\"NO\",\"canPullDown\":\"NO\",\"showToolBar\":\"NO\",\"preSSOLogin\":\"YES\",\"preSSOLoginBindingPage\":\"YES\",\"url\":\"/www/index.html?page=jubao\"},\"host\":{\"enable\":true,\"online\":\"https://20000811.h5app.alipay.com\"}}", "H5App", "", "2.3.75", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000811/2_3_75/");
            // This id and 20000688 share one display name. The config here sets target to
            // personal, while 20000688 sets target to group; both use schemeMode portalInside and
            // prevBiz chat. The name alone cannot tell them apart; the id is the distinguishing
            // key. Among the stage classes, contactStage and marketStage register this id, while
            // contactGroup and chatRoomGroup register 20000688.
            AllAppInfoDaoImpl.addEntity(sEntitys, "红包", "88886666", true, "", true, "online", "", "{\"canSearch\":\"false\",\"target\":\"personal\",\"schemeMode\":\"portalInside\",\"prevBiz\": \"chat\",\"appClearTop\":\"false\"}", "nativeApp", "", "1.0.0.13", "");
            // ttid appears with the same value both inside the launch path's query and as its own
            // launchParams key, so changing one without the other leaves them unequal. ps and psb
            // are short keys set to YES that nothing in this file reads. All three host
            // environments here share one address.
            AllAppInfoDaoImpl.addEntity(sEntitys, "外卖", "20000120", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000120/0/5_1_2_0/_20000120_5_1_2_0.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/waimai/index.html?ttid=12huo0000030\",\"showTitleBar\":\"YES\",\"safePayEnabled\":\"YES\",\"showToolBar\":\"NO\",\"pullRefresh\":\"YES\",\"offlineH5SsoLoginFirst\":\"YES\",\"ssoLoginEnabled\":\"YES\",\"prefetchLocation\":\"YES\",\"ttid\":\"12huo0000030\", \"ps\":\"YES\",\"psb\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://20000120.h5app.m.taobao.com\",\"test\":\"https://20000120.h5app.m.taobao.com\",\"online\":\"https://20000120.h5app.m.taobao.com\"}}", "H5App", "", "5.1.2.0", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000120/5_1_2_0/");
            // selfApp is the string 1 here, and the same key and value appear on 20000226,
            // 20000228, 20000245 and 20000780. canSearch is the string false. This id is also
            // registered by chatRoomGroup, contactGroup, contactStage and PublicPlatform, each
            // passing its own icon and text.
            AllAppInfoDaoImpl.addEntity(sEntitys, "图片", "20000219", true, "唤起手机相册，选择相册并发送的应用", true, "online", "", "{\"canSearch\":\"false\",\"selfApp\":\"1\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "芝麻信用", "20000118", true, "信用评分 芝麻分", true, "online", "", "{\"canSearch\":\"true\",\"searchExtra\":{\"target\":\"credit\"}}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "教育缴费", "2014021200003129", true, "", true, "online", "https://t.alipayobjects.com/L1/71/10001/2014021200003129/4_0_0_54/_2014021200003129-4_0_0_54+TAR.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/www/edu/index.html\",\"showFavorites\":\"NO\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"defaultTitle\":\"教育缴费\",\"canPullDown\":\"NO\",\"backgroundColor\":\"16119289\"},\"host\":{\"enable\":true,\"dev\":\"http://2014021200003129.h5app.alipay.net\",\"test\":\"http://2014021200003129.h5app.test.alipay.net\",\"online\":\"https://2014021200003129.h5app.alipay.com\"}}", "H5App", "2014021200003129-3_2_0_1+TAR.amr", "4.0.0.54", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/2014021200003129/4_0_0_54/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "账户详情", "20000019", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            // strangerApp is the string 1 here, and no other record in this block uses that key.
            // The same display name is also given to 09999988, a nativeApp whose config only sets
            // canSearch to true. Two records therefore share this name with different configs.
            AllAppInfoDaoImpl.addEntity(sEntitys, "转账", "20000221", true, "普通1对1转账", true, "online", "", "{\"canSearch\":\"false\",\"strangerApp\":\"1\"}", "nativeApp", "", "1.0.0.6", "");
            // The only independantApp in this block, and the only record whose side field holds a
            // dotted, package-style name instead of empty text or an .amr file. Version 4.8.3 has
            // three parts. Its config just sets canSearch to the string false, and marketStage
            // gives this id a launch string with its own scheme rather than the platform one.
            AllAppInfoDaoImpl.addEntity(sEntitys, "淘宝", "2013082800000932", true, "淘宝官方客户端", true, "online", "", "{\"canSearch\":\"false\"}", "independantApp", "com.taobao.taobao", "4.8.3", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的银行卡", "20000014", true, "", false, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "H5在线买单", "20000989", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000989/0/0_1_2_51/_20000989_0_1_2_51.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"https://20000989.h5app.dev.alipay.com\",\"test\":\"https://20000989.h5app.test.alipay.com\",\"online\":\"https://20000989.h5app.alipay.com\"},\"canSearch\":\"false\",\"canSysSearch\":\"false\"}", "H5App", "", "0.1.2.51", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000989/0_1_2_51/");
            // waitRender is the quoted string 300 here, while 20000842 uses the bare number 300,
            // and extra spaces sit before several values. JSON ignores the spaces but not the type
            // difference, so a reader that expects a number must also parse a string.
            AllAppInfoDaoImpl.addEntity(sEntitys, "地铁票购票", "20000796", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000796/0/1_0_3_23/_20000796_1_0_3_23.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"backBehavior\":\"pop\",\"waitRender\":\"300\",\"canPullDown\": \"NO\",\"pullRefresh\": \"NO\", \"showTitleLoading\": \"YES\", \"showOptionMenu\": \"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000796.h5app.alipay.net\",\"test\":\"http://20000796.h5app.test.alipay.net\",\"online\":\"https://20000796.h5app.alipay.com\"}}", "H5App", "", "1.0.3.23", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000796/1_0_3_23/");
            // A NebulaApp record with canSearch and canSysSearch at top level, NebulaVersion 1.1.*
            // and version 1.1.0. marketStage and publicStage both register this id and both pass
            // the same keyword text as here, each as its own copy. publicStage's copy has an empty
            // stage key, while marketStage's is marketstage_20000987.
            AllAppInfoDaoImpl.addEntity(sEntitys, "充值中心", "20000987", true, "手机充值 手机 话费 充话费 充流量 停机 欠费 流量 缴话费 交话费 流量包 闪充包 4G流量 流量费", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000987-sign/9ps1jq2rnx.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"YES\",\"backgroundColor\":\"16119289\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.1.*\",\"host\":{\"enable\":true,\"online\":\"https://20000987.h5app.alipay.com\"}}", "H5App", "", "1.1.0", "https://os.alipayobjects.com/nebulamng/AP_20000987/9ps1jq2rnx/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "阿里体育", "20000988", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"http://market.m.taobao.com/markets/tiyubao/home?spm=0.0.0.0.vlz6nh\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\",\"canPullDown\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "位置", "20000226", true, "分享当前地理位置的应用", true, "online", "", "{\"canSearch\":\"false\",\"selfApp\":\"1\"}", "nativeApp", "", "1.0.0.0", "");
            // Second HCFApp record. Like 20000946, it sets launchType birdnest at the top level of
            // the config and leaves the base address empty. marketStage registers this id with its
            // own icon and the key marketstage_10000033.
            AllAppInfoDaoImpl.addEntity(sEntitys, "话费卡转让", "10000033", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/10000033/0/1_0_4_2/_10000033_1_0_4_2.amr", "{\"launchType\":\"birdnest\",\"launchParams\":{\"url\":\"/www/home.html\"},\"host\":{\"enable\":true,\"dev\":\"https://10000033.h5app.dev.alipay.com\",\"test\":\"https://10000033.h5app.test.alipay.com\",\"online\":\"https://10000033.h5app.alipay.com\"}}", "HCFApp", "", "1.0.4.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "心愿储蓄", "20000981", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000981/0/1_1_0_5/_20000981_1_1_0_5.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\": { \"url\": \"/www/dream-list.html\", \"transparentTitle\": \"none\", \"showTitleBar\": \"YES\", \"showToolBar\": \"NO\", \"canPullDown\": \"NO\", \"showDomain\": \"NO\" }, \"host\": { \"enable\": true, \"dev\": \"https://20000981.h5app.dev.alipay.com\", \"test\": \"https://20000981.h5app.test.alipay.com\", \"online\": \"https://20000981.h5app.alipay.com\" }}", "H5App", "", "1.1.0.5", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000981/1_1_0_5/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "卡券", "20000227", true, "唤起卡券列表，赠送卡券的应用", true, "online", "", "{\"canSearch\":\"false\",\"b\":\"d\",\"a\":\"ltzs\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "个人名片", "20000228", true, "分享朋友和服务窗名牌的应用", true, "online", "", "{\"canSearch\":\"false\",\"selfApp\":\"1\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "商家动态", "20000991", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000991-sign/3mp6iefiyv.amr", "{\"launchParams\":{\"pullRefresh\":\"YES\",\"showOptionMenu\":\"NO\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"3.0.*\",\"host\":{\"enable\":true,\"online\":\"https://20000991.h5app.alipay.com\"}}", "H5App", "", "3.0.0", "https://os.alipayobjects.com/nebulamng/AP_20000991/3mp6iefiyv/");
            // sub_url nests a JSON array of two addresses inside a JSON string, written with
            // triple backslashes in the Java source, the same as for 20000107. third_platform is
            // the quoted {}. NebulaVersion 1.5.* fills its star with 0 to give version 1.5.0.
            AllAppInfoDaoImpl.addEntity(sEntitys, "境外流量包", "20000895", true, "", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000895-sign/cid3y22r2y.amr", "{\"launchParams\":{\"url\":\"https://render.alipay.com/p/f/fd-iw22ft7t/index.html\",\"sub_url\":\"[\\\"https://render.alipay.com\\\",\\\"https://fengdie.alipay.com\\\"]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.5.*\",\"host\":{\"enable\":true,\"online\":\"https://20000895.h5app.alipay.com\"}}", "H5App", "", "1.5.0", "https://os.alipayobjects.com/nebulamng/AP_20000895/cid3y22r2y/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "网商贷", "20000899", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000899/0/2_4_17/_20000899_2_4_17.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/pages/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showOptionMenu\":\"NO\",\"showLoading\":\"NO\",\"pullRefresh\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://20000899.h5app.alipay.net\",\"test\":\"https://20000899.h5app.test.alipay.net\",\"online\":\"https://20000899.h5app.alipay.com\"}}", "H5App", "", "2.4.17", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000899/2_4_17/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "刷脸", "20000234", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            // nameForUserStage repeats this record's display name inside the config, so the name
            // is stored twice and the two copies are edited separately. target is group here,
            // while the same-named 88886666 uses personal. The free text is a sentence rather than
            // space-separated words.
            AllAppInfoDaoImpl.addEntity(sEntitys, "红包", "20000688", true, "群展台，选择群红包进入群红包表单页", true, "online", "", "{\"canSearch\":\"false\",\"nameForUserStage\":\"红包\",\"target\":\"group\",\"schemeMode\":\"portalInside\",\"prevBiz\": \"chat\"}", "nativeApp", "", "1.0.0.3", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "钱盾防骗", "20000690", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000690/0/2_5_20/_20000690_2_5_20.amr", "{\"launchParams\":{\"url\":\"/build/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"https://20000690.h5app.dev.alipay.com\",\"test\":\"https://20000690.h5app.test.alipay.com\",\"online\":\"https://20000690.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "2.5.20", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000690/2_5_20/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "总资产", "20000243", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000243/0/1_3_53/_20000243_1_3_53.amr", "{\"launchParams\":{\"url\":\"/www/index.html?page=asset\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"pullRefresh\":\"NO\",\"canPullDown\":\"NO\",\"preSSOLogin\":\"YES\",\"preSSOLoginBindingPage\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://20000243.h5app.alipay.net\",\"test\":\"http://20000243.h5app.alipay.net\",\"online\":\"https://20000243.h5app.alipay.com\"}}", "H5App", "", "1.3.53", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000243/1_3_53/");
            // Both backgroundColor and waitRender are bare numbers here, and backBehavior is pop.
            // 20000842, 20000839 and 20000791 also use pop, while most records that set the key
            // use back, so the value varies per record.
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁乐驾", "20000241", true, "车险 汽车 保险", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000241-sign/x6p3944ykv.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showOptionMenu\":\"NO\",\"backBehavior\":\"pop\",\"canPullDown\":\"NO\",\"backgroundColor\":16119289,\"waitRender\":300,\"url\":\"/www/ap/guide.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"2.1.*\",\"host\":{\"enable\":true,\"online\":\"https://20000241.h5app.alipay.com\"}}", "H5App", "", "2.1.0", "https://os.alipayobjects.com/nebulamng/AP_20000241/x6p3944ykv/");
            // Version 1.1.2225 shows why parts must be compared as numbers. Numerically, 2225 is
            // larger than 27, but as text 2225 sorts before 27, because 2 precedes 7 in the second
            // character. Split on dots and compare each part as an integer. The host uses a name,
            // not the id.
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的客服", "20000691", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000691/0/1_1_2225/_20000691_1_1_2225.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/src/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"defaultTitle\":\"我的客服\",\"transparentTitle\":\"auto\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://mypa.h5app.alipay.net\",\"test\":\"https://mypa.h5app.test.alipay.net\",\"online\":\"https://mypa.h5app.alipay.com\"}}", "H5App", "", "1.1.2225", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000691/1_1_2225/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "基金", "20000793", true, "基金 收益 指数", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000793/0/1_7_11/_20000793_1_7_11.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"showLoading\":\"NO\",\"showOptionMenu\":\"NO\",\"pullRefresh\":\"YES\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"host\":{\"enable\":true,\"online\":\"https://20000793.h5app.alipay.com\"}}", "H5App", "基金", "1.7.11", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000793/1_7_11/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "圈存机", "20000791", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000791/0/2_1_0_68/_20000791_2_1_0_68.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"backBehavior\":\"pop\"},\"host\":{\"enable\":true,\"dev\":\"http://20000791.h5app.alipay.net\",\"test\":\"http://20000791.h5app.test.alipay.net\",\"online\":\"https://20000791.h5app.alipay.com\"}}", "H5App", "", "2.1.0.68", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000791/2_1_0_68/");
            // This id starts with a zero. As text it is 09999988, but Integer.parseInt would give
            // 9999988, losing the leading digit and with it the match against stage arrays that
            // list 09999988 as text. marketStage uses this id in two views, homeStage and
            // capitalTransactions.
            AllAppInfoDaoImpl.addEntity(sEntitys, "转账", "09999988", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "多人转账", "20000244", true, "群内多人快速转账的应用", true, "online", "", "{\"canSearch\":\"false\",\"mainType\":\"0\",\"actionType\":\"lotpay\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "经费群", "20000673", true, "班费、会员费，缴费才可进群", true, "online", "", "{\"canSearch\":\"false\",\"mainType\":\"1\",\"actionType\":\"Fund\",\"bizType\":\"1\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "收款", "20000674", true, "普通1对1收款", true, "online", "", "{\"canSearch\":\"false\",\"actionType\":\"personal\"}", "nativeApp", "", "1.0.0.0", "");
            // iconForUserStage and nameForUserStage inside this config hold an icon address and a
            // repeat of the display name. contactGroup, contactStage and PersonalCenter pass their
            // own icons for this id to addAppStageInfo, so the icon here is one of several
            // independent copies.
            AllAppInfoDaoImpl.addEntity(sEntitys, "收藏", "20000245", true, "收藏文本、语音、图片及链接等信息的应用", true, "online", "", "{\"canSearch\":\"false\",\"target\":\"present\",\"selfApp\":\"1\",\"nameForUserStage\":\"收藏\",\"iconForUserStage\":\"http://tfs.alipayobjects.com/L1/71/10001/20150506/1_0_0_0/1434350224749_icon_L.png\"}", "nativeApp", "", "1.0.0.0", "");
            // The free text is a long space-separated word list. The base address uses a different
            // host from the package address, so the two addresses are stored separately, not
            // derived from each other.
            AllAppInfoDaoImpl.addEntity(sEntitys, "运动", "20000869", true, "行走捐 支付宝运动 捐步 走路 行走 步行 跑步 公益捐步 健身 体育 健康", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000869/0/2_0_4_2/_20000869_2_0_4_2.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"YES\",\"pullRefresh\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://20000869.h5app.alipay.net\",\"test\":\"http://20000869.h5app.test.alipay.net\",\"online\":\"https://20000869.h5app.alipay.com\"}}", "H5App", "", "2.0.4.2", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/20000869/2_0_4_2/");
            // pre is present in the host object, and the launch path repeats ttid as a query value
            // equal to the ttid key. The two copies are separate strings and must be changed
            // together.
            AllAppInfoDaoImpl.addEntity(sEntitys, "国内机票逆向", "20000877", true, "机票逆向", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000877/0/1_0_31_3/_20000877_1_0_31_3.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/build_offline/pages/calendar/index.html?ttid=12zfb0000098\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000098\",\"backBehavior\":\"back\"},\"host\":{\"dev\":\"http://20000877.h5app.waptest.taobao.com\",\"test\":\"http://20000877.h5app.waptest.taobao.com\", \"pre\":\"http://20000877.h5app.wapa.taobao.com\",\"online\":\"https://20000877.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "1.0.31.3", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000877/1_0_31_3/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "大学充值缴费", "20001091", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20001091/0/1_0_0_67/_20001091_1_0_0_67.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"prefetchLocation\":\"YES\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20001091.h5app.alipay.net\",\"test\":\"http://20001091.h5app.test.alipay.net\",\"online\":\"https://20001091.h5app.alipay.com\"}}", "H5App", "", "1.0.0.67", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20001091/1_0_0_67/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "信用卡还款", "09999999", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "活动收款", "20000259", true, "", true, "online", "", "{\"actionType\":\"form\",\"actionId\":\"general\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "壹基金月捐", "11000002", true, "", true, "online", "https://t.alipayobjects.com/L1/71/10001/11000002/5_3_0_4/_11000002-5_3_0_4+TAR.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/one.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://11000002.h5app.alipay.net\",\"test\":\"http://11000002.h5app.test.alipay.net\",\"online\":\"https://11000002.h5app.alipay.com\"}}", "H5App", "11000002-5_2_1_9+TAR.amr", "5.3.0.4", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/11000002/5_3_0_4/");
            // mode is the string finish here, the only use of that key in this block, and bizType
            // 5 sits beside mainType 0. The same group-type keys appear on 20000671 and 20000673
            // with bizType 6 and 1. groupStage registers this id and 20000673 but passes none of
            // these config values.
            AllAppInfoDaoImpl.addEntity(sEntitys, "活动群", "20000672", true, "户外、运动、KTV，预收费用", true, "online", "", "{\"canSearch\":\"false\",\"mainType\":\"0\",\"actionType\":\"form\",\"bizType\":\"5\",\"actionId\":\"general\",\"mode\":\"finish\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "娱乐群", "20000671", true, "游戏娱乐，快速转帐", true, "online", "", "{\"canSearch\":\"false\",\"mainType\":\"0\",\"bizType\":\"6\",\"actionType\":\"featurelotpay\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "AA收款", "20000263", true, "", true, "online", "", "{\"actionType\":\"form\",\"actionId\":\"aa\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "江湖救急", "20000260", true, "", true, "online", "", "{\"actionType\":\"form\",\"actionId\":\"emergency\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的消息", "20000286", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.3", "");
            // The free text here is a long sentence with punctuation rather than words separated
            // by spaces, so a word split produces few, long tokens. The config, package and base
            // address are all empty, as on most nativeApp records.
            AllAppInfoDaoImpl.addEntity(sEntitys, "城市一卡通", "20000088", true, "城市一卡通产品是支付宝“未来公交”的一部分，向用户提供城市发行的实体公交卡便捷充值，以及手机公交卡的发卡、充值和消费服务，方便百姓出行。首期产品向用户开放台州、青岛、厦门、南昌、宁波、绍兴、嘉兴7个城市发行的公交卡充值服务，更多支持城市和更多功能敬请期待。", true, "online", "", "", "nativeApp", "", "1.3.4.0", "");
            // An H5App with empty config, package and base address. PersonalCenter registers this
            // id with a launch string that names a different id, 60000002, so the launch string
            // tied to this id in that stage refers to another record.
            AllAppInfoDaoImpl.addEntity(sEntitys, "碳账户", "20001068", true, "", false, "online", "", "", "H5App", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "指纹", "20000082", true, "指纹支付 指纹解锁", true, "online", "", "", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的二维码", "20000085", true, "账户二维码", false, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.4", "");
            // The config has long runs of spaces inside it. JSON ignores whitespace between
            // tokens, so the record parses the same as a compact one. waitRender is a bare 100 and
            // transparentTitle is auto.
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁森林", "60000002", true, "蚂蚁森林", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000002/0/1_2_5_45/_60000002_1_2_5_45.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\": {     \"url\": \"/app/src/home.html\",    \"transparentTitle\": \"auto\",     \"showTitleBar\": \"YES\",     \"showToolBar\": \"NO\",     \"canPullDown\": \"NO\" ,\"waitRender\": 100  },   \"host\": {     \"enable\": true,     \"dev\": \"https://60000002.h5app.dev.alipay.com\",     \"test\": \"https://60000002.h5app.test.alipay.com\",     \"online\": \"https://60000002.h5app.alipay.com\"   }}", "H5App", "", "1.2.5.45", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000002/1_2_5_45/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的快递", "20000754", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000754/0/2_0_3_15/_20000754_2_0_3_15.amr", "{\"launchParams\":{\"url\":\"/app/src/index.html?__webview_options__=titleBarColor%3D4763607\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000754.h5app.alipay.net\",\"test\":\"http://20000754.h5app.test.alipay.net\",\"online\":\"https://20000754.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "2.0.3.15", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000754/2_0_3_15/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "阅后即焚", "20000752", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "在线理赔", "20000750", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000750/0/1_0_1_35/_20000750_1_0_1_35.amr", "{\"launchParams\":{\"url\":\"/www/claimSchedule.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"YES\",\"defaultTitle\":\"在线理赔\",\"showOptionMenu\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://zhx.h5app.alipay.net\",\"test\":\"https://zhx.h5app.test.alipay.net\",\"online\":\"https://zhx.h5app.alipay.com\"}}", "H5App", "", "1.0.1.35", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000750/1_0_1_35/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "上银汇款", "20000078", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000078/0/5_1_4_0/_20000078_5_1_4_0.amr", "{\"launchParams\":{\"url\":\"/www/remit/0.1.0/src/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"backBehavior\":\"back\",\"showOptionMenu\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://20000078.h5app.alipay.net\",\"test\":\"http://20000078.h5app.test.alipay.net\",\"online\":\"https://20000078.h5app.alipay.com\"}}", "H5App", "20000078-5_1_4_0+TAR.amr", "5.1.4.0", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/20000078/5_1_4_0/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "娱乐宝", "20000077", true, "", false, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "信用卡账单", "20000266", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000266/0/1_0_0_24/_20000266_1_0_0_24.amr", "{\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showOptionMenu\":\"NO\",\"gestureBack\":\"YES\",\"defaultTitle\":\"邮箱账单\",\"readTitle\":\"YES\",\"showToolBar\":\"NO\",\"showProgress\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000266.h5app.alipay.net\",\"test\":\"http://20000266.h5app.test.alipay.net\",\"online\":\"https://20000266.h5app.alipay.com\"}}", "H5App", "", "1.0.0.24", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000266/1_0_0_24/");
            // Two config values pack lists into one string with dollar signs between items:
            // loadingHints and spaceCodes. A reader must split on $ to get the items; loadingHints
            // yields four and spaceCodes yields five. loadingDuration is the quoted string 3000, a
            // number stored as text.
            AllAppInfoDaoImpl.addEntity(sEntitys, "安全设置", "20000070", true, "", true, "online", "", "{\"canSearch\":\"true\",\"loadingHints\":\"手机系统安全$账户使用安全$账户资金安全$个人隐私安全\",\"loadingDuration\":\"3000\",\"spaceCodes\":\"SAFE_CENTER_PICBANNER$SAFE_CENTER_PICBANNER_1$SAFE_CENTER_PICBANNER_2$SAFE_CENTER_PICBANNER_3$SAFE_CENTER_PICBANNER_4\"}", "nativeApp", "", "1.0.0.2", "");
            // Shares its display name and launch path with 20000811 but has its own id, host,
            // keywords and version. WealthHome registers this id, not 20000811, while marketStage
            // and fastStage1 register 20000811.
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁聚宝", "20001070", true, "资产管理 资产配置", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20001070/0/1_3_53/_20001070_1_3_53.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"pullRefresh\":\"NO\",\"canPullDown\":\"NO\",\"showToolBar\":\"NO\",\"preSSOLogin\":\"YES\",\"preSSOLoginBindingPage\":\"YES\",\"url\":\"/www/index.html?page=jubao\"},\"host\":{\"enable\":true,\"online\":\"https://wealthhome.h5app.alipay.com\"}}", "H5App", "", "1.3.53", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20001070/1_3_53/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "加油服务", "20000781", true, "油卡 油卡充值", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000781/0/1_0_3_15/_20000781_1_0_3_15.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"waitRender\":300,\"backgroundColor\":\"16119289\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://gasonline.dev.alipay.com\",\"test\":\"https://gasonline.test.alipay.com\",\"online\":\"https://gasonline.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.3.15", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000781/1_0_3_15/");
            // The free text has double spaces between some words. Splitting on a single space
            // yields empty strings at those points, so a reader should skip empty tokens or split
            // on runs of whitespace.
            AllAppInfoDaoImpl.addEntity(sEntitys, "爱心捐赠", "10000009", true, "献爱心 做好事 蚂蚁公益 支付宝公益 公益捐赠 公益捐款 慈善捐款 慈善捐赠  资助 环保 儿童  老人 疾病救助", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/10000009/0/6_0_3_1/_10000009_6_0_3_1.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/www/my.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"canPullDown\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://10000009.h5app.alipay.net\",\"test\":\"http://10000009.h5app.test.alipay.net\",\"online\":\"https://10000009.h5app.alipay.com\"}}", "H5App", "", "6.0.3.1", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/10000009/6_0_3_1/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "小视频", "20000780", true, "", true, "online", "", "{\"selfApp\":\"1\"}", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "扫一扫", "10000007", true, "", true, "online", "", "{\"canSearch\":\"false\"}", "nativeApp", "", "5.1.0.3", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "手机充值", "10000003", true, "流量充值", false, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "2.0.5.6", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "财富交易组件", "20001045", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20001045-sign/qfbt6g3vve.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.4.*\",\"host\":{\"enable\":true,\"online\":\"https://20001045.h5app.alipay.com\"}}", "H5App", "", "1.4.0", "https://os.alipayobjects.com/nebulamng/AP_20001045/qfbt6g3vve/");
            // Double spaces again appear in the free text. The launch url is an absolute address
            // carrying query parameters, and the record has no host or package; version 4.1.1 has
            // three parts.
            AllAppInfoDaoImpl.addEntity(sEntitys, "彩票", "10000011", true, "体彩 福彩 体育彩票 福利彩票  开奖结果 双色球 大乐透 福彩3D 排列三 排列3 七乐彩 七星彩 排列五 排列5 新快3 足球单场 足球竞猜 竞猜 足彩 竞彩 篮球 开奖号码", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"pullRefresh\":\"YES\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"url\":\"https://h5.m.taobao.com/app/lottery/www/global/index.html?id=cph5/lottery-alipay-home/home/index&cpBookId=ALCmain\"}}", "H5App", "", "4.1.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "通知栏", "20000774", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            // third_platform appears twice, inside launchParams and at the config's top level.
            // Each is a JSON string holding an object, written with triple-backslash quotes in
            // Java. Both copies are the same text, and changing one does not change the other. The
            // launch url embeds a redirect address percent-encoded once.
            AllAppInfoDaoImpl.addEntity(sEntitys, "滴滴出行", "20000778", true, "打车 滴滴打车 滴滴快车 打的 用车 代驾 出租车 专车 巴士 拼车 顺风车 搭车 叫车 出租 快车 租车 taxi", true, "online", "", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&auth_skip=false&scope=auth_base&redirect_uri=https%3A%2F%2Fcommon.diditaxi.com.cn%2Fgeneral%2FwebEntry%3Fsource%3Dalipay_wallet\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"showOptionMenu\":\"NO\",\"defaultTitle\":\"滴滴出行\",\"showProgress\":\"YES\",\"closeAfterPayFinish\":\"NO\",\"closeAfterPay\":\"NO\",\"ca\":\"NO\",\"backBehavior\":\"back\",\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\"},\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\"}", "H5App", "", "1.0.0.14", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "商圈", "60000026", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000026/0/1_0_0_36/_60000026_1_0_0_36.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"https://60000026.h5app.alipay.net\",\"test\":\"https://60000026.h5app.alipay.net\",\"online\":\"https://60000026.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.0.36", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000026/1_0_0_36/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "手艺人", "60000008", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000008/0/1_0_13/_60000008_1_0_13.amr", "{\"launchParams\": { \"url\": \"/www/index.html\", \"showOptionMenu\": \"NO\"}, \"host\": { \"enable\": true, \"dev\": \"http://60000008.h5app.alipay.net\", \"test\": \"http://60000008.h5app.test.alipay.net\", \"online\": \"https://60000008.h5app.alipay.com\" }}", "H5App", "", "1.0.13", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000008/1_0_13/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "国内机票React正向", "60000007", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000007/0/3_1_2_0/_60000007_3_1_2_0.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/build_offline/pages/order/index.html?ttid=12zfb0000098\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000098\"},\"host\":{\"dev\":\"http://60000007.h5app.waptest.taobao.com\",\"test\":\"http://60000007.h5app.waptest.taobao.com\",\"online\":\"https://60000007.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "3.1.2.0", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000007/3_1_2_0/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "专属优惠频道", "60000006", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000006/0/2_0_0_15/_60000006_2_0_0_15.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://60000006.h5app.alipay.net\",\"test\":\"http://60000006.h5app.alipay.net\",\"online\":\"https://60000006.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "2.0.0.15", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000006/2_0_0_15/");
            // url sits at the config's top level here, not inside launchParams, so a reader that
            // only looks in launchParams would not find it.
            AllAppInfoDaoImpl.addEntity(sEntitys, "急救包", "20000297", true, "", true, "online", "", "{\"url\":\"https://securityassistant.alipay.com/flow/safecenter.htm\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "数字证书", "20000298", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            // Spaces follow many colons and sit before the closing brace, which JSON ignores. The
            // launch url carries __webview_options__=pullRefresh%3DYES as an outer query
            // parameter. It percent-decodes once to pullRefresh=YES, an option carried in the
            // query rather than as a launchParams key.
            AllAppInfoDaoImpl.addEntity(sEntitys, "中小学", "60000012", true, "少年宫 教育缴费", true, "online", "", "{\"canSearch\": \"true\",\"launchParams\": {\"url\": \"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&scope=auth_userinfo&redirect_uri=https%3A%2F%2Fk12.alipay-eco.com%2Findex%2Fhome&__webview_options__=pullRefresh%3DYES\",\"showTitleBar\": \"YES\",\"showToolBar\": \"NO\",\"canPullDown\": \"YES\",\"showProgress\": \"YES\"} }", "H5App", "", "0.1.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "九游游戏", "20000197", true, "", true, "online", "", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"http://ba.ugame.uc.cn/?ch=AL_3\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "社交金融H5", "60000010", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000010/0/0_2_0_8/_60000010_0_2_0_8.amr", "{\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showDomain\":\"NO\",\"showToolBar\":\"NO\",\"showOptionMenu\":\"YES\",\"waitRender\":\"150\",\"showLoading\":\"NO\",\"canPullDown\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://60000010.h5app.alipay.net\",\"test\":\"http://60000010.h5app.test.alipay.net\",\"online\":\"https://60000010.h5app.alipay.com\"}}", "H5App", "", "0.2.0.8", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/60000010/0_2_0_8/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "H5公共资源", "20000196", true, "H5公共资源", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000196-sign/c3fqmaf1ek.amr", "{\"launchParams\":{\"url\":\"/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"2.1.*\",\"host\":{\"enable\":true,\"online\":\"https://20000196.h5app.alipay.com\"}}", "H5App", "", "2.1.0", "https://os.alipayobjects.com/nebulamng/AP_20000196/c3fqmaf1ek/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑惠玩", "60000015", true, "秒杀优惠 口碑惠玩 丽人 休闲娱乐 美容美发美甲 KTV 亲子早教 结婚摄影 足浴足疗 桑拿洗浴 网吧", true, "online", "", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"https://render.alipay.com/p/z/general-industry-activity/share.html?chInfo=ch_koubeifun__spmid_a13.b252\"}}", "H5App", "", "1.0.0.13", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "账单关联业务-h5", "60000016", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000016/0/1_0_0_13/_60000016_1_0_0_13.amr", "{\"launchParams\": {    \"url\": \"/www/index.html\",    \"showTitleBar\": \"YES\",    \"showToolBar\": \"NO\",    \"someKey\": \"someValue\"  },  \"host\": {    \"enable\": true,    \"dev\": \"https://60000016.h5app.dev.alipay.com\",    \"test\": \"https://60000016.h5app.test.alipay.com\",    \"online\": \"https://60000016.h5app.alipay.com\"  }}", "H5App", "", "1.0.0.13", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000016/1_0_0_13/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "生活缴费", "20000193", true, "水费 电费 气费 煤气费 燃气费 停水 代扣", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000193-sign/6udy20ce08.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\",\"showDomain\":\"NO\",\"backgroundColor\":\"16119289\",\"url\":\"/www/index.htm\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"9.13.*\",\"host\":{\"enable\":true,\"online\":\"https://20000193.h5app.alipay.com\"}}", "H5App", "", "9.13.0", "https://os.alipayobjects.com/nebulamng/AP_20000193/6udy20ce08/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的影响力", "60000013", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000013/0/1_0_0_51/_60000013_1_0_0_51.amr", "{   \"launchParams\": {     \"url\": \"/www/index.html\",     \"transparentTitle\": \"auto\",     \"showOptionMenu\": \"NO\"   },   \"host\": {     \"enable\": true,     \"dev\": \"http://60000013.h5app.alipay.net\",     \"test\": \"http://60000013.h5app.alipay.net\",     \"online\": \"https://60000013.h5app.alipay.com\"   } }", "H5App", "", "1.0.0.51", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000013/1_0_0_51/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑在线购买H5", "60000014", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000014/0/1_0_0_40/_60000014_1_0_0_40.amr", "{   \"launchParams\": {     \"url\": \"/www/trade.html\"  },   \"host\": {     \"enable\": true,     \"dev\": \"https://60000014.h5app.alipay.net\",     \"test\": \"https://60000014.h5app.alipay.net\",     \"online\": \"https://60000014.h5app.alipay.com\"   } }", "H5App", "", "1.0.0.40", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000014/1_0_0_40/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的快递-寄件平台", "60000146", false, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000146-sign/wcuhajrd8u.amr", "{\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\",\"launchParams\":{\"url\":\"https://sendex.alipay-eco.com/h5/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.0.*\",\"host\":{\"enable\":true,\"online\":\"\"}}", "H5App", "", "1.0.0", "https://os.alipayobjects.com/nebulamng/AP_60000146/wcuhajrd8u/");
            // scrollDistance is the bare number 20 here and the quoted string 1 on 20000160,
            // another key that arrives as both JSON types. backgroundColor is a quoted number
            // different from the one most records use.
            AllAppInfoDaoImpl.addEntity(sEntitys, "城市服务", "20000178", true, "天气 限行", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000178/0/2_0_0_66/_20000178_2_0_0_66.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"scrollDistance\":20,\"transparentTitle\":\"auto\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"waitRender\":300,\"prefetchLocation\":\"YES\",\"backgroundColor\":\"4080719\"},\"host\":{\"enable\":true,\"dev\":\"https://20000178.h5app.dev.alipay.com\",\"test\":\"https://20000178.h5app.test.alipay.com\",\"online\":\"https://20000178.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "2.0.0.66", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000178/2_0_0_66/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "大牌抢购", "60000039", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000039/0/1_0_0_8/_60000039_1_0_0_8.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"pullRefresh\":\"NO\",\"showOptionMenu\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://60000039.h5app.alipay.net\",\"test\":\"https://60000039.h5app.test.alipay.net\",\"online\":\"https://60000039.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.0.8", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000039/1_0_0_8/");
            // Version 1.0 has only two parts. The first flag is false while the second is true,
            // the reverse of many records. Nothing in this file reads either flag.
            AllAppInfoDaoImpl.addEntity(sEntitys, "来分期", "60000140", false, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"pullRefresh\":\"YES\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"url\":\"https://lfq.qufenqi.com/i/iou/29?fromAlipayIcon=1&channelFrom=square\"}}", "H5App", "", "1.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "校园头条", "60000047", false, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000047-sign/79cq89b3qe.amr", "{\"launchParams\":{\"backBehavior\":\"back\",\"waitRender\":300,\"titleBarColor\":2996213,\"bounceTopColor\":2996213,\"url\":\"/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"3.4.*\",\"host\":{\"enable\":true,\"online\":\"http://60000047.hybrid.alipay-eco.com\"}}", "H5App", "", "3.4.0", "https://os.alipayobjects.com/nebulamng/AP_60000047/79cq89b3qe/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "手势", "20000184", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "账户安全", "20000185", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "个人主页", "20000186", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "智能手环", "20000187", true, "手环、小米、手环支付", true, "online", "", "{\"canSysSearch\":\"true\",\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.3", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "支付结果页口碑推荐", "20000939", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000939/0/1_0_0_32/_20000939_1_0_0_32.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://payresult-recommonded.h5app.alipay.net\",\"test\":\"http://payresult-recommonded.h5app.alipay.net\",\"online\":\"https://payresult-recommonded.h5app.alipay.com\"}}", "H5App", "", "1.0.0.32", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000939/1_0_0_32/");
            // pre is present in the host object. As on 20000135, canDestroy appears both as a
            // launchParams key and encoded in the launch path. ttid is repeated in the query and
            // as a key.
            AllAppInfoDaoImpl.addEntity(sEntitys, "飞猪国内机票", "60000138", false, "机票 火车票 汽车票", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000138/0/1_2_1_3/_60000138_1_2_1_3.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"/build_offline/pages/search/index.html?ttid=12zfb0000098&__webview_options__=canDestroy%3DNO\",\"showTitleBar\":\"YES\",\"showToolBar\":\"YES\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000098\",\"backBehavior\":\"back\",\"canDestroy\":\"NO\"},\"host\":{\"dev\":\"http://60000138.h5app.waptest.taobao.com\",\"test\":\"http://60000138.h5app.waptest.taobao.com\", \"pre\":\"http://60000138.h5app.wapa.taobao.com\",\"online\":\"https://60000138.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "1.2.1.3", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000138/1_2_1_3/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "未来酒店", "60000040", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000040/0/1_1_13_12/_60000040_1_1_13_12.amr", "{\"launchParams\":{\"url\":\"/build_offline/pages/home/index.html?ttid=12zfb0000371&filterByPayment=6\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000371\",\"backBehavior\":\"back\"},\"host\":{\"dev\":\"https://60000040.h5app.waptest.taobao.com\",\"test\":\"https://60000040.h5app.waptest.taobao.com\",\"pre\":\"https://60000040.h5app.wapa.taobao.com\",\"online\":\"https://60000040.h5app.m.taobao.com\",\"enable\":true},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.1.13.12", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000040/1_1_13_12/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "保险服务", "20000936", true, "保险 财产 健康 蚂蚁保险 买保险 保障 保险理赔 理赔服务 保单 保单管理", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000936-sign/itrx87oanv.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"NO\",\"showOptionMenu\":\"NO\",\"backBehavior\":\"pop\",\"canPullDown\":\"NO\",\"backgroundColor\":16119289,\"waitRender\":300,\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"4.0.*\",\"host\":{\"enable\":true,\"online\":\"https://20000936.h5app.alipay.com\"}}", "H5App", "", "4.0.0", "https://os.alipayobjects.com/nebulamng/AP_20000936/itrx87oanv/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "电视红包", "20001028", true, "红包 收红包 抢红包 咻红包", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "2.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "支付设置", "20000024", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "记账本", "20000168", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.1.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "服务窗", "80000002", true, "卡券和旅行推荐服务窗列表", false, "online", "http://tfs.alipayobjects.com/L1/71/10001/80000002/1_0_1_7/1433918179736_80000002-1_0_1_7+TAR.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/www/pages/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":\"true\",\"dev\":\"http://80000002.h5app.alipay.net\",\"test\":\"http://80000002.h5app.test.alipay.net\",\"online\":\"https://80000002.h5app.alipay.com\"}}", "H5App", "80000002-1_0_1_7+TAR.amr", "1.0.1.7", "http://tfsu8.alipayobjects.com/L1/71/10001/h5/0/80000002/1_0_1_7/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "月度榜单", "60000029", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000029/0/1_0_0_35/_60000029_1_0_0_35.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://60000029.h5app.alipay.net\",\"test\":\"http://60000029.h5app.alipay.net\",\"online\":\"https://60000029.h5app.alipay.com\"}}", "H5App", "", "1.0.0.35", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000029/1_0_0_35/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "动态管理", "20000921", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "汽车票", "20000922", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000922/0/0_5_30_0/_20000922_0_5_30_0.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/build_offline/pages/search/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"backBehavior\":\"back\",\"ttid\":\"12zfb0000099\"},\"host\":{\"dev\":\"http://20000922.h5app.waptest.taobao.com\",\"test\":\"http://20000922.h5app.waptest.taobao.com\",\"online\":\"https://20000922.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "0.5.30.0", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000922/0_5_30_0/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑惠玩", "60000036", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000036/0/1_1_24/_60000036_1_1_24.amr", "{\"launchParams\":{\"url\":\"/www/sharelocal.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\", \"pullRefresh\":\"NO\",\"waitRender\":600,\"transparentTitle\":\"auto\",\"prefetchLocation\":\"YES\",\"backgroundColor\":\"16119289\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://60000036.dev.alipay.com\",\"test\":\"https://60000036.test.alipay.net\",\"online\":\"https://60000036.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.1.24", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000036/1_1_24/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "发票管家", "20000920", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000920/0/1_0_5_24/_20000920_1_0_5_24.amr", "{\"launchParams\":{\"url\":\"/www/index.htm?__webview_options__=ttb%3Dauto\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"defaultTitle\":\"发票管家\",\"canPullDown\":\"NO\",\"backgroundColor\":\"16119289\"},\"host\":{\"enable\":true,\"dev\":\"http://20000920.h5app.alipay.net\",\"test\":\"https://20000920.h5app.test.alipay.net\",\"online\":\"https://20000920.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.5.24", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000920/1_0_5_24/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "in定制印品", "60000033", false, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000033-sign/27jpu4la2u.amr", "{\"launchParams\":{\"backBehavior\":\"back\",\"waitRender\":300,\"titleBarColor\":2996213,\"bounceTopColor\":2996213,\"url\":\"/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{\\\"alipay\\\":{\\\"id\\\":\\\"YOUR_APP_ID\\\"}}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"3.0.*\",\"host\":{\"enable\":true,\"online\":\"http://60000033.hybrid.alipay.com\"}}", "H5App", "", "3.0.0", "https://os.alipayobjects.com/nebulamng/AP_60000033/27jpu4la2u/");
            // canSearch is the string false while canSysSearch is the string true, so the two
            // flags are set independently. nameForUserStage and defaultTitle carry the same text,
            // which differs from the record's display name.
            AllAppInfoDaoImpl.addEntity(sEntitys, "证件中心", "60000032", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000032/0/1_0_0_59/_60000032_1_0_0_59.amr", "{\"canSearch\":\"false\",\"canSysSearch\":\"true\",\"nameForUserStage\":\"证件夹\",\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"waitRender\":100,\"defaultTitle\":\"证件夹\",\"readTitle\":\"YES\",\"showToolBar\":\"NO\",\"showProgress\":\"NO\",\"prefetchLocation\":\"YES\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://60000032.h5app.alipay.net\",\"test\":\"http://60000032.h5app.test.alipay.net\",\"online\":\"https://60000032.h5app.alipay.com\"}}", "H5App", "", "1.0.0.59", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000032/1_0_0_59/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑达人", "60000031", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000031/0/1_0_0_5/_60000031_1_0_0_5.amr", "{ \"launchParams\": { \"url\": \"/www/index.html\", \"showOptionMenu\": \"YES\" }, \"host\": { \"enable\": true, \"dev\": \"https://60000031.h5app.alipay.net\", \"test\": \"https://60000031.h5app.alipay.net\", \"online\": \"https://60000031.h5app.alipay.com\" } }", "H5App", "", "1.0.0.5", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000031/1_0_0_5/");
            // The free text separates words with ASCII commas, unlike the spaces used by most
            // records and the full-width commas of 20000110. WealthHome, fastStage1 and
            // marketStage pass the same comma-separated text for this id as their own copies.
            AllAppInfoDaoImpl.addEntity(sEntitys, "余额宝", "20000032", true, "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "到位H5", "20000928", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20000928-sign/y9apr5yu8u.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"backBehavior\":\"pop\",\"canPullDown\":\"NO\",\"backgroundColor\":\"16119289\",\"url\":\"/www/my.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"2.24.*\",\"host\":{\"enable\":true,\"online\":\"https://20000928.h5app.alipay.com\"}}", "H5App", "", "2.24.0", "https://os.alipayobjects.com/nebulamng/AP_20000928/y9apr5yu8u/");
            // The redirect address's own query value is encoded twice: %252F decodes once to %2F
            // and a second time to a slash. The innermost path therefore keeps its separators
            // through the first round of decoding, which applies to the outer address.
            AllAppInfoDaoImpl.addEntity(sEntitys, "易积分", "20000925", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&auth_skip=false&scope=auth_base&redirect_uri=http%3A%2F%2Felife.e-buychina.com%2Fysh%2Fenter_pay%2Fali%3F_goTo%3D%252Fysh%252Fv5%252Findex\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "到位", "20000926", true, "摄影 健身 手绘 咨询 设计 代办 维修 美甲 宠物 配钥匙 占卜", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑卡券", "20000923", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000923/1_0_4_68/_20000923_1_0_4_68_TAR.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"http://koubei-vouchers.h5app.alipay.net\",\"test\":\"http://koubei-vouchers.h5app.alipay.net\",\"online\":\"https://koubei-vouchers.h5app.alipay.com\"}}", "H5App", "", "1.0.4.68", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000923/1_0_4_68/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "账户详情", "20000057", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "余额宝-h5", "60000126", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000126/0/1_3_19/_60000126_1_3_19.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/record-list.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"host\":{\"enable\":true,\"online\":\"https://60000126.h5app.alipay.com\"}}", "H5App", "", "1.3.19", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000126/1_3_19/");
            // First flag false, second true. publicStage registers this id with true for its own
            // first flag, so the flag values are set per record and do not carry over between
            // Entity and a stage.
            AllAppInfoDaoImpl.addEntity(sEntitys, "福员外", "60000120", false, "福利", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&scope=auth_userinfo&redirect_uri=https%3A%2F%2Fwelfareprod.alipay-eco.com%2Fwelfareprod%2Falipay%2Fauthorize%2Fredirect%2Froutine%3F_goTo%3D%2Fusr%2Faccount%2Findex\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.4", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "国际机票", "20000157", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000157/0/4_85_0_3/_20000157_4_85_0_3.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/build_offline/pages/index.html?ttid=12zfb0000098\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000098\"},\"host\":{\"dev\":\"http://20000157.h5app.waptest.taobao.com\",\"test\":\"http://20000157.h5app.waptest.taobao.com\",\"online\":\"https://20000157.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "4.85.0.3", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000157/4_85_0_3/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "关于", "10000110", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "趣图", "60000065", true, "", true, "online", "", "", "nativeApp", "", "1.6", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "美食美刻", "60000064", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000064/0/1_0_3/_60000064_1_0_3.amr", "{\"launchParams\":{\"url\":\"/www/index.html\"},\"host\":{\"enable\":true,\"dev\":\"https://60000064.time-promo.dev.alipay.com\",\"test\":\"https://60000064.time-promo.test.alipay.com\",\"online\":\"https://60000064.time-promo.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.3", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000064/1_0_3/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "定期理财", "20000165", true, "定期 招财宝 招财", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000165/0/2_1_27_2/_20000165_2_1_27_2.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"YES\",\"defaultTitle\":\"定期理财\",\"showOptionMenu\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://zhaocaibao.h5app.alipay.net\",\"test\":\"https://zhaocaibao.h5app.test.alipay.net\",\"online\":\"https://zhaocaibao.h5app.alipay.com\"}}", "H5App", "", "2.1.27.2", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000165/2_1_27_2/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的朋友", "20000166", true, "羊城通充值应用是支付宝钱包面向羊城通卡用户提供的网上便捷充值转账服务。用户充值转账成功后，需持实体卡片在羊城通线下服务网点的自动充值机具上触碰后将充值金额存入卡内。", false, "online", "", "{\"launchParams\":{\"url\":\"/www/index.html\",\"showTitlebar\":\"YES\",\"showToolBar\":\"NO\"}}", "nativeApp", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁微客", "20000735", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000735/0/1_3_27/_20000735_1_3_27.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/www/home.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"YES\",\"defaultTitle\":\"蚂蚁微客\",\"showOptionMenu\":\"NO\",\"canPullDown\":\"YES\",\"pullRefresh\":\"YES\",\"readTitle\":\"YES\",\"showProgress\":\"YES\",\"showTitleLoading\":\"YES\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"https://socialportal.h5app.alipay.net\",\"test\":\"https://socialportal.h5app.test.alipay.net\",\"online\":\"https://socialportal.h5app.alipay.com\"}}", "H5App", "", "1.3.27", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000735/1_3_27/");
            // The config carries nameForUserStage, redPointWidgetId and scrollDistance as quoted
            // strings. nameForUserStage equals the display name here, while PersonalCenter and
            // WealthHome register this id under a different name.
            AllAppInfoDaoImpl.addEntity(sEntitys, "会员特权", "20000160", true, "蚂蚁积分 积分 蚂蚁会员", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000160/0/2_0_0_43/_20000160_2_0_0_43.amr", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"nameForUserStage\":\"会员特权\",\"redPointWidgetId\":\"50000081\",\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"waitRender\":100,\"defaultTitle\":\"蚂蚁会员\",\"readTitle\":\"YES\",\"showToolBar\":\"NO\",\"showProgress\":\"NO\",\"prefetchLocation\":\"YES\",\"transparentTitle\":\"auto\",\"canPullDown\":\"NO\",\"scrollDistance\":\"1\"},\"host\":{\"enable\":true,\"dev\":\"http://20000160.h5app.alipay.net\",\"test\":\"http://20000160.h5app.test.alipay.net\",\"online\":\"https://20000160.h5app.alipay.com\"}}", "H5App", "", "2.0.0.43", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000160/2_0_0_43/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "理财小工具", "20000161", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            // host.enable is the bare boolean false here, where other host objects give true or
            // the string true. The side field names an .amr file at 1_0_2_4, while the version is
            // 1.0.2.12.
            AllAppInfoDaoImpl.addEntity(sEntitys, "羊城通充值", "20000162", true, "羊城通充值应用是支付宝钱包面向羊城通卡用户提供的网上便捷充值转账服务。用户充值转账成功后，需持实体卡片在羊城通线下服务网点的自动充值机具上触碰后将充值金额存入卡内。", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000162/0/1_0_2_12/_20000162_1_0_2_12.amr", "{\"canSearch\":\"false\",\"launchParams\":{\"url\":\"/www/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\"},\"host\":{\"enable\": false,\"dev\":\"https://20000162.h5app.alipay.com\",\"test\":\"https://20000162.h5app.test.alipay.net\",\"online\":\"https://20000162.h5app.alipay.com\"}}", "H5App", "20000162-1_0_2_4+TAR.amr", "1.0.2.12", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000162/1_0_2_12/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "天猫超市", "20000739", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://chaoshi.m.tmall.com/?_ig=zhifubao\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"backBehavior\":\"back\"}}", "H5App", "", "1.0.0.3", "");
            // An H5App with empty config, package and base address. WealthHome registers this id
            // with a launch string that targets another id, 20000067, passing its destination as a
            // percent-encoded url parameter.
            AllAppInfoDaoImpl.addEntity(sEntitys, "网商银行", "20000913", true, "", true, "online", "", "", "H5App", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "超市惠", "20000737", true, "", true, "online", "", "{\"canSearch\": \"true\",\"launchParams\":{\"url\":\"https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_APP_ID&auth_skip=false&scope=auth_base&redirect_uri=http%3A%2F%2Fchaoshihui.sweetmartmarketing.com%2FsupermarketCoupons%2FaliPubOAuth%2FauthLoginCsh.do&__webview_options__=showToolBar%3DNO%26showTitleBar%3DYES\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\"}}", "H5App", "", "1.0.0.0", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "真心10亿", "60000117", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000117/0/1_0_7/_60000117_1_0_7.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"transparentTitle\":\"auto\",\"showOptionMenu\":\"YES\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"https://60000117.h5app.dev.alipay.com\",\"test\":\"https://60000117.h5app.test.alipay.com\",\"online\":\"https://60000117.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.7", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000117/1_0_7/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "社交H5", "20000917", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000917/0/5_0_0_5/_20000917_5_0_0_5.amr", "{\"launchParams\":{\"url\":\"/www/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"waitRender\":\"150\",\"showLoading\":\"NO\",\"canPullDown\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000917.h5app.alipay.net\",\"test\":\"http://20000917.h5app.test.alipay.net\",\"online\":\"https://20000917.h5app.alipay.com\"}}", "H5App", "", "5.0.0.5", "https://zos.alipayobjects.com/mwalletmngappcenter/h5/0/20000917/5_0_0_5/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "定期", "60000119", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000119-sign/p9qjkl47ji.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"YES\",\"defaultTitle\":\"短期\",\"showOptionMenu\":\"NO\",\"pullRefresh\":\"NO\",\"canPullDown\":\"NO\",\"allowsBounceVertical\":\"NO\",\"url\":\"/www/product-details.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.2.*\",\"host\":{\"enable\":true,\"online\":\"https://60000119.h5app.alipay.com\"}}", "H5App", "", "1.2.0", "https://os.alipayobjects.com/nebulamng/AP_60000119/p9qjkl47ji/");
            // An H5App with no package, whose launch address is absolute. canSearch and
            // canSysSearch sit at the top level after launchParams. backgroundColor is a quoted
            // number and waitRender a bare 300.
            AllAppInfoDaoImpl.addEntity(sEntitys, "车主服务", "20000919", true, "车主 车主服务 加油 车险 违章 缴罚 代驾 洗车 保养 停车 汽车 4S店 报价 估值 技师", true, "online", "", "{\"launchParams\":{\"url\":\"https://mycar-vbizplatform.alipay-eco.com/vbizplatform/user/auth\",\"transparentTitle\":\"auto\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"canPullDown\":\"NO\",\"waitRender\":300,\"prefetchLocation\":\"YES\",\"backgroundColor\":\"4080719\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "口碑趣味榜", "60000118", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000118-sign/ie6pqyj292.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.1.*\",\"host\":{\"enable\":true,\"online\":\"https://60000118.h5app.alipay.com\"}}", "H5App", "", "1.1.0", "https://os.alipayobjects.com/nebulamng/AP_60000118/ie6pqyj292/");
            // Seven-digit id, shorter than most. As a string it matches only the exact text
            // 9000258, which marketStage registers and lists in capitalTransactions. This record
            // shares its display name with the nativeApp 20000263.
            AllAppInfoDaoImpl.addEntity(sEntitys, "AA收款", "9000258", true, "", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://ds.alipay.com/grouppayee/guide.htm\", \"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"showOptionMenu\":\"NO\",\"showProgress\":\"YES\"}}", "H5App", "", "1.0.0.2", "");
            // The base address here follows a different path layout from the other NebulaApp
            // records and embeds a longer version-like segment than the record's 1.2.0. Base
            // addresses therefore cannot be rebuilt from the version; they are stored as given.
            AllAppInfoDaoImpl.addEntity(sEntitys, "如来神涨", "20001008", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_20001008-sign/y9iq9awbof.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/choose-jobber.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.2.*\",\"host\":{\"enable\":true,\"online\":\"https://20001008.h5app.alipay.com\"}}", "H5App", "", "1.2.0", "https://os.alipayobjects.com/swiftcore/20001008/AP/1.2.1612161905/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "生活号", "20000909", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000909/0/1_0_6_15/_20000909_1_0_6_15.amr", "{\"launchParams\":{\"url\":\"/www/intro.html\",\"showOptionMenu\":\"NO\",\"showDomain\":\"NO\",\"defaultTitle\":\"\",\"backBehavior\":\"back\"},\"host\":{\"enable\":true,\"dev\":\"https://20000909.h5app.alipay.net\",\"test\":\"https://20000909.h5app.test.alipay.net\",\"online\":\"https://20000909.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.0.6.15", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000909/1_0_6_15/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "云市场", "20000522", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000522/0/1_2_18/_20000522_1_2_18.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/yun/pages/searchoffer/views/view.html?__alipay_wing_route__=yun/pages/searchoffer/view\",\"offlineH5SsoLoginFirst\": \"YES\",\"networkIndicator\":\"NO\",\"showTitleBar\":\"YES\",\"readTitle\": \"NO\",\"backBehavior\":\"back\",\"pullRefresh\": \"NO\",\"canPullDown\": \"NO\",\"showLoading\": \"NO\", \"closeAfterPayFinish\":\"NO\"},\"host\":{\"enable\": true,\"dev\": \"http://20000522.h5app.waptest.taobao.com\",\"test\": \"http://20000522.h5app.waptest.taobao.com\",\"online\": \"https://20000522.h5app.m.taobao.com\"}}", "H5App", "", "1.2.18", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000522/1_2_18/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "智能手表", "20000523", true, "", true, "online", "", "{\"canSysSearch\":\"true\",\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.2", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "飞猪旅行", "20000155", true, "", true, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000155/0/2_1_70_1/_20000155_2_1_70_1.amr", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"/build_offline/pages/home/index.html?ttid=12zfb0000099\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"ttid\":\"12zfb0000099\",\"backBehavior\":\"back\"},\"host\":{\"dev\":\"http://20000155.h5app.waptest.taobao.com\",\"test\":\"http://20000155.h5app.waptest.taobao.com\",\"online\":\"http://20000155.h5app.m.taobao.com\",\"enable\":true}}", "H5App", "", "2.1.70.1", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/20000155/2_1_70_1/");
            // Both addresses here use a path segment 1 where most records use 0, so that segment
            // also varies per record and is stored as given. The side field names an .amr file at
            // 3_0_0_2, against version 3.0.0.19.
            AllAppInfoDaoImpl.addEntity(sEntitys, "海外交通卡", "20000152", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000152/1/3_0_0_19/_20000152_3_0_0_19.amr", "{\"launchParams\":{\"url\":\"/www/prepaidcard/0.1.0/src/index.htm\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000152.h5app.alipay.net\",\"test\":\"http://20000152.h5app.test.alipay.net\",\"online\":\"https://20000152.h5app.alipay.com\"}}", "H5App", "20000152-3_0_0_2+TAR.amr", "3.0.0.19", "https://os.alipayobjects.com/mwalletmngappcenter/h5/1/20000152/3_0_0_19/");
            // _appId repeats the record's id inside launchParams; the two copies are separate
            // strings. allowsBounceVertical is YES, and the two bounce colours are a quoted number
            // each, which this file passes through without reading.
            AllAppInfoDaoImpl.addEntity(sEntitys, "游戏中心", "20000153", true, "Q币", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000153-sign/c0go4c93cu.amr", "{\"launchParams\":{\"allowsBounceVertical\":\"YES\",\"bounceBottomColor\":\"16119289\",\"bounceTopColor\":\"16777215\",\"canPullDown\":\"NO\",\"waitRender\":300,\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"_appId\":\"20000153\",\"url\":\"/www/index.htm\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"3.2.*\",\"host\":{\"enable\":true,\"online\":\"https://20000153.h5app.alipay.com\"}}", "H5App", "", "3.2.0", "https://os.alipayobjects.com/nebulamng/AP_20000153/c0go4c93cu/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "汇率换算", "20000150", true, "汇率 兑换 货币 美元 日元 人民币", true, "online", "https://os.alipayobjects.com/nebulamng/AP_20000150-sign/4yxucdmp1g.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"pullRefresh\":\"YES\",\"prefetchLocation\":\"YES\",\"showLoading\":\"YES\",\"backBehavior\":\"back\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"2.4.*\",\"host\":{\"enable\":true,\"online\":\"https://20000150.h5app.alipay.com\"}}", "H5App", "", "2.4.0", "https://os.alipayobjects.com/nebulamng/AP_20000150/4yxucdmp1g/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "朋友消息提醒", "20000722", true, "", true, "online", "", "{\"canSearch\":\"true\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "隐私", "20000723", true, "", true, "online", "", "{\"canSearch\":\"false\"}", "nativeApp", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "蚂蚁宝卡", "60000057", true, "联通 M计划 蚂蚁宝卡", true, "online", "", "{\"canSearch\":\"true\",\"launchParams\":{\"url\":\"https://render.alipay.com/p/z/mproject/index.html\",\"showOptionMenu\":\"NO\",\"transparentTitle\":\"auto\",\"canPullDown\":\"YES\",\"allowsBounceVertical”:”YES”,”showDomain\":\"NO\",\"defaultTitle\":\"\",\"showProgress\":\"YES\",\"waitRender\":\"350\",\"closeAfterPayFinish\":\"NO\"}}", "H5App", "", "1.2.89", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "通用", "20000724", true, "", true, "online", "", "", "nativeApp", "", "1.0.0.0", "");
            // An H5App with no package. marketStage registers this id with a launch string that
            // targets 20000067 and carries this record's launch address, percent-encoded, as its
            // url parameter.
            AllAppInfoDaoImpl.addEntity(sEntitys, "安全课堂", "20001010", true, "安全知识,安全教育,安全课堂,安全学堂", true, "online", "", "{\"canSearch\":\"true\",\"canSysSearch\":\"true\",\"launchParams\":{\"url\":\"https://render.alipay.com/p/f/safe-class/index.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\",\"showLoading\":\"NO\",\"readTitle\":\"NO\",\"showProgress\":\"YES\"}}", "H5App", "", "1.0.0.1", "");
            AllAppInfoDaoImpl.addEntity(sEntitys, "新春", "60000108", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000108/0/1_1_6/_60000108_1_1_6.amr", "{\"launchParams\":{\"url\":\"/www/index1210.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\", \"pullRefresh\":\"NO\",\"waitRender\":600,\"transparentTitle\":\"auto\",\"prefetchLocation\":\"YES\",\"backgroundColor\":\"16119289\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://60000108.dev.alipay.com\",\"test\":\"https://60000108.test.alipay.net\",\"online\":\"https://60000108.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.1.6", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000108/1_1_6/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "最懂你的口碑", "20000907", true, "", false, "online", "https://t.alipayobjects.com/L1/71/10001/20000907/1_0_0_15/_20000907-1_0_0_15+TAR.amr", "{\"launchParams\":{\"url\":\"/www/index.html\",\"pullRefresh\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://20000907.h5app.alipay.net\",\"test\":\"http://20000907.h5app.alipay.net\",\"online\":\"https://20000907.h5app.alipay.com\"}}", "H5App", "", "1.0.0.15", "https://tu8.alipayobjects.com/L1/71/10001/h5/0/20000907/1_0_0_15/");
            AllAppInfoDaoImpl.addEntity(sEntitys, "商城", "60000106", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/60000106/0/1_1_5/_60000106_1_1_5.amr", "{\"launchParams\":{\"url\":\"/www/index1210.html\",\"showTitleBar\":\"YES\",\"showToolBar\":\"NO\", \"pullRefresh\":\"NO\",\"waitRender\":600,\"transparentTitle\":\"auto\",\"prefetchLocation\":\"YES\",\"backgroundColor\":\"16119289\",\"prefetchLocation\":\"YES\"},\"host\":{\"enable\":true,\"dev\":\"http://60000106.dev.alipay.com\",\"test\":\"https://60000106.test.alipay.net\",\"online\":\"https://60000106.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "1.1.5", "https://os.alipayobjects.com/mwalletmngappcenter/h5/0/60000106/1_1_5/");
            // The addresses use segment 1 rather than 0, like 20000152, and canSearch sits at the
            // top level after host. showOptionMenu is NO, and backgroundColor is a quoted number.
            AllAppInfoDaoImpl.addEntity(sEntitys, "充值助手", "20000905", true, "", false, "online", "https://os.alipayobjects.com/mwalletmngappcenter/20000905/1/2_1_0_18/_20000905_2_1_0_18.amr", "{\"launchParams\":{\"url\":\"/app/index.html\",\"showLoading\":\"NO\",\"pullRefresh\":\"NO\",\"showDomain\":\"NO\",\"backgroundColor\":\"16119289\",\"showOptionMenu\":\"NO\"},\"host\":{\"enable\":true,\"dev\":\"http://20000905.h5app.alipay.net\",\"test\":\"https://20000905.h5app.test.alipay.net\",\"online\":\"https://20000905.h5app.alipay.com\"},\"canSearch\":\"true\",\"canSysSearch\":\"true\"}", "H5App", "", "2.1.0.18", "https://os.alipayobjects.com/mwalletmngappcenter/h5/1/20000905/2_1_0_18/");
            // Last record: ArrayList order ends here, so this id sits at index 200 as the 201st
            // entry.
            AllAppInfoDaoImpl.addEntity(sEntitys, "我的银行卡H5", "60000105", true, "", false, "online", "https://os.alipayobjects.com/nebulamng/AP_60000105-sign/bcxkjxddve.amr", "{\"launchParams\":{\"showTitleBar\":\"YES\",\"url\":\"/www/index.html\",\"sub_url\":\"[]\",\"third_platform\":\"{}\"},\"launchMode\":\"NebulaApp\",\"NebulaVersion\":\"1.1.*\",\"host\":{\"enable\":true,\"online\":\"https://60000105.h5app.alipay.com\"}}", "H5App", "", "1.1.0", "https://os.alipayobjects.com/nebulamng/AP_60000105/bcxkjxddve/");
        }

        /**
         * Instances carry no state, since all data is static. Calling new Entity() still forces
         * class initialization first, so the static block has filled sEntitys before this body
         * runs.
         */
        public Entity() {
            // Never runs; only keeps a reference to ClassVerifier.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * 个人中心
     */
    public static class PersonalCenter {

        /**
         * 应用 AppStageInfo 数据
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

        /**
         * 展台的展示 StageView 数据
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();


        static{
            /**
             * 个人中心
             * AppStageInfo 数据
             */
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000160", true, true, "蚂蚁会员", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000160/1_0_0/1480400009828_icon_S.png", "", "蚂蚁积分 积分 蚂蚁会员", "alipays://platformapi/startapp?appId=20000160&url=/www/index.htm", "", "", "personalcenter_20000160");
            // Every addAppStageInfo call passes the list, the id, two flags, the display name, a
            // string, an icon address, two text slots, a launch string, two more strings, and a
            // stage key. This is the only PersonalCenter entry with an empty icon, empty text and
            // an empty stage key. The other PersonalCenter entries use personalcenter_ followed by
            // the id.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000186", true, true, "个人主页", "", "", "", "", "alipays://platformapi/startapp?appId=20000186&amp;amp;actionType=profile&amp;amp;userId=**&amp;amp;loginId=**", "", "", "");
            // The stage key is the class name lowercased, then an underscore and the id:
            // PersonalCenter and 20001068 give personalcenter_20001068. Every keyed entry in the
            // other stage classes follows the same rule with its own class name. The launch string
            // names id 60000002 rather than 20001068, so the key and the launch target refer to
            // different records.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001068", true, true, "碳账户", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001068/1_0_0/1480399261865_icon_S.png", "", "", "alipays://platformapi/startapp?appId=60000002&bizScenario=asset", "", "", "personalcenter_20001068");
            // The launch path spells startApp with a capital A here, while neighbouring entries
            // use startapp. The strings are passed through as written, so any code that matches
            // them as text sees two spellings.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000085", true, true, "我的二维码", "", "https://zos.alipayobjects.com/mwalletmng/20000085/1_0_0/1480303229654_icon_S.png", "", "账户二维码", "alipays://platformapi/startApp?appId=20000085", "", "", "personalcenter_20000085");
            // marketStage also registers this id with its own icon and key. The two registrations
            // are independent, so changing the icon here leaves the market copy as it was.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000691", true, true, "我的客服", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000691/1_0_0/1480389369356_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000691&amp;url=/www/src/index.html?scene=app_personal#/paIndex", "", "", "personalcenter_20000691");
            // The launch string carries four query parameters after the id, and the stage key is
            // personalcenter_20000286. This id is the second entry in the fourth section below.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000286", true, true, "我的消息", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000286/1_0_0/1480493637988_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000286&target=remindMessageList&actionType=check_history&source=profile", "", "", "personalcenter_20000286");
            // Both text slots are filled here: a short text in the slot after the icon and a
            // longer one in the next. contactGroup and contactStage pass the same two texts for
            // this id as separate copies, each with its own icon and stage key.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000245/1_0_0/1480389240663_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "alipays://platformapi/startapp?appId=20000245", "", "", "personalcenter_20000245");
            // Last registration in this class. The launch string adds a source parameter set to
            // asset; 20001068's launch string carries the same value under the name bizScenario,
            // so the two parameters are spelled differently though both carry asset.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000014", true, true, "我的银行卡", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000014/1_0_0/1480344143325_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000014&source=asset", "", "", "personalcenter_20000014");
            /**
             * 个人中心
             * StageView 数据
             */
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section0", "个人中心子展台1", "PersonalCenter", "[\"20000186\"]", 1);
            // Section ordinals run 1 to 5 in declaration order. Across the five sections the
            // arrays hold 1 + 2 + 2 + 2 + 1 = 8 ids, matching the 8 registrations above, and each
            // id appears in exactly one section. An entry added above without being listed in some
            // array stays registered but belongs to no section.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section1", "个人中心子展台2", "PersonalCenter", "[\"20000014\",\"20001068\"]", 2);
            // Order inside an array is set independently of registration order: 20000160 was
            // registered first and 20000085 fourth, and here they are paired with 20000160 first.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section2", "个人中心子展台3", "PersonalCenter", "[\"20000160\",\"20000085\"]", 3);
            // Each array is a JSON string inside a Java literal, so every id's quotes are escaped.
            // An unescaped quote would end the literal early and stop the file compiling, rather
            // than fail at run time.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section3", "个人中心子展台4", "PersonalCenter", "[\"20000245\",\"20000286\"]", 4);
            // Final section, ordinal 5. It holds only 20000691, which was registered fifth above.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Sention5", "个人中心子展台5", "PersonalCenter", "[\"20000691\"]", 5);

        }

        /**
         * Unboxing Boolean.FALSE gives false, so the guarded line never executes. The constructor
         * has no effect beyond forcing class initialization on first use.
         */
        public PersonalCenter() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * 首页=》财富Tab
     */
    public static class WealthHome {

        /**
         * 应用 AppStageInfo 数据
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

        /**
         * 展台的展示 StageView 数据
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();


        static{
            /**
             * 财富首页
             * AppStageInfo 数据
             */
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000243", true, true, "总资产", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000243/1_0_0/1481601946625_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000243&sd=NO&so=NO", "", "", "wealthhome_20000243");
            // This icon file name ends in icon_L, while its neighbours use icon_S; the address is
            // passed through as given, and nothing here changes icon sizes. The launch path
            // capitalizes startApp, as in PersonalCenter's 20000085.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000118", true, true, "芝麻信用", "", "https://zos.alipayobjects.com/mwalletmng/20000118/1_0_0/1480144664739_icon_L.png", "", "", "alipays://platformapi/startApp?appId=20000118", "", "", "wealthhome_20000118");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000899", true, true, "网商贷", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000899/1_0_0/1481609152330_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000899", "", "", "wealthhome_20000899");
            // The launch string is empty here, while other WealthHome entries give one. The same
            // id is registered in PersonalCenter with another icon and the key
            // personalcenter_20000160. The stage key prefix is what keeps these two records
            // distinct while their ids match.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000160", true, true, "蚂蚁会员", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000160/1_0_0/1488200694993_icon_S.png", "", "蚂蚁积分 积分 蚂蚁会员", "", "", "", "wealthhome_20000160");
            // The free text matches the text Entity and marketStage carry for 10000009, double
            // spaces included. Each is a separate copy.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"10000009", true, true, "爱心捐赠", "", "https://zos.alipayobjects.com/mwalletmngappcenter/10000009/1_0_0/1481601172119_icon_S.png", "", "献爱心 做好事 蚂蚁公益 支付宝公益 公益捐赠 公益捐款 慈善捐款 慈善捐赠  资助 环保 儿童  老人 疾病救助", "alipays://platformapi/startapp?appId=10000009&amp;amp;st=YES&amp;amp;sb=NO&amp;amp;url=%2Fwww%2Fmy.htm", "", "", "wealthhome_10000009");
            // The display name passed here differs from Entity's name for 20000019. Entity also
            // uses that same name for 20000057, which userConfig registers under yet another name.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000019", true, true, "余额", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000019/1_0_0/1481601979135_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000019", "", "", "wealthhome_20000019");
            // The launch string targets id 20000067 and passes a percent-encoded address as its
            // url parameter: %3A%2F%2F decodes once to a colon and two slashes. The stage key
            // wealthhome_20000913 and the launch target therefore name different ids.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000913", true, true, "网商银行", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000913/1_0_0/1480922675465_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fds.alipay.com%2Ffd-io115x8r%2Findex.html", "", "", "wealthhome_20000913");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000142", true, true, "娱乐宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000142/1_0_0/1481601212051_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000142", "", "", "wealthhome_20000142");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000032", true, true, "余额宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000032/1_0_0/1481602010161_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "alipays://platformapi/startapp?appId=20000032&amp;sou", "", "", "wealthhome_20000032");
            // returnHome=NO rides in the launch query. fastStage1 registers the same id with a
            // launch string that also carries returnHome=NO, under a different scheme prefix.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000003", true, true, "账单", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000003/1_0_0/1481602047252_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000003&returnHome=NO", "", "", "wealthhome_20000003");
            // The url parameter %2Fwww%2Findex.html%3FbizScenario%3Dcfsy decodes once to
            // /www/index.html?bizScenario=cfsy, a path with its own query. Encoding its ? and =
            // keeps bizScenario inside the url value instead of making it an outer parameter.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000936", true, true, "保险服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000936/1_0_0/1479784017820_icon_S.png", "", "保险 财产 健康 蚂蚁保险 买保险 保障 保险理赔 理赔服务 保单 保单管理", "alipays://platformapi/startapp?appId=20000936&url=%2Fwww%2Findex.html%3FbizScenario%3Dcfsy", "", "", "wealthhome_20000936");
            // The launch string names this same id, 20001070. This registration is separate from
            // any for 20000811, despite the shared display name in Entity.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20001070", true, true, "蚂蚁聚宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001070/1_0_0/1480927103426_icon_S.png", "", "资产管理 资产配置", "alipays://platformapi/startapp?appId=20001070", "", "", "wealthhome_20001070");
            /**
             * 财富首页
             * StageView 数据
             */
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection1", "财富首页-子展台1", "WealthHome", "[\"20000003\",\"20000160\",\"20000243\",\"20000019\",\"20000032\"]", 1);
            // The three sections hold 5 + 5 + 2 = 12 ids, matching the 12 registrations above, and
            // each id appears in exactly one section. Array order is independent of registration
            // order: 20000003 was registered tenth but leads the first section.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection2", "财富首页-子展台2", "WealthHome", "[\"20001070\",\"20000118\",\"20000936\",\"20000899\",\"20000913\"]", 2);
            // Ordinals follow declaration order, 1 to 3. This last section pairs the two ids
            // registered fifth and eighth above.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "WealthSection3", "财富首页-子展台3", "WealthHome", "[\"10000009\",\"20000142\"]", 3);

        }

        /**
         * Same empty constructor pattern as PersonalCenter. Creating an instance only forces the
         * static block to run if it has not already.
         */
        public WealthHome() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * 群次频道配置"+"展台
     */
    public static class chatRoomGroup {

        /**
         * 应用 AppStageInfo 数据
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

        /**
         * 展台的展示 StageView 数据
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();


        static{
            /**
             * 群次频道配置"+"展台
             * AppStageInfo 数据
             */
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "chatroomgroup_60000065");
            // Every entry in this class leaves the launch string empty and is keyed chatroomgroup_
            // plus the id. The icon addresses mix http and https schemes and are stored as given.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.alipayobjects.com/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "chatroomgroup_20000780");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "chatroomgroup_20000226");
            // contactGroup registers this id with a different icon file. Each stage supplies its
            // own icon, so updating one leaves the other pointing at its old file. Among the stage
            // classes, the same-named 88886666 appears only in contactStage and marketStage.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000688", true, true, "红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000688/1_0_0/1486836731528_icon_S.png", "", "群展台，选择群红包进入群红包表单页", "", "", "", "chatroomgroup_20000688");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "chatroomgroup_20000228");
            // Six registrations here and six ids in the single view below, each once, but in a
            // different order. The view starts with 20000219, which is registered last, so the
            // view's order comes from its array, not from these calls.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "chatroomgroup_20000219");

            /**
             * 群次频道配置"+"展台
             * StageView 数据
             */
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "chatRoomA", "聊天室-第一屏", "chatRoomGroup", "[\"20000219\",\"20000780\",\"20000688\",\"20000226\",\"20000228\",\"60000065\"]", 1);
        }

        /**
         * No instance state; construction only guarantees the static block has run.
         */
        public chatRoomGroup() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * 聊天一级展台+
     */
    public static class contactGroup {

        /**
         * 应用 AppStageInfo 数据
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

        /**
         * 展台的展示 StageView 数据
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();


        static{
            /**
             * 聊天一级展台+
             * AppStageInfo 数据
             */
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "contactgroup_60000065");
            // Twelve registrations, all with empty launch strings and keyed contactgroup_ plus the
            // id. Several ids here also appear in chatRoomGroup with the same icon addresses, as
            // independent copies.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000263", true, true, "AA收款", "", "http://tfs.alipayobjects.com/L1/71/10001/20000263/1_0_0_0/1439541924877_icon_S.png", "", "", "", "", "", "contactgroup_20000263");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000260", true, true, "江湖救急", "", "http://tfs.alipayobjects.com/L1/71/10001/20000260/1_0_0_0/1439541891618_icon_S.png", "", "", "", "", "", "contactgroup_20000260");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.alipayobjects.com/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactgroup_20000780");
            // Among the stage classes, 20000800 is registered only here, and Entity's record for
            // it is an H5App with a package.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000800", true, true, "求赞助", "", "https://t.alipayobjects.com/L1/71/10001/20000800/1_0_0_0/1449469028687_icon_S.png", "", "", "", "", "", "contactgroup_20000800");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000259", true, true, "活动收款", "", "http://tfs.alipayobjects.com/L1/71/10001/20000259/1_0_0_0/1439541948973_icon_S.png", "", "", "", "", "", "contactgroup_20000259");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "contactgroup_20000226");
            // Entity gives 20000244 a config with mainType 0 and actionType lotpay. None of that
            // is passed here; only name, icon and text are given, so those config values are not
            // part of the stage record.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000244", true, true, "多人转账", "", "http://tfs.alipayobjects.com/L1/71/10001/20000244/1_0_0_0/1432050494189_icon_S.png", "", "群内多人快速转账的应用", "", "", "", "contactgroup_20000244");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "http://tfs.alipayobjects.com/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "", "", "", "contactgroup_20000245");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "contactgroup_20000228");
            // Same id as chatRoomGroup's entry but a different icon file, showing that each stage
            // keeps its own icon.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000688", true, true, "红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000688/1_0_0/1486836621805_icon_S.png", "", "群展台，选择群红包进入群红包表单页", "", "", "", "contactgroup_20000688");
            // The view below lists all 12 registered ids once each. It starts with 20000219 and
            // 20000780, as chatRoomGroup's view does, and then differs.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "contactgroup_20000219");

            /**
             * 聊天一级展台+
             * StageView 数据
             */
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "contactB", "群会话展台二级展台", "contactGroup", "[\"20000219\",\"20000780\",\"20000244\",\"20000688\",\"20000263\",\"20000226\",\"60000065\",\"20000228\",\"20000245\",\"20000259\",\"20000800\",\"20000260\"]", 1);

        }

        /**
         * Construction only guarantees the static lists are filled.
         */
        public contactGroup() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Eleven registrations keyed contactstage_ plus the id, and one view listing the same eleven
     * ids once each, in an order different from registration.
     */
    public static class contactStage {
        /**
         * Both lists are raw ArrayList instances assigned to generic fields. Java accepts that
         * with an unchecked warning, and code reading the fields still sees the declared element
         * types.
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList();
        public static List<StageViewEntity> stageViewEntities = new ArrayList();

        static {
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.assets.example/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "contactstage_60000065");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.assets.example/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactstage_20000780");
            // The launch string uses its own scheme prefix and targets 20000116, not 20000221,
            // with actionType and sourceId parameters. It is the only launch string in this class;
            // the rest are empty.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000221", true, true, "转账", "", "https://t.assets.example/L1/71/10001/20000221/1_0_0_0/1447386631736_icon_S.png", "", "普通1对1转账", "walletapp://platformapi/startapp?appId=20000116&actionType=toAccount&sourceId=contactStage", "", "", "contactstage_20000221");
            // contactGroup and chatRoomGroup use 20000688 for the same display name. The two ids
            // carry different Entity configs, with target personal here and group there.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "88886666", true, true, "红包", "", "https://zos.assets.example/mwalletmngappcenter/88886666/1_0_0/1486836470221_icon_S.png", "", "", "", "", "", "contactstage_88886666");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.assets.example/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "contactstage_20000226");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000752", true, true, "阅后即焚", "", "https://t.assets.example/L1/71/10001/20000752/1_0_0_0/1444362864799_icon_S.png", "", "", "", "", "", "contactstage_20000752");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "http://tfs.assets.example/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "", "", "", "contactstage_20000245");
            // Among the stage classes, 20000227 is registered only here; its free text is the same
            // as in Entity's record.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000227", true, true, "卡券", "", "http://tfs.assets.example/L1/71/10001/20000227/1_0_0_0/1432041484986_icon_S.png", "", "唤起卡券列表，赠送卡券的应用", "", "", "", "contactstage_20000227");
            // 20000674 shares its display name with Entity's 20000123; here the free text is what
            // sets it apart.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000674", true, true, "收款", "", "http://tfs.assets.example/L1/71/10001/20000674/1_0_0_0/1432041154756_icon_S.png", "", "普通1对1收款", "", "", "", "contactstage_20000674");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.assets.example/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "contactstage_20000228");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "contactstage_20000219");
            // Integer.valueOf(1) boxes the ordinal by hand, while other classes write the literal
            // 1. Whichever parameter type addStageView declares, the value received is 1, and
            // Java's boxing of 1 returns the same cached Integer. Eleven ids, matching the eleven
            // registrations.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "contactA", "联系人-第一屏", "contactStage", "[\"20000219\",\"20000780\",\"20000221\",\"88886666\",\"20000674\",\"20000226\",\"20000752\",\"20000228\",\"20000245\",\"20000227\",\"60000065\"]", Integer.valueOf(1));
        }

        /**
         * No instance state; construction only forces initialization.
         */
        public contactStage() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Unlike the keyed stage classes, every entry here leaves the stage key empty. Instead, in the
     * slot before it, each passes a JSON string with appId, name and on. The flags vary per entry
     * rather than being true, true throughout.
     */
    public static class fastStage1 {
        public static List<AppStageInfo> appStageInfos = new ArrayList();
        public static List<StageViewEntity> stageViewEntities = new ArrayList();

        static {
            // on is the JSON number 0 here and 1 on other entries; it is a number, not a string,
            // unlike the YES or NO text in Entity configs. This entry supplies neither an icon nor
            // any text.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000077", false, false, "娱乐宝", "", "", "", "", "", "", "{\"appId\":\"20000077\",\"name\":\"娱乐宝\",\"on\":0}", "");
            // appId inside the JSON holds two ids separated by a comma, as one string rather than
            // an array, so a reader must split on commas to get 20000165 and 20000059. The
            // registration id is only the first of them.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000165", false, false, "定期理财", "", "http://tfs.assets.example/L1/71/10001/20000165/2_0_5_14/1440476473012_icon_S.png", "", "定期 招财宝 招财", "", "", "{\"appId\":\"20000165,20000059\",\"name\":\"招财宝\",\"on\":0}", "");
            // The JSON's appId lists three ids, the last with a leading zero, 09999988, which
            // keeps its zero only because it stays text. Its name field differs from this entry's
            // display name.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000166", false, false, "我的朋友", "", "", "羊城通，便捷出行，充！充！充！", "羊城通充值应用是电子钱包面向羊城通卡用户提供的网上便捷充值转账服务。用户充值转账成功后，需持实体卡片在羊城通线下服务网点的自动充值机具上触碰后将充值金额存入卡内。", "", "", "{\"appId\":\"20000166,20000167,09999988\",\"name\":\"转账和我的朋友\",\"on\":0}", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000118", true, true, "芝麻信用", "", "https://t.assets.example/L1/71/10001/20000118/1_0_0_1/1444361911710_icon_S.png", "", "信用评分 芝麻分", "", "", "{\"appId\":\"20000118\",\"name\":\"芝麻信用\",\"on\":1}", "");
            // Flags here are true then false; 10000007 and 20000003 also pass true, false, while
            // 20000118 passes true, true. on is 1 here.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000168", true, false, "记账本", "", "https://t.assets.example/L1/71/10001/20000168/1_1_0_1/1443520335170_icon_S.png", "", "", "", "", "{\"appId\":\"20000168\",\"name\":\"记账本\",\"on\":1}", "");
            // The registered id, 80000002, does not appear in its own JSON appId list, which names
            // seven other ids. The registration id and the JSON list are independent values.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "80000002", false, false, "服务窗", "", "", "", "卡券和旅行推荐服务窗列表", "", "", "{\"appId\":\"20000042,20000047,20000048,20000114,20000133,20000079,20000101\",\"name\":\"服务窗\",\"on\":0}", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000032", true, true, "余额宝", "", "https://t.assets.example/L1/71/10001/20000032/1_0_0_2/1443513844515_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "", "", "{\"appId\":\"20000032\",\"name\":\"余额宝\",\"on\":1}", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000811", true, true, "蚂蚁聚宝", "", "https://t.assets.example/L1/71/10001/20000811/1_0_2_5/1443537335901_icon_S.png", "最棒的理财工具", "投资 理财 财富", "", "", "{\"appId\":\"20000811\",\"name\":\"蚂蚁聚宝\",\"on\":1}", "");
            // on is 0 here although the first flag is true; in the other entries of this class, on
            // and the first flag agree. This file does not tie the two together.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000007", true, false, "扫一扫", "", "", "", "", "", "", "{\"appId\":\"10000007\",\"name\":\"扫一扫\",\"on\":0}", "");
            // appId lists six ids, starting with the registration id 20000003. The launch string
            // carries returnHome=NO under its own scheme prefix.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000003", true, false, "账单", "", "https://t.assets.example/L1/71/10001/20000003/1_0_0_2/1448155498831_icon_S.png", "", "", "walletapp://platformapi/startapp?appId=20000003&returnHome=NO", "", "{\"appId\":\"20000003,20000076,20000091,20000090,20000092,20000093\",\"name\":\"账单\",\"on\":1}", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000004", true, true, "财富Tab", "", "https://t.assets.example/L1/71/10001/20000004/1_0_0_1/1448155256500_icon_S.png", "", "", "", "", "{\"appId\":\"20000004\",\"name\":\"财富\",\"on\":1}", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000014", false, false, "我的银行卡", "", "", "", "", "", "", "{\"appId\":\"20000014\",\"name\":\"银行卡\",\"on\":0}", "");
            // The view's code is fastStage2 while its owner string is fastStage1, so code and
            // owner need not share a name. Its array holds 12 ids, matching the 12 registrations,
            // each once.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "fastStage2", "安全便捷二级展台", "fastStage1", "[\"20000165\",\"20000077\",\"20000003\",\"10000007\",\"20000014\",\"80000002\",\"20000168\",\"20000166\",\"20000032\",\"20000004\",\"20000811\",\"20000118\"]", Integer.valueOf(1));
        }

        /**
         * Construction only forces the static block to run.
         */
        public fastStage1() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Largest keyed stage: 67 registrations and eight views. Unlike PersonalCenter and WealthHome,
     * an id may appear in several views here, so the view arrays do not split the registrations
     * into disjoint groups.
     */
    public static class marketStage {

        /**
         * Filled by the static block below in call order; after initialization it holds 67
         * entries, with 60000071 at index 0.
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();

        /**
         * Holds the eight StageViewEntity records after initialization, in ordinal order 1 to 8.
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();

        static {

        // Keys here are marketstage_ plus the id. Launch strings are mostly empty; where set, as
        // for 20000859 and 20000926, they carry a full launch address.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000071", true, true, "天天有料", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000071/1_0_0_42/1482304501389_icon_S.png", "", "内容 有料号 支付宝生活号 资讯阅读 热门新闻 娱乐新闻 科技新闻 体育新闻短视频 小视频 支付宝天天有料 支付宝有料 热点 头条 文章 谈资 财经新闻 时尚新闻 生活资讯", "", "", "", "marketstage_60000071");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000131", true, true, "淘票票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000131_1470313379336_icon_S.png", "", "电影票 电影院", "", "", "", "marketstage_20000131");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000178", true, true, "城市服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000178_1470313381200_icon_S.png", "", "天气 限行", "", "", "", "marketstage_20000178");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000841", true, true, "未来蚁来", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000841_1470313382729_icon_S.png", "", "", "", "", "", "marketstage_20000841");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000077", true, true, "优酷", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000077/5_13/1482998313261_icon_S.png", "", "优酷 优酷视频 优酷会员", "", "", "", "marketstage_60000077");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000987", true, true, "充值中心", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000987/1_0_1_17/1473413045278_icon_S.png", "", "手机充值 手机 话费 充话费 充流量 停机 欠费 流量 缴话费 交话费 流量包 闪充包 4G流量 流量费", "", "", "", "marketstage_20000987");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000988", true, true, "阿里体育", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000988_1470313383423_icon_S.png", "", "", "", "", "", "marketstage_20000988");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000132", true, true, "亲密付", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000132_1470313379433_icon_S.png", "", "", "", "", "", "marketstage_20000132");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000033", true, true, "话费卡转让", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000033_1470313378180_icon_S.png", "", "", "", "", "", "marketstage_10000033");
        // This icon address ends in icon_L, while most market entries use icon_S; the size marker
        // is part of the stored text, and nothing here converts it. Entity's record for 60000140
        // passes false as its first flag, while this registration passes true.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000140", true, true, "来分期", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000140/1_0/1489650572258_icon_L.png", "", "", "", "", "", "marketstage_60000140");
        // Both text slots are filled: a short phrase after the icon, and Entity's long sentence as
        // the free text, copied verbatim.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000088", true, true, "城市一卡通", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000088_1470313378722_icon_S.png", "城市一卡通，出行更轻松", "城市一卡通产品是支付宝“未来公交”的一部分，向用户提供城市发行的实体公交卡便捷充值，以及手机公交卡的发卡、充值和消费服务，方便百姓出行。首期产品向用户开放台州、青岛、厦门、南昌、宁波、绍兴、嘉兴7个城市发行的公交卡充值服务，更多支持城市和更多功能敬请期待。", "", "", "", "marketstage_20000088");
        // The display name differs from Entity's record for 20000123, though the free text is the
        // same. Stage name and catalogue name are separate copies.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000123", true, true, "收钱", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000123/1_0_0/1488877342024_icon_S.png", "", "收款 收钱", "", "", "", "marketstage_20000123");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000002", true, true, "蚂蚁森林", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000002/1_0_0/1472020018555_icon_S.png", "", "蚂蚁森林", "", "", "", "marketstage_60000002");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000754", true, true, "我的快递", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000754_1470313382349_icon_S.png", "", "", "", "", "", "marketstage_20000754");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000040", true, true, "未来酒店", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000040/1_0_0/1478744904995_icon_S.png", "", "", "", "", "", "marketstage_60000040");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000103", true, true, "奖励金", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000103/1_0_1_75/1487928468453_icon_S.png", "", "支付返现 奖励金发放中", "", "", "", "marketstage_60000103");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000936", true, true, "保险服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000936_1470313383330_icon_S.png", "", "保险 财产 健康 蚂蚁保险 买保险 保障 保险理赔 理赔服务 保单 保单管理", "", "", "", "marketstage_20000936");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000895", true, true, "境外流量包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000895_1470313382935_icon_S.png", "", "", "", "", "", "marketstage_20000895");
        // The launch string targets 20000943, a different id, with path and bizType parameters.
        // This entry's key and its launch target therefore refer to different Entity records.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000859", true, true, "校园生活", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000859_1470313382824_icon_S.png", "", "大学 高校 校园一卡通 学生 校园", "alipays://platformapi/startapp?appId=20000943&path=homepage&bizType=college", "", "", "marketstage_20000859");
        // startApp is capitalized in this launch path, as in 20000101's below, while 20000926's
        // uses startapp; the strings are stored as written.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001028", true, true, "电视红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001028/1_0_0_0/1476681956124_icon_S.png", "", "红包 收红包 抢红包 咻红包", "alipays://platformapi/startApp?appId=20001028", "", "", "marketstage_20001028");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000000", true, true, "天猫", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000000_1470313378445_icon_S.png", "", "", "", "", "", "marketstage_20000000");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000168", true, true, "记账本", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000168_1470313381078_icon_S.png", "", "", "", "", "", "marketstage_20000168");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000078", true, true, "上银汇款", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000078_1470313378629_icon_S.png", "", "", "", "", "", "marketstage_20000078");
        // The display name here differs from Entity's name for 20000690; this registration carries
        // its own copy.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000690", true, true, "红包快手", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000690/1_0_0/1482833667708_icon_S.png", "", "", "", "", "", "marketstage_20000690");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000920", true, true, "发票管家", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000920_1470313383031_icon_S.png", "", "", "", "", "", "marketstage_20000920");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000134", true, true, "股票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000134_1470313379526_icon_S.png", "", "炒股 证券 券商 行情 涨跌 市值 交易所 美股 港股 沪深/支持A股 H股 美股行情查询", "", "", "", "marketstage_20000134");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000135", true, true, "机票火车票", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000135_1470313379674_icon_S.png", "", "机票", "", "", "", "marketstage_20000135");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000691", true, true, "我的客服", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000691_1470313382062_icon_S.png", "", "", "", "", "", "marketstage_20000691");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000032", true, true, "余额宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000032_1470313378537_icon_S.png", "", "天弘,天弘基金,赚钱,省钱,货币基金,活期,理财,收益", "", "", "", "marketstage_20000032");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000925", true, true, "易积分", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000925_1470313383133_icon_S.png", "", "", "", "", "", "marketstage_20000925");
        // The launch string passes entryType=1 and showMode=list as extra query parameters for
        // this same id.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000926", true, true, "到位", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000926/1_0_0/1487585820524_icon_S.png", "", "摄影 健身 手绘 咨询 设计 代办 维修 美甲 宠物 配钥匙 占卜", "alipays://platformapi/startapp?appId=20000926&entryType=1&showMode=list", "", "", "marketstage_20000926");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000205", true, true, "亲情圈", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000205_1470313381729_icon_S.png", "", "", "", "", "", "marketstage_20000205");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "09999988", true, true, "转账", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/09999988_1470313377683_icon_S.png", "到账快，0服务费！", "", "", "", "", "marketstage_09999988");
        // First flag false, second true. 10000003 also passes false, true, and every other market
        // entry passes true, true.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000781", false, true, "加油服务", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000781_1470313382536_icon_S.png", "", "油卡 油卡充值", "", "", "", "marketstage_20000781");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000009", true, true, "爱心捐赠", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000009_1470313377993_icon_S.png", "", "献爱心 做好事 蚂蚁公益 支付宝公益 公益捐赠 公益捐款 慈善捐款 慈善捐赠  资助 环保 儿童  老人 疾病救助", "", "", "", "marketstage_10000009");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000967", true, true, "爱彼迎", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000967/1_0_0/1474425064012_icon_S.png", "", "airbnb 爱彼迎", "", "", "", "marketstage_20000967");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000869", true, true, "运动", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000869/1_0_0/1478587003626_icon_S.png", "", "行走捐 支付宝运动 捐步 走路 行走 步行 跑步 公益捐步 健身 体育 健康", "", "", "", "marketstage_20000869");
        // Second of the two entries with a false first flag. It fills the short-text slot, repeats
        // Entity's free text, and its id is listed in both homeStage and livingConvenience.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "10000003", false, true, "手机充值", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/10000003_1470313377863_icon_S.png", "话费随时充，9.8折起。", "流量充值", "", "", "", "marketstage_10000003");
        // Both the short text and the launch string are set here; the launch string targets this
        // same id with a capitalized startApp.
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
        // Seven-digit id, stored as text like the rest. Its key, marketstage_9000258, follows the
        // same rule, with no padding to eight digits.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "9000258", true, true, "AA收款", "", "https://zos.alipayobjects.com/mwalletmngappcenter/9000258/1_0_0/1470318471405_icon_S.png", "", "", "", "", "", "marketstage_9000258");
        // Here prose sits in the slot where other entries put a launch string, and both text slots
        // before it are empty. That slot can therefore hold plain text, so code reading it cannot
        // assume an address.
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
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2014021200003129", true, true, "教育缴费", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/2014021200003129_1470313383636_icon_S.png", "", "", "", "", "", "marketstage_2014021200003129");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000057", true, true, "蚂蚁宝卡", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000057/1_0_0/1479385118383_icon_S.png", "", "联通 M计划 蚂蚁宝卡", "", "", "", "marketstage_60000057");
        // The launch string is three levels deep: an outer address whose scheme parameter holds a
        // launch string, whose url parameter holds an address, whose redirect_uri holds another.
        // Each level encodes % once more, so %25253A decodes to %253A, then %3A, then a colon
        // after three passes.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000012", true, true, "中小学", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000012/0_1_0/1475120591359_icon_S.png", "", "少年宫 教育缴费", "https://ds.alipay.com/?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D20000067%26url%3Dhttps%253A%252F%252Fopenauth.alipay.com%252Foauth2%252FpublicAppAuthorize.htm%253Fapp_id%253DYOUR_APP_ID%2526scope%253Dauth_userinfo%2526redirect_uri%253Dhttps%25253A%25252F%25252Fk12.alipay-eco.com%25252Findex%25252Fhome%2526__webview_options__%253DpullRefresh%25253DYES", "", "", "marketstage_60000012");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001010", true, true, "安全课堂", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001010/1_0_0_1/1478704275833_icon_S.png", "", "安全知识,安全教育,安全课堂,安全学堂", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Ff%2Fsafe-class%2Findex.html", "", "", "marketstage_20001010");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000197", true, true, "九游游戏", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000197_1470313381535_icon_S.png", "国内最大的手游爱好者交流平台", "", "", "", "", "marketstage_20000197");
        // The launch string uses a scheme other than the platform's own, matching Entity's
        // independantApp record for this id. It is one of two market entries whose launch string
        // does not use the platform scheme; the other is 60000012's web address.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2013082800000932", true, true, "淘宝", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/2013082800000932_1470313383534_icon_S.png", "随时随地乐享购物", "淘宝官方客户端", "taobao://m.taobao.com/index.htm", "", "", "marketstage_2013082800000932");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000015", true, true, "口碑惠玩", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000015/1_0_0_1/1476359662184_icon_S.png", "", "秒杀优惠 口碑惠玩 丽人 休闲娱乐 美容美发美甲 KTV 亲子早教 结婚摄影 足浴足疗 桑拿洗浴 网吧", "", "", "", "marketstage_60000015");
        // Last registration. The views below reference ids from this list, several of them in more
        // than one view.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000193", true, true, "生活缴费", "", "https://zos.alipayobjects.com/mwalletmngappcenter/marketStage/ANDROID/20000193_1470313381431_icon_S.png", "", "水费 电费 气费 煤气费 燃气费 停水 代扣", "", "", "", "marketstage_20000193");

            // homeStage holds eight ids with ordinal 1. 20000178 appears here and again in
            // recommend and livingConvenience, so one registration can feed several views.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "homeStage", "我的应用", "marketStage","[\"09999988\",\"09999999\",\"20000987\",\"20000032\",\"20000131\",\"20000778\",\"20000178\",\"10000003\"]",1);

            // recommend, ordinal 2, lists seven ids, all registered above. 20000118 here also
            // appears in financialManagement.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "recommend", "为你推荐", "marketStage","[\"20000193\",\"20000135\",\"60000002\",\"20000178\",\"20000754\",\"20000118\",\"60000057\"]",2);

            // livingConvenience, ordinal 3, is the longest view, with 20 ids. It includes 20000781
            // and 10000003, the two entries with a false first flag.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "livingConvenience", "便民生活", "marketStage","[\"10000003\",\"20000987\",\"09999999\",\"20000193\",\"20000178\",\"20000101\",\"20000926\",\"20000691\",\"20000754\",\"60000015\",\"20000168\",\"20000781\",\"20000162\",\"20000088\",\"20000920\",\"60000057\",\"20000895\",\"20000919\",\"60000071\",\"20000735\"]",3);

            // capitalTransactions, ordinal 4, lists eight ids, among them 9000258 and 88886666.
            // 09999988 appears both here and in homeStage.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "capitalTransactions", "资金往来", "marketStage","[\"09999988\",\"88886666\",\"20000205\",\"20000123\",\"9000258\",\"20000132\",\"20000078\",\"10000033\"]",4);

            // shoppingEntertainment, ordinal 5, lists six ids, and none of them appears in any
            // other market view.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "shoppingEntertainment", "购物娱乐", "marketStage","[\"20000153\",\"20001028\",\"20000107\",\"10000011\",\"20000841\",\"60000103\"]",5);

            // financialManagement, ordinal 6, lists seven ids. 20000032 also appears in homeStage
            // and 20000118 in recommend.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "financialManagement", "财富管理", "marketStage","[\"20000032\",\"20000118\",\"20000811\",\"20000134\",\"20000936\",\"20000150\",\"20000161\"]",6);

            // educationWelfare, ordinal 7, lists seven ids. Among them are 60000002, also in
            // recommend, and 60000012, whose launch string is the three-level encoded address.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "educationWelfare", "教育公益", "marketStage","[\"20000859\",\"2014021200003129\",\"10000009\",\"60000002\",\"20001010\",\"60000012\",\"20000869\"]",7);

            // othersStage, ordinal 8, lists 19 ids, including 2013082800000932 with its
            // non-platform scheme. 20000131, 20000778 and 20000135 also appear in earlier views.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "othersStage", "第三方提供服务", "marketStage","[\"20000131\",\"20000778\",\"20000120\",\"20000000\",\"2013082800000932\",\"20000739\",\"20000135\",\"20000155\",\"60000040\",\"20000967\",\"20000737\",\"20000988\",\"20000690\",\"20000522\",\"11000002\",\"20000925\",\"20000197\",\"60000077\",\"60000140\"]",8);



        }

        /**
         * Instances hold no data; the lists are static.
         */
        public marketStage() {
            // Class-verification stub; the branch never runs.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

    }

    /**
     * 84 registrations and one view of 84 ids. Entries pass empty stage keys and mostly leave the
     * icon and text slots empty, so this class supplies little beyond id, flags and name.
     */
    public static class publicStage {

        /**
         * After initialization, holds the 84 entries in call order, starting with 60000070.
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
        /**
         * Holds a single StageViewEntity, with ordinal 1.
         */
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();

        static {
            // Most entries here pass false then true for the flags. Twelve pass true, true, for
            // example 20000987 and 20000243. Entity's record for 60000070 likewise passes false as
            // its first flag.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000070", false, true, "地铁购票", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000989", false, true, "H5在线买单", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000146", false, true, "我的快递-寄件平台", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000796", false, true, "地铁票购票", "", "https://t.cdn-assets.example/L1/71/10001/20000796/1_0_0_83/1450257689775_icon_S.png", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000130", false, true, "快的打车", "", "https://t.cdn-assets.example/L1/71/10001/20000130/2_1_1_3/1443517148303_icon_S.png", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000076", false, true, "VIP预约服务", "", "", "VIP专属服务", "钻石 会员 预约 服务", "", "", "", "");
            // Entries with true, true, like this one, are interleaved with false, true ones; the
            // list order follows the call sequence, not the flags.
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
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "2013062600000474", false, true, "校园一卡通", "", "https://t.cdn-assets.example/L1/71/10001/2013062600000474/1_3_3_1509291645/1443521617433_icon_S.png", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000126", false, true, "余额宝-h5", "", "", "", "", "", "", "", "");
            // One of the few entries here with both the short text and the free text set; the free
            // text is the single word Entity gives 60000120. Entity's first flag for this id is
            // false, while this registration passes true.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000120", true, true, "福员外", "", "https://zos.cdn-assets.example/mwalletmngappcenter/60000120/1_2/1487130442339_icon_S.png", "互联网福利管家", "福利", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000827", false, true, "云客服", "", "https://t.cdn-assets.example/L1/71/10001/20000827/1_0_0_0/1448865091716_icon_S.png", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000965", false, true, "小店账单", "", "", "", "小店 账单 小店账单", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000826", false, true, "校园蚁客", "", "https://t.cdn-assets.example/L1/71/10001/20000826/1_0_0_26/1453788169070_icon_S.png", "", "", "", "", "", "");
            // Both text slots repeat the display name here, as for 20000196, so name, short text
            // and free text carry the same words.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000202", false, true, "H5运营活动资源包", "", "https://t.cdn-assets.example/L1/71/10001/20000202/1_0_10_25/1448350402420_icon_L.png", "H5运营活动资源包", "H5运营活动资源包", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000157", false, true, "国际机票", "", "http://img.static-cdn.example/tps/i2/T1CeYDXkdcXXX1dP6j-57-5S.png", "", "", "", "", "", "");
            // The free text here differs from Entity's and marketStage's text for 20000869. Each
            // copy is independent, and edits to one do not reach the others.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000869", true, true, "运动", "", "https://zos.cdn-assets.example/mwalletmngappcenter/20000869/2_0_0_14/1475131614094_icon_S.png", "", "行走捐 钱包运动 捐步 走路 行走 步行 跑步 公益捐步 健身 体育 健康", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000098", false, true, "电子公交卡", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000110", false, true, "保险服务", "", "http://tfs.cdn-assets.example/L1/71/10001/20000110/1_0_0_0/1436276160523_icon_S.png", "", "保险，保单，平安，人保，人寿，新华，太平，众安，安邦，泰康，阳光，友邦，财产，健康，旅行，理财，车险/投保", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001045", false, true, "财富交易组件", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000064", false, true, "美食美刻", "", "", "", "", "", "", "", "");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000165", false, true, "定期理财", "", "http://tfs.cdn-assets.example/L1/71/10001/20000165/2_0_5_14/1440476473012_icon_S.png", "", "定期 招财宝 招财", "", "", "", "");
            // Registered with the display name Entity uses for 20000160, while PersonalCenter and
            // WealthHome use another. Which name a caller sees depends on which stage class it
            // reads.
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
            // The array holds 84 ids, the same count as the addAppStageInfo calls above. It starts
            // with 20000202, which is registered 44th, so array order is independent of call order
            // here too.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "publicStage1", "公共展台－第一展台", "publicStage", "[\"20000202\",\"20000143\",\"20000142\",\"80000002\",\"20000157\",\"20000165\",\"20000139\",\"20000735\",\"20000241\",\"20000266\",\"20000109\",\"20000196\",\"20000750\",\"20000130\",\"20000152\",\"20000827\",\"20000110\",\"20000837\",\"20000834\",\"20000839\",\"20000842\",\"20000856\",\"20000826\",\"20000243\",\"20000869\",\"20000877\",\"20000791\",\"20000899\",\"20000905\",\"20000907\",\"20000923\",\"20000939\",\"20000946\",\"20000909\",\"20000917\",\"20000160\",\"20000796\",\"20000928\",\"20000919\",\"2013062600000474\",\"20000975\",\"20000965\",\"20000991\",\"60000006\",\"20000987\",\"20000971\",\"60000007\",\"20000981\",\"60000013\",\"20000922\",\"20000989\",\"60000016\",\"60000010\",\"60000008\",\"60000033\",\"60000014\",\"20000218\",\"60000047\",\"60000026\",\"60000031\",\"60000029\",\"60000036\",\"60000070\",\"60000039\",\"60000064\",\"60000032\",\"20001008\",\"60000093\",\"60000108\",\"60000106\",\"20001091\",\"60000076\",\"60000117\",\"60000118\",\"20000793\",\"60000103\",\"20001045\",\"60000120\",\"60000126\",\"60000098\",\"60000138\",\"60000105\",\"60000146\",\"60000119\"]", 1);
        }

        /**
         * Instances hold nothing; creating one forces initialization of the two lists first.
         */
        public publicStage() {
            // Class-verification hook; the branch never runs.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Three registrations keyed groupstage_ plus the id, and one view listing the same three ids
     * in the same order.
     */
    public static class groupStage {
        /**
         * Declared without an initializer and assigned at the top of the static block. Until those
         * assignments run the fields hold null, so the assignments must stay above the add calls.
         */
        public static List<AppStageInfo> appStageInfos;
        public static List<StageViewEntity> stageViewEntities;

        /**
         * Public no-argument constructor with an empty body and no guarded branch. Instances carry
         * no state, and new groupStage() forces the static block to run first if it has not.
         */
        public groupStage() {
        }

        static {
            appStageInfos = new ArrayList<AppStageInfo>();
            stageViewEntities = new ArrayList<StageViewEntity>();
            // Entity gives this id mainType 0, bizType 5 and mode finish; none of those values is
            // passed here.
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000672", true, true, "活动群", "", "http://tfs.assets.example/L1/71/10001/20000672/1_0_0_0/1432042992899_icon_S.png", "", "", "", "", "", "groupstage_20000672");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000216", true, true, "吃货群", "", "http://tfs.assets.example/L1/71/10001/20000216/1_0_0_0/1430390070241_icon_S.png", "", "", "", "", "", "groupstage_20000216");
            AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000673", true, true, "经费群", "", "https://t.assets.example/L1/71/10001/20000673/1_0_0_1/1451442522256_icon_S.png", "", "", "", "", "", "groupstage_20000673");
            // Ordinal 1. Array order matches registration order here, unlike most other classes.
            AllAppInfoDaoImpl.addStageView(stageViewEntities, "groupHome", "建群首页二级展台", "groupStage", "[\"20000672\",\"20000216\",\"20000673\"]", 1);
        }
    }

    /**
     * One registration, 20000219, with an empty stage key, and one view listing it. As in
     * groupStage, the lists are created inside the static block before use.
     */
    public static class PublicPlatform {
       public static List<AppStageInfo> appStageInfos;
       public static List<StageViewEntity> stageViewEntities;

       static {
    	appStageInfos = new ArrayList<AppStageInfo>();
       	stageViewEntities = new ArrayList<StageViewEntity>();
    	// The same id is registered in chatRoomGroup, contactGroup and contactStage with keys and
    	// free text; this copy has neither.
    	AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000219", true, true, "图片", "", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "", "", "", "", "");
    	// The owner string equals the class name, PublicPlatform, as in every stage class in this
    	// file. The view's array holds one id.
    	AllAppInfoDaoImpl.addStageView(stageViewEntities,"SelectPanel", "服务窗第一展台", "PublicPlatform", "[\"20000219\"]", 1);
       }
    }

    /**
     * Five registrations keyed with the class name unchanged, since it is already lowercase, plus
     * the id.
     */
    public static class security_center_main {
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
        static
        {
    	    // The short-text slot carries a one-line phrase on four of the five entries; the
    	    // launch strings are all empty.
    	    AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000307", true, true, "暗号", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000307/1_0_0_1/1496840470204_icon_S.png", "设置后可用它来验证身份", "", "", "", "", "security_center_main_20000307");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000184", true, true, "手势解锁", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000184/1_0_0_2/1496839449868_icon_S.png", "设置后可保护隐私信息", "", "", "", "", "security_center_main_20000184");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000070", true, true, "安全设置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000070/1_0_0_0/1436271150985_icon_L.png", "", "", "", "", "", "security_center_main_20000070");
        // Among the stage classes, 60000011 is registered only here.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"60000011", true, true, "安全设备", "", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/60000011/1_0_0/1499917957093_icon_S.png", "可管理多设备登录功能", "", "", "", "", "security_center_main_60000011");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000298", true, true, "数字证书", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000298/1_0_0_2/1496837025774_icon_S.png", "可提升单日余额支付额度", "", "", "", "", "security_center_main_20000298");

    	    // Every id in these JSON arrays is registered in appStageInfos above. Together the two groups
    	    // list all five ids once each. The trailing number is 1 and 2.
    	    AllAppInfoDaoImpl.addStageView(stageViewEntities, "security_center_header", "安全中心首页-子展台1-安全检测", "security_center_main", "[\"20000070\"]", 1);
    	    // Ordinal 2 follows the header view's 1. The four ids are listed in ascending numeric
    	    // order, unlike registration order, where 20000307 came first.
    	    AllAppInfoDaoImpl.addStageView(stageViewEntities, "security_center_entries", "安全中心首页-子展台2-固定功能", "security_center_main", "[\"20000184\",\"20000298\",\"20000307\",\"60000011\"]", 2);
        }
    }

    /**
     * Four registrations keyed socialcontact_ plus the id, and one view listing all four once, in
     * an order different from registration.
     */
    public static class socialContact {
    	public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
    	public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
    	static
    	{
    		 // The launch string targets this same id with startApp capitalized, like
    		 // marketStage's entry for 20000101, which also carries the same short text.
    		 AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000101", true, true, "生活号", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000101/1_0_0/1479108240201_icon_S.png", "服务窗，享受便利生活","", "alipays://platformapi/startApp?appId=20000101", "", "", "socialcontact_20000101");
    	// The launch string passes sourceId=contacts. marketStage's 20000859 targets this same id,
    	// 20000943, with other parameters, so two entries launch the same id.
    	AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000943", true, true, "生活圈", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000943/1_0_5/1478326535358_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000943&sourceId=contacts", "", "", "socialcontact_20000943");
    	AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000951", true, true, "群聊", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000951/1_0_0_1/1478160071291_icon_S.png", "", "", "", "", "", "socialcontact_20000951");
    	AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000820", true, true, "新的朋友", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000820/1_0_0_1/1478160016615_icon_S.png", "", "", "", "", "", "socialcontact_20000820");
    	// The view starts with 20000820, registered last, so array order and call order are again
    	// independent.
    	AllAppInfoDaoImpl.addStageView(stageViewEntities, "contactListA", "社交通讯录-子展台1", "socialContact", "[\"20000820\",\"20000951\",\"20000101\",\"20000943\"]", 1);
    	}
    }

    /**
     * Twelve registrations with empty stage keys, split into four views of 2, 3, 5 and 2 ids,
     * which together list each registration once.
     */
    public static class userConfig {
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
        static
        {
        // The only entry here with flags true, false. It is also the only one with a launch
        // string, which passes two feedback parameters for this same id.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000049", true, false, "求助反馈", "", "http://tfs.alipayobjects.com/L1/71/10001/20000049/1_0_0_1/1435719474818_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000049&feedbackHelpPage=YES&feedBackBizId=20000049", "", "", "");
       // The display name here differs from Entity's name for 20000057.
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000057", true, true, "账号管理", "", "http://tfs.alipayobjects.com/L1/71/10001/20000057/1_0_0_0/1436275221357_icon_S.png", "", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000723", true, true, "隐私", "", "http://tfs.alipayobjects.com/L1/71/10001/20000723/1_0_0_0/1436274193338_icon_S.png", "", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000724", true, true, "通用", "", "http://tfs.alipayobjects.com/L1/71/10001/20000724/1_0_0_0/1436273874395_icon_S.png", "", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000024", true, true, "支付设置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000024/1_0_0_0/1436272454161_icon_S.png", "", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000802", true, true, "手机号", "", "https://t.alipayobjects.com/L1/71/10001/20000802/1_0_0_0/1446025985261_icon_S.png", "", "", "", "", "", "");
       // 20000070 also appears in security_center_main under another display name and with an
       // icon; here the icon and texts are empty.
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000070", true, true, "安全中心", "", "", "", "", "", "", "", "");
       // 66666826 and 20000234 are the only entries here with the short text set, and both sit in
       // the second view.
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"66666826", true, true, "声音锁", "", "https://gw.alipayobjects.com/zos/mwalletmngappcenter/66666826/1_0/1508938003171_icon_L.png", "通过声音验证，保护账号安全", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000801", true, true, "密码设置", "", "", "", "", "", "", "", "");
       // The display name here differs from Entity's name for 20000774.
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000774", true, true, "快捷方式设置", "", "", "", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"20000234", true, true, "人脸识别", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000234/1_0_0_2/1496836765185_icon_S.png", "开通后可刷脸登录", "", "", "", "", "");
       AllAppInfoDaoImpl.addAppStageInfo(appStageInfos,"10000110", true, true, "关于", "", "https://t.alipayobjects.com/L1/71/10001/10000110/1_0_0_1/1444374635160_icon_S.png", "", "", "", "", "", "");
       // First view, ordinal 1. The owner string userConfig matches the class name, as in every
       // stage class in this file.
       AllAppInfoDaoImpl.addStageView(stageViewEntities, "userConfig1", "用户设置－第一展台", "userConfig", "[\"20000057\",\"20000802\"]", 1);
       AllAppInfoDaoImpl.addStageView(stageViewEntities, "userConfig2", "用户设置－第二展台", "userConfig", "[\"20000070\",\"20000234\",\"66666826\"]", 2);
       // The third view holds five ids, the most of any view here. Its order does not follow
       // registration order: 20000024 was registered fifth and 20000801 ninth.
       AllAppInfoDaoImpl.addStageView(stageViewEntities, "userConfig3", "用户设置－第三展台", "userConfig", "[\"20000024\",\"20000801\",\"20000723\",\"20000724\",\"20000774\"]", 3);
       // Last view, ordinal 4. It pairs the entries registered first and last, 20000049 and
       // 10000110.
       AllAppInfoDaoImpl.addStageView(stageViewEntities, "userConfig4", "用户设置－子展台4", "userConfig", "[\"20000049\",\"10000110\"]", 4);
        }
    }

    /**
     * The security_application stage has no built-in entries: both lists stay empty, so
     * AllAppInfoDaoImpl returns empty lists for it, and its apps come only from the stored stage data.
     */
    public static class security_application {
        /**
         * Created as empty lists rather than left null, so a caller iterating them sees zero
         * elements instead of getting a NullPointerException. No code in this file adds to them.
         */
        public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
        public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
    }
}
