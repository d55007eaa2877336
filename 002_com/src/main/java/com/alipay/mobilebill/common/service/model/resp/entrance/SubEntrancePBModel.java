/*
 * Wire protobuf message holding title, url and iconUrl strings; it is the element type of
 * EntrancePBModel's subList. fillTagValue assigns fields by TAG_ number, and equals and hashCode
 * compare and mix the same three fields in tag order, with the hash cached in the inherited field.
 */
package com.alipay.mobilebill.common.service.model.resp.entrance;

import com.squareup.wire.Message;

public final class SubEntrancePBModel extends Message
{
  public static final String DEFAULT_ICONURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_ICONURL = 3;
  public static final int TAG_TITLE = 1;
  public static final int TAG_URL = 2;

  public String iconUrl;

  public String title;

  public String url;

  public SubEntrancePBModel()
  {
  }

  /**
   * A null argument yields an all-null instance; all three strings are taken directly from the
   * source.
   */
  public SubEntrancePBModel(SubEntrancePBModel model)
  {
    super();
    if (model == null)
      return;
    this.title = model.title;
    this.url = model.url;
    this.iconUrl = model.iconUrl;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SubEntrancePBModel))
      return false;
    SubEntrancePBModel model = (SubEntrancePBModel)other;
    return (equals(this.title, model.title)) && (equals(this.url, model.url)) && (equals(this.iconUrl, model.iconUrl));
  }

  // Assigns the field identified by its proto tag number.
  public final SubEntrancePBModel fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_TITLE:
        this.title = (String)value;
        break;
      case TAG_URL:
        this.url = (String)value;
        break;
      case TAG_ICONURL:
        this.iconUrl = (String)value;
        break;
      // An unknown tag is ignored, and the instance comes back unchanged.
      default:
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // With every field null each step is 0 and the result is 0, which never counts as cached, so
    // such an instance recomputes its hash on each call.
    if (result == 0)
    {
      int titleHash = 0;
      if (this.title != null)
        titleHash = this.title.hashCode();
      int titlePart = titleHash * 37;
      int urlHash = 0;
      if (this.url != null)
        urlHash = this.url.hashCode();
      int urlPart = (titlePart + urlHash) * 37;
      int iconUrlHash = 0;
      if (this.iconUrl != null)
        iconUrlHash = this.iconUrl.hashCode();
      result = urlPart + iconUrlHash;
      this.hashCode = result;
    }
    return result;
  }
}
