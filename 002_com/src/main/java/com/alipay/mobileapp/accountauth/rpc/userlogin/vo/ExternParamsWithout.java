/*
 * Wire message carrying one string key/value pair. fillTagValue sets its fields by tag number,
 * equals compares them field by field, and hashCode computes the hash once and keeps it in the
 * inherited hashCode field.
 */
package com.alipay.mobileapp.accountauth.rpc.userlogin.vo;

import com.squareup.wire.Message;

public final class ExternParamsWithout extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  /**
   * Tag numbers must match the cases in fillTagValue: 1 sets key and 2 sets value.
   */
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  public String key;

  public String value;

  public ExternParamsWithout()
  {
  }

  public ExternParamsWithout(ExternParamsWithout source)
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
    if (!(other instanceof ExternParamsWithout))
      return false;
    ExternParamsWithout that = (ExternParamsWithout)other;
    return equals(this.key, that.key) && equals(this.value, that.value);
  }

  /** Sets the field with the given tag number. */
  public final ExternParamsWithout fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      this.key = (String)tagValue;
      break;
    case 2:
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
    // Zero means the hash is not yet computed; for example, key "a" with value "b" gives 97*37+98
    // = 3687, which is then stored.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.key != null ? this.key.hashCode() : 0;
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
