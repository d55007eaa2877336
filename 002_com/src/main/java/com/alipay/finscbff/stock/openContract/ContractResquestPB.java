/*
 * Carries the two-string request for creating a contract: an institution id under tag 1 and a
 * scene under tag 2. Both are set through fillTagValue and used in equals and hashCode.
 */
package com.alipay.finscbff.stock.openContract;

import com.squareup.wire.Message;

public final class ContractResquestPB extends Message
{
  public static final String DEFAULT_INSTID = "";
  public static final String DEFAULT_SCENE = "";
  public static final int TAG_INSTID = 1;
  public static final int TAG_SCENE = 2;
  public String instId;
  public String scene;
  
  public final ContractResquestPB fillTagValue(int tag, Object value)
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
    if (!(o instanceof ContractResquestPB)) {
      return false;
    }
    ContractResquestPB other = (ContractResquestPB)o;
    return (equals(this.instId, other.instId)) && (equals(this.scene, other.scene));
  }
  
  @Override
  public final int hashCode()
  {
    // Hashes instId first, then multiplies by 37 and adds the scene's hash. With instId "a" (hash
    // 97) and scene null the result is 97 * 37 = 3589, which is then cached. An all-null request
    // hashes to 0 and is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.instId != null ? this.instId.hashCode() : 0;
      result = result * 37 + (this.scene != null ? this.scene.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public ContractResquestPB() {}
  
  public ContractResquestPB(ContractResquestPB other)
  {
    super();
    if (other == null) {
      return;
    }
    this.instId = other.instId;
    this.scene = other.scene;
  }
}
