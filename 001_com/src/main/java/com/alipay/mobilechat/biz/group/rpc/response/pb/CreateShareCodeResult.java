/*
 * Holds a seven-field Wire protobuf reply: success, code and description under tags 1 to 3, then
 * token, preContent, endContent and title strings under tags 4 to 7. Every field is public and
 * nullable. fillTagValue sets one field by tag, and equals and hashCode both walk all seven fields
 * in the same tag order, so equal messages hash alike.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateShareCodeResult extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  /**
   * These defaults are constants only; nothing here copies them into the fields, which start as
   * null.
   */
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_PRECONTENT = "";
  public static final String DEFAULT_ENDCONTENT = "";
  public static final String DEFAULT_TITLE = "";
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_TOKEN = 4;
  public static final int TAG_PRECONTENT = 5;
  public static final int TAG_ENDCONTENT = 6;
  public static final int TAG_TITLE = 7;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String token;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String preContent;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String endContent;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String title;

  public CreateShareCodeResult()
  {
  }

  /**
   * Every field type here (Boolean, Integer, String) is immutable, so sharing references still
   * gives a copy that cannot change through the original. A null other leaves every field null.
   */
  public CreateShareCodeResult(CreateShareCodeResult other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.token = other.token;
    this.preContent = other.preContent;
    this.endContent = other.endContent;
    this.title = other.title;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof CreateShareCodeResult))
      return false;
    CreateShareCodeResult other = (CreateShareCodeResult)object;
    // All seven fields must match pairwise, checked from success through title, and evaluation
    // stops at the first mismatch.
    return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.token, other.token) && equals(this.preContent, other.preContent) && equals(this.endContent, other.endContent) && equals(this.title, other.title);
  }

  /**
   * Tags 3 to 7 all cast to String. For example, fillTagValue(4, "abc") sets token, while
   * fillTagValue(4, 5) throws ClassCastException. Tags outside 1 to 7 leave the message unchanged.
   */
  public final CreateShareCodeResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = (Boolean)value;
      break;
    case 2:
      this.resultCode = (Integer)value;
      break;
    case 3:
      this.resultDesc = (String)value;
      break;
    case 4:
      this.token = (String)value;
      break;
    case 5:
      this.preContent = (String)value;
      break;
    case 6:
      this.endContent = (String)value;
      break;
    case 7:
      this.title = (String)value;
      break;
    default:
      break;
    }
    return this;
  }

  // The result is cached in Message.hashCode; 0 means not yet computed.
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // If only token is set, each earlier step adds 0 and the running value stays 0 until
      // token.hashCode() is added. That value is then multiplied by 37 once for each of the three
      // later fields. A total of exactly 0 is never treated as cached, so it is recomputed each
      // time.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (this.preContent != null ? this.preContent.hashCode() : 0);
      result = result * 37 + (this.endContent != null ? this.endContent.hashCode() : 0);
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
