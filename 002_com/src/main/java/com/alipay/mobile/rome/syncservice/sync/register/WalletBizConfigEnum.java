/*
 * Holds a fixed table of sync business definitions, each with a wire name, a numeric index, four
 * boolean flags and a user/device dimension. init walks every constant in declaration order,
 * copies its settings into a new Biz object and registers that same object in two caller-supplied
 * maps, one keyed by the wire name and one by the index. Either key then leads to the identical
 * Biz instance. Nothing is read from these maps here, and init neither clears them nor returns
 * them, so callers must pass writable maps and keep the references themselves.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.Map;

/**
 * 钱包同步业务类型
 */
 public enum WalletBizConfigEnum {
    /**
     * Arguments are positional and match the constructor order: wire name, index, isUpBiz,
     * isMultiple, isPersist, isBucket, dimension. For example chat yields wire name "chat", index
     * 1, not upstream, not multiple, persisted, not a bucket, and bound to USER. The wire name is
     * what init uses as the map key, not the constant's Java name(). Here the two happen to match,
     * but many entries below differ, such as public_follow versus "public-follow".
     */
    chat("chat", 1, false, false, true, false, BizDimeEnum.USER),
    /**
     * The wire names mostly use hyphens where the constant names use underscores. Some keep
     * underscores or mixed case, such as "S_LBS", "KABAO_NEW" and "NewEnvelope". A name lookup
     * must use the exact string given here.
     */
    public_follow("public-follow", 2, false, true, true, false, BizDimeEnum.USER), 
    devicelock("devicelock", 4, false , false, true, false, BizDimeEnum.DEVICE),
    NewEnvelope("NewEnvelope", 5, false, true, true, false, BizDimeEnum.USER),
    /**
     * Indexes are not contiguous. For example 3 and 6 to 10 are absent, so code iterating index
     * values cannot assume a dense range.
     */
    public_template("public-template", 11, false, true, true, false, BizDimeEnum.DEVICE),
    securityverify("securityverify", 13, false, false, true, false, BizDimeEnum.USER),
    public_intelrcmd("public-intelrcmd", 15, false, false, true, false, BizDimeEnum.USER),
    UCHAT("UCHAT", 17, false, false, true, false,BizDimeEnum.USER),
    UCHAT_M("UCHAT-M", 18, false, true, true, false,BizDimeEnum.USER),
    UCHAT_MRF("UCHAT-MRF", 19, false, false, true, false,BizDimeEnum.USER),
    UCHAT_MRFC("UCHAT-MRFC", 20, false, true, true, false,BizDimeEnum.USER),
    MSG_BOX("MSG-BOX", 21, false, false, true, false, BizDimeEnum.USER),
    CDP_USER("CDP-USER",22, false, false, true, false,BizDimeEnum.USER),
    CDP_GLOBAL("CDP-GLOBAL", 23, false, true, true, false, BizDimeEnum.DEVICE),
    UCHAT_G("UCHAT-G", 24, false, false, true, false, BizDimeEnum.USER),
    CDPINIT_USER("CDPINIT-USER", 25, false, false, true, false, BizDimeEnum.USER),
    CDPINIT_GLOBAL("CDPINIT-GLOBAL", 26, false, true, true, false, BizDimeEnum.DEVICE),
    RP_BTM("RP-BTM", 27, false, false, true, false, BizDimeEnum.USER),
    RP_BPM("RP-BPM", 28, false, true, true, false, BizDimeEnum.USER),
    S_LBS("S_LBS", 34, false, false, true, false, BizDimeEnum.USER),
    /**
     * In this first group isUpBiz and isBucket are false on every line. isPersist is false on only
     * a few, such as this one, DIRECT_NOTIFY and COLLECT_R, so the third boolean is the one to
     * check when editing these lines.
     */
    UCHAT_INPUT("UCHAT-INPUT", 35, false, false, false, false, BizDimeEnum.USER),
    MIC_VERIFY("MIC-VERIFY", 36, false, false, true, false, BizDimeEnum.USER),
    public_gplugin("public-gplugin", 38, false, true, true, false, BizDimeEnum.USER),
    UCHAT_CRN("UCHAT-CRN",39,false,true,true,false,BizDimeEnum.USER),
    UCHAT_FEE("UCHAT-FEE",40,false,true,true,false,BizDimeEnum.USER),
    MC_O2O_LCF("MC-O2O-LCF",41,false,true,true,false,BizDimeEnum.USER),
    CASHIER_GSW("CASHIER-GSW",42,false,true,true,false,BizDimeEnum.DEVICE),
    DIRECT_NOTIFY("DIRECT-NOTIFY", 43, false, false, false, false, BizDimeEnum.USER),
    CONFIGSDK_NOTIFY("CONFIGSDK-NOTIFY",44,false,true,true,false,BizDimeEnum.DEVICE),
    H5_SERVICE("H5-SERVICE",45,false,true,true,false, BizDimeEnum.USER),
    COLLECT_R("COLLECT-R",46,false,false,false, false, BizDimeEnum.USER),
    UCHAT_LCM("UCHAT-LCM", 49,false,false,true,false, BizDimeEnum.USER),
    UCHAT_LCN("UCHAT-LCN", 50, false, false, false, false, BizDimeEnum.USER),
    FALC_RES("FALC-RES", 51, false, true, true, false, BizDimeEnum.DEVICE),
    BILL_RP("BILL-RP", 52, false, false, true, false, BizDimeEnum.USER),
    UCHAT_CONTACT("UCHAT-CONTACT", 54, false, true, true, false, BizDimeEnum.USER),
    UCHAT_SKIN("UCHAT-SKIN", 56, false, true, true, false,BizDimeEnum.DEVICE),
    MAC_APPSYN("MAC-APPSYN", 57, false, true, true, false,BizDimeEnum.DEVICE),
    UCHAT_LCO("UCHAT-LCO", 60, false, false, true, false,BizDimeEnum.USER),
    UCHAT_EGG("UCHAT-EGG", 62, false, true, true, false,BizDimeEnum.DEVICE),
    MAC_APPSYP("MAC-APPSYP", 65, false, true, true, false,BizDimeEnum.USER),
    KABAO_NEW("KABAO_NEW", 68, false, false, true, false, BizDimeEnum.USER),
    FACEPAY_CONFIG("FACEPAY-CONFIG", 71, false, true, false, false, BizDimeEnum.USER),
    FACEPAY_MPOINT("FACEPAY-MPOINT", 72, false, true, false, false, BizDimeEnum.USER),
    BILL_CATEGORY("BILL-CATEGORY", 73, false, true, true, false, BizDimeEnum.USER),
    MS_CHECK("MS-CHECK", 74, false, false, true, false, BizDimeEnum.USER),
    JF_OWEBILL("JF-OWEBILL", 75, false, true, true, false, BizDimeEnum.USER),
    UCHAT_B("UCHAT-B", 76, false, true, true, false, BizDimeEnum.USER),
    CONFIGSDK_USER("CONFIGSDK-USER",77,false,true,true,false, BizDimeEnum.USER),
    WEALTH_RP("WEALTH-RP", 78, false, false, true, false, BizDimeEnum.USER),
    LIVE_BIZ("LIVE-BIZ",79,false,false,false,false, BizDimeEnum.USER),
    LIVE_MSG("LIVE-MSG",80,false,false,false,false, BizDimeEnum.USER),
    UCHAT_BIZ("UCHAT-BIZ",81,false,true,true,false, BizDimeEnum.USER),
    MS_ISWIFIDL("MS-ISWIFIDL",85,false,false,true,false, BizDimeEnum.USER),
    UCHAT_EMOTION("UCHAT-EMOTION",87,false,true,true,false,BizDimeEnum.USER),
    MC_O2O_UCN("MC-O2O-UCN",89,false,false,true,false, BizDimeEnum.USER),
    MOC_NOTIFY("MOC-NOTIFY",90,false,false,true,false, BizDimeEnum.USER),
    CASHIER_USER("CASHIER-USER", 91, false, false, false, false, BizDimeEnum.USER),
    ZRTC_USER("ZRTC-USER", 92, false, false, true, false, BizDimeEnum.USER),
    DSECURITY_ALUI("DSECURITY-ALUI", 93, false, false, true, false, BizDimeEnum.DEVICE),
    NEBULA_G("NEBULA-G", 95, false, true, true, false, BizDimeEnum.DEVICE),
    NEBULA_U("NEBULA-U", 96, false, true, true, false, BizDimeEnum.USER),
    BIS_NOTIFY("BIS-NOTIFY", 97, false, false, true, false, BizDimeEnum.USER),
    FACEPAY_EXT("FACEPAY-EXT", 98, false, false, false, false, BizDimeEnum.USER),
    TOCARD_REALTIME("TOCARD-REALTIME", 99,false,false,false,false, BizDimeEnum.USER),
    MSG_SUBSCRIBE("MSG-SUBSCRIBE", 101, false, true, true, false, BizDimeEnum.USER),
    UCHAT_LCCO("UCHAT-LCCO", 102, false, false, true, false,BizDimeEnum.USER),
    UCHAT_LCCM("UCHAT-LCCM", 103, false, false, true, false,BizDimeEnum.USER),
    UCHAT_P("UCHAT-P", 104, false, false, true, false,BizDimeEnum.USER),
    UCHAT_D("UCHAT-D", 105, false, false, true, false,BizDimeEnum.USER),
    MSG_BILL("MSG-BILL", 106, false, false, true, false, BizDimeEnum.USER),
    UCHAT_SESSION("UCHAT-SESSION", 107, false, false, true, false,BizDimeEnum.USER),
    MYPA_CHAT("MYPA-CHAT", 108, false, true, true, false,BizDimeEnum.USER),
    KABAO_KBRED("KABAO-KBRED", 110, false, false, true, false, BizDimeEnum.USER),
    UCF_COMS("UCF-COMS", 112, false, false, true, false, BizDimeEnum.USER),
    UCF_COR("UCF-COR", 113, false, false, true, false, BizDimeEnum.USER),
    UCF_HCNO("UCF-HCNO", 114, false, true, true, false, BizDimeEnum.USER),
    UCF_HCDO("UCF-HCDO", 115, false, true, true, false, BizDimeEnum.USER),
    UCF_T("UCF-T", 116, false, true, true, false, BizDimeEnum.DEVICE),
    MS_DUPGRADE("MS-DUPGRADE", 117, false, false, true, false, BizDimeEnum.DEVICE),
    G_LSWITCH("G-LSWITCH", 120, false, true, true, false, BizDimeEnum.DEVICE),
    S_LSWITCH("S-LSWITCH", 121, false, true, true, false, BizDimeEnum.USER),
    MSG_CANCEL("MSG-CANCEL", 122, false, true, true, false, BizDimeEnum.USER),
    UCF_DEL_G("UCF-DEL-G", 123, false, true, true, false, BizDimeEnum.DEVICE),
    SEARCH_VTT("SEARCH-VTT", 124, false, false, true, false, BizDimeEnum.USER),
    BK_ISV_ORDER("BK-ISV-ORDER", 125, false, false, true, false, BizDimeEnum.USER),
    CMDSDK_NOTIFY("CMDSDK-NOTIFY", 126, false, true, true, false,BizDimeEnum.DEVICE),
    CMDSDK_USER("CMDSDK-USER", 127, false, false, true, false, BizDimeEnum.USER),
    FALC_TV("FALC-TV", 129, false, true, true, false, BizDimeEnum.USER),
    BILL_PAYHELPER("BILL-PAYHELPER", 132, false, true, true, false, BizDimeEnum.DEVICE),
    UCHAT_TIP("UCHAT-TIP", 133, false, true, true, false,BizDimeEnum.USER),
    MSG_GLOBAL("MSG-GLOBAL", 136, false, true, true, false, BizDimeEnum.USER),
    SCARDCENTER_TICKET("SCARDCENTER-TICKET", 139, false, false, true, false, BizDimeEnum.USER),
    UCF_T_GRAD("UCF-T-GRAD", 142, false, true, true, false, BizDimeEnum.USER),
    FACEPAY_ADDITIONAL("FACEPAY-ADDITIONAL",146,false,false,false,false, BizDimeEnum.USER),
    EDGE_GLOBAL("EDGE-GLOBAL",148,false,true,true,false, BizDimeEnum.DEVICE),
    EDGE_SINGLE("EDGE-SINGLE",149,false,false,true,false, BizDimeEnum.DEVICE),
    UCHAT_C_V("UCHAT-C-V",151,false,false,true,false,BizDimeEnum.USER),
    UCF_TCARD_G("UCF-TCARD-G",152,false,true,true,false, BizDimeEnum.USER),
    UCF_HCCO("UCF-HCCO", 153,false,false,false,false, BizDimeEnum.USER),
    ARTVC_DN("ARTVC-DN", 154, false, false, true, false, BizDimeEnum.USER),
    GIFT_SIBAOKA("GIFT-SIBAOKA", 157, false, false, true, false, BizDimeEnum.USER),
    STREAM_DN("STREAM-DN",159,false,false,false,false, BizDimeEnum.USER),
    MS_UIDUPGRADE("MS-UIDUPGRADE",160,false,false,true,false,BizDimeEnum.USER),
    CDP_GLOBAL_IMMD("CDP-GLOBAL-IMMD",162,false,true,true,false, BizDimeEnum.DEVICE),
    FC_PRAISE("FC-PRAISE",163,false,false,true,false, BizDimeEnum.USER),
    EDGE_SINGLE_USER("EDGE-SINGLE-USER",164,false,true,true,false, BizDimeEnum.USER),
    GIFT_LUCKDRAW_D("GIFT-LUCKDRAW-D",169,false,true,false,false, BizDimeEnum.USER),
    MS_DUPGRADE_G("MS-DUPGRADE-G",171,false,true,true,false,BizDimeEnum.DEVICE),
    MS_UIDUPGRADE_G("MS-UIDUPGRADE-G",172,false,true,true,false,BizDimeEnum.USER),
    UCF_COMMUNITY("UCF-COMMUNITY",173,false,true,true,false, BizDimeEnum.USER),
    RP_GBPM("RP-GBPM",174,false,true,true,false, BizDimeEnum.USER),
    RESOURCE_USER("RESOURCE-USER",178,false,true,true,false, BizDimeEnum.USER),
    RESOURCE_NOTIFY("RESOURCE-NOTIFY",179,false,true,true,false, BizDimeEnum.DEVICE),
    MERCHANT_CASH("MERCHANT-CASH", 180, false, false, false, false, BizDimeEnum.USER),
    MBUYER_GOODSPURCHASE("MBUYER-GOODSPURCHASE", 181, false, true, true, false, BizDimeEnum.USER),
    GET_HARDWARE_INFO("GET-HARDWARE-INFO", 182, false, false, false, false, BizDimeEnum.USER),
    AFTS_DS("AFTS-DS", 183, false, true, true, false, BizDimeEnum.USER),
    TINYAPP_CONFIG("TINYAPP-CONFIG", 188, false, false, true, false,BizDimeEnum.USER),
    BK_ISV_UPDATE("BK-ISV-UPDATE", 192,false,false,true,false,BizDimeEnum.USER),
    KYLIN_SYNC("KYLIN-SYNC", 193,false,false,true,false,BizDimeEnum.DEVICE),
    UCF_MLFN("UCF-MLFN", 194,false,false,true,false,BizDimeEnum.USER),
    UCHAT_SESSION_PUB("UCHAT-SESSION-PUB", 196, false, true, true, false, BizDimeEnum.USER),    
    XJB_MSG_CENTER("XJB-MSG-CENTER", 197, false, false, true, false, BizDimeEnum.USER),
    MS_CODELOGIN("MS-CODELOGIN", 198, false, false, true, false, BizDimeEnum.DEVICE),
    PROMO_ASSIST("PROMO-ASSIST", 199, false, true, true, false, BizDimeEnum.USER),
    MSG_DISCOUNT("MSG-DISCOUNT", 200, false, false, true, false, BizDimeEnum.USER),
    clean_follow("clean-follow", 201, false, false, true, false,BizDimeEnum.USER),
    LIFE_REPLY("LIFE-REPLY", 202, false, false, true, false,BizDimeEnum.USER),
    ANTFARM_REMIND("ANTFARM-REMIND", 203, false, true, true, false, BizDimeEnum.USER),
    ANTFARM_INFO("ANTFARM-INFO", 204, false, true, true, false, BizDimeEnum.USER),
    PP_GRAYCOMMON("PP-GRAYCOMMON", 206,false,false,true,false, BizDimeEnum.USER),
    RESOURCE_PRELOAD_NOTIFY("RESOURCE-PRELOAD-NOTIFY",207,false,true,true,false, BizDimeEnum.DEVICE),
    RESOURCE_PRELOAD_USER("RESOURCE-PRELOAD-USER",208,false,true,true,false, BizDimeEnum.USER),
    BUGME_SWITCH("BUGME-SWITCH", 210, false, false, true, false, BizDimeEnum.USER),
    CONTENT_QA("CONTENT-QA", 212, false, false, true, false, BizDimeEnum.USER),
    MRCHMOBILE_TRANSCODE("MRCHMOBILE-TRANSCODE",214,false,true,true,false, BizDimeEnum.USER),
    ONE_KEY_LOGIN_GUIDE("ONE-KEY-LOGIN-GUIDE",215, false, false, true, false, BizDimeEnum.DEVICE),
    ONE_KEY_LOGIN_TOKEN("ONE-KEY-LOGIN-TOKEN",216, false, false, true, false, BizDimeEnum.DEVICE),
    PP_MSG_BOX_GRAY("PP-MSG-BOX-GRAY", 217, false, true, true, false, BizDimeEnum.USER),
    SINGLE_POINT_READING("SINGLE-POINT-READING", 218, false, false, true, false, BizDimeEnum.USER),
    ANTX_READING("ANTX-READING", 219, false, true, true, false, BizDimeEnum.USER),
    PP_GRAYCOMMON_WHOLE("PP-GRAYCOMMON-WHOLE", 220, false, true, true, false, BizDimeEnum.USER),
    UCF_COMMUNITY_WALL("UCF-COMMUNITY-WALL", 221, false, false, false, false, BizDimeEnum.USER),
    PP_GRAYCOMMON_UID("PP-GRAYCOMMON-UID", 222, false, true, true, false, BizDimeEnum.USER),
    MSK_GRAY_SYNC("MSK-GRAY-SYNC", 223, false, true, true, false, BizDimeEnum.USER),
    ACCOUNT_PUNISH("ACCOUNT-PUNISH", 224, false, false, true, false, BizDimeEnum.DEVICE),
    TM_LIFE_APP_PRAISE("TM-LIFE-APP-PRAISE", 225, false, false, true, false, BizDimeEnum.USER),
    TMLIFE_FOLLOW("TMLIFE-FOLLOW", 226, false, true, true, false, BizDimeEnum.USER),
    CASHIER_ACTIVITY("CASHIER-ACTIVITY", 227, false, false, false, false, BizDimeEnum.USER),
    TMLIFE_DYNAMICS("TMLIFE-DYNAMICS", 228, false, false, true, false, BizDimeEnum.USER),
    CERTDOC_IDCODE("CERTDOC-IDCODE", 229, false, true, true, false, BizDimeEnum.USER),
    UCHAT_SESSION_CONF("UCHAT-SESSION-CONF", 230, false, true, true, false, BizDimeEnum.DEVICE),
    FIN_MARKET_SERVICE("FIN-MARKET-SERVICE", 231, false, true, true, false, BizDimeEnum.DEVICE),
    G_ALIPAY_WEALTH_TAB("G-ALIPAY-WEALTH-TAB", 232, false, true, true, false, BizDimeEnum.USER),
    ALIPAY_WEALTH_TAB("ALIPAY-WEALTH-TAB", 233, false, false, true, false, BizDimeEnum.USER),
    WH_RT_QUOTATION("WH-RT-QUOTATION", 234, false, false, false, false, BizDimeEnum.DEVICE),
    CONFIGLMAC_NOTIFY("CONFIGLMAC-NOTIFY", 235, false, true, true, false, BizDimeEnum.DEVICE),
    CONFIGLMAC_USER("CONFIGLMAC-USER", 236, false, true, true, false, BizDimeEnum.USER),
    BIS_SMILECOLLECT("BIS-SMILECOLLECT", 237, false, false, false, false, BizDimeEnum.DEVICE),
    DARWIN_PLATFORM("DARWIN-PLATFORM", 238, false, true, true, false, BizDimeEnum.USER),
    AM_BLESSING_CARD("AM-BLESSING-CARD",239,false,true,true,false,BizDimeEnum.USER),
    APP_CREDIT_G ("APP-CREDIT-G",240,false,true,true,false,BizDimeEnum.DEVICE),
	/**
	 * The last entry of the first group. Declaration order is the order values() returns and init
	 * iterates. If two constants ever shared a wire name or an index, the one declared later would
	 * replace the earlier one in that map.
	 */
	KYLIN_SYNC_USER("KYLIN-SYNC-USER",241,false,false,true,false,BizDimeEnum.USER),

    // upstream businesses
    UP_UCHAT_FIRE("UP-UCHAT-FIRE", 58, true, false, false, false, BizDimeEnum.USER),
    /**
     * Every entry in this upstream group passes isUpBiz true with isMultiple, isPersist and
     * isBucket all false. Their indexes interleave with the first group's, for example 58 and 59
     * fall between 57 and 60, so a new index must be checked against all groups.
     */
    UP_UCHAT_LC("UP-UCHAT-LC", 59, true, false, false, false, BizDimeEnum.USER),
    UP_UCHAT_SHOT("UP-UCHAT-SHOT", 61, true, false, false, false, BizDimeEnum.USER),
    UP_LIVE_MSG("UP-LIVE-MSG",82,true,false,false,false, BizDimeEnum.USER),
    UP_LIVE_CLOSE("UP-LIVE-CLOSE",83,true,false,false,false, BizDimeEnum.USER),
    UP_LIVE_PRAISE("UP-LIVE-PRAISE",84,true,false,false,false, BizDimeEnum.USER),
    UP_LIVE_START("UP-LIVE-START",94,true,false,false,false, BizDimeEnum.USER),
    UP_MSG_SUBSCRIBE("UP-MSG-SUBSCRIBE", 100, true, false, false, false, BizDimeEnum.USER),
    UP_UCF_CO("UP-UCF-CO", 119, true, false, false, false, BizDimeEnum.USER),
    UP_UCF_CARDOP("UP-UCF-CARDOP", 128, true, false, false, false, BizDimeEnum.USER),
    UP_UCHAT_RELATION("UP-UCHAT-RELATION", 131, true, false, false, false, BizDimeEnum.USER),
    UP_UCHAT_TIP("UP-UCHAT-TIP", 134, true, false, false, false, BizDimeEnum.USER),
    UP_UCHAT_TIPCLOSE("UP-UCHAT-TIPCLOSE", 135, true, false, false, false, BizDimeEnum.USER),
    UP_CFS_CARDOPERATE("UP-CFS-CARDOPERATE",147,true,false,false,false, BizDimeEnum.USER),
    UP_UCF_MLFDF("UP-UCF-MLFDF", 195, true, false, false, false, BizDimeEnum.USER),
    UP_LIFE_SYNC("UP-LIFE-SYNC", 205, true, false, false, false, BizDimeEnum.USER),
    UP_KBLC_UNINTEREST("UP-KBLC-UNINTEREST",211, true, false, false, false,BizDimeEnum.USER),

    // bucket businesses
    UMB("UMB", 29, false, true, true, true, BizDimeEnum.USER),
    /**
     * Every entry in this bucket group passes isBucket true and isPersist true with isUpBiz false.
     * isMultiple varies: true for UMB, GUB, GDB, HMB and HGDB, false for USB, DSB and HSB.
     */
    USB("USB", 30, false, false, true, true, BizDimeEnum.USER),
    DSB("DSB", 31, false, false, true, true, BizDimeEnum.DEVICE),
    GUB("GUB", 32, false, true, true, true, BizDimeEnum.USER),
    GDB("GDB", 33, false, true, true, true, BizDimeEnum.DEVICE),
    HSB("HSB", 137, false, false, true, true, BizDimeEnum.USER),
    HMB("HMB", 138, false, true, true, true, BizDimeEnum.USER),
    /**
     * The semicolon ends the constant list. Anything after it is members, so new constants must be
     * inserted before this line.
     */
    HGDB("HGDB",161,false,true,true,true,BizDimeEnum.DEVICE);

    /**
     * Whether a business is bound to the logged-in user or to the device.
     */
    public enum BizDimeEnum {
        USER,
        DEVICE
    }

    /**
     * The four booleans are easy to transpose because they share a type. Their order here (upBiz,
     * multiple, persist, bucket) is the order every constant line above must follow. init later
     * copies them by field name, so the Biz side does not depend on this order.
     */
    WalletBizConfigEnum(String name, int index, boolean isUpBiz, boolean isMultiple, boolean isPersist, boolean isBucket,
                               BizDimeEnum bizDime) {
        this.bizName = name;
        this.bizIndex = index;
        this.isUpBiz = isUpBiz;
        this.isMultiple = isMultiple;
        this.isPersist = isPersist;
        this.isBucket = isBucket;
        this.bizDime = bizDime;
    }

    /**
     * Key of the name map built in init. Kept separate from the enum's own name() because the two
     * strings often differ.
     */
    private final String bizName;

    /**
     * Key of the index map in init, autoboxed to Integer on insertion.
     */
    private final int bizIndex;

    /**
     * Set true for each entry in the upstream group and false elsewhere; copied to Biz.upBiz.
     */
    private final boolean isUpBiz;

    /**
     * Copied to Biz.multiple.
     */
    private final boolean isMultiple;

    /**
     * Copied to Biz.persist. It is false for every upstream entry and for a handful of first-group
     * entries.
     */
    private final boolean isPersist;

    /**
     * Set true for each entry in the bucket group and false elsewhere; copied to Biz.bucket.
     */
    private final boolean isBucket;

    /**
     * Translated to Biz.BizDimeEnum in init rather than stored directly, because Biz has its own
     * enum type.
     */
    private final BizDimeEnum bizDime;

    /**
     * Fills both maps from the constant table. Passing null for either map throws
     * NullPointerException at the first put, because the table is never empty. Calling init twice
     * replaces every mapping with fresh Biz objects and leaves untouched any keys that no constant
     * produces.
     */
    public static void init(Map<String,Biz> configMapByName,Map<Integer,Biz> configMapByIndex){
        // Locking on the class object serializes concurrent init calls against each other. It does
        // not stop other threads that read or write the maps without taking this same lock.
        synchronized (WalletBizConfigEnum.class) {
            // values() returns a new array in declaration order on each call, which fixes which
            // entry wins if a key ever repeats.
            WalletBizConfigEnum[] values = WalletBizConfigEnum.values();
            Biz mcs = null;
            for (WalletBizConfigEnum ce : values) {
                // A new Biz is created per constant, so no two constants share an instance. The
                // name map and the index map do share it, and a change made through one is visible
                // through the other.
                mcs = new Biz();
                mcs.name = ce.bizName;
                mcs.index = ce.bizIndex;
                mcs.persist = ce.isPersist;
                mcs.multiple = ce.isMultiple;
                mcs.bucket = ce.isBucket;
                mcs.upBiz = ce.isUpBiz;
                // Example: for DSB, whose dimension is DEVICE, this branch sets
                // Biz.BizDimeEnum.DEVICE. For chat, whose dimension is USER, the else branch sets
                // Biz.BizDimeEnum.USER.
                if (ce.bizDime == BizDimeEnum.DEVICE) {
                    mcs.dime = Biz.BizDimeEnum.DEVICE;
                } else {
                    mcs.dime = Biz.BizDimeEnum.USER;
                }
                // put replaces any existing value for the same key. After the loop,
                // "public-follow" maps to a Biz with index 2.
                configMapByName.put(ce.bizName, mcs);
                // Registers the same object under the index. Continuing the example above, 2 maps
                // to the identical Biz stored under "public-follow".
                configMapByIndex.put(ce.bizIndex, mcs);
            }
        }
    }
 }
