/*
 * Carries a page of shop comments from an RPC call as a Wire protobuf message: a success flag, a
 * result code, a description, a comment list, a page size and a lastId string, tied to tags 1 to
 * 6. fillTagValue sets one field per tag, and the copy constructor builds a new reply from an
 * existing one. equals and hashCode both cover all six fields. The hash is computed once and
 * cached in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.CommentBriefPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopCommentQueryResponsePB extends Message {
  public static final List<CommentBriefPB> DEFAULT_COMMENTS = Collections.emptyList();
  public static final String DEFAULT_DESC = "";
  public static final String DEFAULT_LASTID = "";
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTCODE = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final int TAG_COMMENTS = 4;
  public static final int TAG_DESC = 3;
  public static final int TAG_LASTID = 6;
  public static final int TAG_PAGESIZE = 5;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;

  /**
   * The list is stored through immutableCopyOf when set by tag.
   */
  @ProtoField(label=Label.REPEATED, tag=4)
  public List<CommentBriefPB> comments;

  @ProtoField(tag=3, type=Datatype.STRING)
  public String desc;

  @ProtoField(tag=6, type=Datatype.STRING)
  public String lastId;

  @ProtoField(tag=5, type=Datatype.INT32)
  public Integer pageSize;

  @ProtoField(tag=2, type=Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=1, type=Datatype.BOOL)
  public Boolean success;

  public ShopCommentQueryResponsePB()
  {
  }

  /**
   * A null source leaves all six fields null. The comments list passes through copyOf, and the
   * other fields are assigned directly.
   */
  public ShopCommentQueryResponsePB(ShopCommentQueryResponsePB source)
  {
    super();
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.desc = source.desc;
    this.comments = copyOf(source.comments);
    this.pageSize = source.pageSize;
    this.lastId = source.lastId;
  }

  /**
   * Compares all six fields in tag order and returns false at the first one that differs.
   */
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopCommentQueryResponsePB))
      return false;
    ShopCommentQueryResponsePB that = (ShopCommentQueryResponsePB)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.desc, that.desc)) && (equals(this.comments, that.comments)) && (equals(this.pageSize, that.pageSize)) && (equals(this.lastId, that.lastId));
  }

  /**
   * Sets the field for tag and returns this. Unknown tags change nothing, and a value of the wrong
   * type throws ClassCastException at the cast.
   */
  public final ShopCommentQueryResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      return this;
    case 1:
      this.success = ((Boolean)value);
      return this;
    case 2:
      this.resultCode = ((String)value);
      return this;
    case 3:
      this.desc = ((String)value);
      return this;
    case 4:
      this.comments = immutableCopyOf((List)value);
      return this;
    case 5:
      this.pageSize = ((Integer)value);
      return this;
    // Tag 6 exits the switch and reaches the assignment below, which sets lastId.
    case 6:
    }
    this.lastId = ((String)value);
    return this;
  }

  public final int hashCode()
  {
    // Folds the field hashes in tag order as h = h * 37 + next. A null comments list counts 1,
    // like an empty list, and any other null counts 0.
    int result = this.hashCode;
    // a cached value of 0 means the hash has not been computed yet
    if (result == 0)
    {
      int successHash;
      if (this.success != null)
        successHash = this.success.hashCode();
      else
        successHash = 0;
      int resultCodeHash;
      if (this.resultCode != null)
        resultCodeHash = this.resultCode.hashCode();
      else
        resultCodeHash = 0;
      int descHash;
      if (this.desc != null)
        descHash = this.desc.hashCode();
      else
        descHash = 0;
      int commentsHash;
      if (this.comments != null)
        commentsHash = this.comments.hashCode();
      else
        commentsHash = 1;
      int pageSizeHash;
      if (this.pageSize != null)
        pageSizeHash = this.pageSize.hashCode();
      else
        pageSizeHash = 0;
      int lastIdHash = 0;
      if (this.lastId != null)
        lastIdHash = this.lastId.hashCode();
      // With all fields null, the comments step gives 1, then 1 * 37 = 37 and 37 * 37 = 1369.
      // Adding 0 for lastId leaves 1369.
      result = ((pageSizeHash + (commentsHash + (descHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37 + lastIdHash);
      this.hashCode = result;
    }
    return result;
  }
}
