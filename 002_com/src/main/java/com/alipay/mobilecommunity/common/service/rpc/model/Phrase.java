/*
 * Carries four optional strings (verb, object, object URL and business type) as a Wire message. It
 * uses the same pattern as the other model classes: tag-driven filling, a copy constructor,
 * field-by-field equality and a cached hash.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Phrase extends Message {

  /**
   * 动词
   */
  public final static int TAG_VERB = 1;

  /**
   * 宾语
   */
  public final static int TAG_OBJ = 2;

  /**
   * 宾语的连接
   */
  public final static int TAG_OBJURL = 3;

  /**
   * 连接业务类型
   */
  public final static int TAG_BIZTYPE = 4;

  /**
   * Fields start null; neither constructor applies these defaults.
   */
  public static final String DEFAULT_VERB = "";

  public static final String DEFAULT_OBJ = "";

  public static final String DEFAULT_OBJURL = "";

  public static final String DEFAULT_BIZTYPE = "";

  /**
   * 动词
   */
  public String verb;

  /**
   * 宾语
   */
  public String obj;

  /**
   * 宾语的连接
   */
  public String objUrl;

  /**
   * 连接业务类型
   */
  public String bizType;

  public Phrase()
  {
  }

  public Phrase(Phrase source)
  {
    super();
    if (source == null)
      return;
    this.verb = source.verb;
    this.obj = source.obj;
    this.objUrl = source.objUrl;
    this.bizType = source.bizType;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof Phrase)) {
      return false;
    }
    Phrase localPhrase = (Phrase)obj;
    return (equals(this.verb, localPhrase.verb)) && (equals(this.obj, localPhrase.obj)) && (equals(this.objUrl, localPhrase.objUrl)) && (equals(this.bizType, localPhrase.bizType)) ;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Example: with only verb set, hash h, the result is h*37*37*37 = h*50653, wrapping on int
      // overflow. With every field null it is 0, so it is recomputed on each call.
      i = (this.verb != null ? this.verb.hashCode() : 0) * 37;
      i = (i + (this.obj != null ? this.obj.hashCode() : 0)) * 37;
      i = (i + (this.objUrl != null ? this.objUrl.hashCode() : 0)) * 37;
      i = i + (this.bizType != null ? this.bizType.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * An unknown tag leaves the instance unchanged. A value that is not a String throws
   * ClassCastException, and a null obj clears the field.
   */
  public final Phrase fillTagValue(int tag, Object obj)
  {
    switch(tag) {
      case TAG_VERB:
        this.verb = ((String)obj);
        break;
      case TAG_OBJ:
        this.obj = ((String)obj);
        break;
      case TAG_OBJURL:
        this.objUrl = ((String)obj);
        break;
      case TAG_BIZTYPE:
        this.bizType = ((String)obj);
        break;
    }
    return this;
  }
}
