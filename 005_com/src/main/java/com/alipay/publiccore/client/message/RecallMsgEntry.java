/*
 * Message entry holding a recall text and a recall message id, both strings.
 */
package com.alipay.publiccore.client.message;

public class RecallMsgEntry extends BaseMsgEntry
{
  public String recallText;
  public String recallMsgId;
}
