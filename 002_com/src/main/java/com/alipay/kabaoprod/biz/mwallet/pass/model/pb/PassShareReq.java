/*
 * Carries a request to share a pass or stop sharing it, as a two-field Wire message. The pass id
 * is tag 1 and the isShare flag is tag 2, and fillTagValue, equals and hashCode all follow that
 * order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassShareReq extends Message
{
  public static final Boolean DEFAULT_ISSHARE = Boolean.valueOf(false);
  public static final String DEFAULT_PASSID = "";
  public static final int TAG_ISSHARE = 2;
  public static final int TAG_PASSID = 1;

  public Boolean isShare;

  public String passId;

  public PassShareReq()
  {
  }

  public PassShareReq(PassShareReq req)
  {
    super();
    if (req == null)
      return;
    this.passId = req.passId;
    this.isShare = req.isShare;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PassShareReq))
      return false;
    PassShareReq that = (PassShareReq)other;
    return (equals(this.passId, that.passId)) && (equals(this.isShare, that.isShare));
  }

  /**
   * An unknown tag leaves the message unchanged. A value of the wrong type for the tag throws
   * ClassCastException.
   */
  public final PassShareReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    case 2:
      this.isShare = ((Boolean)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int cached = this.hashCode;
    if (cached == 0)
    {
      // Example: passId null and isShare TRUE gives 37 * 0 + 1231 = 1231, since Boolean.TRUE
      // hashes to 1231. A result of 0 is not cached.
      int result = this.passId != null ? this.passId.hashCode() : 0;
      result = 37 * result + (this.isShare != null ? this.isShare.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
