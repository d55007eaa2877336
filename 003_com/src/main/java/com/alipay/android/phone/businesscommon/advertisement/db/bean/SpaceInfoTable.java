/*
 * Describes one ad space as an ORMLite-mapped row. Each @DatabaseField member becomes a column,
 * and the string constants give column names and the text values that several columns take.
 * compareTo orders spaces by how many of their app and view ids are the "*" wildcard. The class is
 * Serializable, so rows can also be written with Java serialization.
 */
package com.alipay.android.phone.businesscommon.advertisement.db.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 广告位
 */
public class SpaceInfoTable implements Serializable, Comparable<SpaceInfoTable> {
    /**
     * The database assigns this when ORMLite creates the row, so a new, unsaved object still holds
     * 0 here.
     */
    @DatabaseField(generatedId = true)
    public int id; // 主键

    /**
     * Marked unique, so the table holds at most one row per space code; creating a second row with
     * the same code breaks the constraint instead of adding a copy.
     */
    @DatabaseField(unique = true)
    public String spaceCode; // 广告位编码

    @DatabaseField
    public String type; // 广告位类型

    @DatabaseField
    public String viewId; // viewId

    @DatabaseField
    public String appId; // appId

    @DatabaseField
    public String h5ViewId; // h5的viewId

    /**
     * The list is kept in one String column rather than in a child table, so writers and readers
     * must convert it to and from text themselves.
     */
    @DatabaseField
    public String spaceObjectList; // 该广告位的广告对象列表

    @DatabaseField
    public String localRuleList; // 前端rule信息

    @DatabaseField
    public String feedbackRuleList; // feedback的rule信息

    @DatabaseField
    public String location; // 广告位置

    @DatabaseField
    public int height; // 广告位的默认高度

    @DatabaseField
    public String updatePolicy; // 更新策略

    @DatabaseField
    public long reqRpcTime; // 最近一次请求RPC时间

    @DatabaseField
    public String multiStyle; // 多个广告对象的展示样式，见MULTISTYLE_*

    @DatabaseField
    public int rotationTime; // 轮播时间间隔

    /**
     * A plain boolean column, so a row where it was never set reads as false.
     */
    @DatabaseField
    public boolean close; // 广告位是否被全局关闭

    @DatabaseField
    public int displayMaxCount; // 最大展示次数

    @DatabaseField
    public String extInfo; // 扩展字段

    /**
     * Stored as a single String column like the list fields above; SPACEFATIGUES gives its column
     * name.
     */
    @DatabaseField
    public String spaceFatigues;

    public long modifyTime = 0;

    /**
     * Column-name strings for queries. Where one equals a field name, renaming that field means
     * changing the constant too.
     */
    public static final String APPID = "appId";

    public static final String LOCATION = "location";

    public static final String MULTISTYLE = "multiStyle";

    public static final String TYPE = "type";

    public static final String VIEWID = "viewId";

    public static final String HEIGHT = "height";

    public static final String ID = "id";

    public static final String SPACECODE = "spaceCode";

    public static final String SPACEOBJECTLIST = "spaceObjectList";

    public static final String LOCALRULELIST = "localRuleList";

    public static final String FEEDBACKRULELIST = "feedbackRuleList";

    public static final String DISPLAYMAX = "displayMaxCount";

    public static final String UPDATEPOLICY = "updatePolicy";

    public static final String REQRPCTIME = "reqRpcTime";

    public static final String ROTATIONTIME = "rotationTime";

    public static final String CLOSE = "close";

    public static final String EXTINFO = "extInfo";

    public static final String SPACEFATIGUES = "spaceFatigues";

    public static final String H5VIEWID = "h5viewid";

    public static final String SPACEUPDATEPOLICY_NEVER = "NEVER";
    public static final String SPACEUPDATEPOLICY_ONCE = "ONCE";
    public static final String SPACEUPDATEPOLICY_TIMER = "TIMER";
    public static final String SPACEUPDATEPOLICY_ALWAYS = "ALWAYS";

