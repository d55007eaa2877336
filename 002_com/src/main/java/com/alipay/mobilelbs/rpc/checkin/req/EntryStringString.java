/*
 * Holds one string key and one string value as a Wire message. The pair is filled by tag number
 * through fillTagValue and compared and hashed over both fields. MapStringString keeps a list of
 * these entries to carry a string map.
 */
package com.alipay.mobilelbs.rpc.checkin.req;

import com.squareup.wire.Message;

public final class EntryStringString
  extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;
  public String key;
  public String value;
  
  public EntryStringString() {}
  
  public EntryStringString(EntryStringString paramEntryStringString)
  {
    super();
    if (paramEntryStringString == null) {
      return;
    }
    this.key = paramEntryStringString.key;
    this.value = paramEntryStringString.value;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof EntryStringString)) {
      return false;
    }
    EntryStringString other = (EntryStringString)paramObject;
    return (equals(this.key, other.key)) && (equals(this.value, other.value));
  }
  
  /**
   * Tag 1 sets key and tag 2 sets value. Any other tag is ignored, and a value that is not a
   * String throws ClassCastException.
   */
  public final EntryStringString fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default: 
      return this;
    case 1: 
      this.key = ((String)paramObject);
      return this;
    case 2: 
      this.value = ((String)paramObject);
      return this;
    }
  }
  
  /**
   * The hash is the key hash times 37 plus the value hash, with null counting as 0, and it is
   * cached in the inherited hashCode field. For key "a" (hash 97) and a null value it is 97*37 =
   * 3589.
   */
  public final int hashCode()
  {
    int i = 0;
    int j = this.hashCode;
    int k = j;
    if (j == 0)
    {
      if (this.key != null) {
        j = this.key.hashCode();
      }
      j *= 37;
      if (this.value != null) {
        i = this.value.hashCode();
      }
      k = j + i;
      this.hashCode = k;
    }
    return k;
  }
}
