/*
 * Maps one service message row for ORMLite, with one column per annotated field named after that
 * field. Rows are keyed by a string id that the caller supplies.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.j256.ormlite.field.DatabaseField;

public class ServiceInfo {
    /**
     * Column names for building queries; where a mapped field exists, the constant equals its
     * name, as with operate, gmtCreate and userId in the repair delete.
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
    @DatabaseField
    public String businessId;
    @DatabaseField
    public String content;
    @DatabaseField
    public String expireLink;
    /**
     * EncryptedDataRepairer reads this as JSON object text; if it is empty or cannot be parsed, a
     * non-encrypted row counts as invalid.
     */
    @DatabaseField
    public String extraInfo;
    /**
     * Creation time as a long; the repairer deletes encrypted rows whose gmtCreate is at most the
     * newest invalid entry's value.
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
     * Primary key that ORMLite does not generate, so it must be set before insert; two rows cannot
     * share it.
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
     * The repair delete matches only rows whose operate is field_encrypted; entries that
     * EncryptUtils2 reports as encrypted skip validation.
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
     * Prints every mapped field except id and hiddenSum, with content and extraInfo shown as
     * stored.
     */
    public String toString() {
        return "ServiceReminderRecord{msgId='" + this.msgId + '\'' + ", operate='" + this.operate + '\'' + ", templateType='" + this.templateType + '\'' + ", templateId='" + this.templateId + '\'' + ", msgType='" + this.msgType + '\'' + ", title='" + this.title + '\'' + ", content='" + this.content + '\'' + ", icon='" + this.icon + '\'' + ", link='" + this.link + '\'' + ", linkName='" + this.linkName + '\'' + ", templateCode='" + this.templateCode + '\'' + ", gmtCreate=" + this.gmtCreate + ", gmtValid=" + this.gmtValid + ", homePageTitle='" + this.homePageTitle + '\'' + ", statusFlag='" + this.statusFlag + '\'' + ", status='" + this.status + '\'' + ", businessId='" + this.businessId + '\'' + ", expireLink='" + this.expireLink + '\'' + ", templateName='" + this.templateName + '\'' + ", menus='" + this.menus + '\'' + ", extraInfo='" + this.extraInfo + '\'' + ", msgState='" + this.msgState + '\'' + ", userId='" + this.userId + '\'' + '}';
    }
}
