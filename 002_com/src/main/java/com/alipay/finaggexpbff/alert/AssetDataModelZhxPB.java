/*
 * A Wire message with a Boolean and a String field, tags 1 and 2. fillTagValue sets a field by
 * tag, equals compares both through the inherited null-tolerant helpers, and hashCode combines
 * them once and caches the result in the inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class AssetDataModelZhxPB extends Message {
  public static final Boolean DEFAULT_OPEN
      = false;
  public static final String DEFAULT_FOLLOWACTION
      = "";
  public static final int TAG_OPEN = 1;
  public static final int TAG_FOLLOWACTION = 2;
  public Boolean open;
  public String followAction;

  public AssetDataModelZhxPB() {
  }

  public AssetDataModelZhxPB(AssetDataModelZhxPB other) {
    super();
    if (other != null)
    {
      this.open = other.open;
      this.followAction = other.followAction;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AssetDataModelZhxPB))
      return false;
    AssetDataModelZhxPB that = (AssetDataModelZhxPB)other;
    return (equals(this.open, that.open)) && (equals(this.followAction, that.followAction));
  }

  /**
   * Tags other than 1 and 2 are ignored; a mistyped value throws ClassCastException.
   */
  public final AssetDataModelZhxPB fillTagValue(int tag, Object value)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.open = ((Boolean)value);
        break;
      case 2:
        this.followAction = ((String)value);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Worked case: open = true and followAction null gives 1231 * 37 + 0 = 45547; open = false
    // gives 1237 * 37 = 45769. All null gives 0, which is never kept as cached.
    int result = this.hashCode;
    if (result == 0)
    {
      int openHash = this.open != null ? this.open.hashCode() : 0;
      int sum = openHash * 37;
      int followActionHash;
      if (this.followAction != null) {
        followActionHash = this.followAction.hashCode();
      } else {
        followActionHash = 0;
      }
      result = sum + followActionHash;
      this.hashCode = result;
    }
    return result;
  }
}
