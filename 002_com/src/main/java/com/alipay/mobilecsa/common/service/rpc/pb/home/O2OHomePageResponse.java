/*
 * Holds the home-page reply as a Wire protobuf message with eleven fields: result code, success
 * flag, description, a menu list, a city flag and city info, a menu checksum string, a topic list,
 * search text, a menu background and a shop area. A caller fills it one field at a time through
 * fillTagValue, keyed by the tag numbers declared below. The copy constructor, equals and hashCode
 * all walk the same fields in tag order. The hash is cached in the inherited hashCode field, so
 * changing a field after the first hashCode call leaves a stale value.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OHomePageResponse extends Message
{
  /**
   * The constructors never assign these defaults, so an unset field reads as null rather than as
   * these values.
   */
  public static final String DEFAULT_RESULTCODE = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTDESC = "";
  public static final List<O2OMenu> DEFAULT_MENUS = Collections.emptyList();
  public static final Boolean DEFAULT_CITYOPEN = Boolean.valueOf(false);
  public static final String DEFAULT_MENUMD5 = "";
  public static final List<O2OKeyVal> DEFAULT_TOPICS = Collections.emptyList();
  public static final String DEFAULT_SEARCHTEXT = "";

  /**
   * Each tag must match its case in fillTagValue. Tags 6, 10 and 11 hold nested messages and have
   * no DEFAULT constant.
   */
  public static final int TAG_RESULTCODE = 1;
  public static final int TAG_SUCCESS = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_MENUS = 4;
  public static final int TAG_CITYOPEN = 5;
  public static final int TAG_CITYINFO = 6;
  public static final int TAG_MENUMD5 = 7;
  public static final int TAG_TOPICS = 8;
  public static final int TAG_SEARCHTEXT = 9;
  public static final int TAG_MENUBACKGROUND = 10;
  public static final int TAG_SHOPAREA = 11;

  public String resultCode;

  public Boolean success;

  public String resultDesc;

  public List<O2OMenu> menus;

  public Boolean cityOpen;

  public O2OCityInfo cityInfo;

  public String menuMd5;

  public List<O2OKeyVal> topics;

  public String searchText;

  public O2OMenuBackground menuBackground;

  public O2OShopArea shopArea;

  public O2OHomePageResponse()
  {
  }

  /**
   * A null source leaves every field null. Nested messages such as cityInfo and shopArea are
   * shared by reference, while the two lists go through copyOf.
   */
  public O2OHomePageResponse(O2OHomePageResponse response)
  {
    super();
    if (response == null)
      return;
    this.resultCode = response.resultCode;
    this.success = response.success;
    this.resultDesc = response.resultDesc;
    this.menus = copyOf(response.menus);
    this.cityOpen = response.cityOpen;
    this.cityInfo = response.cityInfo;
    this.menuMd5 = response.menuMd5;
    this.topics = copyOf(response.topics);
    this.searchText = response.searchText;
    this.menuBackground = response.menuBackground;
    this.shopArea = response.shopArea;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OHomePageResponse))
      return false;
    O2OHomePageResponse response = (O2OHomePageResponse)other;
    // Compares fields in tag order and stops at the first mismatch. Because the class is final,
    // the instanceof check admits only this exact type.
    return (equals(this.resultCode, response.resultCode)) && (equals(this.success, response.success)) && (equals(this.resultDesc, response.resultDesc)) && (equals(this.menus, response.menus)) && (equals(this.cityOpen, response.cityOpen)) && (equals(this.cityInfo, response.cityInfo)) && (equals(this.menuMd5, response.menuMd5)) && (equals(this.topics, response.topics)) && (equals(this.searchText, response.searchText)) && (equals(this.menuBackground, response.menuBackground)) && (equals(this.shopArea, response.shopArea));
  }

  /**
   * Sets the field for one tag and returns this, so calls can be chained. An unknown tag is
   * ignored, and a value of the wrong type throws ClassCastException at the cast. The two list
   * tags, 4 and 8, pass through immutableCopyOf instead of storing the given list directly.
   */
  public final O2OHomePageResponse fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.resultCode = ((String)value);
      break;
    case 2:
      this.success = ((Boolean)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.menus = immutableCopyOf((List)value);
      break;
    case 5:
      this.cityOpen = ((Boolean)value);
      break;
    case 6:
      this.cityInfo = ((O2OCityInfo)value);
      break;
    case 7:
      this.menuMd5 = ((String)value);
      break;
    case 8:
      this.topics = immutableCopyOf((List)value);
      break;
    case 9:
      this.searchText = ((String)value);
      break;
    case 10:
      this.menuBackground = ((O2OMenuBackground)value);
      break;
    case 11:
      this.shopArea = ((O2OShopArea)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero marks a hash that has not been computed yet. A message whose fields combine to 0 is
    // therefore rehashed on every call, while any other result is computed once.
    int result = this.hashCode;
    if (result == 0)
    {
      // absent repeated fields hash to 1, other absent fields to 0
      result = this.resultCode != null ? this.resultCode.hashCode() : 0;
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters and int overflow simply wraps.
      result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.menus != null ? this.menus.hashCode() : 1);
      result = result * 37 + (this.cityOpen != null ? this.cityOpen.hashCode() : 0);
      result = result * 37 + (this.cityInfo != null ? this.cityInfo.hashCode() : 0);
      result = result * 37 + (this.menuMd5 != null ? this.menuMd5.hashCode() : 0);
      result = result * 37 + (this.topics != null ? this.topics.hashCode() : 1);
      result = result * 37 + (this.searchText != null ? this.searchText.hashCode() : 0);
      result = result * 37 + (this.menuBackground != null ? this.menuBackground.hashCode() : 0);
      result = result * 37 + (this.shopArea != null ? this.shopArea.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
