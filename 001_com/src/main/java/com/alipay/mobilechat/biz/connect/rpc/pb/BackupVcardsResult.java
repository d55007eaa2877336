/*
 * Wire protobuf result returned by backupVcards: a success flag, result code and description,
 * insert, modify and delete counts, a versionId, a repeated VcardRelationShip list and a
 * vcardCount. It has public nullable fields, a copy constructor that tolerates null, a tag-based
 * fillTagValue, and a field-by-field equals with a cached hash.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BackupVcardsResult extends Message
{
  /**
   * These DEFAULT_ constants are not assigned by either constructor; code reading an unset field
   * gets null and has to fall back to them itself.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  public static final Integer DEFAULT_INSERTCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_MODIFYCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_DELETECOUNT = Integer.valueOf(0);
  public static final String DEFAULT_VERSIONID = "";
  public static final List<VcardRelationShip> DEFAULT_RELATIONSHIPS = Collections.emptyList();
  public static final Integer DEFAULT_VCARDCOUNT = Integer.valueOf(0);
  /**
   * Tags 1 to 9 follow declaration order and must stay equal to the ProtoField tags and the
   * fillTagValue cases.
   */
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_INSERTCOUNT = 4;
  public static final int TAG_MODIFYCOUNT = 5;
  public static final int TAG_DELETECOUNT = 6;
  public static final int TAG_VERSIONID = 7;
  public static final int TAG_RELATIONSHIPS = 8;
  public static final int TAG_VCARDCOUNT = 9;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer insertCount;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer modifyCount;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public Integer deleteCount;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String versionId;

  @ProtoField(tag=8, label=Message.Label.REPEATED)
  public List<VcardRelationShip> relationShips;

  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public Integer vcardCount;

  public BackupVcardsResult()
  {
  }

  public BackupVcardsResult(BackupVcardsResult result)
  {
    super();
    // Passing null gives an all-null result rather than an exception.
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.insertCount = result.insertCount;
    this.modifyCount = result.modifyCount;
    this.deleteCount = result.deleteCount;
    this.versionId = result.versionId;
    // relationShips is the only field passed through copyOf; the others are immutable boxed values
    // or strings and are assigned directly.
    this.relationShips = copyOf(result.relationShips);
    this.vcardCount = result.vcardCount;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BackupVcardsResult))
      return false;
    BackupVcardsResult result = (BackupVcardsResult)other;
    // Evaluation stops at the first differing field, checked in tag order from success to
    // vcardCount.
    return equals(this.success, result.success)
        && equals(this.resultCode, result.resultCode)
        && equals(this.resultDesc, result.resultDesc)
        && equals(this.insertCount, result.insertCount)
        && equals(this.modifyCount, result.modifyCount)
        && equals(this.deleteCount, result.deleteCount)
        && equals(this.versionId, result.versionId)
        && equals(this.relationShips, result.relationShips)
        && equals(this.vcardCount, result.vcardCount);
  }

  /**
   * Each case casts value to its field's type, so a mismatched value throws ClassCastException;
   * tags outside 1 to 9 fall to default and leave the message unchanged.
   */
  public final BackupVcardsResult fillTagValue(int tag, Object value)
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
      this.insertCount = ((Integer)value);
      return this;
    case 5:
      this.modifyCount = ((Integer)value);
      return this;
    case 6:
      this.deleteCount = ((Integer)value);
      return this;
    case 7:
      this.versionId = ((String)value);
      return this;
    case 8:
      // The list is stored through immutableCopyOf, unlike the copyOf used by the copy
      // constructor.
      this.relationShips = immutableCopyOf((List)value);
      return this;
    case 9:
      this.vcardCount = ((Integer)value);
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
    // A Boolean contributes 1231 for true and 1237 for false, so success=true alone starts the
    // hash at 1231 before the eight multiplications by 37.
    result = this.success != null ? this.success.hashCode() : 0;
    result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
    result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
    result = result * 37 + (this.insertCount != null ? this.insertCount.hashCode() : 0);
    result = result * 37 + (this.modifyCount != null ? this.modifyCount.hashCode() : 0);
    result = result * 37 + (this.deleteCount != null ? this.deleteCount.hashCode() : 0);
    result = result * 37 + (this.versionId != null ? this.versionId.hashCode() : 0);
    // Here an absent list adds 1 rather than 0, matching an empty list's hash of 1, so null and
    // empty relationShips give the same hash.
    result = result * 37 + (this.relationShips != null ? this.relationShips.hashCode() : 1);
    // Nine rounds of multiplying by 37 overflow int readily; Java wraps silently, which is
    // harmless for a hash.
    result = result * 37 + (this.vcardCount != null ? this.vcardCount.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
