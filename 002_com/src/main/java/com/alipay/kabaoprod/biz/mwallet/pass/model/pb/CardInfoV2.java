/*
 * Holds a card's five identifying strings (passId, type, status, partnerId, templateId) together
 * with nine nested view messages, as a Wire protobuf message. fillTagValue sets one field per call
 * by its TAG_ number, and the copy constructor takes another instance's fields. equals and
 * hashCode cover all fourteen fields in tag order. hashCode stores its result in the inherited
 * hashCode field, so fields should be set before it is first called.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class CardInfoV2
  extends Message
{
  /**
   * Defaults exist only for the five string fields, each an empty string; the view fields have
   * none.
   */
  public static final String DEFAULT_PARTNERID = "";
  public static final String DEFAULT_PASSID = "";
  public static final String DEFAULT_STATUS = "";
  public static final String DEFAULT_TEMPLATEID = "";
  public static final String DEFAULT_TYPE = "";
  /**
   * Tags 1 to 14, each matching exactly one case in fillTagValue.
   */
  public static final int TAG_ACCOUNTVIEW = 8;
  public static final int TAG_ACTIONVIEW = 13;
  public static final int TAG_AUXILIARYVIEW = 10;
  public static final int TAG_BANNERVIEW = 14;
  public static final int TAG_EXPANDABLEVIEW = 6;
  public static final int TAG_INFOTITLEVIEW = 7;
  public static final int TAG_MARKETINGVIEW = 9;
  public static final int TAG_MOREVIEW = 11;
  public static final int TAG_PARTNERID = 4;
  public static final int TAG_PASSID = 1;
  public static final int TAG_PRIMARYVIEW = 5;
  public static final int TAG_STATUS = 3;
  public static final int TAG_TEMPLATEID = 12;
  public static final int TAG_TYPE = 2;
  public AccountView accountView;
  public ActionView actionView;
  public AuxiliaryView auxiliaryView;
  public BannerView bannerView;
  public ExpandableView expandableView;
  public InfoTitleView infoTitleView;
  public MarketingView marketingView;
  public MoreView moreView;
  public String partnerId;
  public String passId;
  public PrimaryView primaryView;
  public String status;
  public String templateId;
  public String type;

  public CardInfoV2()
  {
  }

  /**
   * A null cardInfo leaves every field null. Otherwise every field, including the nine views, is
   * assigned by reference, so the copy and the source share the same view objects.
   */
  public CardInfoV2(CardInfoV2 cardInfo)
  {
    super();
    if (cardInfo != null)
    {
      this.passId = cardInfo.passId;
      this.type = cardInfo.type;
      this.status = cardInfo.status;
      this.partnerId = cardInfo.partnerId;
      this.primaryView = cardInfo.primaryView;
      this.expandableView = cardInfo.expandableView;
      this.infoTitleView = cardInfo.infoTitleView;
      this.accountView = cardInfo.accountView;
      this.marketingView = cardInfo.marketingView;
      this.auxiliaryView = cardInfo.auxiliaryView;
      this.moreView = cardInfo.moreView;
      this.templateId = cardInfo.templateId;
      this.actionView = cardInfo.actionView;
      this.bannerView = cardInfo.bannerView;
    }
  }

  /**
   * True only for another CardInfoV2 whose fourteen fields match pairwise, checked in tag order
   * and stopping at the first mismatch.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardInfoV2))
      return false;
    CardInfoV2 cardInfo = (CardInfoV2)other;
    return equals(this.passId, cardInfo.passId) && equals(this.type, cardInfo.type) && equals(this.status, cardInfo.status) && equals(this.partnerId, cardInfo.partnerId) && equals(this.primaryView, cardInfo.primaryView) && equals(this.expandableView, cardInfo.expandableView) && equals(this.infoTitleView, cardInfo.infoTitleView) && equals(this.accountView, cardInfo.accountView) && equals(this.marketingView, cardInfo.marketingView) && equals(this.auxiliaryView, cardInfo.auxiliaryView) && equals(this.moreView, cardInfo.moreView) && equals(this.templateId, cardInfo.templateId) && equals(this.actionView, cardInfo.actionView) && equals(this.bannerView, cardInfo.bannerView);
  }

  /**
   * Assigns value to the field for tag and returns this for chaining. Tags outside 1 to 14 change
   * nothing, and a value of the wrong type throws ClassCastException; for example,
   * fillTagValue(13, view) requires an ActionView.
   */
  public final CardInfoV2 fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    case 2:
      this.type = ((String)value);
      break;
    case 3:
      this.status = ((String)value);
      break;
    case 4:
      this.partnerId = ((String)value);
      break;
    case 5:
      this.primaryView = ((PrimaryView)value);
      break;
    case 6:
      this.expandableView = ((ExpandableView)value);
      break;
    case 7:
      this.infoTitleView = ((InfoTitleView)value);
      break;
    case 8:
      this.accountView = ((AccountView)value);
      break;
    case 9:
      this.marketingView = ((MarketingView)value);
      break;
    case 10:
      this.auxiliaryView = ((AuxiliaryView)value);
      break;
    case 11:
      this.moreView = ((MoreView)value);
      break;
    case 12:
      this.templateId = ((String)value);
      break;
    case 13:
      this.actionView = ((ActionView)value);
      break;
    case 14:
      this.bannerView = ((BannerView)value);
      break;
    default:
      break;
    }
    return this;
  }

  /**
   * The result is kept in the inherited hashCode field, where zero means not yet computed; a hash
   * that really is 0, as for a message with every field null, is recomputed on each call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.passId != null ? this.passId.hashCode() : 0;
      // Each step is result * 37 plus the field's hash, with null counting as 0. If passId is "a"
      // (hash 97) and all else is null, the result is 97 times 37 to the thirteenth power,
      // wrapping on int overflow.
      result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
      result = result * 37 + (this.primaryView != null ? this.primaryView.hashCode() : 0);
      result = result * 37 + (this.expandableView != null ? this.expandableView.hashCode() : 0);
      result = result * 37 + (this.infoTitleView != null ? this.infoTitleView.hashCode() : 0);
      result = result * 37 + (this.accountView != null ? this.accountView.hashCode() : 0);
      result = result * 37 + (this.marketingView != null ? this.marketingView.hashCode() : 0);
      result = result * 37 + (this.auxiliaryView != null ? this.auxiliaryView.hashCode() : 0);
      result = result * 37 + (this.moreView != null ? this.moreView.hashCode() : 0);
      result = result * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
      result = result * 37 + (this.actionView != null ? this.actionView.hashCode() : 0);
      result = result * 37 + (this.bannerView != null ? this.bannerView.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
