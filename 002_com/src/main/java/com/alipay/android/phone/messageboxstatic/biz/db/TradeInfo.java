/*
 * Maps one trade message row for ORMLite, in its own table, with the same columns as ServiceInfo.
 * Each annotated field becomes a column named after it, and rows are keyed by a string id the
 * caller supplies.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.j256.ormlite.field.DatabaseField;

public class TradeInfo {
    /**
     * Query column names; operate, gmtCreate and userId match the fields the repairer filters on,
     * though its trade delete uses the ServiceInfo constants, which hold the same values.
     */
    public static final String ACTION = "action";
    public static final String ACTIONNAME = "actionName";
    public static final String BUSINESS_ID = "businessId";
    public static final String CONTENT = "content";
    public static final String GMTCREATE = "gmtCreate";
    public static final String GMTVALID = "gmtValid";
    public static final String HIDDEN_SUM = "hiddenSum";
    public static final String ICONLINK = "iconLink";
    public static final String MSGID = "msgId";
    public static final String MSGSTATE = "msgState";
    public static final String MSGTYPE = "msgType";
    public static final String OPERATE = "operate";
    public static final String TEMPLATECODE = "templateCode";
    public static final String TEMPLATEID = "templateId";
    public static final String TEMPLATETYPE = "templateType";
    public static final String TITLE = "title";
    public static final String USERID = "userId";
    private static final long serialVersionUID = 1;
    @DatabaseField
    public String businessId;
    /**
     * For a non-encrypted trade to pass isTradeValid, both this and extraInfo must be JSON object
     * text; if either is empty or cannot be parsed, the entry is dropped.
     */
    @DatabaseField
    public String content;
    @DatabaseField
    public String expireLink;
    @DatabaseField
    public String extraInfo;
    /**
     * Compared as a long; the repairer deletes encrypted trade rows whose gmtCreate is below the
     * newest invalid value plus one.
     */
    @DatabaseField
    public long gmtCreate;
    @DatabaseField
    public long gmtValid;
    @DatabaseField
    public String hiddenSum;
    @DatabaseField
    public String homePageTitle;
    @DatabaseField
    public String icon;
    /**
     * String primary key set by the caller; ORMLite does not generate it.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String link;
    @DatabaseField
    public String linkName;
    @DatabaseField
    public String menus;
    @DatabaseField
    public String msgId;
    @DatabaseField
    public String msgState;
    @DatabaseField
    public String msgType;
    /**
     * The trade repair delete matches only rows whose operate is field_encrypted.
     */
    @DatabaseField
    public String operate;
    @DatabaseField
    public String status;
    @DatabaseField
    public String statusFlag;
    @DatabaseField
    public String templateCode;
    @DatabaseField
    public String templateId;
    @DatabaseField
    public String templateName;
    @DatabaseField
    public String templateType;
    @DatabaseField
    public String title;
    @DatabaseField
    public String userId;

    /**
     * Omits id and hiddenSum; all other fields, including content and extraInfo, are printed as
     * stored.
     */
    public String toString() {
        return "ServiceReminderRecord{msgId='" + this.msgId + '\'' + ", operate='" + this.operate + '\'' + ", templateType='" + this.templateType + '\'' + ", templateId='" + this.templateId + '\'' + ", msgType='" + this.msgType + '\'' + ", title='" + this.title + '\'' + ", content='" + this.content + '\'' + ", icon='" + this.icon + '\'' + ", link='" + this.link + '\'' + ", linkName='" + this.linkName + '\'' + ", templateCode='" + this.templateCode + '\'' + ", gmtCreate=" + this.gmtCreate + ", gmtValid=" + this.gmtValid + ", homePageTitle='" + this.homePageTitle + '\'' + ", statusFlag='" + this.statusFlag + '\'' + ", status='" + this.status + '\'' + ", businessId='" + this.businessId + '\'' + ", expireLink='" + this.expireLink + '\'' + ", templateName='" + this.templateName + '\'' + ", menus='" + this.menus + '\'' + ", extraInfo='" + this.extraInfo + '\'' + ", msgState='" + this.msgState + '\'' + ", userId='" + this.userId + '\'' + '}';
    }
}
