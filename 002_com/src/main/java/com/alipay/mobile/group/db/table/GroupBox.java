package com.alipay.mobile.group.db.table;

/**
 * One stored entry, identified by the pair itemType and itemId. The PUBLIC_* constants hold the
 * field names, which the DAO uses as column names.
 */
public class GroupBox {

    public static final String PUBLIC_ITEMID         = "itemId";

    public static final String PUBLIC_ITEMTYPE       = "itemType";

    public static final String PUBLIC_CREATETIME     = "createTime";

    public static final String PUBLIC_UNREAD         = "unread";

    public static final String PUBLIC_TOP            = "top";

    public static final String PUBLIC_TOPTIME        = "topTime";

    public static final String PUBLIC_NOTDISTURB     = "notDisturb";

    public static final String PUBLIC_DISPLAYNAME    = "displayName";

    public static final String PUBLIC_ICON           = "icon";

    public static final String PUBLIC_BIZMEMO        = "bizMemo";

    public static final String PUBLIC_BIZREMIND      = "bizRemind";

    public static final String PUBLIC_MARKACTION     = "markAction";

    public static final String PUBLIC_URI           = "uri";

    public static final String PUBLIC_REDPOINTSTYLE = "redPointStyle";

    /**
     * Local row key. GroupBoxSaveTask copies it from the stored row with the same itemType and
     * itemId, so createOrUpdate overwrites that row instead of adding a second one.
     */
    public int                 id;

    /**
     * 对象ID
     */
    public String              itemId;

    /**
     * 对象类型
     */
    public String              itemType;

    /**
     * The list query sorts by the later of createTime and topTime. For example, createTime 200
     * with topTime 500 sorts as 500.
     */
    public long                createTime;

    /**
     * 未读消息数
     */
    public int                 unread;

    /**
     * 是否置顶
     */
    public boolean             top;

    /**
     * 置顶时间
     */
    public long                topTime;

    /**
     * 是否免打扰
     */
    public boolean             notDisturb;

    /**
     * 显示名称
     */
    public String              displayName;

    /**
     * 显示图标
     */
    public String              icon;

    public String              bizMemo;

    /**
     * 业务提示信息
     */
    public String              bizRemind;

    public int                 markAction;

    public String              uri;

    /**
     * 红点样式
     */
    public String              redPointStyle;

    /**
     * Prints only the identity and the two times.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("itemType=").append(itemType );
        sb.append(",itemId=").append(itemId);
        sb.append(",createTime=").append(createTime);
        sb.append(",topTime=").append(topTime);
        return sb.toString();
    }
}
