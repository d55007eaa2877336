/*
 * Wire message holding one key and value string pair, used as an entry in MapStringString's list.
 */
package com.alipay.secuprod.biz.service.gw.market.request;

import com.squareup.wire.Message;

@SuppressWarnings("unchecked")
public final class EntryStringString extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;
  public String key;
  public String value;

  public EntryStringString()
  {
  }

  /**
   * Copies both strings by reference; a null source leaves key and value null.
   */
  public EntryStringString(EntryStringString another)
  {
    super();
    if (another == null)
      return;
    this.key = another.key;
    this.value = another.value;
  }

  /**
   * Tag 1 sets the key and tag 2 the value; other tags are ignored, and the instance is returned
   * for chaining.
   */
  public final EntryStringString fillTagValue(int tag, Object value) {
    switch (tag) {
      case 1:
    	  this.key = ((String)value); break;
      case 2:
        this.value = ((String)value); break;
      default: 
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true; 
    if (!(o instanceof EntryStringString)) return false; 
    EntryStringString other = (EntryStringString)o;
    return (equals(this.key, other.key)) && 
      (equals(this.value, other.value));
  }

  @Override
  public final int hashCode() {
    // Computed once and cached, with 0 meaning not yet computed; for example key "a" and value
    // null give 97 * 37 + 0 = 3589.
    int result = this.hashCode;
    if (result == 0) {
    	int keyHash = this.key != null ? this.key.hashCode() : 0;
    	result = keyHash * 37 + (this.value != null ? this.value.hashCode() : 0);
    	this.hashCode = result;
    }
    return result;
  }
}
