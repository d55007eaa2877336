/*
 * Holds a constant table of sync biz definitions, each tying a name and numeric index to upload,
 * multi-login, persist and bucket flags plus a user or device dimension. The static init method
 * builds one new Biz per constant and stores it in two caller-owned maps, by name and by index, so
 * both lookups return the same object. Both maps must be non-null and writable.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import java.util.Map;

/**
 * 口碑版Biz枚举类
 */
public enum LorreZoBizConfigEnum {

    //主动拉取
    wealth_msg_jn("wealth-msg-jn", 1, false, false, true, false, BizDimeEnum.USER),

    notification_mycf("notification-mycf", 2, false, false, true, false, BizDimeEnum.USER),

    /**
     * Arguments after the index are upload, multi-login, persist and bucket, then dimension; here
     * that gives index 3 with upBiz false, multiple true, persist true, bucket false and dimension
     * USER.
     */
    stocklist_mycf("stocklist-mycf", 3, false, true, true, false, BizDimeEnum.USER),

    Gnotification_mycf("Gnotification-mycf", 4, false, false, true, false, BizDimeEnum.USER),

    devicelock_mycf("devicelock-mycf", 5, false, false, true, false, BizDimeEnum.DEVICE),

    CDP_USER_MYCF("CDP-USER-MYCF", 6, false, false, true, false, BizDimeEnum.USER),

    CDP_GLOBAL_MYCF("CDP-GLOBAL-MYCF", 7, false, true, true, false, BizDimeEnum.DEVICE),

    Gconfig_mycf("Gconfig-mycf", 8, false, true, true, false, BizDimeEnum.DEVICE),

    MULTINOTE_MYCF("MULTINOTE-MYCF", 9, false, false, true, false, BizDimeEnum.USER),

    ANGEL_RESMGR_MYCF("ANGEL-RESMGR-MYCF", 10, false, false, true, false, BizDimeEnum.USER),

    WH_NORMAL("WH-NORMAL", 11, false, true, true, false, BizDimeEnum.DEVICE),

    SECUCNS_GLOBAL("SECUCNS-GLOBAL", 12, false, true, true, false, BizDimeEnum.DEVICE),

    /**
     * This entry and WH-RT-QUOTATION are the only pull entries with persist set to false.
     */
    FACEPAY_ORDER_MYCF("FACEPAY-ORDER-MYCF", 13, false, false, false, false, BizDimeEnum.USER),

    info_mycf("info-mycf", 14, false, true, true, false, BizDimeEnum.USER),

    chat_jn("chat-jn", 17, false, true, true, false, BizDimeEnum.USER),

    public_follow_jn("public-follow-jn", 18, false, true, true, false, BizDimeEnum.USER),

    UCHAT_M_J("UCHAT-M-J", 20, false, true, true, false, BizDimeEnum.USER),

    UCHAT_G_J("UCHAT-G-J", 21, false, false, true, false, BizDimeEnum.USER),

    ARTVC_DN_JN("ARTVC-DN-JN", 23, false, false, true, false, BizDimeEnum.USER),

    WH_RT_QUOTATION("WH-RT-QUOTATION", 24, false, false, false, false, BizDimeEnum.DEVICE),

    message_mycf("message-mycf", 25, false, false, true, false, BizDimeEnum.USER),

    config_mycf("config-mycf", 26, false, false, true, false, BizDimeEnum.USER),

    NEBULA_AF_G("NEBULA-AF-G", 27, false, false, true, false, BizDimeEnum.DEVICE),

    NEBULA_AF_U("NEBULA-AF-U", 28, false, false, true, false, BizDimeEnum.USER),

    CONFIGSDK_USER("CONFIGSDK-USER", 29, false, true, true, false, BizDimeEnum.USER),

    CONFIGSDK_NOTIFY("CONFIGSDK-NOTIFY", 30, false, true, true, false, BizDimeEnum.DEVICE),

    //主动上传
    UP_WH_NORMAL_MYCF("UP-WH-NORMAL-MYCF", 15, true, false, false, false, BizDimeEnum.USER),

    /**
     * The upload entries sit after index 30 in declaration order yet use indexes 15, 16 and 22, so
     * init reaches them out of numeric order; all have upBiz true and the remaining flags false.
     */
    UP_ANGEL_RESMGR_MYCF("UP-ANGEL-RESMGR-MYCF", 16, true, false, false, false, BizDimeEnum.USER),

