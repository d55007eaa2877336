package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.Map;

/**
 * A trade record message: the amount, title and status drawn by the record item, the click action,
 * and extInfo with consumeStatus, bizOutNo and bizOutNoDesc.
 */
public class ConsuRecordMsgEntry extends BaseMsgEntry  implements Serializable
{
  public String actionType = null;
  public String actionParam = null;
  public String inOut;
  public String amount;
  public String title;
  public String status;
  public String modifiedTime;
  public Map<String, String> extInfo;
}
