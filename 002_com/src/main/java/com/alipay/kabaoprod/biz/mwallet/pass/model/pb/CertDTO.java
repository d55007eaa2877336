/*
 * Holds three strings, firsetLine, secondeLine and url, as a Wire protobuf message that can be set
 * by tag through fillTagValue, with equals and hashCode over all three fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class CertDTO
  extends Message
{
  public static final String DEFAULT_FIRSETLINE = "";
  public static final String DEFAULT_SECONDELINE = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_FIRSETLINE = 1;
  public static final int TAG_SECONDELINE = 2;
  public static final int TAG_URL = 3;
  public String firsetLine;
  public String secondeLine;
  public String url;

  public CertDTO()
  {
  }

  public CertDTO(CertDTO dto)
  {
    super();
    if (dto != null)
    {
      this.firsetLine = dto.firsetLine;
      this.secondeLine = dto.secondeLine;
      this.url = dto.url;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CertDTO))
      return false;
    CertDTO dto = (CertDTO)other;
    return equals(this.firsetLine, dto.firsetLine) && equals(this.secondeLine, dto.secondeLine) && equals(this.url, dto.url);
  }

  /**
   * Tags 1 to 3 set the matching field and any other tag changes nothing; returns this for
   * chaining.
   */
  public final CertDTO fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.firsetLine = ((String)value);
      break;
    case 2:
      this.secondeLine = ((String)value);
      break;
    case 3:
      this.url = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  /**
   * With only url set to "u" (hash 117), the two null fields leave 0 and url gives 0 * 37 + 117 =
   * 117. The stored value is reused on later calls unless it is 0.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.firsetLine != null ? this.firsetLine.hashCode() : 0;
      result = result * 37 + (this.secondeLine != null ? this.secondeLine.hashCode() : 0);
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
