package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

/**
 * Key/value pair of a login request's externParams list, with tags 1 and 2; any other tag passed
 * to fillTagValue is ignored.
 */
public final class ExternParams extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  public String key;

  public String value;

  public ExternParams()
  {
  }

  public ExternParams(ExternParams source)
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
    if (!(other instanceof ExternParams))
      return false;
    ExternParams that = (ExternParams)other;
    return equals(this.key, that.key) && equals(this.value, that.value);
  }

  public final ExternParams fillTagValue(int tag, Object tagValue)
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
