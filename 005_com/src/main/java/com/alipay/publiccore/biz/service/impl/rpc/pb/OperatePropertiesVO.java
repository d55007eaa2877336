/*
 * Wire protobuf message carrying three string properties, topType, deleteType and defaultOrder,
 * under tags 1 to 3. It follows the generated pattern: fillTagValue sets a field by its tag, the
 * copy constructor, equals and hashCode cover all three fields, and hashCode caches its result in
 * the field inherited from Message.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OperatePropertiesVO extends Message
{
    public static final int TAG_TOPTYPE = 1;
    public static final int TAG_DELETETYPE = 2;
    public static final int TAG_DEFAULTORDER = 3;
    public static final String DEFAULT_TOPTYPE = "";
    public static final String DEFAULT_DELETETYPE = "";
    public static final String DEFAULT_DEFAULTORDER = "";
    
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String topType;
    
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String deleteType;
    
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String defaultOrder;
    
    public OperatePropertiesVO() {}
    
    /**
     * A null source leaves every field null. All three fields are Strings, so copying the
     * references is enough.
     */
    public OperatePropertiesVO(OperatePropertiesVO source)
    {
      super();
      if (source == null) {
        return;
      }
      this.topType = source.topType;
      this.deleteType = source.deleteType;
      this.defaultOrder = source.defaultOrder;
    }
    
    public final boolean equals(Object other)
    {
      if (other == this) {
        return true;
      }
      if (!(other instanceof OperatePropertiesVO)) {
        return false;
      }
      OperatePropertiesVO that = (OperatePropertiesVO)other;
      return (equals(this.topType, that.topType)) && (equals(this.deleteType, that.deleteType)) && (equals(this.defaultOrder, that.defaultOrder));
    }
    
    /**
     * A value that is not a String throws ClassCastException. A tag other than 1 to 3 is ignored.
     */
    public final OperatePropertiesVO fillTagValue(int tag, Object value)
    {
      switch (tag)
      {
      case TAG_TOPTYPE: 
        this.topType = ((String)value);break;
      case TAG_DELETETYPE: 
        this.deleteType = ((String)value);break;
      case TAG_DEFAULTORDER: 
        this.defaultOrder = ((String)value);
      }
      return this;
    }
    
    public final int hashCode()
    {
      // With all three fields null the hash works out to 0, so an empty message is never cached
      // and is recomputed on every call.
      int hash = this.hashCode;
      if (hash == 0)
      {
        hash = this.topType != null ? this.topType.hashCode() : 0;
        hash = ((this.deleteType != null ? this.deleteType.hashCode() : 0) + hash * 37) * 37;
        hash += (this.defaultOrder != null ? this.defaultOrder.hashCode() : 0);
        this.hashCode = hash;
      }
      return hash;
    }
 }
