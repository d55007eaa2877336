/*
 * Wire protobuf result returned by recoverVcards: a success flag, result code and description, a
 * repeated VcardInfo list and an isLastPage flag, all nullable public fields. The copy
 * constructor, fillTagValue, equals and the cached hashCode all work over these five fields in tag
 * order.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecoverVcardsResult extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  public static final List<VcardInfo> DEFAULT_VCARDINFOS = Collections.emptyList();
  /**
   * DEFAULT_ISLASTPAGE is false, yet an unset isLastPage reads as null, so code reading it has to
   * handle null.
   */
  public static final Boolean DEFAULT_ISLASTPAGE = Boolean.valueOf(false);
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_VCARDINFOS = 4;
  public static final int TAG_ISLASTPAGE = 5;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, label=Message.Label.REPEATED)
  public List<VcardInfo> vcardInfos;

  @ProtoField(tag=5, type=Message.Datatype.BOOL)
  public Boolean isLastPage;

  public RecoverVcardsResult()
  {
  }

  public RecoverVcardsResult(RecoverVcardsResult result)
  {
    super();
    // A null source gives a result with all five fields null.
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    // vcardInfos is the only field passed through copyOf; the rest are immutable values assigned
    // directly.
    this.vcardInfos = copyOf(result.vcardInfos);
    this.isLastPage = result.isLastPage;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RecoverVcardsResult))
      return false;
    RecoverVcardsResult result = (RecoverVcardsResult)other;
    return equals(this.success, result.success)
        && equals(this.resultCode, result.resultCode)
        && equals(this.resultDesc, result.resultDesc)
        && equals(this.vcardInfos, result.vcardInfos)
        && equals(this.isLastPage, result.isLastPage);
  }

  /**
   * Returns this after setting the tagged field; tags outside 1 to 5 leave it unchanged and a
   * value of the wrong type throws ClassCastException.
   */
  public final RecoverVcardsResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      return this;
    case 2:
      this.resultCode = ((Integer)value);
      return this;
    case 3:
      this.resultDesc = ((String)value);
      return this;
    case 4:
      // Stored via immutableCopyOf, as in BackupVcardsReq for the same VcardInfo list type.
      this.vcardInfos = immutableCopyOf((List)value);
      return this;
    case 5:
      this.isLastPage = ((Boolean)value);
      return this;
    default:
      return this;
    }
  }

  @Override
  public final int hashCode()
  {
    // cached in the inherited hashCode field; 0 means not yet computed
    int result = this.hashCode;
    if (result != 0)
      return result;
    result = this.success != null ? this.success.hashCode() : 0;
    result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
    result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
    // An absent list adds 1, the same as an empty list, so success=false with all else null runs
    // 1237, 45769, 1693453, 62657762, then wraps below zero to -1976630102.
    result = result * 37 + (this.vcardInfos != null ? this.vcardInfos.hashCode() : 1);
    result = result * 37 + (this.isLastPage != null ? this.isLastPage.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
