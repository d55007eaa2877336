/*
 * Plain mutable record of one message. Its fields are public with no validation, string fields
 * default to null and the two long timestamps default to zero, and it has a toString for logging.
 */
package com.alipay.android.phone.messageboxstatic.api.model;

/**
 * messageinfo
 */
public class MessageInfo {
    public String id;
    public String userId;
    public String msgId;
    public String operate;
    public String templateType;
    public String templateId;
    public String msgType;
    public String title;
    public String content;
    public String icon;
    public String link;
    public String linkName;
    public String templateCode;
    /**
     * gmtCreate and gmtValid are primitive longs, so an unset value reads as 0, not null.
     */
    public long   gmtCreate;
    public long   gmtValid;
    public String homePageTitle;
    public String statusFlag;
    public String status;
    public String businessId;
    public String expireLink;
    public String templateName;
    public String menus;
    public String extraInfo;

    /**
     * hiddenSum is a String, the same type as the hiddenSum argument of the service's
     * updateHiddenSumByServiceCode.
     */
    public String hiddenSum;
    public String msgState;

    /**
     * Builds the text by concatenation, so a null field prints as null. It uses the label
     * ServiceReminderRecord and covers every field except id and hiddenSum. String values are
     * quoted; the longs are not.
     */
    @Override
    public String toString() {
        return "ServiceReminderRecord{"  +
                "msgId='" + msgId + '\'' +
                ", operate='" + operate + '\'' +
                ", templateType='" + templateType + '\'' +
                ", templateId='" + templateId + '\'' +
                ", msgType='" + msgType + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                ", link='" + link + '\'' +
                ", linkName='" + linkName + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtValid=" + gmtValid +
                ", homePageTitle='" + homePageTitle + '\'' +
                ", statusFlag='" + statusFlag + '\'' +
                ", status='" + status + '\'' +
                ", businessId='" + businessId + '\'' +
                ", expireLink='" + expireLink + '\'' +
                ", templateName='" + templateName + '\'' +
                ", menus='" + menus + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", msgState='" + msgState + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
