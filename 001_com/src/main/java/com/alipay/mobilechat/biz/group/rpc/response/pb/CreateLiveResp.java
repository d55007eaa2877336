/*
 * Carries a ten-field Wire protobuf reply. Tags 1 to 3 hold the usual success, code and
 * description. Tags 4 to 7 hold four strings (liveId, liveKey, liveUrl, liveMemo), and tags 8 to
 * 10 hold three INT32 values. Each field is public and nullable and can be filled by tag through
 * fillTagValue. equals and hashCode cover all ten fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateLiveResp extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_LIVEID = "";
  public static final String DEFAULT_LIVEKEY = "";
  public static final String DEFAULT_LIVEURL = "";
  public static final String DEFAULT_LIVEMEMO = "";
  /**
   * Neither constructor here assigns these DEFAULT_ values, so an unset field reads as null rather
   * than as its default.
   */
  public static final Integer DEFAULT_LIVETOTALTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_FIRSTREMINDTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_COUNTDOWNTIME = Integer.valueOf(0);
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_LIVEID = 4;
  public static final int TAG_LIVEKEY = 5;
  public static final int TAG_LIVEURL = 6;
  public static final int TAG_LIVEMEMO = 7;
  public static final int TAG_LIVETOTALTIME = 8;
  public static final int TAG_FIRSTREMINDTIME = 9;
  public static final int TAG_COUNTDOWNTIME = 10;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String liveId;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String liveKey;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String liveUrl;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String liveMemo;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public Integer liveTotalTime;

  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public Integer firstRemindTime;

  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public Integer countDownTime;

  public CreateLiveResp()
  {
  }

  /**
   * A shallow copy of all ten fields. A null other gives a message whose fields are all null.
   */
  public CreateLiveResp(CreateLiveResp other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.liveId = other.liveId;
    this.liveKey = other.liveKey;
    this.liveUrl = other.liveUrl;
    this.liveMemo = other.liveMemo;
    this.liveTotalTime = other.liveTotalTime;
    this.firstRemindTime = other.firstRemindTime;
    this.countDownTime = other.countDownTime;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof CreateLiveResp))
      return false;
    CreateLiveResp other = (CreateLiveResp)object;
    // Comparison stops at the first differing field. Because the class is final, the instanceof
    // test admits only CreateLiveResp itself.
    return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.liveId, other.liveId) && equals(this.liveKey, other.liveKey) && equals(this.liveUrl, other.liveUrl) && equals(this.liveMemo, other.liveMemo) && equals(this.liveTotalTime, other.liveTotalTime) && equals(this.firstRemindTime, other.firstRemindTime) && equals(this.countDownTime, other.countDownTime);
  }

  /**
   * Tags 1 to 10 map to the fields in declaration order, and value is cast to Boolean, Integer or
   * String to suit each one. A wrong type throws ClassCastException, and a null value clears the
   * field. Tags outside 1 to 10 change nothing.
   */
  public final CreateLiveResp fillTagValue(int tag, Object value)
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
      this.liveKey = (String)value;
      break;
    case 6:
      this.liveUrl = (String)value;
      break;
    case 7:
      this.liveMemo = (String)value;
      break;
    case 8:
      this.liveTotalTime = (Integer)value;
      break;
    case 9:
      this.firstRemindTime = (Integer)value;
      break;
    case 10:
      this.countDownTime = (Integer)value;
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
    // Nothing here clears the cache, so fields changed after the first call leave the stored hash
    // stale. A combined hash that happens to be 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, success = true with every other field null gives 1231, then
      // 1231 * 37 = 45547, and eight more multiplications follow, wrapping on int overflow.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.liveId != null ? this.liveId.hashCode() : 0);
      result = result * 37 + (this.liveKey != null ? this.liveKey.hashCode() : 0);
      result = result * 37 + (this.liveUrl != null ? this.liveUrl.hashCode() : 0);
      result = result * 37 + (this.liveMemo != null ? this.liveMemo.hashCode() : 0);
      result = result * 37 + (this.liveTotalTime != null ? this.liveTotalTime.hashCode() : 0);
      result = result * 37 + (this.firstRemindTime != null ? this.firstRemindTime.hashCode() : 0);
      result = result * 37 + (this.countDownTime != null ? this.countDownTime.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
