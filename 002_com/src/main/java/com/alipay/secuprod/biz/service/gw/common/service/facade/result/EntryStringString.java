/*
 * A Wire Message holding a string key and value, with tag 1 for the key and tag 2 for the value.
 * fillTagValue sets a field by its tag number, and the copy constructor copies both references.
 * equals and hashCode compare both fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.secuprod.biz.service.gw.common.service.facade.result;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {
  /**
   * The defaults are empty strings, but key and value start as null, because nothing here assigns
   * DEFAULT_KEY or DEFAULT_VALUE.
   */
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  public String key;

  public String value;

  public EntryStringString() {
    super();
  }

  public EntryStringString(EntryStringString message) {
    super();
    if (message == null) return;
    this.key = message.key;
    this.value = message.value;
  }

  /**
   * An unknown tag leaves the object unchanged. A non-String tagValue for tag 1 or 2 throws
   * ClassCastException, and returning this lets calls chain.
   */
  public final EntryStringString fillTagValue(final int tag, final Object tagValue) {
    switch (tag) {
      case 1: { this.key = (String) tagValue; return this; }
      case 2: { this.value = (String) tagValue; return this; }
      default: { return this; }
    }
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof EntryStringString)) return false;
    final EntryStringString that = (EntryStringString) obj;
    return (equals(this.key, that.key)
         && equals(this.value, that.value));
  }

  @Override
  public final int hashCode() {
    // A cached 0 counts as not computed. A pair whose hash comes out 0, such as both fields null
    // (0*37+0, then 0*37+0), is therefore recomputed on every call.
    if (this.hashCode != 0) return this.hashCode;
    int result = 0;
    result = result * 37 + (this.key != null ? this.key.hashCode() : 0);
    result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
