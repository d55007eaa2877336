/*
 * Holds a Wire protobuf message of two text lines and a url, filled directly, copied, or set per
 * tag through fillTagValue, with equals and hashCode over the fields in tag order 1 to 3.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CertDTO extends Message
{
  public static final String DEFAULT_FIRSETLINE = "";
  public static final String DEFAULT_SECONDELINE = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_FIRSETLINE = 1;
  public static final int TAG_SECONDELINE = 2;
  public static final int TAG_URL = 3;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String firsetLine;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String secondeLine;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String url;

  public CertDTO()
  {
  }

  public CertDTO(CertDTO dto)
  {
    super();
    // A null source leaves all three fields null.
    if (dto == null)
      return;
    this.firsetLine = dto.firsetLine;
    this.secondeLine = dto.secondeLine;
    this.url = dto.url;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CertDTO))
      return false;
    CertDTO dto = (CertDTO)other;
    return (equals(this.firsetLine, dto.firsetLine)) && (equals(this.secondeLine, dto.secondeLine)) && (equals(this.url, dto.url));
  }

  /**
   * Tags other than 1 to 3 are ignored. A non-String value throws ClassCastException and leaves
   * the field as it was.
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

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // With three fields the fold is a*37^2 + b*37 + c. With only url = "a" it gives 97, and with
    // only firsetLine = "a" it gives 97 * 1369 = 132793.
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
