/*
 * Wire protobuf message with two optional fields, a JumpType at tag 1 and a URL string at tag 2.
 * Fields stay null when absent, and the DEFAULT_ constants hold the fallback values, APP and an
 * empty string. fillTagValue sets a field by its tag number, the copy constructor copies both
 * fields, and equals and hashCode compare the same two fields, so a new field must be added to
 * each.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActionParam extends Message
{
  public static final String DEFAULT_AUTOJUMPURL = "";
  public static final JumpType DEFAULT_TYPE = JumpType.APP;
  public static final int TAG_AUTOJUMPURL = 2;
  public static final int TAG_TYPE = 1;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String autoJumpUrl;

  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public JumpType type;

  public ActionParam()
  {
  }

  public ActionParam(ActionParam paramActionParam)
  {
    super();
    // A null source leaves both fields null, giving an empty message.
    if (paramActionParam == null)
      return;
    this.type = paramActionParam.type;
    this.autoJumpUrl = paramActionParam.autoJumpUrl;
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof ActionParam))
      return false;
    ActionParam localActionParam = (ActionParam)paramObject;
    return (equals(this.type, localActionParam.type)) && (equals(this.autoJumpUrl, localActionParam.autoJumpUrl));
  }

  /**
   * Unknown tags are ignored; a value whose type does not match its tag throws ClassCastException.
   * Returns this so calls can be chained.
   */
  public final ActionParam fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.type = ((JumpType)paramObject);
      break;
    case 2:
      this.autoJumpUrl = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    // The hash is cached in the field inherited from Message, with 0 meaning not yet computed; a
    // field set after the first call leaves the cached value stale.
    int result = this.hashCode;
    if (result == 0)
    {
      int typeHash = this.type != null ? this.type.hashCode() : 0;
      int autoJumpUrlHash = this.autoJumpUrl != null ? this.autoJumpUrl.hashCode() : 0;
      // With both fields null the result is 0, so that hash is recomputed on every call instead of
      // being cached.
      result = typeHash * 37 + autoJumpUrlHash;
      this.hashCode = result;
    }
    return result;
  }
}
