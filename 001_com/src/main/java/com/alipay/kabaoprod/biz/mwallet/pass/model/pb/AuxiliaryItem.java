/*
 * Carries five optional string fields of a Wire protobuf message, each tied to a wire tag by
 * @ProtoField. Fields are filled directly, by the copy constructor, or one tag at a time through
 * fillTagValue, which returns the same instance so calls can be chained. equals and hashCode walk
 * the fields in tag order 1 to 5.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AuxiliaryItem extends Message
{
  /**
   * The DEFAULT_ values are not assigned to the fields here; a new instance starts with every
   * field null.
   */
  public static final String DEFAULT_LEFT = "";
  public static final String DEFAULT_MORE = "";
  public static final String DEFAULT_PRIVILEGEDATA = "";
  public static final String DEFAULT_RIGHT = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_LEFT = 1;
  public static final int TAG_MORE = 4;
  public static final int TAG_PRIVILEGEDATA = 5;
  public static final int TAG_RIGHT = 2;
  public static final int TAG_URL = 3;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String left;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String more;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String privilegeData;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String right;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String url;

  public AuxiliaryItem()
  {
  }

  public AuxiliaryItem(AuxiliaryItem item)
  {
    super();
    // A null source yields an instance with all fields null.
    if (item == null)
      return;
    this.left = item.left;
    this.right = item.right;
    this.url = item.url;
    this.more = item.more;
    this.privilegeData = item.privilegeData;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AuxiliaryItem))
      return false;
    AuxiliaryItem item = (AuxiliaryItem)other;
    return (equals(this.left, item.left)) && (equals(this.right, item.right)) && (equals(this.url, item.url)) && (equals(this.more, item.more)) && (equals(this.privilegeData, item.privilegeData));
  }

  /**
   * Tags outside 1 to 5 are ignored and the instance comes back unchanged. A non-String value for
   * a known tag fails with ClassCastException, while null clears the field.
   */
  public final AuxiliaryItem fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.left = ((String)value);
      break;
    case 2:
      this.right = ((String)value);
      break;
    case 3:
      this.url = ((String)value);
      break;
    case 4:
      this.more = ((String)value);
      break;
    case 5:
      this.privilegeData = ((String)value);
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
    // Zero means not yet cached, so a fold of 0, as with all fields null, is recomputed on each
    // call. With only left = "a" the fold is 97 * 37^4 = 181793617.
    if (result == 0)
    {
      result = this.left != null ? this.left.hashCode() : 0;
      result = result * 37 + (this.right != null ? this.right.hashCode() : 0);
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      result = result * 37 + (this.more != null ? this.more.hashCode() : 0);
      result = result * 37 + (this.privilegeData != null ? this.privilegeData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
