/*
 * Maps one row of an ORMLite table. Each @DatabaseField field becomes a column named after the
 * field, and the PUBLIC_ constants hold those same names as strings. GroupBoxDaoImpl finds rows by
 * itemType plus itemId and sorts them by top, topTime and createTime.
 */
package com.alipay.mobile.group.db.table;

import com.j256.ormlite.field.DatabaseField;

public class GroupBox {

    /**
     * Each constant equals the name of its field, which is also ORMLite's default column name, so
     * the constants can name columns in queries.
     */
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
     * Assigned by the database on insert. GroupBoxSaveTask copies a stored row's id onto an
     * incoming object so that createOrUpdate updates that row instead of inserting a new one.
     */
    @DatabaseField(generatedId = true)
    public int                 id;

    /**
     * 对象ID
     */
    @DatabaseField
    public String              itemId;

    /**
     * 对象类型
     */
    @DatabaseField
    public String              itemType;

    /**
     * Sort key. queryFirstByTime takes the largest value, and list ordering uses the later of this
     * and topTime.
     */
    @DatabaseField
    public long                createTime;

    /**
     * 未读消息数
     */
    @DatabaseField
    public int                 unread;

    /**
     * 是否置顶
     */
    @DatabaseField
    public boolean             top;

    /**
     * 置顶时间
     */
    @DatabaseField
    public long                topTime;

    /**
     * 是否免打扰
     */
    @DatabaseField
    public boolean             notDisturb;

    /**
     * 显示名称
     */
    @DatabaseField
    public String              displayName;

    /**
     * 显示图标
     */
    @DatabaseField
    public String              icon;

    @DatabaseField
    public String              bizMemo;

    /**
     * 业务提示信息
     */
    @DatabaseField
    public String              bizRemind;

    @DatabaseField
    public int                 markAction;

    @DatabaseField
    public String              uri;

    /**
     * 红点样式
     */
    @DatabaseField
    public String              redPointStyle;

    /**
     * Only four fields appear in the output, enough to identify a row and its ordering keys in
     * logs.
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