    UP_WEALTH_UPGRADE_MYCF("UP-WEALTH-UPGRADE-MYCF", 22, true, false, false, false, BizDimeEnum.DEVICE),

    //分bucket存储
    UMB("UMB", 31, false, true, true, true, BizDimeEnum.USER),

    /**
     * Starting at UMB, every entry sets bucket and persist to true and takes an index between 31
     * and 38.
     */
    USB("USB", 32, false, false, true, true, BizDimeEnum.USER),

    DSB("DSB", 33, false, false, true, true, BizDimeEnum.DEVICE),

    GUB("GUB", 34, false, true, true, true, BizDimeEnum.USER),

    GDB("GDB", 35, false, true, true, true, BizDimeEnum.DEVICE),

    HSB("HSB", 36, false, false, true, true, BizDimeEnum.USER),

    HMB("HMB", 37, false, true, true, true, BizDimeEnum.USER),

    HGDB("HGDB", 38, false, true, true, true, BizDimeEnum.DEVICE);

    /**
     * BIZ名称
     */
    private final String bizName;
    /**
     * BIZ编号（唯一）
     */
    private final int bizIndex;

    /**
     * 是否是上行Biz
     */
    private final boolean isUpBiz;

    /**
     * 注册后，分配的Biz编号是否支持多点登录
     */
    private final boolean isMultiple;

    /**
     * 是否支持持久化
     */
    private final boolean isPersist;

    /**
     * 注册后，分配的Biz编号是否支持分bucket存储
     */
    private final boolean isBucket;

    /**
     * Biz的维度：分用户、设备
     */
    private final BizDimeEnum bizDime;


    /**
     * Boolean arguments are assigned by position to isUpBiz, isMultiple, isPersist and isBucket,
     * so reordering values in an entry changes the resulting Biz without any error.
     */
    LorreZoBizConfigEnum(String bizName, int bizIndex, boolean isUpBiz,boolean isMultiple,
                        boolean isPersist, boolean isBucket, BizDimeEnum bizDimeEnum) {
        this.bizName = bizName;
        this.bizIndex = bizIndex;
        this.isUpBiz = isUpBiz;
        this.isMultiple = isMultiple;
        this.isPersist = isPersist;
        this.isBucket = isBucket;
        this.bizDime = bizDimeEnum;
    }

    /**
     * Locking on the class serializes concurrent init calls only; code elsewhere that writes the
     * same maps is unaffected unless it locks the same object. Puts overwrite any entry already
     * under a table name or index, and a null map fails with NullPointerException.
     */
    public static void init(Map<String, Biz> nameMap, Map<Integer, Biz> indexMap) {
        synchronized (LorreZoBizConfigEnum.class) {
            LorreZoBizConfigEnum[] lorreZoBizConfigEnums = LorreZoBizConfigEnum.values();
            Biz biz = null;
            for (LorreZoBizConfigEnum lorreZoConfigEnum : lorreZoBizConfigEnums) {
                // Each constant gets its own Biz; the single instance is shared by both maps, so
                // edits through one map are seen through the other.
                biz = new Biz();
                biz.name = lorreZoConfigEnum.bizName;
                biz.index = lorreZoConfigEnum.bizIndex;
                biz.persist = lorreZoConfigEnum.isPersist;
                biz.multiple = lorreZoConfigEnum.isMultiple;
                biz.bucket = lorreZoConfigEnum.isBucket;
                biz.upBiz = lorreZoConfigEnum.isUpBiz;
                // Maps this enum's dimension onto Biz's nested type, sending everything except
                // DEVICE to USER.
                if(lorreZoConfigEnum.bizDime == BizDimeEnum.DEVICE){
                    biz.dime = Biz.BizDimeEnum.DEVICE;
                }else {
                    biz.dime = Biz.BizDimeEnum.USER;
                }
                // Because keys are taken directly from the table, a repeated name or index would
                // keep only the later constant in that map.
                nameMap.put(lorreZoConfigEnum.bizName, biz);
                indexMap.put(lorreZoConfigEnum.bizIndex, biz);

            }
        }
    }



}
