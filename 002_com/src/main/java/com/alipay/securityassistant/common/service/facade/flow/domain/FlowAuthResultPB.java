/*
 * Carries the reply to a flow authorization as a Wire message: a url, a success flag, and an error
 * code and message. Fields are set by tag through fillTagValue, and equals and hashCode cover all
 * four.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;

public final class FlowAuthResultPB extends Message
{
  public static final String DEFAULT_URL = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_ERRORCODE = "";
  public static final String DEFAULT_ERRORMSG = "";
  public static final int TAG_URL = 1;
  public static final int TAG_SUCCESS = 2;
  public static final int TAG_ERRORCODE = 3;
  public static final int TAG_ERRORMSG = 4;
  public String url;
  public Boolean success;
  public String errorCode;
  public String errorMsg;

  public FlowAuthResultPB()
  {
  }

  /**
   * Copies all four references; a null source leaves them null.
   */
  public FlowAuthResultPB(FlowAuthResultPB other)
  {
    super();
    if (other == null)
      return;
    this.url = other.url;
    this.success = other.success;
    this.errorCode = other.errorCode;
    this.errorMsg = other.errorMsg;
  }

  @Override
  public boolean equals(Object object)
  {
    boolean equal = true;
    if (object != this)
    {
      if (!(object instanceof FlowAuthResultPB)) {
        equal = false;
      } else {
        FlowAuthResultPB that = (FlowAuthResultPB)object;
        if ((!equals(this.url, that.url)) || (!equals(this.success, that.success)) || (!equals(this.errorCode, that.errorCode)) || (!equals(this.errorMsg, that.errorMsg)))
          equal = false;
      }
    }
    return equal;
  }

  /**
   * Tag 2 needs a Boolean and the others a String, or the cast throws; unknown tags leave the
   * message unchanged and return this.
   */
  public FlowAuthResultPB fillTagValue(int tag, Object fieldValue)
  {
   switch (tag)
     {
      default:
        return this;
      case 1:
    	this.url = ((String)fieldValue);
        return this;
      case 2:
    	this.success = ((Boolean)fieldValue);
        return this;
      case 3:
    	this.errorCode = ((String)fieldValue);
        return this;
      case 4:
    	this.errorMsg = ((String)fieldValue);
        return this;
      }
  }

  @Override
  public int hashCode()
  {
    // Every field null gives 0, which is never cached, so that hash is recomputed on each call;
    // with only success set to TRUE it is 1231*37*37 = 1685239.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.url != null ? this.url.hashCode() : 0;
      result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
      result = result * 37 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
      result = result * 37 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
