/*
 * Wire protobuf message holding one string key and one string value as a single map entry. The
 * pair is set through fillTagValue or the copy constructor, and equals and hashCode treat it as
 * one unit.
 */
package com.alipay.promoprod.biz.couponmap.response;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {
  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  public static final int TAG_KEY = 1;

  public static final int TAG_VALUE = 2;

  public String key;

  public String value;

  public EntryStringString() {}

  public EntryStringString(EntryStringString message) {
    super();
    if (message != null) {
      this.key = message.key;
      this.value = message.value;
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean bool = true;
    if (other != this) {
      if (!(other instanceof EntryStringString))
        bool = false;
      else {
        EntryStringString that = (EntryStringString) other;
        if (!equals(this.key, that.key))
          bool = false;
        else if (!equals(this.value, that.value))
          bool = false;
      }
    }
    return bool;
  }

  /**
   * Tag 1 sets key and tag 2 sets value. Other tags are ignored, and a value that is not a String
   * throws ClassCastException.
   */
  public final EntryStringString fillTagValue(int tag, Object fieldValue) {
    switch (tag) {
    default:
      break;
    case 1:
      this.key = ((String) fieldValue);
      break;
    case 2:
      this.value = ((String) fieldValue);
    }

    return this;
  }

  /**
   * The hash is keyHash * 37 + valueHash, with null counted as 0. For example, key "a" (hash 97)
   * with a null value gives 3589. A result of 0 is not treated as cached and is recomputed on each
   * call.
   */
  @Override
  public final int hashCode() {
    int i = 0;
    int k = this.hashCode;
    if (k == 0) {
      int m;
      if (this.key != null) m = this.key.hashCode();
      else m = 0;
      k = m * 37;
      if (this.value != null) i = this.value.hashCode();
      k += i;
      this.hashCode = k;
    }
    return k;
  }
}
