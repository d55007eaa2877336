/*
 * Holds three optional text fields (type, aicon and bicon), each keyed by a numeric tag.
 * fillTagValue sets them one tag at a time. equals and hashCode cover all three fields, and the
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

public final class O2OPromotion extends Message
{
  public static final String DEFAULT_TYPE = "";
  public static final String DEFAULT_AICON = "";
  public static final String DEFAULT_BICON = "";
  public static final int TAG_AICON = 2;
  public static final int TAG_BICON = 3;
  public static final int TAG_TYPE = 1;

  public String aicon;

  public String bicon;

  public String type;

  public O2OPromotion()
  {
  }

  public O2OPromotion(O2OPromotion other)
  {
    super();
    // A null source leaves all fields null instead of throwing.
    if (other == null)
      return;
    this.type = other.type;
    this.aicon = other.aicon;
    this.bicon = other.bicon;
  }

  @Override
  public final boolean equals(Object object)
  {
    boolean result = true;

    if (object == this)
      return true;
    if ((object instanceof O2OPromotion))
    {
      O2OPromotion promotion = (O2OPromotion)object;
      if ((!equals(this.type, promotion.type)) || 
        (!equals(this.aicon, promotion.aicon)) || 
        (!equals(this.bicon, promotion.bicon)))
        result = false;
    }
    else {
      return false;
    }
    return result;
  }

  /**
   * Sets the field for a known tag and returns this so calls can be chained; unknown tags are
   * ignored, and a wrongly typed value throws ClassCastException.
   */
  public final O2OPromotion fillTagValue(int tag, Object value)
  {
    switch (tag) {
    default:
      break;
    case 1:
      this.type = ((String)value);
      break;
    case 2:
      this.aicon = ((String)value);
      break;
    case 3:
      this.bicon = ((String)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    int nullHash = 0;

    int hash = this.hashCode;
    // Zero means not yet computed, so a hash that works out to exactly 0 is recomputed on each
    // call.
    if (hash == 0)
    {
      int typeHash;
      if (this.type != null)
        typeHash = this.type.hashCode();
      else
        typeHash = 0;
      // Example: type "a" (97) with both icons null gives 97*37 = 3589, then 3589*37 = 132793,
      // plus 0, so 132793.
      hash = typeHash * 37;
      int aiconHash;
      if (this.aicon != null)
        aiconHash = this.aicon.hashCode();
      else
        aiconHash = 0;
      hash = (hash + aiconHash) * 37;
      int biconHash;
      if (this.bicon != null)
        biconHash = this.bicon.hashCode();
      else
        biconHash = nullHash;
      hash += biconHash;
      this.hashCode = hash;
    }
    return hash;
  }
}
