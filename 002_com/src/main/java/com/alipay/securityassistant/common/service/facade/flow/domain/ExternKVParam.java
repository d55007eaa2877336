/*
 * Holds one key/value string pair as a Wire message, used as an entry of a request's bizParams
 * list; tags 1 and 2 map to key and value.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;

public final class ExternKVParam extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;
  public String key;
  public String value;

  public ExternKVParam()
  {
  }

  /**
   * A null source leaves both fields null.
   */
  public ExternKVParam(ExternKVParam other)
  {
    super();
    if (other == null)
      return;
    this.key = other.key;
    this.value = other.value;
  }

  @Override
  public boolean equals(Object object)
  {
    boolean equal = true;
    if (object != this)
    {
      if (!(object instanceof ExternKVParam))
      {
        equal = false;
      }
      else
      {
        ExternKVParam that = (ExternKVParam)object;
        if ((!equals(this.key, that.key)) || (!equals(this.value, that.value)))
          equal = false;
      }
    }
    return equal;
  }

  /**
   * Sets the field numbered by tag and returns this for chaining; an unknown tag is ignored, and a
   * non-String value makes the cast throw ClassCastException.
   */
  public ExternKVParam fillTagValue(int tag, Object fieldValue)
  {
	  switch (tag)
      {
      default:
        return this;
      case 1:
    	this.key = ((String) fieldValue);
        return this;
      case 2:
    	this.value = ((String) fieldValue);
        return this;
      }
  }

  @Override
  public int hashCode()
  {
    // The cached hash lives in the base class and 0 means not yet computed; for example key "a"
    // and value null give 97*37+0 = 3589.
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
