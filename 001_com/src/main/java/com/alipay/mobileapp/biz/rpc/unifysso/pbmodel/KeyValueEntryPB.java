/*
 * Wire protobuf message carrying one string key and one string value under tags 1 and 2. Fields
 * are set directly, by the copy constructor, or tag by tag through fillTagValue. equals compares
 * both fields, and hashCode caches a value derived from them.
 */
package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KeyValueEntryPB extends Message
{
  
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String key;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String value;

  public KeyValueEntryPB()
  {
  }

  public KeyValueEntryPB(KeyValueEntryPB other)
  {
    super();
    if (other == null)
      return;
    this.key = other.key;
    this.value = other.value;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof KeyValueEntryPB))
      return false;
    KeyValueEntryPB that = (KeyValueEntryPB)other;
    return (equals(this.key, that.key)) && (equals(this.value, that.value));
  }

  /**
   * Sets the field for tag 1 or 2 and returns this for chaining. Other tags are ignored, and a
   * non-String value throws ClassCastException.
   */
  public final KeyValueEntryPB fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      this.key = ((String)tagValue);
      break;
    case 2:
      this.value = ((String)tagValue);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero means not yet computed, so a combined hash that is truly zero is recomputed on every
    // call.
    if (result == 0)
    {
      String currentKey = this.key;
      int keyHash = 0;
      if (currentKey != null)
        keyHash = this.key.hashCode();
      // A null field contributes 0. For example, key hash 2 and value hash 5 give 2*37 + 5 = 79.
      int afterKey = keyHash * 37;
      String currentValue = this.value;
      int valueHash = 0;
      if (currentValue != null)
        valueHash = this.value.hashCode();
      result = afterKey + valueHash;
      this.hashCode = result;
    }
    return result;
  }
}
