/*
 * Wire message holding one client-side string key/value pair, carried in
 * ABTestConfigRequest.params. fillTagValue sets its fields by tag, and equals and hashCode work in
 * key-then-value order.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;

public final class ClientParam extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  /**
   * Key and value use tags 8 and 9, not 1 and 2, and fillTagValue matches these numbers.
   */
  public static final int TAG_KEY = 8;
  public static final int TAG_VALUE = 9;

  public String key;

  public String value;

  public ClientParam()
  {
  }

  public ClientParam(ClientParam source)
  {
    super();
    if (source != null)
    {
      this.key = source.key;
      this.value = source.value;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ClientParam))
      return false;
    ClientParam that = (ClientParam)other;
    return equals(this.key, that.key) && equals(this.value, that.value);
  }

  /** Sets the field with the given tag number. */
  public final ClientParam fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 8:
      this.key = (String)tagValue;
      break;
    case 9:
      this.value = (String)tagValue;
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null key contributes 0; key "a" with a null value hashes to 97*37 = 3589.
      result = this.key != null ? this.key.hashCode() : 0;
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
