/*
 * A Wire message with six optional fields, two integers and four strings, numbered by TAG_
 * constants 1 to 6. fillTagValue sets one field by tag, equals compares all six through the
 * inherited null-tolerant helpers, and hashCode folds them in tag order and caches the result in
 * the inherited hashCode field. Because that cache is never cleared, changing a public field after
 * hashing leaves the old value in place.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class AssetDataModelOriginMarkPB extends Message {
  public static final Integer DEFAULT_REPORTTYPE
      = (Integer)0;
  public static final String DEFAULT_MARKTAG
      = "";
  public static final String DEFAULT_MARKTYPE
      = "";
  public static final String DEFAULT_MARKVALUE
      = "";
  public static final String DEFAULT_TABVALUE
      = "";
  public static final Integer DEFAULT_PRIORITY
      = (Integer)0;
  public static final int TAG_REPORTTYPE = 1;
  public static final int TAG_MARKTAG = 2;
  public static final int TAG_MARKTYPE = 3;
  public static final int TAG_MARKVALUE = 4;
  public static final int TAG_TABVALUE = 5;
  public static final int TAG_PRIORITY = 6;
  /**
   * All fields start null; the DEFAULT_ constants are not copied into them by the shown code.
   */
  public Integer reportType;
  public String markTag;
  public String markType;
  public String markValue;
  public String tabValue;
  public Integer priority;

  public AssetDataModelOriginMarkPB() {
  }

  /**
   * Copies all six references from other, or leaves everything null when other is null.
   */
  public AssetDataModelOriginMarkPB(AssetDataModelOriginMarkPB other) {
    super();
    if (other != null)
    {
      this.reportType = other.reportType;
      this.markTag = other.markTag;
      this.markType = other.markType;
      this.markValue = other.markValue;
      this.tabValue = other.tabValue;
      this.priority = other.priority;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AssetDataModelOriginMarkPB))
      return false;
    AssetDataModelOriginMarkPB that = (AssetDataModelOriginMarkPB)other;
    // All six fields must match, with two nulls counting as equal.
    return (equals(this.reportType, that.reportType)) && (equals(this.markTag, that.markTag)) && (equals(this.markType, that.markType)) && (equals(this.markValue, that.markValue)) && (equals(this.tabValue, that.tabValue)) && (equals(this.priority, that.priority));
  }

  /**
   * Unknown tags are ignored and leave the message unchanged; a value whose type does not match
   * the tag's field throws ClassCastException.
   */
  public final AssetDataModelOriginMarkPB fillTagValue(int tag, Object value)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.reportType = ((Integer)value);
        break;
      case 2:
        this.markTag = ((String)value);
        break;
      case 3:
        this.markType = ((String)value);
        break;
      case 4:
        this.markValue = ((String)value);
        break;
      case 5:
        this.tabValue = ((String)value);
        break;
      case 6:
        this.priority = ((Integer)value);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A cached value of 0 is treated as missing, so an all-null message, whose hash is 0, is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int reportTypeHash = this.reportType != null ? this.reportType.hashCode() : 0;
      int sum = reportTypeHash * 37;
      int markTagHash;
      if (this.markTag != null) {
        markTagHash = this.markTag.hashCode();
      } else {
        markTagHash = 0;
      }
      sum = (markTagHash + sum) * 37;
      int markTypeHash;
      if (this.markType != null) {
        markTypeHash = this.markType.hashCode();
      } else {
        markTypeHash = 0;
      }
      sum = (markTypeHash + sum) * 37;
      int markValueHash;
      if (this.markValue != null) {
        markValueHash = this.markValue.hashCode();
      } else {
        markValueHash = 0;
      }
      sum = (markValueHash + sum) * 37;
      int tabValueHash;
      if (this.tabValue != null) {
        tabValueHash = this.tabValue.hashCode();
      } else {
        tabValueHash = 0;
      }
      sum = (tabValueHash + sum) * 37;
      int priorityHash;
      if (this.priority != null) {
        priorityHash = this.priority.hashCode();
      } else {
        priorityHash = 0;
      }
      // priority is added last without a multiplier. Worked case: only tabValue = "a" gives 97 *
      // 37 = 3589 after its step, priority null adds 0, so the result is 3589.
      result = sum + priorityHash;
      this.hashCode = result;
    }
    return result;
  }
}
