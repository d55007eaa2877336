/*
 * Flat holder for one message-box message. The converter fills it from a sync payload, or
 * fromRecords fills it from MsgBoxRecord results, and it is then handed to the template parsers.
 * Every field is public and mutable. String fields stay null when the source lacks them, and
 * toString renders all of them on one line for logging.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.gotone.biz.service.rpc.response.MsgBoxRecord;

import java.util.ArrayList;
import java.util.List;

public final class MessageRecord
{
  public String bizName;
  public String businessId;
  /**
   * The sync handler treats SEND and UPDATE as needing a friend-tab refresh and DELETE as a case
   * to check; any other value triggers no refresh by itself.
   */
  public String commandType;
  public String content;
  public String expireLink;
  public String extraInfo;
  /**
   * Zero until assigned; both fill paths set these two longs for every record they produce.
   */
  public long gmtCreate = 0L;
  public long gmtValid = 0L;
  public String homePageTitle;
  public String icon;
  public String link;
  public String linkName;
  public String menus;
  public String msgId;
  public String msgType;
  public String operate;
  public String recallType;
  public String status;
  public String statusFlag;
  public String templateCode;
  /**
   * May be filled from the templateId inside extraInfo when the sync payload has none.
   */
  public String templateId;
  public String templateName;
  /**
   * The sync handler passes this value to ParserFactory to choose the parser for the record.
   */
  public String templateType;
  public String title;

  /**
   * Copies each MsgBoxRecord into a new MessageRecord field by field and keeps list order. A null
   * list gives an empty list, and every element must be a MsgBoxRecord or the cast fails.
   */
  public static List fromRecords(List records)
  {
    List messageRecords = new ArrayList();
    if (records != null) {
      for (Object item : records)
      {
        MsgBoxRecord msgBoxRecord = (MsgBoxRecord)item;
        MessageRecord messageRecord = new MessageRecord();
        messageRecord.operate = msgBoxRecord.operate;
        messageRecord.commandType = msgBoxRecord.commandType;
        messageRecord.templateType = msgBoxRecord.templateType;
        messageRecord.templateId = msgBoxRecord.templateId;
        messageRecord.msgType = msgBoxRecord.msgType;
        messageRecord.msgId = msgBoxRecord.msgId;
        messageRecord.title = msgBoxRecord.title;
        messageRecord.content = msgBoxRecord.content;
        messageRecord.icon = msgBoxRecord.icon;
        messageRecord.link = msgBoxRecord.link;
        messageRecord.linkName = msgBoxRecord.linkName;
        messageRecord.templateCode = msgBoxRecord.templateCode;
        messageRecord.gmtCreate = msgBoxRecord.gmtCreate;
        messageRecord.gmtValid = msgBoxRecord.gmtValid;
        messageRecord.homePageTitle = msgBoxRecord.homePageTitle;
        messageRecord.statusFlag = msgBoxRecord.statusFlag;
        messageRecord.status = msgBoxRecord.status;
        messageRecord.businessId = msgBoxRecord.businessId;
        messageRecord.expireLink = msgBoxRecord.expireLink;
        messageRecord.templateName = msgBoxRecord.templateName;
        messageRecord.menus = msgBoxRecord.menus;
        messageRecord.extraInfo = msgBoxRecord.extraInfo;
        messageRecord.recallType = msgBoxRecord.recallType;
        messageRecord.bizName = msgBoxRecord.bizName;
        messageRecords.add(messageRecord);
      }
    }
    return messageRecords;
  }

  @Override
  public final String toString()
  {
    // Output is name:value pairs joined by "|" in a fixed order with no trailing separator, e.g.
    // "operate:null|commandType:SEND|...|bizName:x"; a null field prints as the word null.
    StringBuffer buffer = new StringBuffer();
    buffer.append("operate:");
    buffer.append(this.operate);
    buffer.append("|");
    buffer.append("commandType:");
    buffer.append(this.commandType);
    buffer.append("|");
    buffer.append("templateType:");
    buffer.append(this.templateType);
    buffer.append("|");
    buffer.append("templateId:");
    buffer.append(this.templateId);
    buffer.append("|");
    buffer.append("msgType:");
    buffer.append(this.msgType);
    buffer.append("|");
    buffer.append("msgId:");
    buffer.append(this.msgId);
    buffer.append("|");
    buffer.append("title:");
    buffer.append(this.title);
    buffer.append("|");
    buffer.append("content:");
    buffer.append(this.content);
    buffer.append("|");
    buffer.append("icon:");
    buffer.append(this.icon);
    buffer.append("|");
    buffer.append("link:");
    buffer.append(this.link);
    buffer.append("|");
    buffer.append("linkName:");
    buffer.append(this.linkName);
    buffer.append("|");
    buffer.append("templateCode:");
    buffer.append(this.templateCode);
    buffer.append("|");
    // Timestamps print as plain decimal longs, 0 when unset.
    buffer.append("gmtCreate:");
    buffer.append(this.gmtCreate);
    buffer.append("|");
    buffer.append("gmtValid:");
    buffer.append(this.gmtValid);
    buffer.append("|");
    buffer.append("homePageTitle:");
    buffer.append(this.homePageTitle);
    buffer.append("|");
    buffer.append("statusFlag:");
    buffer.append(this.statusFlag);
    buffer.append("|");
    buffer.append("status:");
    buffer.append(this.status);
    buffer.append("|");
    buffer.append("businessId:");
    buffer.append(this.businessId);
    buffer.append("|");
    buffer.append("expireLink:");
    buffer.append(this.expireLink);
    buffer.append("|");
    buffer.append("templateName:");
    buffer.append(this.templateName);
    buffer.append("|");
    buffer.append("menus:");
    buffer.append(this.menus);
    buffer.append("|");
    buffer.append("extraInfo:");
    buffer.append(this.extraInfo);
    buffer.append("|");
    buffer.append("recallType:");
    buffer.append(this.recallType);
    buffer.append("|");
    buffer.append("bizName:");
    buffer.append(this.bizName);
    return buffer.toString();
  }
}
