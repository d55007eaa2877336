/*
 * Converts chat-SDK ChatMessage records into ExtendedChatMessage objects. toPPChatMessage parses
 * the message's mData string with fastjson and passes the parsed object, the raw string and the
 * type to parseMsgEntry. It then copies the SDK fields across and adjusts the type and read flags
 * from the entry it gets back. parseMsgEntry chooses an entry class from the MessageType, fills it
 * key by key, and hands nested arrays and the image cases to the private helpers. Every method is
 * static and keeps no state; the only side effects are trace logging and the read-mark log call.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.DisplayType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.util.ArticleItem;
import com.alipay.mobile.pubsvc.app.util.PubSvcMsgEntry;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.pubsvc.app.util.TemplateMsgEntry;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ConsuBillMsgEntry;
import com.alipay.publiccore.client.message.ImageHTableMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.alipay.publiccore.client.message.MsgNameValuePair;
import com.alipay.publiccore.client.message.NotifyMsgEntry;
import com.alipay.publiccore.client.message.RecallMsgEntry;
import com.alipay.publiccore.client.message.RowItem;
import com.alipay.publiccore.client.message.ShowParam;
import com.alipay.publiccore.client.message.TableRow;

import java.util.ArrayList;
import java.util.List;

public final class ChatMsgUtils {
  // ChatMessage转为ExtendedChatMessage
  public static ExtendedChatMessage toPPChatMessage(ChatMessage msg) {
    // Stays null only when msg is null. Any non-null message yields an object, even when mData is
    // not valid JSON.
    ExtendedChatMessage extendedChatMessage = null;
    if (msg != null) {
    	LoggerFactory.getTraceLogger().info("zhangsan", "type = " + msg.mType + " data = " + msg.mData);  
      JSONObject dataDict = null;
      try {
        // Malformed text makes parseObject throw. The catch leaves dataDict null, so a plain-text
        // message still converts and only loses the JSON-derived fields.
        dataDict = JSONObject.parseObject(msg.mData);
      } catch (Exception e) {
        LogCatLog.e("PPChatMsgUtils", "common text!" + e.getLocalizedMessage());
      }

      extendedChatMessage = new ExtendedChatMessage();
      if (dataDict != null) {
        // msgContent holds the clientTemplateId value, not the message text. It stays null when
        // the key is absent or mData did not parse.
        extendedChatMessage.msgContent = dataDict.getString("clientTemplateId");
        // Keeps the full parsed object next to the typed entry, including keys that parseMsgEntry
        // does not copy.
        extendedChatMessage.extraJson = dataDict;
      }
      // Called even when dataDict is null. In that case ChatText and ImageExt build their entry
      // from the raw mData string, and every other type gives a null entry.
      extendedChatMessage.baseMsgEntry = parseMsgEntry(dataDict, msg.mData, msg.mType);
      
      // The SDK fields are copied one at a time. A field added to ChatMessage is not carried over
      // unless a line for it is added here.
      extendedChatMessage.mBox = msg.mBox;
      extendedChatMessage.appId = msg.appId;
      extendedChatMessage.bTime = msg.bTime;
      extendedChatMessage.isExt = msg.isExt;
      extendedChatMessage.isP = msg.isP;
      extendedChatMessage.isRead = msg.isRead;
      extendedChatMessage.localTime = msg.localTime;
      extendedChatMessage.mct = msg.mct;
      extendedChatMessage.mData = msg.mData;
      extendedChatMessage.mExt = msg.mExt;
      extendedChatMessage.mFrom = msg.mFrom;
      extendedChatMessage.mId = msg.mId;
      extendedChatMessage.mk = msg.mk;
      extendedChatMessage.msgDirection = msg.msgDirection;
      extendedChatMessage.msgStatus = msg.msgStatus;
      extendedChatMessage.mSum = msg.mSum;
      // The msgType string inside the JSON takes priority over the SDK's mType. For example, an
      // ImageHTable message whose table is not 2x2 has its entry msgType set to
      // MessageType.UnKnow.value, and that value becomes mType here. A null entry or an empty
      // msgType keeps the SDK type.
      if (extendedChatMessage.baseMsgEntry != null
          && !TextUtils.isEmpty(extendedChatMessage.baseMsgEntry.msgType)) {
        extendedChatMessage.mType = extendedChatMessage.baseMsgEntry.msgType;
      } else {
        extendedChatMessage.mType = msg.mType;
      }
      extendedChatMessage.st = msg.st;
      extendedChatMessage.toId = msg.toId;
      extendedChatMessage.userId = msg.userId;
      extendedChatMessage.bMsgId = msg.bMsgId;
      extendedChatMessage.isSc = msg.isSc;
      extendedChatMessage.ext = msg.ext;
      
      // A message counts as unread when isRead is "n" in any letter case, or when reserv2 is
      // exactly "n". Either condition logs the mark once and sets both flags to "y" on the copy;
      // the fields of the source msg are not changed here.
      if ("n".equalsIgnoreCase(msg.isRead) || TextUtils.equals("n", msg.reserv2)) {
        if (extendedChatMessage.baseMsgEntry != null) {
          // The log call needs the entry's msgId, so it is skipped when there is no entry. The two
          // flags below are set to "y" either way.
          LogAgentUtil2.logMarkMsg(msg.toId, extendedChatMessage.baseMsgEntry.msgId);
        }
        extendedChatMessage.isRead = "y";
        extendedChatMessage.reserv2 = "y";
      }
      
      // 消息显示升级
      if (extendedChatMessage.baseMsgEntry != null
              && !TextUtils.isEmpty(extendedChatMessage.baseMsgEntry.showType)
              && !TextUtils.equals(MessageType.Template.value, msg.mType)) {
        // The check above uses the SDK's original msg.mType, not the mType that may have been
        // replaced from the entry, so a Template message is never changed here. For any other
        // type, a showType that DisplayType maps to UPDATE replaces mType with
        // MessageType.UnKnow.value.
        DisplayType displayType =
                DisplayType.fromValue(extendedChatMessage.baseMsgEntry.showType);
        if (displayType == DisplayType.UPDATE) {
          extendedChatMessage.mType = MessageType.UnKnow.value;
        }
      }
    }
    return extendedChatMessage;
  }

  /**
   * Fills an Image entry: src goes into name, the "w" and "h" strings are parsed into type and
   * status, and localPath goes into content. read starts as false, unlike the ImageExt case.
   */
  private static PublicMessageEntry parseImageEntry(JSONObject dataDict) {
    PublicMessageEntry publicMessageEntry = new PublicMessageEntry();
    publicMessageEntry.read = false;
    try {
      publicMessageEntry.name = dataDict.getString("src");
      // Integer.parseInt throws NumberFormatException for a missing (null) or non-numeric value.
      // The catch then returns the entry with only the fields set before the failure; for example,
      // a missing "w" leaves name set while type, status and content stay unassigned.
      publicMessageEntry.type = Integer.parseInt(dataDict.getString("w"));
      publicMessageEntry.status = Integer.parseInt(dataDict.getString("h"));
      publicMessageEntry.content = dataDict.getString("localPath");
    }catch (JSONException | NumberFormatException json){
        LoggerFactory.getTraceLogger().error("LOGTAG", "getImageEntry:[ e:"+json+" ]");
    }
    // Returns an entry even after a parse failure, never null.
    return publicMessageEntry;
  }

  /**
   * Picks the entry class by message type and copies fields from dataDict by key. getBooleanValue
   * gives false for an absent key. Keys are read exactly as spelled, e.g. "clieckedDelete" and
   * "isShowAmountDevider", so changing a string changes which JSON field is read. Without a parsed
   * object only ChatText and ImageExt get an entry; every other type yields null.
   */
  public static BaseMsgEntry parseMsgEntry(JSONObject dataDict, String content, String ChatMsgType) {
    BaseMsgEntry entry = null;
    // Type strings that have no case below fall through to default and yield a null entry.
    MessageType messageType = MessageType.fromValue(ChatMsgType);
    // After this guard, dataDict is non-null for every case that reads it. That is why the Bill,
    // NotifyText, ReCall, Image and ImageHTable paths use it without their own check.
    if (dataDict == null && messageType != MessageType.ChatText
        && messageType != MessageType.ImageExt) {
      return null;
    }
    switch (messageType) {
      // The "data" array holds objects with name and value keys, which become MsgNameValuePair
      // items. A missing or empty array leaves data null rather than an empty list.
      // getBooleanValue turns an absent flag into false.
      case Bill:
        //账单消息
        entry = new ConsuBillMsgEntry();
        ((ConsuBillMsgEntry) entry).thirdAccountId =
                dataDict.getString("thirdAccountId");
        ((ConsuBillMsgEntry) entry).agreementId =
                dataDict.getString("agreementId");
        ((ConsuBillMsgEntry) entry).clieckedDelete =
                dataDict.getBooleanValue("clieckedDelete");
        ((ConsuBillMsgEntry) entry).couldDelete =
                dataDict.getBooleanValue("couldDelete");
        ((ConsuBillMsgEntry) entry).msgId =
                dataDict.getString("msgId");
        ((ConsuBillMsgEntry) entry).msgType =
                dataDict.getString("msgType");
        ((ConsuBillMsgEntry) entry).readed =
                dataDict.getBooleanValue("readed");
        ((ConsuBillMsgEntry) entry).time =
                dataDict.getString("time");
        ((ConsuBillMsgEntry) entry).actionParam =
                dataDict.getString("actionParam");
        ((ConsuBillMsgEntry) entry).actionType =
                dataDict.getString("actionType");
        ((ConsuBillMsgEntry) entry).title =
                dataDict.getString("title");
        ((ConsuBillMsgEntry) entry).data = parseNameValuePairs(dataDict.getJSONArray("data"));
        break;
      // RichImageText and ImageText share one entry type and one parser. articles becomes a list
      // of ImageMsgItem, or null when the array is absent or empty.
      case RichImageText:
      case ImageText:
        //图文消息
        ImageMsgEntry msgEntry = new ImageMsgEntry();
        if (dataDict != null) {
          msgEntry.publicId =
                  dataDict.getString("publicId");
          msgEntry.thirdAccountId =
                  dataDict.getString("thirdAccountId");
          msgEntry.agreementId =
                  dataDict.getString("agreementId");
          msgEntry.clieckedDelete =
                  dataDict.getBooleanValue("clieckedDelete");
          msgEntry.couldDelete =
                  dataDict.getBooleanValue("couldDelete");
          msgEntry.createTime =
                  dataDict.getString("createTime");
          msgEntry.msgId =
                  dataDict.getString("msgId");
          msgEntry.msgType =
                  dataDict.getString("msgType");
          msgEntry.readed =
                  dataDict.getBooleanValue("readed");
          msgEntry.showType =
                  dataDict.getString("showType");
          msgEntry.time =
                  dataDict.getString("time");
          msgEntry.toUserId =
                  dataDict.getString("toUserId");
          msgEntry.headLogo =
                  dataDict.getString("headLogo");
          msgEntry.headTitle =
                  dataDict.getString("headTitle");
          msgEntry.articles =
                  parseImageMsgItems(dataDict.getJSONArray("articles"));
          entry = msgEntry;
        }
        break;
      case Image:
        entry = parseImageEntry(dataDict);
        break;
      // The table is expected to be 2x2. parseImageHTable still builds it when the shape differs,
      // but marks msgType as unknown, which toPPChatMessage then copies into mType.
      case ImageHTable:
        entry = parseImageHTable(dataDict);
        break;
      // Every value is copied as a string except the three boolean flags. The amount and font
      // settings keep the JSON text, isShowAmountDevider is stored as a string, and absent keys
      // give null.
      case NotifyText:
        NotifyMsgEntry notifyMsgEntry = new NotifyMsgEntry();
        notifyMsgEntry.actionName =
                dataDict.getString("actionName");
        notifyMsgEntry.actionParam =
                dataDict.getString("actionParam");
        notifyMsgEntry.actionType =
                dataDict.getString("actionType");
        notifyMsgEntry.amount =
                dataDict.getString("amount");
        notifyMsgEntry.amountAlignType =
                dataDict.getString("amountAlignType");
        notifyMsgEntry.amountFontSize =
                dataDict.getString("amountFontSize");
        notifyMsgEntry.amountNum =
                dataDict.getString("amountNum");
        notifyMsgEntry.amountNumAlignType =
                dataDict.getString("amountNumAlignType");
        notifyMsgEntry.amountNumAutoSize =
                dataDict.getString("amountNumAutoSize");
        notifyMsgEntry.amountNumFontColor =
                dataDict.getString("amountNumFontColor");
        notifyMsgEntry.amountNumFontSize =
                dataDict.getString("amountNumFontSize");
        notifyMsgEntry.amountText =
                dataDict.getString("amountText");
        notifyMsgEntry.amountTextAlignType =
                dataDict.getString("amountTextAlignType");
        notifyMsgEntry.amountTextFontSize =
                dataDict.getString("amountTextFontSize");
        notifyMsgEntry.clieckedDelete =
                dataDict.getBooleanValue("clieckedDelete");
        notifyMsgEntry.couldDelete =
                dataDict.getBooleanValue("couldDelete");
        notifyMsgEntry.extraText =
                dataDict.getString("extraText");
        notifyMsgEntry.extraTextAlignType =
                dataDict.getString("extraTextAlignType");
        notifyMsgEntry.extraTextFontColor =
                dataDict.getString("extraTextFontColor");
        notifyMsgEntry.extraTextFontSize =
                dataDict.getString("extraTextFontSize");
        notifyMsgEntry.headBtn =
                dataDict.getString("headBtn");
        notifyMsgEntry.headBtnActionType =
                dataDict.getString("headBtnActionType");
        notifyMsgEntry.headBtnUrl =
                dataDict.getString("headBtnUrl");
        notifyMsgEntry.headLogo =
                dataDict.getString("headLogo");
        notifyMsgEntry.headTitle =
                dataDict.getString("headTitle");
        notifyMsgEntry.isShowAmountDevider =
                dataDict.getString("isShowAmountDevider");
        notifyMsgEntry.readed =
                dataDict.getBooleanValue("readed");
        notifyMsgEntry.showType =
                dataDict.getString("showType");
        notifyMsgEntry.text =
                dataDict.getString("text");
        notifyMsgEntry.title =
                dataDict.getString("title");
        notifyMsgEntry.createTime =
                dataDict.getString("createTime");
        notifyMsgEntry.toUserId =
                dataDict.getString("toUserId");
        notifyMsgEntry.appId =
                dataDict.getString("appId");
        notifyMsgEntry.publicId =
                dataDict.getString("publicId");
        notifyMsgEntry.msgId =
                dataDict.getString("msgId");
        notifyMsgEntry.msgType =
                dataDict.getString("msgType");
        entry = notifyMsgEntry;
        break;
      // articles uses ArticleItem, which does not read the schemaParam key that ImageMsgItem
      // reads.
      case Template:
        //模板消息，包含多个小图文信息
        TemplateMsgEntry templateMsgEntry = new TemplateMsgEntry();
        if (dataDict != null) {
          templateMsgEntry.publicId =
                  dataDict.getString("publicId");
          templateMsgEntry.clieckedDelete =
                  dataDict.getBooleanValue("clieckedDelete");
          templateMsgEntry.couldDelete =
                  dataDict.getBooleanValue("couldDelete");
          templateMsgEntry.createTime =
                  dataDict.getString("createTime");
          templateMsgEntry.msgId =
                  dataDict.getString("msgId");
          templateMsgEntry.msgType =
                  dataDict.getString("msgType");
          templateMsgEntry.readed =
                  dataDict.getBooleanValue("readed");
          templateMsgEntry.time =
                  dataDict.getString("time");
          templateMsgEntry.toUserId =
                  dataDict.getString("toUserId");
          templateMsgEntry.articles =
                  parseArticleItems(dataDict.getJSONArray("articles"));
          entry = templateMsgEntry;
        }
        break;
      // Ignores the JSON and stores the raw mData string as the text, so this case works whether
      // or not the content parsed.
      case ChatText:
        PubSvcMsgEntry pubSvcMsgEntry = new PubSvcMsgEntry();
        pubSvcMsgEntry.text = content;
        entry = pubSvcMsgEntry;
        break;
      // Also keeps the raw string, here in content, with read set to true.
      case ImageExt:
        PublicMessageEntry publicMessageEntry = new PublicMessageEntry();
        publicMessageEntry.read = true;
        publicMessageEntry.content = content;
        entry = publicMessageEntry;
        break;
      // Copies the shared flags plus recallText and recallMsgId. Its showType comes from the
      // common block after the switch.
      case ReCall:
        //撤回消息
        RecallMsgEntry recoverMsgEntry = new RecallMsgEntry();
        recoverMsgEntry.clieckedDelete =
                dataDict.getBooleanValue("clieckedDelete");
        recoverMsgEntry.couldDelete =
                dataDict.getBooleanValue("couldDelete");
        recoverMsgEntry.msgId =
                dataDict.getString("msgId");
        recoverMsgEntry.msgType =
                dataDict.getString("msgType");
        recoverMsgEntry.readed =
                dataDict.getBooleanValue("readed");
        recoverMsgEntry.time =
                dataDict.getString("time");
        recoverMsgEntry.recallText =
                dataDict.getString("recallText");
        recoverMsgEntry.recallMsgId =
                dataDict.getString("recallMsgId");
        entry = recoverMsgEntry;
        break;
      // Unlisted types leave entry null. toPPChatMessage then keeps the SDK mType and skips the
      // display-upgrade check.
      default:
        break;
    }

    // Runs after the switch for whichever entry was built, including ChatText and ImageExt when
    // their content happens to be JSON. showType is read again here, so for ImageText and
    // NotifyText it writes the same value a second time. showParam is created only when the nested
    // object exists.
    if (dataDict != null && entry != null) {
      entry.showType = dataDict.getString("showType");
      JSONObject showParam = dataDict.getJSONObject("showParam");
      if (showParam != null) {
        entry.showParam = new ShowParam();
        entry.showParam.headColor = showParam.getString("headColor");
        entry.showParam.waterMarkUrl = showParam.getString("waterMarkUrl");
      }
    }
    return entry;
  }

  /**
   * Returns null for a null or empty array. Otherwise it returns one MsgNameValuePair per element,
   * in array order, reading only "name" and "value".
   */
  private static List parseNameValuePairs(JSONArray array) {
    List nameValuePairs = null;
    if (array != null && !array.isEmpty()) {
      nameValuePairs = new ArrayList();
      int size = array.size();
      for (int i = 0; i < size; i++) {
        MsgNameValuePair pair = new MsgNameValuePair();
        JSONObject object = array.getJSONObject(i);
        pair.name = object.getString("name");
        pair.value = object.getString("value");
        nameValuePairs.add(pair);
      }
    }
    return nameValuePairs;
  }

  /**
   * Builds a table entry from tableRows, an array of rows that each hold a rowItems array.
   * dataDict must contain both arrays; the shape checks below only mark the type and never stop
   * parsing.
   */
  private static ImageHTableMsgEntry parseImageHTable(JSONObject dataDict) {
    ImageHTableMsgEntry entry = new ImageHTableMsgEntry();
    entry.clieckedDelete =
            dataDict.getBooleanValue("clieckedDelete");
    entry.couldDelete =
            dataDict.getBooleanValue("couldDelete");
    entry.msgId =
            dataDict.getString("msgId");
    entry.msgType =
            dataDict.getString("msgType");
    entry.readed =
            dataDict.getBooleanValue("readed");
    entry.time =
            dataDict.getString("time");

    JSONArray tableRows = dataDict.getJSONArray("tableRows");
    // Any row count other than 2 sets msgType to MessageType.UnKnow.value, replacing the JSON
    // msgType read above. The rows are still parsed; for example, 3 rows produce 3 TableRow
    // objects.
    if (tableRows.size() != 2) {
      entry.msgType = MessageType.UnKnow.value;
    }
    
    entry.tableRows = new ArrayList();
    for (int i = 0; i < tableRows.size(); i ++) {
      JSONObject tableRowsJSONObject = tableRows.getJSONObject(i);
      JSONArray rowItems = tableRowsJSONObject.getJSONArray("rowItems");
      // The same rule applies to each row: a row with 1 or 3 items marks the whole entry unknown.
      // A later well-formed row never clears that mark.
      if (rowItems.size() != 2) {
        entry.msgType = MessageType.UnKnow.value;
      }
      TableRow tableRow = new TableRow();
      tableRow.rowItems = new ArrayList();
      for (int j = 0; j < rowItems.size(); j ++) {
        JSONObject rowItemsJSONObject = rowItems.getJSONObject(j);
        RowItem rowItem = new RowItem();
        rowItem.title = rowItemsJSONObject.getString("title");
        rowItem.image = rowItemsJSONObject.getString("image");
        // Surrounding whitespace is trimmed from image and actionParam only when they are
        // non-empty. title and actionType are kept exactly as sent.
        if (!TextUtils.isEmpty(rowItem.image)) {
          rowItem.image = rowItem.image.trim();
        }
        rowItem.actionType = rowItemsJSONObject.getString("actionType");
        rowItem.actionParam = rowItemsJSONObject.getString("actionParam");
        if (!TextUtils.isEmpty(rowItem.actionParam)) {
          rowItem.actionParam = rowItem.actionParam.trim();
        }
        LoggerFactory.getTraceLogger().info("zhangsan", "title = " + rowItem.title + ", image = " + rowItem.image + ", actionType = " + rowItem.actionType + ", actionParam = " + rowItem.actionParam); 
        tableRow.rowItems.add(rowItem);
      }
      entry.tableRows.add(tableRow);
    }
    return entry;
  }

  /**
   * A null or empty array gives null rather than an empty list. Each element becomes an
   * ImageMsgItem with eight string fields, and absent keys are left null.
   */
  private static List parseImageMsgItems(JSONArray array) {
    List msgEntries = null;
    if (array != null && !array.isEmpty()) {
      msgEntries = new ArrayList();
      int size = array.size();
      for (int i = 0; i < size; i++) {
        JSONObject object = array.getJSONObject(i);
        ImageMsgItem imageMsgItem = new ImageMsgItem();
        imageMsgItem.actionName =
                object.getString("actionName");
        imageMsgItem.actionParam =
                object.getString("actionParam");
        imageMsgItem.schemaParam =
                object.getString("schemaParam");
        imageMsgItem.actionType =
                object.getString("actionType");
        imageMsgItem.authType =
                object.getString("authType");
        imageMsgItem.image =
                object.getString("image");
        imageMsgItem.text =
                object.getString("text");
        imageMsgItem.title =
                object.getString("title");
        msgEntries.add(imageMsgItem);
      }
    }
    return msgEntries;
  }

  /**
   * Follows the same null-for-empty rule as parseImageMsgItems, but fills ArticleItem and reads
   * seven keys, without schemaParam.
   */
  private static List parseArticleItems(JSONArray array) {
    List articleItems = null;
    if (array != null && !array.isEmpty()) {
      articleItems = new ArrayList();
      int size = array.size();
      for (int i = 0; i < size; i++) {
        JSONObject object = array.getJSONObject(i);
        ArticleItem articleItem = new ArticleItem();
        articleItem.actionName = object.getString("actionName");
        articleItem.actionParam = object.getString("actionParam");
        articleItem.actionType = object.getString("actionType");
        articleItem.image = object.getString("image");
        articleItem.text = object.getString("text");
        articleItem.authType = object.getString("authType");
        articleItem.title = object.getString("title");
        articleItems.add(articleItem);
      }
    }
    return articleItems;
  }
}
