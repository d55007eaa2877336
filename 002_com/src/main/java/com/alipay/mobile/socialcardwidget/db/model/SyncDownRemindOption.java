package com.alipay.mobile.socialcardwidget.db.model;

/**
 * A plain holder with public fields and no validation. Any String field may be null, and ts and ct
 * are 0 until they are set.
 */
public class SyncDownRemindOption {
    /**卡片类型*/
    public static final String TYPE_FU_CARD = "fu_card";

    /** hiicon 大图标 */
    public String hiicon;
    /** 小图标 */
    public String ficon;
    /** 拓展信息 */
    public String extend;
    /** 文案 */
    public String con;

    /**
     * Share标志位
     * **/
    public String sid;
    /**
     * SPJ标志位
     * **/
    public String oid;



    /** SPJ 标志 */
    public String sCode;
    /** SPC 标志 */
    public String cBType;
    /**
     * Like cBType and sCode, this is only stored here. Nothing in this class reads or checks it.
     */
    public String cSCode;



    /** 被点击用户的logo */
    public String prlogo;
    /** 被点击用户名称 */
    public String prname;
    /** 被点击用户的uid */
    public String pruid;
    /** 被点击用户的账户 */
    public String prlid;
    /** 被点击用户所在场景 */
    public String prSceneName;

    /** 打点标志 */
    public String sceneName;
    public String cid;

    /**
     * 被操作用户uid
     */
    public String uid;

    public String logo;
    public String name;
    /** 账户 */
    public String lid;
    /** 操作 */
    public String op;
    public String oRewardAction;
    /**
     * 触发类型
     */
    public String tp;
    /**
     * 所属场景
     */
    public String bType;
    /**
     * 是否忽略点赞
     */
    public boolean ignorePraise;
    /**
     * 提醒时间
     */
    public long ts;
    public long ct;
    /**
     * 文案标签
     */
    public String label;
    /**
     * 详情页链接
     */
    public String link;
}
