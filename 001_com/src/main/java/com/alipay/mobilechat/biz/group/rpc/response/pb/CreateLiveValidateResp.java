/*
 * Holds a six-field Wire protobuf reply: success, result code and description under tags 1 to 3,
 * then a liveId string, a nested LiveUser message and a liveMemo string under tags 4 to 6.
 * fillTagValue sets one field by tag. equals and hashCode read all six fields in tag order, and
 * the nested liveUser takes part in both through its own equals and hashCode.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateLiveValidateResp extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  /**
   * There is no DEFAULT_ constant for the nested liveUser field at tag 5; it has only its TAG_
   * constant.
   */
  public static final String DEFAULT_LIVEID = "";
  public static final String DEFAULT_LIVEMEMO = "";
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_LIVEID = 4;
  public static final int TAG_LIVEUSER = 5;
  public static final int TAG_LIVEMEMO = 6;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String liveId;

  /**
   * Unlike the other fields, this annotation names no Datatype, and the field holds a whole
   * LiveUser object.
   */
  @ProtoField(tag=5)
  public LiveUser liveUser;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String liveMemo;

  public CreateLiveValidateResp()
  {
  }

  /**
   * The copy shares the same LiveUser object with other, so changes made through either liveUser
   * reference show in both. A null other leaves all six fields null.
   */
  public CreateLiveValidateResp(CreateLiveValidateResp other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.liveId = other.liveId;
    this.liveUser = other.liveUser;
    this.liveMemo = other.liveMemo;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof CreateLiveValidateResp))
      return false;
    CreateLiveValidateResp other = (CreateLiveValidateResp)object;
    return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.liveId, other.liveId) && equals(this.liveUser, other.liveUser) && equals(this.liveMemo, other.liveMemo);
  }

  /**
   * Case 5 casts to LiveUser, so any other object passed with tag 5 throws ClassCastException.
   * Tags outside 1 to 6 are ignored, and the method returns this.
   */
  public final CreateLiveValidateResp fillTagValue(int tag, Object value)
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
      this.liveId = (String)value;
      break;
    case 5:
      this.liveUser = (LiveUser)value;
      break;
    case 6:
      this.liveMemo = (String)value;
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
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.liveId != null ? this.liveId.hashCode() : 0);
      // liveUser contributes its own hashCode. If it changes after this message has cached its
      // hash, the cached value no longer matches the contents.
      result = result * 37 + (this.liveUser != null ? this.liveUser.hashCode() : 0);
      result = result * 37 + (this.liveMemo != null ? this.liveMemo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
