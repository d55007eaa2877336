package com.alipay.android.phone.messageboxstatic.biz.db;

/**
 * Same fields as ServiceInfo in its own table. Trade deletes are built with ServiceInfo's column
 * constants, so names here must match.
 */
public class TradeInfo {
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
    public String businessId;
    /**
     * Unlike services, a non-encrypted trade row also needs this to parse as a JSON object.
     */
    public String content;
    public String expireLink;
    public String extraInfo;
    public long gmtCreate;
    public long gmtValid;
    public String hiddenSum;
    public String homePageTitle;
    public String icon;
    public String id;
    public String link;
    public String linkName;
    public String menus;
    public String msgId;
    public String msgState;
    public String msgType;
    public String operate;
    public String status;
    public String statusFlag;
    public String templateCode;
    public String templateId;
    public String templateName;
    public String templateType;
    public String title;
    public String userId;

    /**
     * Same "ServiceReminderRecord" label as ServiceInfo.
     */
    public String toString() {
        return "ServiceReminderRecord{msgId='" + this.msgId + '\'' + ", operate='" + this.operate + '\'' + ", templateType='" + this.templateType + '\'' + ", templateId='" + this.templateId + '\'' + ", msgType='" + this.msgType + '\'' + ", title='" + this.title + '\'' + ", content='" + this.content + '\'' + ", icon='" + this.icon + '\'' + ", link='" + this.link + '\'' + ", linkName='" + this.linkName + '\'' + ", templateCode='" + this.templateCode + '\'' + ", gmtCreate=" + this.gmtCreate + ", gmtValid=" + this.gmtValid + ", homePageTitle='" + this.homePageTitle + '\'' + ", statusFlag='" + this.statusFlag + '\'' + ", status='" + this.status + '\'' + ", businessId='" + this.businessId + '\'' + ", expireLink='" + this.expireLink + '\'' + ", templateName='" + this.templateName + '\'' + ", menus='" + this.menus + '\'' + ", extraInfo='" + this.extraInfo + '\'' + ", msgState='" + this.msgState + '\'' + ", userId='" + this.userId + '\'' + '}';
    }
}