    /**
     * multiStyle values, as the comment on that field refers to them. The column is a plain
     * String, so any other text is stored as given.
     */
    public static final String MULTISTYLE_LIST = "LIST";
    public static final String MULTISTYLE_ANNOUNCEMENT = "ANNOUNCEMENT";
    public static final String MULTISTYLE_ROTATION = "ROTATION";
    public static final String MULTISTYLE_BANNER = "BANNER";
    public static final String MULTISTYLE_NOTIFY = "NOTIFY";

    public static final String LOCATION_CENTER = "CENTER";
    public static final String LOCATION_FULL = "FULL";
    public static final String LOCATION_TOP = "TOP";
    public static final String LOCATION_HEADER = "HEADER";
    public static final String LOCATION_FOOTER = "FOOTER";
    public static final String LOCATION_LISTHEADER = "LISTHEADER";
    public static final String LOCATION_BOTTOM = "BOTTOM";
    public static final String LOCATION_FLOATTOP = "FLOATTOP";

    /**
     * Named close-rule values, plus ALWAYS and PERIOD_SHOW; no code in this class reads them.
     */
    public static final String CLOSE_AFTER_CLICK = "CLOSE_AFTER_CLICK";
    public static final String CLOSE_AFTER_TIMES = "CLOSE_AFTER_TIMES";
    public static final String CLOSE_AFTER_JUMP = "CLOSE_AFTER_JUMP";
    public static final String CLOSE_AFTER_SHUT = "CLOSE_AFTER_SHUT";
    public static final String CLOSE_AFTER_MOMENT = "CLOSE_AFTER_MOMENT";
    public static final String ALWAYS = "ALWAYS";
    public static final String CLOSE_EVERYDAY_CLICK = "CLOSE_EVERYDAY_CLICK";
    public static final String CLOSE_EVERYDAY_TIMES = "CLOSE_EVERYDAY_TIMES";
    public static final String PERIOD_SHOW = "PERIOD_SHOW";

    /**
     * Scores each side 10 for an appId equal to "*" (ignoring case) and 1 for such a viewId, then
     * returns this score minus the other's. In an ascending sort, spaces with specific ids
     * therefore come first, and appId weighs more than viewId. Example: this has appId "*" and
     * viewId "home" (score 10), the other has appId "a" and viewId "*" (score 1); the result is 9,
     * so this one sorts later. A null id scores 0, because equalsIgnoreCase(null) is false.
     */
    @Override
    public int compareTo(SpaceInfoTable another) {
        int anotherScore = 0;
        anotherScore += "*".equalsIgnoreCase(another.appId) ? 10 : 0;
        anotherScore += "*".equalsIgnoreCase(another.viewId) ? 1 : 0;

        int anotherScore1 = 0;
        anotherScore1 += "*".equalsIgnoreCase(this.appId) ? 10 : 0;
        anotherScore1 += "*".equalsIgnoreCase(this.viewId) ? 1 : 0;
        return anotherScore1 - anotherScore;
    }

    /**
     * Prints every stored field plus modifyTime; a null string field prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "SpaceInfoTable{" +
                "id=" + id +
                ", spaceCode='" + spaceCode + '\'' +
                ", type='" + type + '\'' +
                ", viewId='" + viewId + '\'' +
                ", appId='" + appId + '\'' +
                ", h5ViewId='" + h5ViewId + '\'' +
                ", spaceObjectList='" + spaceObjectList + '\'' +
                ", localRuleList='" + localRuleList + '\'' +
                ", feedbackRuleList='" + feedbackRuleList + '\'' +
                ", location='" + location + '\'' +
                ", height=" + height +
                ", updatePolicy='" + updatePolicy + '\'' +
                ", reqRpcTime=" + reqRpcTime +
                ", multiStyle='" + multiStyle + '\'' +
                ", rotationTime=" + rotationTime +
                ", close=" + close +
                ", displayMaxCount=" + displayMaxCount +
                ", extInfo='" + extInfo + '\'' +
                ", spaceFatigues='" + spaceFatigues + '\'' +
                ", modifyTime=" + modifyTime +
                '}';
    }
	


    /**
     * Fixed at 1. Changing it makes copies serialized before the change fail to load.
     */
    private static final long serialVersionUID = 1L;
}
