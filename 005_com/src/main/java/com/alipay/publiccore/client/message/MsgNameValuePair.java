/*
 * Serializable string name/value pair, used as the rows of ConsuBillMsgEntry.data.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;

public class MsgNameValuePair implements Serializable
{
  public String name;
  public String value;
}
