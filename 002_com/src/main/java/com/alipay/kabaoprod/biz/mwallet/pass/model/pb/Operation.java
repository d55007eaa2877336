/*
 * Carries four strings, alt text, format, message and message encoding, as a Wire message. The
 * copy constructor, equals, hashCode and fillTagValue all cover the same four fields. fillTagValue
 * maps tags 1 to 4 onto them in the order given by the TAG_ constants. The hash is computed once
 * and stored in the inherited hashCode field, so fields changed after the first hashCode call do
 * not change the value it returns.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class Operation extends Message
{
  public static final String DEFAULT_ALTTEXT = "";
  public static final String DEFAULT_FORMAT = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_MESSAGEENCODING = "";
  public static final int TAG_ALTTEXT = 1;
  public static final int TAG_FORMAT = 2;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_MESSAGEENCODING = 4;

  public String altText;

  public String format;

  public String message;

  public String messageEncoding;

  public Operation()
  {
  }

  public Operation(Operation source)
  {
    super();
    if (source != null)
    {
      this.altText = source.altText;
      this.format = source.format;
      this.message = source.message;
      this.messageEncoding = source.messageEncoding;
    }
  }

  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof Operation))
      {
        result = false;
      }
      else
      {
        Operation that = (Operation)other;
        // Fields are compared in declaration order, and any mismatch makes the result false.
        if ((!equals(this.altText, that.altText)) || (!equals(this.format, that.format)) || (!equals(this.message, that.message)) || (!equals(this.messageEncoding, that.messageEncoding)))
          result = false;
      }
    }
    return result;
  }

  /**
   * Tags outside 1 to 4 fall to default and change nothing; the object is returned so calls can be
   * chained.
   */
  public final Operation fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.altText = ((String)value);
      break;
    case 2:
      this.format = ((String)value);
      break;
    case 3:
      this.message = ((String)value);
      break;
    case 4:
      this.messageEncoding = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    // Zero marks the cache as empty, so if the fold below itself yields 0, it is recomputed on
    // each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int altTextHash = 0;
      if (this.altText != null)
        altTextHash = this.altText.hashCode();
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters. altText "a" alone gives 97*37*37*37 = 4913341, while messageEncoding "a" alone
      // gives 97.
      int partial = altTextHash * 37;
      int formatHash = 0;
      if (this.format != null)
        formatHash = this.format.hashCode();
      int partialWithFormat = (formatHash + partial) * 37;
      int messageHash = 0;
      if (this.message != null)
        messageHash = this.message.hashCode();
      int partialWithMessage = (messageHash + partialWithFormat) * 37;
      int encodingHash = 0;
      if (this.messageEncoding != null)
        encodingHash = this.messageEncoding.hashCode();
      result = partialWithMessage + encodingHash;
      this.hashCode = result;
    }
    return result;
  }
}
