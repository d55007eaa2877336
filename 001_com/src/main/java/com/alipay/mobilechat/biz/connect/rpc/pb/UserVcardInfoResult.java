/*
 * Holds the reply of a vcard info call as a Wire protobuf message: a success flag, result code and
 * text, two vcard counts, a last backup time and a recover page size. Each field is a nullable box
 * tied to a wire tag by its annotation. The TAG_ constants repeat those numbers for fillTagValue.
 * The copy constructor, equals and hashCode each walk the same seven fields, so a new field must
 * be added to all of them.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserVcardInfoResult extends Message
{
  /**
   * The static block assigns these defaults, but none is written into the instance fields, which
   * start null.
   */
  public static final Long DEFAULT_LASTBACKUPTIME;
  public static final Integer DEFAULT_RECOVERPAGESIZE;
  public static final Integer DEFAULT_RESULTCODE;
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS;
  public static final Integer DEFAULT_VCARDCOUNT;
  public static final Integer DEFAULT_VCARDSTORECOUNT;
  public static final int TAG_LASTBACKUPTIME = 6;
  public static final int TAG_RECOVERPAGESIZE = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_VCARDCOUNT = 4;
  public static final int TAG_VCARDSTORECOUNT = 5;

  @ProtoField(tag=6, type=Message.Datatype.INT64)
  public Long lastBackupTime;

  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public Integer recoverPageSize;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer vcardCount;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer vcardStoreCount;

  static
  {
    DEFAULT_SUCCESS = Boolean.valueOf(false);
    DEFAULT_RESULTCODE = Integer.valueOf(0);
    DEFAULT_VCARDCOUNT = Integer.valueOf(0);
    DEFAULT_VCARDSTORECOUNT = Integer.valueOf(0);
    DEFAULT_LASTBACKUPTIME = Long.valueOf(0L);
    DEFAULT_RECOVERPAGESIZE = Integer.valueOf(0);
  }

  public UserVcardInfoResult()
  {
  }

  /**
   * Copies each field reference from the source; a null source leaves every field null, as the
   * no-argument constructor does.
   */
  public UserVcardInfoResult(UserVcardInfoResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.vcardCount = result.vcardCount;
    this.vcardStoreCount = result.vcardStoreCount;
    this.lastBackupTime = result.lastBackupTime;
    this.recoverPageSize = result.recoverPageSize;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserVcardInfoResult))
      return false;
    UserVcardInfoResult result = (UserVcardInfoResult)other;
    // True only when all seven fields match pairwise; the && chain stops at the first mismatch.
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.resultDesc, result.resultDesc)) && (equals(this.vcardCount, result.vcardCount)) && (equals(this.vcardStoreCount, result.vcardStoreCount)) && (equals(this.lastBackupTime, result.lastBackupTime)) && (equals(this.recoverPageSize, result.recoverPageSize));
  }

  /**
   * Sets the field named by the wire tag and returns this for chaining. A null value clears that
   * field, and a value of the wrong boxed type makes the cast throw ClassCastException. Tags
   * outside 1 to 7 change nothing.
   */
  public final UserVcardInfoResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      return this;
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
      this.vcardCount = ((Integer)value);
      return this;
    case 5:
      this.vcardStoreCount = ((Integer)value);
      return this;
    case 6:
      this.lastBackupTime = ((Long)value);
      return this;
    // Tag 7 leaves the switch and reaches the recoverPageSize assignment below.
    case 7:
    }
    this.recoverPageSize = ((Integer)value);
    return this;
  }

  public final int hashCode()
  {
    int lastBackupTimeHash = 0;
    // Zero in the cached field means not yet computed, so a hash that comes out as 0 is recomputed
    // on every call.
    int result = this.hashCode;
    if (result != 0)
      return result;
    // Fields fold in declaration order with a multiply by 37 between them, and a null field counts
    // as 0. For example, with only recoverPageSize set to 5, every earlier term is 0 and the
    // result is 37 * 0 + 5 = 5.
    int successHash = this.success != null ? this.success.hashCode() : 0;
    int acc = successHash * 37;
    int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
    acc = 37 * (resultCodeHash + acc);
    int resultDescHash = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
    acc = 37 * (resultDescHash + acc);
    int vcardCountHash = this.vcardCount != null ? this.vcardCount.hashCode() : 0;
    acc = 37 * (vcardCountHash + acc);
    int vcardStoreCountHash = this.vcardStoreCount != null ? this.vcardStoreCount.hashCode() : 0;
    acc = 37 * (vcardStoreCountHash + acc);
    if (this.lastBackupTime != null)
      lastBackupTimeHash = this.lastBackupTime.hashCode();
    int recoverPageSizeHash = this.recoverPageSize != null ? this.recoverPageSize.hashCode() : 0;
    result = 37 * (acc + lastBackupTimeHash) + recoverPageSizeHash;
    this.hashCode = result;
    return result;
  }
}
