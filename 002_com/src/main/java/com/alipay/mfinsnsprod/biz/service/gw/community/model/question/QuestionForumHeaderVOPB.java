/*
 * Wire protobuf message carrying a question forum header: question count, title and flag name,
 * each under its own field tag.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.model.question;

import com.squareup.wire.Message;

public final class QuestionForumHeaderVOPB
  extends Message
{
  /**
   * Declared defaults for unset fields; the instance fields themselves start null, not at these
   * values.
   */
  public static final Integer DEFAULT_QUESTIONCOUNT = Integer.valueOf(0);
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_FLAGNAME = "";
  public static final int TAG_QUESTIONCOUNT = 1;
  public static final int TAG_TITLE = 2;
  public static final int TAG_FLAGNAME = 3;
  public Integer questionCount;
  public String title;
  public String flagName;
  
  public QuestionForumHeaderVOPB() {}
  
  /**
   * Copies all three fields from other; a null other leaves every field null.
   */
  public QuestionForumHeaderVOPB(QuestionForumHeaderVOPB other)
  {
    super();
    if (other != null)
    {
      this.questionCount = other.questionCount;
      this.title = other.title;
      this.flagName = other.flagName;
    }
  }
  
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuestionForumHeaderVOPB)) {
      return false;
    }
    QuestionForumHeaderVOPB that = (QuestionForumHeaderVOPB)o;
    return (equals(this.questionCount, that.questionCount)) && (equals(this.title, that.title)) && (equals(this.flagName, that.flagName));
  }
  
  /**
   * Sets the field whose tag matches (1 count, 2 title, 3 flag name) and returns this for
   * chaining; any other tag is ignored, and a value of the wrong type throws ClassCastException.
   */
  public final QuestionForumHeaderVOPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case 1: 
      this.questionCount = ((Integer)value);
      return this;
    case 2: 
      this.title = ((String)value);
      return this;
    case 3: 
      this.flagName = ((String)value);
      return this;
    }
  }
  
  /**
   * Caches the combined hash in the inherited hashCode field; for count 5 with null title and flag
   * it gives 5, then 5*37=185, then 185*37=6845. An all-null message hashes to 0 and is recomputed
   * on each call.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.questionCount != null ? this.questionCount.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.flagName != null ? this.flagName.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
