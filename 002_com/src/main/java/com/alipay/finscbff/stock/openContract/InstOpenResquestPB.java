/*
 * Carries the request for the openable check: an institution id under tag 1 and a scene under tag
 * 2, both nullable strings. Both are set through fillTagValue and used in equals and hashCode.
 */
package com.alipay.finscbff.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenResquestPB extends Message
{
  public static final String DEFAULT_INSTID = "";
  public static final String DEFAULT_SCENE = "";
  public static final int TAG_INSTID = 1;
  public static final int TAG_SCENE = 2;
  public String instId;
  public String scene;
  
  public final InstOpenResquestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      break;
    case 1: 
      this.instId = ((String)value);
      break;
    case 2: 
      this.scene = ((String)value);
    }
    return this;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InstOpenResquestPB)) {
      return false;
    }
    InstOpenResquestPB other = (InstOpenResquestPB)o;
    return (equals(this.instId, other.instId)) && (equals(this.scene, other.scene));
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.instId != null ? this.instId.hashCode() : 0;
      result = result * 37 + (this.scene != null ? this.scene.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public InstOpenResquestPB() {}
  
  /**
   * A null source leaves both fields null, the same state as the no-argument constructor.
   * Otherwise the two string references are copied over. The cached hash is not copied, so it is
   * computed afresh on first use.
   */
  public InstOpenResquestPB(InstOpenResquestPB other)
  {
    super();
    if (other == null) {
      return;
    }
    this.instId = other.instId;
    this.scene = other.scene;
  }
}
