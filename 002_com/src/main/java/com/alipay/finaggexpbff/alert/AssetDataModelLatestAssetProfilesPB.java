/*
 * A Wire message with seven optional fields, each paired with a TAG_ constant from 1 to 7.
 * fillTagValue writes one field chosen by its tag number, equals compares all seven fields through
 * the inherited null-tolerant equals helpers, and hashCode folds them into a value cached in the
 * inherited hashCode field. Fields are public and mutable, so a change made after the first
 * hashCode call is not reflected in later results.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AssetDataModelLatestAssetProfilesPB extends Message {
  public static final Boolean DEFAULT_DISPLAY
      = false;
  public static final String DEFAULT_TITLE
      = "";
  public static final String DEFAULT_ASSETTYPE
      = "";
  public static final String DEFAULT_APPID
      = "";
  public static final String DEFAULT_DESC
      = "";
  public static final Integer DEFAULT_COLORSTATUS
      = (Integer)0;
  public static final List DEFAULT_MARK
      = (List) Collections.emptyList();
  public static final int TAG_DISPLAY = 1;
  public static final int TAG_TITLE = 2;
  public static final int TAG_ASSETTYPE = 3;
  public static final int TAG_APPID = 4;
  public static final int TAG_DESC = 5;
  public static final int TAG_COLORSTATUS = 6;
  public static final int TAG_MARK = 7;
  /**
   * Every field starts null; the shown code never assigns the DEFAULT_ constants to them.
   */
  public Boolean display;
  public String title;
  public String assetType;
  public String appId;
  public String desc;
  public Integer colorStatus;
  public List mark;

  public AssetDataModelLatestAssetProfilesPB() {
  }

  /**
   * A null argument leaves every field null. mark goes through the inherited copyOf helper, while
   * the other fields are assigned the same references.
   */
  public AssetDataModelLatestAssetProfilesPB(AssetDataModelLatestAssetProfilesPB other) {
    super();
    if (other != null)
    {
      this.display = other.display;
      this.title = other.title;
      this.assetType = other.assetType;
      this.appId = other.appId;
      this.desc = other.desc;
      this.colorStatus = other.colorStatus;
      this.mark = copyOf(other.mark);
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AssetDataModelLatestAssetProfilesPB))
      return false;
    AssetDataModelLatestAssetProfilesPB that = (AssetDataModelLatestAssetProfilesPB)other;
    // The class is final, so the instanceof check above matches only this exact type, and two
    // instances are equal only if all seven fields match, including both being null.
    return (equals(this.display, that.display)) && (equals(this.title, that.title)) && (equals(this.assetType, that.assetType)) && (equals(this.appId, that.appId)) && (equals(this.desc, that.desc)) && (equals(this.colorStatus, that.colorStatus)) && (equals(this.mark, that.mark));
  }

  /**
   * Tags outside 1 to 7 are ignored, and a value of the wrong type for a known tag throws
   * ClassCastException. Returning this lets calls be chained while filling fields one after
   * another.
   */
  public final AssetDataModelLatestAssetProfilesPB fillTagValue(int tag, Object value)
  {
    switch (tag)
      {
      default:
        break;
      case 1:
        this.display = ((Boolean)value);
        break;
      case 2:
        this.title = ((String)value);
        break;
      case 3:
        this.assetType = ((String)value);
        break;
      case 4:
        this.appId = ((String)value);
        break;
      case 5:
        this.desc = ((String)value);
        break;
      case 6:
        this.colorStatus = ((Integer)value);
        break;
      case 7:
        this.mark = immutableCopyOf((List)value);
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero marks "not yet computed", so a message whose hash really is zero is recomputed on every
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      int displayHash = this.display != null ? this.display.hashCode() : 0;
      int sum = displayHash * 37;
      int titleHash;
      if (this.title != null) {
        titleHash = this.title.hashCode();
      } else {
        titleHash = 0;
      }
      sum = (titleHash + sum) * 37;
      int assetTypeHash;
      if (this.assetType != null) {
        assetTypeHash = this.assetType.hashCode();
      } else {
        assetTypeHash = 0;
      }
      sum = (assetTypeHash + sum) * 37;
      int appIdHash;
      if (this.appId != null) {
        appIdHash = this.appId.hashCode();
      } else {
        appIdHash = 0;
      }
      sum = (appIdHash + sum) * 37;
      int descHash;
      if (this.desc != null) {
        descHash = this.desc.hashCode();
      } else {
        descHash = 0;
      }
      sum = (descHash + sum) * 37;
      int colorStatusHash;
      if (this.colorStatus != null) {
        colorStatusHash = this.colorStatus.hashCode();
      } else {
        colorStatusHash = 0;
      }
      sum = (sum + colorStatusHash) * 37;
      // a missing repeated field hashes as 1
      int markHash;
      if (this.mark != null) {
        markHash = this.mark.hashCode();
      } else {
        markHash = 1;
      }
      // With every field null, each step above keeps sum at 0 and result ends as 1 + 0 = 1.
      result = markHash + sum;
      this.hashCode = result;
    }
    return result;
  }
}
