/*
 * A Wire protobuf message that describes a stored resource by cloud id, MD5 string and size.
 * Fields are filled one tag at a time through fillTagValue. Equality and hashing use all three
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.distinguishprod.common.service.pet.model;

import com.squareup.wire.Message;

public final class ResourceModelPB extends Message
{
  public static final String DEFAULT_CLOUDID = "";
  public static final String DEFAULT_MD5 = "";
  public static final Long DEFAULT_SIZE = 0L;
  public static final int TAG_CLOUDID = 6;
  public static final int TAG_MD5 = 7;
  public static final int TAG_SIZE = 8;
  public String cloudId;
  public String md5;
  public Long size;

  public ResourceModelPB()
  {
  }

  /**
   * Copy constructor: a null source leaves every field null; otherwise the three field references
   * are assigned directly.
   */
  public ResourceModelPB(ResourceModelPB message)
  {
    super();
    if (message != null)
    {
      this.cloudId = message.cloudId;
      this.md5 = message.md5;
      this.size = message.size;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof ResourceModelPB))
        bool = false;
      else if ((!equals(this.cloudId, ((ResourceModelPB)other).cloudId)) || (!equals(this.md5, ((ResourceModelPB)other).md5)) || (!equals(this.size, ((ResourceModelPB)other).size)))
        bool = false;
    }
    return bool;
  }

  /**
   * Tag 6 sets cloudId, 7 sets md5 and 8 sets size. Unknown tags are ignored, and a value of the
   * wrong type throws ClassCastException.
   */
  public final ResourceModelPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 6:
      this.cloudId = (String)value;
      break;
    case 7:
      this.md5 = (String)value;
      break;
    case 8:
      this.size = (Long)value;
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not yet computed
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.cloudId != null)
        i = this.cloudId.hashCode();
      else
        i = 0;
      // Each null field contributes 0, so a message whose fields are all null hashes to 0 and is
      // recomputed on every call.
      i *= 37;
      if (this.md5 != null)
        i += this.md5.hashCode();
      i *= 37;
      if (this.size != null)
        i += this.size.hashCode();
      this.hashCode = i;
    }
    return i;
  }
}
