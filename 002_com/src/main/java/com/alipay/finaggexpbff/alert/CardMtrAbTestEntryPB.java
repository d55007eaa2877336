/*
 * A Wire message holding a key and value string pair, tags 1 and 2. fillTagValue sets one by tag,
 * equals compares both through the inherited helpers, and hashCode combines them and caches the
 * result in the inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class CardMtrAbTestEntryPB extends Message {
  public static final String DEFAULT_KEY
      = "";
  public static final String DEFAULT_VALUE
      = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;
  public String key;
  public String value;

  public CardMtrAbTestEntryPB() {
  }

  public CardMtrAbTestEntryPB(CardMtrAbTestEntryPB other) {
    super();
    if (other != null)
    {
      this.key = other.key;
      this.value = other.value;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardMtrAbTestEntryPB))
      return false;
    CardMtrAbTestEntryPB that = (CardMtrAbTestEntryPB)other;
    return (equals(this.key, that.key)) && (equals(this.value, that.value));
  }

  /**
   * The argument is named tagValue, not value, so it does not hide the field called value. Unknown
   * tags are ignored; a non-String value throws ClassCastException.
   */
  public final CardMtrAbTestEntryPB fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.key = ((String)tagValue);
        break;
      case 2:
        this.value = ((String)tagValue);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Worked case: key = "a" and value = "b" gives 97 * 37 + 98 = 3687. Both null gives 0, which
    // is recomputed each call because 0 means not cached.
    int result = this.hashCode;
    if (result == 0)
    {
      int keyHash = this.key != null ? this.key.hashCode() : 0;
      int sum = keyHash * 37;
      int valueHash;
      if (this.value != null) {
        valueHash = this.value.hashCode();
      } else {
        valueHash = 0;
      }
      result = sum + valueHash;
      this.hashCode = result;
    }
    return result;
  }
}
