/*
 * A Wire message with two integer fields, tags 1 and 2. fillTagValue sets one by tag, equals
 * compares both through the inherited helpers, and hashCode combines and caches them in the
 * inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class AsyncEntryPB extends Message {
  public static final Integer DEFAULT_MAXTIMES
      = (Integer)0;
  public static final Integer DEFAULT_INTERVAL
      = (Integer)0;
  public static final int TAG_MAXTIMES = 1;
  public static final int TAG_INTERVAL = 2;
  public Integer maxTimes;
  public Integer interval;

  public AsyncEntryPB() {
  }

  /**
   * A null argument leaves both fields null, so the copy equals a freshly built empty message.
   */
  public AsyncEntryPB(AsyncEntryPB other) {
    super();
    if (other != null)
    {
      this.maxTimes = other.maxTimes;
      this.interval = other.interval;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AsyncEntryPB))
      return false;
    AsyncEntryPB that = (AsyncEntryPB)other;
    return (equals(this.maxTimes, that.maxTimes)) && (equals(this.interval, that.interval));
  }

  /**
   * Unknown tags are ignored; a non-Integer value for tag 1 or 2 throws ClassCastException.
   */
  public final AsyncEntryPB fillTagValue(int tag, Object value)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.maxTimes = ((Integer)value);
        break;
      case 2:
        this.interval = ((Integer)value);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Worked case: maxTimes = 3 and interval = 1000 gives 3 * 37 + 1000 = 1111. Later changes to
    // the public fields do not update the cached value.
    int result = this.hashCode;
    if (result == 0)
    {
      int maxTimesHash = this.maxTimes != null ? this.maxTimes.hashCode() : 0;
      int sum = maxTimesHash * 37;
      int intervalHash;
      if (this.interval != null) {
        intervalHash = this.interval.hashCode();
      } else {
        intervalHash = 0;
      }
      result = sum + intervalHash;
      this.hashCode = result;
    }
    return result;
  }
}
