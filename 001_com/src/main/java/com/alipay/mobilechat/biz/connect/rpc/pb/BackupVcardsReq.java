/*
 * Wire protobuf request taken by backupVcards: a repeated VcardInfo list plus versionId, needCount
 * and current and total page numbers, each a public nullable field. fillTagValue sets one field by
 * tag number, and equals and hashCode cover all five fields, with the hash cached after first use.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BackupVcardsReq extends Message
{
  /**
   * No constructor applies these DEFAULT_ values, so an unset field reads as null, not as its
   * default.
   */
  public static final List<VcardInfo> DEFAULT_VCARDINFOS = Collections.emptyList();
  public static final String DEFAULT_VERSIONID = "";
  public static final Boolean DEFAULT_NEEDCOUNT = Boolean.valueOf(false);
  public static final Integer DEFAULT_CURPAGE = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTALPAGE = Integer.valueOf(0);
  /**
   * Each TAG_ value must match the ProtoField tag on its field and the case label in fillTagValue.
   */
  public static final int TAG_VCARDINFOS = 1;
  public static final int TAG_VERSIONID = 2;
  public static final int TAG_NEEDCOUNT = 3;
  public static final int TAG_CURPAGE = 4;
  public static final int TAG_TOTALPAGE = 5;

  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public List<VcardInfo> vcardInfos;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String versionId;

  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public Boolean needCount;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer curPage;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer totalPage;

  public BackupVcardsReq()
  {
  }

  public BackupVcardsReq(BackupVcardsReq req)
  {
    super();
    // A null source yields a message with every field null.
    if (req == null)
      return;
    // Boxed scalars and the String are immutable, so only the list goes through copyOf instead of
    // being shared by reference.
    this.vcardInfos = copyOf(req.vcardInfos);
    this.versionId = req.versionId;
    this.needCount = req.needCount;
    this.curPage = req.curPage;
    this.totalPage = req.totalPage;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BackupVcardsReq))
      return false;
    BackupVcardsReq req = (BackupVcardsReq)other;
    return equals(this.vcardInfos, req.vcardInfos)
        && equals(this.versionId, req.versionId)
        && equals(this.needCount, req.needCount)
        && equals(this.curPage, req.curPage)
        && equals(this.totalPage, req.totalPage);
  }

  /**
   * Returns this so calls can chain; a value of the wrong type throws ClassCastException, and an
   * unknown tag changes nothing.
   */
  public final BackupVcardsReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.vcardInfos = immutableCopyOf((List)value);
      return this;
    case 2:
      this.versionId = ((String)value);
      return this;
    case 3:
      this.needCount = ((Boolean)value);
      return this;
    case 4:
      this.curPage = ((Integer)value);
      return this;
    case 5:
      this.totalPage = ((Integer)value);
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
    // A null list seeds 1, the same as an empty list's List.hashCode, so with all fields null the
    // steps give 1, 37, 1369, 50653 and 1874161.
    result = this.vcardInfos != null ? this.vcardInfos.hashCode() : 1;
    result = result * 37 + (this.versionId != null ? this.versionId.hashCode() : 0);
    result = result * 37 + (this.needCount != null ? this.needCount.hashCode() : 0);
    result = result * 37 + (this.curPage != null ? this.curPage.hashCode() : 0);
    result = result * 37 + (this.totalPage != null ? this.totalPage.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
