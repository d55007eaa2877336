/*
 * Holds one share information item as a Wire message: id, title, source, publish time as a Long,
 * and a url. Fields are set by tag through fillTagValue or copied one by one in the copy
 * constructor, and both equals and hashCode cover all five fields.
 */
package com.alipay.secuprod.core.model.models.information;

import com.squareup.wire.Message;

public final class IndividualShareInfoV50PB extends Message
{
  public static final String DEFAULT_INFOID = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_INFOSRC = "";
  /**
   * The constructors do not apply this default or the others, so a new instance holds null in each
   * field.
   */
  public static final Long DEFAULT_PUBLISHDATE = Long.valueOf(0L);
  public static final String DEFAULT_URL = "";
  public static final int TAG_INFOID = 1;
  public static final int TAG_TITLE = 2;
  public static final int TAG_INFOSRC = 3;
  public static final int TAG_PUBLISHDATE = 4;
  public static final int TAG_URL = 5;

  public String infoId;

  public String title;

  public String infoSrc;

  public Long publishDate;

  public String url;

  public IndividualShareInfoV50PB()
  {
  }

  /**
   * A null source leaves every field null.
   */
  public IndividualShareInfoV50PB(IndividualShareInfoV50PB other)
  {
    super();
    if (other == null)
      return;
    this.infoId = other.infoId;
    this.title = other.title;
    this.infoSrc = other.infoSrc;
    this.publishDate = other.publishDate;
    this.url = other.url;
  }

  /**
   * Tags outside 1 to 5 are ignored. Tag 4 needs a Long, so passing an Integer throws
   * ClassCastException.
   */
  public final IndividualShareInfoV50PB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.infoId = ((String)value);
      break;
    case 2:
      this.title = ((String)value);
      break;
    case 3:
      this.infoSrc = ((String)value);
      break;
    case 4:
      this.publishDate = ((Long)value);
      break;
    case 5:
      this.url = ((String)value);
    }
    return this;
  }

  public final int hashCode()
  {
    // A result of 0 is not cached and is recomputed on each call. This happens when every field is
    // null, and also when only publishDate is set to 0L, since Long 0 hashes to 0.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.infoId != null ? this.infoId.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.infoSrc != null ? this.infoSrc.hashCode() : 0);
      result = result * 37 + (this.publishDate != null ? this.publishDate.hashCode() : 0);
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof IndividualShareInfoV50PB))
      return false;
    IndividualShareInfoV50PB that = (IndividualShareInfoV50PB)object;
    return (equals(this.infoId, that.infoId)) && (equals(this.title, that.title)) && (equals(this.infoSrc, that.infoSrc)) && (equals(this.publishDate, that.publishDate)) && (equals(this.url, that.url));
  }
}
