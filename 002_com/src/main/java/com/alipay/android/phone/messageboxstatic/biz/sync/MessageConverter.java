/*
 * Turns the raw msgData of long-link sync messages into model objects. Both methods read msgData
 * as a JSON array whose elements carry a string field "pl" holding a second JSON document, parsed
 * with fastjson. One method yields recall models; the other builds MessageRecord objects field by
 * field. A bad element is logged and skipped, so one broken entry does not lose the rest of the
 * batch.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.messageboxstatic.api.model.MsgRecallModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class MessageConverter
{
  /**
   * Never returns null: if msgData is not a JSON array the error is logged and the empty list is
   * returned. Each element whose "pl" is missing or cannot be mapped to MsgRecallModel is skipped.
   */
  public static List extractRecallMsg(SyncMessage syncMessage)
  {
    List recallModels = new ArrayList();
    try
    {
      JSONArray jsonArray = new JSONArray(syncMessage.msgData);
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        try
        {
          String payload = jsonArray.getJSONObject(i).getString("pl");
          recallModels.add(JSON.parseObject(payload, MsgRecallModel.class));
        }
        catch (Exception e)
        {
          LogCatUtil.error("MessageConverter", "extractRecallMsg: ", e);
        }
      }
    }
    catch (Exception e)
    {
      LogCatUtil.error("MessageConverter", "extractRecallMsg: ", e);
    }
    return recallModels;
  }

  /**
   * Returns null for blank input but a list, possibly empty, for anything else, so callers must
   * tell the two apart; for example "[]" yields an empty list and "  " yields null.
   */
  static List extractMsg(String msgData)
  {
    List result = null;
    LogCatUtil.info("MessageConverter", "msgData = " + msgData);
    if (StringUtils.isBlank(msgData)) {
      LogCatUtil.info("MessageConverter", "extract follow msg faild  becouse msgData is empty");
    } else {
      List records = new ArrayList();
      try
      {
        JSONArray jsonArray = new JSONArray(msgData);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
          try
          {
            String payload = jsonArray.getJSONObject(i).getString("pl");
            MessageRecord messageRecord = null;
            if (!TextUtils.isEmpty(payload))
            {
              JSONObject jsonObject = JSONObject.parseObject(payload);
              messageRecord = new MessageRecord();
              messageRecord.operate = jsonObject.getString("operate");
              messageRecord.commandType = jsonObject.getString("commandType");
              messageRecord.templateType = jsonObject.getString("templateType");
              messageRecord.templateId = jsonObject.getString("templateId");
              messageRecord.msgType = jsonObject.getString("msgType");
              messageRecord.msgId = jsonObject.getString("msgId");
              messageRecord.title = jsonObject.getString("title");
              messageRecord.content = jsonObject.getString("content");
              messageRecord.icon = jsonObject.getString("icon");
              messageRecord.link = jsonObject.getString("link");
              messageRecord.linkName = jsonObject.getString("linkName");
              messageRecord.templateCode = jsonObject.getString("templateCode");
              // getLong returns null when the key is absent, so a payload without gmtCreate or
              // gmtValid throws here and the per-element catch skips that whole element.
              messageRecord.gmtCreate = jsonObject.getLong("gmtCreate").longValue();
              messageRecord.gmtValid = jsonObject.getLong("gmtValid").longValue();
              messageRecord.homePageTitle = jsonObject.getString("homePageTitle");
              messageRecord.statusFlag = jsonObject.getString("statusFlag");
              messageRecord.status = jsonObject.getString("status");
              messageRecord.businessId = jsonObject.getString("businessId");
              messageRecord.expireLink = jsonObject.getString("expireLink");
              messageRecord.templateName = jsonObject.getString("templateName");
              messageRecord.menus = jsonObject.getString("menus");
              messageRecord.extraInfo = jsonObject.getString("extraInfo");
              messageRecord.recallType = jsonObject.getString("recallType");
              messageRecord.bizName = jsonObject.getString("bizName");
            }
            try
            {
              // Fall back to the template id carried in extraInfo
              if (StringUtils.isNotBlank(messageRecord.extraInfo))
              {
                // extraInfo is parsed whenever it is non-blank, so extraInfo that is not JSON is
                // reported even when templateId is already set.
                JSONObject extraInfo = JSON.parseObject(messageRecord.extraInfo);
                // Example: a payload without templateId and with extraInfo {"templateId":"T1"}
                // yields templateId "T1", while a payload templateId of "T2" stays "T2".
                if (TextUtils.isEmpty(messageRecord.templateId)) {
                  messageRecord.templateId = extraInfo.getString("templateId");
                }
              }
            }
            catch (Exception e)
            {
              LogCatUtil.error("MessageConverter", "鸟巢内容转换为json异常,pl=" + payload, e);
              // The monitor report carries one entry keyed by the message id, with the content as
              // its value, under the BN_DATA_NOT_JSON code.
              Map reportParams = new HashMap();
              reportParams.put(messageRecord.msgId, messageRecord.content);
              LoggerFactory.getMonitorLogger().mtBizReport("MTBIZ_MB_BN", "BN_DATA_NOT_JSON", "1", reportParams);
            }
            // Added after the extraInfo step, so a record whose extraInfo fails to parse is still
            // kept, only without the fallback templateId.
            records.add(messageRecord);
          }
          catch (Exception e)
          {
            LogCatUtil.error("MessageConverter", "extractMsg: ", e);
          }
        }
      }
      catch (Exception e)
      {
        LogCatUtil.error("MessageConverter", "extractMsg: ", e);
      }
      // The log text comes from MessageRecord.toString for each record.
      LogCatUtil.info("MessageConverter", "ret = " + records);
      result = records;
    }
    return result;
  }
}
