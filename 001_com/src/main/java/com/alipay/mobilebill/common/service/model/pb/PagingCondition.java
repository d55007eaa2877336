/*
 * Wire protobuf message holding paging state for a list query: page size, next page number, month
 * and date, a has-next flag, a query time and a default end-time string, at tags 1 to 7. Fields
 * are null until set, and the DEFAULT_ constants give the fallbacks: 20 for page size, 1 for next
 * page number, true for hasNextPage, 0 for the other ints and an empty string. The copy
 * constructor, fillTagValue, equals and hashCode each walk all seven fields, so adding a field
 * means updating all four plus a TAG_ constant and a @ProtoField tag that no other field uses.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PagingCondition extends Message
{
  public static final String DEFAULT_DEFQUERYENDTIME = "";
  /**
   * Declared without an initializer; this and three other defaults get their values in the static
   * block below.
   */
  public static final Boolean DEFAULT_HASNEXTPAGE;
  public static final Integer DEFAULT_LISTQUERYTIME;
  public static final Integer DEFAULT_NEXTPAGEDATE;
  public static final Integer DEFAULT_NEXTPAGEMONTH;
  public static final Integer DEFAULT_NEXTPAGENUM = Integer.valueOf(1);
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
  public static final int TAG_DEFQUERYENDTIME = 7;
  public static final int TAG_HASNEXTPAGE = 4;
  public static final int TAG_LISTQUERYTIME = 5;
  public static final int TAG_NEXTPAGEDATE = 6;
  public static final int TAG_NEXTPAGEMONTH = 3;
  public static final int TAG_NEXTPAGENUM = 2;
  public static final int TAG_PAGESIZE = 1;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String defQueryEndTime;

  @ProtoField(tag=4, type=Message.Datatype.BOOL)
  public Boolean hasNextPage;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer listQueryTime;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public Integer nextPageDate;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public Integer nextPageMonth;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer nextPageNum;

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public Integer pageSize;

  /**
   * Runs once at class load, after the inline initializers above, so every DEFAULT_ constant is
   * set before any code reads it.
   */
  static
  {
    DEFAULT_NEXTPAGEMONTH = Integer.valueOf(0);
    DEFAULT_HASNEXTPAGE = Boolean.valueOf(true);
    DEFAULT_LISTQUERYTIME = Integer.valueOf(0);
    DEFAULT_NEXTPAGEDATE = Integer.valueOf(0);
  }

  public PagingCondition()
  {
  }

  /**
   * Copies the field references as they are; boxed Integer, Boolean and String values are
   * immutable, so sharing them between the two messages is harmless. A null source gives an empty
   * message.
   */
  public PagingCondition(PagingCondition paramPagingCondition)
  {
    super();
    if (paramPagingCondition == null)
      return;
    this.pageSize = paramPagingCondition.pageSize;
    this.nextPageNum = paramPagingCondition.nextPageNum;
    this.nextPageMonth = paramPagingCondition.nextPageMonth;
    this.hasNextPage = paramPagingCondition.hasNextPage;
    this.listQueryTime = paramPagingCondition.listQueryTime;
    this.nextPageDate = paramPagingCondition.nextPageDate;
    this.defQueryEndTime = paramPagingCondition.defQueryEndTime;
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof PagingCondition))
      return false;
    PagingCondition localPagingCondition = (PagingCondition)paramObject;
    // Compares all seven fields in tag order with the two-argument equals helper from Message; the
    // first mismatch stops the chain.
    return (equals(this.pageSize, localPagingCondition.pageSize)) && (equals(this.nextPageNum, localPagingCondition.nextPageNum)) && (equals(this.nextPageMonth, localPagingCondition.nextPageMonth)) && (equals(this.hasNextPage, localPagingCondition.hasNextPage)) && (equals(this.listQueryTime, localPagingCondition.listQueryTime)) && (equals(this.nextPageDate, localPagingCondition.nextPageDate)) && (equals(this.defQueryEndTime, localPagingCondition.defQueryEndTime));
  }

  /**
   * Sets one field by tag number and returns this; tags outside 1 to 7 are ignored, and a value of
   * the wrong type throws ClassCastException.
   */
  public final PagingCondition fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.pageSize = ((Integer)paramObject);
      break;
    case 2:
      this.nextPageNum = ((Integer)paramObject);
      break;
    case 3:
      this.nextPageMonth = ((Integer)paramObject);
      break;
    case 4:
      this.hasNextPage = ((Boolean)paramObject);
      break;
    case 5:
      this.listQueryTime = ((Integer)paramObject);
      break;
    case 6:
      this.nextPageDate = ((Integer)paramObject);
      break;
    case 7:
      this.defQueryEndTime = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    // 0 in the inherited cache field means not yet computed, so a hash that really is 0, as with
    // every field null, is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int pageSizeHash = this.pageSize != null ? this.pageSize.hashCode() : 0;
      int nextPageNumHash = this.nextPageNum != null ? this.nextPageNum.hashCode() : 0;
      int nextPageMonthHash = this.nextPageMonth != null ? this.nextPageMonth.hashCode() : 0;
      int hasNextPageHash = this.hasNextPage != null ? this.hasNextPage.hashCode() : 0;
      int listQueryTimeHash = this.listQueryTime != null ? this.listQueryTime.hashCode() : 0;
      int nextPageDateHash = this.nextPageDate != null ? this.nextPageDate.hashCode() : 0;
      int defQueryEndTimeHash = this.defQueryEndTime != null ? this.defQueryEndTime.hashCode() : 0;
      // Folds the seven field hashes in tag order, multiplying the running total by 37 before
      // adding the next. With only nextPageDate = 1 set the result is 1 * 37 = 37. With only
      // pageSize = 1 set it is 37^6 = 2565726409, which wraps in int arithmetic to -1729240887.
      result = (nextPageDateHash + (listQueryTimeHash + (hasNextPageHash + (nextPageMonthHash + (nextPageNumHash + pageSizeHash * 37) * 37) * 37) * 37) * 37) * 37 + defQueryEndTimeHash;
      this.hashCode = result;
    }
    return result;
  }
}
