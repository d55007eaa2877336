/*
 * Carries a request to present a pass to another user as a Wire message with four fields: the pass
 * id, an integer present channel, the receiving user id and a message. The copy constructor,
 * equals, fillTagValue and hashCode all follow tag order 1 to 4.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PresentPassInfoReq extends Message
{
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_PASSID = "";
  /**
   * The channel default is 0, but the constructors leave presentChannel null, so code reading the
   * field must handle null.
   */
  public static final Integer DEFAULT_PRESENTCHANNEL = Integer.valueOf(0);
  public static final String DEFAULT_RECEIVEUSERID = "";
  public static final int TAG_MESSAGE = 4;
  public static final int TAG_PASSID = 1;
  public static final int TAG_PRESENTCHANNEL = 2;
  public static final int TAG_RECEIVEUSERID = 3;

  public String message;

  public String passId;

  public Integer presentChannel;

  public String receiveUserId;

  public PresentPassInfoReq()
  {
  }

  public PresentPassInfoReq(PresentPassInfoReq req)
  {
    super();
    if (req == null)
      return;
    this.passId = req.passId;
    this.presentChannel = req.presentChannel;
    this.receiveUserId = req.receiveUserId;
    this.message = req.message;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PresentPassInfoReq))
      return false;
    PresentPassInfoReq that = (PresentPassInfoReq)other;
    return (equals(this.passId, that.passId)) && (equals(this.presentChannel, that.presentChannel)) && (equals(this.receiveUserId, that.receiveUserId)) && (equals(this.message, that.message));
  }

  /**
   * Tag 2 is the only one that expects an Integer. Passing a String or Long there, or a non-String
   * for the other tags, throws ClassCastException.
   */
  public final PresentPassInfoReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    case 2:
      this.presentChannel = ((Integer)value);
      break;
    case 3:
      this.receiveUserId = ((String)value);
      break;
    case 4:
      this.message = ((String)value);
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
      // An Integer hashes to its own value. Example: only presentChannel set to 2 gives 2, then 37
      // * 2 = 74, then 37 * 74 = 2738.
      int result = this.passId != null ? this.passId.hashCode() : 0;
      result = 37 * result + (this.presentChannel != null ? this.presentChannel.hashCode() : 0);
      result = 37 * result + (this.receiveUserId != null ? this.receiveUserId.hashCode() : 0);
      result = 37 * result + (this.message != null ? this.message.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
