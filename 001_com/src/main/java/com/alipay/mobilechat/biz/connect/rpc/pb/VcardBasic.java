/*
 * Carries one labelled vcard entry as a Wire protobuf message: a label, an integer label type and
 * a string value under tags 1 to 3. It has a copy constructor, a tag-based setter, equals and a
 * cached hashCode, all over the same three fields.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VcardBasic extends Message
{
  public static final String DEFAULT_LABEL = "";
  public static final Integer DEFAULT_LABELTYPE = Integer.valueOf(0);
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_LABEL = 1;
  public static final int TAG_LABELTYPE = 2;
  public static final int TAG_VALUE = 3;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String label;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer labelType;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String value;

  public VcardBasic()
  {
  }

  public VcardBasic(VcardBasic basic)
  {
    super();
    if (basic == null)
      return;
    this.label = basic.label;
    this.labelType = basic.labelType;
    this.value = basic.value;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof VcardBasic))
      return false;
    VcardBasic basic = (VcardBasic)other;
    return (equals(this.label, basic.label)) && (equals(this.labelType, basic.labelType)) && (equals(this.value, basic.value));
  }

  /**
   * Tag 3 exits the switch and reaches the value assignment below. Any other tag outside 1 to 3
   * returns this unchanged, and a value of the wrong type throws ClassCastException.
   */
  public final VcardBasic fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      return this;
    case 1:
      this.label = ((String)value);
      return this;
    case 2:
      this.labelType = ((Integer)value);
      return this;
    case 3:
    }
    this.value = ((String)value);
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result != 0)
      return result;
    int labelHash = this.label != null ? this.label.hashCode() : 0;
    int labelTypeHash = this.labelType != null ? this.labelType.hashCode() : 0;
    // A null field counts as 0. For example, with only labelType set to 2, acc is 2 + 0 * 37 = 2
    // and the result is 2 * 37 + 0 = 74, which is then cached.
    int acc = labelTypeHash + labelHash * 37;
    int valueHash = 0;
    if (this.value != null)
      valueHash = this.value.hashCode();
    result = acc * 37 + valueHash;
    this.hashCode = result;
    return result;
  }
}
