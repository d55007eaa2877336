/*
 * Wire protobuf message for an entry holding title, url, iconUrl, a redPoint flag and a subList of
 * SubEntrancePBModel. Fields start null, and neither constructor applies the DEFAULT_ constants.
 * fillTagValue fills fields by TAG_ number, while equals and hashCode both walk all five fields.
 * hashCode stores its result in the inherited cache field, and nothing here clears it, so set
 * fields before hashing.
 */
package com.alipay.mobilebill.common.service.model.resp.entrance;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EntrancePBModel extends Message
{
  public static final String DEFAULT_ICONURL = "";
  public static final Boolean DEFAULT_REDPOINT = Boolean.valueOf(false);
  public static final List<SubEntrancePBModel> DEFAULT_SUBLIST = Collections.emptyList();
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_ICONURL = 4;
  public static final int TAG_REDPOINT = 5;
  public static final int TAG_SUBLIST = 3;
  public static final int TAG_TITLE = 1;
  public static final int TAG_URL = 2;

  public String iconUrl;

  public Boolean redPoint;

  public List<SubEntrancePBModel> subList;

  public String title;

  public String url;

  public EntrancePBModel()
  {
  }

  /**
   * A null source gives an all-null instance; only subList passes through copyOf, and the other
   * four fields take the source's values directly.
   */
  public EntrancePBModel(EntrancePBModel model)
  {
    super();
    if (model == null)
      return;
    this.title = model.title;
    this.url = model.url;
    this.subList = copyOf(model.subList);
    this.iconUrl = model.iconUrl;
    this.redPoint = model.redPoint;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof EntrancePBModel))
      return false;
    EntrancePBModel model = (EntrancePBModel)other;
    return (equals(this.title, model.title)) && (equals(this.url, model.url)) && (equals(this.subList, model.subList)) && (equals(this.iconUrl, model.iconUrl)) && (equals(this.redPoint, model.redPoint));
  }

  // Assigns the field identified by its proto tag number.
  public final EntrancePBModel fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_TITLE:
        this.title = (String)value;
        break;
      case TAG_URL:
        this.url = (String)value;
        break;
      case TAG_SUBLIST:
        // A value of the wrong type throws ClassCastException at these casts; an unknown tag hits
        // default and changes nothing.
        this.subList = immutableCopyOf((List)value);
        break;
      case TAG_ICONURL:
        this.iconUrl = (String)value;
        break;
      case TAG_REDPOINT:
        this.redPoint = (Boolean)value;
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
    // Zero marks the hash as not yet computed, so an instance whose real hash is zero recomputes
    // it on every call.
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
      // A null list counts as 1, the same as an empty list's hash. With all fields null the steps
      // give 0, 0, (0+1)*37=37, then 37*37=1369, so the result is 1369.
      int subListHash = 1;
      if (this.subList != null)
        subListHash = this.subList.hashCode();
      int subListPart = (urlPart + subListHash) * 37;
      int iconUrlHash = 0;
      if (this.iconUrl != null)
        iconUrlHash = this.iconUrl.hashCode();
      int iconUrlPart = (subListPart + iconUrlHash) * 37;
      int redPointHash = 0;
      if (this.redPoint != null)
        redPointHash = this.redPoint.hashCode();
      result = iconUrlPart + redPointHash;
      this.hashCode = result;
    }
    return result;
  }
}
