/*
 * A Wire protobuf message pairing a string key, tag 1, with a nested WealthHomeMarkInfoPB value,
 * tag 2, used as an entry of MapStringWealthHomeMarkInfoPB. fillTagValue sets a field by its tag,
 * equals compares both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfoPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class EntryStringWealthHomeMarkInfoPB extends Message {

  public static final String DEFAULT_KEY = "";

  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public String key;

  /**
   * No Datatype is given, so Wire reads tag 2 as a nested message; there is no DEFAULT_VALUE
   * constant for it.
   */
  @ProtoField(tag = 2)
  public WealthHomeMarkInfoPB value;

  public EntryStringWealthHomeMarkInfoPB() {}

  public EntryStringWealthHomeMarkInfoPB(EntryStringWealthHomeMarkInfoPB other) {
    super();
    if (other == null) return;
    this.key = other.key;
    // Copies the reference, so both entries share the same WealthHomeMarkInfoPB object.
    this.value = other.value;
  }

  public final EntryStringWealthHomeMarkInfoPB fillTagValue(int tag, Object value) {
    switch (tag) {
      // Unknown tags leave the message unchanged; a wrong value type for a known tag throws
      // ClassCastException.
      case TAG_KEY: key = (String) value;
        return this;
      case TAG_VALUE: this.value = (WealthHomeMarkInfoPB) value;
        return this;
      default: return this;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EntryStringWealthHomeMarkInfoPB)) return false;
    EntryStringWealthHomeMarkInfoPB other = (EntryStringWealthHomeMarkInfoPB) o;
    return equals(this.key, other.key)

        && equals(this.value, other.value);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null key or value counts as 0; key hash 4 and value hash 2 give 4 * 37 + 2 = 150, which
      // is then cached.
      result = (this.key != null ? this.key.hashCode() : 0)

              * 37 + (this.value != null ? this.value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
