/*
 * A Wire protobuf message for one pair of string key and string value, used as an entry of
 * MapStringString. Tag 1 holds the key and tag 2 the value; fillTagValue sets a field by tag,
 * equals compares both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EntryStringString extends Message {

  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";

  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public String key;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public String value;

  public EntryStringString() {}

  public EntryStringString(EntryStringString other) {
    super();
    // A null source leaves both fields null instead of throwing.
    if (other == null) return;
    this.key = other.key;
    this.value = other.value;
  }

  /**
   * Unknown tags are ignored and the message comes back unchanged; a value of the wrong type for a
   * known tag throws ClassCastException.
   */
  public final EntryStringString fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_KEY: key = (String) value;
        return this;
      case TAG_VALUE: this.value = (String) value;
        return this;
      default: return this;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EntryStringString)) return false;
    EntryStringString other = (EntryStringString) o;
    return equals(this.key, other.key)

        && equals(this.value, other.value);
  }

  @Override
  public final int hashCode() {
    // Zero marks the cache as empty; with key hash 2 and value hash 3 the result is 2 * 37 + 3 =
    // 77.
    int result = hashCode;
    if (result == 0) {
      result = (this.key != null ? this.key.hashCode() : 0)

              * 37 + (this.value != null ? this.value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
