/*
 * Holds a Wire protobuf key with a single string value plus a repeated string list. Fields are
 * filled by tag through fillTagValue and then compared and hashed over the same three fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OKeyVal extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VAL = "";
  public static final List<String> DEFAULT_VALUES = Collections.emptyList();

  public static final int TAG_KEY = 1;
  public static final int TAG_VAL = 2;
  public static final int TAG_VALUES = 3;

  public String key;

  public String val;

  public List<String> values;

  public O2OKeyVal()
  {
  }

  /**
   * The two strings are shared and the list goes through copyOf. A null source leaves all three
   * fields null.
   */
  public O2OKeyVal(O2OKeyVal keyVal)
  {
    super();
    if (keyVal == null)
      return;
    this.key = keyVal.key;
    this.val = keyVal.val;
    this.values = copyOf(keyVal.values);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OKeyVal))
      return false;
    O2OKeyVal keyVal = (O2OKeyVal)other;
    return (equals(this.key, keyVal.key)) && (equals(this.val, keyVal.val)) && (equals(this.values, keyVal.values));
  }

  public final O2OKeyVal fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.key = ((String)value);
      break;
    case 2:
      this.val = ((String)value);
      break;
    case 3:
      // The list tag stores the result of immutableCopyOf, not the caller's list itself.
      this.values = immutableCopyOf((List)value);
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
      result = result * 37 + (this.val != null ? this.val.hashCode() : 0);
      // With all fields null, the steps give 0, then 0, then 0*37+1 = 1. An empty pair therefore
      // caches 1 instead of staying at the uncached marker 0.
      result = result * 37 + (this.values != null ? this.values.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
