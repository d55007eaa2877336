/*
 * Wire message for a mid-page card request with page id (tag 1), card id (tag 2) and params as a
 * MapStringString (tag 3); fillTagValue sets fields tag by tag, and equals and hashCode use all
 * three.
 */
package com.alipay.secuprod.biz.service.gw.market.request;

import com.squareup.wire.Message;

@SuppressWarnings("unchecked")
public final class MidPageCardRequestPB extends Message
{
  public static final String DEFAULT_MIDPAGEID = "";
  public static final String DEFAULT_CARDID = "";
  public static final int TAG_MIDPAGEID = 1;
  public static final int TAG_CARDID = 2;
  public static final int TAG_PARAMS = 3;
  public String midPageId;
  public String cardId;
  public MapStringString params;

  public MidPageCardRequestPB()
  {
  }

  public MidPageCardRequestPB(MidPageCardRequestPB another)
  {
    super();
    if (another == null)
      return;
    this.midPageId = another.midPageId;
    this.cardId = another.cardId;
    // params is shared, not copied, so both instances refer to the same MapStringString.
    this.params = another.params;
  }

  public final MidPageCardRequestPB fillTagValue(int tag, Object value) {
    switch (tag) {
      case 1:
        this.midPageId = ((String)value); break;
      case 2:
        this.cardId = ((String)value); break;
      case 3:
    	  // A value that is not a MapStringString throws ClassCastException here; unknown tags
    	  // fall through and change nothing.
    	  this.params = ((MapStringString)value);
    	  break;
      default:
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true; 
    if (!(o instanceof MidPageCardRequestPB)) return false; 
    MidPageCardRequestPB other = (MidPageCardRequestPB)o;
    return (equals(this.midPageId, other.midPageId)) && 
      (equals(this.cardId, other.cardId)) &&
      (equals(this.params, other.params));
  }

  @Override
  public final int hashCode() {
    // Folds the three field hashes with factor 37 and caches the result; for example midPageId
    // null, cardId "a" and params null give (0 * 37 + 97) * 37 + 0 = 3589.
    int result = this.hashCode;
    if (result == 0) {
    	int midPageIdHash = this.midPageId != null ? this.midPageId.hashCode() : 0;
    	result = midPageIdHash * 37 + (this.cardId != null ? this.cardId.hashCode() : 0);
    	result = result * 37 + (this.params != null ? this.params.hashCode() : 0);
    	
    	this.hashCode = result;
    }
    return result;
  }
}
