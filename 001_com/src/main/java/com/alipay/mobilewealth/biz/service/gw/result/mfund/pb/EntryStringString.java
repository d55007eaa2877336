/*
 * A Wire protobuf message pairing one string key (tag 1) with one string value (tag 2); it is
 * built empty, copied from another instance, or filled one tag at a time through fillTagValue.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EntryStringString extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String key;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String value;

  public EntryStringString()
  {
  }

  public EntryStringString(EntryStringString other)
  {
    super();
    // A null source leaves both fields null instead of throwing.
    if (other == null)
      return;
    this.key = other.key;
    this.value = other.value;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof EntryStringString))
      return false;
    EntryStringString other = (EntryStringString)obj;
    return equals(this.key, other.key) && equals(this.value, other.value);
  }

  /**
   * Unknown tags are ignored, and a value that is not a String throws ClassCastException.
   */
  public final EntryStringString fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.key = ((String)value);
      break;
    case 2:
      this.value = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A stored 0 means not yet computed: key "a" (hash 97) with a null value gives 97*37+0 = 3589,
    // while two null fields give 0 and are recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      int keyHash = this.key != null ? this.key.hashCode() : 0;
      int valueHash = this.value != null ? this.value.hashCode() : 0;
      result = keyHash * 37 + valueHash;
      this.hashCode = result;
    }
    return result;
  }
}
