/*
 * Wire protobuf request for a question forum header: a MapStringString param under tag 1, the
 * topic type under tag 2 and the topic id under tag 3.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.squareup.wire.Message;

public final class QuestionForumHeaderRequestPB
  extends Message
{
  public static final String DEFAULT_TOPICTYPE = "";
  public static final String DEFAULT_TOPICID = "";
  public static final int TAG_PARAM = 1;
  public static final int TAG_TOPICTYPE = 2;
  public static final int TAG_TOPICID = 3;
  public MapStringString param;
  public String topicType;
  public String topicId;
  
  public QuestionForumHeaderRequestPB() {}
  
  /**
   * Copies field references, so the copy and other share one param message; a null other leaves
   * all fields null.
   */
  public QuestionForumHeaderRequestPB(QuestionForumHeaderRequestPB other)
  {
    super();
    if (other != null)
    {
      this.param = other.param;
      this.topicType = other.topicType;
      this.topicId = other.topicId;
    }
  }
  
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuestionForumHeaderRequestPB)) {
      return false;
    }
    QuestionForumHeaderRequestPB that = (QuestionForumHeaderRequestPB)o;
    return (equals(this.param, that.param)) && (equals(this.topicType, that.topicType)) && (equals(this.topicId, that.topicId));
  }
  
  /**
   * Assigns by tag and returns this for chaining; unknown tags are ignored and a wrongly typed
   * value throws ClassCastException.
   */
  public final QuestionForumHeaderRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case 1: 
      this.param = ((MapStringString)value);
      return this;
    case 2: 
      this.topicType = ((String)value);
      return this;
    case 3: 
      this.topicId = ((String)value);
      return this;
    }
  }
  
  /**
   * Caches the combined hash; with a param whose entries are null and both strings null it gives
   * 1, then 1*37=37, then 37*37=1369.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.param != null ? this.param.hashCode() : 0;
      result = result * 37 + (this.topicType != null ? this.topicType.hashCode() : 0);
      result = result * 37 + (this.topicId != null ? this.topicId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
