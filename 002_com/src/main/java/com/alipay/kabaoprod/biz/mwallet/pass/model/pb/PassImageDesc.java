/*
 * Describes a pass image with four strings, title, digest text, background image and jump URL, as
 * a Wire message. The tag numbers are 1 title, 2 digestText, 3 backgroundImage and 4 jumpUrl,
 * which is not the order the constants are listed in. fillTagValue, the copy constructor, equals
 * and hashCode all follow that numbered order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassImageDesc extends Message
{
  public static final String DEFAULT_BACKGROUNDIMAGE = "";
  public static final String DEFAULT_DIGESTTEXT = "";
  public static final String DEFAULT_JUMPURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final int TAG_BACKGROUNDIMAGE = 3;
  public static final int TAG_DIGESTTEXT = 2;
  public static final int TAG_JUMPURL = 4;
  public static final int TAG_TITLE = 1;

  public String backgroundImage;

  public String digestText;

  public String jumpUrl;

  public String title;

  public PassImageDesc()
  {
  }

  /**
   * A null source yields an object with all four fields null.
   */
  public PassImageDesc(PassImageDesc source)
  {
    super();
    if (source != null)
    {
      this.title = source.title;
      this.digestText = source.digestText;
      this.backgroundImage = source.backgroundImage;
      this.jumpUrl = source.jumpUrl;
    }
  }

  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof PassImageDesc))
      {
        result = false;
      }
      else
      {
        PassImageDesc that = (PassImageDesc)other;
        if ((!equals(this.title, that.title)) || (!equals(this.digestText, that.digestText)) || (!equals(this.backgroundImage, that.backgroundImage)) || (!equals(this.jumpUrl, that.jumpUrl)))
          result = false;
      }
    }
    return result;
  }

  /**
   * The switch uses the literal tag numbers rather than the TAG_ constants, so the two must be
   * kept in step. Unknown tags are ignored, and non-String values throw ClassCastException.
   */
  public final PassImageDesc fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.title = ((String)value);
      break;
    case 2:
      this.digestText = ((String)value);
      break;
    case 3:
      this.backgroundImage = ((String)value);
      break;
    case 4:
      this.jumpUrl = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // The hash folds title, digestText, backgroundImage and jumpUrl with multiplier 37, in that
    // order, and caches the result in the inherited field. Example: only title "a" gives
    // 97*37*37*37 = 4913341, and only jumpUrl "a" gives 97. All null gives 0, which is never kept
    // as cached, so it is recomputed on each call.
    if (result == 0)
    {
      int titleHash = 0;
      if (this.title != null)
        titleHash = this.title.hashCode();
      int partial = titleHash * 37;
      int digestHash = 0;
      if (this.digestText != null)
        digestHash = this.digestText.hashCode();
      int partialWithDigest = (digestHash + partial) * 37;
      int backgroundHash = 0;
      if (this.backgroundImage != null)
        backgroundHash = this.backgroundImage.hashCode();
      int partialWithBackground = (backgroundHash + partialWithDigest) * 37;
      int jumpUrlHash = 0;
      if (this.jumpUrl != null)
        jumpUrlHash = this.jumpUrl.hashCode();
      result = partialWithBackground + jumpUrlHash;
      this.hashCode = result;
    }
    return result;
  }
}
